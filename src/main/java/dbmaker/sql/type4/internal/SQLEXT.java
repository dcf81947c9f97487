/*
 * Defines the numeric and string codes this driver package shares with ODBC-style calls. They
 * cover spec version numbers, environment, connection and statement attribute identifiers with
 * their allowed values and defaults, SQL and C data type codes, info-type codes, and the bitmasks
 * that report capabilities. Two static helpers encode a length as a negative indicator. There is
 * no state: every member is a static constant, and the primitive and String fields are
 * compile-time constants that Java copies into each class that uses them, so changing a value
 * means recompiling every dependent class. Many fields are aliases that share a number with an
 * older name, and bitmask groups are combined with | and tested with &.
 */
package dbmaker.sql.type4.internal;

/**
 * Has no fields or instance methods of its own, so callers reach every value as SQLEXT.NAME.
 * Several unrelated groups reuse the same small numbers (0, 1, 2, -4 and so on), so a value is
 * meaningful only together with the attribute, info type or call it is passed with.
 */
public class SQLEXT
{
    /**
     * Major and minor parts of the specification version, 3 and 0. They must stay in step with
     * SQL_SPEC_STRING below, which writes the same pair as two two-digit fields separated by a
     * dot.
     */
    public final static int SQL_SPEC_MAJOR = 3;        /* ODBC specification version number */
    public final static int SQL_SPEC_MINOR = 0;
    public final static String SQL_SPEC_STRING = "03.00";/* String constant for version above */
    /**
     * Number of characters in a SQLSTATE code. A buffer holding one must have at least this many
     * characters.
     */
    public final static int SQL_SQLSTATE_SIZE = 5;     /* size of SQLSTATE */

    /**
     * Upper bound, 32, on a data source name's size. The next constant, 256, bounds the length of
     * an option string.
     */
    public final static int SQL_MAX_DSN_LENGTH = 32;            /* maximum data source name size */
    public final static int SQL_MAX_OPTION_STRING_LENGTH = 256;

    /**
     * Return code 100, kept apart from the small attribute and option numbers so it can't be
     * mistaken for one of them.
     */
    public final static int SQL_NO_DATA_FOUND = 100;

    /**
     * Handle type code 5. It sits beside the attribute identifiers 200 to 202 that are set on
     * environments.
     */
    public final static int SQL_HANDLE_SENV = 5;

    /**
     * Environment attribute identifiers 200, 201 and 202. The groups that follow list the values
     * each one accepts.
     */
    public final static int SQL_ATTR_ODBC_VERSION = 200;
    public final static int SQL_ATTR_CONNECTION_POOLING = 201;
    public final static int SQL_ATTR_CP_MATCH = 202;

    /* SQL_ATTR_CONNECTION_POOLING attributes */
    public final static int SQL_CP_OFF = 0;
    /**
     * Pooling modes 0, 1 and 2. SQL_CP_DEFAULT is defined by reference to SQL_CP_OFF, so the
     * default is 0, and it would follow SQL_CP_OFF if that value changed.
     */
    public final static int SQL_CP_ONE_PER_DRIVER = 1;
    public final static int SQL_CP_ONE_PER_HENV = 2;
    public final static int SQL_CP_DEFAULT = SQL_CP_OFF;

    /* SQL_ATTR_CP_MATCH attributes */
    public final static int SQL_CP_STRICT_MATCH = 0;
    public final static int SQL_CP_RELAXED_MATCH = 1;
    /**
     * Match default aliases strict matching, so an unset match attribute is treated as 0 and
     * relaxed matching (1) has to be chosen explicitly.
     */
    public final static int SQL_CP_MATCH_DEFAULT = SQL_CP_STRICT_MATCH;

    /* SQL_ATTR_ODBC_VERSION attributes */
    public final static int SQL_OV_ODBC2 = 2;
    /**
     * Values for SQL_ATTR_ODBC_VERSION: 2 selects the older behaviour and 3 the newer. Comparisons
     * should use these names rather than the literals.
     */
    public final static int SQL_OV_ODBC3 = 3;

    /* SQL_ROWSET_SIZE options */
    public final static int SQL_ROWSET_SIZE_DEFAULT = 1;

    /* connection attributes */
    public final static int SQL_CD_TRUE = 1;           /* connection dead */
    /**
     * Values read back through SQL_ATTR_CONNECTION_DEAD (1209): 1 means dead and 0 means alive. A
     * caller can test result == SQL_CD_TRUE.
     */
    public final static int SQL_CD_FALSE = 0;          /* connection not dead */

    /**
     * Older connection option codes form the contiguous block 101 to 112. SQL_CONN_OPT_MIN and
     * SQL_CONN_OPT_MAX below are defined from the first and last of them, so adding a code at
     * either end moves those bounds.
     */
    public final static int SQL_ACCESS_MODE = 101;
    public final static int SQL_AUTOCOMMIT = 102;
    public final static int SQL_LOGIN_TIMEOUT = 103;
    public final static int SQL_OPT_TRACE = 104;
    public final static int SQL_OPT_TRACEFILE = 105;
    public final static int SQL_TRANSLATE_DLL = 106;
    public final static int SQL_TRANSLATE_OPTION = 107;
    public final static int SQL_TXN_ISOLATION = 108;
    public final static int SQL_CURRENT_QUALIFIER = 109;
    public final static int SQL_ODBC_CURSORS = 110;
    public final static int SQL_QUIET_MODE = 111;
    public final static int SQL_PACKET_SIZE = 112;
    /**
     * Each SQL_ATTR_ name here is defined as the older name, not as a literal, so the two always
     * hold the same number. For example, SQL_ATTR_AUTOCOMMIT and SQL_AUTOCOMMIT are both 102,
     * which also means both cannot appear as separate case labels in one switch.
     */
    public final static int SQL_ATTR_ACCESS_MODE = SQL_ACCESS_MODE;
    public final static int SQL_ATTR_AUTOCOMMIT = SQL_AUTOCOMMIT;
    /**
     * The connection timeout (113) and disconnect behaviour (114) have no older alias and lie just
     * past SQL_CONN_OPT_MAX (112), so a range test against the older bounds does not include them.
     */
    public final static int SQL_ATTR_CONNECTION_TIMEOUT = 113;
    public final static int SQL_ATTR_CURRENT_CATALOG = SQL_CURRENT_QUALIFIER;
    public final static int SQL_ATTR_DISCONNECT_BEHAVIOR = 114;
    /**
     * Enlistment attribute codes 1207 and 1208 sit far from the 101 to 114 block. They are above
     * SQL_CONNECT_OPT_DRVR_START (1000), so a test like code >= 1000 also matches them.
     */
    public final static int SQL_ATTR_ENLIST_IN_DTC = 1207;
    public final static int SQL_ATTR_ENLIST_IN_XA = 1208;
    public final static int SQL_ATTR_LOGIN_TIMEOUT = SQL_LOGIN_TIMEOUT;
    public final static int SQL_ATTR_ODBC_CURSORS = SQL_ODBC_CURSORS;
    public final static int SQL_ATTR_PACKET_SIZE = SQL_PACKET_SIZE;
    public final static int SQL_ATTR_QUIET_MODE = SQL_QUIET_MODE;
    public final static int SQL_ATTR_TRACE = SQL_OPT_TRACE;
    public final static int SQL_ATTR_TRACEFILE = SQL_OPT_TRACEFILE;
    public final static int SQL_ATTR_TRANSLATE_LIB = SQL_TRANSLATE_DLL;
    public final static int SQL_ATTR_TRANSLATE_OPTION = SQL_TRANSLATE_OPTION;
    public final static int SQL_ATTR_TXN_ISOLATION = SQL_TXN_ISOLATION;
    /**
     * Numbers from 1000 up are set aside for connection options specific to a driver, which keeps
     * them clear of the 101 to 114 block.
     */
    public final static int SQL_CONNECT_OPT_DRVR_START = 1000;
    /**
     * Inclusive bounds for the older connection options: SQL_CONN_OPT_MIN <= code && code <=
     * SQL_CONN_OPT_MAX accepts 101 through 112. For example, 108 (SQL_TXN_ISOLATION) passes, while
     * 113 (SQL_ATTR_CONNECTION_TIMEOUT) and 1207 fail.
     */
    public final static int SQL_CONN_OPT_MAX = SQL_PACKET_SIZE;
    public final static int SQL_CONN_OPT_MIN = SQL_ACCESS_MODE;

    /* SQL_ACCESS_MODE options */
    public final static int SQL_MODE_READ_WRITE = 0;
    public final static int SQL_MODE_READ_ONLY = 1;
    /**
     * Access mode values are 0 for read-write and 1 for read-only. The default is defined as the
     * read-write name, so it is 0.
     */
    public final static int SQL_MODE_DEFAULT = SQL_MODE_READ_WRITE;

    /* SQL_AUTOCOMMIT options */
    public final static int SQL_AUTOCOMMIT_OFF = 0;
    public final static int SQL_AUTOCOMMIT_ON = 1;
    /**
     * Autocommit values are 0 for off and 1 for on. The default aliases on, so a fresh connection
     * is described as committing each statement unless it is set to 0.
     */
    public final static int SQL_AUTOCOMMIT_DEFAULT = SQL_AUTOCOMMIT_ON;

    /* SQL_LOGIN_TIMEOUT options */
    public final static int SQL_LOGIN_TIMEOUT_DEFAULT = 15;

    /* SQL_OPT_TRACE options */
    public final static int SQL_OPT_TRACE_OFF = 0;
    public final static int SQL_OPT_TRACE_ON = 1;
    public final static int SQL_OPT_TRACE_DEFAULT = SQL_OPT_TRACE_OFF;
    /**
     * In Java source the doubled backslash is one character, so the string holds a single
     * backslash followed by SQL.LOG, 8 characters in all.
     */
    public final static String SQL_OPT_TRACE_FILE_DEFAULT = "\\SQL.LOG";

    /* SQL_ODBC_CURSORS options */
    public final static int SQL_CUR_USE_IF_NEEDED = 0;
    public final static int SQL_CUR_USE_ODBC = 1;
    public final static int SQL_CUR_USE_DRIVER = 2;
    /**
     * Cursor library choices are 0, 1 and 2. The default is defined as SQL_CUR_USE_DRIVER, so it
     * is 2, not 0 as with most defaults here.
     */
    public final static int SQL_CUR_DEFAULT = SQL_CUR_USE_DRIVER;

    /* SQL_ATTR_DISCONNECT_BEHAVIOR options */
    public final static int SQL_DB_RETURN_TO_POOL = 0;
    public final static int SQL_DB_DISCONNECT = 1;
    /**
     * Disconnect behaviour default aliases SQL_DB_RETURN_TO_POOL, so it is 0, while an explicit
     * disconnect is 1.
     */
    public final static int SQL_DB_DEFAULT = SQL_DB_RETURN_TO_POOL;

    /* SQL_DTC_DONE */
    public final static int SQL_DTC_DONE = 0;

    /* statement attributes */
    public final static int SQL_QUERY_TIMEOUT = 0;
    public final static int SQL_MAX_ROWS = 1;
    public final static int SQL_NOSCAN = 2;
    public final static int SQL_MAX_LENGTH = 3;
    public final static int SQL_ASYNC_ENABLE = 4;     /* same as SQL_ATTR_ASYNC_ENABLE */
    public final static int SQL_BIND_TYPE = 5;
    public final static int SQL_CURSOR_TYPE = 6;
    public final static int SQL_CONCURRENCY = 7;
    public final static int SQL_KEYSET_SIZE = 8;
    public final static int SQL_ROWSET_SIZE = 9;
    public final static int SQL_SIMULATE_CURSOR = 10;
    public final static int SQL_RETRIEVE_DATA = 11;
    public final static int SQL_USE_BOOKMARKS = 12;
    public final static int SQL_GET_BOOKMARK = 13;
    public final static int SQL_ROW_NUMBER = 14;
    /**
     * Written as the literal 4 rather than as a reference to SQL_ASYNC_ENABLE, so the two names
     * share a value only as long as both literals stay 4.
     */
    public final static int SQL_ATTR_ASYNC_ENABLE = 4;
    public final static int SQL_ATTR_CONCURRENCY = SQL_CONCURRENCY;
    public final static int SQL_ATTR_CURSOR_TYPE = SQL_CURSOR_TYPE;
    /**
     * Statement attributes with no older alias take the numbers 15 to 27, which lie above
     * SQL_STMT_OPT_MAX (14). A range test against 0..14 therefore rejects them, for example 27 for
     * SQL_ATTR_ROW_ARRAY_SIZE.
     */
    public final static int SQL_ATTR_ENABLE_AUTO_IPD = 15;
    public final static int SQL_ATTR_FETCH_BOOKMARK_PTR = 16;
    public final static int SQL_ATTR_KEYSET_SIZE = SQL_KEYSET_SIZE;
    public final static int SQL_ATTR_MAX_LENGTH = SQL_MAX_LENGTH;
    public final static int SQL_ATTR_MAX_ROWS = SQL_MAX_ROWS;
    public final static int SQL_ATTR_NOSCAN = SQL_NOSCAN;
    public final static int SQL_ATTR_PARAM_BIND_OFFSET_PTR = 17;
    public final static int SQL_ATTR_PARAM_BIND_TYPE = 18;
    public final static int SQL_ATTR_PARAM_OPERATION_PTR = 19;
    public final static int SQL_ATTR_PARAM_STATUS_PTR = 20;
    public final static int SQL_ATTR_PARAMS_PROCESSED_PTR = 21;
    public final static int SQL_ATTR_PARAMSET_SIZE = 22;
    public final static int SQL_ATTR_QUERY_TIMEOUT = SQL_QUERY_TIMEOUT;
    public final static int SQL_ATTR_RETRIEVE_DATA = SQL_RETRIEVE_DATA;
    public final static int SQL_ATTR_ROW_BIND_OFFSET_PTR = 23;
    public final static int SQL_ATTR_ROW_BIND_TYPE = SQL_BIND_TYPE;
    public final static int SQL_ATTR_ROW_NUMBER = SQL_ROW_NUMBER;
    public final static int SQL_ATTR_ROW_OPERATION_PTR = 24;
    public final static int SQL_ATTR_ROW_STATUS_PTR = 25;
    public final static int SQL_ATTR_ROWS_FETCHED_PTR = 26;
    public final static int SQL_ATTR_ROW_ARRAY_SIZE = 27;
    public final static int SQL_ATTR_SIMULATE_CURSOR = SQL_SIMULATE_CURSOR;
    public final static int SQL_ATTR_USE_BOOKMARKS = SQL_USE_BOOKMARKS;
    /**
     * Statement-side code 1209 for the connection-dead attribute, outside both the 0 to 27
     * statement block and the 101 to 114 connection block.
     */
    public final static int SQL_ATTR_CONNECTION_DEAD = 1209;
    /**
     * Bounds for the older statement options. With MIN 0 and MAX 14, code 9 (SQL_ROWSET_SIZE) is
     * in range and 15 (SQL_ATTR_ENABLE_AUTO_IPD) is not.
     */
    public final static int SQL_STMT_OPT_MAX = SQL_ROW_NUMBER;
    public final static int SQL_STMT_OPT_MIN = SQL_QUERY_TIMEOUT;

