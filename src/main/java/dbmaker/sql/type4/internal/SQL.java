/*
 * Defines the integer codes this driver shares with its call-level interface: return codes, handle
 * kinds, attribute and descriptor field ids, diagnostic fields, data types, function ids,
 * information types and capability bitmasks. Three static helpers turn these codes into results.
 * SQL_SUCCEEDED tests a return code. getSQLrc records a non-success code on the handle object for
 * the given handle kind and then calls utRetType. utRetType looks the code up in rc_map.err_map
 * and writes the matching return symbol into the caller's one-element array.
 */
package dbmaker.sql.type4.internal;

public class SQL {
	/**
	 * SQL_NULL_DATA and SQL_DATA_AT_EXEC use the same values as SQL_ERROR and SQL_INVALID_HANDLE
	 * below, so the call a value came from decides which meaning it has.
	 */
	public static final int SQL_NULL_DATA = -1;
	public static final int SQL_DATA_AT_EXEC = -2;
	/**
	 * Only 0 and 1 count as success in SQL_SUCCEEDED; SQL_NO_DATA (100), SQL_STILL_EXECUTING (2)
	 * and SQL_NEED_DATA (99) all test as not succeeded.
	 */
	public static final int SQL_SUCCESS = 0;
	public static final int SQL_SUCCESS_WITH_INFO = 1;
	public static final int SQL_NO_DATA = 100;

	public static final int SQL_ERROR = -1;
	public static final int SQL_INVALID_HANDLE = -2;
	public static final int SQL_STILL_EXECUTING = 2;
	public static final int SQL_NEED_DATA = 99;
	/**
	 * SQL_NTS and SQL_NTSL share -3; a negative length like this is a marker value and is never a
	 * real byte count.
	 */
	public static final int SQL_NTS = -3;
	public static final int SQL_NTSL = -3;
	public static final int SQL_MAX_MESSAGE_LENGTH = 512;

	public static final int SQL_DATE_LEN = 10;
	public static final int SQL_TIME_LEN = 8;
	public static final int SQL_TIMESTAMP_LEN = 19;

	// handle type
	public static final int SQL_HANDLE_ENV = 1;
	/**
	 * getSQLrc switches on these handle kinds to pick the handle class: ENV_t, CDCB_t, CCMD_t,
	 * desc and CBBH_t, in that order.
	 */
	public static final int SQL_HANDLE_DBC = 2;
	public static final int SQL_HANDLE_STMT = 3;
	public static final int SQL_HANDLE_DESC = 4;
	public static final int SQL_HANDLE_BLOB = 5;

	// environment attribute
	public static final int SQL_ATTR_OUTPUT_NTS = 10001;

	// statement attribute
	public static final int SQL_ATTR_AUTO_IPD = 10001;
	/**
	 * SQL_ATTR_AUTO_IPD reuses 10001 from SQL_ATTR_OUTPUT_NTS, so the handle kind an attribute is
	 * set on must be known before the id means anything.
	 */
	public static final int SQL_ATTR_METADATA_ID = 10014;

	// set/get descriptor field
	public static final int SQL_ATTR_APP_ROW_DESC = 10010;
	public static final int SQL_ATTR_APP_PARAM_DESC = 10011;
	public static final int SQL_ATTR_IMP_ROW_DESC = 10012;
	public static final int SQL_ATTR_IMP_PARAM_DESC = 10013;

	// cursor stuff
	public static final int SQL_ATTR_CURSOR_SCROLLABLE = -1;
	/**
	 * The two cursor attribute ids are negative, so they can never equal the 10000-range statement
	 * attribute ids above.
	 */
	public static final int SQL_ATTR_CURSOR_SENSITIVITY = -2;
	public static final int SQL_NONSCROLLABLE = 0;
	public static final int SQL_SCROLLABLE = 1;

