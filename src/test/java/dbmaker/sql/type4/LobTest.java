/*
 * Writes large binary and character values through the shared StandIn server and reads them back.
 * Values go in through stream, byte, string, Blob and Clob setters and come back through Blob,
 * Clob, NClob, stream and plain getters. Each test makes its own table in LOBDB and reads it in ID
 * order, so the expected value of each row follows from its ID. The helpers build repeatable
 * content and drain readers and streams one unit at a time.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/** Large objects and stream parameters through the stand-in. */
class LobTest {

    /**
     * Byte i is the low 8 bits of i * 7 + seed, so the same n and seed always give the same array;
     * for example bytes(3, 1) is {1, 8, 15}, and values above 127 wrap to negative through the
     * cast.
     */
    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++)
            b[i] = (byte) (i * 7 + seed);
        return b;
    }

    /**
     * Each line is the tag, " line ", the index and a newline, so text(2000, "clob") is 28890
     * characters: 10 lines of 12, 90 of 13, 900 of 14 and 1000 of 15.
     */
    private static String text(int lines, String tag) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines; i++)
            sb.append(tag).append(" line ").append(i).append('\n');
        return sb.toString();
    }

    /**
     * Reads one char at a time until -1, so the whole reader is consumed; it does not close it.
     */
    private static String read(Reader r) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = r.read()) != -1;)
            sb.append((char) c);
        return sb.toString();
    }

    /**
     * Counts bytes up to end of stream, so the result shows the stream ends exactly at the LOB's
     * length.
     */
    private static int count(InputStream in) throws Exception {
        int n = 0;
        while (in.read() != -1)
            n++;
        return n;
    }

    @Test
    void streamAndLobParametersGoInAndComeBack() throws Exception {
        byte[] big = bytes(25000, 1);
        String longText = text(2000, "clob");
        try (java.sql.Connection c = StandIn.connect("LOBDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE LOBS(ID INT PRIMARY KEY, B BLOB, C CLOB)");
            java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO LOBS VALUES (?, ?, ?)");
            ps.setInt(1, 1);
            // Row 1 uses stream setters without a length, so the driver must read each stream to
            // its end.
            ps.setBinaryStream(2, new ByteArrayInputStream(big));
            ps.setCharacterStream(3, new StringReader(longText));
            assertEquals(1, ps.executeUpdate());
            ps.setInt(1, 2);
            ps.setBlob(2, new ByteArrayInputStream(big));
            // getBytes uses the platform charset, but the text is plain ASCII, so the CLOB still
            // comes back equal to longText.
            ps.setAsciiStream(3, new ByteArrayInputStream(longText.getBytes()));
            assertEquals(1, ps.executeUpdate());
            ps.setInt(1, 3);
            // Row 3 stores the single byte 5, which is why the loop below expects {5} only for ID
            // 3.
            ps.setBytes(2, new byte[] { 5 });
            ps.setClob(3, new StringReader(longText));
            assertEquals(1, ps.executeUpdate());

            ResultSet rs = s.executeQuery("SELECT ID, B, C FROM LOBS ORDER BY ID");
            for (int id = 1; id <= 3; id++) {
                assertTrue(rs.next());
                assertEquals(id, rs.getInt(1));
                java.sql.Blob b = rs.getBlob(2);
                byte[] expected = id == 3 ? new byte[] { 5 } : big;
                assertEquals(expected.length, b.length());
                assertArrayEquals(expected, b.getBytes(1, (int) b.length()));
                assertEquals(expected.length, count(b.getBinaryStream()));
                java.sql.Clob cl = rs.getClob(3);
                assertEquals(longText.length(), cl.length());
                // Clob positions start at 1, so getSubString(6, 20) covers Java indexes 5 to 24,
                // the same as substring(5, 25).
                assertEquals(longText.substring(5, 25), cl.getSubString(6, 20));
                assertEquals(longText, read(cl.getCharacterStream()));
                java.sql.NClob nc = rs.getNClob(3);
                assertEquals(longText, read(nc.getCharacterStream()));
                assertEquals(longText, rs.getString(3));
                assertArrayEquals(expected, rs.getBytes(2));
                // Once freed, the Blob must refuse further calls, here length.
                b.free();
                assertThrows(SQLException.class, b::length);
            }
            assertFalse(rs.next());
            rs.close();
        }
    }

    @Test
    void eachRowGivesItsOwnLob() throws Exception {
        try (java.sql.Connection c = StandIn.connect("LOBDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE ROWLOBS(ID INT PRIMARY KEY, B BLOB, C CLOB)");
            java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO ROWLOBS VALUES (?, ?, ?)");
            for (int id = 1; id <= 4; id++) {
                ps.setInt(1, id);
                // Row id gets 100 + id bytes seeded with id, so a Blob taken from another row
                // would differ in length and content.
                ps.setBytes(2, bytes(100 + id, id));
                ps.setString(3, "row " + id);
                ps.executeUpdate();
            }
            s.setFetchSize(10);
            ResultSet rs = s.executeQuery("SELECT ID, B, C FROM ROWLOBS ORDER BY ID");
            for (int id = 1; id <= 4; id++) {
                assertTrue(rs.next());
                assertArrayEquals(bytes(100 + id, id), rs.getBlob("B").getBytes(1, 100 + id));
                // "row 1" to "row 4" are five characters each, so getSubString(1, 5) returns the
                // whole value.
                assertEquals("row " + id, rs.getClob("C").getSubString(1, 5));
            }
            assertFalse(rs.next());
            rs.close();
        }
    }

    @Test
    void partOfALobAsAStream() throws Exception {
        try (java.sql.Connection c = StandIn.connect("LOBDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE PARTS(B BLOB, C CLOB)");
            // The blob holds the bytes 1 to 12 in order and the text has ten letters, so each
            // sub-range can be checked by value.
            s.executeUpdate("INSERT INTO PARTS VALUES (X'0102030405060708090A0B0C', 'abcdefghij')");
            ResultSet rs = s.executeQuery("SELECT B, C FROM PARTS");
            assertTrue(rs.next());
            // The stream stops after 10 bytes, although the Blob holds 12.
            InputStream in = rs.getBlob(1).getBinaryStream(1, 10);
            for (int i = 1; i <= 10; i++)
                assertEquals(i, in.read());
            assertEquals(-1, in.read());
            in = rs.getBlob(1).getBinaryStream(3, 4);
            for (int i = 3; i <= 6; i++)
                assertEquals(i, in.read());
            assertEquals(-1, in.read());
            // Characters 3 to 6 of "abcdefghij" are "cdef".
            assertEquals("cdef", read(rs.getClob(2).getCharacterStream(3, 4)));
            rs.close();
        }
    }

    @Test
    void blobAsAsciiStreamIsHexOfEveryChunk() throws Exception {
        byte[] big = bytes(3000, 3);
        try (java.sql.Connection c = StandIn.connect("LOBDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE HEXED(B BLOB)");
            java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO HEXED VALUES (?)");
            ps.setBytes(1, big);
            ps.executeUpdate();
            ResultSet rs = s.executeQuery("SELECT B FROM HEXED");
            assertTrue(rs.next());
            // getAsciiStream on a BLOB column yields the bytes as hex text, 6000 characters for
            // 3000 bytes; both sides are lowercased so the test does not depend on the case of the
            // hex digits.
            assertEquals(JdbcCommon.bytesToHex(big).toLowerCase(),
                    new String(rs.getAsciiStream(1).readAllBytes(), "US-ASCII").toLowerCase());
            rs.close();
        }
    }

    @Test
    void startPositionZeroIsRefused() throws Exception {
        try (java.sql.Connection c = StandIn.connect("LOBDB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE ZERO(B BLOB)");
            s.executeUpdate("INSERT INTO ZERO VALUES (X'01')");
            ResultSet rs = s.executeQuery("SELECT B FROM ZERO");
            assertTrue(rs.next());
            java.sql.Blob b = rs.getBlob(1);
            // LOB positions start at 1, so start 0 must fail with the text keyed
            // JERR_INV_START_POS in the dmJdbc bundle.
            SQLException e = assertThrows(SQLException.class, () -> b.getBytes(0, 1));
            assertTrue(e.getMessage().contains(
                    java.util.ResourceBundle.getBundle("dbmaker.sql.type4.dmJdbc").getString("JERR_INV_START_POS")));
            rs.close();
        }
    }
}