	/* values for SQL_PRED_SEARCHABLE */
	public final static int SQL_UNSEARCHABLE =  0;
	public final static int SQL_LIKE_ONLY    =  1;
	public final static int SQL_ALL_EXCEPT_LIKE = 2;
	public final static int SQL_SEARCHABLE      = 3;
	public final static int SQL_PRED_SEARCHABLE = SQL_SEARCHABLE;

	/* values for SQL_COL_PRED_CHAR */
	public final static int SQL_COL_PRED_CHAR    = SQL_LIKE_ONLY;
	/* value for SQL_COL_PRED_BASIC */
	public final static int SQL_COL_PRED_BASIC   = SQL_ALL_EXCEPT_LIKE;

	/* attribute value length indicators */
	public final static int SQL_IS_POINTER    = (-4);
	public final static int SQL_IS_UINTEGER   = (-5);
	public final static int SQL_IS_INTEGER    = (-6);
	public final static int SQL_IS_USMALLINT  = (-7);
	public final static int SQL_IS_SMALLINT   = (-8);

	/* SQL_SET_PARAM_BIND_TYPE options */
	public final static int SQL_PARAM_BIND_BY_COLUMN   =  0;

	/**
	 * Parameter bind default aliases bind-by-column, so it is 0.
	 */
	public final static int SQL_PARAM_BIND_TYPE_DEFAULT = SQL_PARAM_BIND_BY_COLUMN;

	/* SQL_ASYNC_ENABLE options */
	public final static int SQL_ASYNC_ENABLE_OFF       =  0;
	public final static int SQL_ASYNC_ENABLE_ON        =  1;
	/**
	 * Async values are 0 for off and 1 for on. The default aliases off.
	 */
	public final static int SQL_ASYNC_ENABLE_DEFAULT   = SQL_ASYNC_ENABLE_OFF;
    
    /* SQL_QUERY_TIMEOUT options */
    public final static int SQL_QUERY_TIMEOUT_DEFAULT = 0;
    /* SQL_MAX_ROWS options */
    public final static int SQL_MAX_ROWS_DEFAULT = 0;

    /* SQL_NOSCAN options */
    public final static int SQL_NOSCAN_OFF = 0;
    public final static int SQL_NOSCAN_ON = 1;
    /**
     * Noscan values are 0 for off and 1 for on, with the default aliasing off (0).
     */
    public final static int SQL_NOSCAN_DEFAULT = SQL_NOSCAN_OFF;

    /* SQL_MAX_LENGTH options */
    public final static int SQL_MAX_LENGTH_DEFAULT = 0;

    /* SQL_BIND_TYPE options */
    public final static int SQL_BIND_BY_COLUMN = 0;
    /**
     * Row bind type default aliases bind-by-column, value 0. This matches
     * SQL_PARAM_BIND_TYPE_DEFAULT, which is also 0.
     */
    public final static int SQL_BIND_TYPE_DEFAULT = SQL_BIND_BY_COLUMN;

    /* concurrency options */
    public final static int SQL_CONCUR_READ_ONLY = 1;
    public final static int SQL_CONCUR_LOCK = 2;
    public final static int SQL_CONCUR_ROWVER = 3;
    public final static int SQL_CONCUR_VALUES = 4;
    public final static int SQL_CONCUR_DEFAULT = SQL_CONCUR_READ_ONLY;

    /* SQL_CURSOR_TYPE options */
    public final static int SQL_CURSOR_FORWARD_ONLY = 0;
    public final static int SQL_CURSOR_KEYSET_DRIVEN = 1;
    public final static int SQL_CURSOR_DYNAMIC = 2;
    public final static int SQL_CURSOR_STATIC = 3;
    public final static int SQL_CURSOR_TYPE_DEFAULT = SQL_CURSOR_FORWARD_ONLY;

    /* SQL_KEYSET_SIZE options */
    public final static int SQL_KEYSET_SIZE_DEFAULT = 0;

    /* SQL_SIMULATE_CURSOR options */
    public final static int SQL_SC_NON_UNIQUE = 0;
    public final static int SQL_SC_TRY_UNIQUE = 1;
    public final static int SQL_SC_UNIQUE = 2;

    /* SQL_RETRIEVE_DATA options */
    public final static int SQL_RD_OFF = 0;
    public final static int SQL_RD_ON = 1;
    public final static int SQL_RD_DEFAULT = SQL_RD_ON;

    /* SQL_USE_BOOKMARKS options */
    public final static int SQL_UB_OFF = 0;
    public final static int SQL_UB_ON = 1;
    public final static int SQL_UB_DEFAULT = SQL_UB_OFF;
    public final static int SQL_UB_FIXED = SQL_UB_ON;
    public final static int SQL_UB_VARIABLE = 2;

	/**
	 * Diagnostic field codes -1249 to -1247. They are negative so they stay clear of the positive
	 * field codes, such as SQL_DIAG_CALL (7).
	 */
	public final static int SQL_DIAG_CURSOR_ROW_COUNT = -1249;
	public final static int SQL_DIAG_ROW_NUMBER = -1248;
	public final static int SQL_DIAG_COLUMN_NUMBER = -1247;

	/**
	 * Positive diagnostic code 7. It shares its value with SQL_COLUMN_NULLABLE and
	 * SQL_FETCH_RESUME, and only the call it is passed to separates them.
	 */
	public final static int SQL_DIAG_CALL=7;

	/* SQL data type codes ********************************************/
	public final static int SQL_DATE =9;
	public final static int SQL_INTERVAL = 10;
	public final static int SQL_TIME = 10;
	public final static int SQL_TIMESTAMP = 11;
	public final static int SQL_LONGVARCHAR = -1;
	public final static int SQL_BINARY = -2;
	public final static int SQL_VARBINARY = -3;
	public final static int SQL_LONGVARBINARY = -4;

	/* SQL types */
	public final static int SQL_BIGINT = -5;
	public final static int SQL_TINYINT = -6;
	public final static int SQL_BIT = -7;

	/**
	 * File type code 301, reused unchanged as SQL_C_FILE. It lies outside the
	 * SQL_TYPE_MIN..SQL_TYPE_MAX range of -7 to 12.
	 */
	public final static int SQL_FILE = 301;
	public final static int SQL_FILE_TINYINT_OFFSET = (307);

	/* interval code ***************************************************/
	public final static int SQL_CODE_YEAR  = 1;
	public final static int SQL_CODE_MONTH = 2;
	public final static int SQL_CODE_DAY = 3;
	public final static int SQL_CODE_HOUR = 4;
	public final static int SQL_CODE_MINUTE = 5;
	public final static int SQL_CODE_SECOND = 6;
	public final static int SQL_CODE_YEAR_TO_MONTH = 7;
	public final static int SQL_CODE_DAY_TO_HOUR = 8;
	public final static int SQL_CODE_DAY_TO_MINUTE = 9;
	public final static int SQL_CODE_DAY_TO_SECOND = 10;
	public final static int SQL_CODE_HOUR_TO_MINUTE = 11;
	public final static int SQL_CODE_HOUR_TO_SECOND = 12;
	public final static int SQL_CODE_MINUTE_TO_SECOND = 13;

	/* interval data types ********************************************/
	public final static int SQL_INTERVAL_YEAR =              100 + SQL_CODE_YEAR;
	public final static int SQL_INTERVAL_MONTH =             100 + SQL_CODE_MONTH;
	public final static int SQL_INTERVAL_DAY =               100 + SQL_CODE_DAY;
	public final static int SQL_INTERVAL_HOUR =              100 + SQL_CODE_HOUR;
	public final static int SQL_INTERVAL_MINUTE =            100 + SQL_CODE_MINUTE;
	public final static int SQL_INTERVAL_SECOND =            100 + SQL_CODE_SECOND;
	public final static int SQL_INTERVAL_YEAR_TO_MONTH =     100 + SQL_CODE_YEAR_TO_MONTH;
	public final static int SQL_INTERVAL_DAY_TO_HOUR =       100 + SQL_CODE_DAY_TO_HOUR;
	public final static int SQL_INTERVAL_DAY_TO_MINUTE =     100 + SQL_CODE_DAY_TO_MINUTE;
	public final static int SQL_INTERVAL_DAY_TO_SECOND =     100 + SQL_CODE_DAY_TO_SECOND;
	public final static int SQL_INTERVAL_HOUR_TO_MINUTE =    100 + SQL_CODE_HOUR_TO_MINUTE;
	public final static int SQL_INTERVAL_HOUR_TO_SECOND =    100 + SQL_CODE_HOUR_TO_SECOND;
	public final static int SQL_INTERVAL_MINUTE_TO_SECOND =  100 + SQL_CODE_MINUTE_TO_SECOND;

	/**
	 * Unicode types are -95, -96 and -97. SQL_UNICODE_CHAR aliases -95, so SQL_UNICODE and
	 * SQL_UNICODE_CHAR are interchangeable.
	 */
	public final static int SQL_UNICODE = -95;
    public final static int SQL_UNICODE_VARCHAR = -96;
    public final static int SQL_UNICODE_LONGVARCHAR = -97;
    public final static int SQL_UNICODE_CHAR = SQL_UNICODE;


    public final static int SQL_TYPE_DRIVER_START = SQL_INTERVAL_YEAR;
    public final static int SQL_TYPE_DRIVER_END = SQL_UNICODE_LONGVARCHAR;

    /* C data types */
    public final static int SQL_C_CHAR = 1;
    public final static int SQL_C_LONG = 4;
	public final static int SQL_C_SHORT = 5;
    public final static int SQL_C_FLOAT = 7;
    public final static int SQL_C_DOUBLE = 8;
    public final static int SQL_C_NUMERIC = 2;
    public final static int SQL_C_DEFAULT = 99;

    /**
     * Offsets of -20 (signed) and -22 (unsigned) are added to a base code to get a sized C type.
     * They differ by 2, so the signed and unsigned forms of one base are always 2 apart, for
     * example -16 and -18 for LONG.
     */
    public final static int SQL_SIGNED_OFFSET = (-20);
    public final static int SQL_UNSIGNED_OFFSET = (-22);

    /* C datatype to SQL datatype mapping */
    public final static int SQL_C_DATE = SQL_DATE;
    public final static int SQL_C_TIME = SQL_TIME;
	public final static int SQL_C_TIMESTAMP = SQL_TIMESTAMP;
    public final static int SQL_C_TYPE_DATE = 91;
    public final static int SQL_C_TYPE_TIME = 92;
    public final static int SQL_C_TYPE_TIMESTAMP = 93;
    /**
     * C interval codes alias the SQL interval codes, so they are 101 through 113 and follow the
     * 100-plus-sub-code rule as well.
     */
    public final static int SQL_C_INTERVAL_YEAR          = SQL_INTERVAL_YEAR;
    public final static int SQL_C_INTERVAL_MONTH         = SQL_INTERVAL_MONTH;
    public final static int SQL_C_INTERVAL_DAY           = SQL_INTERVAL_DAY;
    public final static int SQL_C_INTERVAL_HOUR          = SQL_INTERVAL_HOUR;
    public final static int SQL_C_INTERVAL_MINUTE        = SQL_INTERVAL_MINUTE;
    public final static int SQL_C_INTERVAL_SECOND        = SQL_INTERVAL_SECOND;
    public final static int SQL_C_INTERVAL_YEAR_TO_MONTH = SQL_INTERVAL_YEAR_TO_MONTH;
    public final static int SQL_C_INTERVAL_DAY_TO_HOUR   = SQL_INTERVAL_DAY_TO_HOUR;
    public final static int SQL_C_INTERVAL_DAY_TO_MINUTE = SQL_INTERVAL_DAY_TO_MINUTE;
    public final static int SQL_C_INTERVAL_DAY_TO_SECOND = SQL_INTERVAL_DAY_TO_SECOND;
    public final static int SQL_C_INTERVAL_HOUR_TO_MINUTE= SQL_INTERVAL_HOUR_TO_MINUTE;
    public final static int SQL_C_INTERVAL_HOUR_TO_SECOND= SQL_INTERVAL_HOUR_TO_SECOND;
    public final static int SQL_C_INTERVAL_MINUTE_TO_SECOND= SQL_INTERVAL_MINUTE_TO_SECOND;

