/*
 * Per-connection control block for a network SQL client: it holds the session handle, date/time
 * formats, error words and the circular list of command handles headed by cmdp. Each public API
 * method follows the same order: clearErrInfo, then ChkConnState to see whether the operation is
 * allowed in the current session and command state, then an rsql_t header sent through neti,
 * midCall, and an rmsg_t reply. A reply code above 99 makes recvErrInfo read the server's error
 * block. The method then resets commands on abort-class errors, hands disconnect or crash errors
 * to apiConnFail, and lets NextConnState move command states. apiConnFail copies the error into
 * every command and marks each HDBCI that points at this block as broken.
 */
package dbmaker.sql.type4.internal;

import java.lang.management.ManagementFactory;
import java.sql.SQLException;
import java.util.Arrays;

public class CDCB_t {

   /**
    * Environment this block belongs to; apiConnFail casts it to ENV_t and scans its hdbci chain
    * for handles that point back here.
    */
   public ENV_t envp; // pointer to ENV_t
   public String svname; // Server Name
   public String dbname; // Database Name

   public String uid; // User ID
   public String pwd; // Password
   public int jk00;

   /**
    * Every server request and reply in this class goes through this object; apiConnFail also takes
    * its error words when its rc matches the failure code.
    */
   public NETI_t neti; // Client/Server service Interface area
   /**
    * Head of a circular command list: every loop here starts at cmdp and follows next until it
    * comes back to cmdp, so a null next inside the ring would end the walk with an exception.
    */
   public CCMD_t cmdp; // command handle.
   public ADESC_t pdesc; // descriptor
   public cdiag_t diag; // diagnostic data structure

   /**
    * When fgCmdCache is 1, apiAbortTran calls dropCmdCache before it talks to the server.
    */
   public byte nCmdCache;
   public byte fgCmdCache;
   // CONNECTION INFORMATION.

   public short loginTime; // seconds for login timeout used
   /**
    * Defaults to 1 in the constructor; attribute 102 reads it back, but reports 1 whenever fgMTS
    * is nonzero.
    */
   public short fgCommit; // auto commit mode
   public byte fgConn;
   public byte fgDConn;
   /**
    * isConn treats any value other than the two negative markers as connected, so 0 and
    * CDCB_CONNECTED both count.
    */
   public int hSess; // CDCB_UNCONNECTED, CDCB_BREAKCONN or a connected session
   /**
    * The four date/time format fields start at 12, 7, 12 and 1; attributes 1110–1113 set them one
    * at a time, and 1405 sets all four from packed nibbles.
    */
   public short dtInFmt;
   public short dtOutFmt;
   public short tmInFmt; // time format & timestamp format
   public short tmOutFmt;
   /**
    * Attributes 1114 and 1115 set the timestamp formats, and setting 1405 resets both to 0.
    */
   public short tsInFmt;
   public short tsOutFmt;
   public short dumpDebugInfo;
   /**
    * Defaults to 1. apiEndTran uses it to choose the state check (op 23 when 1, op 33 otherwise)
    * and to decide whether commands with cmdtype 1 are reset.
    */
   public short fgCBMode;

   // ERROR INFORMATION

   public short lrc;
   /**
    * Bit set that apiSetConnectAttr ORs with HAS_SET_AUTOCOMMIT or HAS_SET_TXN_ISOLATION once
    * those attributes have been accepted.
    */
   public int setmark;
   public Object pdiaghp;

   public short inPutMode;
   /**
    * Last error code. clearErrInfo wipes the detail fields only while this is nonzero, and leaves
    * rc itself as it is.
    */
   public short rc;
   /**
    * oword1–oword4, fname and errarg form the error detail. They come from the server in
    * recvErrInfo, from neti in apiConnFail, or from the caller's stack frame and arguments in
    * dcbErr.
    */
   public long oword1;
   public long oword2;
   public long oword3;
   public long oword4;
   public String fname;
   public String errarg;
   public int jk;
   /**
    * recvErrInfo stores the last int of the server error block here.
    */
   public int jk0;
   public int jk1;

   /**
    * apiConnFail sets pincon to 0 and pinuse to 1 on each block it marks as broken.
    */
   public short pincon;
   public short pinuse;
   public int threadId;
   public int jk000;
   /**
    * Link in the environment's pFreeDCB free list; apiConnFail pops a block from that list by
    * moving the list head to this field and then clearing it.
    */
   public CDCB_t nextfree; // next free DCBP

   public char[] stat;
   public int statlen;

   /**
    * Only attribute 1127 sets this, and only to 0 or 1; it is kept locally and never sent to the
    * server.
    */
   public short fgDMINT;

   public short fgSvType;
   /**
    * Defaults to -4. Setting attribute 1136 stores 301 for 0 and -4 for any other accepted value;
    * reading 1136 maps 301 back to 0 and anything else to 1.
    */
   public short foSQLType;
   public int mxSQLEN;
   public byte fgDsCmt;
   public byte fgReportPrepareRC;
   public byte fgFromJdbc;
   public String spLog;
   public String dbDir;
   public byte fgRmPad;

   /**
    * Defaults to 1. Attribute 108 stores it here directly while unconnected, and after a
    * successful server round trip while connected.
    */
   public short fgTxnIso;
   public byte fgAsync;
   public byte fgIdCap; // whether support idcapture
   public short nBBH;

   /**
    * Starts at Integer.MAX_VALUE and is reported as-is for attribute 1422.
    */
   public int bbLen;
   /**
    * Sized by MAX_CMD_CACHE_ENTRY, which is 1; static fields are initialized before any instance
    * field, so the size is known here.
    */
   public CMD_CACHE_t[] pCmdCache = new CMD_CACHE_t[MAX_CMD_CACHE_ENTRY];

   public XID pXID;
   public long TxId;

   public HDBCI_t hdbci; // back_ptr
   public int[] jk002 = new int[1];
   public short orgFgCommit;

   // MTS information

   public byte fgMTS;
   public byte fgUTF;
   public byte fgSetCFileParm;
   public byte fgMgTx;
   public byte ddbFo;
   /**
    * Gate for both state machines: unless this equals 1, ChkConnState returns 0 at once and
    * NextConnState does nothing. The constructor sets it to 1.
    */
   public short stchk; // 1 enable 0 disable

   public byte fgXAJTARecover;
   public short[] pCFileParmAry;
   /**
    * Cleared after a full command reset in atResetcmd and apiEndTran, and again in apiConnFail.
    */
   public CBBH_t bbhp;
   public byte fgUnload;
   public String extName;

   public boolean fgDisableCache;
   public byte fgResTbLock;

   public short svr_pageSize;
   public short svr_smallBBLen;
   public short svr_maxtupLen;

   public int norlt;

   public double execTime;

   public byte fgHVUDF;
   public byte fgBindjson;

   public byte[] jk6 = new byte[1];

   /**
    * A command parked for reuse; apiAllocCmd takes it, clears this field, and reinitializes it
    * instead of allocating a new CCMD_t.
    */
   public CCMD_t dropCmd;
   public int jk7;
   public long jk8;

   /**
    * Created in the constructor with the default client charset. Attribute 1418 reads its server
    * code, and attributes 1144 and 1145 send names taken from it.
    */
   public DB_CHARSET_INFO pDBCharsetInfo;
   public byte fgHid;

   public byte fgSv2Sv;
   /**
    * Set after a successful mode-2 apiEndTran whose reply code is not 88, and cleared by any later
    * end or abort reply. While set, apiEndTran accepts only mode 1, and ChkConnState op 9 fails
    * when fgSv2Sv is also nonzero.
    */
   public boolean fgPreCmt;
   public byte fgITC;

