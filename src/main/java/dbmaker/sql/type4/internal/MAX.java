package dbmaker.sql.type4.internal;

public class MAX
{
    public static final int DB_MAX_ERR = 20000;
//===================================================================================================
// static final int variables
// the following are physical limits
//===================================================================================================
    // Engine's physical limits
    public static final int MAX_PG_SIZE      = 32768  ;    // max page size   (bytes)  //32KB
    public static final int MIN_PG_SIZE      = 4096   ;    // min page size   (bytes)  //4KB
    public static final int TEST_PG_VAR_SIZE = 16*1024;    // max block size check variable data packing
    public static final int DB_MAX_SHM       = 262144 * 1024;   // max address space we can use for SHM //32bits=> 256MB is maximum

    public static final int DB_MAXCOL        = 2000;       // max columns for a table
    public static final int DB_MAXBTCOL      = 32;         // max columns for B-Tree index at a time
    public static final int DB_MAXBTCID      = 2000;       // max B-Tree index that can be created for a table
    public static final int DB_MAXDCOL       = 30000;      // max double byte columns for a table (over 4 bytes char type)
    public static final int DB_MAXAUTOBTCOL  = 16;         // max columns for B-Tree index atutomatically
    public static final int MAX_SCAN_LEN     = 256;        // max length of SQL statement for unicode convert//for sp_tblinfo (util.h)
    public static final int MAX_SCAN_BUF_SIZE = (MAX_SCAN_LEN*100); // for sp_tblinfo (util.h)
    // configured limits of engine
    public static final int DB_MAXTUPLEN_FOR_BUF = 32512+128;  // the length of a row record in memory//only use for create row buffer
    public static final int DB_MAXDATALEN_FOR_BUF = DB_MAXTUPLEN_FOR_BUF-8; // base on prune and unprune, keep some redundant bytes
    public static final int DB_MAXKEYLEN     = 4000;       // max length of B-Tree key
    public static final int DB_MAXJNRLEN     = 100000000 ; // max jnl record length
    public static final int DB_MAX_PTREEOP   = 100  ;      // maximum of number of AND/OR in Predicate Tree
    // DB etc.
    public static final int DB_MIN_SYSPG     = 25   ;      // minimum total system pages
    public static final int DB_MIN_DATAPG    =  3   ;      // minimum free data pages
    public static final int DB_MAX_DATAPG    =  2147483647   ;     // maximum data pages of db
    // Engine's physical and logical limits of connections
    public static final int DB_MAX_USER_CON  = 4800 ;       // max user progresses configured
    public static final int DB_EXTRA_CON     = 20   ;       // max DMType connections
    public static final int DB_MAX_HARD_CON  = 4840 ;       // total number of connections
    public static final int DB_MIN_HARD_CON  = 240   ;      // min. concurrent progresses configured at a time
    // Engine's physical and logical limits of ITT
    public static final int DB_MAX_NJNL      =  8   ;       // Number of JNL data file
    public static final int DB_MAX_NITT      = 128   ;      // Number of ITT
    public static final int DB_MAX_NMSTR     =  8   ;       // Number of gSTAT buffer
    public static final int DB_MAX_ITT_DIR   =  8   ;       // Number of ITT directory
    // ix file no range
    public static final int DB_START_IXFNO   = 40   ;       // Starting IX file number
    public static final int DB_MAX_IXFNO     = 128  ;       // Ending IX file number
    // Logical min/max of config
    public static final int DB_MIN_NBUFS     = 15   ;       // min. # of buffers
    public static final int DB_MIN_NJNLB     = 16   ;       // min. # of jnl buffers
    public static final int DB_MIN_JNLSZ     = 20   ;       // min. size of JNL file (MBytes)
    public static final int MAX_JNLSZ_IN_G   = 8    ;       // max. size of JNL file (GBytes)
    public static final int JCB_MIN_FL       = 100  ;       // min. # of journal free records
    public static final int JCB_MAX_BAD_PG   = 100  ;       // max. # of bad journal page
    public static final int MAXI31           = 2147483647   ; // max int value
    public static final int MAXI8            = 255  ;       // max unsigned byte value
    public static final int MAX_UNI_WORD     = 65536;       // max unicode string

