/*
 * Stand-in for the database server (test code, not part of the driver): one client connection.
 * The login (func 10), the msgpack RPC (func 50) and the disconnect (func 11), as the driver's
 * Connection, Statement, ResultSet and friends send them; H2 does the SQL work.
 */
package standin;

import static dbmaker.sql.type4.JdbcCommon.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.msgpack.MessagePack;
import org.msgpack.type.Value;
import org.msgpack.unpacker.Unpacker;

import dbmaker.sql.type4.internal.connInfo_t;

final class Session implements Runnable {
    private static final MessagePack msgpack = new MessagePack();
    static final int RSQL_MARK = 0x51535153;
    /** rc of a refused login: invalid authorization specification. */
    private static final int ERR_CONN_INV_PWD = 6804;

    private final StandInServer server;
    private final Socket socket;
    private Wire wire;
    java.sql.Connection h2;
    /** Connection attributes set by the client that H2 does not keep. */
    private final Map<Integer, Object> attrs = new HashMap<Integer, Object>();
    private final Map<Long, Stmt> stmts = new HashMap<Long, Stmt>();
    private long nextStmtId = 1;
    /** The LOBs that JFN_GETBLOBHANDLE opened, by handle (unique in the session). */
    private final Map<Long, byte[]> lobs = new HashMap<Long, byte[]>();
    private long nextLob = 1;
    private long nextXaResource = 1;
    /** The XA branch that this session prepared and has not ended. */
    private String preparedXid;