	// SQL_DESC defines
	public static final int SQL_DESC_COUNT = 1001;
	/**
	 * Descriptor field ids run from 1001 to 1013, with SQL_DESC_ALLOC_TYPE set apart at 1099; the
	 * record count field and the per-record fields are read through the same id space.
	 */
	public static final int SQL_DESC_TYPE = 1002;
	public static final int SQL_DESC_LENGTH = 1003;
	public static final int SQL_DESC_OCTET_LENGTH_PTR = 1004;
	public static final int SQL_DESC_PRECISION = 1005;
	public static final int SQL_DESC_SCALE = 1006;
	public static final int SQL_DESC_DATETIME_INTERVAL_CODE = 1007;
	public static final int SQL_DESC_NULLABLE = 1008;
	public static final int SQL_DESC_INDICATOR_PTR = 1009;
	public static final int SQL_DESC_DATA_PTR = 1010;

	public static final int SQL_DESC_NAME = 1011;
	public static final int SQL_DESC_UNNAMED = 1012;
	public static final int SQL_DESC_OCTET_LENGTH = 1013;
	public static final int SQL_DESC_ALLOC_TYPE = 1099;

	// SQL_DIAG defines
	// header record
	public static final int SQL_DIAG_RETURNCODE = 1;
	/**
	 * Header-record diagnostic fields describe the whole call, while the status-record ids from 4
	 * on describe a single diagnostic record; SQL_DIAG_DYNAMIC_FUNCTION_CODE is valid in both.
	 */
	public static final int SQL_DIAG_NUMBER = 2;
	public static final int SQL_DIAG_ROW_COUNT = 3;

	// status record
	public static final int SQL_DIAG_SQLSTATE = 4;
	public static final int SQL_DIAG_NATIVE = 5;
	public static final int SQL_DIAG_MESSAGE_TEXT = 6;
	public static final int SQL_DIAG_DYNAMIC_FUNCTION = 7;
	public static final int SQL_DIAG_CLASS_ORIGIN = 8;
	public static final int SQL_DIAG_SUBCLASS_ORIGIN = 9;
	public static final int SQL_DIAG_CONNECTION_NAME = 10;
	public static final int SQL_DIAG_SERVER_NAME = 11;

	// header and status
	public static final int SQL_DIAG_DYNAMIC_FUNCTION_CODE = 12;

	// SQL_DIAG_DYNAMIC_FUNCTION_CODE defines
	public static final int SQL_DIAG_ALTER_TABLE = 4;
	/**
	 * The index statements use negative codes, -1 and -2, so they stay apart from every positive
	 * statement code in this group and from SQL_DIAG_UNKNOWN_STATEMENT (0).
	 */
	public static final int SQL_DIAG_CREATE_INDEX = -1;
	public static final int SQL_DIAG_CREATE_TABLE = 77;
	public static final int SQL_DIAG_CREATE_VIEW = 84;
	public static final int SQL_DIAG_DELETE_WHERE = 19;
	public static final int SQL_DIAG_DROP_INDEX = -2;
	public static final int SQL_DIAG_DROP_TABLE = 32;
	public static final int SQL_DIAG_DROP_VIEW = 36;
	public static final int SQL_DIAG_DYNAMIC_DELETE_CURSOR = 38;
	public static final int SQL_DIAG_DYNAMIC_UPDATE_CURSOR = 81;
	public static final int SQL_DIAG_GRANT = 48;
	public static final int SQL_DIAG_INSERT = 50;
	public static final int SQL_DIAG_REVOKE = 59;
	public static final int SQL_DIAG_SELECT_CURSOR = 85;
	public static final int SQL_DIAG_UNKNOWN_STATEMENT = 0;
	public static final int SQL_DIAG_UPDATE_WHERE = 82;

