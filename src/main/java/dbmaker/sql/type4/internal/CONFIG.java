/*
 * Defines configuration key strings and default values as public constants, and answers lookups
 * against a fixed in-memory table of key/value entries. Each instance builds its own entries array
 * from the field initializer. Each entry pairs a key string with an enabled flag and an Integer or
 * Boolean value. get scans that array, matching keys without regard to case and skipping disabled
 * entries, and returns the value's string form or null. getInt parses what get returns. The
 * constants need no instance, lookups do, and no method in the class writes to the table after
 * construction.
 */
package dbmaker.sql.type4.internal;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Everything except the entries table, the constructor, the two lookup methods and the inner Entry
 * class is a static constant. Callers can read key names and defaults without creating an
 * instance, but only an instance can answer get or getInt.
 */
public class CONFIG
{
	/** Security **/
	public static final String SECUR= "DB_USECUR"; // use user id and password
	/**
	 * ORDER has no table entry, so get and getInt both return null for it.
	 */
	public static final String ORDER= "DB_ORDER";

	/** Schema sensitive **/
	public static final String IDCAP= "DB_IDCAP";

	/** Memory sensitive **/
	public static final String BFRSZ= "DB_BFRSZ";  // system data buffer size
	/**
	 * DBFIL, BBFIL, USRDB, USRBB, TMPDB, TMPBB, JNFIL and TPFIL have no table entry, so lookups on
	 * them return null. Their defaults, such as DEF_DBFSZ, exist only as constants.
	 */
	public static final String DBFIL= "DB_DBFIL";  // data file size
	public static final String BBFIL= "DB_BBFIL";  // blob file size
	public static final String USRDB= "DB_USRDB";  // user data file size
	public static final String USRBB= "DB_USRBB";  // user blob file size
	public static final String TMPDB= "DB_TMPDB";  // temporary data file size
	public static final String TMPBB= "DB_TMPBB";  // temporary blob file size
	public static final String JNFIL= "DB_JNFIL";  // journal file size
	public static final String JNLSZ= "DB_JNLSZ";  // log file szie
	public static final String TPFIL= "DB_TPFIL";  // temp file size
	public static final String ITTDIR= "DB_ITTDIR";
	public static final String TPMSZ= "DB_TPMSZ";  // sort memory size
	public static final String DBDIR= "DB_DBDIR";  // data home directory
	public static final String TMPDIR= "DB_TMPDIR";	// temp database (tdb) directory
	public static final String FODIR= "DB_FODIR";	// foreign object directory
	public static final String USRFO= "DB_USRFO";
	/**
	 * A lookup compares the key string, not the field name, and the two differ here: LIBDIR is
	 * "DB_LBDIR", so get("DB_LIBDIR") would find nothing.
	 */
	public static final String LIBDIR= "DB_LBDIR"; // external function home directory
	public static final String PNEXT= "DB_EXTNP";
	public static final String EXTHD= "DB_EXTHD";
	public static final String FOSUB= "DB_FOSUB";  // foreign object using subfolder
	public static final String PGSIZ= "DB_PGSIZ";
	public static final String WSORT= "DB_WSORT";
	public static final String NBUFS= "DB_NBUFS"; // number of data buffers
	public static final String NJNLB= "DB_NJNLB";  // number of journal buffers
	public static final String SCASZ= "DB_SCASZ";  // buffer4free zone size
	/**
	 * NTRAN's key string is "DB_MAXCO", and the table entry built from NTRAN is stored under that
	 * string. get(NTRAN) returns "240" from DEF_NTRAN, while get("DB_NTRAN") returns null.
	 */
	public static final String NTRAN= "DB_MAXCO";  // number of maximum transaction 
	public static final String SHMAT= "DB_SHMAT";  // enable to use SHMEM of NT

	/** Operation mode sensitive **/
	public static final String TURBO= "DB_TURBO";  // enable turbo mode
	/**
	 * SMODE is seeded with Integer 1 rather than a Boolean, so unlike UMODE and RMODE it can be
	 * read with getInt.
	 */
	public static final String SMODE= "DB_SMODE";
	public static final String FORCS= "DB_FORCS";  // forced server mode
	/**
	 * UMODE, and RMODE below, hold Boolean TRUE in the table. get gives "true" for them, which
	 * getInt cannot parse.
	 */
	public static final String UMODE= "DB_UMODE";  // update mode
	public static final String RTIME= "DB_RTIME";  // rollback timeout
	public static final String CHKFL= "DB_CHKFL";  // checkpoint additional flusing mode
	public static final String LETPT= "DB_LETPT";  // reserved for system monitor
	public static final String LETRP= "DB_LETRP";  // reserved for system monitor
	/**
	 * Its table entry takes DEF_PRERC as its value, so getInt(SQLINFO) returns 1.
	 */
	public static final String SQLINFO= "DB_SQLST";  // statistics information enable
	public static final String FORUX= "DB_FORUX";
	public static final String RMODE= "DB_RMODE";  // read mode
	public static final String JSYNC= "DB_JSYNC";  // enable synchronous journal writing
	/**
	 * DSYNC has no table entry, while JSYNC above does. DEF_DSYNC is reachable only as a constant.
	 */
	public static final String DSYNC= "DB_DSYNC";  // enable synchronous of data
	public static final String JOFLG= "DB_JOFLG";
	public static final String DOFLG= "DB_DOFLG";
	public static final String HSCMD= "DB_HSCMD";