   public static final int NOT_IDCAP = 0;
   public static final int IS_IDCAP = 1;

   public static final int GET_FIRST_ERROR = 0;
   public static final int GET_ERRQ = 1;
   public static final int GET_CONTINUE = 2;
   public static final int API_SYNC_TXN = 0;
   public static final int API_CLOSE_TXN = 1;
   public static final int API_PRE_CMT = 2;
   public static final int API_ABORT_TXN = 3;
   /**
    * Length of pCmdCache.
    */
   public static final int MAX_CMD_CACHE_ENTRY = 1;

   /** values of hSess */
   public static final int CDCB_UNCONNECTED = (-1);
   public static final int CDCB_BREAKCONN = (-2);
   public static final int CDCB_CONNECTED = (1);

   /**
    * Example: isConn(CDCB_CONNECTED) and isConn(0) are true; isConn(CDCB_BREAKCONN) is false.
    */
   public static boolean isConn(int sess) {
      return sess != CDCB_UNCONNECTED && sess != CDCB_BREAKCONN;
   }

   /**
    * Keeps the low 8 bits as an unsigned base state, so flag bits such as 0x100, 0x200, 0x400,
    * 0x2000 and 0x4000 drop out. For example, 0x2208 gives 8, and -1 gives 255.
    */
   public static int baseState(int state) {
      byte bs = (byte) state;
      return bs & 0xff;
   }

   /**
    * Rewrites each command's state after an operation, but only for op 23 and only while stchk is
    * 1. The new state depends on the base state and the flag bits above the low byte. Commands
    * whose base state is outside 4–10, or that have none of the tested flags, keep their state.
    */
   public void NextConnState(int op, int rc) {
      CCMD_t pcmd;
      boolean is_head = true;

      if (stchk != 1)
         return;

      // Only op 23 moves states; the constructor's op 1 and the attribute calls' op 42 return here
      // unchanged.
      switch (op) {
      case 23:
         break;
      default:
         return;
      }

      if (cmdp == null)
         return;
      pcmd = cmdp;
      // is_head lets the first pass run while pcmd is still cmdp; after that the loop ends when
      // next wraps back to the head.
      while (pcmd != cmdp || is_head) {
         is_head = false;
         switch (baseState(pcmd.state)) {
         // Base 4: flag 0x200 wins over 0x100. For example, 0x0304 becomes 1, and 0x0104 becomes
         // 2.
         case 4:
            if ((pcmd.state & 0x200) > 0)
               pcmd.state = 1;
            else
               if ((pcmd.state & 0x100) > 0)
                  pcmd.state = 2;
            break;
         // Bases 5–7 follow the same rule as base 4, except that flag 0x100 alone leads to 3.
         case 5:
         case 6:
         case 7:
            if ((pcmd.state & 0x200) > 0)
               pcmd.state = 1;
            else
               if ((pcmd.state & 0x100) > 0)
                  pcmd.state = 3;
            break;
         // Bases 8–10 test 0x2000 first, then 0x400, and either one becomes 6 when 0x4000 is also
         // set. For example, 0x2008 becomes 5, 0x6008 becomes 6, and 0x0408 becomes 7.
         case 8:
         case 9:
         case 10:
            if ((pcmd.state & 0x2000) > 0) {
               if ((pcmd.state & 0x4000) > 0)
                  pcmd.state = 6;
               else
                  pcmd.state = 5;
            } else
               if ((pcmd.state & 0x400) > 0) {
                  if ((pcmd.state & 0x4000) > 0)
                     pcmd.state = 6;
                  else
                     pcmd.state = 7;
               }
            break;
         }
         pcmd = pcmd.next;
      }
      return;

   }

   /**
    * diag.clear() runs only when rc is nonzero, so a block with no recorded error keeps its diag
    * untouched.
    */
   public void clearErrInfo() {
      if (this.rc != 0) {
         this.diag.clear();
         this.oword4 = 0;
         this.oword3 = 0;
         this.oword2 = 0;
         this.oword1 = 0;
         this.fname = null;
         this.errarg = null;
      }
   }

   /**
    * Reads the server's error block in a fixed order (four longs, a 12-byte name, a 256-byte
    * argument, then an int); reading any other order would misalign everything that follows on the
    * stream.
    */
   private void recvErrInfo() throws SQLException {
      // receive info back
      oword1 = neti.midRecvLong();
      oword2 = neti.midRecvLong();
      oword3 = neti.midRecvLong();
      oword4 = neti.midRecvLong();
      byte[] fname = new byte[12];
      byte[] errarg = new byte[256];
      neti.midRecv(fname, 12);
      neti.midRecv(errarg, 256);
      // Converts with the platform default charset and trims, which removes the zero padding of
      // the fixed-size fields.
      this.fname = new String(fname).trim();
      this.errarg = new String(errarg).trim();
      jk0 = neti.midRecvInt();
   }

   /**
    * Returns 0 when op is allowed in the current session and command state, and otherwise the code
    * from SQLAPI._apiErr. Ops not listed here, and every op while stchk is not 1, pass.
    */
   public int ChkConnState(int op) throws SQLException {

      if (this.stchk != 1)
         return 0;

      // Ops 41 and 55 share op 7's rule.
      if (op == 41 || op == 55)
         op = 7;

      switch (op) {

      // Ops 3, 75 and 81 need a live session: an unconnected block gives 5305, and a broken one
      // gives 25350.
      case 3:
      case 75:
      case 81:
         if (this.hSess == CDCB_UNCONNECTED)
            return (SQLAPI._apiErr(this, 5305, 0, 0, 0));
         else if (this.hSess == CDCB_BREAKCONN)
            return (SQLAPI._apiErr(this, 25350, 0, 0, 0));
         break;
      // Op 7 is refused with E_08002 when a session is already open.
      case 7:
         if (isConn(this.hSess))
            return (SQLAPI._apiErr(this, E_08002, 0, 0, 0));
         break;
      // Op 9 first fails with 1021 while a prepared commit is pending between servers, and then
      // falls into the session check and the busy-command check below.
      case 9:
         if (this.fgPreCmt && this.fgSv2Sv != 0)
            return (SQLAPI._apiErr(this, 1021, 0, 0, 0));
         // fall through
      case 23:
      // Ops 23, 33 and 50 need a live session and then also run the busy-command check of op 36.
      case 33:
      case 50:
         if (this.hSess == CDCB_UNCONNECTED)
            return (SQLAPI._apiErr(this, 5305, 0, 0, 0));
         else if (this.hSess == CDCB_BREAKCONN)
            return (SQLAPI._apiErr(this, 25350, 0, 0, 0));
         // fall through
      case 36: {
         // Without a session or without commands there is nothing busy, so the op is allowed.
         if (!isConn(this.hSess))
            break;

         if (this.cmdp == null)
            break;
         boolean is_head = true;
         CCMD_t pcmd = this.cmdp;

         // a command still in an active state blocks the request
         while (pcmd != this.cmdp || is_head) {
            is_head = false;
            // Any command with base state 8 or more blocks the request. For example, a state of
            // 0x0009 has base 9 and yields E_HY010.
            if (baseState(pcmd.state) >= 8) {
               return (SQLAPI._apiErr(this, E_HY010, 0, 0, 0));
            }
            pcmd = pcmd.next;
         }
         break;
      }
      // Op 14 (freeing the block) is refused with 5310 while connected.
      case 14:
         if (isConn(this.hSess)) {
            return (SQLAPI._apiErr(this, 5310, 0, 0, 0));
         }
         break;
      // Op 29 is refused with E_HY010 while connected.
      case 29:
         if (isConn(this.hSess)) {
            return (SQLAPI._apiErr(this, E_HY010, 0, 0, 0));
         }
         break;
      case 42:
         return 0;
      }
      return 0;
   }

