/*
 * Adapts the javax.transaction.xa.XAResource contract to a server connection. start turns off
 * auto-commit on the pooled connection and remembers the earlier mode. prepare, commit and
 * rollback send msgpack-encoded request packets over the connection's network handle. recover asks
 * the server for pending transaction ids and decodes the reply into Xid objects. A recovered flag,
 * set by recover and cleared by start, sends commit and rollback through a connection option call
 * instead of a packet; end, forget and the timeout methods do nothing beyond logging and the
 * closed check.
 */
package dbmaker.sql.type4.xa;

import dbmaker.sql.type4.Connection;
import dbmaker.sql.type4.JdbcCommon;
import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.sql.SQLWarning;

import javax.transaction.xa.XAException;

import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

public class XAResource extends JdbcCommon implements javax.transaction.xa.XAResource {
    private boolean closed;

    private XAConnection xaConn;
    private long resourceId;
    /**
     * Holds -99 until start first reads the connection's auto-commit mode, then 1 for true or 0
     * for false. commit and rollback restore the mode from it only when it is no longer -99.
     */
    private int savedAutoCommit = -99;
    /**
     * Set by recover and cleared by start. While true, prepare skips the server, and commit and
     * rollback go through setOption.
     */
    private boolean recovered = false;
    private String dbname = null;
    private String uid = null;

    public XAResource(Connection _conn, XAConnection xaConn, long id) {
        super(_conn);
        logger.finer("new a XAResource object");
        this.xaConn = xaConn;
        this.dbname = _conn.dbname;
        this.uid = _conn.uid;
        this.resourceId = id;
        this.closed = false;
    }

    /**
     * Packet layout: a fixed leading mark, request type 0x25, tag 1022 with the resource id, tag
     * 1013 with the command, an optional tag 1023 with the three xid parts, then two fixed closing
     * marks. The bytes go out in one simpleSend0 call on the connection's network handle.
     */
    private void sendXaCommand(int cmd, javax.transaction.xa.Xid xid) throws XAException {
        // getConnection is called first so that logicalConn is available for the Connection2 cast
        // below.
        if (xaConn.logicalConn == null) {
            try {
                xaConn.getConnection();
            } catch (SQLException e) {
                e.printStackTrace();
                throw new XAException(e.getMessage());
            }
        }
        HDBCI_t hdbc = null;
        try {
            // The cast requires logicalConn to be a Connection2; any other type fails with
            // ClassCastException.
            hdbc = ((Connection2) xaConn.logicalConn).realConn.getConnectionHdbc();
        } catch (SQLException e) {
            throw new XAException(e.getMessage());
        }
        CDCB_t dcbp = hdbc.dcbp;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);