    /* C datatype to SQL datatype mapping      SQL types*/
    public final static int SQL_C_BINARY = SQL_BINARY;
    public final static int SQL_C_BIT = SQL_BIT;
    /**
     * Worked values: SQL_C_SBIGINT = -5 + -20 = -25 and SQL_C_UBIGINT = -5 + -22 = -27.
     */
    public final static int SQL_C_SBIGINT = (SQL_BIGINT+SQL_SIGNED_OFFSET);/* SIGNED BIGINT*/
    public final static int SQL_C_UBIGINT = (SQL_BIGINT+SQL_UNSIGNED_OFFSET); /* UNSIGNED BIGINT*/
    public final static int SQL_C_TINYINT = SQL_TINYINT;
    public final static int SQL_C_FILE = SQL_FILE;

    /* use SIGNED and UNSIGNED offset */
    public final static int SQL_C_SLONG = (SQL_C_LONG+SQL_SIGNED_OFFSET);   /* SIGNED INTEGER*/
    public final static int SQL_C_SSHORT = (SQL_C_SHORT+SQL_SIGNED_OFFSET);  /* SIGNED SMALLINT*/
    public final static int SQL_C_STINYINT = (SQL_TINYINT+SQL_SIGNED_OFFSET);/* SIGNED TINYINT*/
    public final static int SQL_C_ULONG = (SQL_C_LONG+SQL_UNSIGNED_OFFSET);/* UNSIGNED INTEGER*/
    public final static int SQL_C_USHORT = (SQL_C_SHORT+SQL_UNSIGNED_OFFSET); /* UNSIGNED SMALLINT*/
    public final static int SQL_C_UTINYINT = (SQL_TINYINT+SQL_UNSIGNED_OFFSET); /* UNSIGNED TINYINT*/

    /**
     * Bookmark aliases the unsigned BIGINT code, so it is -27. Code that switches on C types sees
     * the two as one case.
     */
    public final static int SQL_C_BOOKMARK = SQL_C_UBIGINT; /* BOOKMARK  */

    /* SQL data types used in ODBC */
    public final static int SQL_TYPE_NULL = 0;
    public final static int SQL_TYPE_MIN = SQL_BIT;
    public final static int SQL_TYPE_MAX = 12;

    /**
     * Variable bookmark code -2, the same number as SQL_C_BINARY and SQL_BINARY.
     */
    public final static int SQL_C_VARBOOKMARK = (-2);

    /**
     * Both "no row" and "no column" are -1, and both "unknown" markers are -2. These values are
     * negative because real row and column numbers are positive.
     */
    public final static int SQL_NO_ROW_NUMBER = (-1);
    public final static int SQL_NO_COLUMN_NUMBER = (-1);

    public final static int SQL_ROW_NUMBER_UNKNOWN = (-2);
    public final static int SQL_COLUMN_NUMBER_UNKNOWN = (-2);

    /**
     * Default-parameter marker -5 and ignore marker -6. SQL_COLUMN_IGNORE aliases -6, so both
     * names test equal.
     */
    public final static int SQL_DEFAULT_PARAM = (-5); /* default retrieval */
    public final static int SQL_IGNORE = (-6);          /* for update */
    public final static int SQL_COLUMN_IGNORE = SQL_IGNORE;

	/**
	 * Base offset for data-at-execution lengths. The helper below uses it to produce values of
	 * -100 and lower for non-negative lengths.
	 */
	public final static int SQL_LEN_DATA_AT_EXEC_OFFSET = (-100);

	/**
	 * Returns -length - 100. For example, length 0 gives -100 and length 50 gives -150, and the
	 * inverse is length = -result - 100. Lengths above 2147483548 overflow int and wrap to a
	 * positive result, a negative length gives a value above -100 (for example -5 gives -95), and
	 * Integer.MIN_VALUE, which negates to itself, gives 2147483548.
	 */
	public static int SQL_LEN_DATA_AT_EXEC (int length) {return (-(length) + SQL_LEN_DATA_AT_EXEC_OFFSET);};

	/**
	 * Binary attribute offset, also -100, the same as the data-at-execution offset above.
	 */
	public final static int SQL_LEN_BINARY_ATTR_OFFSET = (-100);

	/**
	 * Uses the same formula as SQL_LEN_DATA_AT_EXEC, -length - 100, so both helpers return the
	 * same value for every argument, for example 16 gives -116. The overflow and negative-input
	 * behaviour is also the same.
	 */
	public static int SQL_LEN_BINARY_ATTR(int length){return (-(length) + SQL_LEN_BINARY_ATTR_OFFSET);};

	/**
	 * Parameter kinds 0 to 5. SQL_RESULT_COL (3) sits between input/output (2) and output (4). The
	 * default aliases input-output, value 2, not plain input.
	 */
	public final static int SQL_PARAM_TYPE_UNKNOWN = 0;
	public final static int SQL_PARAM_INPUT = 1;
	public final static int SQL_PARAM_INPUT_OUTPUT = 2;
	public final static int SQL_RESULT_COL = 3;
	public final static int SQL_PARAM_OUTPUT = 4;
	public final static int SQL_RETURN_VALUE = 5;
	public final static int SQL_PARAM_TYPE_DEFAULT = SQL_PARAM_INPUT_OUTPUT;

    /**
     * Marker -1 for the largest parameter value, the same number as SQL_NO_ROW_NUMBER.
     */
    public final static int SQL_SETPARAM_VALUE_MAX = (-1);

	/* SQLColAttributes defines */
	public final static int SQL_COLATT_OPT_MIN             = 0;      /* SQL_COLUMN_COUNT */
	public final static int SQL_ATTR_READONLY              = 0;
	public final static int SQL_ATTR_WRITE                 = 1;
	public final static int SQL_ATTR_READWRITE_UNKNOWN     = 2;

    /**
     * No-total marker -4, shared numerically with SQL_IS_POINTER and SQL_LONGVARBINARY.
     */
    public final static int SQL_NO_TOTAL        = (-4);

	  /* API function codes */
    public final static int SQL_API_SQLALLOCHANDLESTD =73;
    public final static int SQL_API_SQLBULKOPERATIONS = 24;
    public final static int SQL_API_SQLBINDPARAMETER = 72;
    public final static int SQL_API_SQLBROWSECONNECT =     55;
    public final static int SQL_API_SQLCOLATTRIBUTES =       6;
    public final static int SQL_API_SQLCOLUMNPRIVILEGES =   56;
    public final static int SQL_API_SQLDESCRIBEPARAM    =   58;
    public final static int SQL_API_SQLDRIVERCONNECT    =   41;
    public final static int SQL_API_SQLDRIVERS           =  71;
    public final static int SQL_API_SQLEXTENDEDFETCH      = 59;
    public final static int SQL_API_SQLFOREIGNKEYS    =     60;
    public final static int SQL_API_SQLMORERESULTS    =     61;
    public final static int SQL_API_SQLNATIVESQL       =    62;
    public final static int SQL_API_SQLNUMPARAMS       =    63;
    public final static int SQL_API_SQLPARAMOPTIONS     =   64;
    public final static int SQL_API_SQLPRIMARYKEYS      =   65;
    public final static int SQL_API_SQLPROCEDURECOLUMNS =   66;
    public final static int SQL_API_SQLPROCEDURES       =   67;
    public final static int SQL_API_SQLSETPOS           =   68;
    public final static int SQL_API_SQLSETSCROLLOPTIONS =   69;
    public final static int SQL_API_SQLTABLEPRIVILEGES =   70;
    /**
     * SQL_EXT_API_LAST aliases SQL_API_SQLBINDPARAMETER (72). SQL_NUM_EXTENSIONS below is derived
     * from it as 72 - 40 + 1 = 33, the count of ids in the inclusive range 40..72.
     */
    public final static int SQL_EXT_API_LAST=SQL_API_SQLBINDPARAMETER;

    /**
     * SQL_NUM_FUNCTIONS (23) and SQL_EXT_API_START (40) are separate numbers. The extension count
     * uses only the start and SQL_EXT_API_LAST.
     */
    public final static int SQL_NUM_FUNCTIONS       =23;
    public final static int SQL_EXT_API_START       =40;
    public final static int SQL_NUM_EXTENSIONS =SQL_EXT_API_LAST-SQL_EXT_API_START+1;
    public final static int SQL_API_ALL_FUNCTIONS       =0;
    public final static int SQL_API_LOADBYORDINAL      =199;
    /**
     * Request code 999, paired with a size of 250. Read as 16-bit words, 250 words hold 250 × 16 =
     * 4000 bits, enough for one bit per function id below 4000.
     */
    public final static int SQL_API_ODBC3_ALL_FUNCTIONS=999;
    public final static int SQL_API_ODBC3_ALL_FUNCTIONS_SIZE=250;

	/* Information requested by functions */
	public final static int SQL_INFO_FIRST                   =     0;
	public final static int SQL_ACTIVE_CONNECTIONS           =     0;
	public final static int SQL_ACTIVE_STATEMENTS            =     1;
	public final static int SQL_DRIVER_HDBC                  =     3;
	public final static int SQL_DRIVER_HENV                  =     4;
	public final static int SQL_DRIVER_HSTMT                 =     5;
	public final static int SQL_DRIVER_NAME		      =             6;
	public final static int SQL_DRIVER_VER				 =      7;
	public final static int SQL_ODBC_API_CONFORMANCE	=            9;
	public final static int SQL_ODBC_VER				 =      10;
	public final static int SQL_ROW_UPDATES			 =       11;
	public final static int SQL_ODBC_SAG_CLI_CONFORMANCE	=12;
	public final static int SQL_ODBC_SQL_CONFORMANCE	= 15;
	public final static int SQL_PROCEDURES				 = 21;
	public final static int SQL_CONCAT_NULL_BEHAVIOR	=       22;
	public final static int SQL_CURSOR_ROLLBACK_BEHAVIOR =   24;
	public final static int SQL_EXPRESSIONS_IN_ORDERBY	=    27;
	/**
	 * Name-length info codes 32 to 34. SQL_MAX_OWNER_NAME_LEN has the same value, 32, as
	 * SQL_MAX_DSN_LENGTH, though one is a code and the other a size.
	 */
	public final static int SQL_MAX_OWNER_NAME_LEN		=   32;
	public final static int SQL_MAX_PROCEDURE_NAME_LEN   =        33;
	public final static int SQL_MAX_QUALIFIER_NAME_LEN	= 34;
	public final static int SQL_MULT_RESULT_SETS		= 36;
	public final static int SQL_MULTIPLE_ACTIVE_TXN		= 37;
	public final static int SQL_OUTER_JOINS				= 38;
	public final static int SQL_OWNER_TERM				= 39;
	public final static int SQL_PROCEDURE_TERM			= 40;
	public final static int SQL_QUALIFIER_NAME_SEPARATOR =  41;
	public final static int SQL_QUALIFIER_TERM			= 42;
	public final static int SQL_SCROLL_OPTIONS			= 44;
	public final static int SQL_TABLE_TERM				= 45;
	public final static int SQL_CONVERT_FUNCTIONS		=48;
	public final static int SQL_NUMERIC_FUNCTIONS		=49;
	public final static int SQL_STRING_FUNCTIONS		=50;
	public final static int SQL_SYSTEM_FUNCTIONS			=51;
	public final static int SQL_TIMEDATE_FUNCTIONS		=52;
	/**
	 * SQL_CONVERT_ info codes run from 53 to 71, one per source type. The value returned for each
	 * is a mask built from the SQL_CVT_ bits further down.
	 */
	public final static int SQL_CONVERT_BIGINT			=53;
	public final static int SQL_CONVERT_BINARY			=54;
	public final static int SQL_CONVERT_BIT				=55;
	public final static int SQL_CONVERT_CHAR		=      56;
	public final static int SQL_CONVERT_DATE		=       57;
	public final static int SQL_CONVERT_DECIMAL	=        58;
	public final static int SQL_CONVERT_DOUBLE		=    59;
	public final static int SQL_CONVERT_FLOAT		=     60;
	public final static int SQL_CONVERT_INTEGER		=   61;
	public final static int SQL_CONVERT_LONGVARCHAR	=    62;
	public final static int SQL_CONVERT_NUMERIC	=        63;
	public final static int SQL_CONVERT_REAL        =64;
	public final static int SQL_CONVERT_SMALLINT		= 65;
	public final static int SQL_CONVERT_TIME			= 66;
	public final static int SQL_CONVERT_TIMESTAMP		=67;
	public final static int SQL_CONVERT_TINYINT		=   68;
	public final static int SQL_CONVERT_VARBINARY		=69;
	public final static int SQL_CONVERT_VARCHAR			=70;
	public final static int SQL_CONVERT_LONGVARBINARY   =71;
	public final static int SQL_ODBC_SQL_OPT_IEF	=            73;
	public final static int SQL_CORRELATION_NAME		=        74;
	public final static int SQL_NON_NULLABLE_COLUMNS			=75;
	public final static int SQL_DRIVER_HLIB			=         76;
	public final static int SQL_DRIVER_ODBC_VER			=     77;
	public final static int SQL_LOCK_TYPES			=          78;
	public final static int SQL_POS_OPERATIONS			=      79;
	public final static int SQL_POSITIONED_STATEMENTS		=  80;
	public final static int SQL_BOOKMARK_PERSISTENCE			= 82;
	public final static int SQL_STATIC_SENSITIVITY				=83;
	public final static int SQL_FILE_USAGE	=                   84;
	public final static int SQL_COLUMN_ALIAS	=                87;
	public final static int SQL_GROUP_BY				=         88;
	public final static int SQL_KEYWORDS					= 89;
	public final static int SQL_OWNER_USAGE	=                   91;
	public final static int SQL_QUALIFIER_USAGE	=               92;
	public final static int SQL_QUOTED_IDENTIFIER_CASE	=       93;
	public final static int SQL_SUBQUERIES	=                   95;
	public final static int SQL_UNION                    =      96;
	public final static int SQL_MAX_ROW_SIZE_INCLUDES_LONG  =   103;
	public final static int SQL_MAX_CHAR_LITERAL_LEN	=        108;
	public final static int SQL_TIMEDATE_ADD_INTERVALS   =      109;
	public final static int SQL_TIMEDATE_DIFF_INTERVALS  =      110;
	public final static int SQL_NEED_LONG_DATA_LEN	=           111;
	public final static int SQL_MAX_BINARY_LITERAL_LEN	=       112;
	public final static int SQL_LIKE_ESCAPE_CLAUSE		=       113;
	public final static int SQL_QUALIFIER_LOCATION   =      114;
	/**
	 * Outer-join capability code 65003, far outside the 0 to 172 run of the other info codes.
	 */
	public final static int SQL_OJ_CAPABILITIES             =65003;
	/**
	 * SQL_INFO_LAST is 114, equal to SQL_QUALIFIER_LOCATION. Codes from 116 up, declared next, are
	 * above it.
	 */
	public final static int SQL_INFO_LAST                   =114;
	/**
	 * Info codes from 1000 up are set aside for a specific driver, in the same way as
	 * SQL_CONNECT_OPT_DRVR_START and SQL_COLUMN_DRIVER_START.
	 */
	public final static int SQL_INFO_DRIVER_START           =1000;