	// SQL Datatype defines
	public static final int SQL_UNKNOWN_TYPE = 0;
	/**
	 * SQL_DATETIME (9) is the general datetime type; the exact kind comes from either the
	 * SQL_TYPE_* codes or the SQL_CODE_* subcodes below.
	 */
	public static final int SQL_CHAR = 1;
	public static final int SQL_NUMERIC = 2;
	public static final int SQL_DECIMAL = 3;
	public static final int SQL_INTEGER = 4;
	public static final int SQL_SMALLINT = 5;
	public static final int SQL_FLOAT = 6;
	public static final int SQL_REAL = 7;
	public static final int SQL_DOUBLE = 8;
	public static final int SQL_DATETIME = 9;
	public static final int SQL_VARCHAR = 12;

	// datetime subcode
	public static final int SQL_TYPE_DATE = 91;
	/**
	 * These are the full type codes for a single datetime kind, whereas SQL_CODE_DATE through
	 * SQL_CODE_TIMESTAMP (1 to 3) are subcodes used together with SQL_DATETIME.
	 */
	public static final int SQL_TYPE_TIME = 92;
	public static final int SQL_TYPE_TIMESTAMP = 93;

	// Sensitivity defines
	public static final int SQL_UNSPECIFIED = 0;
	public static final int SQL_INSENSITIVE = 1;
	public static final int SQL_SENSITIVE = 2;

	public static final int SQL_ALL_TYPES = 0;

	/**
	 * SQL_DEFAULT (99) and SQL_ARD_TYPE (-99) are type codes with no column of their own; they
	 * fall outside both the plain type range and the datetime range.
	 */
	public static final int SQL_DEFAULT = 99;

	// SQL_ARD Datatype defines
	public static final int SQL_ARD_TYPE = -99;

	// SQL_CODE for datetime
	public static final int SQL_CODE_DATE = 1;
	public static final int SQL_CODE_TIME = 2;
	public static final int SQL_CODE_TIMESTAMP = 3;

	// Nullable defines
	public static final int SQL_FALSE = 0;
	public static final int SQL_TRUE = 1;
	/**
	 * SQL_NO_NULLS and SQL_NULLABLE reuse the values of SQL_FALSE and SQL_TRUE, while
	 * SQL_NULLABLE_UNKNOWN adds a third state.
	 */
	public static final int SQL_NO_NULLS = 0;
	public static final int SQL_NULLABLE = 1;
	public static final int SQL_NULLABLE_UNKNOWN = 2;

	/* Search predicate defines */
	public static final int SQL_PRED_NONE = 0;
	public static final int SQL_PRED_CHAR = 1;
	public static final int SQL_PRED_BASIC = 2;

	/* DESC Unnamed types */
	public static final int SQL_NAMED = 0;
	public static final int SQL_UNNAMED = 1;

	// SQL_DESC_ALLOC_TYPE values
	public static final int SQL_DESC_ALLOC_AUTO = 1;
	public static final int SQL_DESC_ALLOC_USER = 2;


	// SQLFreeStmt options
	public static final int SQL_CLOSE = 0;
	/**
	 * These SQLFreeStmt options are single choices from 0 to 4, not bits, so exactly one is passed
	 * per call.
	 */
	public static final int SQL_DROP = 1;
	public static final int SQL_UNBIND = 2;
	public static final int SQL_RESET_PARAMS = 3;
	public static final int SQL_CANCEL = 4;

	// fetch rec orientation flag defines
	public static final int SQL_FETCH_NEXT = 1;
	/**
	 * Fetch orientations are single values from 1 to 6, not bits; the matching bit for each in an
	 * SQL_FETCH_DIRECTION answer is the SQL_FD_FETCH_* constant further down.
	 */
	public static final int SQL_FETCH_FIRST = 2;
	public static final int SQL_FETCH_LAST = 3;
	public static final int SQL_FETCH_PRIOR = 4;
	public static final int SQL_FETCH_ABSOLUTE = 5;
	public static final int SQL_FETCH_RELATIVE = 6;

	// Completion type defines
	public static final int SQL_COMMIT = 0;
	public static final int SQL_ROLLBACK = 1;

