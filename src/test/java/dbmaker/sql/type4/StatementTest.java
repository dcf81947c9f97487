/*
 * Drives plain statements against the shared StandIn server in STMTDB. It checks update counts,
 * typed reads of a result fetched in several blocks, scrolling, batches, the getMoreResults loop,
 * maxRows, cursor names, cancel, generated keys, transactions across two connections, and carrying
 * on after a failed query. Each test makes its own table, so the tests share the database but not
 * their data.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

import org.junit.jupiter.api.Test;

/** Statements, result sets, batches and transactions through the stand-in. */
class StatementTest {

    @Test
    void updatesReturnTheirRowCounts() throws Exception {
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Statement s = c.createStatement()) {
            // A CREATE TABLE reports 0 rows.
            assertEquals(0, s.executeUpdate("CREATE TABLE COUNTS(ID INT PRIMARY KEY, V VARCHAR(10))"));
            assertEquals(1, s.executeUpdate("INSERT INTO COUNTS VALUES (1, 'a')"));
            assertEquals(2, s.executeUpdate("INSERT INTO COUNTS VALUES (2, 'b'), (3, 'c')"));
            assertEquals(2, s.executeUpdate("UPDATE COUNTS SET V = 'x' WHERE ID > 1"));
            // execute returns false for an update and the count comes from getUpdateCount; for a
            // SELECT it returns true and the count is -1.
            assertFalse(s.execute("DELETE FROM COUNTS WHERE ID = 3"));
            assertEquals(1, s.getUpdateCount());
            assertTrue(s.execute("SELECT * FROM COUNTS"));
            assertEquals(-1, s.getUpdateCount());
            s.getResultSet().close();
        }
    }

    @Test
    void queryOverSeveralBlocksReadsEveryTypeByIndexAndName() throws Exception {
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE TYPES(ID INTEGER PRIMARY KEY, B BIGINT, D DECIMAL(10,2), F DOUBLE,"
                    + " V VARCHAR(40), DT DATE, TM TIME, TS TIMESTAMP, BN VARBINARY(8))");
            // Every value follows from i; row 3, for example, has B 30000000000, D 3.25, F 3.5 and
            // V "text 3", and B needs a long beyond i = 1.
            for (int i = 1; i <= 130; i++)
                s.executeUpdate("INSERT INTO TYPES VALUES (" + i + ", " + i * 10000000000L + ", " + i + ".25, " + i
                        + ".5, 'text " + i + "', DATE '2024-01-02', TIME '12:34:56', TIMESTAMP '2024-01-02 12:34:56.789', X'0102')");
            // Row 131 sets only ID, so its other columns are null.
            s.executeUpdate("INSERT INTO TYPES(ID) VALUES (131)");
            // With fetch size 7 the 131 rows span 19 blocks, 18 full and one of 5, so reads must
            // stay right across every block boundary.
            s.setFetchSize(7);
            ResultSet rs = s.executeQuery("SELECT * FROM TYPES ORDER BY ID");
            ResultSetMetaData md = rs.getMetaData();
            assertEquals(9, md.getColumnCount());
            assertEquals("V", md.getColumnName(5));
            int[] types = { Types.INTEGER, Types.BIGINT, Types.DECIMAL, Types.DOUBLE, Types.VARCHAR, Types.DATE,
                    Types.TIME, Types.TIMESTAMP, Types.VARBINARY };
            for (int i = 0; i < types.length; i++)
                assertEquals(types[i], md.getColumnType(i + 1), md.getColumnName(i + 1));
            for (int i = 1; i <= 130; i++) {
                assertTrue(rs.next());
                assertEquals(i, rs.getInt(1));
                assertEquals(i * 10000000000L, rs.getLong("B"));
                assertEquals(new BigDecimal(i + ".25"), rs.getBigDecimal("D"));
                assertEquals(i + 0.5, rs.getDouble(4));
                // The lower-case label "v" still finds column V, as JDBC column labels match
                // without regard to case.
                assertEquals("text " + i, rs.getString("v"));
                assertEquals(java.sql.Date.valueOf("2024-01-02"), rs.getDate("DT"));
                assertEquals(java.sql.Time.valueOf("12:34:56"), rs.getTime(7));
                assertEquals(java.sql.Timestamp.valueOf("2024-01-02 12:34:56.789"), rs.getTimestamp("TS"));
                assertArrayEquals(new byte[] { 1, 2 }, rs.getBytes(9));
                // wasNull reports on the last getter, getBytes, so it must be false for the
                // non-null VARBINARY.
                assertFalse(rs.wasNull());
            }
            assertTrue(rs.next());
            // On row 131 getString gives null and getInt gives 0, each with wasNull true.
            assertNull(rs.getString("V"));
            assertTrue(rs.wasNull());
            assertEquals(0, rs.getInt("B"));
            assertTrue(rs.wasNull());
            assertFalse(rs.next());
            rs.close();
        }
    }

    @Test
    void scrollableResultSetMovesEveryWay() throws Exception {
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE SCROLL(ID INT)");
            s.executeUpdate("INSERT INTO SCROLL SELECT X FROM SYSTEM_RANGE(1, 50)");
            java.sql.Statement sc = c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ResultSet rs = sc.executeQuery("SELECT ID FROM SCROLL ORDER BY ID");
            // last reaches row 50, absolute(30) row 30, relative(-5) row 25, previous row 24, and
            // absolute(-2) the second row from the end, 49.
            assertTrue(rs.last());
            assertEquals(50, rs.getInt(1));
            assertEquals(50, rs.getRow());
            assertTrue(rs.first());
            assertFalse(rs.isAfterLast());
            assertEquals(1, rs.getInt(1));
            assertTrue(rs.absolute(30));
            assertEquals(30, rs.getRow());
            assertTrue(rs.relative(-5));
            assertEquals(25, rs.getInt(1));
            assertTrue(rs.previous());
            assertEquals(24, rs.getRow());
            assertTrue(rs.absolute(-2));
            assertEquals(49, rs.getInt(1));
            // There is no row 51, so absolute returns false.
            assertFalse(rs.absolute(51));
            rs.beforeFirst();
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            rs.afterLast();
            // After the last row there is no current row, so getRow gives 0, and previous brings
            // back row 50.
            assertEquals(0, rs.getRow());
            assertTrue(rs.previous());
            assertEquals(50, rs.getInt(1));
            rs.close();
            sc.close();
        }
    }

    @Test
    void batchGivesOneCountPerStatementAndRefusesASelect() throws Exception {
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE BATCH(ID INT)");
            s.addBatch("INSERT INTO BATCH VALUES (1)");
            s.addBatch("INSERT INTO BATCH VALUES (2), (3)");
            s.addBatch("DELETE FROM BATCH WHERE ID < 3");
            // The DELETE removes IDs 1 and 2 of the three rows inserted, hence the counts 1, 2, 2.
            assertArrayEquals(new int[] { 1, 2, 2 }, s.executeBatch());
            s.addBatch("INSERT INTO BATCH VALUES (4)");
            s.addBatch("SELECT * FROM BATCH");
            // A SELECT in the batch makes executeBatch throw BatchUpdateException with the
            // JERR_INVALID_SELECT_BATCH text.
            BatchUpdateException e = assertThrows(BatchUpdateException.class, s::executeBatch);
            assertTrue(e.getMessage().contains(
                    java.util.ResourceBundle.getBundle("dbmaker.sql.type4.dmJdbc").getString("JERR_INVALID_SELECT_BATCH")));
        }
    }

    @Test
    void moreResultsLoopEnds() throws Exception {
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE MORE(ID INT)");
            // Both a query and an update must end after one result; the results < 3 check keeps a
            // loop that never ends from hanging the test.
            for (String sql : new String[] { "SELECT * FROM MORE", "INSERT INTO MORE VALUES (1)" }) {
                boolean isResultSet = s.execute(sql);
                int results = 0;
                do {
                    results++;
                    if (isResultSet)
                        s.getResultSet().close();
                    assertTrue(results < 3, sql);
                } while ((isResultSet = s.getMoreResults()) || s.getUpdateCount() != -1);
                assertEquals(1, results, sql);
            }
        }
    }

    @Test
    void maxRowsCursorNameAndCancel() throws Exception {
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Statement s = c.createStatement()) {
            // maxRows 3 cuts the ten rows of the range to 3.
            s.setMaxRows(3);
            assertEquals(3, s.getMaxRows());
            ResultSet rs = s.executeQuery("SELECT X FROM SYSTEM_RANGE(1, 10)");
            int n = 0;
            while (rs.next())
                n++;
            assertEquals(3, n);
            rs.close();
            // The cursor name set on the statement must show on the next result set.
            s.setCursorName("MYCURSOR");
            rs = s.executeQuery("SELECT 1");
            assertEquals("MYCURSOR", rs.getCursorName());
            rs.close();
            // cancel with nothing running must not throw.
            s.cancel();
        }
    }

    @Test
    void generatedKeyOfAnInsert() throws Exception {
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE KEYS(ID INT AUTO_INCREMENT PRIMARY KEY, X INT)");
            s.executeUpdate("INSERT INTO KEYS(X) VALUES (10)");
            s.executeUpdate("INSERT INTO KEYS(X) VALUES (20)");
            // The test expects getGeneratedKeys after a plain executeUpdate to give the key of the
            // last insert; the AUTO_INCREMENT keys run 1, 2 and then 3 for the prepared insert.
            ResultSet keys = s.getGeneratedKeys();
            assertTrue(keys.next());
            assertEquals(2, keys.getLong(1));
            keys.close();
            java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO KEYS(X) VALUES (?)",
                    java.sql.Statement.RETURN_GENERATED_KEYS);
            ps.setInt(1, 30);
            assertEquals(1, ps.executeUpdate());
            keys = ps.getGeneratedKeys();
            assertTrue(keys.next());
            assertEquals(3, keys.getLong(1));
            keys.close();
            ps.close();
        }
    }

    @Test
    void rollbackDiscardsAndCommitKeeps() throws Exception {
        // A second connection to STMTDB sees only committed rows.
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Connection other = StandIn.connect("STMTDB");
                java.sql.Statement s = c.createStatement(); java.sql.Statement o = other.createStatement()) {
            s.executeUpdate("CREATE TABLE TX(ID INT)");
            // With auto-commit off, row 1 is rolled back and row 2 committed, so the other
            // connection finds only 2.
            c.setAutoCommit(false);
            s.executeUpdate("INSERT INTO TX VALUES (1)");
            c.rollback();
            s.executeUpdate("INSERT INTO TX VALUES (2)");
            c.commit();
            ResultSet rs = o.executeQuery("SELECT ID FROM TX");
            assertTrue(rs.next());
            assertEquals(2, rs.getInt(1));
            assertFalse(rs.next());
            rs.close();
        }
    }

    @Test
    void queryOnAMissingTableFailsAndTheConnectionGoesOn() throws Exception {
        try (java.sql.Connection c = StandIn.connect("STMTDB"); java.sql.Statement s = c.createStatement()) {
            SQLException e = assertThrows(SQLException.class, () -> s.executeQuery("SELECT * FROM NO_SUCH_TABLE"));
            // 42S02 is the standard SQLSTATE for a table that does not exist; the message must
            // carry the driver's prefix and name the table.
            assertEquals("42S02", e.getSQLState());
            assertTrue(e.getMessage().startsWith(Driver.DM_ERROR_PREFIX), e.getMessage());
            assertTrue(e.getMessage().contains("NO_SUCH_TABLE"), e.getMessage());
            // The same statement works again after the error.
            ResultSet rs = s.executeQuery("SELECT 42");
            assertTrue(rs.next());
            assertEquals(42, rs.getInt(1));
            rs.close();
        }
    }
}
