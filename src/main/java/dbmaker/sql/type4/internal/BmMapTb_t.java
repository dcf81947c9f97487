/*
 * Defines MAX_BM_MAP as 32, the length the constructor uses for an OID array.
 */
package dbmaker.sql.type4.internal;

public class BmMapTb_t {

	 public static final int MAX_BM_MAP = 32;
	 public void clear() {
		 
	 }
	 
	 public BmMapTb_t() {
		 OID[] oids = new OID[MAX_BM_MAP];	 
	 }
}
