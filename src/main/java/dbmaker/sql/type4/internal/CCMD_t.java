/*
 * Client-side statement object that talks to the server through dcbp.neti. It keeps per-statement
 * descriptors, diagnostic words and a packed state word, and builds rsql_t requests for
 * allocation, prepare, execute, direct execution, attribute queries and freeing, reading back
 * rmsg_t replies. The main SQL* entry points follow the same order: wait while the connection is
 * asynchronous, clear diagnostics, and check the state against state_h.gbCmdstate_table. They then
 * send the request, fold the reply code through applyRc or setRcFromResult and updateState, and
 * map it with SQL.getSQLrc. Commands of one connection form a circular doubly linked ring anchored
 * at dcbp.cmdp: INIT_CMD links a command in, and apiFreeCmd with option 1 unlinks it and zeroes
 * mark.
 */
package dbmaker.sql.type4.internal;

import dbmaker.sql.type4.JdbcCommon;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;

public class CCMD_t
{
	/**
	 * Validity tag. The constructor and INIT_CMD set it to CCMD_MARK and apiFreeCmd(1) zeroes it.
	 * waitAsync, prepareSql, executeSql, SQLGetStmtAttr and isInvCCMD compare it before using the
	 * handle.
	 */
	public int         mark = CCMD_MARK;
	/**
	 * Server handle number, taken from the allocation reply's dword1 or from the forCC argument of
	 * INIT_CMD and placed in rsql.handle of every request. apiFreeCmd treats 0 as invalid and
	 * contacts the server only for values up to 32767.
	 */
	public int         hCmd;
	public cdiag_t     diag = new cdiag_t();
	/**
	 * Result code of the last call, narrowed to short. clearErrInfo wipes the diagnostic fields
	 * only while this is nonzero, and it never resets rc itself.
	 */
	public short       rc;
	/**
	 * Secondary result code, zeroed before each request and after each reply. For non-cursor
	 * results the new rc is the larger of the incoming code and lrc. For cursor results (cmdtype
	 * 1) the incoming code is stored here as well.
	 */
	public short       lrc;
	public int         jk;
	/**
	 * Four diagnostic words. _cmdErr puts the caller's source line in oword1 and its three
	 * arguments in oword2 to oword4, while readErrInfo fills all four from the server's error
	 * block.
	 */
	public long        oword1;
	public long        oword2;
	public long        oword3;
	public long        oword4;
	/**
	 * Source file of the failing caller, or the 12-byte name read by readErrInfo.
	 */
	public String      fname;
	/**
	 * Text appended to error messages; setStateErrArg, the length checks and readErrInfo fill it.
	 */
	public String      errarg;
	public int         jk0;
	/**
	 * next and prev link every command of the connection into a circular ring entered at
	 * dcbp.cmdp; a lone command points at itself in both directions.
	 */
	public CCMD_t      next;
	public CCMD_t      prev;
	public CDCB_t      dcbp;
	/**
	 * Active application descriptors. INIT_CMD points them at imard and imapd, which are created
	 * with the command together with ird and ipd.
	 */
	public ARD_t       ard;
	public APD_t       apd;
	public IRD_t       ird = new IRD_t();
	public IPD_t       ipd = new IPD_t();
	public ARD_t       imard = new ARD_t();
	public APD_t       imapd = new APD_t();
	public short       oldhCmd;
	/**
	 * Set to 1 when a reply carries R_PFH and reset to 0 before each new statement. Result-code
	 * handling and attribute 1102 branch on it.
	 */
	public short       cmdtype;
	/**
	 * Packed state: the base value (ST_UNALLOC to ST_ASYN) is read through CDCB_t.baseState, and
	 * flag bits from 0x0100 upward (ST_EXEC, ST_EXEC_DIR, ST_CANCEL and so on) ride above it.
	 * Transitions keep the flags with state & 0xff00.
	 */
	public int         state;
	/**
	 * Row count from the reply's dword3, also copied into diag.rowc. With environment version 3, a
	 * zero count on rc 0 turns rc into 41.
	 */
	public int         rowc;
	public int         fgWfunc;
	public FETCH_t     pfh;
	public NEED_t      needbuf = new NEED_t();
	public PRMBUFTBL_t prmbuftbl;
	public String      cursor;
	/**
	 * Cursor name of up to 128 bytes sent by the server when a reply has R_NEED_CUROID; fgNeedOid
	 * is then set to NEED_CUROID_ON.
	 */
	public String	   NeedCursor;
	public String      extName;
	public short       fgDumpPl;
	public short       fgNeedOid;
	public short       rmpad;
	public char		   fgInCache;
	public char        idxOldCmd;
	/**
	 * Plan length from the prepare reply's dword2; when negative, attributes 1105 and 1106 fail
	 * with 5114.
	 */
	public int         planlen;
	public int         spFoPut;
	public int         crType;
	public int         conType;
	public DSYM_t      dsym = new DSYM_t();
	public Object      pdiaghp;
	public int         crScroll;
	public int         crSense;
	public int         metadataID;
	public int         autoipd;
	public short       fgSTrexec;
	public short       fgSTcursor;
	public short       fgSTextcursor;
	public short       fgSTneed;
	public short       fgSTput;
	/**
	 * Bit 1 is set when the server answers a prepare or direct execution with 6016 and cleared on
	 * any other answer. SQLExecute then skips the server round-trip, and REALLY_DO_CACHE requires
	 * it.
	 */
	public short       flags;
	public int         maxRow;
	public CCMD_t      refcmdp;
	/**
	 * Row limit that SQLExecute copies into maxRow just before each execution request.
	 */
	public int         nextMaxRow;
	public short       fgSvrCursor;
	/**
	 * When the connection's fgReportPrepareRC is off, prepareSql stores its code here instead of
	 * in rc, and SQLExecute returns it on the next call without contacting the server.
	 */
	public short       preparerc;
	public int         sqlStrLen;
	public char        fgSetCursor;
	public char        fgSetMaxRow;
	public char        fgSetExtName;
	public char        jk4;
	public int[]       jk2 = new int[6];
	public errMirror_t errMirror;
	public String      sqlStr;
	/**
	 * Extra state bits OR-ed into every new state by updateState's table path; applyRc sets
	 * ST_EXEC and executeSql sets ST_EXEC_DIR before calling it.
	 */
	public int         stateMark;
	/**
	 * Bit set of MEMTAB_PK, MEMTAB_FK and MEMTAB_FK2; dropMemTab drops one table per set bit and
	 * then clears the field.
	 */
	public byte        fgMemTab;
	public char        fgBulkOp;
	public char        jk3;
	public char        fgUnicode;
	public int         fgBookmark;
	public int         sclen;
	public BoundZero_t BoundZero;
	public int[]       pBookmark = new int[1];
	public BLOBKINFO   pBlobInfo;
	public String      workDir;
	/**
	 * Function ids above 1000 are shifted down by this value before indexing the state table, so
	 * 1100 becomes 172.
	 */
	public final static int  FUNC_RANGE = (908+20);
	/**
	 * Base statement states, used as the second index of state_h.gbCmdstate_table by ChkStmtState
	 * and updateState.
	 */
	public final static int  ST_UNALLOC       =  0;
	public final static int  ST_ALLOC         =  1;
	public final static int  ST_NR_PRE        =  2;
	public final static int  ST_R_PRE         =  3;
	public final static int  ST_NR_EXEC       =  4;
	public final static int  ST_R_EXEC        =  5;
	public final static int  ST_CURSOR        =  6;
	public final static int  ST_EXT_CURSOR    =  7;
	public final static int  ST_PRE_NEED      =  8;
	public final static int  ST_NEED          =  9;
	public final static int  ST_PUT           = 10;
	public final static int  ST_EXECING      = 11;
	public final static int  ST_ASYN  = 12;
	public final static int  S0  =  0;
	public final static int  S1  =  1;
	public final static int  S2  =  2;
	public final static int  S3  =  3;
	public final static int  S4  =  4;
	public final static int  S5  =  5;
	public final static int  S6  =  6;
	public final static int  S7  =  7;
	public final static int  S8  =  8;
	public final static int  S9  =  9;
	public final static int  S10  =  10;
	public final static int  S11  =  11;
	public final static int  S12  =  12;
	public final static int  NS  = -1;
	/**
	 * Error codes. E_CMDIH marks an invalid command and makes the public calls return -2 instead
	 * of a mapped code.
	 */
	public final static int  E_ENVIH   = 5102 ;
	public final static int  E_DCBIH   = 5103 ;
	public final static int  E_CMDIH   = 5104 ;
	public final static int  E_DESCIH  = 5115 ;
	public final static int  E_HY010   = 5313;
	public final static int  E_24000   =  5307;
	public final static int  E_08002   =  5304;
	public final static int  E_S1015   =  -100;
	public final static int  E_HY109   =  5363;
	public final static int  E_HYC00   =  5330;
	public final static int  E_HY011   =  5376;
	public final static int  E_07005   =  5375;
	/**
	 * Flag bits kept above the base state. The state-table conditions test them, and ST_CANCEL is
	 * cleared whenever the state is updated.
	 */
	public final static int  ST_EXEC        =	0x0100;
	public final static int  ST_EXEC_DIR    =	0x0200;
	public final static int  ST_SETPOS      =	0x0400;
	public final static int  ST_CANCEL      =  0x1000;
	public final static int  ST_BULK_OP     =  0x2000;
	public final static int  ST_FETCH       =  0x4000;
	public final static int  ST_EXT_FETCH   =  ((int)0x8000);
	/**
	 * Function ids used as the first index of the state table, next to the plain numbers 3, 11,
	 * 12, 18 and 19 that the calls below pass.
	 */
	public final static int  SQL_API_SQLFREESTMT_CLOSE                    =16;
	public final static int  SQL_API_SQLFREESTMT_DROP                     =25;
	public final static int  SQL_API_SQLFREESTMT_UNBIND                   =26;
	public final static int  SQL_API_SQLGETSTMTOPTION_OTHER		       =46;
	public final static int  SQL_API_SQLGETSTMTOPTION_ROWNUM		       =27;
	public final static int  SQL_API_SQLGETSTMTOPTION_GETBOOK             =28;
	public final static int  SQL_API_SQLGETSTMTOPTION_PLAN                =31;
	public final static int  SQL_API_SQLGETSTMTOPTION_DPLAN		       =33;
	public final static int  SQL_API_SQLSETSTMTOPTION_NORMAL              =51;
	public final static int  SQL_API_SQLSETSTMTOPTION_SPEC      		   =29;
	public final static int  SQL_API_SQLSETSTMTOPTION_DPLAN 		       =32;
	public final static int  SQL_API_SQLSETSTMTOPTION_SPOS         	   =35;
	public final static int  SQL_API_SQLSETCONNECTOPTION_NOTCONN          =50;
	public final static int  SQL_API_SQLSETCONNECTOPTION_ISCONN           =30;
	public final static int  SQL_API_SQLTRANSACT_CLOSE                    =23;
	public final static int  SQL_API_SQLTRANSACT_PRESERVE                 =34;
	public final static int  SQL_API_SQLCOLATTR_COUNT                     =36;
	public final static int  SQL_API_SQLSETCONNECTOPTION_EITHERCONN       =37;
	public final static int  SQL_API_SQLGETDIAG_DCBP                      =82;
	public final static int  SQL_API_SQLGETDIAG_ROWCOUNT                  =85;
	public final static int  SQL_API_SQLSETCONNECTATTR_CATALOG            =88;
	public final static int  SQL_API_SQLALLOCDESC                         =76;
	public final static int  STATUS_ON            =1;
	public final static int  STATUS_OFF           =0;
	public final static int  NEED_CUROID_OFF      =0;
	public final static int  NEED_CUROID_ON       =1;
	/**
	 * Values for the server-cursor fields. updateState's 0x2000 condition compares fgSvrCursor
	 * with the last value.
	 */
	public final static int  SERVER_CURSOR_NOTOPEN                     =0;
	public final static int  SERVER_CURSOR_OPEN                        =1;
	public final static int  SERVER_CURSOR_CLOSE_BYSVRERROR            =2;
	public final static int  SERVER_CURSOR_CLOSE_BYSVRERROR_CLIENT_SYNC=3;
	public final static int  ST_NO_MARK                   = 0;
	public final static int  FG_CMD_CACHE_OFF             = 0;
	public final static int  FG_CMD_CACHE_ON              = 1;
	public final static int  MEMTAB_PK                 = 0x01;
	public final static int  MEMTAB_FK                 = 0x02;
	public final static int  MEMTAB_FK2                = 0x04;
	public final static int  CLI_IS_W_FUNC                = 1;
	public final static int  CLI_NOT_W_FUNC               = 2;
	public final static int  FG_SETOPT            =  1;
	public final static int  NOT_FETCH                      = 0;
	public final static int  IS_FETCH                       = 1;
	public final static int  PREFH_BUF_size = 131072;
	/**
	 * Bits of rmsg.rtype that announce which optional sections follow a reply on the stream.
	 */
	public final static int  R_NONE                    =0x00000000;
	public final static int  R_DESC                    =0x00000001;
	public final static int  R_PFH                 	=0x00000002;
	public final static int  R_DATA                    =0x00000004;
	public final static int  R_HANDLE                  =0x00000008;
	public final static int  R_NEED_CUROID             =0x00000010;
	public final static int  R_DCBERR                  =0x00000020;
	public final static int  R_CMDERR                  =0x00000040;
	public final static int  R_DESC_CMD_SYM            =0x00000080;
	public final static int  R_SPF_NAME                =0x00000100;
	public final static int  R_SPF_ERROR               =0x00000200;
	public final static int  R_OUTPARA                 =0x00000400;
	public final static int  R_SP_USRLOG               =0x00000800;
	public final static int  R_COMMIT_CMD              =0x00001000;
	public final static int  R_ROLLBACK_CMD            =0x00002000;
	public final static int  R_JARFILE_NAME            =0x00004000;
	public final static int  R_SP_SCRIPT               =0x00008000;
	public final static int  FG_NOUSE_CACHE =1;
	public final static int  FG_USE_CACHE   =2;
	/**
	 * Bytes per column or parameter record in a descriptor reply; executeSql advances its read
	 * offset by this amount per record.
	 */
	public final static int  FIELD2_t_size  = 100;
	public final static int  DPE_t_size = 100;
	public final static int  PM_UNSET    = 0;
	public final static int  PM_OUTPUT   = 0x02;
	public final static int  INLINE_BLOB = 0x00;
	public final static int  CCMD_MARK = 0x444D4343;
	public final static int  FOUND_FROM_CACHE = 2;
	public final static int  NOT_NEED_CUR_OID = -1;

