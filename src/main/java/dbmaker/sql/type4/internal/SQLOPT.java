/*
 * Holds integer option codes and the values those options accept, plus two lookup tables that turn
 * a date or time pattern string into its numeric format code. Apart from the two private tables,
 * every member is a compile-time constant. sql_mapfmt_date and sql_mapfmt_time each strip one pair
 * of surrounding single quotes, scan their table in order and return the id of the first exact
 * match, or -1. The format-code constants use the same numbers as the table ids, so a looked-up id
 * compares directly with them.
 */
package dbmaker.sql.type4.internal;

public class SQLOPT
{
	public static final int SQL_CONNECT_OPT_DRVR_START = 1000;
	public static final int SQL_EXT_API_LAST = 72;
	public static final int SQL_NUM_FUNCTIONS = 24;
	public static final int SQL_EXT_API_START = 40;
	public static final int SQL_NUM_EXTENSIONS = 33;
	public static final int SQL_TYPE_MIN = -7;
	public static final int SQL_TYPE_MAX = 12;
	public static final int SQL_INFO_LAST = 114;
	public static final int SQL_INFO_DRIVER_START = 1000;
	public static final int SQL_TXN_VERSIONING = 16;
	public static final int SQL_FD_FETCH_RESUME = 64;
	public static final int SQL_TYPE_DRIVER_START = 101;
	public static final int SQL_TYPE_DRIVER_END = -97;
	public static final int SQL_REMOVE_SPACE_PADDING_OFF = 0;
	public static final int SQL_REMOVE_SPACE_PADDING_ON = 1;
	public static final int SQL_CB_DEFAULT = 1;
	/**
	 * The option codes that follow run from 1101 to 1122, with 1107 absent from this block, and
	 * all lie above this 1000 start value.
	 */
	public static final int SQL_STMT_OPT_DRVR_START = 1000;
	public static final int SQL_GET_INCREMENT_VALUE = 1101;
	public static final int SQL_GET_CURRENT_OID = 1102;
	public static final int SQL_GET_BACKUP_ID = 1103;
	public static final int SQL_DUMP_PLAN = 1104;
	public static final int SQL_PLAN = 1105;
	public static final int SQL_PLAN_LEN = 1106;
	public static final int SQL_PROC_NAME = 1108;
	public static final int SQL_SPOS_FO = 1109;
	public static final int SQL_SP_ERRMSG_FNAME = 1110;
	public static final int SQL_ATR_NOCASCADE = 1111;
	public static final int SQL_GET_TABLE_NAME = 1112;
	public static final int SQL_AUTO_IPD = 1113;
	public static final int SQL_PROC_TYPE = 1114;
	public static final int SQL_CHECK_EX_TABVER = 1115;
	public static final int SQL_LINKDB_INFO = 1116;
	public static final int SQL_ATTR_SVR_STMT = 1117;
	public static final int SQL_REL_ALL_SLOCKS = 1118;
	public static final int SQL_CURRENT_ROW_NUMBER = 1119;
	public static final int SQL_CURRENT_SERIAL = 1120;
	public static final int SQL_WORKDIR = 1121;
	public static final int SQL_PARENT_ICMD = 1122;
	/**
	 * These four values sit in 0 to 3; the default equals the off value, 0.
	 */
	public static final int SQL_DUMP_PLAN_ON = 1;
	public static final int SQL_DUMP_PLAN_OFF = 0;
	public static final int SQL_DUMP_PLAN_JSON = 2;
	public static final int SQL_DUMP_PLAN_JSON2 = 3;
	public static final int SQL_DUMP_PLAN_DEFAULT = 0;
	/**
	 * In two's complement, -256 is 0xFFFFFF00, so ANDing with SQL_SPOS_FO_MASK clears the low 8
	 * bits and keeps these two flags: (512 | 5) & -256 gives 512.
	 */
	public static final int SQL_SPOS_FO_CFILE = 512;
	public static final int SQL_SPOS_FO_SFILE = 256;
	public static final int SQL_SPOS_FO_MASK = -256;
	public static final int SQL_ATR_NOCASCADE_ON = 1;
	public static final int SQL_ATR_NOCASCADE_OFF = 0;
	public static final int SQL_ATR_NOCASCADE_DEFAULT = 0;
	/**
	 * Codes from 1105 to 1122 reuse numbers from the block above, for example SQL_DB_MODE and
	 * SQL_PLAN are both 1105, so Java would reject both as case labels in one switch.
	 */
	public static final int SQL_DB_MODE = 1105;
	public static final int SQL_JOURNAL_MODE = 1106;
	public static final int SQL_LOCK_TIMEOUT = 1107;
	public static final int SQL_INPUT_MODE = 1108;
	public static final int SQL_DATE_INPUT_FORMAT = 1110;
	public static final int SQL_DATE_OUTPUT_FORMAT = 1111;
	public static final int SQL_TIME_INPUT_FORMAT = 1112;
	public static final int SQL_TIME_OUTPUT_FORMAT = 1113;
	public static final int SQL_TIMESTAMP_INPUT_FORMAT = 1114;
	public static final int SQL_TIMESTAMP_OUTPUT_FORMAT = 1115;
	public static final int SQL_CONNECT_ID = 1117;
	public static final int SQL_SYSINFO_CLEAR = 1119;
	public static final int SQL_BACKUP_MODE = 1120;
	public static final int SQL_BKSVR_PID = 1121;
	public static final int SQL_BKSVR_JNL_FULL = 1122;
	public static final int SQL_BKSVR_PATH = 1123;
	public static final int SQL_BKSVR_TIME = 1124;
	public static final int SQL_BKSVR_CMP = 1125;
	public static final int SQL_CB_MODE = 1126;
	public static final int SQL_DM_INTERNAL = 1127;
	public static final int SQL_DDB_LOGIN_TIMEOUT = 1128;
	public static final int SQL_DDB_LOCK_TIMEOUT = 1129;
	public static final int SQL_RPSVR_TIME = 1130;
	public static final int SQL_RPSVR_RETRY = 1131;
	public static final int SQL_RPSVR_CLEAR = 1132;
	public static final int SQL_RPSVR_FLUSH = 1133;
	public static final int SQL_DFO_DUP_MODE = 1135;
	public static final int SQL_FO_TO_SQLTYPE = 1136;
	public static final int SQL_REMOVE_SPACE_PADDING = 1137;
	public static final int SQL_MAX_TB_ROW = 1138;
	public static final int SQL_XA_RECOVER = 1139;
	public static final int SQL_DB_REPAIR = 1140;
	public static final int SQL_DCI_TABLE_CACHE = 1141;
	public static final int SQL_CLI_UCODE_TYPE = 1142;
	public static final int SQL_GET_ERR_MSG = 1143;
	public static final int SQL_SET_CLIENTCHARSET = 1144;
	public static final int SQL_SET_ERRMSG_CHARSET = 1145;
	public static final int SQL_ATTR_SYSTEM_DEFAULT = 1146;
	public static final int SQL_ATTR_HIDDEN_SHOW = 1147;
	public static final int SQL_RELOAD_SCHEDULE = 1148;
	public static final int SQL_TASK_RUNNUMBER = 1149;
	public static final int SQL_SCHEDULE_FLAG = 1150;
	public static final int SQL_ATTR_BIND_JSONUDF = 1151;
	public static final int SQL_IS_SAME_HOST = 1152;
	public static final int SQL_SCHE_PID = 1153;
	public static final int SQL_SCHE_LOG_DIR = 1154;
	public static final int SQL_SCHELOG_LEVEL = 1155;
	/**
	 * The mode default, 0, is the same number as SQL_MULTI.
	 */
	public static final int SQL_SINGLE = 1;
	public static final int SQL_MULTI = 0;
	public static final int SQL_DBMODE_DEFAULT = 0;
	public static final int SQL_JOURNAL_OFF = 0;
	public static final int SQL_JOURNAL_ON = 1;
	/**
	 * Journaling defaults to the on value, 1.
	 */
	public static final int SQL_JOURNAL_DEFAULT = 1;
	/**
	 * The lock default equals SQL_LOCK_WAIT; both are -1.
	 */
	public static final int SQL_LOCK_WAIT = -1;
	public static final int SQL_LOCK_DEFAULT = -1;
	/**
	 * Each SQL_DATE_FORMAT_n value equals an id in DATE_FORMATS: for example 7 is the id of
	 * "yyyy-mm-dd", which sql_mapfmt_date returns for that pattern.
	 */
	public static final int SQL_DATE_FORMAT_0 = 0;
	public static final int SQL_DATE_FORMAT_1 = 1;
	public static final int SQL_DATE_FORMAT_2 = 2;
	public static final int SQL_DATE_FORMAT_3 = 3;
	public static final int SQL_DATE_FORMAT_4 = 4;
	public static final int SQL_DATE_FORMAT_5 = 5;
	public static final int SQL_DATE_FORMAT_6 = 6;
	public static final int SQL_DATE_FORMAT_7 = 7;
	public static final int SQL_DATE_FORMAT_8 = 8;
	public static final int SQL_DATE_FORMAT_9 = 9;
	public static final int SQL_DATE_FORMAT_10 = 10;
	public static final int SQL_DATE_FORMAT_11 = 11;
	/**
	 * The input default takes 12, the id of the table's "UNKNOWN" entry, so SQL_DATE_FORMAT_12 is
	 * 13, the id of "yyyymmdd", and 13 is also the maximum.
	 */
	public static final int SQL_DATE_IN_DEFAULT = 12;
	public static final int SQL_DATE_FORMAT_12 = 13;
	public static final int SQL_DATE_FORMAT_MAX = 13;
	/**
	 * 7 maps to "yyyy-mm-dd" in DATE_FORMATS.
	 */
	public static final int SQL_DATE_OUT_DEFAULT = 7;
	/**
	 * Time codes follow the same numbering as the date codes: they match TIME_FORMATS ids, 12 is
	 * the input default at the "UNKNOWN" entry, and SQL_TIME_FORMAT_12 is 13 for "hhmmss".
	 */
	public static final int SQL_TIME_FORMAT_0 = 0;
	public static final int SQL_TIME_FORMAT_1 = 1;
	public static final int SQL_TIME_FORMAT_2 = 2;
	public static final int SQL_TIME_FORMAT_3 = 3;
	public static final int SQL_TIME_FORMAT_4 = 4;
	public static final int SQL_TIME_FORMAT_5 = 5;
	public static final int SQL_TIME_FORMAT_6 = 6;
	public static final int SQL_TIME_FORMAT_7 = 7;
	public static final int SQL_TIME_FORMAT_8 = 8;
	public static final int SQL_TIME_FORMAT_9 = 9;
	public static final int SQL_TIME_FORMAT_10 = 10;
	public static final int SQL_TIME_FORMAT_11 = 11;
	public static final int SQL_TIME_IN_DEFAULT = 12;
	public static final int SQL_TIME_FORMAT_12 = 13;
	public static final int SQL_TIME_FORMAT_MAX = 13;
	/**
	 * 1 maps to "hh:mm:ss" in TIME_FORMATS.
	 */
	public static final int SQL_TIME_OUT_DEFAULT = 1;
	public static final int SQL_TIMESTAMP_FORMAT_0 = 0;
	public static final int SQL_TIMESTAMP_FORMAT_1 = 1;
	public static final int SQL_TIMESTAMP_FORMAT_DEFAULT = 0;
	
	
	/**
	 * Pairs a numeric format id with its pattern text; the lookup methods match on pattern and
	 * return id.
	 */
	static final class FormatEntry {
		int id;
		String pattern;
		FormatEntry (int id, String pattern, int patternlen) {
			this.id = id;
			this.pattern = pattern;
		}
	}
	
