package dbmaker.sql.type4.internal;

/*
 * UNICODE versions of the SQL_CHAR, SQL_VARCHAR and SQL_LONGVARCHAR datatypes and the SQL_C_CHAR C datatype.
 */

public class sqlucode {
	public final static int SQL_WCHAR = -8;
	public final static int SQL_WVARCHAR = -9;
	public final static int SQL_WLONGVARCHAR = -10;
	public final static int SQL_C_WCHAR = (SQL_WCHAR);
}
