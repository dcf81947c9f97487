/*
 * An empty class that declares no fields, methods or constructors.
 */
package dbmaker.sql.type4.internal;

public class clog_t {
}