   /**
    * Shorthand for the generic attribute error 5308.
    */
   private void throwAttr(Object value) throws SQLException {
      throwAttr(value, 5308);
   }

   /**
    * Always throws. A numeric value is passed along as the first error argument; any other value,
    * including null, passes 0.
    */
   private void throwAttr(Object value, int errno) throws SQLException {
      if (value instanceof Number)
         throw SQLAPI
               .createException(this, SQLAPI._apiErr(this, errno, ((Number) value).intValue(), 0, 0));
      else
         throw SQLAPI.createException(this, SQLAPI._apiErr(this, errno, 0, 0, 0));
   }

   /**
    * Resets every command through CCMD_t.resetcmd and clears its cursor flags and SQL text. The
    * first nonzero reset code is returned at once, leaving later commands and bbhp as they were.
    * With no commands, it returns 0.
    */
   public int atResetcmd() {
      if (this.cmdp == null)
         return 0;

      boolean is_head = true;
      CCMD_t pcmd = this.cmdp;

      int rc = 0;
      while (pcmd != this.cmdp || is_head) {
         is_head = false;
         if ((rc = CCMD_t.resetcmd(pcmd)) != 0)
            return rc;
         {
            pcmd.fgSTextcursor = 0;
            pcmd.fgSTcursor = 0;
            pcmd.fgSTrexec = 0;
            pcmd.sqlStr = "";
            pcmd.sqlStrLen = 0;
         }
         pcmd = pcmd.next;
      }

      this.bbhp = null;
      return 0;
   }

   /**
    * Aborts the current transaction. When fgHead is nonzero, the server is told with func 13;
    * otherwise only the commands are reset locally. Because the finally block returns, its result
    * replaces the try's: a reply that is both an error and a disconnect ends with apiConnFail's
    * code, not the server's raw code.
    */
   public int apiAbortTran(int fgHead) throws SQLException {

      int errCode = 0;
      rsql_t rsql = new rsql_t();
      rmsg_t rmsg = new rmsg_t();

      clearErrInfo();
      // Follows the op 23 rule: a session is needed and no command may be busy.
      if ((errCode = ChkConnState(23)) > 0)
         return errCode;

      if (this.fgCmdCache == 1) {
         if ((errCode = dropCmdCache()) > 0)
            return errCode;
      }

      boolean failed = false;
      try {

         if (fgHead != 0) {

            // Same header mark as every request built in this class, with func 13 and all argument
            // words zero.
            rsql.mark = 1364414803;
            rsql.func = 13;
            rsql.word1 = 0;
            rsql.word2 = 0;
            rsql.word3 = 0;
            rsql.dword = 0;
            this.neti.midSend(rsql);

            // send cmd to server
            this.neti.midCall();

            this.neti.midRecv(rmsg);
            // Any reply ends a pending prepared commit, whether or not the abort itself failed.
            this.fgPreCmt = false;
            // Reply codes above 99 are errors and are followed on the stream by the error block,
            // which must be read before anything else.
            if (rmsg.rc > 99) {
               // get the abort error information from the server.
               recvErrInfo();

               this.rc = (short) rmsg.rc;
               errCode = this.rc;
               return errCode;
            }
         }
         // After a successful server abort, or when no server call was made, all commands are
         // reset. A reset failure is recorded through dcbErr but still returned as the result.
         errCode = atResetcmd();
         if (errCode > 0) {
            dcbErr(errCode, 0, 0, 0);
         }
         return errCode;
      } catch (Exception ex) {
         // Marks the exception path so the finally block neither returns nor calls apiConnFail,
         // which lets the exception propagate.
         failed = true;
         throw ex;
      } finally {

         // Abort-class errors reset the commands on every path, including after an exception.
         if (ERR.isAbortErr(errCode)) {
            atResetcmd();
         }

         if (!failed && (ERR.isDisconErr(errCode) || ERR.isCrashErr(errCode))) {
            return apiConnFail(errCode);
         }
         // Runs on every path, so command states move even when the call failed.
         NextConnState(23, (short) errCode);
         if (!failed)
            return errCode;
      }
   }

   /**
    * Ends the transaction. Mode 0 only resets commands locally, mode 1 sends func 12 with word1 0,
    * and mode 2 sends word1 1 followed by the 140-byte pJXA block. The finally block returns, so
    * its result overrides the try's, as in apiAbortTran.
    */
   public int apiEndTran(int mode, byte[] pJXA) throws SQLException {

      int errCode = 0;
      rsql_t rsql = new rsql_t();
      rmsg_t rmsg = new rmsg_t();
      clearErrInfo();

      if (this.fgCBMode == 1)
         errCode = ChkConnState(23);
      else
         errCode = ChkConnState(33);

      if (errCode > 0)
         return errCode;

      // While a prepared commit is pending, only mode 1 may proceed; other modes fail with 1021
      // before anything is sent.
      if (this.fgPreCmt && mode != 1)
         return dcbErr(1021, 0, 0, 0);
      boolean failed = false;
      try {

         if (mode != 0) {
            rsql.mark = 1364414803;
            rsql.func = 12;
            rsql.word1 = (mode == 2 ? (short) 1 : (short) 0);
            // Passes the fgResTbLock setting to the server with the end request.
            rsql.word2 = (short) this.fgResTbLock;
            rsql.word3 = 0;
            rsql.dword = 0;
            this.neti.midSend(rsql);
            if (mode == 2) {
               this.neti.midSend(pJXA, 140);
            }

            // send cmd to server
            this.neti.midCall();
            this.neti.midRecv(rmsg);
            if (rmsg.rc > 99) {
               // get the returning error information from the server.
               recvErrInfo();
               this.rc = (short) rmsg.rc;
               errCode = this.rc;
               fgPreCmt = false;
               return errCode;
            }
            // change fgPreCmt state...
            if (mode == 2 && rmsg.rc != 88)
               this.fgPreCmt = true;
            else
               this.fgPreCmt = false;
         }

         CCMD_t pcmd = null;
         boolean is_head = true;
         if (this.cmdp != null)
            pcmd = this.cmdp;

         // Entering state clear process...
         while (pcmd != null && (pcmd != this.cmdp || is_head)) {
            is_head = false;
            if (this.fgCBMode != 1 && pcmd.cmdtype == 1)
               ;
            else {
               if ((errCode = CCMD_t.resetcmd(pcmd)) <= 0) {
                  if (this.fgCBMode == 1) {
                     pcmd.fgSTextcursor = 0;
                     pcmd.fgSTcursor = 0;
                     pcmd.fgSTrexec = 0;
                  }
                  pcmd = pcmd.next;
                  continue;
               }
               break;
            }
            pcmd = pcmd.next;
         }
         // A reset failure is recorded through dcbErr, and the finally block still applies its
         // abort and disconnect handling to that code.
         if (errCode > 0) {
            dcbErr(errCode, 0, 0, 0);
            return errCode;
         }
         this.bbhp = null;
         errCode = 0;

         if (mode == 2 && rmsg.rc == 88) {
            errCode = rmsg.rc;
         }
         return errCode;
      } catch (Exception ex) {
         failed = true;
         throw ex;
      } finally {

         // Unlike apiAbortTran, the disconnect check here is an else branch, so an abort-class
         // error never reaches apiConnFail.
         if (ERR.isAbortErr(errCode)) {
            atResetcmd();
         } else if (!failed && (ERR.isDisconErr(errCode) || ERR.isCrashErr(errCode)))
            return apiConnFail(errCode);

         if (this.fgCBMode == 1)
            NextConnState(23, (short) errCode);
         else
            NextConnState(33, (short) errCode);

         if (!failed)
            return errCode;
      }
   }

