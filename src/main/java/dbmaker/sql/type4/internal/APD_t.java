/*
 * Descriptor extending desc that holds dcbp and cmdPtr references plus a two-level APDRec_t table,
 * whose 501 outer slots start null.
 */
package dbmaker.sql.type4.internal;

public class APD_t extends desc {

    public CDCB_t dcbp;
    public CMD_t cmdPtr;
    public int cmdSize;
    public int jk7;
    APDRec_t[][] records;

    public APD_t() {
        records = new APDRec_t[501][];
    }
}