	/**
	 * Newer info codes run 116 to 172 in declaration order, except the two async codes 10021 and
	 * 10022.
	 */
	public final static int SQL_ACTIVE_ENVIRONMENTS         =116;
	public final static int SQL_ALTER_DOMAIN                =117;
	public final static int SQL_SQL_CONFORMANCE             =118;
	public final static int SQL_DATETIME_LITERALS    =    119;
	public final static int SQL_ASYNC_MODE			  =   10021;
	public final static int SQL_BATCH_ROW_COUNT	  =       120;
	public final static int SQL_BATCH_SUPPORT	=             121;
	/**
	 * The catalog names alias the older qualifier names: location 114, separator 41, term 42,
	 * usage 92. Each pair is one number.
	 */
	public final static int SQL_CATALOG_LOCATION	= SQL_QUALIFIER_LOCATION;
	public final static int SQL_CATALOG_NAME_SEPARATOR	=SQL_QUALIFIER_NAME_SEPARATOR;
	public final static int SQL_CATALOG_TERM =SQL_QUALIFIER_TERM;
	public final static int SQL_CATALOG_USAGE	=SQL_QUALIFIER_USAGE;
	/**
	 * Wide-character and interval conversion info codes 122 to 126 extend the SQL_CONVERT_ set
	 * that stops at 71.
	 */
	public final static int SQL_CONVERT_WCHAR	=122;
	public final static int SQL_CONVERT_INTERVAL_DAY_TIME =         123;
	public final static int SQL_CONVERT_INTERVAL_YEAR_MONTH=        124;
	public final static int SQL_CONVERT_WLONGVARCHAR		=125;
	public final static int SQL_CONVERT_WVARCHAR	 =       126;
	public final static int SQL_CREATE_ASSERTION                =127;
	public final static int SQL_CREATE_CHARACTER_SET             =128;
	public final static int SQL_CREATE_COLLATION                 =129;
	public final static int SQL_CREATE_DOMAIN                    =130;
	public final static int SQL_CREATE_SCHEMA                    =131;
	public final static int SQL_CREATE_TABLE                     =132;
	public final static int SQL_CREATE_TRANSLATION               =133;
	public final static int SQL_CREATE_VIEW                     = 134;
	public final static int SQL_DRIVER_HDESC =                  135;
	public final static int SQL_DROP_ASSERTION               =  136;
	public final static int SQL_DROP_CHARACTER_SET           =  137;
	public final static int SQL_DROP_COLLATION               =  138;
	public final static int SQL_DROP_DOMAIN                  =  139;
	public final static int SQL_DROP_SCHEMA                  =  140;
	public final static int SQL_DROP_TABLE                   =  141;
	public final static int SQL_DROP_TRANSLATION             =  142;
	public final static int SQL_DROP_VIEW                    =  143;
	public final static int SQL_DYNAMIC_CURSOR_ATTRIBUTES1   =  144;
	public final static int SQL_DYNAMIC_CURSOR_ATTRIBUTES2   = 145;
	public final static int SQL_FORWARD_ONLY_CURSOR_ATTRIBUTES1=146;
	public final static int SQL_FORWARD_ONLY_CURSOR_ATTRIBUTES2=147;
	public final static int SQL_INDEX_KEYWORDS                 =148;
	public final static int SQL_INFO_SCHEMA_VIEWS             = 149;
	public final static int SQL_KEYSET_CURSOR_ATTRIBUTES1     = 150;
	public final static int SQL_KEYSET_CURSOR_ATTRIBUTES2   =   151;
	public final static int SQL_MAX_ASYNC_CONCURRENT_STATEMENTS=10022;
	public final static int SQL_ODBC_INTERFACE_CONFORMANCE=152;
	public final static int SQL_PARAM_ARRAY_ROW_COUNTS =       153;
	public final static int SQL_PARAM_ARRAY_SELECTS     =      154;
	/**
	 * The schema term and usage codes alias the owner codes, 39 and 91.
	 */
	public final static int SQL_SCHEMA_TERM      = SQL_OWNER_TERM;
	public final static int SQL_SCHEMA_USAGE      =SQL_OWNER_USAGE;
	public final static int SQL_SQL92_DATETIME_FUNCTIONS   =    155;
	public final static int SQL_SQL92_FOREIGN_KEY_DELETE_RULE =156;
	public final static int SQL_SQL92_FOREIGN_KEY_UPDATE_RULE =157;
	public final static int SQL_SQL92_GRANT         =          158;
	public final static int SQL_SQL92_NUMERIC_VALUE_FUNCTIONS =159;
	public final static int SQL_SQL92_PREDICATES         =     160;
	public final static int SQL_SQL92_RELATIONAL_JOIN_OPERATORS=161;
	public final static int SQL_SQL92_REVOKE              =   162;
	public final static int SQL_SQL92_ROW_VALUE_CONSTRUCTOR = 163;
	public final static int SQL_SQL92_STRING_FUNCTIONS       =164;
	public final static int SQL_SQL92_VALUE_EXPRESSIONS     = 165;
	public final static int SQL_STANDARD_CLI_CONFORMANCE     =166;
	public final static int SQL_STATIC_CURSOR_ATTRIBUTES1   =167;
	public final static int SQL_STATIC_CURSOR_ATTRIBUTES2    =168;

	/**
	 * Last info codes, 169 to 172. SQL_UNION_STATEMENT aliases SQL_UNION, so it is 96 and lies
	 * outside this run.
	 */
	public final static int SQL_AGGREGATE_FUNCTIONS            =169;
	public final static int SQL_DDL_INDEX                       =170;
	public final static int SQL_DM_VER                          =171;
	public final static int SQL_INSERT_STATEMENT                =172;
	public final static int SQL_UNION_STATEMENT                 =SQL_UNION;

	/* SQL_ALTER_TABLE bitmasks */
	public final static int SQL_AT_ADD_COLUMN_SINGLE               = 0x00000020;
	public final static int SQL_AT_ADD_COLUMN_DEFAULT              = 0x00000040;
	public final static int SQL_AT_ADD_COLUMN_COLLATION            = 0x00000080;
	public final static int SQL_AT_SET_COLUMN_DEFAULT              = 0x00000100;
	public final static int SQL_AT_DROP_COLUMN_DEFAULT             = 0x00000200;
	public final static int SQL_AT_DROP_COLUMN_CASCADE             = 0x00000400;
	public final static int SQL_AT_DROP_COLUMN_RESTRICT            = 0x00000800;
	public final static int SQL_AT_ADD_TABLE_CONSTRAINT            = 0x00001000;
	public final static int SQL_AT_DROP_TABLE_CONSTRAINT_CASCADE   = 0x00002000;
	public final static int SQL_AT_DROP_TABLE_CONSTRAINT_RESTRICT  = 0x00004000;
	public final static int SQL_AT_CONSTRAINT_NAME_DEFINITION      = 0x00008000;
	public final static int SQL_AT_CONSTRAINT_INITIALLY_DEFERRED   = 0x00010000;
	public final static int SQL_AT_CONSTRAINT_INITIALLY_IMMEDIATE  = 0x00020000;
	public final static int SQL_AT_CONSTRAINT_DEFERRABLE           = 0x00040000;
	public final static int SQL_AT_CONSTRAINT_NON_DEFERRABLE       = 0x00080000;

      /* SQL_AGGREGATE_FUNCTIONS bitmasks *****************************/
	public final static int SQL_AF_AVG                      = 0x00000001;
	public final static int SQL_AF_COUNT                    = 0x00000002;
	public final static int SQL_AF_MAX                      = 0x00000004;
	public final static int SQL_AF_MIN                      = 0x00000008;
	public final static int SQL_AF_SUM                      = 0x00000010;
	public final static int SQL_AF_DISTINCT                 = 0x00000020;
	/**
	 * SQL_AF_ALL is 0x3F = 0x01|0x02|0x04|0x08|0x10|0x20, all six aggregate bits at once, so (mask
	 * & SQL_AF_ALL) == SQL_AF_ALL tests for full support.
	 */
	public final static int SQL_AF_ALL                      = 0x0000003F;


	/* SQL_SQL_CONFORMANCE bit masks ********************************/
	public final static int SQL_SC_SQL92_ENTRY                  = 0x00000001;
	public final static int SQL_SC_FIPS127_2_TRANSITIONAL       = 0x00000002;
	public final static int SQL_SC_SQL92_INTERMEDIATE           = 0x00000004;
	public final static int SQL_SC_SQL92_FULL                   = 0x00000008;

	/* SQL_DATETIME_LITERALS masks **********************************/
	public final static int SQL_DL_SQL92_DATE                   = 0x00000001; //date literal dd,mm,yy
	public final static int SQL_DL_SQL92_TIME                   = 0x00000002; //time literal	h,m,s
	public final static int SQL_DL_SQL92_TIMESTAMP              = 0x00000004; //timestamp literal dd,mm,yy,h,m,s
	public final static int SQL_DL_SQL92_INTERVAL_YEAR          = 0x00000008;//interval literal yy
	public final static int SQL_DL_SQL92_INTERVAL_MONTH         = 0x00000010;//interval literal mm
	public final static int SQL_DL_SQL92_INTERVAL_DAY           = 0x00000020;//interval literal dd
	public final static int SQL_DL_SQL92_INTERVAL_HOUR          = 0x00000040;//interval literal hh
	public final static int SQL_DL_SQL92_INTERVAL_MINUTE        = 0x00000080;//interval literal mi
	public final static int SQL_DL_SQL92_INTERVAL_SECOND        = 0x00000100;//interval literal ss
	public final static int SQL_DL_SQL92_INTERVAL_YEAR_TO_MONTH = 0x00000200;//interval literal yy to mm
	public final static int SQL_DL_SQL92_INTERVAL_DAY_TO_HOUR   = 0x00000400;//interval literal dd to hh
	public final static int SQL_DL_SQL92_INTERVAL_DAY_TO_MINUTE = 0x00000800;//interval literal dd to mi
	public final static int SQL_DL_SQL92_INTERVAL_DAY_TO_SECOND = 0x00001000;// interval literal dd to ss
	public final static int SQL_DL_SQL92_INTERVAL_HOUR_TO_MINUTE= 0x00002000;// interval literal hh to mi
	public final static int SQL_DL_SQL92_INTERVAL_HOUR_TO_SECOND= 0x00004000;  //interval literal hh to ss
	public final static int SQL_DL_SQL92_INTERVAL_MINUTE_TO_SECOND=0x00008000;   //interval literal mi to ss

	/**
	 * Values 1 and 2 named START and END. They use the same numbers as SQL_QL_START and SQL_QL_END
	 * further down.
	 */
	public final static int SQL_CL_START                   = 0x00000001;
	public final static int SQL_CL_END                     = 0x00000002;

	/* SQL_BATCH_ROW_COUNT bitmasks *********************************/
	public final static int SQL_BRC_PROCEDURES  = 0x00000001;
	public final static int SQL_BRC_EXPLICIT    = 0x00000002;
	public final static int SQL_BRC_ROLLED_UP   = 0x00000004;

