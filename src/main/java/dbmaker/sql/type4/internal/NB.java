/*
 * A holder for one short value, with no behaviour of its own.
 */
package dbmaker.sql.type4.internal;

public class NB {
	short value;
}