	/** Optimizer sensitive **/
	public static final String SAFEIDX= "DB_SAFEIDX"; // check duplication on index creation
	public static final String KVLCK= "DB_KVLCK";	// reserved for select sql with read-lock
	public static final String RRKLK= "DB_RRKLK";	// using read lock when reading regardless of isolation level

	/** Garbage control sensitive **/
	public static final String GCCHK= "DB_GCCHK";
	/**
	 * Defaults pair with these keys by value, not by matching names: GCMXT is seeded from
	 * DEF_GCMXTIM, GCWTM from DEF_GCWTIM and GCMXW from DEF_GCMXWT.
	 */
	public static final String GCMXT= "DB_GCMXT";
	public static final String GCRAT= "DB_GCRAT";
	public static final String GCWTM= "DB_GCWTM";
	public static final String GCMXW= "DB_GCMXW";

	/** Network sensitive **/
	public static final String SVADR= "DB_SVADR"; // reserved for system monitor
	/**
	 * PTNUM's table entry is disabled, so get returns null and DEF_PTNUM (23000) is never used by
	 * the lookup. SOHTPTN carries the same string, so it behaves identically.
	 */
	public static final String PTNUM= "DB_PTNUM"; // network port of server communication
	public static final String NETEC= "DB_NETEC"; // network byte ordering
	public static final String ITIMO= "DB_ITIMO"; // idle timeout return to main pool
	public static final String SVLOG= "DB_SVLOG"; // produce server error log
	public static final String TCPIP= "DB_TCPIP";	// network protocol tcp
	
	/** Upgrade sensitive **/
	public static final String UPGDB= "DB_UPGDB";

	/** IO sensitive **/
	public static final String IOSVR= "DB_IOSVR"; // buffer list handler using
	/**
	 * The IO keys use the string stem "DB_IS", not "DB_IO": IOITV is "DB_ISITV", IOBUF is
	 * "DB_ISBUF" and IOSCA is "DB_ISSCA".
	 */
	public static final String IOITV= "DB_ISITV"; // free buffer retrieve interval
	public static final String IOBUF= "DB_ISBUF"; // free buffer list size
	public static final String IOSCA= "DB_ISSCA"; // clear buffer of buffer list

	/** Checkpoint sensitive **/
	public final static String CHKITV= "DB_CPITV"; // checkpoint interval

	/** Backup sensitive **/
	public final static String BMODE= "DB_BMODE"; // backup mode

	// normal backup	
	public final static String BKPATH= "DB_BKDIR";
	public final static String BKTIME= "DB_BKTIM";
	/**
	 * BKEPOCH's key string is "DB_BKITV". The table seeds it with 0.
	 */
	public final static String BKEPOCH= "DB_BKITV";
	/**
	 * The table seeds BKFULL with the literal 90, equal to DEF_BKFULL but independent of it.
	 * Changing DEF_BKFULL alone leaves the lookup at 90.
	 */
	public final static String BKFULL= "DB_BKFUL";
	public final static String BKSVR= "DB_BKSVR";
	/**
	 * Seeded with Boolean TRUE, so it reads as "true" through get and is unusable through getInt.
	 */
	public final static String BKSMALL= "DB_BKCMP";
	public final static String BKFNAME= "DB_BKFRM";
	public final static String BKOPATH= "DB_BKODR";
	// group backup
	public final static String BKFTIME= "DB_FBKTM";
	public final static String BKFITV= "DB_FBKTV";  
	public final static String BKDITV= "DB_DBKTV"; 
	public final static String BKDMAX= "DB_DBKMX";
	public final static String BKFOM= "DB_BKFOM";
	public final static String BKSPM= "DB_BKSPM";
	public final static String BKZIP= "DB_BKZIP";
	/**
	 * BKRTS is seeded with the literal 1 and BKCHK with the literal 0, matching DEF_BKRTS and
	 * DEF_BKCHK by value only.
	 */
	public final static String BKRTS= "DB_BKRTS";
	public final static String BKCHK= "DB_BKCHK";
	
	/** DDB sensitive **/
	public static final String DDBMD= "DD_DDBMD";
	public static final String GTSVR= "DD_GTSVR";
	public static final String GTITV= "DD_GTITV";
	public static final String DDLTIMO= "DD_LTIMO";
	public static final String DDCTIMO= "DD_CTIMO";
	