	/**
	 * Every null handle constant is 0, so a handle compared against any of them behaves the same
	 * whatever its kind.
	 */
	public static final int SQL_NULL_HENV = 0;
	public static final int SQL_NULL_HDBC = 0;
	public static final int SQL_NULL_HSTMT = 0;
	public static final int SQL_NULL_HDESC = 0;
	public static final int SQL_NULL_HANDLE = 0;

	public static final int SQL_SCOPE_CURROW = 0;
	public static final int SQL_SCOPE_TRANSACTION = 1;
	public static final int SQL_SCOPE_SESSION = 2;

	public static final int SQL_PC_UNKNOWN = 0;
	public static final int SQL_PC_NON_PSEUDO = 1;
	public static final int SQL_PC_PSEUDO = 2;

	public static final int SQL_ROW_IDENTIFIER = 1;

	public static final int SQL_INDEX_UNIQUE = 0;
	public static final int SQL_INDEX_ALL = 1;
	/**
	 * SQL_INDEX_CLUSTERED shares 1 with SQL_INDEX_ALL, because index types and index-selection
	 * options come back in different places.
	 */
	public static final int SQL_INDEX_CLUSTERED = 1;
	public static final int SQL_INDEX_HASHED = 2;
	public static final int SQL_INDEX_OTHER = 3;

	/**
	 * Function ids used to name a call to a function-support query; each line's comment-free name
	 * matches the call it stands for, and ids from 1000 up sit in a separate range from the small
	 * ones.
	 */
	public static final int SQL_API_SQLALLOCCONNECT = 1;
	public static final int SQL_API_SQLALLOCENV = 2;
	public static final int SQL_API_SQLALLOCHANDLE = 1001;
	public static final int SQL_API_SQLALLOCSTMT = 3;
	public static final int SQL_API_SQLBINDCOL = 4;
	public static final int SQL_API_SQLBINDPARAM = 1002;
	public static final int SQL_API_SQLCANCEL = 5;
	public static final int SQL_API_SQLCLOSECURSOR = 1003;
	public static final int SQL_API_SQLCOLATTRIBUTE = 6;
	public static final int SQL_API_SQLCOLUMNS = 40;
	public static final int SQL_API_SQLCONNECT = 7;
	public static final int SQL_API_SQLCOPYDESC = 1004;
	public static final int SQL_API_SQLDATASOURCES = 57;
	public static final int SQL_API_SQLDESCRIBECOL = 8;
	public static final int SQL_API_SQLDISCONNECT = 9;
	public static final int SQL_API_SQLENDTRAN = 1005;
	public static final int SQL_API_SQLERROR = 10;
	public static final int SQL_API_SQLEXECDIRECT = 11;
	public static final int SQL_API_SQLEXECUTE = 12;
	public static final int SQL_API_SQLFETCH = 13;
	public static final int SQL_API_SQLFETCHSCROLL = 1021;
	public static final int SQL_API_SQLFREECONNECT = 14;
	public static final int SQL_API_SQLFREEENV = 15;
	public static final int SQL_API_SQLFREEHANDLE = 1006;
	public static final int SQL_API_SQLFREESTMT = 16;
	public static final int SQL_API_SQLGETCONNECTATTR = 1007;
	public static final int SQL_API_SQLGETCONNECTOPTION = 42;
	public static final int SQL_API_SQLGETCURSORNAME = 17;
	public static final int SQL_API_SQLGETDATA = 43;
	public static final int SQL_API_SQLGETDESCFIELD = 1008;
	public static final int SQL_API_SQLGETDESCREC = 1009;
	public static final int SQL_API_SQLGETDIAGFIELD = 1010;
	public static final int SQL_API_SQLGETDIAGREC = 1011;
	public static final int SQL_API_SQLGETENVATTR = 1012;
	public static final int SQL_API_SQLGETFUNCTIONS = 44;
	public static final int SQL_API_SQLGETINFO = 45;
	public static final int SQL_API_SQLGETSTMTATTR = 1014;
	public static final int SQL_API_SQLGETSTMTOPTION = 46;
	public static final int SQL_API_SQLGETTYPEINFO = 47;
	public static final int SQL_API_SQLNUMRESULTCOLS = 18;
	public static final int SQL_API_SQLPARAMDATA = 48;
	public static final int SQL_API_SQLPREPARE = 19;
	public static final int SQL_API_SQLPUTDATA = 49;
	public static final int SQL_API_SQLROWCOUNT = 20;
	public static final int SQL_API_SQLSETCONNECTATTR = 1016;
	public static final int SQL_API_SQLSETCONNECTOPTION = 50;
	public static final int SQL_API_SQLSETCURSORNAME = 21;
	public static final int SQL_API_SQLSETDESCFIELD = 1017;
	public static final int SQL_API_SQLSETDESCREC = 1018;
	public static final int SQL_API_SQLSETENVATTR = 1019;
	public static final int SQL_API_SQLSETPARAM = 22;
	public static final int SQL_API_SQLSETSTMTATTR = 1020;
	public static final int SQL_API_SQLSETSTMTOPTION = 51;
	public static final int SQL_API_SQLSPECIALCOLUMNS = 52;
	public static final int SQL_API_SQLSTATISTICS = 53;
	public static final int SQL_API_SQLTABLES = 54;
	public static final int SQL_API_SQLTRANSACT = 23;

