/*
 * Runs XA transaction branches against table XA of database XADB the way a transaction manager
 * would. work() starts a branch on an XAConnection's XAResource, inserts one row through the
 * logical connection and ends the branch. Each test then prepares and commits, rolls back, or
 * recovers that branch. seen() checks the outcome from a separate connection. The table is created
 * once for the class, and every insert uses a distinct ID (1, 2 or 3) so the checks of different
 * tests do not collide.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dbmaker.sql.type4.xa.XAConnection;
import dbmaker.sql.type4.xa.Xid;

/** XAConnection and XAResource through the stand-in, driven as a transaction manager drives them. */
class XATest {

    @BeforeAll
    static void createTable() throws Exception {
        // Runs once before all tests; tests share the table and keep apart by ID rather than by
        // cleanup.
        try (java.sql.Connection c = StandIn.connect("XADB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE XA(ID INT)");
        }
    }

    private static XAConnection xaConnection() throws SQLException {
        // The cast narrows to this package's Connection, the type XAConnection's constructor takes
        // here.
        return new XAConnection((Connection) StandIn.connect("XADB"));
    }

    /** Whether another connection sees the row. */
    private static boolean seen(int id) throws SQLException {
        // A fresh connection, so a true result means the row is visible outside the branch's own
        // connection.
        try (java.sql.Connection c = StandIn.connect("XADB"); java.sql.Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM XA WHERE ID = " + id)) {
            assertTrue(rs.next());
            // COUNT(*) always yields one row; only exactly one matching row gives true.
            return rs.getInt(1) == 1;
        }
    }

    /** start, an insert through the logical connection, end. */
    private static void work(XAConnection xac, Xid xid, int id) throws Exception {
        XAResource res = xac.getXAResource();
        res.start(xid, XAResource.TMNOFLAGS);
        // The statement is closed before end(), so all of the branch's work is done while it is
        // still associated.
        try (java.sql.Statement s = xac.getConnection().createStatement()) {
            s.executeUpdate("INSERT INTO XA VALUES (" + id + ")");
        }
        res.end(xid, XAResource.TMSUCCESS);
    }

    @Test
    void preparedBranchCommitsAndAnotherRollsBack() throws Exception {
        XAConnection xac = xaConnection();
        XAResource res = xac.getXAResource();
        Xid committed = new Xid(7, new byte[] { 1, 2 }, new byte[] { 3 });
        work(xac, committed, 1);
        // The branch wrote a row, so XA_OK is expected rather than XA_RDONLY.
        assertEquals(XAResource.XA_OK, res.prepare(committed));
        res.commit(committed, false);
        assertTrue(seen(1));
        java.sql.Connection logical = xac.getConnection();
        // Only the logical handle is closed; the XAConnection stays open and serves the second
        // branch below.
        logical.close();
        assertThrows(SQLException.class, logical::createStatement);
        Xid rolledBack = new Xid(7, new byte[] { 4 }, new byte[] { 5 });
        work(xac, rolledBack, 2);
        // Rolled back without prepare, so row 2 must never become visible.
        res.rollback(rolledBack);
        assertFalse(seen(2));
        xac.close();
    }

    @Test
    void preparedBranchIsRecoveredAndCommitted() throws Exception {
        XAConnection xac = xaConnection();
        XAConnection other = xaConnection();
        Xid xid = new Xid(9, new byte[] { 6, 6 }, new byte[] { 7 });
        work(xac, xid, 3);
        xac.getXAResource().prepare(xid);
        // A different XAConnection lists the branch prepared on xac; the other test's branches end
        // committed or rolled back, so exactly one is expected.
        javax.transaction.xa.Xid[] found = other.getXAResource().recover(XAResource.TMSTARTRSCAN);
        assertEquals(1, found.length);
        assertEquals(9, found[0].getFormatId());
        assertArrayEquals(new byte[] { 6, 6 }, found[0].getGlobalTransactionId());
        assertArrayEquals(new byte[] { 7 }, found[0].getBranchQualifier());
        assertTrue(xac.getXAResource().isSameRM(other.getXAResource()));
        xac.getXAResource().recover(XAResource.TMSTARTRSCAN);
        // onePhase is false because the branch was prepared; the Xid passed is the one recovery
        // returned.
        xac.getXAResource().commit(found[0], false);
        assertTrue(seen(3));
        // Once committed, the branch is no longer listed by recovery.
        assertEquals(0, other.getXAResource().recover(XAResource.TMSTARTRSCAN).length);
        xac.close();
        other.close();
    }

    @Test
    void commitOfAnUnknownBranchFails() throws Exception {
        XAConnection xac = xaConnection();
        XAResource res = xac.getXAResource();
        res.recover(XAResource.TMSTARTRSCAN);
        // This Xid was never started or prepared, so commit must fail.
        assertThrows(XAException.class, () -> res.commit(new Xid(1, new byte[] { 9 }, new byte[] { 9 }), false));
        xac.close();
    }
}
