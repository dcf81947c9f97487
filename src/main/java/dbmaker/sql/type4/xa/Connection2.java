/*
 * A logical JDBC connection that forwards every call to realConn, a physical driver connection
 * that can be swapped out while an XA branch is joined. replaceConnection points it at another
 * physical connection and keeps the first one in origConn. restoreConnection switches back to that
 * first connection. close only marks this wrapper as closed and never closes a physical
 * connection. Statement creation, prepare, transaction and most setter calls go through conn(),
 * which throws once the wrapper is closed. The other getters, create* calls, client info, network
 * timeout, abort and unwrap go straight to realConn, whether or not the wrapper is closed.
 */
package dbmaker.sql.type4.xa;

import dbmaker.sql.type4.Connection;

import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

/**
 * The logical connection that XAConnection.getConnection() hands out: every call goes to
 * realConn, the physical connection of the branch (another XAConnection's after a TMJOIN).
 */
public class Connection2 implements java.sql.Connection {
    /**
     * The connection that all calls currently reach; it changes on a join and changes back on
     * restore.
     */
    Connection realConn;
    /**
     * The wrapper's own physical connection, saved while realConn points at a joined branch's
     * connection. It is null when no join is active.
     */
    java.sql.Connection origConn = null;
    private boolean closed = false;

    /**
     * Package-private, so only code in this package creates the wrapper, for example
     * XAConnection.getConnection.
     */
    Connection2(Connection physicalConn) {
        this.realConn = physicalConn;
    }

    /**
     * The gate for the calls that must not run after close(). It returns whatever realConn is at
     * the moment of the call.
     */
    private Connection conn() throws SQLException {
        if (closed)
            throw new SQLException("Connection is closed");
        return realConn;
    }

    // TMJOIN: work on the physical connection of the joined branch
    void replaceConnection(Connection physicalConn) {
        // Saves only the first connection, so joining twice still restores the wrapper's own
        // connection. For example, with own connection P: replace(A) sets origConn to P;
        // replace(B) leaves origConn as P; restore sets realConn back to P.
        if (origConn == null)
            origConn = realConn;
        realConn = physicalConn;
    }

    // the branch has ended: back to the own physical connection
    void restoreConnection() {
        // Does nothing if no replace happened. This lets restoreXAConnection call it on every
        // matching wrapper without a check.
        if (origConn != null) {
            // The cast holds because origConn is only ever assigned from realConn, which is a
            // driver Connection.
            realConn = (Connection) origConn;
            origConn = null;
        }
    }

