/*
 * Changes rows through scroll-insensitive updatable result sets and checks each change by reading
 * the table back through a plain statement. table creates a fresh five-row table and returns the
 * updatable statement, and rows prints the table's ID, N, V and D so a whole table compares as one
 * string. The tests cover update, insert, an update after a delete, stream updates, refreshRow,
 * and the refusal on a forward-only cursor.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/** Updatable result sets through the stand-in, checked by querying the table again. */
class UpdatableResultSetTest {

    /**
     * Row x gets N = 10x, V 'v' || x and D = x, while B and C stay null; each caller closes the
     * returned statement in its try block.
     */
    private static java.sql.Statement table(java.sql.Connection c, String name) throws SQLException {
        try (java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE " + name + "(ID INT PRIMARY KEY, N INT, V VARCHAR(20), D DECIMAL(8,2), B BLOB, C CLOB)");
            s.executeUpdate("INSERT INTO " + name + "(ID, N, V, D) SELECT X, X * 10, 'v' || X, X FROM SYSTEM_RANGE(1, 5)");
        }
        return c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
    }

    /** The table's rows as "ID N V D" lines. */
    private static String rows(java.sql.Connection c, String name) throws SQLException {
        StringBuilder sb = new StringBuilder();
        try (java.sql.Statement s = c.createStatement();
                ResultSet rs = s.executeQuery("SELECT ID, N, V, D FROM " + name + " ORDER BY ID")) {
            while (rs.next())
                sb.append(rs.getInt(1)).append(' ').append(rs.getInt(2)).append(' ').append(rs.getString(3)).append(' ')
                        .append(rs.getBigDecimal(4)).append('\n');
        }
        return sb.toString();
    }

    @Test
    void updateRowChangesThatRowOnly() throws Exception {
        try (java.sql.Connection c = StandIn.connect("UPDDB"); java.sql.Statement u = table(c, "UPD")) {
            ResultSet rs = u.executeQuery("SELECT ID, N, V, D FROM UPD ORDER BY ID");
            assertTrue(rs.next());
            assertTrue(rs.next());
            // The cursor is on the second row, ID 2, so only that row changes; the next row, ID 3,
            // then gets V set to null.
            rs.updateInt(2, 222);
            rs.updateString(3, "two");
            rs.updateBigDecimal(4, new BigDecimal("2.50"));
            rs.updateRow();
            assertTrue(rs.next());
            rs.updateNull(3);
            rs.updateRow();
            rs.close();
            assertEquals("1 10 v1 1.00\n2 222 two 2.50\n3 30 null 3.00\n4 40 v4 4.00\n5 50 v5 5.00\n", rows(c, "UPD"));
        }
    }

    @Test
    void insertRowAddsTheRow() throws Exception {
        try (java.sql.Connection c = StandIn.connect("UPDDB"); java.sql.Statement u = table(c, "INS")) {
            ResultSet rs = u.executeQuery("SELECT ID, N, V, D FROM INS ORDER BY ID");
            assertTrue(rs.next());
            // The first insert sets ID, N and V and leaves D null.
            rs.moveToInsertRow();
            rs.updateInt(1, 9);
            rs.updateInt(2, 90);
            rs.updateString(3, "nine");
            rs.insertRow();
            // Only ID is set again, and the test expects N and V to be empty on this second
            // insert, not the values of the first.
            rs.updateInt(1, 10);
            rs.insertRow();
            rs.moveToCurrentRow();
            rs.close();
            assertTrue(rows(c, "INS").endsWith("5 50 v5 5.00\n9 90 nine null\n10 0 null null\n"), rows(c, "INS"));
        }
    }

    @Test
    void deleteRowThenUpdateInTheSameBlockHitsTheRightRow() throws Exception {
        try (java.sql.Connection c = StandIn.connect("UPDDB"); java.sql.Statement u = table(c, "DEL")) {
            ResultSet rs = u.executeQuery("SELECT ID, N, V, D FROM DEL ORDER BY ID");
            assertTrue(rs.next());
            assertTrue(rs.next());
            assertTrue(rs.next());
            // ID 3 is deleted; the test expects next to reach ID 5, and the final rows show the
            // update landed on 5 while 4 keeps v4.
            rs.deleteRow();
            assertTrue(rs.next());
            assertEquals(5, rs.getInt(1));
            rs.updateString(3, "five");
            rs.updateRow();
            rs.close();
            assertEquals("1 10 v1 1.00\n2 20 v2 2.00\n4 40 v4 4.00\n5 50 five 5.00\n", rows(c, "DEL"));
        }
    }

    @Test
    void refreshRowAndStreamUpdates() throws Exception {
        try (java.sql.Connection c = StandIn.connect("UPDDB"); java.sql.Statement u = table(c, "STRM")) {
            ResultSet rs = u.executeQuery("SELECT ID, B, C FROM STRM WHERE ID = 1");
            assertTrue(rs.next());
            rs.refreshRow();
            byte[] data = new byte[20000];
            // All bytes are 0 except the last, so a value cut short or padded fails the
            // comparison.
            data[19999] = 7;
            // Neither stream gives a length, so the driver must read each to its end before
            // updateRow.
            rs.updateBinaryStream(2, new ByteArrayInputStream(data));
            rs.updateCharacterStream(3, new StringReader("streamed text"));
            rs.updateRow();
            rs.close();
            try (java.sql.Statement s = c.createStatement();
                    ResultSet q = s.executeQuery("SELECT B, C FROM STRM WHERE ID = 1")) {
                assertTrue(q.next());
                assertArrayEquals(data, q.getBytes(1));
                assertEquals("streamed text", q.getString(2));
            }
        }
    }

    @Test
    void updateRowOnAForwardOnlyResultSetIsRefused() throws Exception {
        try (java.sql.Connection c = StandIn.connect("UPDDB"); java.sql.Statement u = table(c, "FWD");
                java.sql.Statement f = c.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE)) {
            ResultSet rs = f.executeQuery("SELECT ID, N FROM FWD");
            assertTrue(rs.next());
            rs.updateInt(2, 1);
            // updateInt is accepted, but updateRow must fail with the JERR_CURSOR_FORWARD_ONLY
            // text.
            SQLException e = assertThrows(SQLException.class, rs::updateRow);
            assertTrue(e.getMessage().contains(
                    java.util.ResourceBundle.getBundle("dbmaker.sql.type4.dmJdbc").getString("JERR_CURSOR_FORWARD_ONLY")));
            rs.close();
        }
    }
}
