/*
 * Assigns a fixed integer to each internal data type code, with two negative codes below SDT_MIN
 * and SDT_MAX marking the last one.
 */
package dbmaker.sql.type4.internal;

public class SQLSDT
{
	public static final int SDT_MIN = 0;
	public static final int SDT_LHDR = -2;
	public static final int SDT_INV = -1;
	public static final int SDT_INT = 0;
	public static final int SDT_BIN = 1;
	public static final int SDT_CHR = 2;
	public static final int SDT_VAR = 3;
	public static final int SDT_FLT = 4;
	public static final int SDT_DEC = 5;
	public static final int SDT_TID = 6;
	public static final int SDT_TIMESTAMP = 7;
	public static final int SDT_DATE = 8;
	public static final int SDT_MON = 9;
	public static final int SDT_LCHR = 10;
	public static final int SDT_LBIN = 11;
	public static final int SDT_TIME = 12;
	public static final int SDT_NULL = 13;
	public static final int SDT_FILE = 14;
	public static final int SDT_SERIAL = 15;
	public static final int SDT_DEFAULT = 16;
	public static final int SDT_NCHR = 17;
	public static final int SDT_NVAR = 18;
	public static final int SDT_NCLOB = 19;
	public static final int SDT_BINT = 20;
	public static final int SDT_BSERIAL = 21;
	public static final int SDT_UDF = 22;
	public static final int SDT_VARTYPE = 23;
	/**
	 * SDT_MAX equals the highest code, SDT_VARTYPE (23), and MAX_SCATYPE is one more, 24, the
	 * count of codes 0 to 23.
	 */
	public static final int SDT_MAX = 23;
	public static final int MAX_SCATYPE = 24;
}
