/*
 * Descriptor holding an array of result-column records, which the constructor leaves null.
 */
package dbmaker.sql.type4.internal;

public class IRD_t extends desc
{

    public IRD_t()
    {
    }

    public int utCpIDRec(byte abyte0[], int i, int j)
    {
        return 0;
    }

    IRDRec_t records[];
}