	/**
	 * Ids equal array positions from 0 to 13, followed by a final -1 entry. Because the scan stops
	 * at the first match, "UNKNOWN" resolves to 12, not -1.
	 */
	private static FormatEntry[] DATE_FORMATS = {new FormatEntry (0, "mm/dd/yy", 8),
			   		    new FormatEntry (1, "mm-dd-yy", 8),
	            		    new FormatEntry (2, "dd/mon/yy", 9),
			    		new FormatEntry (3, "dd-mon-yy", 9),
	            		    new FormatEntry (4, "mm/dd/yyyy", 10),
	            		    new FormatEntry (5, "mm-dd-yyyy", 10),
	            		    new FormatEntry (6, "yyyy/mm/dd", 10),
	            		    new FormatEntry (7, "yyyy-mm-dd", 10),
	            		    new FormatEntry (8, "dd/mon/yyyy", 11),
	            		    new FormatEntry (9, "dd-mon-yyyy", 11),
	            		    new FormatEntry (10, "dd.mm.yyyy", 10),
	            		    new FormatEntry (11, "yyyy.mm.dd", 10),
	            		    new FormatEntry (12, "UNKNOWN", 0),
	            		    new FormatEntry (13, "yyyymmdd", 8),
	            		    new FormatEntry (-1, "UNKNOWN", 0)
	            		};
	/**
	 * Uses the same layout as DATE_FORMATS; ids 4 to 11 are the patterns carrying "tt", placed
	 * after or before the time.
	 */
	private static FormatEntry[] TIME_FORMATS = {new FormatEntry (0, "hh:mm:ss.fff", 12),
		    					new FormatEntry (1, "hh:mm:ss", 8),
	            		    		    	new FormatEntry (2, "hh:mm", 5),
	            		    		    	new FormatEntry (3, "hh", 2),
	            		    		    	new FormatEntry (4, "hh:mm:ss.fff tt", 15),
	            		    		    	new FormatEntry (5, "hh:mm:ss tt", 11),
	            		    		    	new FormatEntry (6, "hh:mm tt", 8),
	            		    		    	new FormatEntry (7, "hh tt", 5),
	            		    		    	
	            		    		    	new FormatEntry (8, "tt hh:mm:ss.fff", 15),
	            		    		    	new FormatEntry (9, "tt hh:mm:ss", 11),
	            		    		    	new FormatEntry (10, "tt hh:mm", 8),
	            		    		    	new FormatEntry (11, "tt hh", 5),
	            		    		    	new FormatEntry (12, "UNKNOWN", 0),
	            		    		    	new FormatEntry (13, "hhmmss", 6),
	            		    		    	new FormatEntry (-1, "UNKNOWN", 0)
	            		 			   };