    //===================================================================================================
    // Logical limits of parameters
    //===================================================================================================
    public static final int LEN_DBID         = 128  ;           //DD DatabaseID
    public static final int LEN_DBUID        = 128  ;           //Administrator's ID
    public static final int LEN_KEYWORD      = 132  ;           //keyword string length
    public static final int MAX_KEYWORD      = 256  ;           //max keyword list (MAX_KEYWORD * LEN_KEYWORD bytes)//max # of keyword
    public static final int MAX_RAWDEV       = 256  ;           // Dbfsav etc. .filelist could have
    public static final int MAX_BKPATH       = 32   ;           // max # of backup paths
    public static final int MAX_PD_KEY       = 4095 ;           // max dimension key
    public static final int MAX_PD_XKEY      = 1048575 ;        // max dimension key(by cube)

    public static final int NUM_CPU          = 64;  // define the max cpu number for shm size computation

    public static final int LEN_EXTNAME      = 8;               // file extension name length
    public static final int LEN_FO_NAME      = 256;
    public static final int LEN_RESERVE_NAME = 32;              // for reserving memory space

    public static final int LEN_ROOT_DIR     = 3;               // root directory = "C:\"
    public static final int LEN_FNAME        = 256;
    public static final int LEN_PAD_MSG      = LEN_FNAME;        //Length of pad DMType error

    public static final int MAX_ERRARG_SIZE  = 256;             // beware for the align of 16 bytes,(hetero)
    public static final int MAX_ERRARG_LEN   = 256;             // for error message

    public static final int LEN_NTSDBID      = 129;             //those length are needed for NTS-Authentication
    public static final int LEN_NTSDBUID     = 129;
    public static final int LEN_DQDBID       = 259;             //allow double quoting of DBID or UID
    public static final int LEN_DQDBUID      = 259;
    public static final int LEN_DBNAME       = 128  ;           //Filename of Database
    public static final int LEN_USRNAME      = 128  ;           //Used in dbnew & sprof for userid
    public static final int LEN_PWD          = 16   ;           //Password
    public static final int LEN_NTSPWD       = 17   ;
    public static final int LEN_ENC_ASC_PWD  = 36   ;           //21+1+8+1+5 for encode ASC password
    public static final int LEN_SVNAME       = 32   ;           // Length of server name
    public static final int LEN_DBSVR        = LEN_SVNAME+132;  // DBSERVERNAME length
    public static final int LEN_DBSVR4XID    = 52; //([DBMaker_S]|dbid|)

    public static final int NUM_SIPG          =1;               // number of system info page(SIPG)s
    public static final int PGNO_SIPG         =2;               // starting page of system info page(SIPG)
    public static final int CA_S              =5;               // 5 bytes (signature of alloc tbl)
    public static final int NUM_ENGTB         =7;               //n Engine tables defined by DBM engs except SYS$PSDATA and SYS$CONFIG
    public static final int NUM_ENGBT         =1;               //n Engine btree indexes define by DBM engs except SYS$PSDATA and SYS$CONFIG

    public static final int DB_MAX_DAY        =24855;           //.mkext userdata expire date max 68 years
    public static final int DB_MAXPATH        =1024;            //.strlen(oshpath), in AsciiZ, identifier: PATH_SIZE

    //FOR LDS
    public static final int LEN_HOSTNAME      = 40;             //local and net host name(dm)
    //.for sp_execute
    public static final int LEN_SP_SYSOPT_VALUE = 8576;
    public static final int MIN_PORT_NUM      = 1024;           //for lds port number
    public static final int MAX_PORT_NUM      = 65536;
    //PME < ... >
    public static final int MAX_AP_FUNC       =10;
    public static final int MAX_NAME_LEN_AP   =21;
    public static final int MAX_FILE_NAME_LEN =256;
    //DCI < ... >
    public static final int MAX_PARA          =16;
    public static final int MAX_AP            =30;
    public static final int MAX_IPC           =64;
    public static final int MAX_TRIES         =10;
    public static final int NAPTIME           =1;
    public static final int MAX_DATA_SIZE     =512;
    public static final int MSG_TIMEOUT_INTERVAL  =30;
    //.>MT
    public static final int MAX_THREAD          =30;
    public static final int LEN_IPC_KEY         =40;
    public static final int MAX_PACKED_ARG      =20;
    public static final int MAX_PACKED_FIELD    =20;
    public static final int MAX_RE_FUNC         =10;
    //.>MT