	/** Replication monitor sensitive **/
	public static final String RPPRIMY= "RP_PRIMY";
	/**
	 * RPPRIMY, RPSLADR and RPLGDIR have no table entry. RPPTNUM is seeded with DEF_RPPTNUM (23001)
	 * and RPEPOCH with DEF_EPOCH.
	 */
	public static final String RPSLADR= "RP_SLADR";
	public static final String RPPTNUM= "RP_PTNUM";
	public static final String RPTIME= "RP_BTIME";
	public static final String RPEPOCH= "RP_ITERV";
	/**
	 * RPCLEAR, RPRETRY and RPRESET hold Boolean FALSE, so get yields "false" and getInt throws on
	 * them.
	 */
	public static final String RPCLEAR= "RP_CLEAR";
	public static final String RPRETRY= "RP_RETRY";
	public static final String RPLGDIR= "RP_LGDIR";
	public static final String RPRESET= "RP_RESET";
	/** ATR sensitive **/
	public static final String ATRMD= "DB_ATRMD";
	public static final String EATRPT= "DB_ETRPT"; 
	
	/** Statisitics sensitive **/
	public static final String STSVR= "DB_STSVR";
	public static final String STSTM= "DB_STSTM";
	public static final String STSTV= "DB_STSTV";
	public static final String STSSP= "DB_STSSP";
	public static final String STMOD= "DB_STMOD";
	
	/** Auto index sensitive **/
	public static final String IDXSV= "DB_IDXSV";
	public static final String IDXTM= "DB_IDXTM";
	public static final String IDXTV= "DB_IDXTV";
	public static final String IDXDP= "DB_IDXDP";
	/**
	 * IDXLG is the only auto-index key without a table entry, so get returns null for it.
	 */
	public static final String IDXLG= "DB_IDXLG";
	public static final String IDXLN= "DB_IDXLN";

	/** Scheduler sensitive **/
	public static final String SCHSV= "DB_SCHSV"; // Scheduler Server mode
	public static final String TSKNO= "DB_TSKNO"; // Maximum Scheduler Task Number
	/**
	 * SCHLGLEV and SCHLGDIR have no table entry. Only SCHSV and TSKNO are seeded, from DEF_SCHSV
	 * (0) and DEF_TSKNO (30).
	 */
	public static final String SCHLGLEV= "DB_SCHLGLEV"; // Scheduler Logging
	public static final String SCHLGDIR= "DB_SCHLGDIR"; // Scheduler Logging directory

	/** Spatial index sensitive **/
	public static final String SPDIR= "DB_SPDIR"; // Spatial index home directory
	public static final String SPINC= "DB_SPINC"; // Spatial index incremental
	public static final String SPLOG= "DB_SPLOG"; // Spatial index internal logging, add delete

	public static final String VSCOL= "DB_VSCOL";
	public static final String IDTRN= "DB_IDTRN";
	/**
	 * DAIFM, DAOFM, TMIFM and TMOFM all have disabled entries, so each lookup returns null despite
	 * the entries being present.
	 */
	public static final String DAIFM= "DB_DAIFM"; // date and time input format when using cli
	public static final String DAOFM= "DB_DAOFM"; // date and time output format when using cli 
	public static final String TMIFM= "DB_TMIFM"; // time input format when using cli
	public static final String TMOFM= "DB_TMOFM"; // time output format when using cli

	/** others **/
	public static final String RESWD= "DB_RESWD";
	public static final String CTBLM= "DB_CTBLM";
	public static final String MXCMD= "DB_MXCMD";
	public static final String FLTDB= "DB_FLTDB";
	public static final String RSTSN= "DB_RSTSN";
	public static final String OPTRT= "DB_OPTRT";
	/**
	 * ENCODE's key string is "DB_LCODE" and it has no table entry. DEF_ENCODE and MAX_ENCODE are
	 * plain constants.
	 */
	public static final String ENCODE= "DB_LCODE";
	public static final String DBIND= "DB_DBIND";
	public static final String AUDIT= "DB_AUDIT";
	public static final String AUDIR= "DB_AUDIR";
	public static final String AUMOD= "DB_AUMOD";
	public static final String AULEN= "DB_AULEN";
	public static final String AUFSZ= "DB_AUFSZ";
	public static final String STACL= "DB_STACL";
	public static final String RBATX= "DB_RBATX";

	public static final String MDERR= "DB_MDERR";

	public static final String STKSZ= "DB_STKSZ";
	public static final String HDLEXP= "DB_HDLEXP";
	public static final String INSPGCMP= "DB_INSPGCMP";
	
	public static final String LGSVR= "DB_LGSVR";
	public static final String LGERR= "DB_LGERR";
	public static final String LGSTM= "DB_LGSTM";
	public static final String LGSYS= "DB_LGSYS";
	public static final String LGFSZ= "DB_LGFSZ";
	public static final String LGFNO= "DB_LGFNO";
	public static final String LGSQL= "DB_LGSQL";
	public static final String LGPLN= "DB_LGPLN";
	public static final String LGPAR= "DB_LGPAR";
	public static final String LGLCK= "DB_LGLCK";
	public static final String LGDBG= "DB_LGDBG";
	public static final String LGDIR= "DB_LGDIR";
	public static final String LGDAY= "DB_LGDAY";
	public static final String LGZIP= "DB_LGZIP";
	public static final String LGENC= "DB_LGENC";

