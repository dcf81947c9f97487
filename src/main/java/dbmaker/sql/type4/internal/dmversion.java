/*
 * Holds compile-time constants with no behaviour: numeric version values, version strings, current
 * and older file-format values, build identifiers and two bit masks.
 */
package dbmaker.sql.type4.internal;

public class dmversion {
	public static final int NET_VERSION = 0x510;
	public static final int DB_VERSION = 0x543;
	public static final String DM_VERSION_FULL = "5.4.3";
	public static final String DM_VERSION_NUM = "5.4";
	public static final String DM_VERSION_SHORT = "54";
	
	public static final int DB_FILVER = 0x541;
	
	public static final int OLD_DB_FILVER50 = 0x500;
	public static final int OLD_DB_FILVER52 = 0x520;
	public static final int OLD_DB_FILVER53 = 0x530;
	public static final int OLD_DB_FILVER54 = 0x540;
	
	public static final int DM_LIC_MARK = 0x00000001;
	
	/**
	 * RB_MASK_VER keeps the low 16 bits of a value it is ANDed with, and DB_MASK_VER keeps the low
	 * 24 bits.
	 */
	public static final int RB_MASK_VER = 0x0000FFFF;
	public static final int DB_MASK_VER = 0x00FFFFFF;

	public static final String DLL_VERSION = "54";
	public static final String BUILDNO = "29568";
	public static final String BUILDDATE = "20191122";
	public static final String COPYRIGHTYEAR = "2019";
	public static final String DM_DRIVER_VER = "05.04.0000";	

	public static final String SQLSP_EX_VERSION = "0544";
}
