/*
 * Implements a JDBC connection that talks to its server through the handle's network object. The
 * constructor hands control to initialize. It merges the caller's parameters with a data source
 * section of an ini file and with property overrides, logs in with midConnect, reads the values
 * the server sends back, and pushes the remaining attributes. Attribute reads, attribute writes,
 * info queries, commit and rollback are msgpack frames of int markers and values. Reads hold the
 * network object's lock for the whole exchange, and the reply is walked marker by marker.
 * Statements and blobs created through the connection are tracked in lists. Blobs are released at
 * commit, rollback and close. close tears down in a fixed order: free blobs, close statements,
 * disconnect, then free the handle.
 */
package dbmaker.sql.type4;

import dbmaker.sql.type4.internal.CCMD_t;
import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.ENV_t;
import dbmaker.sql.type4.internal.ERR;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.HENVI;
import dbmaker.sql.type4.internal.IniFile;
import dbmaker.sql.type4.internal.SQL;
import dbmaker.sql.type4.internal.SQLAPI;
import dbmaker.sql.type4.internal.SQLOPT;
import dbmaker.sql.type4.internal.connInfo_t;
import dbmaker.sql.type4.internal.netInfo_t;
import dbmaker.sql.type4.internal.odbcginf;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;
import dbmaker.sql.type4.xa.Xid;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Array;
import java.sql.DriverManager;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

/**
 * Members used here but not declared here, such as msgpack, debug, logger, errlcode, _conn,
 * simpleSend0, processJMP_ERROR, checkClosed, JDBCError and getResourceBundle, are inherited from
 * JdbcCommon.
 */
public class Connection extends JdbcCommon implements java.sql.Connection {
    /**
     * Connection handle whose dcbp carries the session state and the network object; the
     * constructor binds it to this connection, close sets it to null, and getHdbc then refuses
     * with error 5102.
     */
    private HDBCI_t hdbc = null;
    /**
     * Caller-supplied address and port; initialize takes missing ones from the ini section and
     * afterwards overwrites both with the values actually used, the port as a decimal string.
     */
    private String serverAddr = null;
    private String portNum = null;
    /**
     * Upper-cased by initialize before it names the ini section and is sent to the server, so
     * reading it after login yields the upper-case form.
     */
    public String dbname = null;
    /**
     * Filled from DB_USRID of the ini section when null, and set to the empty string if still null
     * before connecting.
     */
    public String uid = null;
    /**
     * Taken from DB_PASWD only when both password and uid arrive null; a caller-given user with a
     * null password ends up with the empty string instead.
     */
    private String password = null;
    /**
     * Read directly with getProperty during initialize for overrides such as NETZC, ATCMT, CTIMO,
     * STRSZ, STROP, DSCMT, LTIMO, fetchSize and DB_TMOFM, so it must not be null.
     */
    private Properties props = null;

    private String url = null;

    /**
     * Created fresh in initialize; ini values and caller values are merged into these two objects,
     * which are then passed to midConnect.
     */
    private netInfo_t netInfo = null;
    private connInfo_t connInfo = null;

    /**
     * Starts from DB_LCODE of the ini section and is overwritten by the charset code the server
     * reports after login, unless the network layer's netApi is 3.
     */
    protected int _serverlcode = 0;
    /**
     * Set at login to the client charset name held in the handle's charset info.
     */
    protected String _clilcode = null;
    /**
     * Index 0 to 12 into the pattern table of getTimeOutputFormat, read from the DB_TMOFM property
     * and also sent to the server as attribute 1113; a value outside that range makes the lookup
     * throw ArrayIndexOutOfBoundsException.
     */
    protected int _db_tmofm = 0;
    /**
     * Built lazily by getTimeOutputFormat and then reused.
     */
    SimpleDateFormat timeOutputFormat = null;

    // get from db
    protected int gbDbCase = 1;

    /**
     * Only the most recent warning is kept; each new one replaces the previous instead of being
     * chained, and clearWarnings sets it to null.
     */
    protected SQLWarning lastWarning;

    /**
     * Only close sets this true; isClosed, isValid and the checkClosed calls all rely on it.
     */
    private boolean closed = false;
    /**
     * Applied to each statement created here; 120 unless the fetchSize property overrides it
     * during initialize.
     */
    private int fetchSize = 120;
    /**
     * Every statement made by createStatement, prepareStatement and prepareCall is registered here
     * so close can close them all; removeStmt takes one out.
     */
    private ArrayList<Statement> statements = new ArrayList<Statement>();
    /**
     * Blobs handed over through addBlob; freeBlobs releases and forgets them on commit, rollback
     * and close.
     */
    private ArrayList<Blob> blobs = new ArrayList<Blob>();

    /**
     * Value last passed to setNetworkTimeout; when the dcb has no login time, initialize divides
     * it by 1000 to get one, e.g. 30000 becomes 30.
     */
    private long networkTimeout = 0;

    /**
     * Stores the parameters and performs the whole login through initialize, so a failed login
     * surfaces as an SQLException from this constructor.
     */
    public Connection(HDBCI_t hdbc, String url, String serverAddr, String portNum, String dbname, String uid, String password, Properties props) throws SQLException {
        super(null);
        this.hdbc = hdbc;
        // The back-link is set first so the handle already points at this connection while
        // initialize runs.
        this.hdbc.setConnection(this);

        this.serverAddr = serverAddr;
        this.portNum = portNum;
        this.dbname = dbname;
        this.uid = uid;
        this.password = password;
        this.props = props;
        // super receives null, so the inherited _conn is pointed at this object here, before
        // initialize uses the inherited helpers.
        this._conn = this;

        initialize();
    }

    @Override
    protected void finalize() {
        logger.finer("ENTRY");
        try {
            close();
        } catch (SQLException e) {
            // do nothing
        }
    }

    /**
     * Maps a dcb return code to the caller-level code with SQL.getSQLrc for handle kind 2.
     * getSQLrc's own result is stored as a short in hdbc.rc, while the value it writes into rc[0]
     * is what this method returns. A non-zero dcbrc also counts one more error on the dcb's
     * diagnostics.
     */
    private int handleErr(int dcbrc) {
        CDCB_t dcbp = hdbc.dcbp;
        int[] rc = new int[1];
        hdbc.rc = (short)SQL.getSQLrc(2, dcbp, dcbrc, rc);
        if (dcbrc != 0 && dcbp != null) {
            dcbp.diag.nErr++;
        }
        return rc[0];
    }

    /**
     * Reads the option from the server on each call; a reply without a value block leaves the
     * answer null, which becomes error 5330.
     */
    public int getOptionInt(int connectOption) throws SQLException {
        checkClosed(isClosed());
        Object value = getAttr(connectOption);
        if(null != value && value instanceof Number ) {
            return ((Number)value).intValue();
        } else {
            throw SQLAPI.createException(5330);
        }
    }

    /**
     * The value is encoded by setAttr: an Integer as an int, an Xid as its three parts, anything
     * else as its toString text; null is reported through JDBCError.
     */
    public void setOption(int connectOption, Object connectOptionValue) throws SQLException {
        checkClosed(isClosed());
        setAttr(connectOption, connectOptionValue);
    }

    /**
     * The int is boxed to an Integer, so setAttr sends it with the int tag 4.
     */
    public void setOptionInt(int connectOption, int connectOptionValue) throws SQLException {
        checkClosed(isClosed());
        setAttr(connectOption, connectOptionValue);
    }


    /**
     * Asks fetchAttr for return type 4, so the answer is an Integer or null.
     */
    private synchronized Object getAttr(int connectOption) throws SQLException {
        return fetchAttr(connectOption, 4);
    }

