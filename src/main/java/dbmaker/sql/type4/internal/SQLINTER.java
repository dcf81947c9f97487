package dbmaker.sql.type4.internal;

public class SQLINTER extends SQLEXT
{
	// connection attributes
    public static final int SQL_DUMP_OPTION 		= 1401;
    public static final int SQL_CONNECT_MODE 		= 1402;		
    public static final int SQL_DISCONNECT_MODE 	= 1403;
    public static final int SQL_DUMP_DEBUG_INFO 	= 1404;
    public static final int SQL_DATETIME_FORMAT 	= 1405;
    public static final int SQL_LOAD 		    	= 1406;		
    public static final int SQL_SYSTEM_INIT_MODE 	= 1407;	
    public static final int SQL_SECURE_MODE 	    = 1408;			
    public static final int SQL_DDB_ROPTI           = 1409;	
    public static final int SQL_STORED_CMD_MODE	    = 1410;
    public static final int SQL_SIM_DDB_CRASH	    = 1411;
    public static final int SQL_STMT_ALLOCATE       = 1412;
    public static final int SQL_HEUR_COMMIT         = 1413;
    public static final int SQL_HEUR_ABORT          = 1414;
    public static final int SQL_LOAD_SP             = 1415;
    public static final int SQL_ESQL_SQL_CHECK      = 1416;
    public static final int SQL_STRSZ               = 1417;
    public static final int SQL_LOCAL_CODE          = 1418;
    public static final int SQL_FREE_CATALOG_CACHE  = 1419;
    public static final int SQL_STRING_CONCAT_OPTION= 1420;
    public static final int SQL_CLIENT_VERSION      = 1421;
    public static final int SQL_MAX_BLOB_LENGTH     = 1422; // maximum blob length 
    public static final int SQL_DUMP_OPTION2		= 1423;	// bit-and of SQL_DUMP_OPTION
	public static final int SQL_UNIQUE_NUMBER       = 1424; // for table-unique-hash check
	public static final int SQL_DB_INST_PATH        = 1425; // database instance home path (For DDB)
	public static final int SQL_CONCAT_NULL_RETURN_OPTION = 1426;
	public static final int SQL_INPUT_CFILE_OPT     = 1427;

	// for DDB as dbdba
	public static final int SQL_DCITB_CONNECT_MODE		= 1428;	// 0: connect and no disconnect 1: connect and disconnect;
	public static final int SQL_DCITB_CONNECT_SNAME		= 1429;	// server name
	public static final int SQL_DCISQL_LOCK_MODE        = 1430;
	
	// internal use from JDBC
	public static final int SQL_ODBC_FROM_JDBC          = 1431;
	
	// for reply client PID from server 
	public static final int SQL_CLIENT_PID				= 1432;

	public static final int SQL_SELINTO_COMMIT_COUNT	= 1433;	// threshold to commit server

	public static final int SQL_UNLOAD 					= 1434;
	
	public static final int SQL_FLTDB 					= 1435;
	public static final int SQL_DELETE_BLOBERR_MODE     = 1436; 
	public static final int SQL_CONVERT_BYTE_ORDER      = 1437;
	public static final int SQL_DDB_NETI                = 1438;
	public static final int SQL_DDB_RMBIND              = 1439;
	public static final int SQL_LOAD_AUTOINDEX          = 1440;
	public static final int SQL_FAST_COPY               = 1441;
	public static final int SQL_SET_CHKHVUDF           = 1442;
	public static final int SQL_SET_ITCMD      			= 1443;
	public static final int SQL_CLIENT_DECIMAL_DOT		= 1445; // server flag of client decimal dot
	
	public static final int SQL_CONNECT_OPT_ESQL_START = 10000;
	public static final int SQL_ESQL_REDECLARE_OPEN_CURSOR = 10001;
	public static final int SQL_ESQL_UPDDEL_N0T_FOUND      = 10002;

	public static final int SQL_SIM_PRECMT_FAIL     = 1;
	public static final int SQL_SIM_P2_ALL_FAIL     = 20;
	public static final int SQL_SIM_P2_FAIL         = 21;
	public static final int SQL_SIM_P2_JNFULL       = (SQL_SIM_P2_FAIL + 19);
	public static final int SQL_SIM_CMTBR_FAIL      = (SQL_SIM_P2_FAIL + 39);

	public static final int SQL_CONNECT_DB		= 0;
	public static final int SQL_START_DB		= 1;
	public static final int SQL_CREATE_DB	    = 2;

	public static final int SQL_DISCONNECT_DB   = 0;
	public static final int SQL_TERMINATE_DB    = 1;
	public static final int SQL_TERMINATE_DB_WAIT = 2;

	public static final int SQL_DUMP_DEBUG_INFO_ON = 1;
	public static final int SQL_DUMP_DEBUG_INFO_OFF = 0;
	public static final int SQL_DUMP_DEBUG_INFO_DEFAULT = 1;

	// txn attributes
	public static final int SQL_TXN_FORCE_READ_UNCOMMITTED = 0x0101;
	