    Session(StandInServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            socket.setTcpNoDelay(true);
            wire = new Wire(socket.getInputStream(), socket.getOutputStream());
            wire.greet();
            if (login())
                serve();
        } catch (EOFException | SocketException e) {
            // the client went away
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (h2 != null && !h2.isClosed()) {
                    if (!h2.getAutoCommit())
                        h2.rollback();
                    h2.close();
                }
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** func 10: rsql_t, the four strings of the login buffer, the client's connInfo_t. */
    private boolean login() throws Exception {
        ByteBuffer rsql = ByteBuffer.wrap(wire.read(120));
        ByteBuffer pbuf = ByteBuffer.wrap(wire.read(rsql.getShort(42)));
        String[] s = new String[4]; // database, user, password, client host
        for (int i = 0; i < s.length; i++) {
            byte[] b = new byte[pbuf.get() & 0xFF];
            pbuf.get(b);
            s[i] = new String(b);
        }
        connInfo_t client = new connInfo_t();
        client.fromBytes(false, wire.read(rsql.getInt(56 + 4)));
        if (wire.compress = rsql.getInt(56 + 8) != 0)
            server.compressedLogins.incrementAndGet();
        int offer = rsql.getInt(56 + 12);
        try {
            h2 = DriverManager.getConnection("jdbc:h2:mem:" + s[0] + ";DB_CLOSE_DELAY=-1", s[1], s[2]);
        } catch (SQLException e) {
            // rmsg_t with the error tail: oword1..4, fname[12], errarg[256], jk
            ByteBuffer m = header(ERR_CONN_INV_PWD, 0, 424);
            m.position(152);
            m.put("standin".getBytes(StandardCharsets.US_ASCII));
            byte[] arg = e.getMessage().getBytes(StandardCharsets.UTF_8);
            m.position(164);
            m.put(arg, 0, Math.min(arg.length, 255));
            wire.send(m.array());
            return false;
        }
        try (java.sql.Statement s0 = h2.createStatement()) {
            // the session's last generated key, that the driver's getGeneratedKeys reads
            s0.execute("CREATE LOCAL TEMPORARY TABLE IF NOT EXISTS SYSCONINFO(LAST_SERIAL BIGINT)");
            s0.execute("INSERT INTO SYSCONINFO VALUES (0)");
            // the tables and their owners, that the driver's getSchemas reads
            s0.execute("CREATE SCHEMA IF NOT EXISTS SYSTEM");
            s0.execute("CREATE VIEW IF NOT EXISTS SYSTEM.SYSTABLE AS SELECT TABLE_SCHEMA AS TABLE_OWNER, TABLE_NAME"
                    + " FROM INFORMATION_SCHEMA.TABLES");
        }
        wire.send(header(0, 0, 120).array());
        int netec = offer >= Wire.NETEC_AES_128 ? offer : Wire.NETEC_DES;
        wire.writeRawInt(netec);
        wire.setNetec(netec);
        wire.writeRawInt(0); // acp
        wire.writeRawInt(1); // sid
        wire.flush();
        // id capitalization, date/time formats, server lcode (UTF-8), the server's connInfo_t,
        // page size, max tuple length, small blob length
        connInfo_t svr = new connInfo_t();
        svr.cliLcode = client.cliLcode;
        svr.lang = client.lang;
        byte[] info = svr.getBytes(false);
        ByteBuffer d = ByteBuffer.allocate(1 + 4 + 4 + info.length + 6);
        d.put((byte) 0).putInt(0).putInt(10).put(info).putShort((short) 4096).putShort((short) 4000).putShort((short) 0);
        wire.send(d.array());
        return true;
    }

    /** The 120-byte rmsg_t (mark, rc, rtype, lword[4], dlen[8], iword[8], dword1..4) in a buffer of size. */
    private static ByteBuffer header(int rc, int dlen0, int size) {
        ByteBuffer m = ByteBuffer.allocate(size);
        m.putInt(RSQL_MARK).putShort((short) rc);
        m.putInt(40, dlen0);
        return m;
    }

    private void serve() throws Exception {
        while (true) {
            ByteBuffer rsql = ByteBuffer.wrap(wire.read(120));
            short func = rsql.getShort(40);
            if (func == 11) {
                wire.send(header(0, 0, 120).array());
                return;
            }
            byte[] body = wire.read(rsql.getInt(56));
            if (func != 50)
                throw new IOException("unexpected function " + func);
            Reply reply = call(msgpack.createUnpacker(new ByteArrayInputStream(body)));
            byte[] out = reply.end();
            ByteBuffer m = header(reply.rc, out.length, 424 + out.length);
            m.position(424);
            m.put(out);
            wire.send(m.array());
        }
    }

    /** One func 50 request: BEGIN func ... */
    private Reply call(Unpacker u) throws IOException {
        u.readInt();
        int func = u.readInt();
        try {
            switch (func) {
            case JFN_GET_INFO:
                return getInfo(u.readInt(), u.readInt());
            case JFN_SET_CON_ATTR:
                return setConnectAttr(u);
            case JFN_GET_CON_ATTR:
                return getConnectAttr(u.readInt(), u.readInt());
            case JFN_GET_STMT_ATTR:
                return getStmtAttr(stmt(u.readLong()), u.readInt());
            default:
                break;
            }
        } catch (SQLException e) {
            // the readers of these calls take the error in the place of the function id
            return new Reply(JMP_ERROR).errorItem(e.getErrorCode() == 0 ? -1 : e.getErrorCode(), e.getSQLState(), e.getMessage());
        }
        List<Request> segments = Request.segments(u, func);
        Request q = segments.get(0);
        try {
            return call(q, segments);
        } catch (SQLException e) {
            return new Reply(func).error(e);
        }
    }

    private Reply call(Request q, List<Request> segments) throws SQLException {
        Reply r = new Reply(q.func);
        switch (q.func) {
        case JFN_ALLOCSTMT: {
            Stmt st = new Stmt(nextStmtId++);
            stmts.put(st.id, st);
            for (Request s : segments)
                if (s.func == JFN_SET_STMTOPT)
                    setStmtOptions(st, s);
            return r.i(JMP_STMTID).i(st.id);
        }
        case JFN_EXECDIR: {
            Stmt st = stmt(q.stmtId());
            String sql = (String) q.tags.get(JMP_U16SQL);
            java.sql.Statement s = st.newH2Statement(h2);
            boolean insert = isInsert(sql);
            boolean isRs = insert ? s.execute(sql, java.sql.Statement.RETURN_GENERATED_KEYS) : s.execute(sql);
            if (insert)
                keepGeneratedKey(s);
            return result(st, isRs, fetchSize(q), r);
        }
        case JFN_PREPARE: {
            Stmt st = new Stmt(nextStmtId++);
            setStmtOptions(st, q);
            String sql = (String) q.tags.get(JMP_U16SQL);
            st.prepared = isInsert(sql)
                    ? h2.prepareStatement(sql, java.sql.Statement.RETURN_GENERATED_KEYS)
                    : h2.prepareStatement(sql, java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE, st.h2Concurrency());
            stmts.put(st.id, st);
            r.i(JMP_STMTID).i(st.id);
            st.describe(st.prepared.getMetaData(), r);
            java.sql.ParameterMetaData pmd = st.prepared.getParameterMetaData();
            int n = pmd.getParameterCount();
            List<Integer> procTypes = procedureParameterTypes(sql);
            st.paramTypes = new int[n];
            r.i(JMP_DESPARM).i(n);
            if (n > 0) {
                r.array(n);
                for (int i = 1; i <= n; i++) {
                    int type = st.paramTypes[i - 1] = procTypes.size() == n ? procTypes.get(i - 1) : pmd.getParameterType(i);
                    r.array(7).i(pmd.getParameterMode(i)).i(Stmt.odbcType(type)).i(pmd.getPrecision(i))
                            .i(pmd.getScale(i)).str(pmd.getParameterTypeName(i)).i(pmd.isNullable(i))
                            .i(pmd.isSigned(i) ? 1 : 0).arrayEnd();
                }
                r.arrayEnd();
            }
            return r;
        }
        case JFN_EXECUTE: {
            Stmt st = stmt(q.stmtId());
            st.closeCursor();
            st.h2stmt = st.prepared;
            st.prepared.setMaxRows(st.maxRows);
            List<Request> sets = new ArrayList<Request>();
            for (Request s : segments)
                if (s.func == JFN_EXECUTE)
                    sets.add(s);
            if (sets.size() > 1) {
                // a bulk batch: one update count per parameter set
                for (int i = 0; i < sets.size(); i++) {
                    Params.bind(st.prepared, Params.of(sets.get(i)));
                    if (i > 0)
                        r.i(JMP_END_MARK);
                    r.i(JMP_ROWCOUNT).i(st.prepared.executeUpdate());
                }
                keepGeneratedKey(st.prepared);
                return r;
            }
            List<Params> params = Params.of(q);
            if (waitForData(st, JFN_EXECUTE, 0, params))
                return r.rc(99);
            Params.bind(st.prepared, params);
            boolean isRs = st.prepared.execute();
            if (!isRs)
                keepGeneratedKey(st.prepared);
            if (Params.hasOut(params)) {
                try (java.sql.ResultSet rs = isRs ? st.prepared.getResultSet() : null) {
                    Params.writeOut(params, rs != null && rs.next() ? rs : null, timeFormat(), r);
                }
                return r;
            }
            return result(st, isRs, fetchSize(segments.get(segments.size() - 1)), r);
        }
        case JFN_PARAMDATA: {
            Stmt st = stmt(q.stmtId());
            if (st.pending == null)
                throw new SQLException("no execution waits for data", "HY010", 5310);
            if (!st.wanted.isEmpty()) {
                st.current = st.wanted.poll();
                st.data.put(st.current, new ByteArrayOutputStream());
                r.rc = 99;
                return r.i(JMP_PARAMDATA).i(st.current);
            }
            List<Params> params = st.pending;
            st.pending = null;
            for (Params p : params) {
                ByteArrayOutputStream d = st.data.get(p.index);
                boolean text = st.pendingOp == JFN_EXECUTE ? Params.isText(st.paramTypes[p.index - 1]) : p.cType == -1;
                if (d != null)
                    p.value = text ? new String(d.toByteArray(), StandardCharsets.UTF_16LE) : d.toByteArray();
            }
            if (st.pendingOp != JFN_EXECUTE) {
                st.rowOperation(st.pendingOp, st.pendingPos, params);
                return r;
            }
            Params.bind(st.prepared, params);
            st.closeCursor();
            st.h2stmt = st.prepared;
            if (st.prepared.execute())
                return r.i(JMP_ROWCOUNT).i(-1);
            keepGeneratedKey(st.prepared);
            return r.i(JMP_ROWCOUNT).i(st.prepared.getUpdateCount());
        }
        case JFN_UPDATEROW:
        case JFN_INSERTROW:
        case JFN_DELETEROW:
        case JFN_REFRESHROW: {
            Stmt st = cursor(q.stmtId());
            Integer position = (Integer) q.tags.get(JMP_MOVEPOS);
            List<Params> columns = Params.ofColumns((Value) q.tags.get(JMP_BINDCOL));
            if (waitForData(st, q.func, position == null ? 0 : position, columns))
                return r.rc(99);
            st.rowOperation(q.func, position == null ? 0 : position, columns);
            return r;
        }
        case JFN_POSITION:
            cursor(q.stmtId());
            return r;
        case JFN_PUTDATA: {
            Stmt st = stmt(q.stmtId());
            ByteArrayOutputStream d = st.data.get(st.current);
            if (d == null)
                throw new SQLException("no parameter waits for data", "HY010", 5310);
            byte[] chunk = (byte[]) q.tags.get(JMP_BLOBDATA);
            d.write(chunk, 0, chunk.length);
            return r;
        }
        case JFN_GETBLOBHANDLE: {
            Stmt st = cursor(q.stmtId());
            int column = (Integer) q.tags.get(JMP_COLUMN_INDEX);
            if (st.blockLen == 0 || !st.rs.absolute(st.blockStart))
                throw new SQLException("no current row", "24000", 5310);
            int type = st.odbcTypes[column - 1];
            byte[] value = type == -4 ? st.rs.getBytes(column)
                    : st.rs.getString(column).getBytes(type == -10 ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_8);
            long handle = nextLob++;
            lobs.put(handle, value);
            return r.i(JMP_BLOB_HANDLE).i(handle).i(JMP_BLOB_SIZE).i(value.length);
        }
        case JFN_GETBLOB: {
            byte[] value = lob((Long) q.tags.get(JMP_BLOB_HANDLE));
            long[] range = (long[]) q.tags.get(JMP_BLOB_POS);
            int from = (int) Math.min(range[0], value.length);
            int to = (int) Math.min(value.length, from + range[1]);
            return r.i(JMP_BLOBDATA).raw(java.util.Arrays.copyOfRange(value, from, to));
        }
        case JFN_DROPBLOBHANDLE:
            lob((Long) q.tags.get(JMP_BLOB_HANDLE));
            lobs.remove(q.tags.get(JMP_BLOB_HANDLE));
            return r;
        case JFN_FETCH_SCROLL: {
            Stmt st = cursor(q.stmtId());
            int[] f = (int[]) q.tags.get(JMP_FETCH_OPTION);
            st.fetch(f[0], f[1], f[2], this, r);
            return r;
        }
        case JFN_TRANSACT:
            if (q.option() == 0)
                h2.commit();
            else
                h2.rollback();
            return r;
        case JFN_FREESTMT: {
            Stmt st = stmt(q.stmtId());
            if (q.option() == 0) {
                st.closeCursor();
            } else {
                st.drop();
                stmts.remove(st.id);
            }
            return r;
        }
        case JFN_SET_STMTOPT:
            setStmtOptions(stmt(q.stmtId()), q);
            return r;
        case JFN_MORERESULT: {
            Stmt st = stmt(q.stmtId());
            if (st.h2stmt == null)
                return r.i(JMP_ROWCOUNT).i(-1);
            st.closeCursor();
            return result(st, st.h2stmt.getMoreResults(), 0, r);
        }
        case JFN_SETCURSORNAME:
            stmt(q.stmtId()).cursorName = (String) q.tags.get(JMP_U16SQL);
            return r;
        case JFN_GETCURSORNAME:
            return r.i(JMP_U16SQL).u16(stmt(q.stmtId()).cursorName);
        case JFN_PROCEDURES:
        case JFN_PROCEDURECOLUMNS:
        case JFN_TABLES:
        case JFN_COLUMNS:
        case JFN_SPECIALCOLUMNS:
        case JFN_PRIMARYKEYS:
        case JFN_FOREIGNKEYS:
        case JFN_STATISTICS:
        case JFN_TYPEINFO: {
            Stmt st = stmt(q.stmtId());
            st.close();
            st.open(Catalog.query(h2, q), r);
            st.block(1, fetchSize(q), this, r);
            return r;
        }
        case JFN_XA_CONSTRUCTOR:
            return r.i(JMP_PXARESOURCE).i(nextXaResource++);
        case JFN_XA_DESTRUCTOR:
            return r;
        case JFN_API_END_TRAN: { // 1 commit, 2 prepare
            String name = xidName((Object[]) q.tags.get(JMP_XID));
            if (q.option() == 2) {
                xa("PREPARE COMMIT", name);
                preparedXid = name;
            } else if (name.equals(preparedXid) || inDoubt().contains(name)) {
                xa("COMMIT TRANSACTION", name);
                preparedXid = null;
            } else {
                h2.commit(); // one phase: the branch's work is this session's transaction
            }
            return r;
        }
        case JFN_API_ABORT_TRAN:
            if (preparedXid != null)
                xa("ROLLBACK TRANSACTION", preparedXid);
            else
                h2.rollback();
            preparedXid = null;
            return r;
        case JFN_XA_RECOVER: { // the prepared branches: A[n]{ A[3]{ format id, global id, branch id } }
            List<String> names = inDoubt();
            if (names.isEmpty())
                return r;
            r.i(JMP_XID_DATA).array(names.size());
            for (String name : names) {
                String[] f = name.split("_", -1);
                r.array(3).i(Integer.parseInt(f[1])).raw(unhex(f[2])).raw(unhex(f[3])).arrayEnd();
            }
            return r.arrayEnd();
        }
        case -1: // cancel: BEGIN 1000 stmtId JEND FEND
            Stmt st = stmt(q.stmtId());
            if (st.h2stmt != null)
                st.h2stmt.cancel();
            return r;
        default:
            throw new SQLException("function " + q.func + " is not supported", "IM001", -1);
        }
    }

    private static final Pattern CALL = Pattern.compile("\\s*\\{?\\s*(?:\\?\\s*=\\s*)?CALL\\s+([\\w.]+)",
            Pattern.CASE_INSENSITIVE);

    /** The parameter types of the procedure that a CALL names (H2 does not type a call's parameters). */
    private List<Integer> procedureParameterTypes(String sql) throws SQLException {
        List<Integer> types = new ArrayList<Integer>();
        Matcher m = CALL.matcher(sql);
        if (m.lookingAt()) {
            String name = m.group(1);
            name = name.substring(name.lastIndexOf('.') + 1).toUpperCase();
            try (java.sql.ResultSet rs = h2.getMetaData().getProcedureColumns(null, null, name, null)) {
                while (rs.next())
                    if (rs.getInt("COLUMN_TYPE") == java.sql.DatabaseMetaData.procedureColumnIn)
                        types.add(rs.getInt("DATA_TYPE"));
            }
        }
        return types;
    }

    /** The result of an execution: a cursor with its first block, or the update count. */
    private Reply result(Stmt st, boolean isResultSet, int fetchSize, Reply r) throws SQLException {
        if (isResultSet) {
            st.open(st.h2stmt.getResultSet(), r);
            st.block(1, fetchSize, this, r);
        } else {
            r.i(JMP_ROWCOUNT).i(st.h2stmt.getUpdateCount());
        }
        return r;
    }

    private static int fetchSize(Request q) {
        int[] f = (int[]) q.tags.get(JMP_FETCH_OPTION);
        return f == null ? 0 : f[2];
    }

    /** The statements whose generated key is kept: INSERTs, run directly or prepared. */
    private static boolean isInsert(String sql) {
        return sql.trim().regionMatches(true, 0, "INSERT", 0, 6);
    }

    /** What getGeneratedKeys reads back: LAST_SERIAL of this session's SYSCONINFO. */
    private void keepGeneratedKey(java.sql.Statement s) throws SQLException {
        try (java.sql.ResultSet k = s.getGeneratedKeys()) {
            if (k.next() && k.getObject(1) instanceof Number) {
                try (PreparedStatement ps = h2.prepareStatement("UPDATE SYSCONINFO SET LAST_SERIAL = ?")) {
                    ps.setLong(1, k.getLong(1));
                    ps.executeUpdate();
                }
            }
        }
    }

    /** JMP_SET_STMTOPT: 1 max rows, 7 concurrency; H2's results serve every cursor type (6). */
    private static void setStmtOptions(Stmt st, Request q) throws SQLException {
        for (int[] o : q.stmtOptions()) {
            switch (o[0]) {
            case 1:
                st.maxRows = o[1];
                if (st.h2stmt != null)
                    st.h2stmt.setMaxRows(o[1]);
                break;
            case 7:
                st.concurrency = o[1];
                break;
            default:
                break;
            }
        }
    }

    /** JFN_GET_STMT_ATTR: 1 max rows, 3 max field size. */
    private Reply getStmtAttr(Stmt st, int option) throws SQLException {
        switch (option) {
        case 1:
            return new Reply(JFN_GET_STMT_ATTR).i(st.maxRows);
        case 3:
            return new Reply(JFN_GET_STMT_ATTR).i(st.h2stmt == null ? 0 : st.h2stmt.getMaxFieldSize());
        default:
            throw new SQLException("statement attribute " + option + " is not supported", "HY092", 5330);
        }
    }

    Stmt stmt(long id) throws SQLException {
        Stmt st = stmts.get(id);
        if (st == null)
            throw new SQLException("invalid statement handle " + id, "HY000", 5304);
        return st;
    }

    private Stmt cursor(long id) throws SQLException {
        Stmt st = stmt(id);
        if (st.rs == null)
            throw new SQLException("no open cursor on statement " + id, "24000", 5310);
        return st;
    }

    /** An XA branch as an H2 transaction name: XID_formatId_globalIdHex_branchIdHex. */
    private static String xidName(Object[] xid) {
        return "XID_" + xid[0] + "_" + hex((byte[]) xid[1]) + "_" + hex((byte[]) xid[2]);
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02X", x));
        return sb.toString();
    }

    private static byte[] unhex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** PREPARE COMMIT, COMMIT TRANSACTION or ROLLBACK TRANSACTION of a branch (H2 takes no parameter for its name). */
    private void xa(String command, String name) throws SQLException {
        try (java.sql.Statement s = h2.createStatement()) {
            s.execute(command + " \"" + name + "\"");
        }
    }

    /** The names of the prepared branches in the database. */
    private List<String> inDoubt() throws SQLException {
        List<String> names = new ArrayList<String>();
        try (java.sql.Statement s = h2.createStatement();
                java.sql.ResultSet rs = s.executeQuery("SELECT TRANSACTION_NAME FROM INFORMATION_SCHEMA.IN_DOUBT ORDER BY 1")) {
            while (rs.next())
                if (rs.getString(1).startsWith("XID_"))
                    names.add(rs.getString(1));
        }
        return names;
    }

    /** Notes the parameters (or columns) sent at execution time; true when there are any. */
    private static boolean waitForData(Stmt st, int op, int position, List<Params> params) {
        st.wanted.clear();
        for (Params p : params)
            if (p.size == Params.SQL_DATA_AT_EXEC && p.value == null)
                st.wanted.add(p.index);
        if (st.wanted.isEmpty())
            return false;
        st.pending = params;
        st.pendingOp = op;
        st.pendingPos = position;
        st.data.clear();
        st.current = 0;
        return true;
    }

    private byte[] lob(long handle) throws SQLException {
        byte[] value = lobs.get(handle);
        if (value == null)
            throw new SQLException("invalid LOB handle " + handle, "HY000", 5304);
        return value;
    }

    /** The time output format (attribute 1113) as an index of the driver's pattern table. */
    int timeFormat() {
        Object v = attrs.get(1113);
        return v instanceof Integer && (Integer) v >= 0 && (Integer) v <= 12 ? (Integer) v : 0;
    }

    /** The cell of a LOB column: a locator that JFN_GETBLOBHANDLE opens (null for NULL). */
    Object lobLocator(java.sql.ResultSet rs, int column, int odbcType) throws SQLException {
        return rs.getObject(column) == null ? null : column;
    }

    /** JFN_SET_CON_ATTR: attr, then I(4) int, I(1) string, or the Xid (JMP_XID). */
    private Reply setConnectAttr(Unpacker u) throws IOException, SQLException {
        int attr = u.readInt();
        int kind = u.readInt();
        Object value = kind == 4 ? (Object) u.readInt() : kind == 1 ? u.readString() : null;
        if (kind == JMP_XID) // 1413 commits, 1414 rolls back a recovered branch
            xa(attr == 1413 ? "COMMIT TRANSACTION" : "ROLLBACK TRANSACTION",
                    xidName(new Object[] { u.readInt(), u.readByteArray(), u.readByteArray() }));
        switch (attr) {
        case 102:
            h2.setAutoCommit((Integer) value != 0);
            break;
        case 108:
            h2.setTransactionIsolation((Integer) value);
            break;
        case 1126:
            h2.setHoldability((Integer) value == 2 ? java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT
                    : java.sql.ResultSet.CLOSE_CURSORS_AT_COMMIT);
            break;
        default:
            break;
        }
        attrs.put(attr, value);
        return new Reply(JFN_SET_CON_ATTR);
    }

    /** JFN_GET_CON_ATTR: read-only, autocommit, isolation and catalog from H2, the rest as set. */
    private Reply getConnectAttr(int attr, int returnType) throws SQLException {
        Object value;
        switch (attr) {
        case 101:
            value = h2.isReadOnly() ? 1 : 0;
            break;
        case 102:
            value = h2.getAutoCommit() ? 1 : 0;
            break;
        case 108:
            value = h2.getTransactionIsolation();
            break;
        case 109:
            value = h2.getCatalog();
            break;
        case 1126:
            value = h2.getHoldability() == java.sql.ResultSet.HOLD_CURSORS_OVER_COMMIT ? 2 : 1;
            break;
        default:
            value = attrs.get(attr);
            if (value == null)
                throw new SQLException("connection attribute " + attr + " is not set", "HY092", 5330);
        }
        Reply r = new Reply(JFN_GET_CON_ATTR);
        return value instanceof Integer ? r.i((Integer) value) : r.str(value.toString());
    }

    /** JFN_GET_INFO: L(value) for rtype 4, S(value) for rtype 1. */
    private Reply getInfo(int info, int rtype) throws SQLException {
        Object value = Catalog.info(h2, info);
        if (value == null)
            throw new SQLException("information type " + info + " is not supported", "HY096", 5301);
        Reply r = new Reply(JFN_GET_INFO);
        return rtype == 4 ? r.i(value instanceof Long ? (Long) value : Long.parseLong(value.toString())) : r.str(value.toString());
    }
}