	/** dci, jdci, gateway sensitive **/
	public static final String USRID= "DB_USRID";  // user id
	public static final String PASWD= "DB_PASWD";  // user password
	public static final String CTIMO= "DB_CTIMO";
	public static final String DTCLT= "DB_DTCLT";
	public static final String ATCMT= "DB_ATCMT";
	public static final String LTIMO= "DB_LTIMO";
	/**
	 * The string "DB_DIFCO" is what a lookup matches. Its table value comes from DEF_DIFCO (1).
	 */
	public static final String CONN_NOT_MERGE="DB_DIFCO";
	public static final String MTIMO= "DB_MTIMO";
	public static final String NETZC= "DB_NETZC";
	public static final String CLICODE= "DB_CLILCODE";
	public static final String DMINT=  "DB_DMINT";
	public static final String ERR_MSG_LCODE="DB_ERRLCODE";

	public static final String SJSCP= "DB_SJSCP";
	public static final String CPFEXT= "DB_CPFEXT";
	/**
	 * SOHT's key string is "DB_CLOUD", seeded from DEF_SOHT (0). SOHTSVR has no entry.
	 */
	public static final String SOHT= "DB_CLOUD";
	public static final String SOHTSVR= "DB_CLOUDSVR";
	/**
	 * Same string as PTNUM, so get(SOHTPTN) reads the PTNUM entry and returns null while that
	 * entry is disabled.
	 */
	public static final String SOHTPTN= "DB_PTNUM";
	/**
	 * Seeded with the literal 1, equal in value to DEF_CM_CACHE.
	 */
	public static final String CMCHE= "DB_CMCHE"; // odbc, jdci, jdbc common cache
	public static final String FOTYP= "DB_FOTYP"; // foreign object type
	public static final String CBMODE= "DB_CBMOD";

	public static final String BROWS= "DB_BROWS"; // odbc - bulk fetch
	public static final String RMPAD= "DB_RMPAD";
	public static final String STROP= "DB_STROP";
	/**
	 * STRSZ's entry is disabled, so get returns null. DEF_STRSZ (255) is not consulted.
	 */
	public static final String STRSZ= "DB_STRSZ";
	/**
	 * Seeded with DEF_BBLEN (Integer.MAX_VALUE). get yields "2147483647", which getInt parses back
	 * without leaving int range.
	 */
	public static final String BBLEN= "DB_BBLEN";
	public static final String STCHK= "DB_STCHK"; // jdbc - abi string truncation check

	/** Etc **/
	public static final String NORLT= "DB_NORLT";
	public static final String DSCMT= "DB_DSCMT";
	public static final String PRERC= "DB_PRERC";
	public static final String LCDEC= "DB_LCDEC"; // localcode decode			
	public static final String ISOLV= "DB_ISOLV"; // transaction isolation level			

	/**
	 * JNCMT uses the CLI_ prefix and has no table entry, so getInt returns null rather than
	 * DEF_JNCMT.
	 */
	public static final String JNCMT = "CLI_JNCMT"; /* JDBC, journal commit */

	public static final String CRTSP= "DB_CRTSP";
	public static final String SQLEN= "DB_SQLEN";
	/**
	 * ERMRV's entry is disabled, so it returns null. ERMSV is enabled and returns "0".
	 */
	public static final String ERMRV= "DB_ERMRV";
	public static final String ERMSV= "DB_ERMSV";
	public static final String SKOPT= "DB_SKOPT";
	public static final String STPWD= "DB_STPWD";
	public static final String IFMEM= "DB_IFMEM"; 
	public static final String ITCMD= "DB_ITCMD"; 
	public static final String CTBGB= "DB_CTBGB"; 

	public static final String LUA_CACHE= "LUA_CACHE";
	public static final String LUA_PATH= "LUA_PATH";
	public static final String LUA_CPATH= "LUA_CPATH";
	/**
	 * The key string is "LUA_JSCHE", not "LUA_JSONBCACHE". The table seeds it from
	 * DEF_LUA_JSONBCACHE (1).
	 */
	public static final String LUA_JSONBCACHE= "LUA_JSCHE";

	public static final String  COMMON_OPTION = "DM_COMMON_OPTION"; 

	public static final String LG_TRACE= "LG_TRACE"; 
	/**
	 * LG_DUMPDBG's key string is "LG_DDUMP". Of the LG_ keys, only LG_TRACE, LG_TIME and LG_IDUMP
	 * are in the table.
	 */
	public static final String LG_DUMPDBG= "LG_DDUMP";
	public static final String LG_PATH= "LG_PATH"; 
	public static final String LG_TIME= "LG_TIME"; 
	public static final String LG_IDUMP= "LG_IDUMP"; 
	public static final String LG_NPFUN="LG_NPFUN";
	public static final String LG_PTFUN="LG_PTFUN";
	public static final String LG_MXLEN="LG_MXLEN";
	
	public static final String DIFEN= "DM_DIFEN"; 
	/**
	 * The two int states for DIFEN. The table seeds DIFEN with DEF_DM_DIFEN, whose value 1 equals
	 * DIFEN_ON.
	 */
	public static final int DIFEN_ON=1;
	public static final int DIFEN_OFF=0;