	/* SQL_BATCH_SUPPORT bitmasks */
	public final static int SQL_BS_SELECT_EXPLICIT          = 0x00000001;
	public final static int SQL_BS_ROW_COUNT_EXPLICIT       = 0x00000002;
	public final static int SQL_BS_SELECT_PROC              = 0x00000004;
	public final static int SQL_BS_ROW_COUNT_PROC           = 0x00000008;

	/* SQL_PARAM_ARRAY_ROW_COUNTS */
	public final static int SQL_PARC_BATCH                   = 0x00000001;
	public final static int SQL_PARC_NO_BATCH                = 0x00000002;

	/* SQL_PARAM_ARRAY_SELECTS */
	public final static int SQL_PAS_BATCH                    = 0x00000001;
	public final static int SQL_PAS_NO_BATCH                 = 0x00000002;
	public final static int SQL_PAS_NO_SELECT               = 0x00000003;

  /* SQL_INDEX_KEYWORDS bitmasks */
	public final static int SQL_IK_NONE                     = 0x00000000;
	public final static int SQL_IK_ASC                      =0x00000001;
	public final static int SQL_IK_DESC                     =0x00000002;
	public final static int SQL_IK_ALL                      = SQL_IK_ASC | SQL_IK_DESC;

	/* SQL_ISV_ bitmasks ********************************************/
	public final static int SQL_ISV_ASSERTIONS                  =0x00000001;
	public final static int SQL_ISV_CHARACTER_SETS              = 0x00000002;
	public final static int SQL_ISV_CHECK_CONSTRAINTS           =0x00000004;
	public final static int SQL_ISV_COLLATIONS                  = 0x00000008;
	public final static int SQL_ISV_COLUMN_DOMAIN_USAGE         =0x00000010;
	public final static int SQL_ISV_COLUMN_PRIVILEGES           =0x00000020;
	public final static int SQL_ISV_COLUMNS		         =         0x00000040;
	public final static int SQL_ISV_CONSTRAINT_COLUMN_USAGE     = 0x00000080;
	public final static int SQL_ISV_CONSTRAINT_TABLE_USAGE      =0x00000100;
	public final static int SQL_ISV_DOMAIN_CONSTRAINTS          =0x00000200;
	public final static int SQL_ISV_DOMAINS                     = 0x00000400;
	public final static int SQL_ISV_KEY_COLUMN_USAGE            =0x00000800;
	public final static int SQL_ISV_REFERENTIAL_CONSTRAINTS     =0x00001000;
	public final static int SQL_ISV_SCHEMATA		        =  0x00002000;
	public final static int SQL_ISV_SQL_LANGUAGES               =0x00004000;
	public final static int SQL_ISV_TABLE_CONSTRAINTS           =0x00008000;
	public final static int SQL_ISV_TABLE_PRIVILEGES            =0x00010000;
	public final static int SQL_ISV_TABLES                      =0x00020000;
	public final static int SQL_ISV_TRANSLATIONS                =0x00040000;
	public final static int SQL_ISV_USAGE_PRIVILEGES            =0x00080000;
	public final static int SQL_ISV_VIEW_COLUMN_USAGE           =0x00100000;
	public final static int SQL_ISV_VIEW_TABLE_USAGE            =0x00200000;
	public final static int SQL_ISV_VIEWS          =	         0x00400000;

	/* SQL_ASYNC_MODE values ****************************************/
	public final static int SQL_AM_NONE                        = 0x00000000;
	public final static int SQL_AM_CONNECTION                  =  0x00000001;
	public final static int SQL_AM_STATEMENT                   = 0x00000002;

	/* SQL_AD_ bitmasks */
	public final static int SQL_AD_CONSTRAINT_NAME_DEFINITION   =0x00000001;
	public final static int SQL_AD_ADD_DOMAIN_CONSTRAINT        =0x00000002;
	public final static int SQL_AD_DROP_DOMAIN_CONSTRAINT       = 0x00000004;
	public final static int SQL_AD_ADD_DOMAIN_DEFAULT           =0x00000008;
	public final static int SQL_AD_DROP_DOMAIN_DEFAULT         = 0x00000010;
	public final static int SQL_AD_ADD_CONSTRAINT_INITIALLY_DEFERRED       =0x00000020;
	public final static int SQL_AD_ADD_CONSTRAINT_INITIALLY_IMMEDIATE      =0x00000040;
	public final static int SQL_AD_ADD_CONSTRAINT_DEFERRABLE               =0x00000080;
	public final static int SQL_AD_ADD_CONSTRAINT_NON_DEFERRABLE           =0x00000100;

	/* SQL_CONVERT_* return value bitmasks */
	public final static int SQL_CVT_CHAR                       =0x00000001;
	public final static int SQL_CVT_NUMERIC                     = 0x00000002;
	public final static int SQL_CVT_DECIMAL                     =   0x00000004;
	public final static int SQL_CVT_INTEGER                     =   0x00000008;
	public final static int SQL_CVT_SMALLINT                    =   0x00000010;
	public final static int SQL_CVT_FLOAT                       =   0x00000020;
	public final static int SQL_CVT_REAL                        =   0x00000040;
	public final static int SQL_CVT_DOUBLE                      =  0x00000080;
	public final static int SQL_CVT_VARCHAR                     =   0x00000100;
	public final static int SQL_CVT_LONGVARCHAR                 =  0x00000200;
	public final static int SQL_CVT_BINARY                      =   0x00000400;
	public final static int SQL_CVT_VARBINARY                   =  0x00000800;
	public final static int SQL_CVT_BIT                         =   0x00001000;
	public final static int SQL_CVT_TINYINT                     =  0x00002000;
	public final static int SQL_CVT_BIGINT                      =  0x00004000;
	public final static int SQL_CVT_DATE                        =   0x00008000;
	public final static int SQL_CVT_TIME                        =  0x00010000;
	public final static int SQL_CVT_TIMESTAMP                   =  0x00020000;
	public final static int SQL_CVT_LONGVARBINARY               =  0x00040000;
	/**
	 * The leading + is unary plus and has no effect, so these are plain 0x80000 and 0x100000.
	 */
	public final static int SQL_CVT_INTERVAL_YEAR_MONTH         =  +0x00080000;
	public final static int SQL_CVT_INTERVAL_DAY_TIME           = +0x00100000;
	public final static int SQL_CVT_WCHAR                       =0x00200000;
	public final static int SQL_CVT_WLONGVARCHAR                =  0x00400000;
	public final static int SQL_CVT_WVARCHAR                    = 0x00800000;

	/* SQL_CONVERT_FUNCTIONS functions */
	public final static int SQL_FN_CVT_CONVERT                  =0x00000001;
	public final static int SQL_FN_CVT_CAST                     =0x00000002;

	/* SQL_STRING_FUNCTIONS functions */
	public final static int SQL_FN_STR_CONCAT                  =0x00000001;
	public final static int SQL_FN_STR_INSERT                   =0x00000002;
	public final static int SQL_FN_STR_LEFT                     =0x00000004;
	public final static int SQL_FN_STR_LTRIM                    =0x00000008;
	public final static int SQL_FN_STR_LENGTH                  =0x00000010;
	public final static int SQL_FN_STR_LOCATE                   =0x00000020;
	public final static int SQL_FN_STR_LCASE                    = 0x00000040;
	public final static int SQL_FN_STR_REPEAT                   =0x00000080;
	public final static int SQL_FN_STR_REPLACE                  = 0x00000100;
	public final static int SQL_FN_STR_RIGHT                    =0x00000200;
	public final static int SQL_FN_STR_RTRIM                   = 0x00000400;
	public final static int SQL_FN_STR_SUBSTRING               =0x00000800;
	public final static int SQL_FN_STR_UCASE                   = 0x00001000;
	public final static int SQL_FN_STR_ASCII                   =0x00002000;
	public final static int SQL_FN_STR_CHAR                    =0x00004000;
	public final static int SQL_FN_STR_DIFFERENCE               =0x00008000;
	public final static int SQL_FN_STR_LOCATE_2                 =0x00010000;
	public final static int SQL_FN_STR_SOUNDEX                  =0x00020000;
	public final static int SQL_FN_STR_SPACE                    =0x00040000;
	public final static int SQL_FN_STR_BIT_LENGTH               =0x00080000;
	public final static int SQL_FN_STR_CHAR_LENGTH              =0x00100000;
	public final static int SQL_FN_STR_CHARACTER_LENGTH         =0x00200000;
	public final static int SQL_FN_STR_OCTET_LENGTH             =0x00400000;
	public final static int SQL_FN_STR_POSITION                 =0x00800000;

	/* SQL_SQL92_STRING_FUNCTIONS */
	public final static int SQL_SSF_CONVERT                     =0x00000001;
	public final static int SQL_SSF_LOWER                       =0x00000002;
	public final static int SQL_SSF_UPPER                       =0x00000004;
	public final static int SQL_SSF_SUBSTRING                   =0x00000008;
	public final static int SQL_SSF_TRANSLATE                   =0x00000010;
	public final static int SQL_SSF_TRIM_BOTH                   =0x00000020;
	public final static int SQL_SSF_TRIM_LEADING                =0x00000040;
	public final static int SQL_SSF_TRIM_TRAILING               =0x00000080;

	/* SQL_NUMERIC_FUNCTIONS functions */
	public final static int SQL_FN_NUM_ABS                      =0x00000001;
	public final static int SQL_FN_NUM_ACOS                     =0x00000002;
	public final static int SQL_FN_NUM_ASIN                     =0x00000004;
	public final static int SQL_FN_NUM_ATAN                     =0x00000008;
	public final static int SQL_FN_NUM_ATAN2                    =0x00000010;
	public final static int SQL_FN_NUM_CEILING                  =0x00000020;
	public final static int SQL_FN_NUM_COS                      =0x00000040;
	public final static int SQL_FN_NUM_COT                      =0x00000080;
	public final static int SQL_FN_NUM_EXP                      =0x00000100;
	public final static int SQL_FN_NUM_FLOOR                    =0x00000200;
	public final static int SQL_FN_NUM_LOG                      =0x00000400;
	public final static int SQL_FN_NUM_MOD                      =0x00000800;
	public final static int SQL_FN_NUM_SIGN                     =0x00001000;
	public final static int SQL_FN_NUM_SIN                      =0x00002000;
	public final static int SQL_FN_NUM_SQRT                     =0x00004000;
	public final static int SQL_FN_NUM_TAN                      =0x00008000;
	public final static int SQL_FN_NUM_PI                       =0x00010000;
	public final static int SQL_FN_NUM_RAND                     =0x00020000;
	public final static int SQL_FN_NUM_DEGREES                  =0x00040000;
	public final static int SQL_FN_NUM_LOG10                    =0x00080000;
	public final static int SQL_FN_NUM_POWER                    =0x00100000;
	public final static int SQL_FN_NUM_RADIANS                  =0x00200000;
	public final static int SQL_FN_NUM_ROUND                    =0x00400000;
	public final static int SQL_FN_NUM_TRUNCATE                =0x00800000;
    /* SQL_SQL92_NUMERIC_VALUE_FUNCTIONS */
	public final static int SQL_SNVF_BIT_LENGTH                 = 0x00000001;
	public final static int SQL_SNVF_CHAR_LENGTH                = 0x00000002;
	public final static int SQL_SNVF_CHARACTER_LENGTH           = 0x00000004;
	public final static int SQL_SNVF_EXTRACT                    =0x00000008;
	public final static int SQL_SNVF_OCTET_LENGTH               =0x00000010;
	public final static int SQL_SNVF_POSITION                   =0x00000020;

	/* SQL_TIMEDATE_FUNCTIONS functions */
	public final static int SQL_FN_TD_NOW                       =0x00000001;
	public final static int SQL_FN_TD_CURDATE                   =0x00000002;
	public final static int SQL_FN_TD_DAYOFMONTH                = 0x00000004;
	public final static int SQL_FN_TD_DAYOFWEEK                 =0x00000008;
	public final static int SQL_FN_TD_DAYOFYEAR                 =0x00000010;
	public final static int SQL_FN_TD_MONTH                     =0x00000020;
	public final static int SQL_FN_TD_QUARTER                   =0x00000040;
	public final static int SQL_FN_TD_WEEK                      =0x00000080;
	public final static int SQL_FN_TD_YEAR                      =0x00000100;
	public final static int SQL_FN_TD_CURTIME                   =0x00000200;
	public final static int SQL_FN_TD_HOUR                      =0x00000400;
	public final static int SQL_FN_TD_MINUTE                    =0x00000800;
	public final static int SQL_FN_TD_SECOND                    =0x00001000;
	public final static int SQL_FN_TD_TIMESTAMPADD              =0x00002000;
	public final static int SQL_FN_TD_TIMESTAMPDIFF             =0x00004000;
	public final static int SQL_FN_TD_DAYNAME                   =0x00008000;
	public final static int SQL_FN_TD_MONTHNAME                 =0x00010000;
	public final static int SQL_FN_TD_CURRENT_DATE              =0x00020000;
	public final static int SQL_FN_TD_CURRENT_TIME              =0x00040000;
	public final static int SQL_FN_TD_CURRENT_TIMESTAMP         =0x00080000;
	public final static int SQL_FN_TD_EXTRACT                   =0x00100000;

	/* SQL_SQL92_DATETIME_FUNCTIONS */
	public final static int SQL_SDF_CURRENT_DATE                =0x00000001;
	public final static int SQL_SDF_CURRENT_TIME                =0x00000002;
	public final static int SQL_SDF_CURRENT_TIMESTAMP           =0x00000004;