    // SQL_Attribute value
    public static final int SQL_LOAD_OFF   		 = 0x0000;
	public static final int SQL_LOAD_ON          = 0x0001;
	public static final int SQL_LOAD_DEFAULT     = 0;

	// API_Attribute value
    public static final int API_LOAD_OFF   		 = 0x0000;
	public static final int API_LOAD_ON          = 0x0001;
	
	// For SET STANDBY_SYSTEM_INIT_MODE
    public static final int SQL_SYSTEM_INIT_MODE_OFF   		 = 0;
	public static final int SQL_SYSTEM_INIT_MODE_ON          = 1;

	public static final int SQL_SECURE_OFF        = 0x0000;
	public static final int SQL_SECURE_ON         = 0x0001;

	public static final int SQL_FAST_COPY_OFF     = 0x0000;
	public static final int SQL_FAST_COPY_ON      = 0x0001;

	// For SQL_STORED_CMD_MODE
	public static final int SQL_STORED_CMD_IN_DMSQL = 0; // In DMSQL
	public static final int SQL_STORED_CMD_IN_ESQL = 1;	// In ESQL
	public static final int SQL_STORED_CMD_IN_SP = 2;	// In CMDFILE (Stored Procedure
	public static final int SQL_STORED_CMD_ESQL_DMSQL = 3; // Try to find ESQL and use, if NOT FOUND, then DMSQL 
	public static final int SQL_STORED_CMD_SP_DMSQL = 4; // Try to find SP and use, if NOT FOUND, the DMSQL 
	public static final int SQL_STORED_CMD_LOAD_SCMODE = 10; // In DMSQL(SC-MODE)
	public static final int SQL_STORED_CMD_LOAD_ESQL = 11;	// In ESQL(SC-MODE)
	public static final int SQL_STORED_CMD_LOAD_SP = 12;	// In SP(SC-MODE)

	public static final int SQL_LOAD_AUTOINDEX_OFF   	 = 0x0000;	// For SQL_LOAD_AUTOINDEX ON/OFF
	public static final int SQL_LOAD_AUTOINDEX_ON        = 0x0001;
	public static final int SQL_LOAD_AUTOINDEX_DEFAULT = SQL_LOAD_AUTOINDEX_ON;

	public static final int SQL_SET_CHKHVUDF_OFF	   = 0x0000;	// For SQL_SET_CHKHVUDF ON/OFF
	public static final int SQL_SET_CHKHVUDF_ON    	   = 0x0001;
	public static final int SQL_SET_CHKHVUDF_DEFAULT   = 0; // SQL_SET_CHKHVUDF_OFF

	public static final int SQL_SET_ITCMD_OFF	   = 0x0000;
	public static final int SQL_SET_ITCMD_ON     = 0x0001;
	public static final int SQL_SET_ITCMD_DEFAULT= 0; // SQL_SET_ITCMD_OFF
	
	public static final int SQL_LOAD_SP_OFF   		 = 0x0000;
	public static final int SQL_LOAD_SP_ON           = 0x0001;
	public static final int SQL_LOAD_SP_DEFAULT      = 0;

	public static final int SQL_ESQL_SQL_CHECK_FULL  = 0;	
	public static final int SQL_ESQL_SQL_CHECK_LIMIT = 1;
	public static final int SQL_ESQL_SQL_CHECK_DEFAULT = SQL_ESQL_SQL_CHECK_FULL;

	public static final int SQL_STRING_CONCAT_OPTION_OFF     = 0x0000;
	public static final int SQL_STRING_CONCAT_OPTION_ON      = 0x0001;
	public static final int SQL_STRING_CONCAT_OPTION_DEFAULT = SQL_STRING_CONCAT_OPTION_OFF;
	
	public static final int SQL_FREE_CATALOG_CACHE_OFF = 0;			
	public static final int SQL_FREE_CATALOG_CACHE_ON  = 1;

    public static final int SQL_CONCAT_NULL_RETURN_NULL = 0;
    public static final int SQL_CONCAT_NULL_RETURN_STRING = 1;
    public static final int SQL_CONCAT_NULL_RETURN_DEFAULT = SQL_CONCAT_NULL_RETURN_NULL;

 	// for SQL_DCITB_CONNECT_MODE 
 	public static final int SQL_DCITB_CONNECT = 0;
 	public static final int SQL_DCITB_DISCONNECT = 1;

 	// for SQL_DCISQL_LOCK_MODE
 	public static final int SQL_DCISQL_LOCK_ESCALATION_OFF = 0;
 	public static final int SQL_DCISQL_LOCK_ESCALATION_ON = 1;

 	public static final int SQL_ODBC_FROM_JDBC_ON  = 1;
	public static final int SQL_ODBC_FROM_JDBC_OFF = 0;
 	
    // SQL_Support CHAR "# QBO P E T N M G C H A q b o p e t n m g c a h s Z z F f S I D d L l Rr"
    public static final String ALL_FLAGS = "#QBOPETNMGCHAqbopetnmgcahsZzFfSIDdLlRr";
}