	/**
	 * None of the DCI keys has a table entry, so every lookup on them returns null.
	 */
	public static final String DCILG_TRACE= "DCI_TRACE"; 
	public static final String DCILG_PATH= "DCI_PATH"; 
	public static final String DCILG_NPFUN="DCI_NPFUN";
	public static final String DCILG_PTFUN="DCI_PTFUN";
	public static final String DCILG_SKIP= "DCI_SKIP"; 
	
	public static final String DCI_UDCUR="DCI_UDCUR";
	public static final String DCI_CACHE="DCI_CACHE";
	public static final String DCI_STCHE="DCI_STCHE";
	public static final String DCI_TBCON="DCI_TBCON";
	public static final String DCI_IDLEN="DCI_IDLEN";
	
	/** Default value **/
	public static final int DEF_AUDIT = 0;
	public static final int DEF_AUMOD = 0;
	public static final int DEF_AULEN = 0;
	public static final int DEF_AUFSZ = 0;
	public static final int DEF_VSCOL = 1;

	public static final int DEF_STACL = 0;
	public static final int DEF_DLKLG = 0;
	public static final int DEF_RBATX = 1;
	public static final int DEF_MDERR = 1;  
	/**
	 * MAX_ENCODE and MAX_IDTRN below are upper values kept as constants. The lookup methods apply
	 * no range checks to what they return.
	 */
	public static final int MAX_ENCODE = 12;   
	public static final int DEF_CTBLM = 1;
	public static final int DEF_RSTSN = 0;
	public static final int DEF_OPTRT = 0;
	public static final int MAX_IDTRN = 2;

	public static final int DEF_BFRSZ	= 32;
	/**
	 * NBUFS is seeded in the table with the literal 0, the same value as DEF_NBUFS.
	 */
	public static final int DEF_NBUFS	= 0;
	public static final int DEF_TPMSZ	= 0;
	public static final int DEF_NJNLB = 64;
	public static final int DEF_NTRAN = 240;
	public static final int DEF_DBFSZ = 200;
	public static final int DEF_BBFSZ = 3;
	public static final int DEF_TDBSZ = 200;
	public static final int DEF_TBBSZ = 3;
	public static final int DEF_PGSIZ = 8;
	public static final int DEF_JNLSZ = 1000;
	
	public static final int DEF_RTIME = 0;
	public static final int DEF_PTNUM = 23000;
	public static final int DEF_LTIMO = 5;
	public static final int DEF_MTIMO = 0;
	
	public static final int DEF_USRDBSZ = 150;
	
	public static final int DEF_USRBBFSZ = 3;	

	public static final int DEF_GCCHK = 20;

	public static final int DEF_GCMXTIM = 2;

	public static final int DEF_GCRAT = 5;

	public static final int DEF_GCWTIM = 30;

	public static final int DEF_GCMXWT = 0;


	/**
	 * The table seeds SCASZ with the literal 200 rather than DEF_SCASZ. The two agree only by
	 * value.
	 */
	public static final int DEF_SCASZ = 200;

	public static final int DEF_ATCMT = 1;
	public static final int DEF_CTIMO = 5;

	public static final int DEF_FORCS = 0;
	public static final int DEF_FOTYP = 1;

	public static final int DEF_USRFO = 0;

	public static final int DEF_ENCODE = 1;
	public static final int DEF_DTCLT = 0;

	/**
	 * LETPT and LETRP are seeded with the literals 60 and 30, matching these two constants by
	 * value.
	 */
	public static final int DEF_LETPT = 60;
	public static final int DEF_LETRP = 30;
	
	public static final int DEF_CBMODE= 2;

	public final static int DEF_DDBMD = 0;
	public final static int DEF_GTSVR = 1;
	public final static int DEF_GTITV = 600;
	public final static int DEF_DD_LTIMO = 5;
	public final static int DEF_DD_CTIMO = 5;
	
	/**
	 * Default file-name strings. None of them is part of the entries table.
	 */
	public static final String DEF_ERRLOG = "DMERROR.LOG";
	public static final String DEF_WARNLOG = "DMEVENT.LOG";
	public static final String DEF_BKLOG = "DMBACKUP.LOG";
	public static final String DEF_RPLOG = "RP.LOG";
	public static final int DEF_RPPTNUM = 23001;
	public static final int DEF_EPOCH = 86400;
	public static final String DEF_SCANLOG = "DMSCAN.LOG";
	public static final String DEF_AUTOIDXLOG = "DMAUTOIDX.LOG";
	
    public static final int FG_SCANLOG = 0;
    public static final int FG_AUTOIDXLOG = 1;
	/**
	 * Declared long, unlike the other numeric defaults, so assigning it to an int needs an
	 * explicit cast.
	 */
	public static final long DEF_TRPSZ = 1024000;	
	public static final String DEF_RPLGDIR ="TRPLOG";
	public static final String DEF_ATRPLOG = "ATRP.LOG";
	public static final String DEF_ATRERR = "ATRERROR.LOG";
	

	public static final int DEF_DMINT = 0;
	public static final int DEF_PNEXT = 20;
	public static final int DEF_NETEC = 0;
	public static final int DEF_NETZC = 0;
	public static final int DEF_IDCAP = 1;    // schema ignore
	public static final int DEF_ISOLV = 0;    // isolation level
	public static final int DEF_SVLOG = 0;
	public static final int DEF_BROWS = 1;

