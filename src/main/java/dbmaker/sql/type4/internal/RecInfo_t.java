/*
 * Pairs an engine type code with a column length: two 4-byte ints, 8 bytes.
 */
package dbmaker.sql.type4.internal;

public class RecInfo_t
{
    public int engTyp;
	public int coLen;

    public static final int RecInfo_t_SIZE = 8;
}
