/*
 * Exercises prepared and callable statements against the shared StandIn server in PREPDB. Typed
 * setters write values that queries read back, statement and parameter metadata are checked before
 * execution, a prepared batch returns one count per row, a CALL fills out parameters, and bad
 * parameters fail without spoiling the statement. Each test makes its own table through
 * createTable, which gives one column of each tested type. The static divide method is the body of
 * the DIVIDE procedure that callWithInAndOutParameters registers.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;
import org.junit.jupiter.api.Test;

/** Prepared and callable statements through the stand-in. */
public class PreparedStatementTest {

    /** The procedure behind DIVIDE (an H2 alias): the quotient, the remainder as text, the quotient as a decimal. */
    public static ResultSet divide(java.sql.Connection c, Integer a, Integer b, Integer q, String r, BigDecimal d)
            throws SQLException {
        // The columns Q, R and D come back, in this order, as out parameters 3, 4 and 5 of the
        // call.
        SimpleResultSet rs = new SimpleResultSet();
        rs.addColumn("Q", Types.INTEGER, 10, 0);
        rs.addColumn("R", Types.VARCHAR, 20, 0);
        rs.addColumn("D", Types.DECIMAL, 10, 2);
        // H2 calls the method once with a connection whose URL is jdbc:columnlist:connection only
        // to learn the columns, so the row is added only on the real call.
        if (!c.getMetaData().getURL().equals("jdbc:columnlist:connection"))
            rs.addRow(a / b, "rest " + a % b, new BigDecimal(a).divide(new BigDecimal(b)));
        return rs;
    }

    private static void createTable(java.sql.Connection c, String name) throws SQLException {
        try (java.sql.Statement s = c.createStatement()) {
            // Eleven columns match the eleven markers of the insert below; N is written with
            // setNull and O with setObject.
            s.executeUpdate("CREATE TABLE " + name + "(ID INTEGER PRIMARY KEY, B BIGINT, S VARCHAR(40), D DECIMAL(10,2),"
                    + " F DOUBLE, DT DATE, TM TIME, TS TIMESTAMP, BN VARBINARY(8), N INTEGER, O VARCHAR(10))");
        }
    }

    @Test
    void settersStoreValuesThatQueriesReadBack() throws Exception {
        try (java.sql.Connection c = StandIn.connect("PREPDB")) {
            createTable(c, "SETTERS");
            java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO SETTERS VALUES (?,?,?,?,?,?,?,?,?,?,?)");
            for (int i = 1; i <= 2; i++) {
                ps.setInt(1, i);
                // The + binds tighter than <<, so this is 1L << (40 + i): 2^41 for row 1 and 2^42
                // for row 2, both beyond the int range.
                ps.setLong(2, 1L << 40 + i);
                ps.setString(3, "h\u00e9llo " + i);
                ps.setBigDecimal(4, new BigDecimal(i + ".25"));
                ps.setDouble(5, i + 0.5);
                // The date, time and timestamp change with i in their last digit, so each row
                // reads back distinct values; the timestamp's fraction is .1 or .2 seconds.
                ps.setDate(6, java.sql.Date.valueOf("2024-03-0" + i));
                ps.setTime(7, java.sql.Time.valueOf("01:02:0" + i));
                ps.setTimestamp(8, java.sql.Timestamp.valueOf("2024-03-04 01:02:03." + i));
                ps.setBytes(9, new byte[] { 9, (byte) i });
                ps.setNull(10, Types.INTEGER);
                ps.setObject(11, "obj" + i);
                assertEquals(1, ps.executeUpdate());
            }
            java.sql.PreparedStatement q = c.prepareStatement("SELECT * FROM SETTERS WHERE ID = ?");
            for (int i = 1; i <= 2; i++) {
                q.setInt(1, i);
                ResultSet rs = q.executeQuery();
                assertTrue(rs.next());
                assertEquals(1L << 40 + i, rs.getLong("B"));
                assertEquals("h\u00e9llo " + i, rs.getString("S"));
                assertEquals(new BigDecimal(i + ".25"), rs.getBigDecimal("D"));
                assertEquals(i + 0.5, rs.getDouble("F"));
                assertEquals(java.sql.Date.valueOf("2024-03-0" + i), rs.getDate("DT"));
                assertEquals(java.sql.Time.valueOf("01:02:0" + i), rs.getTime("TM"));
                assertEquals(java.sql.Timestamp.valueOf("2024-03-04 01:02:03." + i), rs.getTimestamp("TS"));
                assertArrayEquals(new byte[] { 9, (byte) i }, rs.getBytes("BN"));
                // N was set with setNull, so getInt gives 0 and only wasNull tells it apart from a
                // stored 0.
                assertEquals(0, rs.getInt("N"));
                assertTrue(rs.wasNull());
                assertEquals("obj" + i, rs.getString("O"));
                assertFalse(rs.next());
                rs.close();
            }
        }
    }