    @Override
    public void abort(java.util.concurrent.Executor arg0) throws SQLException {
        realConn.abort(arg0);
    }
    @Override
    public void clearWarnings() throws SQLException {
        realConn.clearWarnings();
    }
    @Override
    public void close() throws SQLException {
        // Only sets the flag. realConn stays open, so the physical connection can outlive this
        // wrapper and a new wrapper can be handed out for it.
        closed = true;
    }
    @Override
    public void commit() throws SQLException {
        conn().commit();
    }
    @Override
    public java.sql.Array createArrayOf(String arg0, Object[] arg1) throws SQLException {
        return realConn.createArrayOf(arg0, arg1);
    }
    @Override
    public java.sql.Blob createBlob() throws SQLException {
        return realConn.createBlob();
    }
    @Override
    public java.sql.Clob createClob() throws SQLException {
        return realConn.createClob();
    }
    @Override
    public java.sql.NClob createNClob() throws SQLException {
        return realConn.createNClob();
    }
    @Override
    public java.sql.SQLXML createSQLXML() throws SQLException {
        return realConn.createSQLXML();
    }
    @Override
    public java.sql.Statement createStatement() throws SQLException {
        return conn().createStatement();
    }
    @Override
    public java.sql.Statement createStatement(int arg0, int arg1, int arg2) throws SQLException {
        return conn().createStatement(arg0, arg1, arg2);
    }
    @Override
    public java.sql.Statement createStatement(int arg0, int arg1) throws SQLException {
        return conn().createStatement(arg0, arg1);
    }
    @Override
    public java.sql.Struct createStruct(String arg0, Object[] arg1) throws SQLException {
        return realConn.createStruct(arg0, arg1);
    }
    @Override
    public boolean getAutoCommit() throws SQLException {
        return realConn.getAutoCommit();
    }
    @Override
    public String getCatalog() throws SQLException {
        return realConn.getCatalog();
    }
    @Override
    public Properties getClientInfo() throws SQLException {
        return realConn.getClientInfo();
    }
    @Override
    public String getClientInfo(String arg0) throws SQLException {
        return realConn.getClientInfo(arg0);
    }
    @Override
    public int getHoldability() throws SQLException {
        return realConn.getHoldability();
    }
    @Override
    public java.sql.DatabaseMetaData getMetaData() throws SQLException {
        return realConn.getMetaData();
    }
    @Override
    public int getNetworkTimeout() throws SQLException {
        return realConn.getNetworkTimeout();
    }
    @Override
    public String getSchema() throws SQLException {
        return realConn.getSchema();
    }
    @Override
    public int getTransactionIsolation() throws SQLException {
        return realConn.getTransactionIsolation();
    }
    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException {
        return realConn.getTypeMap();
    }
    @Override
    public java.sql.SQLWarning getWarnings() throws SQLException {
        return realConn.getWarnings();
    }
    @Override
    public boolean isClosed() throws SQLException {
        // Reports closed if either the wrapper was closed or the underlying physical connection is
        // closed.
        return closed || realConn.isClosed();
    }
    @Override
    public boolean isReadOnly() throws SQLException {
        return realConn.isReadOnly();
    }
    @Override
    public boolean isValid(int arg0) throws SQLException {
        return realConn.isValid(arg0);
    }
    @Override
    public boolean isWrapperFor(Class<?> arg0) throws SQLException {
        return realConn.isWrapperFor(arg0);
    }
    @Override
    public String nativeSQL(String arg0) throws SQLException {
        return realConn.nativeSQL(arg0);
    }
    @Override
    public java.sql.CallableStatement prepareCall(String arg0, int arg1, int arg2) throws SQLException {
        return conn().prepareCall(arg0, arg1, arg2);
    }
    @Override
    public java.sql.CallableStatement prepareCall(String arg0) throws SQLException {
        return conn().prepareCall(arg0);
    }
    @Override
    public java.sql.CallableStatement prepareCall(String arg0, int arg1, int arg2, int arg3) throws SQLException {
        return conn().prepareCall(arg0, arg1, arg2, arg3);
    }
    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, String[] arg1) throws SQLException {
        return conn().prepareStatement(arg0, arg1);
    }
    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, int arg1) throws SQLException {
        return conn().prepareStatement(arg0, arg1);
    }
    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, int arg1, int arg2) throws SQLException {
        return conn().prepareStatement(arg0, arg1, arg2);
    }
    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, int[] arg1) throws SQLException {
        return conn().prepareStatement(arg0, arg1);
    }
    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0) throws SQLException {
        return conn().prepareStatement(arg0);
    }
    @Override
    public java.sql.PreparedStatement prepareStatement(String arg0, int arg1, int arg2, int arg3) throws SQLException {
        return conn().prepareStatement(arg0, arg1, arg2, arg3);
    }
    @Override
    public void releaseSavepoint(java.sql.Savepoint arg0) throws SQLException {
        conn().releaseSavepoint(arg0);
    }
    @Override
    public void rollback() throws SQLException {
        conn().rollback();
    }
    @Override
    public void rollback(java.sql.Savepoint arg0) throws SQLException {
        conn().rollback(arg0);
    }
    @Override
    public void setAutoCommit(boolean arg0) throws SQLException {
        conn().setAutoCommit(arg0);
    }
    @Override
    public void setCatalog(String arg0) throws SQLException {
        conn().setCatalog(arg0);
    }
    @Override
    public void setClientInfo(Properties arg0) throws SQLClientInfoException {
        // Has no closed check: conn() throws SQLException, which does not fit the narrower
        // SQLClientInfoException this method declares.
        realConn.setClientInfo(arg0);
    }
    @Override
    public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException {
        realConn.setClientInfo(arg0, arg1);
    }
    @Override
    public void setHoldability(int arg0) throws SQLException {
        conn().setHoldability(arg0);
    }
    @Override
    public void setNetworkTimeout(java.util.concurrent.Executor arg0, int arg1) throws SQLException {
        realConn.setNetworkTimeout(arg0, arg1);
    }
    @Override
    public void setReadOnly(boolean arg0) throws SQLException {
        conn().setReadOnly(arg0);
    }
    @Override
    public java.sql.Savepoint setSavepoint() throws SQLException {
        return conn().setSavepoint();
    }
    @Override
    public java.sql.Savepoint setSavepoint(String arg0) throws SQLException {
        return conn().setSavepoint(arg0);
    }
    @Override
    public void setSchema(String arg0) throws SQLException {
        conn().setSchema(arg0);
    }
    @Override
    public void setTransactionIsolation(int arg0) throws SQLException {
        conn().setTransactionIsolation(arg0);
    }
    @Override
    public void setTypeMap(Map<String, Class<?>> arg0) throws SQLException {
        conn().setTypeMap(arg0);
    }
    @Override
    public <T> T unwrap(Class<T> arg0) throws SQLException {
        return realConn.unwrap(arg0);
    }
}
