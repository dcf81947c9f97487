/*
 * Declares no fields or methods, so instances carry no state.
 */
package dbmaker.sql.type4.internal;

public class dciCur_t {
}