        try {
            packer.write(1244940852);
            packer.write(0X25);
            packer.write(1022);
            packer.write(resourceId);
            packer.write(1013);
            packer.write(cmd);
            // With a null xid only the resource id and command are sent, so the server gets no
            // transaction identity.
            if (xid != null) {
                packer.write(1023);
                packer.write(xid.getFormatId());
                packer.write(xid.getGlobalTransactionId());
                packer.write(xid.getBranchQualifier());
            }
            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new XAException(e.getMessage());
        }
        // Any packing or send failure reaches the caller as an XAException carrying only the
        // message text.
        byte[] fixed_sql = out.toByteArray();
        try {
            simpleSend0(dcbp.neti, fixed_sql);
        } catch (SQLException e) {
            throw new XAException(e.getMessage());
        }
    }

    // Rollback request: its own command code and no xid in the packet
    private void sendXaRollback(int cmd) throws XAException {
        if (xaConn.logicalConn == null) {
            try {
                xaConn.getConnection();
            } catch (SQLException e) {
                e.printStackTrace();
                throw new XAException(e.getMessage());
            }
        }
        HDBCI_t hdbc = null;
        try {
            hdbc = ((Connection2) xaConn.logicalConn).realConn.getConnectionHdbc();
        } catch (SQLException e) {
            throw new XAException(e.getMessage());
        }
        CDCB_t dcbp = hdbc.dcbp;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);

        try {
            packer.write(1244940852);
            // Uses request type 0x26 instead of the 0x25 used in sendXaCommand.
            packer.write(0X26);
            packer.write(1022);
            packer.write(resourceId);
            packer.write(1013);
            packer.write(cmd);
            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new XAException(e.getMessage());
        }
        byte[] fixed_sql = out.toByteArray();
        try {
            simpleSend0(dcbp.neti, fixed_sql);
        } catch (SQLException e) {
            throw new XAException(e.getMessage());
        }
    }

    @Override
    public void commit(javax.transaction.xa.Xid xid, boolean onePhase) throws XAException {
        logger.finer("XAResource.commit(" + xid + ", " + onePhase + ")");
        checkClosedXA(closed);
        try {
            if (recovered == false) {
                sendXaCommand(1, xid);
                if (savedAutoCommit != -99) {
                    if (savedAutoCommit == 1) {
                        xaConn.getConnection().setAutoCommit(true);
                    } else {
                        xaConn.getConnection().setAutoCommit(false);
                    }
                }
                XAConnection.restoreXAConnection(this.dbname, this.uid, xid);
                return;
            }
            // After recover, the commit is handed to the underlying connection as option 1413 with
            // the xid rather than sent as a packet.
            if (xaConn.logicalConn == null) {
                try {
                    xaConn.getConnection();
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw new XAException(e.getMessage());
                }
            }
            ((Connection2) xaConn.logicalConn).realConn._conn.setOption(1413, xid);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new XAException(e.getMessage());
        }
    }

    @Override
    public void end(javax.transaction.xa.Xid xid, int param) throws XAException {
        logger.finer("XAResource.end(" + xid + ", " + param + ")");
        checkClosedXA(closed);
    }

    @Override
    public void forget(javax.transaction.xa.Xid xid) throws XAException {
        logger.finer("XAResource.forget(" + xid + ")");
        checkClosedXA(closed);
    }

    @Override
    public int getTransactionTimeout() throws XAException {
        logger.finer("XAResource.getTransactionTimeout()");
        checkClosedXA(closed);
        return 0;
    }

    @Override
    public boolean isSameRM(javax.transaction.xa.XAResource xares) throws XAException {
        logger.finer("XAResource.isSameRM(XAResource xares)");
        checkClosedXA(closed);
        if (xares instanceof XAResource && this.dbname.compareToIgnoreCase(((XAResource) xares).dbname) == 0
                && this.uid.compareToIgnoreCase(((XAResource) xares).uid) == 0)
            return true;
        return false;
    }

    @Override
    public int prepare(javax.transaction.xa.Xid xid) throws XAException {
        logger.finer("XAResource.prepare(" + xid + ")");
        checkClosedXA(closed);
        if (recovered == true)
            return this.XA_OK;
        sendXaCommand(2, xid);
        return XA_OK;
    }

    @Override
    public Xid[] recover(int flag) throws XAException {
        logger.finer("XAResource.recover(" + flag + ")");
        checkClosedXA(closed);
        recovered = true;

        HDBCI_t _conn = null;
        try {
            _conn = getConnectionHdbc();
        } catch (SQLException e) {
            throw new XAException(e.getMessage());
        }
        CDCB_t dcbp = _conn.dcbp;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Packer packer = msgpack.createPacker(out);

        try {
            packer.write(1244940852);
            packer.write(0X24);
            packer.write(1022);
            packer.write(resourceId);
            packer.write(1013);
            packer.write(flag);
            packer.write(1296715082);
            packer.write(877278282);
        } catch (IOException e) {
            throw new XAException(e.getMessage());
        }

        byte[] fixed_sql = out.toByteArray();
        rsql_t sqlp = new rsql_t();
        sqlp.mark = 1364414803;
        sqlp.func = 50;
        sqlp.dlen[0] = fixed_sql.length;
        sqlp.iword[0] = fixed_sql.length;
        sqlp.dword = -1;
        // Locking the network handle keeps the header, payload, call and reply reads of this
        // exchange from interleaving with other users of the same handle.
        synchronized (dcbp.neti) {
            try {
                dcbp.neti.midSend(sqlp);
                dcbp.neti.midSend(fixed_sql, fixed_sql.length);
                dcbp.neti.midCall();
                rmsg_t_full _recv = new rmsg_t_full();
                dcbp.neti.midRecv(_recv);

                short rc;
                // A non-zero rc makes the error bytes be read and turned into an exception. A
                // SQLWarning does not stop the call, and the result is read next.
                if ((rc = _recv.rc) != 0) {
                    SQLException e;
                    byte errbuf[] = new byte[_recv.dlen[0]];
                    dcbp.neti.midRecv(errbuf, _recv.dlen[0]);
                    e = createSQLException(rc, errbuf);
                    if (!(e instanceof SQLWarning))
                        throw e;
                }

                byte result[] = new byte[_recv.dlen[0]];
                dcbp.neti.midRecv(result, _recv.dlen[0]);
                Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(result));
                try {
                    int ret;
                    // The first two integers are read and discarded. The third tag decides the
                    // shape: 1024 means an xid list follows. Any other value must be the end mark;
                    // one more integer is consumed and an empty array is returned.
                    ret = unpacker.readInt();
                    ret = unpacker.readInt();
                    ret = unpacker.readInt();
                    if (ret != 1024) {
                        // no xid list, only the end mark may follow
                        if (ret != 1296715082)
                            throw new XAException("invalid mark " + ret);
                        ret = unpacker.readInt();
                        return new Xid[0];
                    }
                    // Each list entry is itself an array of format id, global id bytes and branch
                    // bytes. A Xid whose two arrays exceed 128 bytes throws SQLException, which
                    // the outer catch turns into XAException.
                    int len = unpacker.readArrayBegin();
                    Xid[] xidList = new Xid[len];
                    for (int i = 0; i < len; i++) {
                        unpacker.readArrayBegin(); // xid
                        int format = unpacker.readInt();
                        byte[] global = unpacker.readByteArray();
                        byte[] branch = unpacker.readByteArray();
                        unpacker.readArrayEnd();

                        Xid xid = new Xid(format, global, branch);
                        xidList[i] = xid;
                    }
                    unpacker.readArrayEnd();

                    // Two trailing integers after the list are consumed and ignored.
                    ret = unpacker.readInt();
                    ret = unpacker.readInt();
                    return xidList;
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new XAException(e.getMessage());
                }
            } catch (SQLException e) {
                throw new XAException(e.getMessage());
            }
        }
    }

    @Override
    public void rollback(javax.transaction.xa.Xid xid) throws XAException {
        logger.finer("XAResource.rollback(" + xid + ")");
        checkClosedXA(closed);
        try {
            if (recovered == false) {
                sendXaRollback(3);
                if (savedAutoCommit != -99) {
                    if (savedAutoCommit == 1) {
                        xaConn.getConnection().setAutoCommit(true);
                    } else {
                        xaConn.getConnection().setAutoCommit(false);
                    }
                }
                XAConnection.restoreXAConnection(this.dbname, this.uid, xid);
                return;
            }
            if (xaConn.logicalConn == null) {
                try {
                    xaConn.getConnection();
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw new XAException(e.getMessage());
                }
            }
            ((Connection2) xaConn.logicalConn).realConn._conn.setOption(1414, xid);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new XAException(e.getMessage());
        }
    }

    @Override
    public boolean setTransactionTimeout(int seconds) throws XAException {
        logger.finer("XAResource.setTransactionTimeout(" + seconds + ")");
        checkClosedXA(closed);
        return true;
    }

    @Override
    public void start(javax.transaction.xa.Xid xid, int flag) throws XAException {
        logger.finer("XAResource.start(" + xid + ", " + flag + ")");
        checkClosedXA(closed);
        recovered = false;
        if (flag == this.TMJOIN && xid instanceof Xid) {
            XAConnection xaConnOld = XAConnection.searchXAConnection(this.dbname, this.uid, xid);
            if (xaConn.logicalConn == null) {
                try {
                    xaConn.getConnection();
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw new XAException(e.getMessage());
                }
            }
            if (xaConn.logicalConn != null && xaConn.logicalConn instanceof Connection2) {
                ((Connection2) xaConn.logicalConn).replaceConnection(xaConnOld.physicalConn);
            }
        }
        // Only this package's Xid type is recorded on the XAConnection; other implementations are
        // accepted but not stored.
        if (xid instanceof Xid) {
            xaConn.xid = (Xid) xid;
        }
        try {
            java.sql.Connection jdbcConn = null;
            // Prefers the Connection2's origConn when present; otherwise it uses a connection from
            // getConnection.
            if (xaConn.logicalConn != null && xaConn.logicalConn instanceof Connection2
                    && ((Connection2) xaConn.logicalConn).origConn != null)
                jdbcConn = ((Connection2) xaConn.logicalConn).origConn;
            else
                jdbcConn = xaConn.getConnection();
            // The mode is captured only once per resource, so a second start cannot overwrite it
            // with the already-disabled false.
            if (savedAutoCommit == -99) {
                savedAutoCommit = jdbcConn.getAutoCommit() ? 1 : 0;
            }
            jdbcConn.setAutoCommit(false);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new XAException(e.getMessage());
        }
    }

    /**
     * Returns the resource id given at construction, the same id written after tag 1022 in every
     * request.
     */
    public long getConstructor() throws XAException {
        logger.finer("XAResource.getConstructor()");
        checkClosedXA(closed);
        return resourceId;
    }

    /**
     * Static and given the flag explicitly, so it can check any closed state passed to it.
     */
    protected static void checkClosedXA(boolean closed) throws XAException {
        if (closed) {
            throw new XAException("the object is closed");
        }
    }
}