	/**
	 * Maps a date pattern such as 'dd-mon-yy' to its id, here 3. The match is exact and
	 * case-sensitive, and s must not be null.
	 */
	public static int sql_mapfmt_date(String s)
	{
		
		// strip surrounding single quotes
		if( s.startsWith("'") && s.endsWith("'") )
		{
			// Because s ends with a quote, lastIndexOf returns its last index, so exactly one
			// quote is removed from each end and any inner quotes stay: "'yyyy-mm-dd'" becomes
			// "yyyy-mm-dd".
			s = s.substring(1,s.lastIndexOf('\''));
		}
		
		// This is a linear scan in table order; the first equal pattern wins.
		for(int i=0; i< DATE_FORMATS.length; i++)
		{
			if(DATE_FORMATS[i].pattern.compareTo(s) == 0)
				return DATE_FORMATS[i].id;
		}
		// Any text absent from the table, including the empty string, gives -1.
		return -1;
	}

	/**
	 * Works the same way as sql_mapfmt_date over TIME_FORMATS: "'hh:mm'" is unquoted to "hh:mm"
	 * and gives 2, and unmatched text gives -1.
	 */
	public static int sql_mapfmt_time(String s)
	{
		
		// strip surrounding single quotes
		if( s.startsWith("'") && s.endsWith("'") )
		{
			s = s.substring(1,s.lastIndexOf('\''));
		}
				
		for(int i=0; i< TIME_FORMATS.length; i++)
		{
			if(TIME_FORMATS[i].pattern.compareTo(s) == 0)
				return TIME_FORMATS[i].id;
		}
		return -1;

	}

   
    public static final int SQL_ASCII_INPUT   = 0;
    public static final int SQL_FILE_INPUT    = 1;
    /**
     * Input defaults to ASCII, 0.
     */
    public static final int SQL_INPUT_DEFAULT = SQL_ASCII_INPUT;