    /**
     * Reads one connection attribute from the server. The request frame holds the leading marker,
     * request code 32, the option, the wanted return type and the closing marker. It travels under
     * an rsql_t header with func 50, and both length words equal the payload size. The reply is a
     * run of int markers, each followed by its own data, ending at one of two end markers.
     */
    private synchronized Object fetchAttr(int connectOption, int returnType) throws SQLException {
        checkClosed(isClosed());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer pk = msgpack.createPacker(out);

        try {
            pk.write(1244940852);
            pk.write(32);
            pk.write(connectOption);
            pk.write(returnType);
            pk.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }

        byte[] sendByte = out.toByteArray();

        rsql_t msghd = new rsql_t();
        msghd.mark = 1364414803;
        msghd.func = 50;
        msghd.dlen[0] = sendByte.length;
        msghd.iword[0] = sendByte.length;
        // dword is -1 for these request frames, the same as in SQLGetInfo.
        msghd.dword = ((short) -1);

        if (debug)
            System.out.println("send=" + bytesToHex(sendByte));

        byte[] recvByte;
        short rc;

        // Header, payload, call and both receives happen under the network object's lock, so two
        // threads sharing the dcb cannot interleave their frames or read each other's reply.
        synchronized (hdbc.dcbp.neti) {
            hdbc.dcbp.neti.midSend(msghd);
            hdbc.dcbp.neti.midSend(sendByte, sendByte.length);
            hdbc.dcbp.neti.midCall();

            rmsg_t_full msgfd = new rmsg_t_full();
            // The reply header comes first; its rc is kept for error decoding, and its dlen[0]
            // sizes the payload read next.
            hdbc.dcbp.neti.midRecv(msgfd);
            rc = msgfd.rc;

            // run midRecv to get byte
            recvByte = new byte[msgfd.dlen[0]];
            hdbc.dcbp.neti.midRecv(recvByte, recvByte.length);
        }
        if (debug)
            System.out.println("receive=" + bytesToHex(recvByte));
        if (debug)
            MsgpackUtil.print(recvByte);

        // unpack message
        Unpacker pac = msgpack.createUnpacker(new ByteArrayInputStream(recvByte));

        Object result = null;
        try {
            pac.readInt(); // jump magic
            int mark = pac.readInt();
            while (true) {
                // Either end marker stops the walk. A marker not handled below consumes no data,
                // so the following int is taken as the next marker.
                if (mark == 1296715082 || mark == 877278282) break;
                switch (mark) {
                    case 32:
                        switch (returnType) {
                            case 1:
                                // A string answer returns at once and leaves the rest of the reply
                                // unread, so a later error block in the same reply is not
                                // examined.
                                return pac.readString();
                            case 4:
                                result = pac.readInt();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1002: {
                        // An error block is decoded together with the header rc; a warning is kept
                        // on the connection and the walk goes on, while any other exception ends
                        // the call.
                        SQLException err = processJMP_ERROR(rc, pac);
                        if (err instanceof SQLWarning) {
                            lastWarning = (SQLWarning) err;
                        } else {
                            throw err;
                        }
                        break;
                    }
                    default:
                        break;
                }
                mark = pac.readInt();
            }
            // This end marker is followed by one more int, which is read and dropped.
            if (mark == 1296715082) {
                pac.readInt();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new SQLException(e);
        }
        return result;
    }

    /**
     * The URL is only stored here; initialize does not read it.
     */
    public void setURL(String inUrl) {
        url = inUrl;
    }

    public String getURL() {
        return url;
    }

    /**
     * After a completed initialize this is the empty string rather than null when no user was
     * given.
     */
    public String getUserName() {
        return uid;
    }

    /**
     * rtype 4 makes SQLGetInfo return a Long; intValue keeps its low 32 bits, and a missing answer
     * becomes error 5330.
     */
    protected int SQLGetInfoInt(short InfoType) throws SQLException {
        checkClosed(isClosed());
        Object value = SQLGetInfo((int) InfoType, 4);
        if(null != value && value instanceof Number ) {
            return ((Number)value).intValue();
        } else {
            throw SQLAPI.createException(5330);

        }
    }

    /**
     * shortValue keeps only the low 16 bits, e.g. an answer of 70000 becomes 4464.
     */
    protected short SQLGetInfoShort(short InfoType) throws SQLException {
        checkClosed(isClosed());
        Object value = SQLGetInfo((int) InfoType, 4);
        if(null != value && value instanceof Number ) {
            return ((Number)value).shortValue();
        } else {
            throw SQLAPI.createException(5330);

        }
    }

    /**
     * rtype 1 yields the reply string; a reply without the value block leaves null, which becomes
     * error 5330.
     */
    protected String SQLGetInfoString(short InfoType) throws SQLException {
        checkClosed(isClosed());
        Object value = SQLGetInfo((int) InfoType, 1);

        if(null != value && value instanceof String ) {
            return (String)value;
        } else {
            throw SQLAPI.createException(5330);

        }
    }

    /**
     * Asks for the string form. Exactly "Y" gives true, and any other string, including "y", gives
     * false, because compareTo is case-sensitive.
     */
    protected boolean SQLGetInfoBoolean(short InfoType) throws SQLException {
        checkClosed(isClosed());
        Object value = SQLGetInfo((int) InfoType, 1);

        if(null != value && value instanceof String ) {
            return ((String)value).compareTo("Y") == 0 ? true : false;
        } else if(null != value && value instanceof Long) {
            return ((Long)value).longValue() == 1 ? true : false;

        } else {
            throw SQLAPI.createException(5330);

        }
    }

    /**
     * Same exchange as fetchAttr but with request and reply marker 33. Numeric answers are read
     * with readLong, so callers receive a Long. An rtype other than 1 or 4 leaves the result null.
     */
    protected synchronized Object SQLGetInfo(int infoType, int rtype) throws SQLException {
        checkClosed(isClosed());
        Object result = null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer pk = msgpack.createPacker(out);
        try {
            pk.write(1244940852);
            pk.write(33);
            pk.write(infoType);
            pk.write(rtype);
            pk.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }

        byte[] sendByte = out.toByteArray();
        rsql_t msghd = new rsql_t();
        msghd.mark = 1364414803;
        msghd.func = 50;
        msghd.dlen[0] = sendByte.length;
        msghd.iword[0] = sendByte.length;
        msghd.dword = ((short) -1);
        if (debug)
            System.out.println("send=" + bytesToHex(sendByte));

        byte[] recvByte;
        short rc;
        synchronized (hdbc.dcbp.neti) {
            hdbc.dcbp.neti.midSend(msghd);
            hdbc.dcbp.neti.midSend(sendByte, sendByte.length);
            hdbc.dcbp.neti.midCall();
            rmsg_t_full msgfd = new rmsg_t_full();
            hdbc.dcbp.neti.midRecv(msgfd);
            rc = msgfd.rc;

            // run midRecv to get byte
            recvByte = new byte[msgfd.dlen[0]];
            hdbc.dcbp.neti.midRecv(recvByte, recvByte.length);
        }
        if (debug)
            System.out.println("receive=" + bytesToHex(recvByte));
        if (debug)
            MsgpackUtil.print(recvByte);

        Unpacker pac = msgpack.createUnpacker(new ByteArrayInputStream(recvByte));

        try {
            pac.readInt(); // jump magic
            int mark = pac.readInt();
            while (true) {
                if (mark == 1296715082 || mark == 877278282) break;
                switch (mark) {
                    case 33:
                        switch (rtype) {
                            case 1:
                                return pac.readString();
                            case 4:
                                result = pac.readLong();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1002: {
                        SQLException err = processJMP_ERROR(rc, pac);
                        if (err instanceof SQLWarning) {
                            lastWarning = (SQLWarning) err;
                        } else {
                            throw err;
                        }
                        break;
                    }
                }
                mark = pac.readInt();
            }
            if (mark == 1296715082) {
                pac.readInt();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new SQLException(e);
        }
        return result;
    }

    /**
     * Answers info types from values held in the dcb or from a built-in table; only types 25, 28
     * and 93 go to the server through getAttr. It first validates the handle (error -2), runs
     * checkAsyncOp, and clears old diagnostics. Error paths return the Integer from handleErr
     * instead of a value, so callers must tell the two apart by type.
     */
    protected synchronized Object SQLGetInfo0(short InfoType) throws SQLException {
        HDBCI_t hp = hdbc;

        if (hdbc == null) {
            throw SQLAPI.createException(-2);
        }
        CDCB_t dcbp = hp.dcbp;
        if (CDCB_t.isInvCDCB(dcbp)) {
            throw SQLAPI.createException(-2);
        }

        HDBCI_t.checkAsyncOp(hdbc);
        dcbp.clearErrInfo();
        // Without a live session only types 10 and 77 go on; every other type records 5305 and
        // returns its mapped code.
        if ((!CDCB_t.isConn(dcbp.hSess))
                && (InfoType != 10) && (InfoType != 77)) {
            return handleErr(dcbp.dcbErr(5305, 0, 0, 0));
        }
        boolean found = false;
        Object ptr = null;

        switch (InfoType) {

            case 17:
                ptr = SQLAPI.DM_GetProductName();
                found = true;
                break;
            case 2:
            case 13:
            case 16:

                ptr = dcbp.dbname;
                found = true;
                break;

            // Types 3, 4, 5, 10 and 76 record 5330 on the dcb yet count as found, so the method
            // returns null for them.
            case 3:
            case 4:
            case 5:
                found = true;
                dcbp.dcbErr(5330, 0, 0, 0);
                break;
            case 10:
            case 76:
                found = true;
                dcbp.dcbErr(5330, 0, 0, 0);
                break;
            case 23:

                // Modes 1 to 3 map to themselves; any other mode leaves ptr null.
                switch (dcbp.fgCBMode) {
                    case 1:
                        ptr = 1;
                        break;
                    case 2:
                        ptr = 2;
                        break;
                    case 3:
                        ptr = 3;
                        break;
                }
                found = true;
                break;
            case 25:
                found = true;
                ptr = getAttr(25);
                break;
            case 28:
            // Type 93 is answered with the same attribute 28 as type 28.
            case 93:

                ptr = getAttr(28);
                found = true;
                break;
            case 47:

                ptr = dcbp.uid;
                found = true;
                break;
            case 108:
                // The server's maximum tuple length less 8, e.g. svr_maxtupLen 4000 gives 3992
                // here and 7984 for type 112.
                ptr = (dcbp.svr_maxtupLen - 8);
                found = true;
                break;
            case 112:
                ptr = (2 * (dcbp.svr_maxtupLen - 8));
                found = true;
                break;
            default: {
                // Linear scan of the static getinfo table; the first entry whose infotype matches
                // wins.
                odbcginf.getinfo_map[] gbGetinfo = odbcginf.gbGetinfo;
                for (int i = 0; i < gbGetinfo.length; i++) {
                    if (gbGetinfo[i].infotype == InfoType) {

                        found = true;
                        ptr = gbGetinfo[i].value;
                        break;
                    }
                }
                break;
            }
        }
        if (!found) {
            int ERR_RTN;
            // Unknown types of 1000 and above report 5330, lower ones 5110.
            if (InfoType >= 1000)
                ERR_RTN = dcbp.dcbErr(5330, 0, 0, 0);
            else {
                ERR_RTN = dcbp.dcbErr(5110, 0, 0, 0);
            }
            return handleErr(ERR_RTN);
        }

        return ptr;
    }

    /**
     * Sends one attribute setting to the server. The frame holds the leading marker, request code
     * 29, the option, a type tag, the value and the closing marker. Tag 4 carries an int. Tag 1023
     * carries an Xid as format id, global transaction id and branch qualifier. Tag 1 carries the
     * toString text of any other value, so a Long 5 or Boolean true travel as the strings "5" and
     * "true". The code from simpleSend0 is returned; several callers catch SQLWarning around this
     * call and store it as the connection warning.
     */
    private int setAttr(int connectOption, Object connectOptionValue) throws SQLException {
        int dcbrc = 0;
        if (connectOptionValue == null) {
            JDBCError("JERR_SET_ATTRIBUTE_NULL_VALUE");
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer pk = msgpack.createPacker(out);
        try {
            pk.write(1244940852);
            pk.write(29);
            pk.write(connectOption);

            if (connectOptionValue instanceof Integer) {
                pk.write(4);
                pk.write(((Integer) connectOptionValue).intValue());
            } else if (connectOptionValue instanceof Xid) {
                pk.write(1023);
                pk.write(((Xid) connectOptionValue).getFormatId());
                pk.write(((Xid) connectOptionValue).getGlobalTransactionId());
                pk.write(((Xid) connectOptionValue).getBranchQualifier());
            } else {
                pk.write(1);
                pk.write(connectOptionValue.toString());
            }
            pk.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }

        byte[] sendByte = out.toByteArray();

        dcbrc = simpleSend0(hdbc.dcbp.neti, sendByte);

        return dcbrc;
    }

    /**
     * Applies an attribute through the dcb's apiSetConnectAttr instead of a frame built here. It
     * is used before login (login timeout, attribute 1402) and at close (attribute 1403). Error -2
     * is thrown once the handle is gone.
     */
    private int apiSetAttr(int connectOption, Object connectOptionValue) throws SQLException {
        if (hdbc == null) {
            throw SQLAPI.createException(-2);
        }

        CDCB_t dcbp;
        int rc;
        rc = (dcbp = hdbc.dcbp).apiSetConnectAttr((short)connectOption, connectOptionValue);

        return rc;
    }

    /**
     * Releases a handle after disconnect. A handle still holding a session is refused with 5310
     * and stays linked. Otherwise the handle is unlinked from the environment's singly linked
     * handle list, its mark is cleared so later mark checks reject it, and its dcb is freed. The
     * environment's connection count drops only when apiFreeDCB returns 0 or less. The result is 0
     * on success, -2 for 5115, and otherwise the getSQLrc mapping with one more error counted.
     */
    private static int freeHdbc(HDBCI_t hp) throws SQLException {
        int dcbrc = 0;
        int[] pRc = new int[1];
        CDCB_t dcbp = hp.dcbp;

        // freeing an outstanding connection?
        if (CDCB_t.isConn(hp.hSess)) {
            dcbp.dcbErr(5310, 0, 0, 0);
        } else {

            ENV_t envp = hp.henvi.envp;

            // The head of the list is unlinked directly; otherwise the loop stops at the
            // predecessor whose next is hp.
            if (envp.hdbci == hp) {
                envp.hdbci = hp.next;
            } else {
                HDBCI_t prv;
                for (prv = envp.hdbci; prv != null; prv = prv.next) {
                    if (prv.next == hp)
                        break;
                }
                prv.next = hp.next;
                hp.next = null;
            }

            HENVI henvi = hp.henvi;
            hp.mark = 0;
            dcbrc = dcbp.apiFreeDCB();
            if (dcbrc <= 0) {
                henvi.conn--;
            }

        }

        if (dcbrc == 5115) {
            pRc[0] = -2; // invalid handle
        } else if (dcbrc != 0) {
            hp.rc = (short)SQL.getSQLrc(2, dcbp, dcbrc, pRc);
            if (dcbrc != 0 && dcbp != null) {
                dcbp.diag.nErr++;
            }
        }
        return pRc[0];
    }

    /**
     * Ends the session of this handle after checking the handle and dcb marks (errors 5102 and
     * 5103). When pincon shows more than one handle on the dcb and fgDConn is 1 or 2, the shared
     * session is dropped and every other handle on it is moved to a free dcb. With any other
     * fgDConn, only this handle is detached and given a free dcb. A dcb with one pin is simply
     * disconnected. Codes above 99 are errors; 5103 maps to -2 and the rest go through getSQLrc.
     */
    private int disconnect() throws SQLException {
        int rc;
        int dcbrc = 0;

        HDBCI_t hp;
        hp = hdbc;
        if (hp == null || hp.mark != 1212432963) {
            throw SQLAPI.createException(5102);
        }

        HDBCI_t.checkAsyncOp(hdbc);

        CDCB_t dcbp;
        dcbp = hp.dcbp;

        if ((dcbp == null) || (dcbp.mark != 1111704643)) {
            throw SQLAPI.createException(5103);
        }

        if (dcbp.pincon > 1) {
            if ((dcbp.fgDConn == 1) || (dcbp.fgDConn == 2)) {
                dcbrc = disconnectDcb(dcbp);
                if (dcbrc > 99) { // has error message
                    int[] pRc = new int[1];
                    if (dcbrc == 5103)
                        return -2;
                    else
                        hp.rc = (short)SQL.getSQLrc(2, dcbp, dcbrc, pRc);
                    if (dcbrc <= 99)
                        dcbp.neti.close();
                    if (dcbrc != 0 && dcbp != null) {
                        dcbp.diag.nErr++;
                    }

                    return pRc[0];
                }

                // set used HDBCI_t to others
                for (HDBCI_t ih = hp.henvi.envp.hdbci; ih != null; ih = ih.next) {
                    if (hp != ih && dcbp == ih.dcbp) {
                        ih.dcbp = ih.henvi.envp.pFreeDCB;
                        ih.dcbp.pinuse++;
                        ih.henvi.envp.pFreeDCB = ih.dcbp.nextfree;
                        ih.dcbp.nextfree = null;
                        ih.dcbp.dcbErr(
                                25350,
                                0, 0, 0);
                    }
                }

                hp.hSess = -1; // No connection
                dcbp.pinuse = 1;
                dcbp.pincon = 0;

                int[] pRc = new int[1];
                if (dcbrc == 5103)
                    return -2;
                hp.rc = (short)SQL.getSQLrc(2, dcbp, dcbrc, pRc);
                if (dcbrc <= 99)
                    dcbp.neti.close();
                if (dcbrc != 0 && dcbp != null) {
                    dcbp.diag.nErr++;
                }

                return pRc[0];
            } else { // External Connection
                // Detach branch: both pin counts drop by one. With an empty free list, 5301 is
                // recorded and returned; otherwise this handle moves to the head of the free list.
                dcbp.pincon--;
                dcbp.pinuse--;
                if (hp.henvi.envp.pFreeDCB == null) {
                    int[] pRc = new int[1];
                    if ((rc = dcbp.dcbErr(5301, 0, 0, 0)) == 5103) {
                        return -2;
                    }

                    hp.rc = (short)SQL.getSQLrc(2, dcbp, rc, pRc);
                    if (rc <= 99)
                        dcbp.neti.close();
                    if (rc != 0 && dcbp != null) {
                        dcbp.diag.nErr++;
                    }

                    return pRc[0];
                } else {
                    dcbp = hp.dcbp = hp.henvi.envp.pFreeDCB;
                    dcbp.pinuse++;
                    hp.henvi.envp.pFreeDCB = dcbp.nextfree;
                    dcbp.nextfree = null;
                }
            }
        }
        else {
            dcbrc = disconnectDcb(dcbp);
            if (dcbrc > 99) { // Error message
                int[] pRc = new int[1];
                if (dcbrc == 5103)
                    return -2;
                else
                    hp.rc = (short)SQL.getSQLrc(2, dcbp, dcbrc, pRc);
                if (dcbrc <= 99)
                    dcbp.neti.close();

                if (dcbrc != 0 && dcbp != null) {
                    dcbp.diag.nErr++;
                }

                return pRc[0];
            }
            dcbp.pincon = 0;
        }

        // Common tail: the handle is marked as having no session, and the network is closed only
        // for codes of 99 or below.
        hp.hSess = -1;
        int[] pRc = new int[1];
        if (dcbrc == 5103)
            return -2;
        hp.rc = (short)SQL.getSQLrc(2, dcbp, dcbrc, pRc);
        if (dcbrc <= 99)
            dcbp.neti.close();
        if (dcbrc != 0 && dcbp != null) {
            dcbp.diag.nErr++;
        }

        return pRc[0];
    }

    /**
     * Disconnects one dcb in a fixed order: state check 9, dropping the command cache, the
     * commit-on-disconnect step, unlinking each command with its memory tables, then midDisConn. A
     * failing step returns its code at once and skips the rest. A network code above 99 from
     * midDisConn marks the connection failed for disconnect or crash errors. The dcb then copies
     * the network object's diagnostic words and returns the larger of the two codes after
     * recording the state change.
     */
    private int disconnectDcb(CDCB_t dcbp) throws SQLException {
        int dcbrc, rc = 0;

        if (dcbp == null || dcbp.mark != 1111704643) {
            throw SQLAPI.createException(5103);
        }

        dcbp.clearErrInfo();
        if ((rc = dcbp.ChkConnState(9)) != 0)
            return rc;
        if ((rc = dcbp.dropCmdCache()) != 0)
            return rc;

        // commit pending work before disconnecting
        if (dcbp.fgDsCmt == 1 && (dcbp.fgCommit == 0)) {
            // Runs only when fgDsCmt is 1 and fgCommit is 0; at login fgCommit receives the
            // auto-commit value when the server accepted it, so auto-commit sessions skip this
            // commit.
            commit();
        }
        CCMD_t cmdp;
        // Commands form a circular doubly linked list headed by dcbp.cmdp. Each pass removes the
        // head, and a node that points to itself is the last one. E.g. with A, B and C in a ring,
        // removing A makes B the head and links C to B.
        for (cmdp = dcbp.cmdp; cmdp != null; cmdp = dcbp.cmdp) {
            if (cmdp.next == cmdp) {
                dcbp.cmdp = null;
            } else {
                dcbp.cmdp = cmdp.next;
                cmdp.prev.next = cmdp.next;
                cmdp.next.prev = cmdp.prev;
            }
            if ((rc = cmdp.dropMemTab()) != 0)
                return rc;
        }

        if ((rc = dcbp.neti.midDisConn(dcbp.hSess, dcbp.fgDConn)) > 99) {
            if (ERR.isDisconErr(rc) || ERR.isCrashErr(rc))
                dcbp.apiConnFail(rc);
            dcbp.rc = (short)dcbp.neti.rc;
            dcbp.oword1 = dcbp.neti.oword1;
            dcbp.oword2 = dcbp.neti.oword2;
            dcbp.oword3 = dcbp.neti.oword3;
            dcbp.oword4 = dcbp.neti.oword4;
            dcbp.fname = dcbp.neti.fname;
            dcbp.errarg = dcbp.neti.errarg;

            dcbrc = (rc > dcbp.rc) ? rc : dcbp.rc;
            dcbp.NextConnState(9, (short)dcbrc);
            return dcbrc;
        }

        dcbp.hSess = -1;
        for (cmdp = dcbp.cmdp; cmdp != null; cmdp = dcbp.cmdp) {
            if (cmdp.next == cmdp) {
                dcbp.cmdp = null;
            } else {
                dcbp.cmdp = cmdp.next;
                cmdp.prev.next = cmdp.next;
                cmdp.next.prev = cmdp.prev;
            }
            cmdp.mark = 0;
        }

        // Non-error codes pass through when positive; negatives become 0.
        dcbrc = (rc > 0) ? rc : 0;
        dcbp.NextConnState(9, (short)dcbrc);
        return dcbrc;
    }

    /**
     * Performs the login in stages: handle options, argument checks, ini section or defaults,
     * property overrides, the network connect with the server's reply, then attributes that need a
     * live session. A SQLWarning thrown inside the try block ends that block early and is kept.
     * The steps after the block, from the info type 28 query on, still run.
     */
    protected void initialize() throws SQLException {
        // A positive DriverManager login timeout is passed to the dcb as attribute 103 before
        // anything else.
        int timeout = DriverManager.getLoginTimeout();
        if (timeout > 0) {
            apiSetAttr(103, timeout);
        }

        apiSetAttr(1402, 0);
        try {
            Connection c = this;

            // A handle that already holds a session is refused with 5304.
            if (CDCB_t.isConn(c.hdbc.hSess)) {
                throw SQLAPI.apiErr(c, 5304, c.hdbc.hSess, 0, 0);
            }

            // dbname must be 1 to 128 characters long; uid and password lengths are checked next,
            // with the actual length as the error argument.
            if (c.dbname == null || c.dbname.length() == 0) {
                throw SQLAPI.apiErr(c, 5337, 0, 0, 0);
            } else if (c.dbname.length() > 128) {
                throw SQLAPI.apiErr(c, 5334, 0, 0, 0);
            }

            if (c.uid != null && c.uid.length() > 5335) {
                throw SQLAPI.apiErr(c, 5335, c.uid.length(), 0, 0);
            }
            if (c.password != null && c.password.length() > 5336) {
                throw SQLAPI.apiErr(c, 5336, c.password.length(), 0, 0);
            }

            // Upper-cased before the ini lookup, so the section is matched under the upper-case
            // name.
            c.dbname = c.dbname.toUpperCase();

            // not set yet; the ini file may set it
            c.hdbc.dcbp.fgDsCmt = 2;

            // Allocate connInfo
            c.netInfo = new netInfo_t();
            c.connInfo = new connInfo_t();

            // Bits 1, 2, 4 and 8 flag date input, date output, time input and time output formats
            // the ini file did not supply; after login those formats come from the server's format
            // word.
            int[] fgOpt = new int[1];
            int[] difco = new int[1];

            int blockRc = 0;
            String tmp = null;
            netInfo_t ni = c.netInfo;
            connInfo_t ci = c.connInfo;

            // Caller-given address and port take precedence; the ini section supplies only missing
            // ones, e.g. a port string of "0" parses to 0 and lets DB_PTNUM apply. A non-numeric
            // port throws NumberFormatException.
            ni.svadr = c.serverAddr;
            if (c.portNum != null && c.portNum.length() > 0) {
                ni.ptnum = Integer.parseInt(c.portNum);
            }

            // Single-pass block: a break with blockRc set leaves early when message or charset
            // setup fails, and the error is raised right after the block.
            do {
                String dataSourceName = c.dbname;
                netInfo_t cnni = ni;
                connInfo_t cnci = ci;
                CDCB_t dcbp = c.hdbc.dcbp;

                int i;
                int len;
                int fotype;
                int rc;

                /* READ CLI INI File */
                int cli_ltimo;
                int cli_atcmt;
                int cli_cbmod;
                int cli_browse;
                int cli_isolv;
                int cli_StrSz;
                int cli_stropt;
                int cli_cliJnCmt;

                // The section is looked up by the upper-cased database name.
                IniFile fp = new IniFile("dmconfig.ini");
                IniFile.Section pDataSource = null;
                if ((pDataSource = fp.getSession(dataSourceName)) != null) {
                    Integer tmp0;
                    // The ini password is used only when neither credential was supplied.
                    if (c.password == null && c.uid == null) {
                        c.password = pDataSource.get("DB_PASWD");
                    }
                    if (c.uid == null) {
                        c.uid = pDataSource.get("DB_USRID");
                    }
                    tmp0 = pDataSource.getInt("DB_DIFCO");

                    if (tmp0 != null && (tmp0 == 0 || tmp0 == 1)) {
                        difco[0] = tmp0;
                    } else {
                        difco[0] = 1;
                    }

                    // A non-zero login time already on the dcb is kept; otherwise DB_CTIMO
                    // applies, or 5 when it is absent.
                    if (dcbp.loginTime == 0) {
                        if ((tmp0 = pDataSource.getInt("DB_CTIMO")) != null) {
                            dcbp.loginTime = tmp0.shortValue();
                        } else {
                            dcbp.loginTime = 5;
                        }
                    }

                    // Message tables are loaded once; a failure leaves with blockRc 10851.
                    if (dcbp.pDBCharsetInfo.errmsg.finited == 0) {
                        tmp = pDataSource.get("DB_ERRLCODE");
                        if (dcbp.pDBCharsetInfo.errmsg.utInitErrmsg(tmp) != 0) {
                            blockRc = 10851;
                            break;
                        }
                        c.getResourceBundle(dcbp.pDBCharsetInfo.errmsg.err_map.locale);
                    }

                    if ((tmp0 = pDataSource.getInt("DB_LCODE")) != null) {
                        c._serverlcode = tmp0;
                    }

                    tmp = pDataSource.get("DB_CPFEXT");

                    // The client charset is set once. DB_CLILCODE is checked and then loaded, and
                    // either failure gives 10851. Success sets initFlag so it is not loaded again.
                    if (dcbp.pDBCharsetInfo.client.initFlag == 0) {

                        tmp = pDataSource.get("DB_CLILCODE");
                        if (tmp != null) {
                            // check input client lcode
                            if ((rc = dcbp.pDBCharsetInfo.client.utCheckCliLcode(
                                    tmp)) != 0) {
                                blockRc = 10851;
                                break;
                            }
                            if ((rc = dcbp.pDBCharsetInfo.client.utInitCharsetByName(
                                    tmp)) != 0) {
                                blockRc = 10851;
                                break;
                            }
                            dcbp.pDBCharsetInfo.client.initFlag = 1;
                        }
                    }

                    dcbp.pDBCharsetInfo.errDef = dcbp.pDBCharsetInfo.errmsg.err_map.lang;
                    dcbp.pDBCharsetInfo.cliDef = dcbp.pDBCharsetInfo.client.name;

                    if ((tmp0 = pDataSource.getInt("DB_LTIMO")) != null) {
                        cli_ltimo = tmp0;
                    } else {
                        cli_ltimo = 5;
                    }
                    // DB_ATCMT, DB_DSCMT, DB_PRERC, DB_ITCMD and DB_STROP accept only 0 or 1; any
                    // other value falls back to the default.
                    if ((tmp0 = pDataSource.getInt("DB_ATCMT")) != null && (tmp0 == 1 || tmp0 == 0)) {
                        cli_atcmt = tmp0;
                    } else {
                        cli_atcmt = 1;
                    }
                    if ((tmp0 = pDataSource.getInt("DB_CBMOD")) != null) {
                        cli_cbmod = tmp0;
                    } else {
                        cli_cbmod = 2;
                    }

                    if ((tmp0 = pDataSource.getInt("DB_DMINT")) != null) {
                        dcbp.fgDMINT = tmp0.shortValue();
                    } else {
                        dcbp.fgDMINT = 0;
                    }

                    if ((tmp0 = pDataSource.getInt("DB_BROWS")) != null) {
                        cli_browse = tmp0;
                    } else {
                        cli_browse = 1;
                    }
                    if ((tmp0 = pDataSource.getInt("DB_ISOLV")) != null) {
                        cli_isolv = tmp0;
                    } else {
                        cli_isolv = 0;
                    }
                    if ((tmp0 = pDataSource.getInt("DB_FOTYP")) != null) {
                        fotype = tmp0;
                    } else {
                        fotype = 1;
                    }
                    // Inside a section a missing DB_STRSZ gives 0, while a missing section gives
                    // 255.
                    if ((tmp0 = pDataSource.getInt("DB_STRSZ")) != null) {
                        cli_StrSz = tmp0;
                    } else {
                        cli_StrSz = 0;
                    }

                    // Default value 0
                    dcbp.fgRmPad = 0;
                    if ((tmp0 = pDataSource.getInt("DB_RMPAD")) != null && tmp0 != 0) {
                        dcbp.fgRmPad = 1;
                    }

                    if ((tmp0 = pDataSource.getInt("DB_STROP")) != null && (tmp0 == 0 || tmp0 == 1)) {
                        cli_stropt = tmp0;
                    } else {
                        cli_stropt = 0;
                    }

                    if ((tmp0 = pDataSource.getInt("DB_STCHK")) != null) {
                        dcbp.stchk = tmp0.shortValue();
                    } else {
                        dcbp.stchk = 1;
                    }
                    // Default 2Gb
                    if ((tmp0 = pDataSource.getInt("DB_BBLEN")) != null) {
                        dcbp.bbLen = tmp0;
                    } else {
                        dcbp.bbLen = Integer.MAX_VALUE;
                    }
                    // Commit on disconnect
                    if (dcbp.fgDsCmt == 2) {
                        // Only consulted while fgDsCmt still holds the unset value 2.
                        if ((tmp0 = pDataSource.getInt("DB_DSCMT")) != null && (tmp0 == 1 || tmp0 == 0)) {
                            dcbp.fgDsCmt = tmp0.byteValue();
                        } else {
                            dcbp.fgDsCmt = 0;
                        }
                    }
                    if ((tmp0 = pDataSource.getInt("DB_PRERC")) != null && (tmp0 == 1 || tmp0 == 0)) {
                        dcbp.fgReportPrepareRC = tmp0.byteValue();
                    } else {
                        dcbp.fgReportPrepareRC = 1;
                    }

                    // Cache prepared statements
                    dcbp.fgCmdCache = 0;
                    // The cache is on only when DB_CMCHE is 1 or absent and DD_DDBMD is 1. A
                    // missing DD_DDBMD counts as 0, so a section without these keys leaves the
                    // cache off, unlike a missing section.
                    if ((tmp0 = pDataSource.getInt("DB_CMCHE")) == null) {
                        tmp0 = 1;
                    }

                    if (tmp0 == 1) {

                        if ((tmp0 = pDataSource.getInt("DD_DDBMD")) == null) {
                            tmp0 = 0;
                        }

                        if (tmp0 == 1) {
                            dcbp.fgCmdCache = 1;
                        }
                    }

                    // decide dt Input format
                    tmp = pDataSource.get("DB_DAIFM");
                    // sql_mapfmt_date returns -1 for an unknown format, which, like a missing key,
                    // leaves this format to the server.
                    if ((tmp != null) && ((len = SQLOPT.sql_mapfmt_date(tmp)) != -1)) {
                        dcbp.dtInFmt = (short)len;
                    } else {
                        fgOpt[0] |= 1;
                    }
                    // decide d Output format
                    tmp = pDataSource.get("DB_DAOFM");
                    if ((tmp != null) && ((i = SQLOPT.sql_mapfmt_date(tmp)) != -1)) {
                        dcbp.dtOutFmt = (short)i;
                    } else {
                        fgOpt[0] |= 2;
                    }
                    // decide tm Input format
                    tmp = pDataSource.get("DB_TMIFM");
                    if ((tmp != null) && ((len = SQLOPT.sql_mapfmt_time(tmp)) != -1)) {
                        dcbp.tmInFmt = (short)len;
                    } else {
                        fgOpt[0] |= 4;
                    }
                    // decide tm Output format
                    tmp = pDataSource.get("DB_TMOFM");
                    if ((tmp != null) && ((i = SQLOPT.sql_mapfmt_time(tmp)) != -1)) {
                        dcbp.tmOutFmt = (short)i;
                    } else {
                        fgOpt[0] |= 8;
                    }

                    // Locale Decimal Point
                    if ((tmp0 = pDataSource.getInt("DB_LCDEC")) == null) {
                        tmp0 = 0;
                    }
                    // DB_LCDEC 1 copies the JVM default locale's decimal separator into a static
                    // CDCB_t field shared by every dcb, e.g. ',' under a German locale.
                    if (tmp0 == 1) {
                        DecimalFormat df = (DecimalFormat) DecimalFormat.getInstance();
                        char decsep = df.getDecimalFormatSymbols().getDecimalSeparator();
                        CDCB_t.gbDecPt = decsep;
                    }

                    if ((tmp0 = pDataSource.getInt("CLI_JNCMT")) != null) {
                        cli_cliJnCmt = tmp0;
                    } else {
                        cli_cliJnCmt = 1;
                    }

                    if (cnni.svadr == null) {
                        cnni.svadr = pDataSource.get("DB_SVADR");
                    }

                    if (cnni.ptnum == 0 && (tmp0 = pDataSource.getInt("DB_PTNUM")) != null) {
                        cnni.ptnum = tmp0;
                    }

                    if ((tmp0 = pDataSource.getInt("DB_DTCLT")) != null) {
                        cnni.dtclt = tmp0;
                    } else {
                        cnni.dtclt = 0;
                    }

                    // Skt options
                    cnni.skopt = pDataSource.get("DB_SKOPT");

                    // Netzc
                    if ((tmp0 = pDataSource.getInt("DB_NETZC")) == null) {
                        // DB_NETZC is clamped: missing gives 0, -3 gives 1, 12 gives 9, and 4
                        // stays 4.
                        cnni.netzc = 0;
                    } else if (tmp0 < 0) {
                        cnni.netzc = 1;
                    } else if (tmp0 > 9) {
                        cnni.netzc = 9;
                    } else {
                        cnni.netzc = tmp0;
                    }

                    if ((tmp0 = pDataSource.getInt("DB_ITCMD")) != null && (tmp0 == 0 || tmp0 == 1)) {
                        dcbp.fgITC = tmp0.byteValue();
                    } else {
                        dcbp.fgITC = 0;
                    }

                    // max SQL length, 2MB to 16MB
                    if ((tmp0 = pDataSource.getInt("DB_SQLEN")) != null && tmp0 >= 2 && tmp0 <= 16) {
                        // DB_SQLEN counts megabytes from 2 to 16, shifted left by 20 bits, e.g. 4
                        // gives 4194304 bytes; other values fall back to 2 MB with fgSQLEN 0.
                        cnci.fgSQLEN = tmp0.byteValue();
                        dcbp.mxSQLEN = (tmp0 << 20);
                    } else {
                        cnci.fgSQLEN = 0;
                        dcbp.mxSQLEN = 2097152;
                    }
                } else {
                    // data source not in the ini file: use default values
                    if (dcbp.loginTime == 0) {
                        // Defaults for a database without an ini section. They differ from the
                        // in-section defaults for DB_STRSZ (255) and the command cache (on). No
                        // format bits are set, so the dcb's current date and time formats stay.
                        dcbp.loginTime = 5;
                    }
                    cli_ltimo = 5;
                    cli_atcmt = 1;
                    cli_cbmod = 2;
                    dcbp.fgDMINT = 0;
                    cli_browse = 1;
                    cli_isolv = 0;
                    fotype = 1;
                    cli_StrSz = 255;
                    dcbp.fgRmPad = 0;
                    cli_stropt = 0;
                    dcbp.stchk = 1;
                    dcbp.bbLen = Integer.MAX_VALUE;

                    dcbp.fgCmdCache = 1;
                    dcbp.fgDsCmt = 0;
                    dcbp.fgReportPrepareRC = 1;
                    dcbp.fgITC = 0;
                    cli_cliJnCmt = 1;
                    cnni.dtclt = 0;
                    cnni.netzc = 0;
                }

                connInfo_t connecti = cnci;
                connecti.locktimo = cli_ltimo;
                connecti.atcmt = cli_atcmt;
                connecti.cbmode = cli_cbmod;
                connecti.strsz = cli_StrSz;
                connecti.strop = cli_stropt;
                // DB_FOTYP 0 selects fotype 301, any other value -4.
                if (fotype == 0) {
                    connecti.fotype = 301;
                } else {
                    connecti.fotype = -4;
                }

                // Browsing off with no explicit isolation forces level 4, e.g. DB_BROWS 0 with
                // DB_ISOLV missing ends as txniso 8.
                if ((cli_browse != 1) && (cli_isolv == 0)) {
                    cli_isolv = 4;
                }

                // Levels 1 to 4 map to 1, 2, 4 and 8; any other level falls back to 1.
                switch (cli_isolv) {
                case 1:
                    connecti.txniso = 1;
                    break;
                case 2:
                    connecti.txniso = 2;
                    break;
                case 3:
                    connecti.txniso = 4;
                    break;
                case 4:
                    connecti.txniso = 8;
                    break;
                default:
                    connecti.txniso = 1;
                    break;
                }

                // Set Internal overwrite
                if ((dcbp.setmark & 2) > 0) {
                    connecti.txniso = dcbp.fgTxnIso;
                }
                // cliJnCmt is always 1, while fgJnCmt carries the CLI_JNCMT value.
                connecti.cliJnCmt = 1;

                c.netInfo.fgConn = '\0';

                connecti.fgJnCmt = (byte)cli_cliJnCmt;

                blockRc = 0;
                break;
            } while (false);

            // errors of the ini section are raised here
            if (blockRc != 0) {
                throw SQLAPI.apiErr(c, blockRc, 0, 0, 0);
            }

            // After merging, an address is required (error 1532) and the port must be positive
            // (error 21530).
            if (c.netInfo.svadr == null || c.netInfo.svadr.length() == 0) {
                throw SQLAPI.createException(1532);
            }

            if (c.netInfo.ptnum <= 0) {
                throw SQLAPI.createException(21530);
            }
            // serverAddr and portNum now hold the merged values that the connect step uses.
            c.serverAddr = c.netInfo.svadr;
            c.portNum = Integer.toString(c.netInfo.ptnum);
            if (c.uid == null) {
                c.uid = "";
            }

            if (c.password == null) {
                c.password = "";
            }

            // Property overrides after the ini step. DB_NETZC, or NETZC when it is absent,
            // replaces the compression level without the clamping applied to the ini value. ATCMT
            // and CTIMO overwrite auto-commit and login time. Non-numeric text throws
            // NumberFormatException.
            if ((tmp = c.props.getProperty("DB_NETZC")) == null) {
                tmp = c.props.getProperty("NETZC");
            }

            if (tmp != null) {
                ni.netzc = Integer.parseInt(tmp);
            }

            if ((tmp = c.props.getProperty("ATCMT")) != null) {
                c.connInfo.atcmt = Integer.parseInt(tmp);
            }

            if ((tmp = c.props.getProperty("CTIMO")) != null) {
                c.hdbc.dcbp.loginTime = Short.parseShort(tmp);
            }

            if (c.hdbc.dcbp.pDBCharsetInfo.errmsg.err_map.locale != null) {
                c.getResourceBundle(c.hdbc.dcbp.pDBCharsetInfo.errmsg.err_map.locale);
            }

            // connect to the server
            {
                CDCB_t dcbp = c.hdbc.dcbp;
                int opt = fgOpt[0];
                byte[] svname = new byte[129];
                int[] sessId = new int[1];
                connInfo_t svrInfo = new connInfo_t();
                int fmt = 0;

                dcbp.clearErrInfo();
                // The state-check result stays in rc and joins the final login code below.
                int rc = dcbp.ChkConnState(7);
                // Commands left on the dcb are unlinked and their marks cleared before a new
                // session starts.
                if (dcbp.cmdp != null) {
                    for (CCMD_t cmdp = dcbp.cmdp; cmdp != null; cmdp = dcbp.cmdp) {
                        if (cmdp.next == cmdp) {
                            dcbp.cmdp = null;
                        } else {
                            dcbp.cmdp = cmdp.next;
                            cmdp.prev.next = cmdp.next;
                            cmdp.next.prev = cmdp.prev;
                        }
                        cmdp.mark = 0;
                    }
                }
                // A login time of 0 falls back to the network timeout converted from milliseconds
                // to seconds.
                if (dcbp.loginTime == 0 && c.networkTimeout != 0L) {
                    dcbp.loginTime = (short) (c.networkTimeout / 1000L);
                }

                // The zero-filled 129-byte buffer receives the address bytes in the platform
                // default charset.
                Arrays.fill(svname, (byte) 0);
                byte[] addr = c.serverAddr.getBytes();
                System.arraycopy(addr, 0, svname, 0, addr.length);
                c._clilcode = c.connInfo.cliLcode = dcbp.pDBCharsetInfo.client.name;
                // Message tables not loaded from an ini section are loaded here with the default
                // language; a failure throws 10851.
                if (dcbp.pDBCharsetInfo.errmsg.finited == 0) {
                    if ((rc = dcbp.pDBCharsetInfo.errmsg.utInitErrmsg(null)) != 0) {
                        throw SQLAPI.createException(10851);
                    }
                    c.getResourceBundle(dcbp.pDBCharsetInfo.errmsg.err_map.locale);
                    dcbp.pDBCharsetInfo.errmsg.finited = 1;
                }
                c.connInfo.lang = dcbp.pDBCharsetInfo.errmsg.err_map.lang;

                int netrc;
                // A code above 99 from midConnect copies the network object's diagnostic words
                // onto the dcb and throws at once.
                if ((netrc = dcbp.neti.midConnect(c.dbname, c.uid, c.password, sessId,
                        dcbp.fgConn, dcbp.loginTime, c.netInfo, c.connInfo)) > 99) {
                    dcbp.oword1 = dcbp.neti.oword1;
                    dcbp.oword2 = dcbp.neti.oword2;
                    dcbp.oword3 = dcbp.neti.oword3;
                    dcbp.oword4 = dcbp.neti.oword4;
                    dcbp.fname = dcbp.neti.fname;
                    dcbp.errarg = dcbp.neti.errarg;
                    dcbp.rc = (short) netrc;
                    throw SQLAPI.apiErr(dcbp, dcbp.rc, 0, 0, 0);
                }

                // Unless netApi is 3, the server follows its reply with values read in exactly
                // this order: the fgIdCap byte, the format word, the server charset code, the
                // server connInfo, page size, maximum tuple length and small blob length. Reading
                // them in another order would misparse the stream.
                if (dcbp.neti.netApi != 3) {
                    dcbp.fgIdCap = dcbp.neti.midRecvByte();
                    fmt = dcbp.neti.midRecvInt();
                    int svrLcode = dcbp.neti.midRecvInt();
                    dcbp.neti.midRecv(svrInfo);
                    dcbp.svr_pageSize = dcbp.neti.midRecvShort();
                    dcbp.svr_maxtupLen = dcbp.neti.midRecvShort();
                    dcbp.svr_smallBBLen = dcbp.neti.midRecvShort();
                    c._serverlcode = dcbp.pDBCharsetInfo.client.serverlcode = (short) svrLcode;
                    dcbp.pDBCharsetInfo.errmsg.err_cs.serverlcode = (short) svrLcode;
                }

                // oword2 equal to 1 sets server type 1; anything else sets 0.
                if (dcbp.neti.oword2 == 1L) {
                    dcbp.fgSvType = 1;
                } else {
                    dcbp.fgSvType = 0;
                }

                dcbp.hSess = 1;
                dcbp.svname = new String(svname);
                dcbp.dbname = c.dbname;
                dcbp.uid = c.uid;
                dcbp.pwd = c.password;
                // fgIdCap 1 upper-cases the server, database and user names on the dcb; the
                // password keeps its case.
                if (dcbp.fgIdCap == 1) {
                    dcbp.svname = dcbp.svname.toUpperCase();
                    dcbp.dbname = dcbp.dbname.toUpperCase();
                    dcbp.uid = dcbp.uid.toUpperCase();
                }

                // formats not given in the ini file come from the server
                if ((opt & 1) > 0) {
                    // The format word packs one 4-bit code per format: bits 0-3 date input, 4-7
                    // date output, 8-11 time input, 12-15 time output, 16-19 timestamp input,
                    // 20-23 timestamp output. E.g. fmt 0x321 with opt 3 gives date input 1 and
                    // date output 2. Timestamp formats always come from the server.
                    dcbp.dtInFmt = (short) (fmt & 0xf);
                }
                if ((opt & 2) > 0) {
                    dcbp.dtOutFmt = (short) ((fmt & 0xf0) >> 4);
                }
                if ((opt & 4) > 0) {
                    dcbp.tmInFmt = (short) ((fmt & 0xf00) >> 8);
                }
                if ((opt & 8) > 0) {
                    dcbp.tmOutFmt = (short) ((fmt & 0xf000) >> 12);
                }
                dcbp.tsInFmt = (short) ((fmt & 0xf0000) >> 16);
                dcbp.tsOutFmt = (short) ((fmt & 0xf00000) >> 20);
                // Input codes above 13 fall back to 12, e.g. a nibble of 15.
                if (dcbp.dtInFmt > 13) {
                    dcbp.dtInFmt = 12;
                }
                if (dcbp.tmInFmt > 13) {
                    dcbp.tmInFmt = 12;
                }

                // For each of these, a positive server value sets rc to 79 and keeps the client
                // setting off the dcb; otherwise the dcb takes the client value, e.g. fgCommit
                // from connInfo.atcmt.
                if (svrInfo.atcmt > 0) {
                    rc = 79;
                } else {
                    dcbp.fgCommit = (short) c.connInfo.atcmt;
                }
                if (svrInfo.cbmode > 0) {
                    rc = 79;
                } else {
                    dcbp.fgCBMode = (short) c.connInfo.cbmode;
                }
                if (svrInfo.fotype > 0) {
                    rc = 79;
                } else {
                    dcbp.foSQLType = (short) c.connInfo.fotype;
                }
                if (svrInfo.txniso > 0) {
                    rc = 79;
                } else {
                    dcbp.fgTxnIso = (short) c.connInfo.txniso;
                }
                // A server charset or language reported as "ERROR" also gives 79.
                if (svrInfo.cliLcode.compareTo("ERROR") == 0) {
                    rc = 79;
                }
                if (svrInfo.lang.compareTo("ERROR") == 0) {
                    rc = 79;
                }
                if (rc != 0 && (svrInfo.locktimo > 0 || svrInfo.strsz > 0 || svrInfo.strop > 0)) {
                    rc = 79;
                }

                // The login result is the larger of the network and local codes. When ERR.isError
                // accepts that result and the network code is below 99, the new session is closed
                // again unless fgConn is 1. NextConnState then records the outcome.
                int result = netrc > rc ? netrc : rc;
                if (netrc < 99 && dcbp.fgConn != 1 && ERR.isError(result)) {
                    dcbp.neti.midDisConn(sessId[0], 0);
                }
                dcbp.NextConnState(7, (short) result);
            }

            // Post-login properties: STRSZ, STROP and LTIMO are sent to the server as attributes
            // 1417, 1420 and 1107. DSCMT is set on the dcb only. Auto-commit follows
            // connInfo.atcmt, which the ATCMT property may have changed.
            if ((tmp = c.props.getProperty("STRSZ")) != null) {
                c.setAttr(1417, Integer.parseInt(tmp));
            }

            if ((tmp = c.props.getProperty("STROP")) != null) {
                c.setAttr(1420, Integer.parseInt(tmp));
            }

            if ((tmp = c.props.getProperty("DSCMT")) != null) {
                c.hdbc.dcbp.fgDsCmt = Byte.parseByte(tmp);
            }

            if ((tmp = c.props.getProperty("LTIMO")) != null) {
                c.setAttr(1107, Integer.parseInt(tmp));
            }
            c.setAutoCommit(c.connInfo.atcmt == 1 ? true : false);

        } catch (SQLWarning sqlWarn) {
            // The warning is kept; steps of the block not yet reached are skipped, but
            // initialization continues below.
            lastWarning = sqlWarn;
        }
        // Needs the live session; the info answer replaces the default 1.
        this.gbDbCase = this.SQLGetInfoShort((short) 28);
        this.closed = false;

        String tmp = null;

        if ((tmp = props.getProperty("fetchSize")) != null) {
            fetchSize = Integer.parseInt(tmp);
        }

        // The inherited errlcode is sent as attribute 1145 using setAttr's value encoding.
        this.setAttr(1145, errlcode);

        // set connection timeformat
        _db_tmofm = 0;
        if ((tmp = props.getProperty("DB_TMOFM")) != null) {
            _db_tmofm = Integer.parseInt(tmp);
        }
        // timeOutputFormat is still null here, so the pattern is chosen from the _db_tmofm just
        // read.
        this.timeOutputFormat = getTimeOutputFormat();
        this.setAttr(1113, _db_tmofm);
    }


    @Override
    public boolean isWrapperFor(Class<?> arg0) throws SQLException {
        // Always false; unwrap likewise refuses every class.
        return false;
    }

    @Override
    public <T> T unwrap(Class<T> arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "<T> T unwrap(Class<T> arg0)");
    }

    @Override
    public void abort(Executor arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void abort(Executor executor)");
    }

    @Override
    public void clearWarnings() throws SQLException {
        logger.finer("ENTRY");
        lastWarning = null;
    }

    public void removeStmt(java.sql.Statement aStmt) {
        // No effect when the statement is not tracked.
        this.statements.remove(aStmt);
    }

    public void closeAllStmt() throws SQLException {
        // Closes a snapshot, so a close that calls removeStmt does not change the list under the
        // iterator. If one close throws, the remaining statements stay open and the list is not
        // cleared.
        ArrayList<Statement> copyList = new ArrayList<Statement>(this.statements);
        for (Iterator<Statement> iter = copyList.iterator(); iter.hasNext(); ) {
            Statement stmt = iter.next();
            stmt.close();
        }
        this.statements.clear();
    }

    @Override
    public void close() throws SQLException {
        logger.finer("ENTRY");

        // A repeated close returns here without doing anything.
        if (this.isClosed()) {
            return;
        }
        // Blobs are freed before the lock is taken. Under the lock, attribute 1403 is reset on the
        // dcb, statements are closed while the session still exists, the session is ended and the
        // handle is freed, in that order. hdbc becomes null and closed becomes true only if every
        // step completes.
        this.freeBlobs();
        synchronized (this) {
            this.apiSetAttr(
                    1403, 0);
            closeAllStmt();
            this.disconnect();
            freeHdbc(this.hdbc);
            this.hdbc = null;
            this.closed = true;
        }
    }


    @Override
    public void commit() throws SQLException {
        logger.finer("ENTRY");

        freeBlobs();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer pk = msgpack.createPacker(out);

        try {
            pk.write(1244940852);
            // Request 6 with sub-code 1013 and value 0 asks for a commit; rollback sends the same
            // frame with 1. Blobs are freed before the frame is sent.
            pk.write(6);
            pk.write(1013);
            pk.write(0);
            pk.write(1296715082);
            pk.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }

        byte[] sendByte = out.toByteArray();
        simpleSend0(hdbc.dcbp.neti, sendByte);
    }

    @Override
    public Array createArrayOf(String arg0, Object[] arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "createArrayOf(String typeName, Object[] elements)");
    }

    @Override
    public java.sql.Blob createBlob() throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Blob createBlob()");
    }

    @Override
    public java.sql.Clob createClob() throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Clob createClob()");
    }


    @Override
    public java.sql.NClob createNClob() throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "NClob createNClob()");
    }

    @Override
    public SQLXML createSQLXML() throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "SQLXML createSQLXML()");
    }

    @Override
    public java.sql.Statement createStatement() throws SQLException {
        logger.finer("ENTRY");

        // Registers the statement and gives it the connection's fetch size; the two-argument form
        // does the same with result set type and concurrency.
        Statement aStmt = new Statement(this);
        statements.add(aStmt);
        aStmt.setFetchSize(fetchSize);
        return aStmt;
    }

    @Override
    public java.sql.Statement createStatement(int arg0, int arg1) throws SQLException {
        logger.finer("ENTRY");

        Statement aStmt = new Statement(this, arg0, arg1);
        statements.add(aStmt);
        aStmt.setFetchSize(fetchSize);
        return aStmt;
    }

    @Override
    public java.sql.Statement createStatement(int arg0, int arg1, int arg2) throws SQLException {
        // Only HOLD_CURSORS_OVER_COMMIT is accepted, and it is not passed on;
        // CLOSE_CURSORS_AT_COMMIT throws.
        if (arg2 == java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT) {
            return createStatement(arg0, arg1);
        } else {
            throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                    + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                    + "Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability)");
        }
    }

    @Override
    public Struct createStruct(String arg0, Object[] arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "Struct createStruct(String typeName, Object[] attributes)");
    }

    @Override
    public boolean getAutoCommit() throws SQLException {
        logger.finer("ENTRY");

        // Attribute 102 is read from the server on each call; any non-zero value means auto-commit
        // is on.
        int ret = (Integer) getAttr(102);
        return ret != 0 ? true : false;
    }

    @Override
    public String getCatalog() throws SQLException {
        logger.finer("ENTRY");
        // Attribute 109 is requested with return type 1, so the answer is a String or null.
        return (String) fetchAttr(
                109,
                1);
    }

    @Override
    public Properties getClientInfo() throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Properties getClientInfo()");
    }

    @Override
    public String getClientInfo(String arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "String getClientInfo(String name)");
    }

    @Override
    public int getHoldability() throws SQLException {
        logger.finer("ENTRY");

        // Server value 2 means hold and any other value means close, matching the codes
        // setHoldability writes.
        int ret = (Integer) getAttr(1126);
        if (ret == 2) {
            return java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT;
        } else {
            return java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT;
        }
    }

    @Override
    public java.sql.DatabaseMetaData getMetaData() throws SQLException {
        logger.finer("ENTRY");

        // A new metadata object is created on each call.
        DatabaseMetaData metaData = new DatabaseMetaData(this);
        return metaData;
    }

    @Override
    public int getNetworkTimeout() throws SQLException {
        logger.finer("ENTRY");
        // Returns the stored milliseconds; nothing is read back from the socket.
        return (int)networkTimeout;
    }

    @Override
    public String getSchema() throws SQLException {
        logger.finer("ENTRY");
        // The user name serves as the schema, so it is empty when no user was given.
        return this.getUserName();
    }

    @Override
    public int getTransactionIsolation() throws SQLException {
        Integer value = null;
        // Reads attribute 108 under the connection lock; a warning is stored instead of being
        // thrown.
        synchronized (this) {
            checkClosed(this.closed);
            try {
                value = (Integer) getAttr(108);
            } catch (SQLWarning w) {
                // set to connection warning
                lastWarning = w;
            }
        }
        // Server codes 1, 2, 4 and 8 equal the JDBC constants, so known levels map to themselves
        // and any other code is returned unchanged.
        switch (value) {
            case 1:
                return Connection.TRANSACTION_READ_UNCOMMITTED;

            case 2:
                return Connection.TRANSACTION_READ_COMMITTED;

            case 4:
                return Connection.TRANSACTION_REPEATABLE_READ;

            case 8:
                return Connection.TRANSACTION_SERIALIZABLE;
            default:
                return value;
        }

    }

    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException {
        // No type map is kept, so this is always null.
        return null;
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        logger.finer("ENTRY");

        return lastWarning;
    }

    @Override
    public boolean isClosed() throws SQLException {
        return this.closed;
    }

    @Override
    public boolean isReadOnly() throws SQLException {
        logger.finer("ENTRY");

        Integer ret = null;
        synchronized (this) {
            checkClosed(this.closed);
            try {
                // Attribute 101 is read from the server; only the value 1 means read-only.
                ret = (Integer) getAttr(101);
            } catch (SQLWarning w) {
                // set to connection warning
                lastWarning = w;
            }
        }
        if (ret.intValue() == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isValid(int arg0) throws SQLException {
        logger.finer("ENTRY");

        // Answers from the local closed flag alone, without a server round trip.
        if (!this.isClosed()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String nativeSQL(String arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "String nativeSQL(String sql)");
    }


    @Override
    public java.sql.CallableStatement prepareCall(String arg0) throws SQLException {
        logger.finer("ENTRY");

        // Registered like statements so that close can close it.
        java.sql.CallableStatement call = new CallableStatement(this, arg0);
        statements.add((Statement) call);
        call.setFetchSize(fetchSize);
        return call;
    }

    @Override
    public java.sql.CallableStatement prepareCall(String arg0, int arg1, int arg2) throws SQLException {
        logger.finer("ENTRY");

        java.sql.CallableStatement call = new CallableStatement(this, arg0, arg1,
                arg2);
        statements.add((Statement) call);

        call.setFetchSize(fetchSize);
        return call;
    }


    @Override
    public java.sql.CallableStatement prepareCall(String arg0, int arg1, int arg2, int arg3) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency,\r\n\t\t\tint resultSetHoldability)");
    }


    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0) throws SQLException {
        logger.finer("ENTRY");

        java.sql.PreparedStatement ps = new PreparedStatement(this, arg0);
        statements.add((Statement) ps);
        ps.setFetchSize(fetchSize);
        return ps;
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, int arg1) throws SQLException {
        // Both generated-keys flags lead to a plain prepare, so no key request reaches the
        // statement; any other value throws.
        if ((arg1 == java.sql.Statement.RETURN_GENERATED_KEYS) || (arg1 == java.sql.Statement.NO_GENERATED_KEYS)) {
            return this.prepareStatement(arg0);
        } else {
            throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                    + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                    + "PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)");
        }
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, int[] arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "PreparedStatement prepareStatement(String sql, int[] columnIndexes)");
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, String[] arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "PreparedStatement prepareStatement(String sql, String[] columnNames)");
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, int arg1, int arg2) throws SQLException {
        logger.finer("ENTRY");

        java.sql.PreparedStatement ps = new PreparedStatement(this, arg0, arg1,
                arg2);
        statements.add((Statement) ps);
        ps.setFetchSize(fetchSize);
        return ps;
    }

    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, int arg1, int arg2, int arg3)
            throws SQLException {

        // As in createStatement, only HOLD_CURSORS_OVER_COMMIT is accepted, and it is not passed
        // on.
        if (arg3 == java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT) {
            return this.prepareStatement(arg0, arg1, arg2);
        }
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency,\r\n\t\t\tint resultSetHoldability)");
    }


    @Override
    public void releaseSavepoint(Savepoint arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void releaseSavepoint(Savepoint savepoint)");
    }


    @Override
    public void rollback() throws SQLException {
        logger.finer("ENTRY");

        freeBlobs();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer pk = msgpack.createPacker(out);

        try {
            pk.write(1244940852);
            pk.write(6);
            pk.write(1013);
            pk.write(1);
            pk.write(1296715082);
            pk.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }

        byte[] sendByte = out.toByteArray();
        simpleSend0(hdbc.dcbp.neti, sendByte);
    }

    @Override
    public void rollback(Savepoint arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void rollback(Savepoint savepoint)");
    }

    @Override
    public void setAutoCommit(boolean arg0) throws SQLException {
        logger.finer("ENTRY :" + arg0);

        // true becomes 1 and false 0 for attribute 102, the same code getAutoCommit reads.
        int auto = arg0 ? 1 : 0;
        setAttr(
                102, auto);
    }

    @Override
    public void setCatalog(String arg0) throws SQLException {

    }

    @Override
    public void setClientInfo(Properties arg0) throws SQLClientInfoException {
        // Client info cannot be set; both setters throw SQLClientInfoException without a map of
        // failed properties.
        throw new SQLClientInfoException("void setClientInfo(Properties properties)", null);
    }

    @Override
    public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException {
        throw new SQLClientInfoException("void setClientInfo(String name, String value)", null);
    }

    @Override
    public void setHoldability(int arg0) throws SQLException {
        logger.finer("ENTRY");

        int holdability = 0;
        // HOLD_CURSORS_OVER_COMMIT becomes 2; every other value, including invalid ones, becomes
        // 1.
        if (arg0 == java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT) {
            holdability = 2;
        } else {
            holdability = 1;
        }
        synchronized (this) {
            checkClosed(this.closed);
            try {
                this.setAttr(
                        1126, holdability);
            } catch (SQLWarning w) {
                // set to connection warning
                lastWarning = w;
            }
        }
    }

    @Override
    public void setNetworkTimeout(Executor arg0, int arg1) throws SQLException {
        logger.finer("ENTRY");
        // Negative values are refused. The value is kept and, if the handle still has a network
        // object, applied to its socket.
        if (arg1 < 0) {
            throw new SQLException("Network timeout cannot be negative: " + arg1);
        }

        // Set the timeout value
        networkTimeout = arg1;

        // Set the actual timeout on the underlying socket
        if (hdbc != null && hdbc.dcbp != null && hdbc.dcbp.neti != null) {
            hdbc.dcbp.neti.setSocketTimeout(arg1);
        }
    }

    @Override
    public void setReadOnly(boolean arg0) throws SQLException {
    }

    @Override
    public Savepoint setSavepoint() throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Savepoint setSavepoint()");
    }

    @Override
    public Savepoint setSavepoint(String arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Savepoint setSavepoint(String name)");
    }

    @Override
    public void setSchema(String arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void setSchema(String schema)");

    }

    @Override
    public void setTransactionIsolation(int arg0) throws SQLException {
        logger.finer("ENTRY");

        synchronized (this) {
            checkClosed(this.closed);
            try {
                switch (arg0) {
                    // 0 is TRANSACTION_NONE and turns auto-commit on instead of setting attribute
                    // 108. The four JDBC levels become codes 1, 2, 4 and 8, and any other number
                    // is sent as it is.
                    case 0:
                        this.setAutoCommit(true);
                        break;
                    case Connection.TRANSACTION_READ_UNCOMMITTED:
                        this.setAttr(
                                108, 1);
                        break;
                    case Connection.TRANSACTION_READ_COMMITTED:
                        this.setAttr(
                                108, 2);
                        break;
                    case Connection.TRANSACTION_REPEATABLE_READ:
                        this.setAttr(
                                108, 4);
                        break;
                    case Connection.TRANSACTION_SERIALIZABLE:
                        this.setAttr(
                                108, 8);
                        break;

                    default:
                        this.setAttr(
                                108, arg0);
                        break;
                }
            } catch (SQLWarning w) {
                // set to connection warning
                lastWarning = w;
            }
        }
    }

    @Override
    public void setTypeMap(Map<String, Class<?>> arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void setTypeMap(Map<String, Class<?>> map)");
    }

    final void addBlob(Blob blob) {
        // Package-private entry for blobs that must be freed at the next commit, rollback or
        // close.
        blobs.add(blob);
    }

    private void freeBlobs() throws SQLException {
        // If one free throws, the loop stops and the list is kept.
        for (Blob b : blobs) {
            b.free();
        }
        blobs.clear();
    }

    public SimpleDateFormat getTimeOutputFormat() {
        // Built once and cached, so a later change of _db_tmofm does not alter it. E.g. index 5
        // gives "hh:mm:ss a"; an index outside 0 to 12 throws ArrayIndexOutOfBoundsException.
        if (this.timeOutputFormat != null) {
            return timeOutputFormat;
        } else {
            String timeoutPattern[] = {"HH:mm:ss.SSS", "HH:mm:ss", "HH:mm", "HH",
                    "hh:mm:ss.SSS a", "hh:mm:ss a", "hh:mm a", "hh a", "a hh:mm:ss.SSS", "a hh:mm:ss", "a hh:mm", "a hh",
                    "HHmmss"};
            this.timeOutputFormat = new SimpleDateFormat(timeoutPattern[_db_tmofm]);
            return this.timeOutputFormat;
        }
    }

    public HDBCI_t getHdbc() throws SQLException {
        // Refuses after close, then reports 5102 if the handle is gone.
        checkClosed(this.closed);
        if (hdbc == null) {
            throw SQLAPI.createException(5102);
        }
        return this.hdbc;
    }
}