   /**
    * Records a lost connection. The error detail comes from neti when rc is neti's own code, and
    * otherwise only rc is set. The error is then copied into every command, and every HDBCI in the
    * environment that points at this block is marked CDCB_BREAKCONN. Returns the recorded rc.
    */
   public int apiConnFail(int rc) {
      CCMD_t pcmd = null;
      HDBCI_t phdbc = null;
      short n = 0;
      boolean is_head = true;

      this.clearErrInfo();
      if (rc == this.neti.rc) {
         this.rc = (short) rc;
         this.oword1 = this.neti.oword1;
         this.oword2 = this.neti.oword2;
         this.oword3 = this.neti.oword3;
         this.oword4 = this.neti.oword4;
         this.fname = this.neti.fname;
      } else
         this.rc = (short) rc;

      if (this.cmdp != null) {
         // we set the error information in the corresponding CCMD.
         pcmd = this.cmdp;

         while (pcmd != this.cmdp || is_head) {
            is_head = false;
            // prev and next are read and written back unchanged, so the ring links stay as they
            // were while the error fields are copied in.
            CCMD_t tmp = pcmd.prev;
            CCMD_t tmp1 = pcmd.next;
            pcmd.dcbp = this;
            pcmd.prev = tmp;
            pcmd.next = tmp1;
            pcmd.rc = this.rc;
            pcmd.lrc = this.lrc;
            pcmd.oword1 = this.oword1;

            pcmd.oword2 = this.oword2;
            pcmd.oword3 = this.oword3;
            pcmd.oword4 = this.oword4;
            pcmd.fname = this.fname;
            pcmd.errarg = this.errarg;
            // Every command ends up sharing this block's diag object rather than holding its own.
            pcmd.diag = this.diag;
            pcmd = pcmd.next;
         }
      }
      // here we perform the HDBCI lookup ...
      phdbc = ((ENV_t) this.envp).hdbci;
      // The first matching handle keeps this block. Each later match takes a block from its
      // environment's free list, or keeps this one if the list is empty. For example, with two
      // matches and one pooled block P, the second handle moves to P and P leaves the free list;
      // this block and P are then both marked broken, with pinuse 1 and pincon 0.
      while (phdbc != null) {
         if (this == phdbc.dcbp) {
            n++;
            if (n > 1) {
               if (((ENV_t) phdbc.henvi.envp).pFreeDCB != null) {
                  phdbc.dcbp = ((ENV_t) phdbc.henvi.envp).pFreeDCB;
                  ((ENV_t) phdbc.henvi.envp).pFreeDCB = phdbc.dcbp.nextfree;
                  phdbc.dcbp.nextfree = null;
               } else
                  phdbc.dcbp = this;
            }
            phdbc.dcbp.hSess = CDCB_BREAKCONN; // means dcb is in breaking
            // connections condition.
            phdbc.hSess = CDCB_BREAKCONN;
            phdbc.dcbp.pinuse = 1;
            phdbc.dcbp.pincon = 0;
         }
         phdbc = phdbc.next;
      }

      this.bbhp = null;
      return this.rc;

   }

   /**
    * Returns 0 and does nothing else, so the cache step in apiAbortTran never fails.
    */
   public int dropCmdCache() {
      return 0;
   }

   /**
    * Refuses with 5310 while connected; otherwise it zeroes mark, so isInvCDCB reports this block
    * as invalid from then on.
    */
   public int apiFreeDCB() throws SQLException {

      int errCode = 0;
      clearErrInfo();
      errCode = ChkConnState(14);
      if (errCode != 0)
         return errCode;
      this.mark = 0;
      return errCode;
   }

   /**
    * Reuses the parked dropCmd if there is one. The field is cleared first so the command cannot
    * be handed out twice. hCmd is set to 32768 while apiFreeCmd(1) runs, and INIT_CMD then
    * restores the old handle number.
    */
   public CCMD_t apiAllocCmd() throws SQLException {
      CCMD_t pcmd = null;

      if (this.dropCmd != null) {
         pcmd = this.dropCmd;
         this.dropCmd = null;
         int oldHCmd = pcmd.hCmd;
         pcmd.hCmd = 32768;
         pcmd.apiFreeCmd(1);
         pcmd.INIT_CMD(this, oldHCmd, null);
      } else {
         pcmd = new CCMD_t(this);
      }

      return pcmd;
   }

