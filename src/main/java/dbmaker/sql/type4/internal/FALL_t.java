/*
 * Plain record of type attributes for a column or parameter, such as type, precision, scale,
 * lengths and interval codes; IPDRec_t and IRDRec_t extend it.
 */
package dbmaker.sql.type4.internal;

public class FALL_t
{

    public FALL_t()
    {
    }

    public short scale;
    public long len;
    public short prec;
    public short type;
    public short conciseType;
    public long octLen;
    public short dtIntvCode;
    public short dtIntvPrec;
    public int nPrecRadix;
}
