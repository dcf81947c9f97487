/*
 * JUnit tests that connect to the StandIn server through DriverManager. They check login with
 * credentials given as properties, as URL attributes, or wrong. They check that compression and
 * host/port settings are taken from the URL or from dmconfig.ini, that connection attributes read
 * back what was set, and that trace output reaches the file named by DMJDBC_TRACE. Each test opens
 * its own connection to a distinct database name. The tests rely on the DBMAKER and DMJDBC_TRACE
 * environment variables being set.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import dbmaker.sql.type4.internal.SQLAPI;

/** Connecting to the stand-in, the connection's own attributes, and closing. */
class ConnectionTest {

    @Test
    void connectsWithUserAndPasswordAsPropertiesOrUrlAttributes() throws Exception {
        Properties props = new Properties();
        props.setProperty("user", StandIn.USER);
        props.setProperty("password", StandIn.PASSWORD);
        java.sql.Connection c = DriverManager.getConnection(StandIn.url("LOGINDB"), props);
        assertFalse(c.isClosed());
        c.close();
        assertTrue(c.isClosed());
        // A second close on an already closed connection must not throw.
        c.close();

        try (java.sql.Connection c2 = DriverManager.getConnection(
                StandIn.url("LOGINDB") + ";UID=" + StandIn.USER + ";PWD=" + StandIn.PASSWORD)) {
            assertFalse(c2.isClosed());
        }

        SQLException e = assertThrows(SQLException.class,
                () -> DriverManager.getConnection(StandIn.url("LOGINDB"), StandIn.USER, "wrong"));
        // Compares with the message of the driver's own exception 6804, so the test does not
        // depend on the exact wording.
        assertTrue(e.getMessage().contains(SQLAPI.createException(6804).getMessage()), e.getMessage());
    }

    @Test
    void compressionAskedForInTheUrlIsUsed() throws Exception {
        // Reads the counter first, so the check stays correct whatever other tests have already
        // logged in with compression.
        int before = StandIn.server.compressedLogins.get();
        try (java.sql.Connection c = DriverManager.getConnection(StandIn.url("ZIPDB") + ";NETZC=1", StandIn.USER,
                StandIn.PASSWORD)) {
            assertEquals(before + 1, StandIn.server.compressedLogins.get());
            c.setAutoCommit(false);
            assertFalse(c.getAutoCommit());
            assertEquals("ZIPDB", c.getCatalog());
            // 11 characters × 50 = a 550-character literal, long enough that compression actually
            // has something to shrink. The value must come back unchanged.
            String text = "compressed ".repeat(50);
            try (java.sql.Statement s = c.createStatement(); ResultSet rs = s.executeQuery("SELECT '" + text + "'")) {
                assertTrue(rs.next());
                assertEquals(text, rs.getString(1));
            }
        }
    }

    @Test
    void attributesGiveBackWhatWasSet() throws Exception {
        try (java.sql.Connection c = StandIn.connect("ATTRDB")) {
            assertTrue(c.getAutoCommit());
            c.setAutoCommit(false);
            assertFalse(c.getAutoCommit());
            c.setTransactionIsolation(java.sql.Connection.TRANSACTION_SERIALIZABLE);
            assertEquals(java.sql.Connection.TRANSACTION_SERIALIZABLE, c.getTransactionIsolation());
            c.setTransactionIsolation(java.sql.Connection.TRANSACTION_READ_COMMITTED);
            assertEquals(java.sql.Connection.TRANSACTION_READ_COMMITTED, c.getTransactionIsolation());
            assertFalse(c.isReadOnly());
            assertEquals("ATTRDB", c.getCatalog());
            c.setHoldability(ResultSet.CLOSE_CURSORS_AT_COMMIT);
            assertEquals(ResultSet.CLOSE_CURSORS_AT_COMMIT, c.getHoldability());
            c.setHoldability(ResultSet.HOLD_CURSORS_OVER_COMMIT);
            assertEquals(ResultSet.HOLD_CURSORS_OVER_COMMIT, c.getHoldability());
            Connection dc = (Connection) c;
            // Round-trips a driver-specific option through setOption and getOptionInt.
            dc.setOption(1107, 7);
            assertEquals(7, dc.getOptionInt(1107));
        }
    }

    @Test
    void hostPortAndCompressionComeFromDmconfigIniWhenTheUrlHasNone() throws Exception {
        // Writes the config file under $DBMAKER. The URL below names only the database, so the
        // driver must take the address, port and compression from the [INIDB] section.
        Path home = Paths.get(System.getenv("DBMAKER"));
        Files.createDirectories(home);
        Files.write(home.resolve("dmconfig.ini"), ("[INIDB]\nDB_SVADR=127.0.0.1\nDB_PTNUM="
                + StandIn.server.getPort() + "\nDB_NETZC=1\n").getBytes(StandardCharsets.US_ASCII));
        int before = StandIn.server.compressedLogins.get();
        try (java.sql.Connection c = DriverManager.getConnection("jdbc:dbmaker:type4:INIDB", StandIn.USER,
                StandIn.PASSWORD)) {
            assertEquals("INIDB", c.getCatalog());
            assertEquals(before + 1, StandIn.server.compressedLogins.get());
        }
    }

    @Test
    void theDriversLogGoesToTheDriverManagerLogWriter() throws Exception {
        String url = StandIn.url("LOGDB");
        StandIn.connect("LOGDB").close();
        // Reads the whole trace file and expects an entry line for this URL, written by the
        // connect just before.
        String log = new String(Files.readAllBytes(Paths.get(System.getenv("DMJDBC_TRACE"))), StandardCharsets.UTF_8);
        assertTrue(log.contains("ENTRY :" + url), log);
    }
}
