/*
 * Ties one physical driver connection to an XA resource that the server creates. At construction
 * it sends JFN_XA_CONSTRUCTOR and keeps the resource id from the reply. Every later xaCall sends
 * that id along. Each live instance is listed in a static registry, guarded by locking on the list
 * itself. searchXAConnection and restoreXAConnection use the registry to find connections working
 * for a given xid on the same database and user, and to release them when that branch ends.
 * getConnection hands out a Connection2 wrapper, and close unregisters the instance, destroys the
 * server resource and closes the physical connection.
 */
package dbmaker.sql.type4.xa;

import dbmaker.sql.type4.Connection;
import dbmaker.sql.type4.JdbcCommon;
import dbmaker.sql.type4.internal.NETI_t;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.ConnectionEventListener;
import javax.sql.StatementEventListener;

import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

/**
 * An XA connection over one physical driver connection. The server gives it a resource id
 * (JFN_XA_CONSTRUCTOR) that its XAResource names in every XA call.
 */
public class XAConnection extends JdbcCommon implements javax.sql.XAConnection {
    /**
     * Registry shared by all instances. It is only read or changed while holding its own lock.
     */
    private static final List<XAConnection> openConnections = new ArrayList<XAConnection>();

    Connection physicalConn;
    java.sql.Connection logicalConn = null;
    Xid xid = null;
    private XAResource xaResource = null;
    private long resourceId;

    /**
     * resourceId is still 0 during the constructor call, but xaCall does not send it for
     * JFN_XA_CONSTRUCTOR. The instance is registered only after the call succeeds, so a failed
     * construction leaves nothing in the registry.
     */
    public XAConnection(Connection physicalConn) throws SQLException {
        super(physicalConn);
        this.physicalConn = physicalConn;
        this.resourceId = xaCall(JFN_XA_CONSTRUCTOR);
        synchronized (openConnections) {
            openConnections.add(this);
        }
    }

    // sends BEGIN func [JMP_PXARESOURCE id] JEND FEND; the reply of the constructor carries the id
    private long xaCall(int func) throws SQLException {
        // Builds the msgpack request first, so that only complete bytes are sent over the link.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);
        try {
            packer.write(JFN_BEGIN_MARK);
            packer.write(func);
            if (func != JFN_XA_CONSTRUCTOR) {
                packer.write(JMP_PXARESOURCE);
                packer.write(resourceId);
            }
            packer.write(JMP_END_MARK);
            packer.write(JFN_END_MARK);
        } catch (IOException e) {
            throw new SQLException(e);
        }
        // The rsql_t header announces the request length in both dlen[0] and iword[0]. The msgpack
        // body follows it as a second send.
        byte[] request = out.toByteArray();
        rsql_t sqlp = new rsql_t();
        sqlp.mark = rsql_t.RSQL_MARK;
        sqlp.func = rsql_t.SFN_J4FUNC;
        sqlp.dlen[0] = request.length;
        sqlp.iword[0] = request.length;
        sqlp.dword = -1;
        NETI_t neti = physicalConn.getConnectionHdbc().dcbp.neti;
        byte[] result;
        short rc;
        // Locks the physical link's NETI_t, so the send, call and both receives form one exchange.
        // Other threads using the same physical connection cannot interleave their own messages.
        synchronized (neti) {
            neti.midSend(sqlp);
            neti.midSend(request, request.length);
            neti.midCall();
            rmsg_t_full recv = new rmsg_t_full();
            neti.midRecv(recv);
            rc = recv.rc;
            result = new byte[recv.dlen[0]];
            neti.midRecv(result, recv.dlen[0]);
        }
        // A non-zero return code is turned into an SQLException built from the reply bytes. In
        // that case the body is not parsed.
        if (rc != 0)
            throw createSQLException(rc, result);
        Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(result));
        try {
            // Skips the first two ints of the reply before scanning its tags.
            unpacker.readInt();
            unpacker.readInt();
            // Scans tags until an end mark and returns the long that follows the first
            // JMP_PXARESOURCE tag.
            for (int tag = unpacker.readInt(); tag != JMP_END_MARK && tag != JFN_END_MARK; tag = unpacker.readInt()) {
                if (tag == JMP_PXARESOURCE)
                    return unpacker.readLong();
            }
        } catch (IOException e) {
            throw new SQLException(e);
        }
        // If the reply has no resource tag, the id already held is returned. The constructor would
        // then keep 0.
        return resourceId;
    }

    @Override
    public javax.transaction.xa.XAResource getXAResource() throws SQLException {
        // Created once and cached, so repeated calls return the same XAResource bound to this
        // resourceId.
        if (xaResource == null)
            xaResource = new XAResource(physicalConn, this, resourceId);
        return xaResource;
    }

    @Override
    public java.sql.Connection getConnection() throws SQLException {
        // Makes a new wrapper only when there is none yet or the previous one has been closed.
        // Closing a wrapper therefore does not stop later calls from getting a working connection.
        if (logicalConn == null || logicalConn.isClosed())
            logicalConn = new Connection2(physicalConn);
        return logicalConn;
    }

    @Override
    public void close() throws SQLException {
        // Unregisters first, so searches stop finding this connection even if the destructor call
        // then fails.
        synchronized (openConnections) {
            openConnections.remove(this);
        }
        try {
            xaCall(JFN_XA_DESTRUCTOR);
        } finally {
            // Runs even when JFN_XA_DESTRUCTOR throws, so the physical connection is always
            // closed. The exception still propagates.
            physicalConn.close();
        }
    }

    // the live XAConnection of the same database and user that works for xid
    static XAConnection searchXAConnection(String dbname, String uid, javax.transaction.xa.Xid xid) {
        // Returns the first match in registration order. The database and user names are compared
        // without regard to case, and a connection without an xid never matches.
        synchronized (openConnections) {
            for (XAConnection c : openConnections) {
                if (c.xid != null && c.xid.sameXid(xid) && dbname.equalsIgnoreCase(c.physicalConn.dbname)
                        && uid.equalsIgnoreCase(c.physicalConn.uid))
                    return c;
            }
        }
        return null;
    }

    // the branch xid has ended: its connections leave it, and joined ones get their own connection back
    static void restoreXAConnection(String dbname, String uid, javax.transaction.xa.Xid xid) {
        // Unlike the search, this visits every match. Each one loses its xid, and its wrapper, if
        // any, goes back to its own physical connection.
        synchronized (openConnections) {
            for (XAConnection c : openConnections) {
                if (c.xid != null && c.xid.sameXid(xid) && dbname.equalsIgnoreCase(c.physicalConn.dbname)
                        && uid.equalsIgnoreCase(c.physicalConn.uid)) {
                    c.xid = null;
                    if (c.logicalConn instanceof Connection2)
                        ((Connection2) c.logicalConn).restoreConnection();
                }
            }
        }
    }

    @Override
    public void addConnectionEventListener(ConnectionEventListener listener) {
    }

    @Override
    public void removeConnectionEventListener(ConnectionEventListener listener) {
    }

    @Override
    public void addStatementEventListener(StatementEventListener listener) {
    }

    @Override
    public void removeStatementEventListener(StatementEventListener listener) {
    }
}