	/**
	 * Resets diagnostics only when the previous call left a nonzero rc, so a successful call costs
	 * nothing. rc and lrc are left as they are.
	 */
	public void clearErrInfo()
	{
 		if (rc == 0)
			return;
		diag.clear();
		oword4=0;
		oword3=0;
		oword2=0;
		oword1 = 0;
		fname = null;
		errarg = null;
	}

    /**
     * Builds errarg from the state so that invalid-state errors name the current state. For a base
     * state of ST_R_EXEC with ST_EXEC_DIR and ST_CANCEL set, the text is ": Executed state with
     * result come from SQLExecDirect (canceled mark)".
     */
    private void setStateErrArg(int state)
    {
    	String err = "";
    	String arg = "";
    	String fl  = "";
    	switch( CDCB_t.baseState(state) )
    	{
    	case ST_UNALLOC:
	   		err = ": Unallocated state";
		   	break;
    	case ST_ALLOC:
		   	err = ": Allocated state";
		   	break;
    	case ST_NR_PRE:
		  	err = ": Prepared state with no result will be created";
		  	break;
    	case ST_R_PRE:
		   	err = ": Prepared state with a result (possibly empty)";
		   	break;
    	case ST_NR_EXEC:
		   	err = ": Executed state with no result";
		   	break;
    	case ST_R_EXEC:
		   	err = ": Executed state with result";
		   	break;
    	case ST_CURSOR:
		   	err = ": Cursor state by SQLFetch";
		   	break;
    	case ST_EXT_CURSOR:
		   	err = ": Cursor state by SQLExtendedFetch";
		   	break;
    	case ST_PRE_NEED:
		   	err = ": Need data state (S8)";
		   	break;
    	case ST_NEED:
		   	err = ": Need data state (S9)";
		   	break;
    	case ST_PUT:
		   	err = ": Need data state (S10)";
		   	break;
    	case ST_EXECING:
    		err = ": Still executing state";
    		break;
    	case ST_ASYN:
    		err = ": Asynchronous execution canceled state";
    		break;
    	default:
    		err = ": Undefined state";
    	    break;
    	}
		// ST_EXEC is tested before ST_EXEC_DIR, so when both bits are set, only SQLExecute is
		// named.
		if((state & ST_CANCEL)>0)
		  arg  = " (canceled mark)";
		if((state & ST_EXEC)>0)
	      fl  = " come from SQLExecute";
		else if((state & ST_EXEC_DIR)>0)
	      fl  = " come from SQLExecDirect";
		errarg = String.format("%s%s%s", err, fl, arg);

    }

	/**
	 * Records an error without raising it and returns the code. Frame 2 of the stack trace is the
	 * direct caller of this method, so when it is reached through cmdErr the recorded file and
	 * line are those of cmdErr.
	 */
	public int _cmdErr(int retcode, long warg1 ,long warg2 ,long warg3) throws SQLException
	{
		rc = (short)retcode;
		oword1 =  Thread.currentThread().getStackTrace()[2].getLineNumber();
		oword2 =	warg1 ;
		oword3 =	warg2 ;
		oword4 =	warg3 ;
		fname =  Thread.currentThread().getStackTrace()[2].getFileName();
		return    rc;
	 }

	/**
	 * Returns the exception instead of throwing it, so callers write throw cmdErr(...) and the
	 * compiler sees the branch end.
	 */
	public SQLException cmdErr(int rc, long a1, long a2, long a3) throws SQLException
	{
		return SQLAPI.createException( this, _cmdErr(rc,a1,a2,a3) );
	}

	/**
	 * Validates that the function may run in the current state. The row
	 * gbCmdstate_table[fid][baseState] holds a header whose flags give the count of error entries,
	 * followed by those entries. Returns 0 when checking is off, when no row exists, or when no
	 * entry matches. Otherwise it returns the matching entry's code through _cmdErr, with the
	 * entry index, function id and state as diagnostic words.
	 */
	public int ChkStmtState(int func_id) throws SQLException
	{
		int fid;
		state_h.entry_t[][] tmp_p;
		state_h.entry_t[] p;
		int curstate;
		short errcode;
		int i,count;
		short flags;

		// When the connection's stchk is not STATUS_ON, every state check is skipped.
		if(dcbp.stchk != STATUS_ON)
		{
			return	0;
		}
		// Example: 1105 maps to 177, while 46 stays 46.
		fid = (func_id > 1000 ? (short)(func_id - FUNC_RANGE) : func_id);
		// A negative session number fails before any table lookup: -1 raises 5305 and -2 raises
		// 25350, while other negative values continue.
		if(dcbp.hSess < 0)
		{
			if(dcbp.hSess == -1){
				throw SQLAPI.createException( this, 5305);
			}
			if(dcbp.hSess == -2)
				throw SQLAPI.createException( this, 25350);
		}
		tmp_p = state_h.gbCmdstate_table[fid];
		if(tmp_p == null)
			return	0;
		p  = tmp_p[CDCB_t.baseState(state)];
		if(p == null)
			return	0;
		curstate=state;
		// A header count of 0 means no error entries exist for this function in this state.
		if(p[0].flags == 0)
			return	0;
		count=p[0].flags;
		for(i= 1; i<=count ;i++)
		{
			errcode   = p[i].code;
			// An entry with no condition flags always applies.
			if(p[i].flags == 0)
			{
				// Only these two codes get the state description appended to errarg.
				if (errcode == E_HY010 || errcode == E_24000)
					setStateErrArg(curstate);

				return _cmdErr (errcode, i, fid, state);
			}
			else
			{
				flags = (short)p[i].flags ;
				// entry flag 0x200: only applies to a statement coming from SQLExecute
				if((flags & 0x200) > 0)
				{
					// Once the 0x200 bit is removed, the entry raises its code here only if
					// further bits remain.
					flags &= ~0x200;
					if((curstate & ST_EXEC) <= 0)
						continue;
					if(flags != 0)
					{
						if (errcode == E_HY010 || errcode == E_24000)
							setStateErrArg(curstate);
						return _cmdErr (errcode, i, fid, state);
					}
				}
				// entry flag 0x40: only applies to a statement coming from SQLExecDirect
				if(flags > 0 && (flags & 0x40) > 0 && (curstate & ST_EXEC_DIR) > 0
						&& (short)(flags & ~0x40) != 0)
				{
					if (errcode == E_HY010 || errcode == E_24000)
						setStateErrArg(curstate);
					return _cmdErr (errcode, i, fid, state);
				}
			}
		}
		return	0;
	}

	/**
	 * Drops the prefetch block, the need-data items and the parameter buffer table; always returns
	 * 0, which apiFreeCmd relies on when checking the result.
	 */
	public static int resetcmd(CCMD_t cmdp)
	{
	 		cmdp.pfh = null;
	 		cmdp.needbuf.items = null;
	 		cmdp.prmbuftbl = null;
			return	0;
	}