    @Test
    void metaDataOfThePreparedStatement() throws Exception {
        try (java.sql.Connection c = StandIn.connect("PREPDB")) {
            createTable(c, "META");
            java.sql.PreparedStatement q = c.prepareStatement("SELECT ID, S, D FROM META WHERE ID = ? AND S = ?");
            // The result metadata is available before execution; the parameter types come from the
            // columns compared, ID as INTEGER and S as VARCHAR.
            assertEquals(3, q.getMetaData().getColumnCount());
            assertEquals(Types.DECIMAL, q.getMetaData().getColumnType(3));
            java.sql.ParameterMetaData pmd = q.getParameterMetaData();
            assertEquals(2, pmd.getParameterCount());
            assertEquals(Types.INTEGER, pmd.getParameterType(1));
            assertEquals(Types.VARCHAR, pmd.getParameterType(2));
            // clearParameters on a statement with no markers must not fail.
            c.prepareStatement("SELECT ID FROM META").clearParameters();
        }
    }

    @Test
    void batchOfAPreparedInsertGivesOneCountPerRow() throws Exception {
        try (java.sql.Connection c = StandIn.connect("PREPDB")) {
            createTable(c, "PBATCH");
            java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO PBATCH(ID, S) VALUES (?, ?)");
            for (int i = 1; i <= 5; i++) {
                ps.setInt(1, i);
                ps.setString(2, "row " + i);
                if (i == 5)
                    ps.setAsciiStream(2, new java.io.ByteArrayInputStream("row 5".getBytes()));
                ps.addBatch();
            }
            assertArrayEquals(new int[] { 1, 1, 1, 1, 1 }, ps.executeBatch());
            assertTrue(c.getAutoCommit());
            try (java.sql.Statement s = c.createStatement();
                    ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM PBATCH WHERE S LIKE 'row _'")) {
                assertTrue(rs.next());
                assertEquals(5, rs.getInt(1));
            }
        }
    }

    @Test
    void callWithInAndOutParameters() throws Exception {
        try (java.sql.Connection c = StandIn.connect("PREPDB"); java.sql.Statement s = c.createStatement()) {
            // CREATE ALIAS binds DIVIDE to this class's static divide method, named in full.
            s.execute("CREATE ALIAS DIVIDE FOR \"" + PreparedStatementTest.class.getName() + ".divide\"");
            java.sql.CallableStatement cs = c.prepareCall("{call DIVIDE(?, ?, ?, ?, ?)}");
            cs.setInt(1, 17);
            cs.setInt(2, 4);
            cs.registerOutParameter(3, Types.INTEGER);
            cs.registerOutParameter(4, Types.VARCHAR);
            cs.registerOutParameter(5, Types.DECIMAL);
            cs.execute();
            assertEquals(4, cs.getInt(3));
            assertEquals("rest 1", cs.getString(4));
            assertEquals(new BigDecimal("4.25"), cs.getBigDecimal(5));
            // getBigDecimal on the INTEGER out parameter gives 4 with scale 0, which equals
            // BigDecimal.valueOf(4).
            assertEquals(BigDecimal.valueOf(4), cs.getBigDecimal(3));
            // Only a changes; b keeps 4 from before, so D is 0.25 and the test expects getBoolean
            // on that non-zero decimal to be true.
            cs.setInt(1, 1);
            cs.execute();
            assertTrue(cs.getBoolean(5));
        }
    }

    @Test
    void unsetOrRefusedParameterFailsAndGoodValuesWorkAfter() throws Exception {
        try (java.sql.Connection c = StandIn.connect("PREPDB")) {
            createTable(c, "MISTAKE");
            java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO MISTAKE(ID, N) VALUES (?, ?)");
            ps.setInt(1, 1);
            // Parameter 2 was never set, so the execute must fail.
            assertThrows(SQLException.class, ps::executeUpdate);
            ps.setInt(1, 1);
            ps.setString(2, "not a number");
            SQLException e = assertThrows(SQLException.class, ps::executeUpdate);
            // 22018 is the standard SQLSTATE for a character value that cannot be cast, here "not
            // a number" into INTEGER N.
            assertEquals("22018", e.getSQLState());
            ps.setInt(1, 1);
            ps.setInt(2, 5);
            // After two failed executes the same statement still inserts.
            assertEquals(1, ps.executeUpdate());
        }
    }
}