    public static final int SQL_BACKUP_DATA = 1;
    public static final int SQL_BACKUP_BLOB = 2;
    public static final int SQL_BACKUP_OFF = 0;
    /**
     * Backup is off, 0, by default.
     */
    public static final int SQL_BACKUP_DEFAULT = SQL_BACKUP_OFF;

    public static final int SQL_DM_INTERNAL_OFF = 0;
    public static final int SQL_DM_INTERNAL_ON = 1;

    public static final int SQL_RPSVR_CLEAR_OFF = 0;
    public static final int SQL_RPSVR_CLEAR_ON  = 1;
    /**
     * The clear default is off, 0.
     */
    public static final int SQL_RPSVR_CLEAR_DEFAULT = SQL_RPSVR_CLEAR_OFF;
    public static final int SQL_RPSVR_RETRY_DEFULT = 0;

    public static final int SQL_DFO_DUP_NULL = 0;
    public static final int SQL_DFO_DUP_COPY = 1;
    
    public static final int SQL_FO_FILE = 0;
    public static final int SQL_FO_BLOB = 1;
    
    public static final int SQL_CLI_UTYPE_UTF16 = 0;
    public static final int SQL_CLI_UTYPE_UTF8  = 1;
    /**
     * The default client Unicode type is UTF-16, 0.
     */
    public static final int SQL_CLI_UTYPE_DEFAULT = SQL_CLI_UTYPE_UTF16;