	/**
	 * Information-type ids: the paired SQL_MAX_* and SQL_MAXIMUM_* names, and likewise SQL_TXN_*
	 * and SQL_TRANSACTION_*, are aliases with equal values, so either name gives the same answer.
	 */
	public static final int SQL_MAX_DRIVER_CONNECTIONS = 0;
	public static final int SQL_MAXIMUM_DRIVER_CONNECTIONS = 0;

	public static final int SQL_MAX_CONCURRENT_ACTIVITIES = 1;
	public static final int SQL_MAXIMUM_CONCURRENT_ACTIVITIES = 1;
	public static final int SQL_DATA_SOURCE_NAME = 2;

	public static final int SQL_FETCH_DIRECTION = 8;
	public static final int SQL_SERVER_NAME = 13;

	public static final int SQL_SEARCH_PATTERN_ESCAPE = 14;

	public static final int SQL_DBMS_NAME = 17;
	public static final int SQL_DBMS_VER = 18;
	public static final int SQL_ACCESSIBLE_TABLES = 19;
	public static final int SQL_ACCESSIBLE_PROCEDURES = 20;
	public static final int SQL_CURSOR_COMMIT_BEHAVIOR = 23;
	public static final int SQL_DATA_SOURCE_READ_ONLY = 25;

	public static final int SQL_DEFAULT_TXN_ISOLATION = 26;

	public static final int SQL_IDENTIFIER_CASE = 28;
	public static final int SQL_IDENTIFIER_QUOTE_CHAR = 29;
	public static final int SQL_MAX_COLUMN_NAME_LEN = 30;
	public static final int SQL_MAXIMUM_COLUMN_NAME_LENGTH = 30;

	public static final int SQL_MAX_CURSOR_NAME_LEN = 31;
	public static final int SQL_MAXIMUM_CURSOR_NAME_LENGTH = 31;

	public static final int SQL_MAX_SCHEMA_NAME_LEN = 32;
	public static final int SQL_MAXIMUM_SCHEMA_NAME_LENGTH = 32;

	public static final int SQL_MAX_CATALOG_NAME_LEN = 34;
	public static final int SQL_MAXIMUM_CATALOG_NAME_LENGTH = 34;

	public static final int SQL_MAX_TABLE_NAME_LEN = 35;

