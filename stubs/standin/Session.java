/*
 * Stand-in for the database server (test code, not part of the driver): one client connection.
 * The login (func 10), the msgpack RPC (func 50) and the disconnect (func 11), as the driver's
 * Connection, Statement, ResultSet and friends send them; H2 does the SQL work.
 */
package standin;

import static dbmaker.sql.type4.JdbcCommon.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.msgpack.MessagePack;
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
            case JFN_TRANSACT:
                u.readInt();
                if (u.readInt() == 0)
                    h2.commit();
                else
                    h2.rollback();
                return new Reply(func);
            default:
                return new Reply(func).i(JMP_ERROR).errorItem(-1, "IM001", "function " + func + " is not supported");
            }
        } catch (SQLException e) {
            // the readers of these calls take the error in the place of the function id
            return new Reply(JMP_ERROR).errorItem(e.getErrorCode() == 0 ? -1 : e.getErrorCode(), e.getSQLState(), e.getMessage());
        }
    }

    /** JFN_SET_CON_ATTR: attr, then I(4) int, I(1) string, or the Xid (JMP_XID). */
    private Reply setConnectAttr(Unpacker u) throws IOException, SQLException {
        int attr = u.readInt();
        int kind = u.readInt();
        Object value = kind == 4 ? (Object) u.readInt() : kind == 1 ? u.readString() : null;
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

    /** JFN_GET_INFO: the facts of H2's DatabaseMetaData, else the stand-in's own. */
    private Reply getInfo(int info, int rtype) throws SQLException {
        Object value;
        switch (info) {
        case 28: // identifier case: H2 stores unquoted names in upper case
            value = 1;
            break;
        default:
            throw new SQLException("information type " + info + " is not supported", "HY096", 5301);
        }
        Reply r = new Reply(JFN_GET_INFO);
        return value instanceof Integer ? r.i((Integer) value) : r.str(value.toString());
    }
}