	/* SQL_SYSTEM_FUNCTIONS functions */
	public final static int SQL_FN_SYS_USERNAME                 =0x00000001;
	public final static int SQL_FN_SYS_DBNAME                   =0x00000002;
	public final static int SQL_FN_SYS_IFNULL                   =0x00000004;

	/* SQL_TIMEDATE_ADD_INTERVALS and SQL_TIMEDATE_DIFF_INTERVALS functions */
	public final static int SQL_FN_TSI_FRAC_SECOND              =0x00000001;
	public final static int SQL_FN_TSI_SECOND                   = 0x00000002;
	public final static int SQL_FN_TSI_MINUTE                   =0x00000004;
	public final static int SQL_FN_TSI_HOUR                     =0x00000008;
	public final static int SQL_FN_TSI_DAY                      =0x00000010;
	public final static int SQL_FN_TSI_WEEK                     =0x00000020;
	public final static int SQL_FN_TSI_MONTH                    = 0x00000040;
	public final static int SQL_FN_TSI_QUARTER                  = 0x00000080;
	public final static int SQL_FN_TSI_YEAR                     =0x00000100;

	/* cursor attributes 1 bitmasks */
	public final static int SQL_CA1_NEXT                        =0x00000001;
	public final static int SQL_CA1_ABSOLUTE                    =0x00000002;
	public final static int SQL_CA1_RELATIVE                    =0x00000004;
	public final static int SQL_CA1_BOOKMARK                    =0x00000008;
	public final static int SQL_CA1_LOCK_NO_CHANGE              =0x00000040;
	public final static int SQL_CA1_LOCK_EXCLUSIVE              =0x00000080;
	public final static int SQL_CA1_LOCK_UNLOCK                 =0x00000100;
	public final static int SQL_CA1_POS_POSITION                =0x00000200;
	public final static int SQL_CA1_POS_UPDATE                  =0x00000400;
	public final static int SQL_CA1_POS_DELETE                  =0x00000800;
	public final static int SQL_CA1_POS_REFRESH                 =0x00001000;
	public final static int SQL_CA1_POSITIONED_UPDATE           =0x00002000;
	public final static int SQL_CA1_POSITIONED_DELETE           =0x00004000;
	public final static int SQL_CA1_SELECT_FOR_UPDATE           =0x00008000;
	public final static int SQL_CA1_BULK_ADD                    =0x00010000;
	public final static int SQL_CA1_BULK_UPDATE_BY_BOOKMARK     =0x00020000;
	public final static int SQL_CA1_BULK_DELETE_BY_BOOKMARK     =0x00040000;
	public final static int SQL_CA1_BULK_FETCH_BY_BOOKMARK      =0x00080000;

	/* cursor attributes 2 bitmasks */
	public final static int SQL_CA2_READ_ONLY_CONCURRENCY       =0x00000001;
	public final static int SQL_CA2_LOCK_CONCURRENCY            =0x00000002;
	public final static int SQL_CA2_OPT_ROWVER_CONCURRENCY      =0x00000004;
	public final static int SQL_CA2_OPT_VALUES_CONCURRENCY      =0x00000008;
	public final static int SQL_CA2_SENSITIVITY_ADDITIONS       =0x00000010;
	public final static int SQL_CA2_SENSITIVITY_DELETIONS       =0x00000020;
	public final static int SQL_CA2_SENSITIVITY_UPDATES         =0x00000040;
	public final static int SQL_CA2_MAX_ROWS_SELECT             =0x00000080;
	public final static int SQL_CA2_MAX_ROWS_INSERT             =0x00000100;
	public final static int SQL_CA2_MAX_ROWS_DELETE             =0x00000200;
	public final static int SQL_CA2_MAX_ROWS_UPDATE             =0x00000400;
	public final static int SQL_CA2_MAX_ROWS_CATALOG            =0x00000800;
	/**
	 * Combines the five max-rows bits: 0x80|0x100|0x200|0x400|0x800 = 0xF80. A mask covers every
	 * statement kind when (mask & 0xF80) == 0xF80.
	 */
	public final static int SQL_CA2_MAX_ROWS_AFFECTS_ALL        =(SQL_CA2_MAX_ROWS_SELECT | SQL_CA2_MAX_ROWS_INSERT | SQL_CA2_MAX_ROWS_DELETE | SQL_CA2_MAX_ROWS_UPDATE | SQL_CA2_MAX_ROWS_CATALOG);
	public final static int SQL_CA2_CRC_EXACT                   =0x00001000;
	public final static int SQL_CA2_CRC_APPROXIMATE             =0x00002000;
	public final static int SQL_CA2_SIMULATE_NON_UNIQUE         =0x00004000;
	public final static int SQL_CA2_SIMULATE_TRY_UNIQUE         =0x00008000;
	public final static int SQL_CA2_SIMULATE_UNIQUE             =0x00010000;

	/* SQL_ODBC_API_CONFORMANCE values */
	public final static int SQL_OAC_NONE                        =0x0000;
	public final static int SQL_OAC_LEVEL1                      =0x0001;
	public final static int SQL_OAC_LEVEL2                      =0x0002;

	/* SQL_ODBC_SAG_CLI_CONFORMANCE values */
	public final static int SQL_OSCC_NOT_COMPLIANT              =0x0000;
	public final static int SQL_OSCC_COMPLIANT                  =0x0001;

	/* SQL_ODBC_SQL_CONFORMANCE values */
	public final static int SQL_OSC_MINIMUM                     =0x0000;
	public final static int SQL_OSC_CORE                        =0x0001;
	public final static int SQL_OSC_EXTENDED                    =0x0002;

	/* SQL_CONCAT_NULL_BEHAVIOR values */
	public final static int SQL_CB_NULL                         =0x0000;
	public final static int SQL_CB_NON_NULL                     =0x0001;

	/* SQL_SCROLL_OPTIONS masks */
	public final static int SQL_SO_FORWARD_ONLY                 =0x00000001;
	public final static int SQL_SO_KEYSET_DRIVEN                =0x00000002;
	public final static int SQL_SO_DYNAMIC                      =0x00000004;
	public final static int SQL_SO_MIXED                        =0x00000008;
	public final static int SQL_SO_STATIC                       =0x00000010;

	/**
	 * Transaction bit 0x10. It has the same value as SQL_SO_STATIC, but the two belong to
	 * different info types.
	 */
	public final static int SQL_TXN_VERSIONING                  =0x00000010;

	/* SQL_CORRELATION_NAME values */
	public final static int SQL_CN_NONE                         =0x0000;
	public final static int SQL_CN_DIFFERENT                    =0x0001;
	public final static int SQL_CN_ANY                          =0x0002;

	/* SQL_NON_NULLABLE_COLUMNS values */
	public final static int SQL_NNC_NULL                        =0x0000;
	public final static int SQL_NNC_NON_NULL                    =0x0001;

	/* SQL_NULL_COLLATION values */
	public final static int SQL_NC_START                        =0x0002;
	public final static int SQL_NC_END                          =0x0004;

	/* SQL_FILE_USAGE values */
	public final static int SQL_FILE_NOT_SUPPORTED              =0x0000;
	public final static int SQL_FILE_TABLE                      =0x0001;
	public final static int SQL_FILE_QUALIFIER                  =0x0002;
	public final static int SQL_FILE_CATALOG                    =SQL_FILE_QUALIFIER;

	/* SQL_GETDATA_EXTENSIONS values */
	public final static int SQL_GD_BLOCK                        =0x00000004;
	public final static int SQL_GD_BOUND                        =0x00000008;

	/* SQL_POSITIONED_STATEMENTS masks */
	public final static int SQL_PS_POSITIONED_DELETE            =0x00000001;
	public final static int SQL_PS_POSITIONED_UPDATE            =0x00000002;
	public final static int SQL_PS_SELECT_FOR_UPDATE            =0x00000004;

	/* SQL_GROUP_BY values */
	public final static int SQL_GB_NOT_SUPPORTED                =0x0000;
	public final static int SQL_GB_GROUP_BY_EQUALS_SELECT       =0x0001;
	public final static int SQL_GB_GROUP_BY_CONTAINS_SELECT     =0x0002;
	public final static int SQL_GB_NO_RELATION                  =0x0003;
	public final static int SQL_GB_COLLATE                      =0x0004;

	/* SQL_OWNER_USAGE masks */
	public final static int SQL_OU_DML_STATEMENTS               =0x00000001;
	public final static int SQL_OU_PROCEDURE_INVOCATION         =0x00000002;
	public final static int SQL_OU_TABLE_DEFINITION             =0x00000004;
	public final static int SQL_OU_INDEX_DEFINITION             =0x00000008;
	public final static int SQL_OU_PRIVILEGE_DEFINITION         =0x00000010;

	/* SQL_SCHEMA_USAGE masks */
	public final static int SQL_SU_DML_STATEMENTS               =SQL_OU_DML_STATEMENTS;
	public final static int SQL_SU_PROCEDURE_INVOCATION         =SQL_OU_PROCEDURE_INVOCATION;
	public final static int SQL_SU_TABLE_DEFINITION             =SQL_OU_TABLE_DEFINITION;
	public final static int SQL_SU_INDEX_DEFINITION             =SQL_OU_INDEX_DEFINITION;
	public final static int SQL_SU_PRIVILEGE_DEFINITION         =SQL_OU_PRIVILEGE_DEFINITION;

	/* SQL_QUALIFIER_USAGE masks */
	public final static int SQL_QU_DML_STATEMENTS               =0x00000001;
	public final static int SQL_QU_PROCEDURE_INVOCATION         =0x00000002;
	public final static int SQL_QU_TABLE_DEFINITION             =0x00000004;
	public final static int SQL_QU_INDEX_DEFINITION             =0x00000008;
	public final static int SQL_QU_PRIVILEGE_DEFINITION         =0x00000010;

	/* SQL_CATALOG_USAGE masks */
	public final static int SQL_CU_DML_STATEMENTS               =SQL_QU_DML_STATEMENTS;
	public final static int SQL_CU_PROCEDURE_INVOCATION         =SQL_QU_PROCEDURE_INVOCATION;
	public final static int SQL_CU_TABLE_DEFINITION             =SQL_QU_TABLE_DEFINITION;
	public final static int SQL_CU_INDEX_DEFINITION             =SQL_QU_INDEX_DEFINITION;
	public final static int SQL_CU_PRIVILEGE_DEFINITION         =SQL_QU_PRIVILEGE_DEFINITION;

	/* SQL_SUBQUERIES masks */
	public final static int SQL_SQ_COMPARISON                   =0x00000001;
	public final static int SQL_SQ_EXISTS                       =0x00000002;
	public final static int SQL_SQ_IN                           =0x00000004;
	public final static int SQL_SQ_QUANTIFIED                   =0x00000008;
	public final static int SQL_SQ_CORRELATED_SUBQUERIES        =0x00000010;

	/* SQL_UNION masks */
	public final static int SQL_U_UNION                         =0x00000001;
	public final static int SQL_U_UNION_ALL                     =0x00000002;

	/* SQL_BOOKMARK_PERSISTENCE values */
	public final static int SQL_BP_CLOSE                        =0x00000001;
	public final static int SQL_BP_DELETE                       =0x00000002;
	public final static int SQL_BP_DROP                         =0x00000004;
	public final static int SQL_BP_TRANSACTION                  =0x00000008;
	public final static int SQL_BP_UPDATE                       =0x00000010;
	public final static int SQL_BP_OTHER_HSTMT                  =0x00000020;
	public final static int SQL_BP_SCROLL                       =0x00000040;

	/* SQL_STATIC_SENSITIVITY values */
	public final static int SQL_SS_ADDITIONS                    =0x00000001;
	public final static int SQL_SS_DELETIONS                    =0x00000002;
	public final static int SQL_SS_UPDATES                      =0x00000004;

	/* SQL_CREATE_VIEW masks */
	public final static int SQL_CV_CREATE_VIEW                  =0x00000001;
	public final static int SQL_CV_CHECK_OPTION                 =0x00000002;
	public final static int SQL_CV_CASCADED                     =0x00000004;
	public final static int SQL_CV_LOCAL                        =0x00000008;

	/* SQL_LOCK_TYPES masks */
	public final static int SQL_LCK_NO_CHANGE                   =0x00000001;
	public final static int SQL_LCK_EXCLUSIVE                   =0x00000002;
	public final static int SQL_LCK_UNLOCK                      =0x00000004;

	/* SQL_POS_OPERATIONS masks */
	public final static int SQL_POS_POSITION                    =0x00000001;
	public final static int SQL_POS_REFRESH                     =0x00000002;
	public final static int SQL_POS_UPDATE                      =0x00000004;
	public final static int SQL_POS_DELETE                      =0x00000008;
	public final static int SQL_POS_ADD                         =0x00000010;

	/* SQL_QUALIFIER_LOCATION values */
	public final static int SQL_QL_START                        =0x0001;
	public final static int SQL_QL_END                          =0x0002;

	/* SQL_ODBC_INTERFACE_CONFORMANCE */
	public final static int SQL_OIC_CORE                        =1;
	public final static int SQL_OIC_LEVEL1                      =2;
	public final static int SQL_OIC_LEVEL2                      =3;

	/* SQL_SQL92_FOREIGN_KEY_DELETE_RULE bitmasks */
	public final static int SQL_SFKD_CASCADE                    =0x00000001;
	public final static int SQL_SFKD_NO_ACTION                  =0x00000002;
	public final static int SQL_SFKD_SET_DEFAULT                =0x00000004;
	public final static int SQL_SFKD_SET_NULL                   =0x00000008;

