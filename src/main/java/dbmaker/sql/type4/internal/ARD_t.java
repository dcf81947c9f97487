/*
 * Descriptor extending desc that holds a two-level ARDRec_t table, not allocated here.
 */
package dbmaker.sql.type4.internal;

public class ARD_t extends desc {

	ARDRec_t[][] records;
}