	public boolean IS_CMD_CACHE_ON(){
		if(((dcbp.fgCmdCache == FG_CMD_CACHE_ON)))
	    {
	        return true;
	    }
	    return false;
	}

	/**
	 * Caching is done only when the connection's cache mode is on, the command carries flag bit 1,
	 * and the connection has not disabled caching.
	 */
	public boolean REALLY_DO_CACHE()
	{
	    if(( IS_CMD_CACHE_ON() == true)
	      && (flags & 1) > 0
	      && !dcbp.fgDisableCache)
	    {
	        return true;
	    }
	    return false;
	}

	public int apiSetStmtAttr( int fOptions,  Object pvParam ) { return 0; }
	public int pkSpPmTyp(int parano, int[] type, byte[] inout) { return 0; }

	/**
	 * Returns the result column count held in ird.recCnt, which the last prepare or execution
	 * reply filled. The check uses function id 18, and a failed check is mapped by SQL.getSQLrc
	 * and thrown rather than returned.
	 */
	public int SQLNumResultCols() throws SQLException
	{
		waitAsync(this);
		short[] pnColumns = new short[1];
		clearErrInfo();
		int status = ChkStmtState(18);
		if (status == 0)
		{
			// The count is read only when the state check passed; otherwise the zero from the
			// fresh array would be returned, but the throw below comes first.
			pnColumns[0] = ird.recCnt;
			updateState(18, status);
		}
		if (status != E_CMDIH)
		{
			int[] retval = new int[1];
			SQL.getSQLrc(3, this, status, retval);
			if (status != 0)
			{
				diag.nErr++;
				throw SQLAPI.createException(retval[0]);
			}
		}
		return pnColumns[0];
	}

	/**
	 * Direct execution through executeSql with function id 11. Returns -2 for an invalid handle
	 * and otherwise the code mapped by SQL.getSQLrc; nErr counts each nonzero raw code.
	 */
	public int SQLExecDirect(String str) throws SQLException
	{
		waitAsync(this);
		int iReturn = executeSql(str, 1);
		if (iReturn == E_CMDIH)
			return -2;
		int[] retval = new int[1];
		SQL.getSQLrc(3, this, iReturn, retval);
		if (iReturn != 0)
			diag.nErr++;
		return retval[0];
	}

	/**
	 * Executes a prepared statement. The state check runs only for states other than the prepared
	 * ones and other than ST_NR_EXEC reached without ST_EXEC_DIR. The steps are tried in order: a
	 * deferred prepare code, then the need-data build, then the flag bit 1 shortcut, and only then
	 * a request to the server.
	 */
	public int SQLExecute() throws SQLException
	{
		waitAsync(this);
		clearErrInfo();
		int ret;
		int status;
		short baseState = (short) CDCB_t.baseState(state);
		// prepared statements (or ones already run by SQLExecute) skip the state check
		if (baseState != ST_R_PRE && (baseState != ST_NR_EXEC || (state & ST_EXEC_DIR) != 0) && baseState != ST_NR_PRE
				&& (status = ChkStmtState(12)) != 0)
		{
			ret = status;
		}
		else
		{
			lrc = 0;
			// A prepare code deferred because fgReportPrepareRC was off surfaces here and no
			// request is sent.
			if (preparerc != 0)
			{
				ret = applyRc(preparerc);
			}
			else if ((status = buildNeedBuf()) != 0)
			{
				ret = applyRc(status);
			}
			else if ((flags & 1) > 0)
			{
				rowc = -1;
				ret = applyRc(0);
			}
			else
			{
				rsql_t rsql = new rsql_t();
				rmsg_t rmsg = new rmsg_t();
				OID[] oids = new OID[1];
				boolean sCvr = (dcbp.neti.fgCvr != 0);
				long bindOffset = 0;
				if (apd.pbindOffset != null)
					bindOffset = apd.pbindOffset[0];
				// A negative bind offset is rejected with 5380 before anything is sent.
				if (bindOffset < 0)
					throw cmdErr(5380, bindOffset, 0, 0);
				short npara = ipd.descCnt;
				maxRow = nextMaxRow;
				rsql.mark = 1364414803;
				rsql.func = 2;
				rsql.iword[0] = 65536;
				// word3 is -1 unless the prepare reply asked for a cursor OID, and it decides
				// below whether dlen[1] and an OID section are sent.
				if (fgNeedOid != NEED_CUROID_ON)
					rsql.word3 = -1;
				rsql.handle = hCmd;
				if (npara == 0)
					rsql.dlen[0] = 0;
				else
					rsql.dlen[0] = rsql.dword = PRMBUFTBL_t.PRMBUFTBL_t_size + 19;
				if (rsql.word3 != -1)
					rsql.dlen[1] = 16;
				dcbp.neti.midSend(rsql);
				if (npara != 0)
					dcbp.neti.midSend(prmbuftbl);
				if (rsql.word3 != -1)
					dcbp.neti.midSend(oids[0]);
				int result;
				// A transport failure is turned into the connection-failure code by apiConnFail,
				// and no reply is read.
				if (dcbp.neti.midCall() != 0)
				{
					result = dcbp.apiConnFail(dcbp.neti.rc);
				}
				else
				{
					dcbp.neti.midRecv(rmsg);
					lrc = 0;
					int rcode = rmsg.rc;
					rowc = diag.rowc = rmsg.dword3;
					recv:
					{
						// Codes above 99 carry an error block that readErrInfo must consume before
						// any other section. Above 10000, the descriptor and transaction sections
						// are skipped entirely.
						if (rmsg.rc > 99)
						{
							readErrInfo();
							if (rmsg.rc > 10000)
								break recv;
						}
						if (rmsg.rc == 90)
						{
							// names the server kind that refused the statement
							switch (rmsg.dword4)
							{
							case 1:
								errarg = String.format(": %s", "IO_SERVER");
								break;
							case 2:
								errarg = String.format(": %s", "BACKUP_SERVER");
								break;
							case 3:
								errarg = String.format(": %s", "DISTRIBUTOR_SERVER");
								break;
							case 4:
								errarg = String.format(": %s", "SUBSCRIBER_SERVER");
								break;
							case 5:
								errarg = String.format(": %s", "GTRECO_SERVER");
								break;
							case 6:
								errarg = String.format(": %s", "RP_SEND_SERVER");
								break;
							case 7:
								errarg = String.format(": %s", "RP_RECV_SERVER");
								break;
							case 8:
								errarg = String.format(": %s", "RP_APPLY_SERVER");
								break;
							case 9:
								errarg = String.format(": %s", "SERVICE_SERVER");
								break;
							default:
								break;
							}
						}
						if (rmsg.rtype != 0)
						{
							// Only the first two bytes, the result column count, are used; sCvr
							// selects the byte order for TwoBytesToShort.
							if ((rmsg.rtype & R_DESC) > 0)
							{
								byte[] descbuf = new byte[rmsg.dword1];
								dcbp.neti.midRecv(descbuf, rmsg.dword1);
								ird.recCnt = SQLUtil.TwoBytesToShort(sCvr, descbuf, 0);
							}
							// With R_PFH the command becomes cursor-type, and a zero dword2 ends
							// reading here so the transaction bits below are ignored.
							if ((rmsg.rtype & R_PFH) > 0)
							{
								cmdtype = 1;
								if (rmsg.dword2 == 0)
									break recv;
							}
							int tranrc;
							// The server can ask the client to commit or roll back the
							// transaction; a positive code from that call replaces the execution
							// code.
							if ((rmsg.rtype & R_COMMIT_CMD) > 0 && (tranrc = dcbp.apiEndTran(0, null)) > 0)
							{
								rcode = tranrc;
							}
							else if ((rmsg.rtype & R_ROLLBACK_CMD) > 0 && (tranrc = dcbp.apiAbortTran(0)) > 0)
							{
								rcode = tranrc;
							}
						}
					}
					lrc = 0;
					result = rcode;
				}
				// applyRc turns the raw code into rc and moves the state forward.
				this.rc = (short) applyRc(result);
				ret = this.rc;
			}
		}
		if (ret == E_CMDIH)
			return -2;
		int[] retval = new int[1];
		SQL.getSQLrc(3, this, ret, retval);
		if (ret != 0)
			diag.nErr++;
		return retval[0];
	}

	public int SQLNumResultCols(short[] pnColumns) { return 0; }
	public int SQLBindParameter(short pno, short io, short ptype,
			short stype, long psize, short digits, Object[] pbuf,
			long[] plen) {return 0;}
	public int SQLNumParams(short[] cntp) { return 0; }