    public static final int SQL_SYSTEM_ON  = 1;
    public static final int SQL_SYSTEM_OFF = 0;
    /**
     * The system default is on, 1.
     */
    public static final int SQL_SYSTEM_DEFAULT = SQL_SYSTEM_ON;
    
    public static final int SQL_HIDDEN_OFF           = 0;
    /**
     * 0x0a is SQL_USER_HIDDEN_SCHEMA | SQL_SYSTEM_HIDDEN_SCHEMA (2 | 8), and 0x05 below is
     * SQL_USER_HIDDEN_DATA | SQL_SYSTEM_HIDDEN_DATA (1 | 4).
     */
    public static final int SQL_HIDDEN_SCHEMA        = 0x0a;  //bitmap; binary is 1010; Should hide schema but not data
    public static final int SQL_HIDDEN_DATA          = 0x05;  //bitmap; binary is 0101; Should hide data but not schema
    /**
     * 0x0f sets all four user and system bits, 1 | 2 | 4 | 8.
     */
    public static final int SQL_HIDDEN_SCHEMA_DATA   = 0x0f;  //bitmap, binary is 1111; Should hide schema and data
    public static final int SQL_USER_HIDDEN_SCHEMA   = 0x02;  //bitmap, binary is 0010; Should hide user defined schema
    public static final int SQL_USER_HIDDEN_DATA     = 0x01;  //bitmap, binary is 0001; Should hide user defined data    
    public static final int SQL_USER_HIDDEN_SCHEMA_DATA   = 0x03;  //must be SQL_USER_HIDDEN_SCHEMA|SQL_USER_HIDDEN_DATA  ==> 0011
    public static final int SQL_SYSTEM_HIDDEN_DATA   = 0x04;  //bitmap, binary is 0100; Should hide system defined data
    public static final int SQL_SYSTEM_HIDDEN_SCHEMA = 0x08;  //bitmap, binary is 1000; Should hide system defined schema
    public static final int SQL_HIDDEN_DEFAULT       = SQL_HIDDEN_OFF;
    public static final int SQL_UNLOAD_HIDDEN_DEFAULT = 3; 
    public static final int SQL_UNLOAD_SYSTEM_HIDDEN_DATA = 7;   
    public static final int SQL_UNLOAD_USER_HIDDEN_SCHEMA = 2;   

    /**
     * Several of these names share a number (2 and 1 each appear twice), so a value alone does not
     * show which name it came from.
     */
    public static final int SQL_BIND_JSON_ON            = 3; //bit In/Out
    public static final int SQL_BIND_JSONCOLS_ON        = 2; //bit On/Off
    public static final int SQL_BIND_DYNAMIC_OFF        = 2; //bit JSON-->Cols On/Off Dynamic
    public static final int SQL_BIND_DYNAMIC_ON         = 1; //bit JSON-->Cols On/Off Dynamic
    public static final int SQL_BIND_JSONCOLS_OFF       = 1; //bit On/Off
    public static final int SQL_BIND_JSON_OFF           = 0; //bit In/Out
    public static final int SQL_BIND_JSON_DEFAULT       = SQL_BIND_JSON_ON;


    public static final int SQL_CON_STMT_OPT_DRVR_START = 2000;
    /**
     * These work out to 2001 and 2002, one and two above the 2000 start.
     */
    public static final int SQL_EXTENSION_NAME = (SQL_CON_STMT_OPT_DRVR_START+1);
    public static final int SQL_MULTI_MEDIA_CLASS = (SQL_CON_STMT_OPT_DRVR_START+2);

    /**
     * These are string values rather than numeric codes.
     */
    public static final String SQL_FOB = "FOB";
    public static final String SQL_SOURCE = "SOURCE";
    public static final String SQL_AUTO = "AUTO";

    /**
     * All three names use the same value, 3.
     */
    public static final int SQL_CB_PRE_SCAN_LK = 3;
    public static final int SQL_CC_PRE_SCAN_LK = 3;
    public static final int SQL_CR_PRE_SCAN_LK = 3;

    /**
     * The three starting positions are numbered 1 to 3.
     */
    public static final int SQL_GETBLOB_FROM_BEGIN   = 1;
    public static final int SQL_GETBLOB_FROM_CURRENT = 2;
    public static final int SQL_GETBLOB_FROM_END     = 3;
}