	public static final int SQL_SCROLL_CONCURRENCY = 43;
	public static final int SQL_TXN_CAPABLE = 46;
	public static final int SQL_TRANSACTION_CAPABLE = 46;
	public static final int SQL_USER_NAME = 47;

	public static final int SQL_TXN_ISOLATION_OPTION = 72;
	public static final int SQL_TRANSACTION_ISOLATION_OPTION = 72;

	public static final int SQL_INTEGRITY = 73;
	public static final int SQL_GETDATA_EXTENSIONS = 81;

	public static final int SQL_NULL_COLLATION = 85;
	public static final int SQL_ALTER_TABLE = 86;
	public static final int SQL_ORDER_BY_COLUMNS_IN_SELECT = 90;

	public static final int SQL_SPECIAL_CHARACTERS = 94;

	public static final int SQL_MAX_COLUMNS_IN_GROUP_BY = 97;
	public static final int SQL_MAXIMUM_COLUMNS_IN_GROUP_BY = 97;

	public static final int SQL_MAX_COLUMNS_IN_INDEX = 98;
	public static final int SQL_MAXIMUM_COLUMNS_IN_INDEX = 98;

	public static final int SQL_MAX_COLUMNS_IN_ORDER_BY = 99;
	public static final int SQL_MAXIMUM_COLUMNS_IN_ORDER_BY = 99;

	public static final int SQL_MAX_COLUMNS_IN_SELECT = 100;
	public static final int SQL_MAXIMUM_COLUMNS_IN_SELECT = 100;

	public static final int SQL_MAX_COLUMNS_IN_TABLE = 101;

	public static final int SQL_MAX_INDEX_SIZE = 102;
	public static final int SQL_MAXIMUM_INDEX_SIZE = 102;

	public static final int SQL_MAX_ROW_SIZE = 104;
	public static final int SQL_MAXIMUM_ROW_SIZE = 104;

	public static final int SQL_MAX_STATEMENT_LEN = 105;
	public static final int SQL_MAXIMUM_STATEMENT_LENGTH = 105;

	public static final int SQL_MAX_TABLES_IN_SELECT = 106;
	public static final int SQL_MAXIMUM_TABLES_IN_SELECT = 106;

	public static final int SQL_MAX_USER_NAME_LEN = 107;
	public static final int SQL_MAXIMUM_USER_NAME_LENGTH = 107;

	public static final int SQL_OJ_CAPABILITIES = 115;
	public static final int SQL_OUTER_JOIN_CAPABILITIES = 115;

	/**
	 * Information types from 10000 up form a second id range; SQL_CURSOR_SENSITIVITY shares 10001
	 * with the attribute ids above, so the call used decides which one is meant.
	 */
	public static final int SQL_XOPEN_CLI_YEAR = 10000;
	public static final int SQL_CURSOR_SENSITIVITY = 10001;
	public static final int SQL_DESCRIBE_PARAMETER = 10002;
	public static final int SQL_CATALOG_NAME = 10003;
	public static final int SQL_COLLATION_SEQ = 10004;

	public static final int SQL_MAX_IDENTIFIER_LEN = 10005;
	public static final int SQL_MAXIMUM_IDENTIFIER_LENGTH = 10005;

	/**
	 * SQL_AT_* values are bits for an SQL_ALTER_TABLE answer; add-column together with drop-column
	 * is 1 | 2 = 3.
	 */
	public static final int SQL_AT_ADD_COLUMN = 1;
	public static final int SQL_AT_DROP_COLUMN = 2;
	public static final int SQL_AT_ADD_CONSTRAINT = 8;

	/**
	 * The SQL_AM_, SQL_CB_, SQL_GD_ and SQL_IC_ groups that follow are plain enumerations except
	 * SQL_GD_*, whose values 1 and 2 can be OR'd together.
	 */
	public static final int SQL_AM_NONE = 0;
	public static final int SQL_AM_CONNECTION = 1;
	public static final int SQL_AM_STATEMENT = 2;