	public static final int DEF_IOSVR = 1;
	public static final int DEF_IOITV = 5;
	public static final int DEF_IOBUF = 20;
	public static final int DEF_IOSCA = 25;

	public static final int DEF_CHITV = 600;

	public static final int DEF_STROP = 0;

	public static final int DEF_ITIMO = 0;
	
	public static final int DEF_BKFOM= 0;
	public static final int DEF_BKZIP= 0;
	public static final int DEF_BKRTS= 1;		
	public static final int DEF_BKDITV= 0;		
	public static final int DEF_BKDMAX= 10;	
	public static final int DEF_BKFULL= 90;
	public static final int DEF_STRSZ= 255;
	public static final int DEF_BKSVR= 0;	
	public static final int DEF_BKSPM= 0;
	public static final int DEF_BKCHK= 0;
	public static final int DEF_STCHK= 1;
	
	public static final int DEF_NORLT= 0;
	public static final int DEF_IDTRN= 0;
	
	public final static int DEF_DIFCO = 1;
	/**
	 * Integer.MAX_VALUE is the largest int, so this default cannot be raised within the int type.
	 */
	public final static int DEF_BBLEN  = Integer.MAX_VALUE;

	public final static int DEF_JSYNC = 1;
	public final static int DEF_DSYNC = 1;

	public static final int DEF_LG_TRACE= 0; 
	public static final String DEF_LG_PATH= "./odbclog.log"; 
	public static final int DEF_LG_TIME= 0;  
	public static final int DEF_LG_IDUMP= 1;  

	public static final int DEF_CM_CACHE= 1;  

	public static final int DEF_DM_DIFEN= 1;  

	public static final int DEF_DCILG_TRACE= 0;  
	public static final int DEF_DCILG_SKIP= 0;  
	public static final String DEF_DCILG_PATH= "./dci.log"; 

	public static final int DEF_DCI_CACHE=0;
	public static final int DEF_DCI_STCHE=0;
	public static final int DEF_DCI_TBCHE=0;
	
	public static final int DEF_FOSUB=0;
	
	public static final int DEF_RESWD=1;    // reserved keyword

	 //GLOBAL network parameter
	public static final String DEF_ERM_SMTPSERVER="localhost";
	/**
	 * A single comma-separated string holding two option names. A reader must split it on commas
	 * to get the individual entries.
	 */
	public static final String DEF_NET_SOCKOPT = "TCP_NODELAY,SO_KEEPALIVE";

	public final static int DEF_DSCMT = 0;

	public final static int DEF_STSTM  = 10800;
	public final static int DEF_STSTV  = 86400;
	public final static int DEF_STSSP  = 100;
	public final static int DEF_STMOD  = 0;
	public final static int DEF_STSVR  = 1;

	public final static int DEF_SJSCP  = 0;
	public final static int DEF_SOHT  = 0;

	public final static int DEF_IDXTM  = 0;
	public final static int DEF_IDXTV  = 3600;
	public final static int DEF_IDXDP  = 30;
	public final static int DEF_IDXSV  = 0;
	public final static int DEF_IDXLN  = 1;

	public final static int DEF_CHKFL  = 1;

	public final static int DEF_LUA_CACHE			= 1;
	public final static int DEF_LUA_JSONBCACHE	= 1;

	public final static int DEF_SCHSV = 0;
	public final static int DEF_SCHLGLEV = 1;
	public final static int DEF_SCHLC = 10;
	public final static int DEF_TSKNO = 30;
	public final static int DEF_ITCMD = 0;
	public final static int DEF_JNCMT= 1; // JDBC - Journal Commit

	/**
	 * Passing TRUE or FALSE to Entry autoboxes it to a Boolean. Its toString in get is "true" or
	 * "false", which Integer.parseInt rejects.
	 */
	public final static boolean TRUE = true;
	public final static boolean FALSE = false;
	
	/**
	 * DEF_MXCMD (257) lies inside MIN_MXCMD..MAX_MXCMD (1..32767). The table seeds MXCMD with
	 * DEF_MXCMD.
	 */
	public static final int DEF_MXCMD = 257;
	public static final int MIN_MXCMD = 1;
	public static final int MAX_MXCMD = 32767;
	
	/**
	 * DEF_HSCMD equals the lower bound MIN_HSCMD, both 0.
	 */
	public static final int DEF_HSCMD = 0;
	public static final int MIN_HSCMD = 0;
	public static final int MAX_HSCMD = 32767;
	
	/**
	 * DEF_SQLEN equals MIN_SQLEN, both 2. The upper bound is 16.
	 */
	public static final int DEF_SQLEN = 2;
	public static final int MIN_SQLEN = 2;
	public static final int MAX_SQLEN = 16;

	/**
	 * Three distinct states, with UNSET (2) kept apart from OFF (0) and ON (1) so that an unset
	 * value is not read as off.
	 */
	public static final int FG_DSCMT_OFF = 0;
	public static final int FG_DSCMT_ON = 1;
	public static final int FG_DSCMT_UNSET = 2;

