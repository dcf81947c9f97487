/*
 * Runs SQL for the driver's JDBC statement by packing each request as a msgpack body, sending it
 * with an rsql_t header over dcb.neti, and decoding the reply token by token. For a non-prepared
 * statement, the constructor first obtains a statementId from the server, and later requests carry
 * that id after token 1000. Execution flows through execute, executeInternal, sendExecute and
 * processResult, which leaves resultSet, metaData, updateCount and warnings for the getters to
 * read. Each round trip holds the dcb.neti lock; executeInternal, setMaxRows and the constructor
 * also hold the _conn lock. The protected paramData, putData and putData0 exchange parameter data
 * in chunks for the same statementId.
 */
package dbmaker.sql.type4;

import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

/**
 * The object used for executing a static SQL statement and returning the
 * results that it produces.
 * <p>
 * <b>Statement</b> 객체를 사용해 SQL문장을 수행할 수 있습니다. 수행결과는
 * <b>ResultSet</b> 객체로 반환되거나 update count값으로 반환됩니다.
 */
public class Statement extends JdbcCommon implements java.sql.Statement {
    /**
     * Server-side handle filled from the constructor's reply. It stays 0 when the constructor is
     * called with isPrepared true. Every later request packs it right after token 1000.
     */
    long statementId = 0;
    /**
     * Result of the most recent executeInternal: true when the reply described a result set with
     * at least one column.
     */
    private boolean lastResult = false;
    /**
     * Holds only the latest warning from a reply; a new one replaces it rather than chaining onto
     * it.
     */
    SQLWarning warnings;
    /**
     * Set to true only after close has sent its request; checkClosed reads it through isClosed.
     */
    boolean closed = false;
    /**
     * Set by closeOnCompletion and copied into each ResultSet that processResult builds, through
     * setDropFlag.
     */
    private boolean dropOnCompletion = false;

    /**
     * One-based translation table read by mapColumn; null means indexes pass through unchanged.
     */
    private int[] columnMapping;
    /**
     * Sent inside every execute request; setFetchSize accepts zero or any positive value.
     */
    int fetchSize = 10;
    /**
     * Reset to -1 before each execute and overwritten only when a reply carries token 1003, so -1
     * means no count was reported.
     */
    long updateCount = 0;
    /**
     * Replaced whenever a reply carries a 1004 token with a positive column count; processReceive
     * builds its result sets from this value.
     */
    ResultSetMetaData metaData = null;
    ResultSet resultSet = null;
    int resultSetType = java.sql.ResultSet.TYPE_FORWARD_ONLY;
    int resultSetConcurrency = java.sql.ResultSet.CONCUR_READ_ONLY;
    /**
     * Stays null until the first addBatch. While it is non-null, a plain execute is rejected with
     * JERR_EXECUTE_AFTER_ADDBATCH.
     */
    private Vector<String> batch = null;
    /**
     * Only FETCH_FORWARD or FETCH_UNKNOWN is ever stored here, because setFetchDirection rejects
     * FETCH_REVERSE.
     */
    private int fetchDirection = java.sql.ResultSet.FETCH_FORWARD;

    /**
     * Constructs a <b>Statement</b> object.
     */
    public Statement(Connection conn) throws SQLException {
        // Uses forward-only, read-only defaults and takes the non-prepared path, so a statement id
        // is requested from the server.
        this(conn, java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
    }

    public Statement(Connection conn, int resultSetType, int resultSetConcurrency) throws SQLException {
        // Passes false for isPrepared, so this constructor also performs the server round trip.
        this(conn, resultSetType, resultSetConcurrency, false);
    }

    /**
     * Constructs a <b>Statement</b> object with given <tt>Connection</tt>,
     * <tt>resultSetType</tt> and <tt>resultSetConcurrency</tt> .
     */
    protected Statement(Connection conn, int resultSetType, int resultSetConcurrency, boolean isPrepared)
            throws SQLException {
        super(conn);
        this.resultSetType = resultSetType;
        this.resultSetConcurrency = resultSetConcurrency;

        // With isPrepared true, only the two JDBC constants are stored. The types are not
        // validated, no request is sent, and statementId keeps its initial 0.
        if (isPrepared) {
            return;
        }
        // Maps the JDBC type to the protocol code. For example, TYPE_SCROLL_INSENSITIVE becomes 3
        // and TYPE_SCROLL_SENSITIVE becomes 2; any other value goes to JDBCError.
        int rs_type = 0;

        switch (resultSetType) {
            case java.sql.ResultSet.TYPE_FORWARD_ONLY:
                rs_type = 0;
                break;
            case java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE:
                rs_type = 3;
                break;
            case java.sql.ResultSet.TYPE_SCROLL_SENSITIVE:
                rs_type = 2;
                break;
            default:
                JDBCError("JERR_INV_RS_TYPE", "TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE, or TYPE_SCROLL_SENSITIVE");
        }

        // CONCUR_READ_ONLY maps to 1 and CONCUR_UPDATABLE to 2; anything else is reported through
        // JDBCError.
        int rs_ccur = 1;

        switch (resultSetConcurrency) {
            case java.sql.ResultSet.CONCUR_READ_ONLY:
                rs_ccur = 1;
                break;
            case java.sql.ResultSet.CONCUR_UPDATABLE:
                rs_ccur = 2;
                break;
            default:
                JDBCError("JERR_INV_RS_CONCUR", "CONCUR_READ_ONLY or CONCUR_UPDATABLE");
        }

        this._conn = conn;

        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;

        // Holding the connection lock keeps id creation from interleaving with executeInternal or
        // setMaxRows calls that lock the same connection.
        synchronized (_conn) {
            //소켓 연결에 필요한 정보생성
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Packer packer = msgpack.createPacker(baos);

            try {
                packer.write(1244940852); // request header
                packer.write(0);
                packer.write(1296715082);

                // After the header values, packs an option list of two [option, value] pairs: (6,
                // rs_type) and (7, rs_ccur).
                packer.write(8);
                packer.write(1014);
                packer.writeArrayBegin(2);
                packer.writeArrayBegin(2);
                packer.write(6); // result set type option
                packer.write(rs_type);

                packer.writeArrayEnd();
                packer.writeArrayBegin(2);
                packer.write(7); // result set concurrency option
                packer.write(rs_ccur);

                packer.writeArrayEnd();
                packer.writeArrayEnd();
                packer.write(1296715082); // request trailer
                packer.write(877278282);
            } catch (IOException e) {
                throw new SQLException(e);
            }

            // The body is complete before the header is built, because the header needs the body's
            // byte length.
            byte[] sendData = baos.toByteArray();

            //소켓 전송에 필요한 정보 준비
            rsql_t sendHeader = new rsql_t();
            // The same header fields are set for every full round trip in this class. The body
            // length goes into both dlen[0] and iword[0].
            sendHeader.mark = 1364414803;
            sendHeader.func = 50;
            sendHeader.dlen[0] = sendData.length;
            sendHeader.iword[0] = sendData.length;
            sendHeader.dword = 0xffffffff;
            if (debug) {
                System.out.println("send=" + bytesToHex(sendData));
            }
            byte[] receiveData;
            // The send, the call and both receives happen under one lock, so another request on
            // the same channel cannot slip in between and take this reply.
            synchronized (dcb.neti) {
                dcb.neti.midSend(sendHeader);
                dcb.neti.midSend(sendData, sendData.length);
                dcb.neti.midCall();
                rmsg_t_full recvHeader = new rmsg_t_full();
                dcb.neti.midRecv(recvHeader);
                short rc = recvHeader.rc;
                // A nonzero rc means the body holds a message first. A warning is kept and the
                // code goes on to read the data; any other exception aborts the constructor.
                if (rc != 0) {
                    byte[] msg = new byte[recvHeader.dlen[0]];
                    dcb.neti.midRecv(msg, recvHeader.dlen[0]);
                    SQLException exception = createSQLException(rc, msg);
                    if (exception instanceof SQLWarning) {
                        this.warnings = (SQLWarning) exception;
                    } else {
                        throw exception;
                    }
                }
                receiveData = new byte[recvHeader.dlen[0]];
                dcb.neti.midRecv(receiveData, recvHeader.dlen[0]);
            }

            if (debug) {
                System.out.println("receive=" + bytesToHex(receiveData));
            }

            // The reply layout is read by position: three ints are skipped, then the long
            // statement id, then two trailing ints.
            Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(receiveData));
            try {
                unpacker.readInt();
                unpacker.readInt();
                unpacker.readInt();
                statementId = unpacker.readLong();//statement id
                unpacker.readInt();
                unpacker.readInt();
            } catch (IOException e) {
                e.printStackTrace();
                throw new SQLException(e);
            }
        }
    }

