/*
 * Descriptor holding a two-level table of parameter records; the outer array has 501 slots whose
 * inner arrays start null.
 */
package dbmaker.sql.type4.internal;

public class IPD_t extends desc
{

    public IPD_t()
    {
        records = new IPDRec_t[501][];
    }

    public int utCpIDRec(byte abyte0[], int i, int j)
    {
        return 0;
    }

    IPDRec_t records[][];
    FIPD_t fipds[];
}