	public static final int SQL_CB_DELETE = 0;
	public static final int SQL_CB_CLOSE = 1;
	public static final int SQL_CB_PRESERVE = 2;

	/**
	 * Fetch-direction bits are powers of two so they combine; a cursor that supports NEXT, PRIOR
	 * and ABSOLUTE reports 1 | 8 | 16 = 25.
	 */
	public static final int SQL_FD_FETCH_NEXT = 1;
	public static final int SQL_FD_FETCH_FIRST = 2;

	public static final int SQL_FD_FETCH_LAST = 4;
	public static final int SQL_FD_FETCH_PRIOR = 8;
	public static final int SQL_FD_FETCH_ABSOLUTE = 16;
	public static final int SQL_FD_FETCH_RELATIVE = 32;

	public static final int SQL_GD_ANY_COLUMN = 1;
	public static final int SQL_GD_ANY_ORDER = 2;

	public static final int SQL_IC_UPPER = 1;
	public static final int SQL_IC_LOWER = 2;
	public static final int SQL_IC_SENSITIVE = 3;
	public static final int SQL_IC_MIXED = 4;

	/**
	 * Outer-join capability bits combine the same way; LEFT, RIGHT and FULL together give 1 | 2 |
	 * 4 = 7.
	 */
	public static final int SQL_OJ_LEFT = 1;
	public static final int SQL_OJ_RIGHT = 2;
	public static final int SQL_OJ_FULL = 4;
	public static final int SQL_OJ_NESTED = 8;
	public static final int SQL_OJ_NOT_ORDERED = 16;
	public static final int SQL_OJ_INNER = 32;
	public static final int SQL_OJ_ALL_COMPARISON_OPS = 64;

	/**
	 * Scroll-concurrency bits; read-only plus row-version checking reports 1 | 4 = 5.
	 */
	public static final int SQL_SCCO_READ_ONLY = 1;
	public static final int SQL_SCCO_LOCK = 2;
	public static final int SQL_SCCO_OPT_ROWVER = 4;
	public static final int SQL_SCCO_OPT_VALUES = 8;

	/**
	 * Transaction-capable values from 0 to 4 are exclusive choices, unlike the isolation bits
	 * after them.
	 */
	public static final int SQL_TC_NONE = 0;
	public static final int SQL_TC_DML = 1;
	public static final int SQL_TC_ALL = 2;
	public static final int SQL_TC_DDL_COMMIT = 3;
	public static final int SQL_TC_DDL_IGNORE = 4;

	/**
	 * Isolation levels are bits so a support mask can list several; READ_COMMITTED plus
	 * SERIALIZABLE gives 2 | 8 = 10, and a single level is one of these values.
	 */
	public static final int SQL_TXN_READ_UNCOMMITTED = 1;
	public static final int SQL_TRANSACTION_READ_UNCOMMITTED = 1;

	public static final int SQL_TXN_READ_COMMITTED = 2;
	public static final int SQL_TRANSACTION_READ_COMMITTED = 2;

	public static final int SQL_TXN_REPEATABLE_READ = 4;
	public static final int SQL_TRANSACTION_REPEATABLE_READ = 4;

	public static final int SQL_TXN_SERIALIZABLE = 8;
	public static final int SQL_TRANSACTION_SERIALIZABLE = 8;

	public static final int SQL_NC_HIGH = 0;
	public static final int SQL_NC_LOW = 1;

	/**
	 * Masks off bit 0 and checks that nothing is left, so only rc 0 or 1 gives true; for example 1
	 * & ~1 = 0 gives true, 100 & ~1 = 100 gives false, and -1 & ~1 = -2 gives false.
	 */
	public static final boolean SQL_SUCCEEDED(int rc) {
		return ((rc & (~1)) == 0) ? true : false;
	}