	public static final int FG_PRERC_OFF = 0;
	public static final int FG_PRERC_ON = 1;

	/**
	 * Besides being the PRERC default, this value seeds the SQLINFO table entry.
	 */
	public static final int DEF_PRERC=1;

	public static final int DEF_LCDEC=0;

	/**
	 * Each instance gets its own array, rebuilt by this initializer on every construction. The
	 * middle argument enables an entry when it is above zero. Values autobox to Integer or
	 * Boolean. Order matters only if a key string appears more than once, since get keeps scanning
	 * after a match.
	 */
	private Entry entries[] = 
	{
		new Entry(CONN_NOT_MERGE, 1, DEF_DIFCO),

		new Entry(CTIMO, 1, DEF_CTIMO),
		new Entry(LTIMO, 1, DEF_LTIMO),
		new Entry(ATCMT, 1, DEF_ATCMT),
		new Entry(CBMODE, 1, DEF_CBMODE),
		new Entry(DMINT, 1, DEF_DMINT),
		new Entry(BROWS, 1, DEF_BROWS),
		new Entry(FOTYP, 1, DEF_FOTYP),

		new Entry(STRSZ, 0, 0),
		new Entry(RMPAD, 1, 0),
		new Entry(STROP, 1, 0),
		new Entry(STCHK, 1, 1),

		new Entry(BBLEN, 1, DEF_BBLEN),
		new Entry(CMCHE, 1, 1),

		new Entry(SVADR, 0, 0),
		new Entry(PTNUM, 0, 0),
		new Entry(ISOLV, 1, 0),

		new Entry(DAIFM, 0, 0),
		new Entry(DAOFM, 0, 0),
		new Entry(TMIFM, 0, 0),
		new Entry(TMOFM, 0, 0),
		new Entry(DTCLT, 1, 0),
		new Entry(IDTRN, 1, 0),

		new Entry(VSCOL, 1, DEF_VSCOL),

		new Entry(USRID, 0, 0),
		new Entry(PASWD, 0, 0),
		new Entry(RESWD, 1, DEF_RESWD),

		new Entry(FORUX, 1, 0),

		new Entry(SMODE, 1, 1),
		new Entry(UMODE, 1, TRUE),
		new Entry(RMODE, 1, TRUE),
		new Entry(BMODE, 1, 0),

		new Entry(CTBLM, 1, DEF_CTBLM),

		new Entry(NBUFS, 1, 0),
		new Entry(NJNLB, 1, DEF_NJNLB),
		new Entry(NTRAN, 1, DEF_NTRAN),
		new Entry(JNLSZ, 1, DEF_JNLSZ),

		new Entry(BKZIP, 1, 0),
		new Entry(STACL, 1, 0),

		new Entry(BKRTS, 1, 1),	
		new Entry(RTIME, 1, 0),
		new Entry(SECUR, 1, TRUE),
		new Entry(SCASZ, 1, 200),
		new Entry(TPMSZ, 1, 0),

		new Entry(TURBO, 1, FALSE),

		new Entry(BFRSZ, 1, 32),

		new Entry(BKTIME, 1, 0),
		new Entry(BKEPOCH, 1, 0),
		new Entry(BKFULL, 1, 90),
		new Entry(BKSVR, 1, 0),
		new Entry(BKCHK, 1, 0),
		new Entry(FORCS, 1, 0),
		new Entry(USRFO, 1, 0),
		new Entry(BKSMALL, 1, TRUE),
		new Entry(LETPT, 1, 60),
		new Entry(LETRP, 1, 30),
		new Entry(DDBMD, 1, 0), //ddb
		new Entry(GTSVR, 1, 1),
		new Entry(GTITV, 1, 600),
		new Entry(DDLTIMO, 1, 5),
		new Entry(DDCTIMO, 1, 5),
		new Entry(PNEXT, 1, DEF_PNEXT),
		new Entry(SQLINFO, 1, DEF_PRERC),	
		new Entry(LUA_CACHE, 1, DEF_LUA_CACHE),
		new Entry(LUA_JSONBCACHE, 1, DEF_LUA_JSONBCACHE),

		new Entry(NETEC, 1, DEF_NETEC),
		new Entry(AUDIT, 1, DEF_AUDIT),
		new Entry(IDCAP, 1, DEF_IDCAP),
		new Entry(SVLOG, 1, DEF_SVLOG),
		new Entry(AUMOD, 1, DEF_AUMOD),

		new Entry(DBIND, 1, 0),
		new Entry(IOITV, 1, DEF_IOITV),

		new Entry(IOBUF, 1, DEF_IOBUF),

		new Entry(IOSCA, 1, DEF_IOSCA),

		new Entry(ATRMD, 1, 0),	

		new Entry(CHKITV, 1, DEF_CHITV),

		new Entry(BKFTIME, 1, 0),

		new Entry(BKFITV, 1, 0),
		new Entry(BKDITV, 1, DEF_BKDITV),
		new Entry(BKDMAX, 1, DEF_BKDMAX),
		new Entry(BKFOM, 1, DEF_BKFOM),
		new Entry(BKSPM, 1, DEF_BKSPM),

		new Entry(NORLT, 1, DEF_NORLT),
		new Entry(ITIMO, 1, DEF_ITIMO),

		new Entry(JSYNC, 1, DEF_JSYNC),

		new Entry(DIFEN, 1, DEF_DM_DIFEN),
		
		new Entry(AULEN, 1, DEF_AULEN),

		new Entry(AUFSZ, 1, DEF_AUFSZ),

		new Entry(GCCHK, 1, DEF_GCCHK),
		new Entry(GCMXT, 1, DEF_GCMXTIM),
		new Entry(GCRAT, 1, DEF_GCRAT),
		new Entry(GCWTM, 1, DEF_GCWTIM),
		new Entry(GCMXW, 1, DEF_GCMXWT),
		
		new Entry(RPPTNUM, 1, DEF_RPPTNUM),
		new Entry(RPTIME, 1, 0),
		new Entry(RPEPOCH, 1, DEF_EPOCH),
		new Entry(RPCLEAR, 1, FALSE),
		new Entry(RPRETRY, 1, FALSE),
		new Entry(RPRESET, 1, FALSE),
				
		new Entry(LG_TRACE, 1, DEF_LG_TRACE),
		new Entry(LG_TIME, 1, DEF_LG_TIME),
		new Entry(LG_IDUMP, 1, DEF_LG_IDUMP),

		new Entry(FOSUB, 1, DEF_FOSUB),
		
		new Entry(STSVR, 1, DEF_STSVR),
		new Entry(ERMRV, 0, 0),
		new Entry(ERMSV, 1, 0),
		new Entry(IFMEM, 1, 0),
		new Entry(PGSIZ, 1, DEF_PGSIZ),
		new Entry(MXCMD, 1, DEF_MXCMD),
		new Entry(HSCMD, 1, DEF_HSCMD),
		new Entry(WSORT, 1, 0),
		
		new Entry(STMOD, 1, DEF_STMOD),

		new Entry(STSTM, 1, DEF_STSTM),
		new Entry(STSTV, 1, DEF_STSTV),
		new Entry(STSSP, 1, DEF_STSSP),

		new Entry(SJSCP, 1, DEF_SJSCP),
		
		new Entry(IDXSV, 1, DEF_IDXSV),
		new Entry(IDXTM, 1, DEF_IDXTM),
		new Entry(IDXTV, 1, DEF_IDXTV),
		new Entry(IDXDP, 1, DEF_IDXDP),
		new Entry(IDXLN, 1, DEF_IDXLN),
		new Entry(SOHT, 1, DEF_SOHT),
		new Entry(SCHSV, 1, DEF_SCHSV),
		new Entry(TSKNO, 1, DEF_TSKNO),
		new Entry(ITCMD, 1, DEF_ITCMD)
	};