	/**
	 * Blocks while the connection's fgAsync flag is set, polling once a second. Returns at once
	 * for a handle whose mark is invalid, and on interrupt it restores the interrupt flag and
	 * returns without waiting further.
	 */
	private static void waitAsync(CCMD_t cmd)
	{
		if(cmd.mark != CCMD_MARK)
		   return ;

		if(cmd.dcbp.fgAsync != 0)
		{
			while(true)
			{
				if(cmd.dcbp.fgAsync == 0)
					break;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	/**
	 * Clears what a previous statement left behind (row count, descriptor counts, need-data
	 * buffer, cursor OID request, command type) and stores the new plan length.
	 */
	private static void resetCmdFields(CCMD_t cmd, int planlen) {
		cmd.rmpad  = 0;
		cmd.rowc  = 0;
		cmd.pfh = null;
		cmd.ipd.descCnt = 0;
		cmd.ipd.fipds  = null ;
		cmd.ird.recCnt  = 0;
		cmd.ird.descCnt  = 0;
		cmd.ird.records = null;
		cmd.needbuf.first = 0;
		cmd.needbuf.second = 0;
		cmd.needbuf.items = null;
		cmd.prmbuftbl = null;
		cmd.NeedCursor =  null;
		cmd.fgNeedOid = 0;
		cmd.cmdtype = 0;
		cmd.planlen = planlen;
		cmd.fgSvrCursor = 0;
	}

	/**
	 * Reads the error block that follows any reply whose code exceeds 99, in wire order: four
	 * longs, a 12-byte name, a 256-byte argument and an int into jk0. Skipping it would leave
	 * these bytes in the stream for the next read. The byte arrays are decoded with the platform
	 * charset and trimmed.
	 */
	private void readErrInfo() throws SQLException {
		oword1 = dcbp.neti.midRecvLong();
		oword2 = dcbp.neti.midRecvLong();
		oword3 = dcbp.neti.midRecvLong();
		oword4 = dcbp.neti.midRecvLong();
		byte[] tmpbuf = new byte[12];
		byte[] arg = new byte[256];
		dcbp.neti.midRecv(tmpbuf, 12);
		dcbp.neti.midRecv(arg, 256);
		fname = new String(tmpbuf).trim();
		errarg = new String(arg).trim();
		jk0 = (dcbp.neti.midRecvInt());
	}

	/**
	 * Prepares a statement. It checks the text (null gives 5371, empty gives 5327, more than
	 * 2097152 encoded bytes gives 5320) and the state with function id 19. It then sends request
	 * 43 with the encoded text and processes the reply into descriptor counts, the deferred or
	 * immediate rc, and the state.
	 */
	private int prepareSql(String sStrPtr0, int fProc) throws SQLException {
		rsql_t rsql = new rsql_t();
		rmsg_t rmsg = new rmsg_t();
		short rc=0;
		int pendingCommit = 0;
		CCMD_t oldcmdp=null;
		int fromCache = 0;
		int len;
		int status;
		boolean sCvr = (dcbp.neti.fgCvr != 0);
		if (mark != CCMD_MARK)
		{
			return E_CMDIH;
		}
		clearErrInfo();
		if(sStrPtr0 == null)
		{
			return this._cmdErr(5371, 0, 0, 0);
		}
		if (sStrPtr0.length() == 0)
		{
			return this._cmdErr(5327, sStrPtr0.length(), 0, 0);
		}
		this.fgWfunc = CLI_IS_W_FUNC;
		byte[] sStrPtr;
		try {
			// Text goes over the wire in the driver's DM_UNICODE encoding; if that charset is
			// unavailable the platform default is used instead.
			sStrPtr = sStrPtr0.getBytes(JdbcCommon.DM_UNICODE);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			sStrPtr = sStrPtr0.getBytes();
		}
		len = sStrPtr.length;
		sclen = len ;
		// The limit applies to the encoded byte length, not the character count; sclen keeps that
		// byte length.
		if (len > 2097152 || len < 0)
		{
			errarg=String.format(": %d" , 2097152);
			return this._cmdErr(5320, len, 0, 0);
		}
		status = ChkStmtState(19);
		if (status != 0)
		{
			return status;
		}
		this.lrc = 0;
		rsql.mark     = 1364414803;
		rsql.func     = 43;
		rsql.dlen[0]  = len;
		rsql.iword[0] = len;
		rsql.word2    = 0;
		rsql.word3    = 0;
		rsql.dword    = 0;
		rsql.handle   = hCmd;
		dcbp.neti.midSend(rsql);
		dcbp.neti.midSend(sStrPtr, len);
		status = dcbp.neti.midCall();
		if (status != 0)
		{
			return dcbp.apiConnFail(dcbp.neti.rc);
		}
		try {
			dcbp.neti.midRecv(rmsg);
			this.lrc = 0;
			rc = rmsg.rc;

			// Reply 6016 still carries an error block, which is read off the stream before
			// clearErrInfo is called. The command then gets flag bit 1 and zero descriptor counts,
			// and the code becomes success.
			if(rc == 6016)
			{
				readErrInfo();
				clearErrInfo();
				flags |= 1;
				this.ipd.descCnt = 0;
				this.ird.recCnt = 0;
				cmdtype = 0;
				fromCache = 1;
				rc = 0;
			}
			else
			{
				flags &= ~1;
				if(rmsg.rc > 99)
				{
					readErrInfo();
				}
				else
				{
					resetCmdFields(this, rmsg.dword2);
					// The two announced section lengths must add up to dword1 plus 128 bytes when
					// a cursor name follows; for example, dword1 8 with R_NEED_CUROID requires a
					// sum of 136. A mismatch becomes 5301.
					if (rmsg.dlen[0] + rmsg.dlen[1] != rmsg.dword1 + ((rmsg.rtype & R_NEED_CUROID) > 0 ? 128 : 0))
					{
						rc = (short) this._cmdErr(5301,
								rmsg.dlen[0],
								rmsg.dlen[1],
								0);
					}
					else if((rmsg.rtype & R_DESC) > 0)
					{
						// Descriptor layout: bytes 0-1 hold the result column count and bytes 2-3
						// the parameter count; bytes 4-7 are read and not used.
						byte[] tmpbuf = new byte[rmsg.dword1];
						dcbp.neti.midRecv(tmpbuf, tmpbuf.length);
						this.ird.recCnt = SQLUtil.TwoBytesToShort(sCvr,tmpbuf, 0);
						this.ipd.descCnt = SQLUtil.TwoBytesToShort(sCvr,tmpbuf, 2);
						SQLUtil.TwoBytesToShort(sCvr,tmpbuf, 4);
						SQLUtil.TwoBytesToShort(sCvr,tmpbuf, 6);
						if ((rmsg.rtype & R_NEED_CUROID) > 0)
						{
							byte[] curStrPtr = new byte[128];
							dcbp.neti.midRecv(curStrPtr, 128);
							NeedCursor = new String(curStrPtr);
							fgNeedOid=NEED_CUROID_ON;
						}
					}
					else if (oldcmdp != null)
					{
						oldcmdp.refcmdp = null;
						oldcmdp.fgInCache = (char) 1;
						oldcmdp.mark = CCMD_MARK;
						if (dcbp.dropCmd != null)
						{
							status = oldcmdp.apiFreeCmd( 1 );
						}
						else
						{
							status = oldcmdp.apiFreeCmd( 0 );
							oldcmdp.sqlStrLen = 0;
							oldcmdp.sqlStr = null;
							dcbp.dropCmd = oldcmdp;
						}
					}
				}
			}
		} finally {
			this.lrc = 0;
		}
		{
			// With prepare-code reporting off, the code is deferred into preparerc, rc is reported
			// as 0, and a failed prepare also clears the statement fields.
			if (dcbp.fgReportPrepareRC == STATUS_OFF)
			{
				this.preparerc = rc;
				this.rc = 0;
				if (rc != 0)
					resetCmdFields(this, 0);
			}
			else
			{
				this.rc = rc;
			}
			// On an abort-class code the connection resets its commands and rc becomes the larger
			// of the two codes.
			if (ERR.isAbortErr(rc))
			{
				status = dcbp.atResetcmd();
				this.rc = (short) (rc > status ? rc : status);
			}
			else if (ERR.isDisconErr(rc) || ERR.isCrashErr(rc))
			{
				dcbp.apiConnFail(rc);
			}
			else if (dcbp.fgCommit == STATUS_ON)
			{
				pendingCommit = 1;
			}
			updateState(19, this.rc);
			if (pendingCommit != 0 && status > this.rc)
				this.rc = (short) status;
			// The statement text is kept only after a good prepare answered with 6016 and under
			// 1024 encoded bytes. In every other case sqlStr becomes empty with length 0.
			if ((this.rc <= 99) && (preparerc <= 99)) {
				if (fromCache != FOUND_FROM_CACHE) {
					if (len < 1024 && fromCache != 0) {
						if ((this.flags & 1) > 0) {
							this.sqlStr = sStrPtr0;
							if (status != 0) {
								return this._cmdErr(status, 0, 0, 0);
							}
						} else {
							this.sqlStr = sStrPtr0;
							this.sqlStrLen = len;
						}
					} else {
						this.sqlStr = "";
						this.sqlStrLen = 0;
					}
				}
			} else {
				this.sqlStr = "";
				this.sqlStrLen = 0;
			}
			return (this.rc);
		}
	}

	/**
	 * Public prepare: returns -2 for an invalid handle, otherwise the code mapped by SQL.getSQLrc,
	 * and counts each nonzero raw code in nErr.
	 */
	public int  SQLPrepare(String str) throws SQLException{
		int iReturn = 0;
		waitAsync(this);
		int dbrc = this.prepareSql(str, 1);
		if (dbrc == CCMD_t.E_CMDIH) {
			iReturn = -2;
		}else{
			int[] retval = new int[1];
			SQL.getSQLrc(3, this, dbrc, retval);
			iReturn = retval[0];
			if(dbrc != 0)
				this.diag.nErr++;
		}
		return iReturn;
	}

	/**
	 * Finishes an attribute query. It applies abort and disconnect handling to the code, then
	 * advances the state using function id 26 for attribute 14 and 46 for all others.
	 */
	private int handleRc(int rcode, int ao) {
		if(ERR.isAbortErr(rcode)){
			dcbp.atResetcmd();
		}
		else if(ERR.isDisconErr(rcode) || ERR.isCrashErr(rcode)){
			dcbp.apiConnFail(rcode);
		}
		if (ao == 14)
			this.updateState(SQL_API_SQLFREESTMT_UNBIND, rcode);
		else
			this.updateState(SQL_API_SQLGETSTMTOPTION_OTHER, rcode);
		return rcode;
	}

	/**
	 * Reads statement attribute ao into pvParam[0]; pvParam must be a non-null array of at least
	 * one element. Attributes kept on the client are answered directly. Server-held ones set
	 * getaii and are fetched with request 20. Unknown ids store null and give 5312, while -1 and
	 * -2 return crScroll and crSense.
	 */
	public int SQLGetStmtAttr(int ao, Object[] pvParam) throws SQLException
	{
		waitAsync(this);
		int dbrc;
		int res = 0;
		rsql_t rsql = new rsql_t();
		rmsg_t rmsg = new rmsg_t();
		short inpval=0;
		boolean getaii = false;

		body:
		{
			if(this.mark != CCMD_MARK)
			{
				dbrc = E_CMDIH;
				break  body;
			}

			this.clearErrInfo();
			if(pvParam == null)
			{
				throw this.cmdErr(5371, 0, 0, 0);
			}
			// The state-table function id depends on the attribute: 26 for 14, 30 for plan
			// attributes 1105 and 1106, 32 for 1104, 46 otherwise.
			if (ao == 14)
				res = this.ChkStmtState(26);
			else if (ao == 1105 || ao == 1106)
				res = this.ChkStmtState(30);
			else if (ao == 1104)
				res = this.ChkStmtState(32);
			else
				res = this.ChkStmtState(46);
			if(res != 0)
			{
				dbrc = res;
				break body;
			}
			request:
			{
				switch(ao)
				{
				case 0:
				case 3:
				case 8:
					pvParam[0] = 0;
					break;
				case 1:
					pvParam[0] = this.maxRow;
					break;
				case 2:
					pvParam[0] = 1;
					break;
				case 4:
					if (pvParam != null)
						pvParam[0] = 0;
					break;
				case 5:
					// Descriptor-backed attributes are read from header record 0 of the matching
					// descriptor with the field id shown.
					if ((res = this.ard.apiGetDescField((short) 0, (short) 25, pvParam)) != 0)
						throw this.cmdErr(res, ao, 0, 0);
					break;
				case 6:
					pvParam[0] = this.crType;
					break;
				case 7:
					pvParam[0] = this.conType;
					break;
				case 9:
				case 27:
					if ((res = this.ard.apiGetDescField((short) 0, (short) 20, pvParam)) != 0)
						throw this.cmdErr(res, ao, 0, 0);
					break;
				case 10:
					pvParam[0] = 2;
					break;
				case 11:
					pvParam[0] = 1;
					break;
				case 12:
				case 1108:
				case 1110:
				case 1114:
					getaii = true;
					break;
				case 13:
				case 14:
					// Attributes 13 and 14 are rejected with 5330.
					throw this.cmdErr(5330, ao, 0, 0);
				case 15:
					pvParam[0] = this.autoipd;
					break;
				case 16:
					// Without bookmarks enabled the request fails with 5330 and fgBookmark as
					// diagnostic.
					if (this.fgBookmark != 0) {
						pvParam[0] = this.pBookmark;
						break;
					}
					dbrc = this._cmdErr(5330, this.fgBookmark, 0, 0);
					break body;
				case 17:
					if ((res = this.apd.apiGetDescField((short) 0, (short) 24, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 18:
					if ((res = this.apd.apiGetDescField((short) 0, (short) 25, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 19:
					if ((res = this.apd.apiGetDescField((short) 0, (short) 21, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 20:
					if ((res = this.ipd.apiGetDescField((short) 0, (short) 21, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 21:
					if ((res = this.ipd.apiGetDescField((short) 0, (short) 34, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 22:
					if ((res = this.apd.apiGetDescField((short) 0, (short) 20, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 23:
					if ((res = this.ard.apiGetDescField((short) 0, (short) 24, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 24:
					if ((res = this.ard.apiGetDescField((short) 0, (short) 21, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 25:
					if ((res = this.ird.apiGetDescField((short) 0, (short) 21, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 26:
					if ((res = this.ird.apiGetDescField((short) 0, (short) 34, pvParam)) != 0) {
						dbrc = this._cmdErr(res, ao, 0, 0);
						break body;
					}
					break;
				case 1101:
					getaii = true;
					break;
				case 1102:
					// For cursor-type commands this attribute gives 5333 without a server request,
					// since breaking out of request skips the send and goes to handleRc.
					if (this.cmdtype == 1) {
						res = this._cmdErr(5333, 0, 0, 0);
						break request;
					}
					getaii = true;
					break;
				case 1103:
				case 1104:
					getaii = true;
					break;
				case 1105:
					if (this.planlen < 0) {
						dbrc = this._cmdErr(5114, ao, 0, 0);
						break body;
					}
					getaii = true;
					break;
				case 1106:
					if (this.planlen < 0) {
						dbrc = this._cmdErr(5114, ao, 0, 0);
						break body;
					}
					// The plan length is answered locally and bypasses handleRc, so no state
					// update happens.
					pvParam[0] = this.planlen;
					dbrc = 0;
					break body;
				case 1109:
					pvParam[0] = this.spFoPut;
					break;
				case 1112:
					getaii = true;
					// This attribute passes an input value: the caller must put a Short in
					// pvParam[0], which is sent as word2.
					inpval = (Short) pvParam[0];
					break;
				case 1116:
				case 1117:
					getaii = true;
					break;
				case 1119:
					if (this.pfh != null) {
						pvParam[0] = (short) 0;
						break;
					}
					pvParam[0] = 0;
					break;
				case 1120:
					getaii = true;
					break;
				case 1121:
					pvParam[0] = this.workDir;
					break;
				case 2001:
					pvParam[0] = this.extName;
					break;
				case 10010:
					pvParam[0] = this.ard;
					break;
				case 10011:
					pvParam[0] = this.apd;
					break;
				case 10012:
					pvParam[0] = this.ird;
					break;
				case 10013:
					pvParam[0] = this.ipd;
					break;
				case 10014:
					pvParam[0] = this.metadataID;
					break;
				default:
					if (ao == -1) {
						pvParam[0] = this.crScroll;
						break;
					}
					if (ao == -2) {
						pvParam[0] = this.crSense;
						break;
					}
					pvParam[0] = null;
					dbrc = this._cmdErr(5312, ao, 0, 0);
					break body;
				}

				// attributes kept by the server are fetched with a request
				if (getaii)
				{
					// Request 20 carries the attribute id in word1 and the optional input in
					// word2. For 1116 a LinkDbInfo_t from pvParam[0] follows and is filled in
					// place from the reply.
					rsql.mark = 1364414803;
					rsql.func = 20;
					rsql.word1 = (short)ao;
					rsql.word2 = inpval;
					rsql.word3 = 0;
					rsql.handle = hCmd;
					rsql.dword = 0;
					dcbp.neti.midSend(rsql);
					if (ao == 1116)
						dcbp.neti.midSend((LinkDbInfo_t) pvParam[0]);
					dcbp.neti.midCall();
					dcbp.neti.midRecv(rmsg);
					// A server error stores its code in rc and res after reading the error block;
					// pvParam is left untouched.
					if (rmsg.rc > 99)
					{
						this.readErrInfo();
						res = this.rc = rmsg.rc;
					}
					else
					{
						switch(ao)
						{
						case 12:
							pvParam[0] = rmsg.dword1;
							// Only a reply value of 9999 is accepted for attribute 12, and the
							// local fgBookmark is returned in its place; any other value gives
							// 5330.
							if(((Integer)pvParam[0]).intValue() == 9999){
								pvParam[0]=this.fgBookmark;
								break;
							}
							res = this._cmdErr(5330, 0, 0, 0);
							break;
						case 1101:
							pvParam[0] = rmsg.dword1;
							break;
						case 1102:
						{
							OID dwoid = new OID();
							dcbp.neti.midRecv(dwoid);
							pvParam[0] = dwoid;
							break;
						}
						case 1104:
							pvParam[0] = rmsg.dword1;
							break;
						case 1105:
						case 1110:
						case 1112:
						{
							// Plan-type attributes return a byte array of dword2 bytes read
							// directly from the reply stream.
							byte[] planbuf = new byte[rmsg.dword2];
							dcbp.neti.midRecv(planbuf, planbuf.length);
							pvParam[0] = planbuf;
							break;
						}
						case 1116:
							dcbp.neti.midRecv((LinkDbInfo_t) pvParam[0]);
							break;
						case 1117:
							pvParam[0] = rmsg.lword[0];
							break;
						default:
							break;
						}
					}
				}
			}
			dbrc = this.handleRc(res, ao);
		}
		if (dbrc == E_CMDIH)
			return -2;
		int[] retval = new int[1];
		SQL.getSQLrc(3, this, dbrc, retval);
		if (dbrc != 0)
			diag.nErr++;
		return retval[0];
	}

	public CCMD_t srhCmdCache(String sQry) {
		CCMD_t cmdp = null;
	     if ((REALLY_DO_CACHE() == true) && (sQry.length() < 1024))
		{
			cmdp = null;
		}
		return cmdp;
	}

	/**
	 * Shared result handling for executeSql, without the state transition. Abort codes reset
	 * commands and keep the larger code, disconnect and crash codes go to apiConnFail, and 5316 is
	 * kept as-is. For non-cursor results a pending commit is flagged when fgCommit is on. Because
	 * lrc was just zeroed, a negative non-cursor code ends up as 0.
	 */
	private void setRcFromResult(int rcode, boolean[] pendingCommit)
	{
		this.lrc = 0;
		if (ERR.isAbortErr(rcode))
		{
			int resetrc = dcbp.atResetcmd();
			this.rc = (short) (rcode > resetrc ? rcode : resetrc);
			return;
		}
		if (ERR.isDisconErr(rcode) || ERR.isCrashErr(rcode))
		{
			dcbp.apiConnFail(rcode);
			return;
		}
		if (rcode == 5316)
		{
			this.rc = (short) rcode;
		}
		else if (this.cmdtype == 1)
		{
			if (rcode == 83)
			{
				this.rc = (short) (rcode > this.lrc ? rcode : this.lrc);
			}
			else
			{
				this.rmpad = 0;
				this.lrc = (short) rcode;
				this.rc = this.lrc;
			}
		}
		else
		{
			if (dcbp.fgCommit == STATUS_ON)
				pendingCommit[0] = true;
			this.rc = (short) (rcode > this.lrc ? rcode : this.lrc);
		}
	}

	/**
	 * Counts the bound parameters and those supplied at execution time. It fails with 5380 for a
	 * negative bind offset and with 5309 when fewer application records than server parameters
	 * exist or when a record has no data but a usable length and indicator.
	 */
	private int getParamCounts(short[] cntNeed, short[] cntAll) throws SQLException{
		int[] pbufoffset = null;

		if(this.apd.pbindOffset != null)
		{
			pbufoffset = this.apd.pbindOffset;
		}
		if(pbufoffset != null && pbufoffset[0] < 0)
		{
			throw this.cmdErr(5380, 0, 0, 0);
		}
		if(this.ipd.descCnt > this.apd.recCnt)
		{
			errarg=String.format(": %d " , this.ipd.descCnt);
			return this._cmdErr(5309, this.ipd.descCnt, 0, 0);
		}

		short npara = this.ipd.descCnt;
		short npt_para=0;
		for(int i = 0; npara > 0 && i < npara; i++)
		{
			long[] pparm = null;
			long[] pplen = null;
			// Records are stored in blocks of 32: i >> 5 picks the block and i & 0x1f the slot, so
			// parameter 37 is records[1][5].
			APDRec_t rec = this.apd.records[i>>5][(i&0x1f)];
			byte[] ptype = rec.data;
			if(rec.indicators != null)
				pparm = rec.indicators;
			if(rec.lengths != null)
				pplen = rec.lengths;
			if(ptype == null && pplen != null && pplen[0] != -1 &&
					pparm != null && pparm[0] != -5  && pparm[0] != -2  && pparm[0] > -100 )
			{
				return this._cmdErr(5309, 0, 0, 0);
			}

			// parameters supplied at execution time
			if(pparm != null && (pparm[0] ==  -2
				|| pparm[0] <= -100))
			{
				npt_para++;
			}
		}
		cntNeed[0] = npt_para;
		cntAll[0] = npara;
		return 0;
	}

	/**
	 * Prepares the need-data list: one NB with value 0 per execution-time parameter, in parameter
	 * order, with first and second both set to their count. Returns 5316 when such parameters
	 * exist, 0 when none do, or the getParamCounts error.
	 */
	private int buildNeedBuf() throws SQLException {
		int ret;
		short[] nall = new short[1];
		short[] nneed = new short[1];
		ret = this.getParamCounts(nneed, nall);
		if(ret != 0)
		{
			return ret;
		}
		if (nneed[0] > 0)
		{
			this.needbuf.first = nneed[0];
			this.needbuf.second = nneed[0];
			this.needbuf.items = new NB[nneed[0]];
			int j = 0;

			for(int i = 0; i < nall[0] && j < nneed[0]; i++)
			{
				APDRec_t rec = this.apd.records[i>>5][(i&0x1f)];
				if(rec.indicators != null && (rec.indicators[0] == -2 || rec.indicators[0] <= -100))
				{
					this.needbuf.items[j] = new NB();
					this.needbuf.items[j].value = 0;
					j++;
				}
			}
			return 5316;
		}
		return ret;
	}

  	/**
  	 * Turns a raw execution code into rc and the next state. Success other than 41 moves to
  	 * ST_EXEC with ST_R_EXEC, keeping the flag byte, when result columns exist, or to plain
  	 * ST_EXEC|ST_NR_EXEC otherwise. 5316 moves to ST_EXEC|ST_PRE_NEED, and any other code goes
  	 * through updateState with function id 12. Disconnect and crash codes return apiConnFail's
  	 * value before any state change.
  	 */
  	private int applyRc(int rc)
	{
		this.lrc = 0;
		if(ERR.isAbortErr(rc)){
			this.rc = (short)this.dcbp.atResetcmd();
			this.rc = (short)((rc > this.rc) ? rc : this.rc);
		}else if(ERR.isDisconErr(rc) || ERR.isCrashErr(rc)){
			return this.dcbp.apiConnFail(rc);
		}else{
			if(rc == 5316)
				this.rc = (short)rc;
			else if (this.cmdtype == 1) {
				if (rc == 83)
					this.rc = (short)(rc > this.lrc ? rc : this.lrc);
				else {
					this.rmpad = 0;
					this.lrc = (short)rc;
					this.rc = this.lrc;
				}
			} else {
				this.rc = (short)((rc > this.lrc) ? rc : this.lrc);
			}
		}
		short newrc = this.rc;
		if(newrc <= 99 && newrc != 41)
		{
			if((this.state & ST_CANCEL)	> 0){
				this.state &= ~ST_CANCEL;
			}
			if(this.ird.recCnt > 0){
			   // & binds tighter than |, so this is (ST_EXEC | ST_R_EXEC) | (state & 0xff00). With
			   // three result columns and old flags 0x0200 the new state is 0x0305.
			   this.state = (ST_EXEC | ST_R_EXEC) | this.state & 0xff00;
		    }else {
		    	this.state = ST_EXEC | ST_NR_EXEC;
		    }
		}
		else if(newrc == 5316)
		{
			if((this.state & ST_CANCEL)	> 0){
				this.state &= ~ST_CANCEL;
			}
			this.state = (ST_EXEC | ST_PRE_NEED) | this.state & 0xff00;
		}
		else
		{
	     	this.stateMark = ST_EXEC;
	     	updateState(12, newrc);
		}
		// Version 3 environments report a successful statement that touched no rows as 41 instead
		// of 0.
		if(this.dcbp.envp.ver == 3 && this.rc == 0 && this.rowc == 0) {
			this.rc = 41;
		}
  		// 10027 is reported as plain success.
  		if (this.rc == 10027)
   		{
    		this.rc = 0;
   		}
		// A successful cursor-type execution is remembered in fgSTrexec so that apiFreeCmd(0)
		// later asks the server to close it.
		if(ERR.isSuccessInfo(this.rc) && (this.cmdtype == 1) )
	  	{
			this.fgSTrexec= STATUS_ON;
	   	}
		return	this.rc;
	}

	/**
	 * Direct execution: it checks the text and state like prepareSql, clears every per-statement
	 * field, and sends request 42 with the encoded text. It then reads the optional sections of
	 * the reply in wire order: error block, cursor name, descriptors. A text that cannot be
	 * encoded raises an exception here instead of falling back.
	 */
	private int executeSql(String sStrPtr0, int prfg)throws SQLException {
	    int len;
	    int status;
	    rsql_t rsql = new rsql_t();
	    rmsg_t rmsg = new rmsg_t();
	    boolean[] ncom = {false};
		boolean sCvr = (dcbp.neti.fgCvr != 0);

		if (mark != CCMD_MARK) {
			return E_CMDIH;
		}

		this.clearErrInfo();

		if(sStrPtr0==null){
			throw	this.cmdErr(5371,0,0,0);
		}
		if(sStrPtr0.length()<=0) {
			throw this.cmdErr(5327,sStrPtr0.length(),0,0);
		}
	    this.fgWfunc = CLI_IS_W_FUNC;
		byte[] sStrPtr;
		try {
			sStrPtr = sStrPtr0.getBytes(JdbcCommon.DM_UNICODE);
		} catch (UnsupportedEncodingException e) {
			throw new SQLException(e);
		}
		len = sStrPtr.length;
		this.sclen = len ;
		if (len > 2097152 || len < 0)
		{
			errarg=String.format(": %d" , 2097152);
			throw this.cmdErr(5320, len, 0, 0);
		}

		status = this.ChkStmtState(11);
		if(status != 0)
	    {
	        return status;
	    }

		this.lrc  = 0;
		this.ipd.descCnt = 0;
		this.ipd.fipds = null;
		this.ird.recCnt = 0;
		this.ird.descCnt = 0;
		this.ird.records = null;
		this.rmpad = 0;
		// rowc starts at -1 so a reply that carries no count leaves a visible marker; the reply's
		// dword3 overwrites it below.
		this.rowc = -1;
		this.pfh = null;
		this.needbuf.first = 0;
		this.needbuf.second = 0;
		this.needbuf.items = null;
		this.prmbuftbl = null;
		this.NeedCursor = null;
		this.fgNeedOid = 0;
		this.cmdtype = 0;
		this.fgSvrCursor = 0;
		rsql.mark = 1364414803;
	    rsql.func = 42;
	    rsql.handle = this.hCmd;
	    rsql.dlen[0]  = len;
	    rsql.iword[0] = len;
	    rsql.iword[1] = 65536;
	    rsql.dword = -1;
	    dcbp.neti.midSend(rsql);
	    dcbp.neti.midSend(sStrPtr, sStrPtr.length);
		if (dcbp.neti.midCall() != 0)
		{
		  	return dcbp.apiConnFail(dcbp.neti.rc);
		}

		dcbp.neti.midRecv(rmsg);
		this.lrc = 0;

		this.rowc = this.diag.rowc = rmsg.dword3;
		short rcode = rmsg.rc;

		if(rcode == 6016)
      	{
	    	readErrInfo();
	    	clearErrInfo();
			this.ipd.descCnt = 0;
			this.ird.recCnt = 0;
			this.cmdtype = 0;
			this.rowc = -1;
	        this.flags |= 1;
	        setRcFromResult( 0, ncom);
	        return this.rc;
       	}
		this.flags &= ~1;

		if(rmsg.rc > 99)
		{
			readErrInfo();

			// Codes above 10000 are handled as a broken connection after the error block has been
			// read.
			if(rmsg.rc > 10000) {
				setRcFromResult( rcode, ncom);
				return dcbp.apiConnFail(dcbp.neti.rc);
			}
		}
			// The cursor name section precedes the descriptor section on the wire, so it must be
			// read first.
			if((rmsg.rtype & R_NEED_CUROID) > 0 && (rmsg.rc <= 99) )
			{
                byte[] NeedCursorbuf = new byte[128];
                dcbp.neti.midRecv(NeedCursorbuf, 128);
                NeedCursor = new String(NeedCursorbuf);
                this.fgNeedOid = NEED_CUROID_ON;
			}

			// Layout: two counts, then FIELD2_t_size bytes per result column from offset 4, then
			// the same per parameter. With 3 columns and 2 parameters the columns span bytes
			// 4-303, the parameters 304-503, and the trailing read is at 504.
			if ((rmsg.rtype & R_DESC) > 0) {
				byte[] descbuf = new byte[rmsg.dword1];
				dcbp.neti.midRecv(descbuf, descbuf.length);
				int pindex = 0;
				this.ird.recCnt = SQLUtil.TwoBytesToShort(sCvr,descbuf, 0);
				pindex += 2;
				this.ipd.descCnt = SQLUtil.TwoBytesToShort(sCvr,descbuf, 2);
				pindex += 2;

				if(this.ird.recCnt > 0)
				{
					this.ird.records = new IRDRec_t[this.ird.recCnt];
					if( (status = this.ird.utCpIDRec(descbuf, 4, FIELD2_t_size)) != 0){
						throw this.cmdErr(status, 0, 0, 0);
					}
					pindex += (FIELD2_t_size * this.ird.recCnt);
				}
				if(this.ipd.descCnt>0)
				{
					this.ipd.fipds = new FIPD_t[this.ipd.descCnt];
					if( (status = this.ipd.utCpIDRec(descbuf, pindex,FIELD2_t_size)) != 0)
					{
						throw this.cmdErr(status, 0, 0, 0);
					}
					pindex += (FIELD2_t_size * this.ipd.descCnt);

					// When parameters need execution-time data, the 5316 result ends the call
					// here, without updateState or the statement-text handling below.
					if((status = this.buildNeedBuf()) != 0)
					{
						setRcFromResult(status, ncom);
						return status;
					}
				}
				SQLUtil.TwoBytesToShort(sCvr, descbuf, pindex);
				SQLUtil.TwoBytesToShort(sCvr, descbuf, pindex);
			}

			// A bare error reply with no sections is returned after the common code handling.
			if(0 == rmsg.rtype && rmsg.rc > 99) {
			    setRcFromResult( rcode, ncom);
			    return this.rc;
			}

			if((rmsg.rtype & R_PFH) > 0)
			{
				this.cmdtype = 1;
			}

		setRcFromResult( rcode, ncom);
        this.stateMark = ST_EXEC_DIR;
        updateState(11, this.rc);

        if(dcbp.envp.ver == 3 &&  this.rc == 0 && this.rowc == 0){
        	this.rc = 41;
        }

        if (this.rc == 10027)
        {
            this.rc = 0;
        }

    	if(ERR.isSuccessInfo(this.rc) && (this.cmdtype == 1) )
    	{
            this.fgSTrexec= STATUS_ON;
    	}
    	// The statement text is kept only for a successful run answered with 6016.
    	if(this.rc >= 99 || (this.flags & 1) == 0)
		{
			this.sqlStr = "";
			this.sqlStrLen = 0;
		}

	    return this.rc;
	}

	/**
	 * Drops the named table through a direct execution on this command; code 6521 is also accepted
	 * as success.
	 */
	private int dropTable(String name)throws SQLException
	{
	    String sql = String.format("drop table %s", name);
	    int rc;
	    if(((rc = executeSql(sql, 1)) != 0)
	      && (rc != 6521))
	    {
	       return rc;
	    }

	    return 0;
	}

	/**
	 * Drops the helper tables recorded in fgMemTab using a separate command from dcbp.apiAllocCmd.
	 * The connection's command cache is switched off while that command exists and switched back
	 * on once it is freed. The result is the larger of the drop and free codes, and fgMemTab is
	 * cleared whatever the outcome.
	 */
	public int dropMemTab() throws SQLException
	{
	    int     rc = 0;
	    int     cancel;

	    if (this.fgMemTab != 0)
	    {
	        CDCB_t  dcbp = this.dcbp;
	        byte    fgMemTab = this.fgMemTab;
	    	int oldCacheMode=0;
	        if(((dcbp.fgCmdCache) == FG_CMD_CACHE_ON))
	        {
	              oldCacheMode = FG_CMD_CACHE_ON ;
	              dcbp.fgCmdCache= FG_CMD_CACHE_OFF;
	        }
	        CCMD_t qCmdp = dcbp.apiAllocCmd();

	        if (((fgMemTab) & MEMTAB_PK) >0)
	        {
	          if ((rc = qCmdp.dropTable("_IARPPKEYS")) != 0)
	           {
	            cancel = qCmdp.apiFreeCmd(1); rc = (rc > cancel ? rc : cancel) ;
	            if(oldCacheMode!=0)
	            { dcbp.fgCmdCache=FG_CMD_CACHE_ON;}
	           }
	        }

	        if (((fgMemTab) & MEMTAB_FK) >0)
	         {
	          if ((rc = qCmdp.dropTable("_EROFFKEYS")) != 0)
	           {
	            cancel = qCmdp.apiFreeCmd(1); rc = (rc > cancel ? rc : cancel);
	            if(oldCacheMode!=0)
	            { dcbp.fgCmdCache=FG_CMD_CACHE_ON;}
	           }
	        }

	        if (((fgMemTab) & MEMTAB_FK2) >0)
	        {
	          if ((rc = qCmdp.dropTable("_EROFFKEYS2")) != 0)
	          {
	            cancel = qCmdp.apiFreeCmd(1); rc = (rc > cancel ? rc : cancel) ;
	            if(oldCacheMode!=0)
	            { dcbp.fgCmdCache=FG_CMD_CACHE_ON;}
	          }
	        }
	        if (rc == 0)
	        {
	            rc = qCmdp.apiFreeCmd(1);
	            if(oldCacheMode!=0)
	            { dcbp.fgCmdCache=FG_CMD_CACHE_ON;}
	        }
	        this.fgMemTab = (byte) STATUS_OFF;
	    }

	    return rc;
	}

	/**
	 * Frees or resets the statement: option 0 closes it, 1 drops it, 2 unbinds the result columns
	 * (ard) and 3 resets the parameters (apd). Any other option raises 5312. Each option is
	 * checked against its own state-table id first.
	 */
	public int apiFreeCmd(int fOption) throws SQLException {
	    int ret;
	    if(hCmd==0)
	    {
            return E_CMDIH;
	    }
	    clearErrInfo();

	    if (fOption != 1 && fOption != 2 && fOption != 3 && fOption != 0)
	    {
	    	throw this.cmdErr(5312, fOption, 0, 0);
	    }
	    if (fOption==0)
	    	 {if ( (ret=this.ChkStmtState(SQL_API_SQLFREESTMT_CLOSE))!=0) return ret; }
	    else if(fOption==1)
	    	 {if ((ret=this.ChkStmtState(SQL_API_SQLFREESTMT_DROP))!=0) return ret; }
	    else
	    	 {if ((ret=this.ChkStmtState(SQL_API_SQLFREESTMT_UNBIND))!=0) return ret; }

	    ret = 0;
	    int   alrfp = 0;
	    boolean canfg = false;
	    if (fOption == 4)
	    {
	    	NEED_t need;
	    	if (this.pfh != null && this.pfh.need != null) {
	    		need = this.pfh.need;
	    		alrfp = 1;
	    	} else {
	    		need = this.needbuf;
	    	}
	    	for (int i = 0; i < (need.first - need.second) + 1; i++)
	    	{
	    		NB nb = need.items[i];
	    		if (nb.value == 14 || nb.value == 10 || nb.value == 11 || nb.value == 19)
	    		{
	    			canfg = true;
	    			break;
	    		}
	    	}
	    }
	    int result;
	    freeStmt:
	    {
		    // The server is asked (request 9 with the option in word1) for every drop and for a
		    // close only when a server-side execution, cursor or fgSv2Sv flag is set. A server
		    // error ends the call with that code after abort or disconnect handling.
		    if (this.hCmd <= 32767 &&
		       (fOption == 1
		       || canfg
		       || fOption == 0 && (this.fgSTrexec != 0 || this.fgSTcursor != 0
		                          || this.fgSTextcursor != 0 || dcbp.fgSv2Sv != 0)))
		    {
		      rsql_t rsql = new rsql_t();
		      rsql.mark = 1364414803;
		      rsql.func = 9;
			  rsql.word1=(short)fOption;
			  rsql.word2=0;
			  rsql.word3=0;
			  rsql.handle = hCmd;
			  rsql.dword = 0;
		      dcbp.neti.midSend(rsql);
		      dcbp.neti.midCall();
		      rmsg_t rmsg = new rmsg_t();
		      dcbp.neti.midRecv(rmsg);
	          if(rmsg.rc>99)
		      {
		          readErrInfo();
		          short svrrc = rmsg.rc;
		          this.rc = svrrc;
		          if(ERR.isAbortErr(svrrc))
		            dcbp.atResetcmd();
		          result = (!ERR.isDisconErr(svrrc) && !ERR.isCrashErr(svrrc)) ? svrrc : dcbp.apiConnFail(svrrc);
		          break freeStmt;
			  }
		    }
	        switch (fOption)
	        {
	        case 0:
	        	this.fgBulkOp = '\0';
	        	// Closing first drops helper tables. The local buffers are cleared only when that
	        	// succeeded and either commit mode is off or no server-side execution or cursor is
	        	// open.
	        	if ((ret = this.dropMemTab()) == 0 && (dcbp.fgCommit != STATUS_ON
	        			|| this.fgSTcursor <= 0 && this.fgSTextcursor <= 0 && this.fgSTrexec <= 0))
	        	{
	        		int attrrc;
	        		if (dcbp.fgCommit == STATUS_OFF
	        				&& (this.fgSTcursor > 0 || this.fgSTextcursor > 0 || this.fgSTrexec > 0)
	        				&& (attrrc = this.apiSetStmtAttr(1118, null)) != 0)
	        		{
	        			result = this._cmdErr(attrrc, 0, 0, 0);
	        			break;
	        		}
	        		if ((ret = resetcmd(this)) != 0)
	        		{
	        			result = this._cmdErr(ret, 0, 0, 0);
	        			break;
	        		}
	        	}
	        	result = ret;
	        	break;
	        case 1:
	        	if ((ret = this.dropMemTab()) == 0)
	        	{
	        		// unlink from the connection's command ring
	        		if (this.next == this)
	        		{
	        			dcbp.cmdp = null;
	        		}
	        		else
	        		{
	        			if (dcbp.cmdp == this)
	        				dcbp.cmdp = this.next;
	        			this.prev.next = this.next;
	        			this.next.prev = this.prev;
	        		}
	        		// A zero mark makes later calls on this object treat it as invalid.
	        		this.mark = 0;
	        	}
	        	result = ret;
	        	break;
	        case 2:
	        	this.ard.paryStatus = null;
	        	this.ard.recCnt = 0;
	        	result = ret;
	        	break;
	        case 3:
	        	this.apd.paryStatus = null;
	        	this.apd.recCnt = 0;
	        	result = ret;
	        	break;
	        case 4:
	        	if (alrfp == 0 && (ret = resetcmd(this)) != 0)
	        	{
	        		result = this._cmdErr(ret, 0, 0, 0);
	        		break;
	        	}
	        	result = ret;
	        	break;
	        default:
	        	ret = this._cmdErr(5301, fOption, 0, 0);
	        	result = ret;
	        	break;
	        }
	    }
	    // Closing advances the state with id 16 and unbind or reset with id 26, while a dropped
	    // command gets no state update.
	    if (fOption == 0)
	    	updateState(SQL_API_SQLFREESTMT_CLOSE, result);
	    else if (fOption != 1)
	    	updateState(SQL_API_SQLFREESTMT_UNBIND, result);
	    // Only a successful close clears the server-side flags that made the close request
	    // necessary.
	    if (fOption == 0 && ERR.isSuccessInfo(result))
	    {
	    	this.fgSTextcursor = 0;
	    	this.fgSTcursor = 0;
	    	this.fgSTrexec = 0;
	    }
	    return result;
	}

	/**
	 * Puts a fresh command into its initial state and links it into the connection's ring. The
	 * handle comes from forCC when it is 0 or more, otherwise from the allocation reply's dword1.
	 * The four implicit descriptors get descType values 0 to 3 (APD, ARD, IPD, IRD), and ard and
	 * apd point at the implicit ones.
	 */
	public void INIT_CMD(CDCB_t _dcbp, int forCC, rmsg_t rmsg) {
		diag.DiagErrTbl = null;
		imapd.diag.DiagErrTbl = null;
		imard.diag.DiagErrTbl = null;
		ipd.diag.DiagErrTbl = null;
		ird.diag.DiagErrTbl = null;
		this.extName = _dcbp.extName;

		this.ird.mark = 0x43534544;
		this.ipd.mark = 0x43534544;
		this.imard.mark = 0x43534544;
		this.imapd.mark = 0x43534544;

		this.mark = CCMD_MARK;

		if (forCC >=0 ) {
	        this.hCmd = (short)forCC;
	        this.oldhCmd = (short)forCC;
	    } else {
	        this.hCmd = (short) rmsg.dword1;
	        this.oldhCmd = (short) rmsg.dword1;
	    }

		this.rc = 0;
		this.lrc = 0;

		this.oword1 =	0;
		this.oword2 =	0;
		this.oword3 =	0;
		this.oword4 =	0;

		this.fname = null;
		this.state = 0;
		this.rmpad = 0;
		this.rowc = 0;
		this.metadataID = 0;
		this.pfh = null;
		this.spFoPut = 0;

		this.crType = 0;
		this.conType = 1;
		this.crScroll = 0;
		this.crSense = 0;
		this.fgSTrexec = STATUS_OFF;
		this.fgSTcursor= SERVER_CURSOR_NOTOPEN;
		this.fgSTextcursor= SERVER_CURSOR_NOTOPEN;
		this.fgSTneed = STATUS_OFF;
		this.fgSTput= STATUS_OFF;

		this.needbuf.first = 0;
		this.needbuf.items = null;
		this.prmbuftbl = null;
	    // The default cursor name embeds the handle, so handle 7 gives "SQL_CUR_7".
	    this.cursor = String.format("%s%d", "SQL_CUR_", this.hCmd);
	    this.NeedCursor =  null;
		this.fgNeedOid = NEED_CUROID_OFF;
		this.ard = this.imard;
		this.apd = this.imapd;
		this.flags = 0;

    	this.nextMaxRow = 0;
		this.maxRow = 0;
	    this.fgBookmark = 0;

	    this.BoundZero  = null;
	    this.pBookmark  = null;

	       this.imapd.allocType = 1;
	       this.imapd.recCnt = 0;
	       this.imapd.paryStatus = null;
	       this.imapd.bindType = 0;
	       this.imapd.pbindOffset = null;
	       this.imapd.arySize = 1;
	       this.imapd.descType = 0;
	       this.imapd.dcbp = _dcbp;
	       this.imapd.cmdp = this;
	       this.imapd.cmdPtr = null;
	       this.imapd.cmdSize = 0;

	       imard.allocType = 1;
	       imard.recCnt    = 0;
	       imard.paryStatus = null;
	       imard.bindType = 0;
	       imard.pbindOffset = null;
	       imard.arySize   = 1;
	       imard.descType  = 1;
	       imard.cmdp = this;
	       this.ipd.allocType = 1;
	       this.ipd.recCnt = 0;
	       this.ipd.paryStatus = null;
	       this.ipd.prowPrecd =null;
	       this.ipd.descType = 2;
	       this.ipd.cmdp = this;
	       ird.allocType = 1;
	       ird.recCnt = 0;
	       ird.paryStatus = null;
	       ird.prowPrecd =null;
	       ird.descType = 3;
	       ird.cmdp = this;
	       ird.records = null;
	       this.autoipd = 1;
	       this.dcbp = _dcbp;
	       // A new command is inserted just before the anchor, at the tail of the ring: with ring
	       // A (anchor) and B, adding C sets B.next = C, C.prev = B, A.prev = C and C.next = A.
	       if(dcbp.cmdp == null){
	         dcbp.cmdp = this;
	         this.next = this;
	         this.prev = this;
	        }
	        else{
	          dcbp.cmdp.prev.next = this;
	          this.prev = dcbp.cmdp.prev;
	          dcbp.cmdp.prev = this;
	          this.next = dcbp.cmdp;
	        }
	}

	/**
	 * Allocates a server statement on the given connection: it checks the connection state with id
	 * 3, sends allocation request 8, and initialises the object from the reply. Any failure throws
	 * before the command joins the ring.
	 */
	public CCMD_t(CDCB_t dbc) throws SQLException
	{
		  int retcode;

		    if (dbc == null)
		    {
				  throw SQLAPI.createException(  E_DCBIH );
		    }

		    dbc.clearErrInfo();
		    if ((retcode = dbc.ChkConnState(3)) != 0)
		    {
				  throw SQLAPI.createException( retcode );
		    }

		    rsql_t sql = new rsql_t();
		    sql.mark = 1364414803;
		    sql.func = 8;
			sql.word1 = 0;
			sql.word2 = 0;
			sql.word3 = 0;
			sql.dword = 0;

		    dbc.neti.midSend(sql);
		    dbc.neti.midCall();

		    rmsg_t rmsg = new rmsg_t();
	        dbc.neti.midRecv(rmsg);
	        short allocrc = rmsg.rc;

		    if (rmsg.rc > 99)
		    {
		        // dcbp must be set before readErrInfo, which reads the error block through
		        // dcbp.neti; the code is also stored on the connection.
		        this.dcbp = dbc;
		        readErrInfo();
		        dbc.rc=rmsg.rc;
				  throw SQLAPI.createException( dbc.rc );
		    }

		    INIT_CMD(dbc, -1, rmsg);

		    updateState(3, allocrc);
	}

	/**
	 * Moves the state after a call with function number fnum and result tmrc. Codes of 10000 or
	 * more roll back every command of the connection instead of consulting the table. Otherwise it
	 * uses the same row as ChkStmtState: the transition entries follow the error entries, running
	 * from index p[0].flags + 1 up to p[0].state. The scan stops at the first entry without flags.
	 */
	private void updateState(int fnum, int tmrc)
	{
		state_h.entry_t[][] tmp_p;
		state_h.entry_t[] p;
		int curstate;
		short count;
		short flag;
		CCMD_t tmp_cmd;
		int tmp = 1;

		if(dcbp.stchk != STATUS_ON){
			return;
		}

		if (fnum > 1000)
			fnum = (short)(fnum - FUNC_RANGE);
		if((this.state & ST_CANCEL) > 0)
			this.state &= ~ST_CANCEL;
		if(tmrc >= 10000)
		{
			// a fatal error rolls every command of the connection back
			if(dcbp.cmdp == null){
				return;
			}
			tmp_cmd = dcbp.cmdp;
			// tmp forces the first pass at the anchor; the walk ends when it returns there.
			// Direct-executed commands fall back to ST_ALLOC, and those run by SQLExecute return
			// to a prepared state, with or without a result according to the command.
			while(tmp_cmd != dcbp.cmdp || tmp != 0)
	    	{
				tmp = 0;
				switch(CDCB_t.baseState(tmp_cmd.state))
			  	{
				  case ST_NR_EXEC :
				    if((tmp_cmd.state & ST_EXEC_DIR) > 0)
				    {
				      tmp_cmd.state = ST_ALLOC;
				    }
				    else if((tmp_cmd.state & ST_EXEC) > 0)
				    {
				      tmp_cmd.state = ST_NR_PRE;
				    }
				    break;

				  case ST_R_EXEC  :
				  case ST_CURSOR  :
				  case ST_EXT_CURSOR :
				    if((tmp_cmd.state & ST_EXEC_DIR) > 0)
				    {
				      tmp_cmd.state = ST_ALLOC;
				    }
				    else if((tmp_cmd.state & ST_EXEC) > 0)
				    {
				      tmp_cmd.state = ST_R_PRE;
				    }
				    break;

				  case ST_PRE_NEED :
				  case ST_NEED :
				  case ST_PUT :
				    if((tmp_cmd.state & ST_EXEC_DIR) > 0)
				    {
				      tmp_cmd.state = ST_ALLOC;
				    }
				    else if((tmp_cmd.state & ST_EXEC) > 0 )
				    {
				      if(tmp_cmd.ird.recCnt == 0)
				      {
				        tmp_cmd.state = ST_NR_PRE;
				      }
				      else
				      {
				        tmp_cmd.state = ST_R_PRE;
				      }
				    }
				    break;

				  default:
				    break;
				}
				tmp_cmd = tmp_cmd.next;
			}
			return;
		}

		tmp_p = state_h.gbCmdstate_table[fnum];
		if(tmp_p == null)
		{
			return;
		}
		p = tmp_p[CDCB_t.baseState(this.state)];
		if(p == null){
			return;
		}

		curstate = this.state;
		// Each set condition bit below is removed once tested, and a condition that fails moves on
		// to the next entry: 0x800 needs a success other than 41, 0x20 needs 41, and 0x80 needs no
		// result columns. 0x400 needs SETPOS, BULK_OP and result columns, 0x200 needs ST_EXEC,
		// 0x40 needs ST_EXEC_DIR and 4 needs 5316.
		count = p[0].state;
		// each entry carries condition flags; the first entry whose conditions hold gives the new state
		for(int i=p[0].flags + 1; i<=count && p[i].flags != 0; i++){
			flag = (short) p[i].flags;
			if((flag & 0x800) > 0)
			{
				flag &= ~0x800;
				if(tmrc > 99 || tmrc == 41)
					continue;
				if(flag != 0)
					return;
			}
			if(flag <= 0)
				continue;
			if((flag & 0x20) > 0)
			{
				flag &= ~0x20;
				if(tmrc != 41)
					continue;
				if(flag != 0)
					return;
			}
			if(flag <= 0)
				continue;
			if((flag & 0x80) > 0)
			{
				flag &= ~0x80;
				if(ird.recCnt != 0)
					continue;
				if(flag != 0)
					return;
			}
			if(flag <= 0)
				continue;
			if((flag & 0x400) > 0)
			{
				flag &= ~0x400;
				if((curstate & ST_SETPOS) == 0 || (curstate & ST_BULK_OP) == 0 || ird.recCnt <= 0)
					continue;
				if(flag != 0)
					return;
			}
			if(flag <= 0)
				continue;
			if((flag & 0x200) > 0)
			{
				flag &= ~0x200;
				if((curstate & ST_EXEC) <= 0)
					continue;
				if(flag != 0)
					return;
			}
			if(flag <= 0)
				continue;
			if((flag & 0x40) > 0)
			{
				flag &= ~0x40;
				if((curstate & ST_EXEC_DIR) <= 0)
					continue;
				if(flag != 0)
					return;
			}
			if(flag <= 0)
				continue;
			if((flag & 4) > 0)
			{
				flag &= ~4;
				if(tmrc != 5316)
					continue;
				if(flag != 0)
					return;
			}
			// Remaining conditions: 8 needs an error other than 5316, 0x2000 an error with the
			// server cursor closed with client sync, 0x4000 a bulk operation, 2 and 0x8000 an
			// active fetch or extended fetch. Any of the bits 0x1111 rules the entry out.
			if(((flag & 8) <= 0 || tmrc > 99 && tmrc != 5316)
					&& ((flag & 0x2000) <= 0 || tmrc > 99 && fgSvrCursor == SERVER_CURSOR_CLOSE_BYSVRERROR_CLIENT_SYNC)
					&& ((flag & 0x4000) <= 0 || (curstate & ST_BULK_OP) > 0)
					&& ((flag & 2) <= 0 || (curstate & ST_FETCH) > 0)
					&& ((flag & 0x8000) <= 0 || (curstate & ST_EXT_FETCH) > 0)
					&& (flag & 0x1111) <= 0)
			{
				int keep = 0;
				short newState = p[i].state;
				// New states of 5 or more keep the whole flag byte. State 4 keeps it minus the
				// fetch, set-position and bulk bits, and lower states drop all flags. For
				// ST_EXEC_DIR|ST_R_EXEC (0x0205) moving to 6 with stateMark 0x0200 the result is
				// 0x0206.
				if(newState >= 5)
				{
					keep = curstate & 0xff00;
				}
				else if(newState == 4)
				{
					keep = stripStateFlags(curstate);
				}
				this.state = keep | newState | stateMark;
				return;
			}
		}
	}

	/**
	 * Keeps only the flag byte without the set-position, bulk and fetch bits; for example 0x4500
	 * (ST_FETCH, ST_SETPOS, ST_EXEC) becomes 0x0100.
	 */
	private static int stripStateFlags(int state) {
		return state & 0xff00 & ~ST_SETPOS & ~ST_BULK_OP & ~ST_FETCH & ~ST_EXT_FETCH;
	}

	/**
	 * A null command or one whose mark is not CCMD_MARK, such as one already freed with option 1,
	 * counts as invalid.
	 */
	public static boolean isInvCCMD(CCMD_t cmd){
          if( cmd==null || cmd.mark != CCMD_MARK)
          {
              return true;
          }
          return  false;
	}
}