    /**
     * This method is called by the Garbage Collector and closes this
     * statement.
     */
    @Override
    protected void finalize() {
        // Closing from the finalizer releases the server-side statement when the object is
        // collected; an SQLException here is dropped because it cannot be reported anywhere.
        logger.finer("ENTRY");
        try {
            this.close();
        } catch (SQLException e) {
            return;
        }
    }

    //4.0 method ==============================================================
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // Always throws SQLFeatureNotSupportedException, whose message is the bundle's
        // JERR_UNSUPPORT_OPERATION text followed by the method signature, as do the other
        // unsupported overloads below.
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "boolean isWrapperFor(Class<?> arg0)");
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "<T> T unwrap(Class<T> arg0)");
    }

    @Override
    public void addBatch(String sql) throws SQLException {
        // The vector is created on first use; duplicates are kept in order, and null or empty SQL
        // is only rejected when executeBatch runs it.
        logger.finer("ENTRY :" + sql);
        if (batch == null) {
            batch = new Vector<String>();
        }
        batch.add(sql);
    }

    @Override
    public void cancel() throws SQLException {
        logger.finer("ENTRY");
        // Sends only the header value, token 1000 with the id, and the two closing values, with no
        // function code; simpleSend0 handles the exchange.
        checkClosed(this.isClosed());

        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;
        //소켓 연결에 필요한 정보 생성
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(baos);
        try {
            packer.write(1244940852);

            packer.write(1000);
            packer.write(this.statementId);
            packer.write(1296715082);

            packer.write(877278282);

        } catch (IOException e) {
            throw new SQLException(e);
        }
        byte[] sendData = baos.toByteArray();

        simpleSend0(dcb.neti, sendData);

    }

    @Override
    public void clearBatch() throws SQLException {
        logger.finer("ENTRY");
        // Setting the field back to null, not just emptying it, is what lets executeInternal
        // accept plain execute calls again.
        if (batch != null) {
            batch.clear();
            batch = null;
        }
    }

    @Override
    public void clearWarnings() throws SQLException {
        logger.finer("ENTRY");
        // Drops only the warning this statement holds; a result set's pendingError is untouched.
        warnings = null;
    }

    @Override
    public void close() throws SQLException {
        logger.finer("ENTRY");
        // A repeated close returns without contacting the server.
        if (closed) {
            return;
        }
        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;
        //소켓 연결에 필요한 정보 생성
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(baos);
        try {
            // Function code 7 with the statement id and option 1013 set to 1.
            packer.write(1244940852);
            packer.write(7);
            packer.write(1000);
            packer.write(this.statementId);
            packer.write(1013);
            packer.write(1);
            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        byte[] sendData = baos.toByteArray();

        simpleSend0(dcb.neti, sendData);

        // The flag is set only after simpleSend0 returns. If the send throws, the statement still
        // counts as open and close can be called again.
        this.closed = true;

        // Unregisters the statement from its connection only after the server request succeeds.
        _conn.removeStmt(this);
    }

    @Override
    public void closeOnCompletion() throws SQLException {
        logger.finer("ENTRY");
        // Affects both the current result set, through setDropFlag, and any result set created
        // later by processResult.
        dropOnCompletion = true;
        if (resultSet != null) {
            resultSet.setDropFlag(true);
        }
    }

    @Override
    public boolean execute(String sql) throws SQLException {
        // All execute variants that are supported end in executeInternal with batchMode false.
        logger.finer("ENTRY (" + this.statementId + "):" + sql);
        return executeInternal(sql, false);


    }

    // Reads the source file named in "CREATE PROCEDURE FROM <file>".
    private static byte[] readProcedureSource(String sql) throws SQLException {
        // Splits on whitespace and needs the first three tokens to be CREATE, PROCEDURE and FROM,
        // case-insensitively. For example, "create procedure from sp.txt" reads sp.txt. "CREATE
        // PROCEDURE p AS ..." returns null because its third token is not FROM, and so does
        // "CREATE PROCEDURE FROM" with no file name.
        byte[] retBuffer = null;
        StringTokenizer st = new StringTokenizer(sql);

        if (st.hasMoreElements() && st.nextToken().compareToIgnoreCase("CREATE") == 0) {// 'CREATE' token
            if (st.hasMoreElements() && st.nextToken().compareToIgnoreCase("PROCEDURE") == 0) { // token 'PROCEDURE'
                if (st.hasMoreElements() && st.nextToken().compareToIgnoreCase("FROM") == 0) {// token 'FROM'
                    if (!st.hasMoreElements()) {
                        // FROM 키워드 다음에 SP 소스 파일명이 오는지 점검
                        return retBuffer;
                    }
                    File theFile;
                    String sourceFileName = st.nextToken();
                    // A file that does not exist gives SQLState HY000 with vendor code 6587. A
                    // file that exists but cannot be read surfaces as a wrapped IOException.
                    if (!(theFile = new File(sourceFileName)).exists())
                        throw new SQLException(Driver.DM_ERROR_PREFIX + "fail to open source file when try to create stored procedure from file", "HY000", 6587);

                    try {
                        retBuffer = Files.readAllBytes(theFile.toPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new SQLException(e);
                    }
                }
            }
        }
        return retBuffer;
    }

    private boolean sendExecute(String sql) throws SQLException {
        this.checkClosed(this.isClosed());

        //소켓 연결 생성
        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;

        // A CREATE PROCEDURE FROM statement naming a missing file fails here, before any bytes are
        // sent.
        readProcedureSource(sql);

        //소켓 연결에 필요한 정보 생성
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(baos);
        try {
            // Function code 1, the statement id, option 1005 followed by 1, 0 and the fetch size,
            // then token 1001 with the SQL text encoded in DM_UNICODE.
            packer.write(1244940852);
            packer.write(1);
            packer.write(1000);
            packer.write(this.statementId);
            packer.write(1005);
            packer.write(1);
            packer.write(0);
            packer.write(this.fetchSize);
            packer.write(1001);
            packer.write(sql.getBytes(JdbcCommon.DM_UNICODE));
            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        byte[] sendData = baos.toByteArray();

        rsql_t sendHeader = new rsql_t();
        sendHeader.mark = 1364414803;
        sendHeader.func = 50;
        sendHeader.dlen[0] = sendData.length;
        sendHeader.iword[0] = sendData.length;
        sendHeader.dword = 0xffffffff;

        if (debug) {
            System.out.println("send=" + bytesToHex(sendData));
        }

        byte[] receiveData;
        short rc;
        // Unlike the constructor, rc is not checked here; the header's rc and the whole payload go
        // to processResult, which decides which errors matter.
        synchronized (dcb.neti) {
            dcb.neti.midSend(sendHeader);
            dcb.neti.midSend(sendData, sendData.length);
            dcb.neti.midCall();
            rmsg_t_full recvHeader = new rmsg_t_full();
            dcb.neti.midRecv(recvHeader);
            rc = recvHeader.rc;
            receiveData = new byte[recvHeader.dlen[0]];
            dcb.neti.midRecv(receiveData, recvHeader.dlen[0]);
        }
        if (debug) {
            System.out.println("receive=" + bytesToHex(receiveData));
        }

        if (debug) {
            MsgpackUtil.print(receiveData);
        }

        // The boolean returned becomes lastResult in executeInternal: true only when a result set
        // description arrived.
        return this.processResult((int) rc, receiveData);

    }

    protected boolean processResult(int rc, byte[] payload) throws SQLException {

        // Decodes an execute or getMoreResults reply. Two leading ints are skipped, then tokens
        // are handled until one of the two closing values is read.
        Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(payload));
        int count = 0;
        // Clearing the previous result set first means a reply with no 1004 token yields false and
        // leaves getResultSet returning null.
        this.resultSet = null;
        try {
            unpacker.readInt();
            unpacker.readInt();
            int token;
            while ((token = unpacker.readInt()) != 1296715082 && token != 877278282) {
                switch (token) {
                    // A row-count token is only valid after a 1004 description has created the
                    // result set.
                    case 1007:
                        if (this.resultSet == null) {
                            throw new SQLException(Driver.DM_ERROR_PREFIX + "Msgpack JMP_DESCOL expected first", "0700C");
                        }
                        this.resultSet.rowCount = unpacker.readInt();
                        break;
                    // A zero-length row array is allowed even without a result set. A non-empty
                    // one sizes rows to the count, lets processData fill it, and puts the cursor
                    // before the first row.
                    case 1006: // row data
                        count = unpacker.readArrayBegin();
                        if (this.resultSet == null && count > 0) {
                            throw new SQLException(Driver.DM_ERROR_PREFIX + "Msgpack JMP_DESCOL expected first", "0700C");
                        }
                        if (count > 0) {
                            resultSet.rows = new Object[count];
                            resultSet.processData(unpacker);
                            resultSet.cursor = -1;
                        }
                        unpacker.readArrayEnd();

                        break;
                    case 1003: // update count
                        this.updateCount = unpacker.readLong();

                        break;
                    // Errors are skipped when rc is 100, or when rc is 0 and the error code is 100
                    // or 41. Otherwise a warning is stored, an error after a description is
                    // deferred to the result set as pendingError, and an error before any
                    // description is thrown.
                    case 1002: // error
                        SQLException exception = processJMP_ERROR(rc, unpacker);

                        if (rc == 100 ||
                                (rc == 0 && exception.getErrorCode() == 100) ||
                                (rc == 0 && exception.getErrorCode() == 41)
                        ) {
                            break;
                        }
                        if (exception instanceof SQLWarning) {
                            this.warnings = (SQLWarning) exception;
                        } else if (resultSet != null) {
                            this.resultSet.pendingError = exception;
                        } else {
                            // JMP_ERROR came first.
                            throw exception;
                        }

                        break;
                    // A description with zero columns creates no result set, so the reply is
                    // treated as an update.
                    case 1004: // result set description
                        long columns;
                        if ((columns = unpacker.readLong()) > 0) {
                            metaData = new dbmaker.sql.type4.ResultSetMetaData(unpacker, this);
                            this.resultSet = new ResultSet(this, metaData);
                            // A result set created after closeOnCompletion inherits the drop flag.
                            if (this.dropOnCompletion) {
                                this.resultSet.setDropFlag(true);
                            }
                        }

                        break;
                    default:
                        //pass
                }
            }
            // When the loop stopped on 1296715082, the int that follows it is consumed as well;
            // stopping on 877278282 needs no further read.
            if (token != 877278282) {
                unpacker.readInt();
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new SQLException(e);
        }

        if (this.resultSet != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean execute(String arg0, int arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "boolean execute(String arg0, int arg1)");
    }

    @Override
    public boolean execute(String arg0, int[] arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "boolean execute(String arg0, int[] arg1)");
    }

    @Override
    public boolean execute(String arg0, String[] arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "boolean execute(String arg0, String[] arg1)");
    }

    @Override
    public int[] executeBatch() throws SQLException {
        logger.finer("ENTRY");
        // With no pending batch, an empty array is returned and nothing is sent.
        int[] result = new int[0];
        if (batch == null) {
            return result;
        }
        int num = 0;
        Enumeration<String> e = batch.elements();
        // The array has one slot per queued statement. Each statement runs with batchMode true, so
        // the guard against execute after addBatch does not fire.
        int[] updateCounts = new int[batch.size()];
        for (int i = 0; i < updateCounts.length; i++) {
            if (e.hasMoreElements()) {
                String sql = (String) e.nextElement();
                try {
                    if (!executeInternal(sql, true)) {
                        updateCounts[i] = getUpdateCount();
                        // A statement that reported no count gets SUCCESS_NO_INFO in its slot
                        // instead of -1.
                        if (updateCounts[i] == -1) {
                            updateCounts[i] = Statement.SUCCESS_NO_INFO; // default value
                        }
                        num += 1;
                    } else {
                        // non-SELECT statement required
                        java.sql.ResultSet rs = getResultSet();
                        if (rs != null) {
                            rs.close();
                        }
                        JDBCError("JERR_INVALID_SELECT_BATCH", null);
                    }
                } catch (SQLException se) {
                    // On failure at index i, num equals i, because every earlier entry succeeded.
                    // For example, a failure at i = 2 returns the counts of entries 0 and 1. The
                    // batch is cleared on failure as well as on success.
                    int[] newUpdateCounts = new int[num];
                    for (int j = 0; j <= i - 1; j++) {
                        newUpdateCounts[j] = updateCounts[j];
                    }
                    clearBatch();
                    throw new BatchUpdateException(se.getMessage(), se.getSQLState(), se.getErrorCode(), newUpdateCounts);
                }
            }
        }
        clearBatch();
        return updateCounts;
    }

    /**
     * This method executes an sql statement and returns true when the first
     * result is a result set and false when the first result is an update
     * count.
     * 
     * @param sql
     *        the sql statement
     */
    private boolean executeInternal(final String sql, boolean batchMode) throws SQLException {
        // Batch entries pass batchMode true; any direct execute is rejected while statements are
        // queued.
        if (!batchMode && this.batch != null) {
            JDBCError("JERR_EXECUTE_AFTER_ADDBATCH", null);
        }

        if (sql == null) {
            JDBCError("JERR_CANNOT_NULL_STRING", null);
        } else if (sql.length() == 0) {
            JDBCError("JERR_CANNOT_EMPTY_STRING", null);
        }

        // The connection lock serialises the open-result-set check, the reset and the round trip
        // against other statements on the same connection.
        synchronized (this._conn) {

            this.checkClosed(isClosed());

            // A previous result set must be closed before this statement can run again.
            if (this.resultSet != null && !this.resultSet.isClosed()) {
                this.JDBCError("JERR_PREV_RS_NOT_CLOSED", null);
            }

            // The reset makes getUpdateCount return -1 when the reply carries no 1003 token.
            this.updateCount = -1;
            this.lastResult = sendExecute(sql);

            return this.lastResult;

        }

    }

    @Override
    public java.sql.ResultSet executeQuery(String sql) throws SQLException {

        logger.finer("ENTRY :" + sql + "," + Thread.currentThread());
        // Returns whatever execute left in resultSet, which is null when the SQL produced no
        // result set.
        execute(sql);
        return this.resultSet;
    }

    @Override
    public int executeUpdate(String sql) throws SQLException {
        logger.finer("ENTRY :" + sql);
        // If the SQL returns rows, the answer stays SUCCESS_NO_INFO. Otherwise it is the reported
        // count, or -1 when the server sent none.
        int result = Statement.SUCCESS_NO_INFO;
        if (sql == null) {
            JDBCError("JERR_CANNOT_NULL_STRING", null);
        } else if (sql.length() == 0) {
            JDBCError("JERR_CANNOT_EMPTY_STRING", null);
        }

        this.checkClosed(isClosed());

        if (!execute(sql)) {
            result = getUpdateCount();
        }
        return result;

    }

    @Override
    public int executeUpdate(String arg0, int arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "int executeUpdate(String arg0, int arg1)");
    }

    @Override
    public int executeUpdate(String arg0, int[] arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "int executeUpdate(String arg0, int[] arg1)");
    }

    @Override
    public int executeUpdate(String arg0, String[] arg1) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "int executeUpdate(String arg0, String[] arg1)");
    }

    @Override
    public java.sql.Connection getConnection() throws SQLException {
        logger.finer("ENTRY");

        // Returns the connection held in _conn.
        return this._conn;
    }

    @Override
    public int getFetchDirection() throws SQLException {
        logger.finer("ENTRY");
        return this.fetchDirection;
    }

    @Override
    public int getFetchSize() throws SQLException {
        logger.finer("ENTRY");
        return this.fetchSize;
    }

    @Override
    public java.sql.ResultSet getGeneratedKeys() throws SQLException {
        logger.finer("ENTRY");
        // Runs a separate Statement on the same connection, which obtains its own server id. A
        // non-negative update count selects non-zero LAST_SERIAL values; otherwise the 1=0 filter
        // returns an empty result with the same column.
        Statement stmt = new Statement(_conn);
        if (getUpdateCount() >= 0) {
            stmt.execute("SELECT LAST_SERIAL as GENERATED_KEYS FROM SYSCONINFO where LAST_SERIAL !=0");
        } else {
            stmt.execute("SELECT LAST_SERIAL as GENERATED_KEYS FROM SYSCONINFO where 1=0");
        }
        java.sql.ResultSet rs = stmt.getResultSet();
        ((dbmaker.sql.type4.ResultSet) rs).setDropFlag(true);
        return rs;
    }

    @Override
    public int getMaxFieldSize() throws SQLException {
        logger.finer("ENTRY");
        Object value;
        // Option 3 comes back from getOptionValue as a Long for an integer reply. Null, a byte
        // array or any other type ends in the SQLException below.
        if ((value = getOptionValue(3)) != null && value instanceof Number) { // max field size option
            return ((Number) value).intValue();
        }
        throw new SQLException(Driver.DM_ERROR_PREFIX + "invalid option value " + value);
    }

    @Override
    public int getMaxRows() throws SQLException {
        logger.finer("ENTRY");
        Object value;
        // Asks the server for option 1, the same option id that setMaxRows sends.
        if ((value = getOptionValue(1)) != null && value instanceof Number) { // max rows option
            return ((Number) value).intValue();
        }

        throw new SQLException(Driver.DM_ERROR_PREFIX + "invalid option value " + value);
    }

    @Override
    public boolean getMoreResults() throws SQLException {
        logger.finer("ENTRY");
        // Sends function code 17 with the statement id. The reply is decoded by processResult, as
        // for execute.
        checkClosed(isClosed());

        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;
        //소켓 연결에 필요한 정보 생성
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(baos);
        try {
            packer.write(1244940852);
            packer.write(17);
            packer.write(1000);
            packer.write(this.statementId);
            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        byte[] sendData = baos.toByteArray();

        rsql_t sendHeader = new rsql_t();
        sendHeader.mark = 1364414803;
        sendHeader.func = 50;
        sendHeader.dlen[0] = sendData.length;
        sendHeader.iword[0] = sendData.length;
        sendHeader.dword = 0xffffffff;
        if (debug) {
            System.out.println("send=" + bytesToHex(sendData));
        }
        int rc;

        byte[] receiveData;
        synchronized (dcb.neti) {
            dcb.neti.midSend(sendHeader);
            dcb.neti.midSend(sendData, sendData.length);
            dcb.neti.midCall();
            rmsg_t_full recvHeader = new rmsg_t_full();
            dcb.neti.midRecv(recvHeader);
            rc = recvHeader.rc;
            receiveData = new byte[recvHeader.dlen[0]];
            dcb.neti.midRecv(receiveData, recvHeader.dlen[0]);
        }

        if (debug) {
            System.out.println("receive=" + bytesToHex(receiveData));
        }
        // Only rc 0 or 1 leads to decoding. Any other rc returns false and leaves resultSet and
        // updateCount as they were.
        if ((rc == 0) || (rc == 1)) {
            if (debug) {
                MsgpackUtil.print(receiveData);
            }
            return this.processResult(rc, receiveData);
        } else {
            return false;
        }
    }

    @Override
    public boolean getMoreResults(int arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "boolean getMoreResults(int arg0)");
    }

    @Override
    public int getQueryTimeout() throws SQLException {
        logger.finer("ENTRY");
        // Always reports 0, matching setQueryTimeout, which ignores its argument.
        return 0;
    }

    @Override
    public java.sql.ResultSet getResultSet() throws SQLException {
        logger.finer("ENTRY");
        return this.resultSet;
    }

    @Override
    public int getResultSetConcurrency() throws SQLException {
        logger.finer("ENTRY");
        return this.resultSetConcurrency;
    }

    @Override
    public int getResultSetHoldability() throws SQLException {
        logger.finer("ENTRY");
        // The statement keeps no holdability of its own, so it reports the connection's setting.
        return this._conn.getHoldability();
    }

    @Override
    public int getResultSetType() throws SQLException {
        logger.finer("ENTRY");
        return this.resultSetType;
    }

    @Override
    public int getUpdateCount() throws SQLException {
        logger.finer("ENTRY");
        // The count is kept as a long and narrowed here, so a value beyond the int range wraps.
        return (int) this.updateCount;
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        logger.finer("ENTRY");
        return this.warnings;
    }

    @Override
    public boolean isCloseOnCompletion() throws SQLException {
        logger.finer("ENTRY");
        // Reads the flag from the current result set rather than from dropOnCompletion. Before any
        // result set exists, the answer is false even after closeOnCompletion.
        if (this.resultSet != null && this.resultSet.dropFlag) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isClosed() throws SQLException {
        // Reads only the local flag; no server call is made.
        return this.closed;
    }

    @Override
    public boolean isPoolable() throws SQLException {
        logger.finer("ENTRY");
        // Always false; setPoolable discards its argument.
        return false;
    }

    @Override
    public void setCursorName(String arg0) throws SQLException {
        logger.finer("ENTRY :" + arg0);
        // The argument is validated before the closed check. On a closed statement the call then
        // returns without contacting the server.
        if (arg0 == null) {
            JDBCError("JERR_CANNOT_NULL_STRING", null);
        } else if (arg0.length() == 0) {
            JDBCError("JERR_CANNOT_EMPTY_STRING", null);
        }
        if (closed) {
            return;
        }
        //소켓 연결 생성
        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;

        //소켓 연결에 필요한 정보 생성
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(baos);
        try {
            // Function code 18 with the statement id, then token 1001 with the cursor name in
            // DM_UNICODE bytes.
            packer.write(1244940852);
            packer.write(18);
            packer.write(1000);
            packer.write(this.statementId);
            packer.write(1001);
            packer.write(arg0.getBytes(JdbcCommon.DM_UNICODE));
            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        byte[] sendData = baos.toByteArray();
        simpleSend0(dcb.neti, sendData);
    }

    @Override
    public void setEscapeProcessing(boolean arg0) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString(
                "JERR_UNSUPPORT_OPERATION") + "void setEscapeProcessing(boolean arg0)");

    }

    @Override
    public void setFetchDirection(int direction) throws SQLException {
        logger.finer("ENTRY :" + direction);
        checkClosed(isClosed());
        // FETCH_FORWARD and FETCH_UNKNOWN are stored; FETCH_REVERSE and unknown values are
        // reported through JDBCError without changing the field.
        switch (direction) {
            case java.sql.ResultSet.FETCH_FORWARD:
            case java.sql.ResultSet.FETCH_UNKNOWN:
                this.fetchDirection = direction;
                break;
            case java.sql.ResultSet.FETCH_REVERSE:
                JDBCError("JERR_UNSUPPORT_FETCH_DIRECTION_VAL", "FETCH_REVERSE");
                break;
            default:
                JDBCError("JERR_INV_FETCH_DIRECTION_VAL", "FETCH_UNKNOWN, FETCH_FORWARD,or FETCH_REVERSE");
        }
    }

    @Override
    public void setFetchSize(int size) throws SQLException {
        logger.finer("ENTRY :" + size);
        checkClosed(isClosed());
        // Negative sizes are rejected. Zero is stored and sent unchanged in the next execute
        // request.
        if (size < 0) {
            JDBCError("JERR_INV_FETCH_SIZE", "ResultSet.setFetchSize(" + size + ")");
        }
        this.fetchSize = size;
    }

    @Override
    public void setMaxFieldSize(int max) throws SQLException {
        // no implementation for MAX_FIELD_SIZE yet
        logger.finer("ENTRY :" + max);
    }

    @Override
    public void setMaxRows(int maxRows) throws SQLException {
        logger.finer("ENTRY :" + maxRows);
        // Sends function code 8 with a single option pair (1, maxRows).
        synchronized (_conn) {

            this.checkClosed(isClosed());

            try {
                Integer value = maxRows;
                if (value == null) {
                    JDBCError("JERR_SET_ATTRIBUTE_NULL_VALUE");
                }

                //소켓 연결에 필요한 정보 생성
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Packer packer = msgpack.createPacker(baos);

                try {
                    packer.write(1244940852);
                    packer.write(8);
                    packer.write(1000);
                    packer.write(statementId);
                    packer.write(1014);
                    packer.writeArrayBegin(1);
                    packer.writeArrayBegin(2);
                    packer.write(1); // max rows option
                    if (value instanceof Integer) {
                        packer.write(value.intValue());
                    } else {
                        packer.write(value.toString());
                    }
                    packer.writeArrayEnd();
                    packer.writeArrayEnd();

                    packer.write(1296715082);
                    packer.write(877278282);
                } catch (IOException e) {
                    throw new SQLException(e);
                }
                byte[] sendData = baos.toByteArray();

                simpleSend0(this.getConnectionHdbc().dcbp.neti, sendData);
            } catch (SQLWarning e) {
                this.warnings = e;
            }
        }

    }

    @Override
    public void setPoolable(boolean poolable) throws SQLException {
        logger.finer("ENTRY :" + poolable);
        return;
    }

    @Override
    public void setQueryTimeout(int timeout) throws SQLException {
        // The timeout is discarded, so getQueryTimeout keeps returning 0.
        logger.finer("ENTRY :" + timeout);
        return; // query timeout is unsupported
    }

    private Object getOptionValue(int optionId) throws SQLException {
        checkClosed(this.isClosed());
        //소켓 연결 생성
        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;
        //소켓 연결에 필요한 정보 생성
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(baos);
        try {
            // Function code 30 with the statement id, the option id and 4. It ends with 877278282
            // only, unlike the other requests here.
            packer.write(1244940852);
            packer.write(30);
            packer.write(this.statementId);
            packer.write(optionId);
            packer.write(4);
            packer.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        byte[] sendData = baos.toByteArray();

        rsql_t sendHeader = new rsql_t();
        sendHeader.mark = 1364414803;
        sendHeader.func = 50;
        sendHeader.dlen[0] = sendData.length;
        sendHeader.iword[0] = sendData.length;
        sendHeader.dword = 0xffffffff;
        if (debug) {
            System.out.println("send=" + bytesToHex(sendData));
        }
        int rc;

        byte[] receiveData;
        synchronized (dcb.neti) {
            dcb.neti.midSend(sendHeader);
            dcb.neti.midSend(sendData, sendData.length);
            dcb.neti.midCall();
            rmsg_t_full recvHeader = new rmsg_t_full();
            dcb.neti.midRecv(recvHeader);
            rc = recvHeader.rc;
            receiveData = new byte[recvHeader.dlen[0]];
            dcb.neti.midRecv(receiveData, recvHeader.dlen[0]);
        }
        if (debug) {
            System.out.println("receive=" + bytesToHex(receiveData));
        }
        if (debug) {
            MsgpackUtil.print(receiveData);
        }
        Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(receiveData));
        Object result = null;
        // Clearing resultSet here means reading an option also drops the statement's reference to
        // its current result set.
        this.resultSet = null;

        try {
            // This reply starts with one skipped int, not two as in processResult.
            unpacker.readInt();
            int token;
            while ((token = unpacker.readInt()) != 1296715082 && token != 877278282) {
                switch (token) {
                    case 30: // option value
                        // The value's msgpack type picks the Java result. An integer becomes a
                        // Long, an array becomes an Object array of msgpack values, a boolean
                        // becomes a Boolean, a float becomes a Double, and nil becomes null. A map
                        // produces no value.
                        switch (unpacker.getNextType()) {
                            case INTEGER:
                                result = unpacker.readLong();
                                break;
                            case ARRAY:
                                int count = unpacker.readArrayBegin();
                                result = new Object[count];
                                for (int i = 0; i < count; ++i) {
                                    ((Object[]) result)[i] = unpacker.readValue();
                                }
                                unpacker.readArrayEnd();
                                break;
                            case BOOLEAN:
                                result = unpacker.readBoolean();
                                break;
                            case FLOAT:
                                result = unpacker.readDouble();
                                break;
                            case MAP:
                                unpacker.readMapBegin();
                                unpacker.readMapEnd();
                                break;
                            case RAW:
                                // A raw value is returned at once as bytes; the rest of the reply
                                // is not read.
                                return unpacker.readByteArray();
                            case NIL:
                                unpacker.readNil();
                                result = null;
                                break;
                            default:
                                //pass
                        }
                        break;
                    // Warnings are stored. With rc 100, other errors are ignored. Because
                    // resultSet was just cleared, any remaining error is thrown.
                    case 1002: // error
                        SQLException exception = processJMP_ERROR(rc, unpacker);
                        if (exception instanceof SQLWarning) {
                            this.warnings = (SQLWarning) exception;
                        } else if (rc != 100) {
                            if (this.resultSet != null) {
                                this.resultSet.pendingError = exception;
                            } else {
                                // JMP_ERROR came first.
                                throw exception;
                            }
                        }
                        break;
                    default:
                        //pass
                }
            }
            // As in processResult, the int after 1296715082 is consumed.
            if (token != 877278282) {
                unpacker.readInt();
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new SQLException(e);
        }
        return result;
    }

    /**
     * Decodes the reply to a parameter-data request. Unlike processResult, a 1004 token only
     * stores metaData; each 1006 token then builds a new ResultSet from it.
     */
    private void processReceive(byte[] receiveData) throws SQLException {
        if (debug) {
            System.out.println("receive=" + bytesToHex(receiveData));
        }
        if (debug) {
            MsgpackUtil.print(receiveData);
        }
        Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(receiveData));
        int count = 0;
        try {
            unpacker.readInt();
            unpacker.readInt();
            int token;
            while ((token = unpacker.readInt()) != 1296715082 && token != 877278282) {
                switch (token) {
                    case 1006: // row data
                        // A new ResultSet is made for every row token, even an empty one. With a
                        // count of 0 and no prior description, it is built with a null metaData.
                        count = unpacker.readArrayBegin();
                        if (metaData == null && count > 0) {
                            throw new SQLException("Msgpack JMP_DESCOL expected first", "0700C");
                        }
                        this.resultSet = new ResultSet(this, metaData);

                        if (count > 0) {
                            resultSet.rows = new Object[count];
                            resultSet.processData(unpacker);
                            resultSet.cursor = -1;
                        }
                        unpacker.readArrayEnd();

                        break;
                    case 1007:
                        // Here the row count needs a preceding 1006 token, since that is what
                        // creates the result set in this path.
                        if (this.resultSet == null) {
                            throw new SQLException("Msgpack JMP_RS_DATA expected first", "0700C");
                        }
                        this.resultSet.rowCount = unpacker.readInt();
                        break;
                    case 1003: // update count
                        this.updateCount = unpacker.readLong();
                        break;
                    case 1002: // error
                        // Errors are decoded with rc 0. A warning is stored, an error after rows
                        // is deferred to the result set, and otherwise it is thrown.
                        SQLException exception = processJMP_ERROR(0, unpacker);
                        if (exception instanceof SQLWarning) {
                            this.warnings = (SQLWarning) exception;
                        } else {
                            if (this.resultSet != null) {
                                this.resultSet.pendingError = exception;
                            } else {
                                // JMP_ERROR came first.
                                throw exception;
                            }
                        }
                        break;
                    case 1004: // result set description
                        long columns;
                        if ((columns = unpacker.readLong()) > 0) {
                            metaData = new ResultSetMetaData(unpacker, this);
                        }
                        break;
                    default:
                        break;//pass
                }
            }
            if (token != 877278282) {
                unpacker.readInt();
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new SQLException(e);
        }
    }

    /**
     * Executes sql statement for parameter datas.
     * 
     * @return Status value reported by the server, 0 if none was sent.
     */
    protected int paramData() throws SQLException {
        // Sends function code 13 with the statement id and returns the server's status for the
        // parameter exchange.
        checkClosed(this.isClosed());

        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;
        int status = 0;

        //소켓 연결에 필요한 정보 생성
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(baos);
        try {
            packer.write(1244940852);
            packer.write(13);
            packer.write(1000);
            packer.write(this.statementId);

            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        byte[] sendData = baos.toByteArray();

        rsql_t sendHeader = new rsql_t();
        sendHeader.mark = 1364414803;
        sendHeader.func = 50;
        sendHeader.dlen[0] = sendData.length;
        sendHeader.iword[0] = sendData.length;
        sendHeader.dword = 0xffffffff;
        if (debug) {
            System.out.println("send=" + bytesToHex(sendData));
        }

        int rc;
        byte[] receiveData;
        synchronized (dcb.neti) {
            dcb.neti.midSend(sendHeader);
            dcb.neti.midSend(sendData, sendData.length);
            dcb.neti.midCall();
            rmsg_t_full recvHeader = new rmsg_t_full();
            dcb.neti.midRecv(recvHeader);
            rc = recvHeader.rc;
            receiveData = new byte[recvHeader.dlen[0]];
            dcb.neti.midRecv(receiveData, recvHeader.dlen[0]);
        }
        if (debug) {
            MsgpackUtil.print(receiveData);
        }
        // Only an rc of 0 lets processReceive pick up result sets and counts. The same payload is
        // then decoded again below, for status and errors.
        if (rc == 0) {
            this.processReceive(receiveData);
        }
        Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(receiveData));
        try {
            unpacker.readInt();
            unpacker.readInt();

            int token;
            while ((token = unpacker.readInt()) != 1296715082 && token != 877278282) {
                switch (token) {
                    // Tokens 1013 and 1015 both carry the status; if both appear, the later one
                    // wins. Without either, 0 is returned.
                    case 1013:
                        status = unpacker.readInt();
                        break;
                    case 1002: // error
                        SQLException exception = processJMP_ERROR(rc, unpacker);
                        // Errors are ignored when rc is 100, -2 or 99. Otherwise the usual rule
                        // applies: store a warning, defer an error to the result set, or throw.
                        if (!(rc == 100 || rc == -2 || rc == 99)) {
                            if (exception instanceof SQLWarning) {
                                this.warnings = (SQLWarning) exception;
                            } else if (this.resultSet != null) {
                                this.resultSet.pendingError = exception;
                            } else {
                                // JMP_ERROR came first.
                                throw exception;
                            }
                        }
                        break;
                    case 1015:
                        status = unpacker.readInt();
                        break;
                    default:
                        //pass
                }
            }
            if (token != 877278282) {
                unpacker.readInt();

            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new SQLException(e);
        }
        return status;
    }

    /**
     * Put large binary or character data as parameter.
     * 
     * @param type
     *        data type
     * @param data
     *        data
     */
    protected void putData(int type, Object data) throws SQLException {
        checkClosed(this.isClosed());
        // Binary data is read in 10240-byte blocks, and each block is sent at once through
        // putData0.
        int size = 10240;
        byte[] buf = new byte[size];

        int real = 0; // Actual no. of bytes data read

        boolean isInpuStream = false;

        // A Clob or NClob is streamed through its Reader. A Blob's binary stream is opened here
        // and therefore closed at the end; a caller's own InputStream is left open.
        if (data instanceof java.sql.Clob) {
            data = ((java.sql.Clob) data).getCharacterStream();
        } else if (data instanceof java.sql.Blob) {
            data = ((java.sql.Blob) data).getBinaryStream();
            isInpuStream = true;
        } else if (data instanceof java.sql.NClob) {
            data = ((java.sql.NClob) data).getCharacterStream();
        }

        if (data instanceof InputStream) {
            // len is 1 only before the first read. When that read already reports end of stream,
            // real becomes 0, so one empty block is sent and the loop stops.
            int len = 1;
            while (true) {
                try {
                    real = ((InputStream) data).read(buf);
                } catch (IOException e) {
                    throw new SQLException(e);
                }

                if (real == -1 && len == 1) {
                    real = 0;
                }

                len = 0;

                // End of stream on a later read stops the loop without sending anything.
                if (real == -1) {
                    break;
                }

                // java.sql.Types.LONGVARCHAR is -1. Such bytes are turned into a String with the
                // platform default charset and re-encoded in DM_UNICODE before sending.
                if (type == -1) { // type is Java.sql.Types.LONGVARCHAR
                    byte[] uni = null;
                    try {
                        uni = new String(buf, 0, real).getBytes(DM_UNICODE);
                        putData0(uni, uni.length, real < size);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        throw new SQLException(e);
                    }

                } else {
                    putData0(buf, real, real < size);
                }
                // A short read ends the loop. For example, 15000 bytes go out as 10240 bytes (not
                // final) and then 4760 bytes (final).
                if (real != size) {
                    break;
                }
            }
            if (isInpuStream == true) {
                try {
                    ((InputStream) data).close();
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new SQLException(e);
                }
            }
        } else if (data instanceof Reader) {

            // Character data is read 12288 chars at a time and encoded in DM_UNICODE. The encoded
            // chunk can be longer than 12288 bytes.
            int max_len = 12288; // 네트워크 전송 사이즈 12K
            int read_len = max_len;

            Reader reader = (Reader) data;
            char[] inCharBuf = new char[12288];
            byte[] utf8Buf;

            while (true) {
                try {
                    // Unlike the byte-stream path, a reader that is empty from the start sends
                    // nothing at all.
                    if ((read_len = reader.read(inCharBuf)) == -1) {
                        break;
                    }
                } catch (IOException e) {
                    throw new SQLException(e);
                }

                try {
                    utf8Buf = (new String(inCharBuf, 0, read_len)).getBytes(DM_UNICODE);
                } catch (UnsupportedEncodingException e1) {
                    throw new SQLException(e1);
                }

                putData0(utf8Buf, utf8Buf.length, read_len < max_len);

                // A read shorter than max_len marks the chunk final and ends the loop. A full read
                // goes round again.
                if (read_len < max_len) {
                    break;
                }
            }
        }
    }

    protected void putData0(byte[] buf, int len, boolean isFinal) throws SQLException {
        //		소켓 연결 생성 
        HDBCI_t hDbc = this.getConnectionHdbc();
        CDCB_t dcb = hDbc.dcbp;

        //소켓 연결에 필요한 정보 생성
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(baos);
        try {
            // Function code 12 with the statement id, then token 1016 with the first len bytes of
            // buf as raw data.
            packer.write(1244940852);
            packer.write(12);
            packer.write(1000);
            packer.write(this.statementId);
            packer.write(1016);
            packer.write(buf, 0, len);
            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        byte[] sendData = baos.toByteArray();
        if (debug) {
            System.out.println("msgpack JFN_PUTDATA=" + bytesToHex(sendData));
        }
        if (debug) {
            MsgpackUtil.print(sendData);
        }
        //			소켓 전송에 필요한 정보 준비
        rsql_t sendHeader = new rsql_t();
        sendHeader.mark = 1364414803;
        sendHeader.func = 50;
        sendHeader.dlen[0] = sendData.length;
        sendHeader.iword[0] = sendData.length;
        sendHeader.dword = 0xffffffff;

        if (debug) {
            System.out.println("send=" + bytesToHex(sendData));
        }

        byte[] receiveData;
        int rc;
        synchronized (dcb.neti) {
            dcb.neti.midSend(sendHeader);
            dcb.neti.midSend(sendData, sendData.length);
            dcb.neti.midCall();
            rmsg_t_full recvHeader = new rmsg_t_full();
            dcb.neti.midRecv(recvHeader);
            rc = recvHeader.rc;
            receiveData = new byte[recvHeader.dlen[0]];
            dcb.neti.midRecv(receiveData, recvHeader.dlen[0]);
        }
        if (debug) {
            MsgpackUtil.print(receiveData);
        }
        // The reply is checked only for error tokens, with the same rc exceptions as paramData.
        Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(receiveData));
        try {
            unpacker.readInt();
            unpacker.readInt();
            int token;
            while ((token = unpacker.readInt()) != 1296715082 && token != 877278282) {
                switch (token) {
                    case 1002: // error
                        SQLException exception = processJMP_ERROR(rc, unpacker);
                        if (!(rc == 100 || rc == -2 || rc == 99)) {
                            if (exception instanceof SQLWarning) {
                                this.warnings = (SQLWarning) exception;
                            } else if (this.resultSet != null) {
                                this.resultSet.pendingError = exception;
                                // JMP_ERROR가 먼저 올 수 있다.
                            } else {
                                throw exception;
                            }
                        }
                        break;
                    default:
                        //pass
                }
            }
            if (token != 877278282) {
                unpacker.readInt();
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new SQLException(e);
        }
    }

    public int mapColumn(int idx) throws SQLException {
        int result = idx;

        // The index is one-based. For example, with the mapping {3, 1}, mapColumn(1) is 3,
        // mapColumn(2) is 1, and mapColumn(5) is 5, because out-of-range or non-positive indexes
        // pass through.
        if (this.columnMapping != null && idx > 0 && idx <= this.columnMapping.length) {
            result = this.columnMapping[idx - 1];
        }
        return result;
    }

    public void setColumnMapping(int[] columnMap) throws SQLException {
        // Stores the caller's array itself, so later changes to it affect mapColumn.
        this.columnMapping = columnMap;
    }

    public void clearColumnMapping() throws SQLException {
        this.columnMapping = null;
    }

    public int colMapLength() throws SQLException {
        // Returns -1 when no mapping is set, which keeps "none" distinct from an empty mapping of
        // length 0.
        if (this.columnMapping == null) {
            return -1;
        } else {
            return this.columnMapping.length;
        }
    }
}
