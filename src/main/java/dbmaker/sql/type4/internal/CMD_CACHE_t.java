/*
 * Declares an empty public class with no fields or methods.
 */
package dbmaker.sql.type4.internal;

public class CMD_CACHE_t{
}
