/*
 * Declares a type with no fields or methods.
 */
package dbmaker.sql.type4.internal;

public class BoundZero_t {

}
