/*
 * Groups two short values with an array of NB entries; it has no methods.
 */
package dbmaker.sql.type4.internal;

public class NEED_t {
	short first;
	short second;
	NB[] items;
}