	/**
	 * Stores a non-success rc on the handle and fills sqlrc[0] with its mapped return symbol;
	 * sqlrc needs at least one element, and the original rc is returned whatever the mapping
	 * finds.
	 */
	public static int getSQLrc(int htype, Object handle, int rc, int[] sqlrc) {

		// Success returns at once with sqlrc[0] = 0 and does not touch the handle, so an earlier
		// rc and diagnostic index on it stay as they were.
		if (rc == SQL_SUCCESS) {
			sqlrc[0] = 0;
			return 0;
		}

		// A handle that is null, of the wrong class for htype, or an htype outside 1 to 5 is
		// skipped, yet the code is still mapped below.
		switch (htype) {
		case SQL_HANDLE_ENV:
			// rc is narrowed to short when stored, and setting diag.erridx to 1 points the
			// handle's diagnostics back at the first record for the next read.
			if ((handle != null) && (handle instanceof ENV_t)) {
				((ENV_t) handle).rc = (short) rc;
				((ENV_t) handle).diag.erridx = 1;
			}
			break;

		case SQL_HANDLE_DBC:
			if ((handle != null) && (handle instanceof CDCB_t)) {
				((CDCB_t) handle).rc = (short) rc;
				((CDCB_t) handle).diag.erridx = 1;
			}
			break;

		case SQL_HANDLE_STMT:
			if ((handle != null) && (handle instanceof CCMD_t)) {
				((CCMD_t) handle).rc = (short) rc;
				((CCMD_t) handle).diag.erridx = 1;
			}
			break;

		case SQL_HANDLE_DESC:
			if ((handle != null) && (handle instanceof desc)) {
				((desc) handle).rc = (short) rc;
				((desc) handle).diag.erridx = 1;
			}
			break;

		case SQL_HANDLE_BLOB:
			if ((handle != null) && (handle instanceof CBBH_t)) {
				((CBBH_t) handle).rc = (short) rc;
				((CBBH_t) handle).diag.erridx = 1;
			}
			break;
		}

		// The value returned by utRetType is ignored here, so when the mapping target is missing
		// sqlrc[0] keeps whatever the caller put there.
		utRetType(rc, sqlrc);

		return rc;

	}

	// Looks up the SQL return symbol for an error code, following one mapping step.
	// The map is terminated by an entry with errcode -999.
	public static int utRetType(int errcode, int[] sqlrc) {

		// i is left holding the index of the matching entry, or the sentinel index when there is
		// no match.
		int i, j;
		// The loop has no length check and relies on the -999 entry being present; reaching past
		// the end without it throws ArrayIndexOutOfBoundsException.
		rc_map err_map[] = rc_map.err_map;
		for (i = 0; err_map[i].errcode != -999; i++)
			if (err_map[i].errcode == errcode)
				break;
		// The loop also stops at the sentinel, so this test tells a real hit from running out; an
		// errcode of -999 itself matches the sentinel entry.
		if (err_map[i].errcode == errcode) {
			// A mapping of -1 means the entry maps straight to its own sqlsym, with no second
			// lookup.
			if ((short) err_map[i].mapping != -1) {
				// Only one step is taken: if the target entry has its own mapping, that one is not
				// followed, and the target's sqlsym is used as is.
				short chkcode = err_map[i].mapping;
				for (j = 0; err_map[j].errcode != -999; j++)
					if (err_map[j].errcode == chkcode)
						break;
				// For example, if entry 5 has mapping 7 and entry 7 exists, i becomes 7's index
				// and its sqlsym is returned; if there is no entry 7, the method returns 8062
				// without writing sqlrc.
				if (err_map[j].errcode == chkcode)
					i = j;
				else
					return 8062;
			}
			sqlrc[0] = err_map[i].sqlsym;
		} else {
			// An unknown errcode falls back to SQL_ERROR (-1) rather than failing.
			sqlrc[0] = SQL.SQL_ERROR;
		}
		// 0 is returned both after a normal lookup and after the SQL_ERROR fallback; only a
		// missing mapping target gives a different result.
		return 0;
	}

}