	/**
	 * The entries initializer runs before this body, so a new instance already answers get and
	 * getInt from the built-in table.
	 */
	public CONFIG(String fileName) throws IOException, SQLException
	{	
	}
	
	/**
	 * Scans the whole table on every call without stopping at a match. compareToIgnoreCase makes
	 * "db_ctimo" find the DB_CTIMO entry and return "5". A null key throws NullPointerException on
	 * the first comparison because the table is non-empty. An unknown key, or one whose entries
	 * are all disabled, returns null.
	 */
	public String get(String key) throws SQLException
	{
		// Stays null when no enabled entry matches, which is how callers detect a missing key.
		String value = null;

		// the last enabled entry with a matching key wins
		if (value == null)
			for (int i = 0; i < entries.length; i++)
				if (key.compareToIgnoreCase(entries[i].key) == 0 && entries[i].enabled)
					value = entries[i].value.toString();

		// Returns the value's string form: Integer 240 becomes "240", and a Boolean becomes "true"
		// or "false".
		return value;
	}

	/**
	 * Example: getInt(NTRAN) finds "DB_MAXCO", gets "240" and returns 240. getInt(USRID) hits a
	 * disabled entry and returns null. getInt(UMODE) gets "true", and parseInt throws
	 * NumberFormatException, an unchecked exception outside the declared SQLException.
	 */
	public Integer getInt(String key) throws SQLException
	{
		String value;

		// The assignment inside the condition calls get once and reuses the result for both the
		// null test and the parse.
		if ((value = get(key)) != null)
			return Integer.parseInt(value);
		else
			return null;
	}

	/**
	 * A non-static inner class, so each Entry holds a reference to its enclosing CONFIG. It can
	 * only be created in an instance context such as the entries initializer.
	 */
	final class Entry
	{
		/**
		 * Matched against lookup keys case-insensitively. Every table entry takes a non-null
		 * string constant here.
		 */
		String key;
		/**
		 * A disabled entry stays in the table, but get skips it as if it were absent.
		 */
		boolean enabled;
		/**
		 * Holds an Integer or Boolean in the table. get relies only on its toString.
		 */
		Object value;

		Entry(String key, int enabled, Object value)
		{
			this.key = key;
			// Any positive int enables the entry. Zero or a negative value disables it, so 1 gives
			// true and 0 gives false.
			this.enabled = (enabled > 0) ? true : false;
			this.value = value;
		}
	}
}