   /**
    * Writes the attribute into valuePtr[0]. Most attributes are answered from local fields; those
    * that set sendMsg are fetched with func 15, and their reply's dword1 is the numeric answer.
    * Unknown attributes return 5312, and attributes that cannot be read return 5330.
    */
   public int apiGetConnectAttr(short attr, Object[] valuePtr) throws SQLException {
      byte[] AttrStraddr = new byte[8576]; // ensure to hold [256 + 256*33] bytes
      byte[] lobDirBuf = new byte[512];
      int errCode = 0;
      boolean sendMsg = false;

      rsql_t rsql = new rsql_t();
      rmsg_t rmsg = new rmsg_t();

      clearErrInfo();
      if ((errCode = ChkConnState(42)) != 0)
         return errCode;

      int value = 0;

      // attributes either answered locally or marked to be fetched from the server
      switch (attr) {
      case 0:
      case 1:
         value = 0;
         break;
      case 4:
         value = 0;
         break;
      case 25:
      case 28:
      case 1104:
      case 1114:
      case 1115:
      case 1120:
      case 1121:
      case 1122:
      case 1123:
      case 1124:
      case 1125:
      case 1130:
      case 1131:
      case 1132:
      case 1139:
      case 1143:
      case 1146:
      case 1147:
      case 1151:
      case 1405:
      case 1408:
      case 1417:
      case 1424:
      case 1435:
      case 1438:
         sendMsg = true;
         break;
      case 101:
         value = 0;
         break;
      case 102:
         // Under MTS, autocommit is reported as on regardless of fgCommit.
         value = (fgMTS != 0) ? 1 : this.fgCommit;
         break;
      case 103:
         value = this.loginTime;
         break;
      case 104:
      case 105:
      case 110:
         return dcbErr(5330, attr, 0, 0);
      case 106:
      case 107:
      case 111:
      case 112:
         return dcbErr(5330, attr, 0, 0);
      // While connected the isolation level is fetched from the server; before that, the locally
      // stored fgTxnIso is reported.
      case 108:
         if (isConn(this.hSess)) {
            sendMsg = true;
            break;
         }
         value = this.fgTxnIso;
         break;
      case 109:
         valuePtr[0] = this.dbname;
         break;
      case 113:
         value = 0;
         break;
      case 1105:
      case 1106:
      case 1107:
      case 1117:
      case 1128:
      case 1129:
      case 1148:
      case 1149:
      case 1150:
      case 1155:
      case 1406:
      case 1440:
      case 1441:
         sendMsg = true;
         break;
      case 1108:
         value = this.inPutMode;
         break;
      case 1110:
         value = this.dtInFmt;
         break;
      case 1111:
         value = this.dtOutFmt;
         break;
      case 1112:
         value = this.tmInFmt;
         break;
      case 1113:
         value = this.tmOutFmt;
         break;
      case 1126:
         value = this.fgCBMode;
         break;
      case 1127:
         value = this.fgDMINT;
         break;
      case 1136:
         value = (this.foSQLType == 301) ? 0 : 1;
         break;
      case 1137:
         value = this.fgRmPad;
         break;
      case 1152:
         value = 1;
         break;
      case 1209:
         value = isConn(this.hSess) ? 0 : 1;
         break;
      case 1402:
         value = this.fgConn;
         break;
      case 1403:
         value = this.fgDConn;
         break;
      case 1412:
         value = 0;
         // Counts the commands in the ring, stopping when next wraps to the head. For example,
         // three commands give 3, and a null cmdp gives 0.
         for (CCMD_t pcmd = this.cmdp; pcmd != null; pcmd = pcmd.next) {
            value++;
            if (pcmd.next == this.cmdp)
               break;
         }
         break;
      case 1418:
         value = (int) this.pDBCharsetInfo.client.serverlcode;
         break;
      case 1420:
         sendMsg = true;
         break;
      case 1422:
         value = this.bbLen;
         break;
      // Uses the DB_DBDIR setting from the configuration for dbname. If the key is missing or
      // reading it throws, the JVM working directory is used instead.
      case 1425: {
         int fgUseDefDbDir = 0;
         String path = null;
         try {
            CONFIG cnfg = new CONFIG(dbname);
            if ((path = cnfg.get("DB_DBDIR")) == null) {
               fgUseDefDbDir = 1;
            }
         } catch (Exception e) {
            fgUseDefDbDir = 1;
         }
         if (fgUseDefDbDir == 1) {
            path = System.getProperty("user.dir");
         }
         valuePtr[0] = path;
         break;
      }
      case 1437:
         value = this.neti.fgCvr;
         break;
      case 1442:
         value = this.fgHVUDF;
         break;
      case 1443:
         value = this.fgITC;
         break;
      case 2001:
         valuePtr[0] = this.extName;
         break;
      case 10001:
         value = 1;
         break;
      case 10014:
         value = 0;
         break;
      // Unknown attribute numbers fail with 5312 before anything is sent.
      default:
         return dcbErr(5312, attr, 0, 0);
      }

      if (sendMsg) {
         // ask the server for the connection attribute
         rsql.mark = 1364414803;
         rsql.func = 15;
         rsql.word1 = attr;
         rsql.word2 = 0;
         rsql.word3 = 0;
         // Only attribute 1143 asks for a 512-byte payload in the request.
         if (attr == 1143)
            rsql.dword = 512;
         else
            rsql.dword = 0;
         this.neti.midSend(rsql);

         this.neti.midCall();
         this.neti.midRecv(rmsg);
         // Server errors go through the same abort, disconnect and state handling as the common
         // tail, but return before any value is stored.
         if (rmsg.rc > 99) {
            // get the returning error information from the server.
            recvErrInfo();
            this.rc = (short) rmsg.rc;
            errCode = this.rc;
            if (ERR.isAbortErr(errCode)) {
               atResetcmd();
            }
            if (ERR.isDisconErr(errCode) || ERR.isCrashErr(errCode)) {
               return apiConnFail(errCode);
            }
            NextConnState(42, (short) errCode);
            return errCode;
         }

         value = rmsg.dword1;

         switch (attr) {
         case 25:
            // The answer for attribute 25 is turned into "Y" or "N", and attribute 25 is excluded
            // from the numeric store below.
            valuePtr[0] = value != 0 ? "Y" : "N";
            break;
         case 28:
            // A nonzero answer for attribute 28 is reported as 1 and zero as 3.
            value = value != 0 ? 1 : 3;
            break;

         case 108:
            switch (value) {
            case 1:
               value = 1;
               break;
            case 2:
               value = 2;
               break;
            case 4:
               value = 4;
               break;
            case 8:
               value = 8;
               break;
            }
            break;

         case 1123:
            // When the first data length is not 256, nothing more is read, and the method finishes
            // with the current errCode without setting valuePtr.
            if (rmsg.dlen[0] != 256) {
               if (ERR.isAbortErr(errCode)) {
                  atResetcmd();
               }
               if (ERR.isDisconErr(errCode) || ERR.isCrashErr(errCode)) {
                  return apiConnFail(errCode);
               }
               NextConnState(42, (short) errCode);
               return errCode;
            }
            // Reads a fixed 8576 bytes and builds the string from the whole buffer without
            // trimming, so trailing zero bytes stay in the result.
            this.neti.midRecv(AttrStraddr, 8576);
            if (valuePtr != null) {
               valuePtr[0] = new String(AttrStraddr);
            }
            break;

         case 1124:
         case 1130: {
            // The result is a two-int array holding dword1 followed by dword2.
            int SID = rmsg.dword2;
            if (valuePtr != null) {
               int tempValue[] = {
                     0, 0
               };
               tempValue[0] = value;
               tempValue[1] = SID;
               valuePtr[0] = tempValue;
            }
            break;
         }
         case 1139: {
            // the server sends 140 ints per entry
            if (value < 0 || value > (Integer.MAX_VALUE - 1) / 140) {
               if (ERR.isAbortErr(errCode)) {
                  atResetcmd();
               }
               if (ERR.isDisconErr(errCode) || ERR.isCrashErr(errCode)) {
                  return apiConnFail(errCode);
               }
               NextConnState(42, (short) errCode);
               return errCode;
            }
            int count = value * 140;
            // The buffer starts small and doubles as needed, capped at count + 1. For example,
            // with value 2 and count 280 it starts at 141 slots and grows to 281 at k = 141;
            // entries[0] holds the entry count.
            int[] entries = new int[Math.min(count, 140) + 1];
            entries[0] = value;
            for (int k = 1; k <= count; k++) {
               if (k >= entries.length) {
                  entries = Arrays.copyOf(entries, (int) Math.min((long) count + 1, 2L * entries.length));
               }
               entries[k] = this.neti.midRecvInt();
            }
            break;
         }
         case 1143:
            // Requires a 512-byte payload, matching the size asked for in the request; otherwise
            // it finishes without reading.
            if (rmsg.dlen[0] != 512) {
               if (ERR.isAbortErr(errCode)) {
                  atResetcmd();
               }
               if (ERR.isDisconErr(errCode) || ERR.isCrashErr(errCode)) {
                  return apiConnFail(errCode);
               }
               NextConnState(42, (short) errCode);
               return errCode;
            }
            this.neti.midRecv(lobDirBuf, 512);
            if (valuePtr != null) {
               valuePtr[0] = new String(lobDirBuf);
            }
            break;
         case 1438:
            // Attribute 1438 stores the reply's lword[0] and dword1 into neti, and dword1 is also
            // returned as the value.
            neti.acp = rmsg.lword[0];
            neti.sid = rmsg.dword1;
            break;

         default:
            break;
         }

      }

      // Attributes that already produced an object (or that must not be overwritten) keep
      // valuePtr[0]; every other attribute gets the int value boxed.
      if (valuePtr != null && !(attr == 1124 || attr == 1123 || attr == 1130 || attr == 1143 || attr == 2001
            || attr == 109 || attr == 25 || attr == 1425 || attr == 1145)) {
         valuePtr[0] = value;
      }
      // Common tail: the same abort and disconnect handling as the transaction calls, then a state
      // move for op 42.
      if (ERR.isAbortErr(errCode)) {
         atResetcmd();
      }
      if (ERR.isDisconErr(errCode) || ERR.isCrashErr(errCode)) {
         return apiConnFail(errCode);
      }

      NextConnState(42, (short) errCode);
      return errCode;
   }