    public static final int LEN_QUALIFIER    = 0                       ; // no qualifier
    public static final int LEN_TBNAME       = 128 ;            // Tablename length
    public static final int LEN_CONAME       = 128 ;            // Length of column name
    // for sql2type3
    public static final int MAX_OWNER_NAME_LEN   = 128;            // C -> JAVA
    public static final int MAX_TABLE_NAME_LEN   = 128;
    public static final int MAX_USER_NAME_LEN    = 128;            // C -> JAVA
    public static final int MAX_SQL_COLUMN_NAME  = 128;

    public static final int MAX_BLOB_LEN         = 2147483647   ; //for parser intgconst

    public static final int LEN_SQL_STRING_IN_CACHE = 1024;        // statement maximum number of characters
    /* for sp_sysinfo */
    public static final int SP_READSIZE          = 4096;           //for read buffer size

    public static final int DB_WAIT_INFINITE     = 2147483647   ;

    public static final int MAX_SCMD         = 257;             //cursor name //cursorinfo(.cn,cd)

    public static final int DB_MAX_I15       = Short.MAX_VALUE; // 15bits max num 	 32767

    public static final int MAX_CURNAME      = 128;
    public static final int MAX_FIELD        = 128;            //max # of columns of subquery in host COB89
	public static final int MAX_PRJ          = 2000;

    public static final int PARM_TBL_SIZE    = 32;
    public static final int BIND_TBL_SIZE    = 32;
    public static final int MAX_PARM_NUM     = 16000;
    public static final int MAX_ENTRY        = 501;
    public static final int MAX_PROJ_NUM     = MAX_PRJ;
    //Data Cube limits, not for engine
    public static final int MAX_MEDIA_NUM    = 32767;            // max # of rawdisks
    public static final int MAX_BBH          = 64  ;             // badblock holder max bbh_member
    public static final int PM_DefaultSca    =   6 ;

    public static final int MAX_COLUMN_NAME_LEN   = MAX_SQL_COLUMN_NAME;  //.CA_S
    public static final int MAX_CURSOR_NAME_LEN   = 128;   // maximum length of cursor name
    
    public static final int MAX_SOURCE_NUM    = 127;

    public static final int MAX_FUNC_NAME_LEN = 128; // maximum length of function name

    public static final int MAX_SQL_STATEMENT_LEN = (16*128*1024);

   
    public static final int MAX_GROUPBY_COLUMN_NUM = 2000;   // max number of columns in "group by" clause
    public static final int MAX_ORDERBY_COLUMN_NUM = 2000;   // max number of columns in "order by" clause
    // control from engine to increase or decrease the # of projection fields
    public static final int MAX_PROJECT_COLUMN_NUM = 2000;//engine use 2000 (max column of each table defined 2000)
    public static final int MAX_AGG                =2000;    // bigger than # of columns in a table//maximum number of aggregate functions to be evaluated

    // pkg layer constants
    public static final int MAX_DBG_FNAME_LEN       = 12;
    public static final int MAX_LCODE_STR_LEN       = 32;          //code name length
    public static final int MAX_LWORD               = 4;           //max long types within a record
    public static final int MAX_MSG_BLK             = 8;           //for objact count in message
    public static final int MAX_IWORD               = 8;           //For Bit vector

    public static final int DCI_PREFET_BUF_SIZE     = (64*1024);   //64KB for prefet buffer.
    public static final int DCI_PREFET_MIN_REC      = 5;           //min prefet rec in a select
    public static final int DCI_PREFET_MAX_REC      = 50;          // max prefet int a select

    public static final int CD_SIZE                 = 4;           //engine channel size (bytes)
}