	/* SQL_SQL92_FOREIGN_KEY_UPDATE_RULE bitmasks */
	public final static int SQL_SFKU_CASCADE                    =0x00000001;
	public final static int SQL_SFKU_NO_ACTION                  =0x00000002;
	public final static int SQL_SFKU_SET_DEFAULT                =0x00000004;
	public final static int SQL_SFKU_SET_NULL                   =0x00000008;

	/* SQL_SQL92_GRANT bitmasks */
	public final static int SQL_SG_USAGE_ON_DOMAIN              =0x00000001;
	public final static int SQL_SG_USAGE_ON_CHARACTER_SET       =0x00000002;
	public final static int SQL_SG_USAGE_ON_COLLATION           =0x00000004;
	public final static int SQL_SG_USAGE_ON_TRANSLATION         =0x00000008;
	public final static int SQL_SG_WITH_GRANT_OPTION            =0x00000010;
	public final static int SQL_SG_DELETE_TABLE                 =0x00000020;
	public final static int SQL_SG_INSERT_TABLE                 =0x00000040;
	public final static int SQL_SG_INSERT_COLUMN                =0x00000080;
	public final static int SQL_SG_REFERENCES_TABLE             =0x00000100;
	public final static int SQL_SG_REFERENCES_COLUMN            =0x00000200;
	public final static int SQL_SG_SELECT_TABLE                 =0x00000400;
	public final static int SQL_SG_UPDATE_TABLE                 =0x00000800;
	public final static int SQL_SG_UPDATE_COLUMN                =0x00001000;

	/* SQL_SQL92_PREDICATES bitmasks */
	public final static int SQL_SP_EXISTS                       =0x00000001;
	public final static int SQL_SP_ISNOTNULL                    = 0x00000002;
	public final static int SQL_SP_ISNULL                       =0x00000004;
	public final static int SQL_SP_MATCH_FULL                   =0x00000008;
	public final static int SQL_SP_MATCH_PARTIAL                =0x00000010;
	public final static int SQL_SP_MATCH_UNIQUE_FULL            =0x00000020;
	public final static int SQL_SP_MATCH_UNIQUE_PARTIAL         =0x00000040;
	public final static int SQL_SP_OVERLAPS                     =0x00000080;
	public final static int SQL_SP_UNIQUE                       =0x00000100;
	public final static int SQL_SP_LIKE                         =0x00000200;
	public final static int SQL_SP_IN                           = 0x00000400;
	public final static int SQL_SP_BETWEEN                      =0x00000800;
	public final static int SQL_SP_COMPARISON                   =0x00001000;
	public final static int SQL_SP_QUANTIFIED_COMPARISON        =0x00002000;


	/* SQL_SQL92_RELATIONAL_JOIN_OPERATORS bitmasks */
	public final static int SQL_SRJO_CORRESPONDING_CLAUSE       =0x00000001;
	public final static int SQL_SRJO_CROSS_JOIN                 =0x00000002;
	public final static int SQL_SRJO_EXCEPT_JOIN                =0x00000004;
	public final static int SQL_SRJO_FULL_OUTER_JOIN            =0x00000008;
	public final static int SQL_SRJO_INNER_JOIN                 =0x00000010;
	public final static int SQL_SRJO_INTERSECT_JOIN             =0x00000020;
	public final static int SQL_SRJO_LEFT_OUTER_JOIN            =0x00000040;
	public final static int SQL_SRJO_NATURAL_JOIN               =0x00000080;
	public final static int SQL_SRJO_RIGHT_OUTER_JOIN           =0x00000100;
	public final static int SQL_SRJO_UNION_JOIN                 =0x00000200;

	/* SQL_SQL92_REVOKE bitmasks */
	public final static int SQL_SR_USAGE_ON_DOMAIN              =0x00000001;
	public final static int SQL_SR_USAGE_ON_CHARACTER_SET       =0x00000002;
	public final static int SQL_SR_USAGE_ON_COLLATION           =0x00000004;
	public final static int SQL_SR_USAGE_ON_TRANSLATION         =0x00000008;
	public final static int SQL_SR_GRANT_OPTION_FOR             =0x00000010;
	public final static int SQL_SR_CASCADE                      =0x00000020;
	public final static int SQL_SR_RESTRICT                     =0x00000040;
	public final static int SQL_SR_DELETE_TABLE                 =0x00000080;
	public final static int SQL_SR_INSERT_TABLE                 =0x00000100;
	public final static int SQL_SR_INSERT_COLUMN                =0x00000200;
	public final static int SQL_SR_REFERENCES_TABLE             =0x00000400;
	public final static int SQL_SR_REFERENCES_COLUMN            =0x00000800;
	public final static int SQL_SR_SELECT_TABLE                 =0x00001000;
	public final static int SQL_SR_UPDATE_TABLE                 =0x00002000;
	public final static int SQL_SR_UPDATE_COLUMN                =0x00004000;

	/* SQL_SQL92_ROW_VALUE_CONSTRUCTOR bitmasks */
	public final static int SQL_SRVC_VALUE_EXPRESSION           =0x00000001;
	public final static int SQL_SRVC_NULL                       =0x00000002;
	public final static int SQL_SRVC_DEFAULT                    =0x00000004;
	public final static int SQL_SRVC_ROW_SUBQUERY               =0x00000008;

	/* SQL_SQL92_VALUE_EXPRESSIONS bitmasks */
	public final static int SQL_SVE_CASE                        =0x00000001;
	public final static int SQL_SVE_CAST                        =0x00000002;
	public final static int SQL_SVE_COALESCE                    =0x00000004;
	public final static int SQL_SVE_NULLIF                      =0x00000008;

	/* SQL_STANDARD_CLI_CONFORMANCE bitmasks */
	public final static int SQL_SCC_XOPEN_CLI_VERSION1          =0x00000001;
	public final static int SQL_SCC_ISO92_CLI                   =0x00000002;

	/* SQL_UNION bitmasks */
	public final static int SQL_US_UNION                        =0x00000001;
	public final static int SQL_US_UNION_ALL                    =0x00000002;

	/* SQL_CREATE_SCHEMA */
	public final static int SQL_CS_CREATE_SCHEMA               = 0x00000001;
	public final static int SQL_CS_AUTHORIZATION               = 0x00000002;
	public final static int SQL_CS_DEFAULT_CHARACTER_SET       = 0x00000004;

	/* SQL_CREATE_TRANSLATION */
	public final static int SQL_CTR_CREATE_TRANSLATION         = 0x00000001;

	/* SQL_CREATE_ASSERTION */
	public final static int SQL_CA_CREATE_ASSERTION            = 0x00000001;
	public final static int SQL_CA_CONSTRAINT_INITIALLY_DEFERRED =   0x00000010;
	public final static int SQL_CA_CONSTRAINT_INITIALLY_IMMEDIATE = 0x00000020;
	public final static int SQL_CA_CONSTRAINT_DEFERRABLE       = 0x00000040;
	public final static int SQL_CA_CONSTRAINT_NON_DEFERRABLE   = 0x00000080;

	/* SQL_CREATE_CHARACTER_SET */
	public final static int SQL_CCS_CREATE_CHARACTER_SET       = 0x00000001;
	public final static int SQL_CCS_COLLATE_CLAUSE             = 0x00000002;
	public final static int SQL_CCS_LIMITED_COLLATION          = 0x00000004;

	/* SQL_CREATE_COLLATION */
	public final static int SQL_CCOL_CREATE_COLLATION             = 0x00000001;

	/* SQL_CREATE_DOMAIN */
	public final static int SQL_CDO_CREATE_DOMAIN              = 0x00000001;
	public final static int SQL_CDO_DEFAULT                    = 0x00000002;
	public final static int SQL_CDO_CONSTRAINT                 = 0x00000004;
	public final static int SQL_CDO_COLLATION                  = 0x00000008;
	public final static int SQL_CDO_CONSTRAINT_NAME_DEFINITION = 0x00000010;
	public final static int SQL_CDO_CONSTRAINT_INITIALLY_DEFERRED =   0x00000020;
	public final static int SQL_CDO_CONSTRAINT_INITIALLY_IMMEDIATE = 0x00000040;
	public final static int SQL_CDO_CONSTRAINT_DEFERRABLE      = 0x00000080;
	public final static int SQL_CDO_CONSTRAINT_NON_DEFERRABLE  = 0x00000100;

	/* SQL_CREATE_TABLE */
	public final static int SQL_CT_CREATE_TABLE                = 0x00000001;
	public final static int SQL_CT_COMMIT_PRESERVE             = 0x00000002;
	public final static int SQL_CT_COMMIT_DELETE               = 0x00000004;
	public final static int SQL_CT_GLOBAL_TEMPORARY            = 0x00000008;
	public final static int SQL_CT_LOCAL_TEMPORARY             = 0x00000010;
	public final static int SQL_CT_CONSTRAINT_INITIALLY_DEFERRED =   0x00000020;
	public final static int SQL_CT_CONSTRAINT_INITIALLY_IMMEDIATE = 0x00000040;
	public final static int SQL_CT_CONSTRAINT_DEFERRABLE       = 0x00000080;
	public final static int SQL_CT_CONSTRAINT_NON_DEFERRABLE   = 0x00000100;
	public final static int SQL_CT_COLUMN_CONSTRAINT           = 0x00000200;
	public final static int SQL_CT_COLUMN_DEFAULT              = 0x00000400;
	public final static int SQL_CT_COLUMN_COLLATION            = 0x00000800;
	public final static int SQL_CT_TABLE_CONSTRAINT            = 0x00001000;
	public final static int SQL_CT_CONSTRAINT_NAME_DEFINITION  = 0x00002000;

	/* SQL_DDL_INDEX */
	public final static int SQL_DI_CREATE_INDEX                = 0x00000001;
	public final static int SQL_DI_DROP_INDEX                  = 0x00000002;

	/* SQL_DROP_COLLATION */
	public final static int SQL_DC_DROP_COLLATION              = 0x00000001;

	/* SQL_DROP_DOMAIN */
	public final static int SQL_DD_DROP_DOMAIN                 = 0x00000001;
	public final static int SQL_DD_RESTRICT                    = 0x00000002;
	public final static int SQL_DD_CASCADE                     = 0x00000004;

	/* SQL_DROP_SCHEMA */
	public final static int SQL_DS_DROP_SCHEMA                 = 0x00000001;
	public final static int SQL_DS_RESTRICT                    = 0x00000002;
	public final static int SQL_DS_CASCADE                     = 0x00000004;

	/* SQL_DROP_CHARACTER_SET */
	public final static int SQL_DCS_DROP_CHARACTER_SET         = 0x00000001;

	/* SQL_DROP_ASSERTION */
	public final static int SQL_DA_DROP_ASSERTION              = 0x00000001;

	/* SQL_DROP_TABLE */
	public final static int SQL_DT_DROP_TABLE                  = 0x00000001;
	public final static int SQL_DT_RESTRICT                    = 0x00000002;
	public final static int SQL_DT_CASCADE                     = 0x00000004;

	/* SQL_DROP_TRANSLATION */
	public final static int SQL_DTR_DROP_TRANSLATION           = 0x00000001;

	/* SQL_DROP_VIEW */
	public final static int SQL_DV_DROP_VIEW                   = 0x00000001;
	public final static int SQL_DV_RESTRICT                    = 0x00000002;
	public final static int SQL_DV_CASCADE                     = 0x00000004;

	/* SQL_IS_  */
	public final static int SQL_IS_INSERT_LITERALS             = 0x00000001;
	public final static int SQL_IS_INSERT_SEARCHED             = 0x00000002;
	public final static int SQL_IS_SELECT_INTO                 = 0x00000004;

	/* SQL_DESC_ARRAY_SIZE */
	public final static int SQL_DESC_ARRAY_SIZE                = 20;

	/* SQL_DESC_ARRAY_STATUS_PTR */
	public final static int SQL_DESC_ARRAY_STATUS_PTR          = 21;

	/* SQL_DESC_AUTO_UNIQUE_VALUE => SQL_COLUMN_AUTO_INCREMENT */
	public final static int SQL_DESC_AUTO_UNIQUE_VALUE         = 11;

	/* SQL_DESC_BASE_COLUMN_NAME */
	public final static int SQL_DESC_BASE_COLUMN_NAME          = 22;

	/* SQL_DESC_BASE_TABLE_NAME  */
	public final static int SQL_DESC_BASE_TABLE_NAME           = 23;

	/* SQL_DESC_BIND_OFFSET_PTR  */
	public final static int SQL_DESC_BIND_OFFSET_PTR           = 24;

	/* SQL_DESC_BIND_TYPE        */
	public final static int SQL_DESC_BIND_TYPE                 = 25;

	/* SQL_DESC_CASE_SENSITIVE => SQL_COLUMN_CASE_SENSITIVE  */
	public final static int SQL_DESC_CASE_SENSITIVE            = 12;

	/* SQL_DESC_CATALOG_NAME => SQL_COLUMN_QUALIFIER_NAME    */
	public final static int SQL_DESC_CATALOG_NAME              = 17;

	/* SQL_DESC_CONCISE_TYPE => SQL_COLUMN_TYPE              */
	public final static int SQL_DESC_CONCISE_TYPE              = 2;

	/* SQL_DESC_DATETIME_INTERVAL_PRECISION */
	public final static int SQL_DESC_DATETIME_INTERVAL_PRECISION    = 26;