   /**
    * Validates and applies one connection attribute. Values that fail validation make throwAttr
    * throw, so nothing after it runs. Accepted values are either stored locally or sent with func
    * 14; fields that mirror server settings are updated only after the server replies with a code
    * of 99 or less, which is also the value returned.
    */
   public int apiSetConnectAttr(short attr, Object value) throws SQLException {
      int errCode = 0;
      boolean sendMsg = false;

      rsql_t rsql;
      rmsg_t rmsg;
      byte[] tmpCheckStr = new byte[32];
      Arrays.fill(tmpCheckStr, (byte) 0x0);

      clearErrInfo();

      // The state check depends on the attribute. ChkConnState has no case for ops 30 and 37, so
      // those attributes pass in any state; op 50 needs a live session with no busy command.
      if (attr == 1402 || attr == 103 || attr == 112 || attr == 110) {
         if ((errCode = ChkConnState(30)) != 0) {
            return errCode;
         }
      } else if (attr == 102 || attr == 1431 || attr == 108) {
         if ((errCode = ChkConnState(37)) != 0) {
            return errCode;
         }
      } else if ((errCode = ChkConnState(50)) != 0) {
         return errCode;
      }

      switch (attr) {
      case 0:
      case 1:
         // Attributes 0 and 1 accept only the number 0; any other value fails with 5330.
         if (value instanceof Number && ((Number) value).intValue() == 0)
            break;
         throwAttr(value, 5330);
         break;
      // Only 0 is accepted: 1 fails with 5379, and anything else, including a non-number, fails
      // with 5308.
      case 4: {
         if (!(value instanceof Number))
            throwAttr(value);
         int att = ((Number) value).intValue();
         if (att != 1 && att != 0) {
            throwAttr(value);
            break;
         }
         if (att != 0)
            throwAttr(value, 5379);
         break;
      }
      // These attributes cannot be set, and every value fails with 5330.
      case 101:
      case 104:
      case 105:
      case 106:
      case 107:
      case 110:
      case 111:
      case 112:
         throwAttr(value, 5330);
         break;
      // Autocommit must be 0 or 1. While connected it is sent to the server and stored only after
      // the reply; otherwise it is stored right away.
      case 102: {
         if (value instanceof Number
               && (((Number) value).shortValue() == 1 || ((Number) value).shortValue() == 0)) {
            if (isConn(this.hSess)) {
               sendMsg = true;
            } else
               this.fgCommit = ((Number) (value)).shortValue();
            this.setmark |= HAS_SET_AUTOCOMMIT;
            break;
         }
         throwAttr(value);
         break;
      }
      // Non-numeric login timeouts are ignored without an error.
      case 103:
         if (value instanceof Number)
            this.loginTime = ((Number) value).shortValue();
         break;
      case 108:
         // Accepted isolation levels are 1, 2, 4, 8 and 257.
         if (!(value instanceof Number) || (((Number) value).shortValue() != 1
               && ((Number) value).shortValue() != 8
               && ((Number) value).shortValue() != 257
               && ((Number) value).shortValue() != 2
               && ((Number) value).shortValue() != 4)) {
            throwAttr(value);
         }
         if (isConn(this.hSess)) {
            sendMsg = true;
         } else
            this.fgTxnIso = ((Number) value).shortValue();
         this.setmark |= HAS_SET_TXN_ISOLATION;
         break;
      // Accepted without validation or any effect.
      case 109:
      case 1108:
      case 1207:
      case 1409:
      case 2001:
         break;
      case 113:
         // Accepts only a number of 0 or less.
         if (value instanceof Number && ((Number) value).intValue() <= 0)
            break;
         throwAttr(value);
         break;
      // Forwarded to the server without local validation; 1123 and 1154 are sent as strings, 1124
      // and 1130 in iword[0], and the rest in dword.
      case 1104:
      case 1107:
      case 1119:
      case 1123:
      case 1124:
      case 1126:
      case 1128:
      case 1129:
      case 1130:
      case 1131:
      case 1133:
      case 1138:
      case 1141:
      case 1154:
      case 1411:
      case 1413:
      case 1414:
      case 1417:
      case 1428:
      case 1429:
      case 1430:
      case 2002:
         sendMsg = true;
         break;
      case 1105:
      case 1106:
         if (!(value instanceof Number)
               || (((Number) value).shortValue() != 1 && ((Number) value).shortValue() != 0)) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      // Input formats 1110 and 1112 accept 0–13.
      case 1110:
      case 1112:
         if (!(value instanceof Number) || (((Number) value).intValue() < 0)
               || (((Number) value).intValue() > 13)) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      // Output formats 1111 and 1113 accept 0–13 except 12.
      case 1111:
      case 1113:
         if (!(value instanceof Number) || (((Number) value).intValue() < 0)
               || (((Number) value).intValue() > 13) || ((Number) value).intValue() == 12) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      case 1120:
         if (!(value instanceof Number) || (((Number) value).shortValue() != 1
               && ((Number) value).shortValue() != 2 && ((Number) value).shortValue() != 0)) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      case 1121:
         if (!(value instanceof Number) || ((Number) value).intValue() != 0) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      case 1122:
         if (!(value instanceof Number) || ((Number) value).intValue() < 0
               || ((Number) value).intValue() > 100) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      case 1125:
      case 1132:
      case 1136:
         if (!(value instanceof Number)
               || (((Number) value).intValue() != 0 && ((Number) value).intValue() != 1)) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      // Kept locally without a server call.
      case 1127:
         if (!(value instanceof Number)
               || (((Number) value).intValue() != 1 && ((Number) value).intValue() != 0)) {
            throwAttr(value);
         }
         this.fgDMINT = ((Number) value).shortValue();
         break;
      case 1135:
         if (value instanceof Number
               && (((Number) value).shortValue() == 0 || ((Number) value).shortValue() == 1)) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      case 1137:
         if (value instanceof Number
               && ((((Number) value).intValue() == 1) || (((Number) value).intValue() == 0))) {
            this.fgRmPad = ((Number) value).byteValue();
            break;
         }
         throwAttr(value);
         break;
      case 1140:
         sendMsg = true;
         break;
      case 1142: {
         if (!(value instanceof Number))
            throwAttr(value);
         int att = ((Number) value).intValue();
         if (att != 0 && att != 1)
            throwAttr(value);
         break;
      }
      case 1144: {
         // Names longer than 32 characters fail with 5391; what is sent, at the send step, is the
         // client charset name, not this value.
         if (pDBCharsetInfo.client.serverlcode == 10) {
            if (value instanceof String && ((String) value).length() > 32) {
               throwAttr(value, 5391);
            }
            ((String) value).toUpperCase().getBytes();
            sendMsg = true;
         } else {
            if (value instanceof String && ((String) value).length() > 32) {
               throwAttr(value, 5391);
            }
            ((String) value).toUpperCase().getBytes();
            sendMsg = true;
         }

         break;
      }
      // Same length rule as 1144; the payload sent is the error-map language name.
      case 1145: {
         if (value instanceof String && ((String) value).length() > 32) {
            throwAttr(value, 5391);
         }
         sendMsg = true;
         break;
      }
      case 1146:
         if (value instanceof Number
               && (((Number) value).intValue() == 0 || ((Number) value).intValue() == 1)) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      case 1147: {
         if (value instanceof Number && (((Number) value).intValue() == 10
               || ((Number) value).intValue() == 15 || ((Number) value).intValue() == 0
               || ((Number) value).intValue() == 3 || ((Number) value).intValue() == 2
               || ((Number) value).intValue() == 7)) {
            this.fgHid = ((Number) value).byteValue();
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      }
      case 1148:
      case 1150:
         if (value instanceof Number
               && (((Number) value).intValue() == 1 || ((Number) value).intValue() == 0)) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      case 1149: {
         // Any numeric value passes this test; only non-numbers are rejected.
         if (value instanceof Number
               && ((((Number) value).intValue() > 0) || (((Number) value).intValue() <= 0))) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      }
      case 1151: {
         // Accepts 0 through 3, and the value is kept in fgBindjson as well as sent.
         if (value instanceof Number && (((Number) value).intValue() == 0 || ((Number) value).intValue() == 3
               || ((Number) value).intValue() == 1 || ((Number) value).intValue() == 2
               || ((Number) value).intValue() == 2 || ((Number) value).intValue() == 1)) {
            this.fgBindjson = ((Number) value).byteValue();
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      }
      case 1153:
         if (value instanceof Number && ((Number) value).intValue() > 0) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      case 1155: {
         if (value instanceof Number
               && ((((Number) value).intValue() >= 0) && (((Number) value).intValue() <= 4))) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      }
      case 1401:
      case 1423:
         sendMsg = true;
         break;
      // Attributes 1402 and 1403 accept 0, 1 or 2 and are stored locally only.
      case 1402:
         if (!(value instanceof Number) || (((Number) value).shortValue() != 2
               && ((Number) value).shortValue() != 1 && ((Number) value).shortValue() != 0)) {
            throwAttr(value);
         }
         this.fgConn = ((Number) value).byteValue();
         break;
      case 1403:
         if (!(value instanceof Number) || (((Number) value).shortValue() != 2
               && ((Number) value).shortValue() != 1 && ((Number) value).shortValue() != 0)) {
            throwAttr(value);
         }
         this.fgDConn = ((Number) value).byteValue();
         break;
      case 1404:
         if (value instanceof Number
               && (((Number) value).shortValue() == 1 || ((Number) value).shortValue() == 0)) {
            this.dumpDebugInfo = ((Number) value).shortValue();
            break;
         }
         throwAttr(value);
         break;
      // Packs four formats into 4-bit fields: date-in in bits 0–3 (0–12), date-out in bits 4–7
      // (0–11), time-in in bits 8–11 (0–12), and time-out in bits 12–15 (0–11). For example,
      // 0x1C07 gives date-in 7, date-out 0, time-in 12 and time-out 1.
      case 1405: {
         if (!(value instanceof Number))
            throwAttr(value);
         // four packed 4-bit formats: date in/out, time in/out
         int dtMode = ((Number) value).intValue();
         if ((dtMode & 0xf) < 0 || (dtMode & 0xf) > 12
               || ((dtMode & 0xf0) >> 4) < 0 || ((dtMode & 0xf0) >> 4) >= 12
               || ((dtMode & 0xf00) >> 8) < 0 || ((dtMode & 0xf00) >> 8) > 12
               || ((dtMode & 0xf000) >> 12) < 0 || ((dtMode & 0xf000) >> 12) >= 12) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      }
      case 1406:
      case 1407:
         if (value instanceof Number
               && (((Number) value).shortValue() == 1 || ((Number) value).shortValue() == 0)) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      // Accepts only 0–4, 11 and 12.
      case 1410:
         if (!(value instanceof Number) || (((Number) value).intValue() != 0 && ((Number) value).intValue() != 1
               && ((Number) value).intValue() != 2 && ((Number) value).intValue() != 3
               && ((Number) value).intValue() != 4 && ((Number) value).intValue() != 11
               && ((Number) value).intValue() != 12)) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      case 1415:
      case 1419:
      case 1420:
         if (value instanceof Number
               && (((Number) value).intValue() == 1 || ((Number) value).intValue() == 0)) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      case 1416:
         if (!(value instanceof Number)
               || (((Number) value).intValue() != 0 && ((Number) value).intValue() != 1)) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      case 1426:
         if (value instanceof Number
               && (((Number) value).intValue() == 0 || ((Number) value).intValue() == 1)) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      // Stored without validation; a non-numeric value throws ClassCastException here.
      case 1431:
         this.fgFromJdbc = ((Number) value).byteValue();
         break;
      // The caller's value is replaced with this process id, parsed from the part of the runtime
      // MXBean name before the first '@'; a non-numeric prefix throws NumberFormatException.
      case 1432: {
         String name = ManagementFactory.getRuntimeMXBean().getName();
         long processId = Long.parseLong(name.split("@")[0]);
         value = processId;
         sendMsg = true;
         break;
      }
      case 1433: {
         if (!(value instanceof Number) || ((Number) value).intValue() < 0) {
            throwAttr(value);
         }
         sendMsg = true;
         break;
      }
      case 1434: {
         if (value instanceof Number
               && ((((Number) value).shortValue() == 1) || (((Number) value).shortValue() == 0))) {
            sendMsg = true;
            this.fgUnload = ((Number) value).byteValue();
            break;
         }
         throwAttr(value);
         break;
      }
      case 1436:
      case 1441:
         if (value instanceof Number
               && ((((Number) value).shortValue() == 1) || (((Number) value).shortValue() == 0))) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      case 1439:
         sendMsg = true;
         break;
      case 1440:
         if (value instanceof Number
               && (((Number) value).intValue() == 1 || ((Number) value).intValue() == 0)) {
            sendMsg = true;
            break;
         }
         throwAttr(value);
         break;
      case 1442: {
         if (value instanceof Number
               && ((((Number) value).shortValue() == 1) || (((Number) value).shortValue() == 0))) {
            this.fgHVUDF = ((Number) value).byteValue();
            break;
         }
         throwAttr(value);
         break;
      }
      case 1443: {
         if (value instanceof Number
               && ((((Number) value).shortValue() == 1) || (((Number) value).shortValue() == 0))) {
            sendMsg = true;
            this.fgITC = ((Number) value).byteValue();
            break;
         }
         throwAttr(value);
         break;
      }
      // 1 sets the shared decimal point to '.', and 0 is accepted with no change. Other numbers
      // fail with their value as the argument; non-numbers fail with 5308 and argument 0.
      case 1445: {
         if (value instanceof Number) {
            int vi = ((Number) value).intValue();
            if (vi == 1) {
               gbDecPt = '.';
               break;
            }
            if (vi != 0) {
               throwAttr(value);
            }
            break;
         }
         throwAttr(null);
         break;
      }
      // Always refused with 5366.
      case 10001:
         throwAttr(value, 5366);
         break;
      // Only 0 is accepted; 1 fails with 5379 and anything else with 5308.
      case 10014: {
         if (!(value instanceof Number))
            throwAttr(value);
         int att = ((Number) value).intValue();
         if (att != 1 && att != 0) {
            throwAttr(value);
            break;
         }
         if (att == 1)
            throwAttr(value, 5379);
         break;
      }
      default:
         throwAttr(value, 5312);
         break;
      }

      // Builds the func 14 request. word1 carries the attribute, and the payload layout depends on
      // the attribute.
      if (sendMsg) {
         rsql = new rsql_t();
         rsql.mark = 1364414803;
         rsql.func = 14;
         rsql.word1 = attr;
         rsql.word2 = 0;
         rsql.word3 = 0;

         switch (attr) {
         case 1123:
         case 1154: {
            // String attributes send their byte length in both dlen[0] and dword, followed by the
            // raw bytes in the platform default charset.
            byte[] tmp = ((String) value).getBytes();
            rsql.dlen[0] = rsql.dword = tmp.length;
            this.neti.midSend(rsql);
            this.neti.midSend(tmp, tmp.length);
            break;
         }
         case 1124:
         case 1130: {
            rsql.iword[0] = ((Number) value).intValue();
            this.neti.midSend(rsql);
            break;
         }
         case 1144: {
            // Names are sent as a fixed 33-byte zero-filled buffer, with the name copied from the
            // start.
            byte[] name = new byte[33];
            rsql.dlen[0] = 33;
            rsql.dword = rsql.dlen[0];
            byte[] tmp = pDBCharsetInfo.client.name.getBytes();
            System.arraycopy(tmp, 0, name, 0, tmp.length);
            this.neti.midSend(rsql);
            this.neti.midSend(name, 33);
            break;
         }
         case 1145: {
            byte[] name = new byte[33];
            rsql.dlen[0] = 33;
            rsql.dword = rsql.dlen[0];
            byte[] tmp = pDBCharsetInfo.errmsg.err_map.lang.getBytes();
            System.arraycopy(tmp, 0, name, 0, tmp.length);
            this.neti.midSend(rsql);
            this.neti.midSend(name, 33);
            break;
         }

         case 1409: {
            break;
         }
         default: {
            // Numeric attributes travel in dword, so a non-numeric value reaching here throws
            // ClassCastException.
            rsql.dword = ((Number) value).intValue();
            this.neti.midSend(rsql);
            break;
         }
         }

         // send cmd to server
         this.neti.midCall();
         rmsg = new rmsg_t();
         this.neti.midRecv(rmsg);
         // Reply codes of 99 or less become the return value. Higher codes read only one long into
         // oword1 before throwing, so the local fields below stay unchanged.
         errCode = (short) rmsg.rc;
         if (rmsg.rc > 99) {
            this.oword1 = this.neti.midRecvLong();
            throw SQLAPI.createException(this, errCode);
         }

      }

      switch (attr) {
      case 102: {
         this.fgCommit = ((Number) (value)).shortValue();
         break;
      }
      case 108: {
         this.fgTxnIso = ((Number) (value)).shortValue();
         break;
      }
      case 1110: {
         this.dtInFmt = ((Number) value).shortValue();
         break;
      }
      case 1111: {
         this.dtOutFmt = ((Number) value).shortValue();
         break;
      }
      case 1112: {
         this.tmInFmt = ((Number) value).shortValue();
         break;
      }
      case 1113: {
         this.tmOutFmt = ((Number) value).shortValue();
         break;
      }
      case 1405: {
         // Splits the packed value as validated above and resets both timestamp formats to 0. For
         // example, 0x1C07 stores dtInFmt 7, dtOutFmt 0, tmInFmt 12 and tmOutFmt 1.
         short tmpSplit = ((Number) value).shortValue();
         this.dtInFmt = (short) (tmpSplit & 0xf);
         this.dtOutFmt = (short) ((tmpSplit & 0xf0) >> 4);
         this.tmInFmt = (short) ((tmpSplit & 0xf00) >> 8);
         this.tmOutFmt = (short) ((tmpSplit & 0xf000) >> 12);
         this.tsInFmt = 0;
         this.tsOutFmt = 0;
         break;
      }
      case 1114: {
         this.tsInFmt = ((Number) (value)).shortValue();
         break;
      }
      case 1115: {
         this.tsOutFmt = ((Number) (value)).shortValue();
         break;
      }
      case 1126: {
         this.fgCBMode = ((Number) (value)).shortValue();
         break;
      }
      case 1135: {
         this.ddbFo = ((Number) (value)).byteValue();
         break;
      }
      case 1136: {
         // Stores 301 for 0 and -4 for 1, the same mapping attribute 1136 reads back.
         this.foSQLType = (short) ((((Number) value).intValue() == 0) ? 301 : -4);
         break;
      }
      case 1415: {
         // Turning on 1415 forces local autocommit to 1; turning it off leaves fgCommit as it was.
         if (((Number) value).intValue() == 1)
            this.fgCommit = 1;
         break;
      }
      default: {
         break;
      }
      }

      return errCode;

   }

   /**
    * Records a locally found error. oword1 and fname come from stack frame 2, the method that
    * called dcbErr, and p2–p4 fill the other words. The code is stored as a short and returned
    * from that short, so values above 32767 wrap.
    */
   public int dcbErr(int rc, long p2, long p3, long p4) throws SQLException {
      // we set the error code for cdcb.
      this.rc = (short) rc;
      this.oword1 = Thread.currentThread().getStackTrace()[2].getLineNumber();
      this.oword2 = p2;
      this.oword3 = p3;
      this.oword4 = p4;
      this.fname = Thread.currentThread().getStackTrace()[2].getFileName();

      return this.rc;
   }

   public CDCB_t(ENV_t envp) throws SQLException {

      // Sets up an unconnected block: autocommit on, callback mode 1, isolation level 1, the
      // stated date/time defaults, a fresh diag with its counters at zero, and the default client
      // charset.
      this.neti = new NETI_t();

      this.hSess = CDCB_UNCONNECTED;
      this.cmdp = null;
      this.fgCommit = 1;
      this.fgConn = 0;
      this.fgDConn = 0;
      this.fgCBMode = 1; // the default...
      this.dtInFmt = 12;
      this.dtOutFmt = 7;
      this.tmInFmt = 12;
      this.tmOutFmt = 1;
      this.tsOutFmt = 0;
      this.tsInFmt = 0;
      this.inPutMode = 0;
      this.dumpDebugInfo = 1;

      this.rc = 0;
      this.lrc = 0;
      this.diag = new cdiag_t();
      this.diag.erridx = this.diag.fgGetErrTbl = this.diag.nErr = this.diag.funcno = this.diag.nElm = this.diag.rowc = 0;
      this.diag.DiagErrTbl = null;

      this.oword1 = this.oword2 = this.oword3 = this.oword4 = 0;
      this.pincon = 0;
      this.pinuse = 0;

      this.envp = envp;
      this.fgDMINT = 0;

      ddbFo = 1;

      extName = "SOURCE";

      foSQLType = -4;
      stchk = 1;

      bbLen = Integer.MAX_VALUE;

      fgTxnIso = 1;

      nBBH = 0;

      fgHid = 0;
      fgBindjson = 3;
      fgHVUDF = 0;
      fgITC = 0;

      this.pDBCharsetInfo = new DB_CHARSET_INFO();

      this.pDBCharsetInfo.client.utSetDefClicharset();

      // With op 1, NextConnState returns without changing anything.
      NextConnState(1, rc);
      if (rc != 0)
         throw SQLAPI.createException(rc);

      return;
   }

   /**
    * A null block, or one whose mark no longer equals CDCB_MARK (for example after apiFreeDCB), is
    * invalid.
    */
   public static boolean isInvCDCB(CDCB_t cdcb) {
      if (cdcb == null || cdcb.mark != CDCB_MARK)
         return true;
      return false;
   }

   /**
    * Packs four ASCII characters into one int, with the first character in the high byte.
    */
   public static final int CDCB_MARK = ('B' << 24) + ('C' << 16) + ('D' << 8) + ('C' << 0);

   /**
    * Instance initializer that runs before the constructor body, so every new block starts valid
    * until apiFreeDCB clears it.
    */
   public int mark = CDCB_MARK;

   public static final int FG_CMD_CACHE_OFF = 0;
   public static final int FG_CMD_CACHE_ON = 1;

   /**
    * Single-bit values that can be combined into one mask.
    */
   public static final char DATE_IFM_FROM_SV = 1;
   public static final char DATE_OFM_FROM_SV = 2;
   public static final char TIME_IFM_FROM_SV = 4;
   public static final char TIME_OFM_FROM_SV = 8;

   public static final int SV_DBMAKER = 0;
   public static final int SV_APSERVER = 1;

   public static final int CON_BY_DEFAULT = 0;
   public static final int CON_BY_TCPIP = 1;
   // VENDOR ERROR CODES
   public static final int E_08002 = 5304;
   public static final int E_HY010 = 5313;
   public static final int MTS_AUTOCOMMIT_UNSET = -99;

   /**
    * Bits ORed into setmark by apiSetConnectAttr.
    */
   public static final int HAS_SET_AUTOCOMMIT = 1;
   public static final int HAS_SET_TXN_ISOLATION = 2;

   /**
    * Static and therefore shared by every block in the JVM; attribute 1445 with value 1 writes it.
    */
   public static char gbDecPt = '.';

}