	/* SQL_DESC_DISPLAY_SIZE => SQL_COLUMN_DISPLAY_SIZE      */
	public final static int SQL_DESC_DISPLAY_SIZE              = 6;

	/* SQL_DESC_FIXED_PREC_SCALE => SQL_COLUMN_MONEY         */
	public final static int SQL_DESC_FIXED_PREC_SCALE          = 9;

	/* SQL_DESC_LABEL => SQL_COLUMN_LABEL                    */
	public final static int SQL_DESC_LABEL                     = 18;

	/* SQL_DESC_LITERAL_PREFIX   */
	public final static int SQL_DESC_LITERAL_PREFIX            = 27;

	/* SQL_DESC_LITERAL_SUFFIX   */
	public final static int SQL_DESC_LITERAL_SUFFIX            = 28;

	/* SQL_DESC_LOCAL_TYPE_NAME  */
	public final static int SQL_DESC_LOCAL_TYPE_NAME           = 29;

	/* SQL_DESC_MAXIMUM_SCALE    */
	public final static int SQL_DESC_MAXIMUM_SCALE             = 30;

	/* SQL_DESC_MINIMUM_SCALE    */
	public final static int SQL_DESC_MINIMUM_SCALE             = 31;

	/* SQL_DESC_NUM_PREC_RADIX   */
	public final static int SQL_DESC_NUM_PREC_RADIX            = 32;

	/* SQL_DESC_PARAMETER_TYPE   */
	public final static int SQL_DESC_PARAMETER_TYPE            = 33;

	/* SQL_DESC_ROWS_PROCESSED_PTR */
	public final static int SQL_DESC_ROWS_PROCESSED_PTR        = 34;

	/* SQL_DESC_SCHEMA_NAME => SQL_COLUMN_OWNER_NAME         */
	public final static int SQL_DESC_SCHEMA_NAME               = 16;

	/* SQL_DESC_SEARCHABLE => SQL_COLUMN_SEARCHABLE          */
	public final static int SQL_DESC_SEARCHABLE                = 13;

	/* SQL_DESC_TYPE_NAME => SQL_COLUMN_TYPE_NAME            */
	public final static int SQL_DESC_TYPE_NAME                 = 14;

	/* SQL_DESC_TABLE_NAME => SQL_COLUMN_TABLE_NAME          */
	public final static int SQL_DESC_TABLE_NAME                = 15;

	/* SQL_DESC_UNSIGNED => SQL_COLUMN_UNSIGNED              */
	public final static int SQL_DESC_UNSIGNED                  = 8;

	/* SQL_DESC_UPDATABLE => SQL_COLUMN_UPDATABLE            */
	public final static int SQL_DESC_UPDATABLE                 = 10;

	/* SQLColAttribute/SQLColAttributes defines
	 */
	public final static int SQL_COLUMN_COUNT                   =0;
	/**
	 * Older column attribute codes 0 to 18. Several SQL_DESC_ codes above share these numbers, for
	 * example SQL_DESC_TYPE_NAME and SQL_COLUMN_TYPE_NAME are both 14.
	 */
	public final static int SQL_COLUMN_NAME                    =1;
	public final static int SQL_COLUMN_TYPE                    =2;
	public final static int SQL_COLUMN_LENGTH                 =3;
	public final static int SQL_COLUMN_PRECISION              =4;
	public final static int SQL_COLUMN_SCALE                 =5;
	public final static int SQL_COLUMN_DISPLAY_SIZE           =6;
	public final static int SQL_COLUMN_NULLABLE               =7;
	public final static int SQL_COLUMN_UNSIGNED               =8;
	public final static int SQL_COLUMN_MONEY                  =9;
	public final static int SQL_COLUMN_UPDATABLE              =10;
	public final static int SQL_COLUMN_AUTO_INCREMENT         =11;
	public final static int SQL_COLUMN_CASE_SENSITIVE         =12;
	public final static int SQL_COLUMN_SEARCHABLE             =13;
	public final static int SQL_COLUMN_TYPE_NAME              =14;
	public final static int SQL_COLUMN_TABLE_NAME             =15;
	public final static int SQL_COLUMN_OWNER_NAME             =16;
	public final static int SQL_COLUMN_QUALIFIER_NAME         =17;
	public final static int SQL_COLUMN_LABEL                  =18;
	/**
	 * SQL_COLATT_OPT_MAX aliases SQL_COLUMN_LABEL (18). With SQL_COLATT_OPT_MIN (0) this gives the
	 * inclusive range 0..18, so 18 passes and 19 does not.
	 */
	public final static int SQL_COLATT_OPT_MAX                = SQL_COLUMN_LABEL;
	/**
	 * Column attribute codes from 1000 up are set aside for a specific driver.
	 */
	public final static int SQL_COLUMN_DRIVER_START           =1000;

	/* SQLDataSources directions */
	public final static int SQL_FETCH_FIRST_USER = 31;
	public final static int SQL_FETCH_FIRST_SYSTEM = 32;

	/**
	 * Value 0 standing for the whole rowset rather than a row number, since real row numbers start
	 * at 1.
	 */
	public final static int SQL_ENTIRE_ROWSET = 0;

	/* operation values for SQLSetPos and SQLBulkOperations */
	public final static int SQL_POSITION = 0;
	public final static int SQL_REFRESH   = 1;
	public final static int  SQL_UPDATE = 2;
	public final static int SQL_DELETE = 3;
	public final static int SQL_ADD = 4;
	public final static int SQL_SETPOS_MAX_OPTION_VALUE = SQL_ADD;
	public final static int SQL_UPDATE_BY_BOOKMARK = 5;
	public final static int SQL_DELETE_BY_BOOKMARK = 6;
	public final static int SQL_FETCH_BY_BOOKMARK = 7;

	/* lock options */
	public final static int SQL_LOCK_NO_CHANGE = 0;
	public final static int SQL_LOCK_EXCLUSIVE = 1;
	public final static int SQL_LOCK_UNLOCK = 2;
	public final static int SQL_SETPOS_MAX_LOCK_VALUE = SQL_LOCK_UNLOCK;

	/*------------- SQLSpecialColumns----------*/
	public final static int SQL_BEST_ROWID     =1;
	public final static int SQL_ROWVER         =2;
	public final static int SQL_PC_NOT_PSEUDO  =1;

	/*--------SQLSpecialColumns&SQLStatistics-------------*/
	public final static int SQL_QUICK =0;
	public final static int SQL_ENSURE=1;
	public final static int SQL_TABLE_STAT=0;
	/*------   SQL constant values -----------------*/
	public final static String SQL_ALL_CATALOGS = "%";
	public final static String SQL_ALL_SCHEMAS  = "%";
	public final static String SQL_ALL_TABLE_TYPES = "%";
	/**
	 * Driver completion modes 0 to 3, from never prompting (0) to requiring completion (3).
	 */
	public final static int SQL_DRIVER_NOPROMPT=0;
	public final static int SQL_DRIVER_COMPLETE=1;
	public final static int SQL_DRIVER_PROMPT =2;
	public final static int SQL_DRIVER_COMPLETE_REQUIRED=3;
	/**
	 * Fetch orientation 8 for bookmarks, next to SQL_FETCH_PREV (4) and SQL_FETCH_RESUME (7)
	 * further down.
	 */
	public final static int SQL_FETCH_BOOKMARK=8;
	/* row status values */
	public final static int SQL_ROW_SUCCESS =0;
	public final static int SQL_ROW_DELETED =1;
	public final static int SQL_ROW_UPDATED =2;
	public final static int SQL_ROW_NOROW  =3;
	public final static int SQL_ROW_ADDED =4;
	public final static int SQL_ROW_ERROR =5;
	public final static int SQL_ROW_SUCCESS_WITH_INFO =6;
	public final static int SQL_ROW_PROCEED=0;
	public final static int SQL_ROW_IGNORE =1;
	/* parameter status values */
	public final static int SQL_PARAM_SUCCESS  =0;
	public final static int SQL_PARAM_SUCCESS_WITH_INFO  =6;
	public final static int SQL_PARAM_ERROR =5;
	public final static int SQL_PARAM_UNUSED=7;
	public final static int SQL_PARAM_DIAG_UNAVAILABLE=1;
	public final static int SQL_PARAM_PROCEED  =0;
	public final static int SQL_PARAM_IGNORE   = 1;
	/*   Referential ODBC  Action Code*/
	public final static int SQL_CASCADE =0;
	public final static int SQL_RESTRICT=1;
	public final static int SQL_SET_NULL =2;
	public final static int SQL_NO_ACTION =3;
	public final static int SQL_SET_DEFAULT =4;
	public final static int SQL_INITIALLY_DEFERRED =5;
	public final static int SQL_INITIALLY_IMMEDIATE=6;
	/*sub code*/
	public final static int SQL_YEAR =1;
	public final static int SQL_MONTH =2;
	public final static int SQL_DAY =3;
	public final static int SQL_HOUR =4;
	public final static int SQL_MINUTE =5;
	public final static int SQL_SECOND=6;
	public final static int SQL_YEAR_TO_MONTH=7;
	public final static int SQL_DAY_TO_HOUR=8;
	public final static int SQL_DAY_TO_MINUTE=9;
	public final static int SQL_DAY_TO_SECOND=10;
	public final static int SQL_HOUR_TO_MINUTE=11;
	public final static int SQL_HOUR_TO_SECOND=12;
	public final static int SQL_MINUTE_TO_SECOND=13;
//    DATBASE NAME
	public final static int SQL_DATABASE_NAME =16;
   /*-------------- SQLProcedures----------*/
	public final static int SQL_PT_UNKNOWN  =0;
	public final static int SQL_PT_PROCEDURE=1;
	public final static int SQL_PT_FUNCTION =2;
	/**
	 * Fetch orientation 4 for previous. The SQL_FD_ bits that follow are 0x8, 0x40 and 0x80.
	 */
	public final static int SQL_FETCH_PREV=4;
	public final static int SQL_FD_FETCH_PREV=0x00000008;
    public final static int SQL_FD_FETCH_RESUME=0x00000040;
    public final static int SQL_FD_FETCH_BOOKMARK=0x00000080;
    /*-----------SQLGetStmtOption--------------*/
	/*    Concurrency options*/
    public final static int SQL_CONCUR_TIMESTAMP=3;
	public final static int SQL_SCCO_OPT_TIMESTAMP=4;
	/**
	 * Cursor commit behaviour values 0 to 2. The SQL_CR_ names alias them one to one.
	 */
	public final static int SQL_CC_DELETE           =0;
	public final static int SQL_CC_CLOSE  =1;
	public final static int SQL_CC_PRESERVE  =2;
	public final static int SQL_CR_DELETE =SQL_CC_DELETE;
	public final static int SQL_CR_CLOSE =SQL_CC_CLOSE;
	public final static int SQL_CR_PRESERVE =SQL_CC_PRESERVE;
	/**
	 * Fetch orientation 7, the same number as SQL_FETCH_BY_BOOKMARK and SQL_DIAG_CALL.
	 */
	public final static int SQL_FETCH_RESUME =7;
	/**
	 * Scroll values are 0 for forward-only and negative for the others (-1, -2, -3). The
	 * SQL_CURSOR_ values above use 0 to 3 for similar names, so the two sets aren't
	 * interchangeable.
	 */
	public final static int SQL_SCROLL_FORWARD_ONLY=0;
	public final static int SQL_SCROLL_KEYSET_DRIVEN=-1;
    public final static int SQL_SCROLL_DYNAMIC=-2;
    public final static int SQL_SCROLL_STATIC=-3;
   /*---------------  API function variant codes -----------------------------*/
	public final static int SQL_API_SQLFREESTMT_CLOSE=16;
	public final static int SQL_API_SQLFREESTMT_DROP =24;
	public final static int SQL_API_SQLFREESTMT_UNBIND =25;
	public final static int SQL_API_SQLGETSTMTOPTION_OTHER =46;
	public final static int SQL_API_SQLGETSTMTOPTION_ROWNUM =26;
	public final static int SQL_API_SQLGETSTMTOPTION_GETBOOK=27;
	public final static int SQL_API_SQLGETSTMTOPTION_PLAN=30;
	public final static int SQL_API_SQLGETSTMTOPTION_DPLAN =32;
	public final static int SQL_API_SQLSETSTMTOPTION_NORMAL =51;
	public final static int SQL_API_SQLSETSTMTOPTION_SPEC =28;
	public final static int SQL_API_SQLSETSTMTOPTION_DPLAN =31;
	public final static int SQL_API_SQLSETSTMTOPTION_SPOS =34;
	public final static int SQL_API_SQLSETCONNECTOPTION_NOTCONN=50;
	public final static int SQL_API_SQLSETCONNECTOPTION_ISCONN =29;
	public final static int  SQL_API_SQLTRANSACT_CLOSE =23;
	public final static int SQL_API_SQLTRANSACT_PRESERVE =33;
	public final static int SQL_API_SQLCOLATTR_COUNT=35;
	public final static int SQL_API_SQLSETCONNECTOPTION_EITHERCONN =36;
	/**
	 * Diagnostic and attribute variant codes 75 to 87. Each stays distinct from the other variant
	 * codes in this list.
	 */
	public final static int SQL_API_SQLGETDIAG_DCBP =81;
	public final static int SQL_API_SQLGETDIAG_ROWCOUNT=84;
	public final static int SQL_API_SQLSETCONNECTATTR_CATALOG =87;
	public final static int SQL_API_SQLALLOCDESC=75;
}
