/*
 * Checks settings the driver takes from outside the JDBC calls. These are a dmjdbct4.properties
 * file in the directory named by the DBMAKER environment variable, the ERRLCODE message language
 * in the URL, the version from Driver.getDMVersion, and the traffic dump behind JdbcCommon.debug.
 * The tests that change shared state, a file, System.out or a static flag, put it back in a
 * finally block.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

import dbmaker.sql.type4.internal.SQLAPI;

/** The driver's own settings: dmjdbct4.properties, the message language, its version, the traffic dump. */
class SettingsTest {

    @Test
    void propertiesFileFillsWhatTheApplicationLeavesOut() throws Exception {
        // DBMAKER must be set in the environment; with it missing, Paths.get gets null and throws.
        Path home = Paths.get(System.getenv("DBMAKER"));
        Files.createDirectories(home);
        Path file = home.resolve("dmjdbct4.properties");
        // The URL carries no user, password or fetch size, so the connection can log in only with
        // the values in the file.
        Files.write(file, ("user=" + StandIn.USER + "\npassword=" + StandIn.PASSWORD + "\nfetchSize=33\n")
                .getBytes(StandardCharsets.US_ASCII));
        try (java.sql.Connection c = DriverManager.getConnection(StandIn.url("PROPDB"));
                java.sql.Statement s = c.createStatement()) {
            // fetchSize from the file becomes the default of new statements, here 33.
            assertEquals(33, s.getFetchSize());
            // The file now holds a wrong password and fetchSize 21. The second connection passes
            // its own password and fetchSize 5 and still logs in, so values the application gives
            // win over the file, while the user still comes from it.
            Files.write(file, ("user=" + StandIn.USER + "\npassword=wrong\nfetchSize=21\n").getBytes(StandardCharsets.US_ASCII));
            Properties own = new Properties();
            own.setProperty("password", StandIn.PASSWORD);
            own.setProperty("fetchSize", "5");
            try (java.sql.Connection c2 = DriverManager.getConnection(StandIn.url("PROPDB"), own);
                    java.sql.Statement s2 = c2.createStatement()) {
                assertEquals(5, s2.getFetchSize());
            }
        } finally {
            // Deleting the file in finally keeps later connections from reading it.
            Files.delete(file);
        }
    }

    @Test
    void knownMessageLanguageConnectsAndAnUnknownOneIsRefused() throws Exception {
        try (java.sql.Connection c = DriverManager.getConnection(StandIn.url("LANGDB") + ";ERRLCODE=ja", StandIn.USER,
                StandIn.PASSWORD); java.sql.Statement s = c.createStatement()) {
            // executeQuery(null) fails in the driver; the test expects the JERR_CANNOT_NULL_STRING
            // text of the Locale.US bundle even with ERRLCODE=ja.
            SQLException e = assertThrows(SQLException.class, () -> s.executeQuery(null));
            assertTrue(e.getMessage().contains(ResourceBundle.getBundle("dbmaker.sql.type4.dmJdbc", java.util.Locale.US)
                    .getString("JERR_CANNOT_NULL_STRING")), e.getMessage());
        }
        int port;
        // The free port is closed again, so nothing listens on it.
        try (ServerSocket nobody = new ServerSocket(0)) {
            port = nobody.getLocalPort();
        }
        // The expected code is 10851 and not the connect error, so the unknown language is refused
        // before any connect attempt.
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(
                "jdbc:dbmaker:type4://127.0.0.1:" + port + "/LANGDB;ERRLCODE=xx", StandIn.USER, StandIn.PASSWORD));
        assertTrue(e.getMessage().contains(SQLAPI.createException(10851).getMessage()), e.getMessage());
    }

    @Test
    void versionComesFromTheBuild() {
        // The driver.version system property must match what Driver.getDMVersion reports.
        assertEquals(System.getProperty("driver.version"), Driver.getDMVersion());
    }

    @Test
    void debugPrintsTheTrafficAndTheCallsWork() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream dump = new ByteArrayOutputStream();
        try (java.sql.Connection c = StandIn.connect("DEBUGDB"); java.sql.Statement s = c.createStatement()) {
            // System.out is replaced only after connecting, so the dump holds the statements'
            // traffic; autoflush keeps every line in the buffer.
            System.setOut(new PrintStream(dump, true, "UTF-8"));
            // JdbcCommon.debug is static, so it affects every connection in the JVM until it is
            // reset below.
            JdbcCommon.debug = true;
            s.executeUpdate("CREATE TABLE DUMP(ID INT)");
            assertEquals(2, s.executeUpdate("INSERT INTO DUMP VALUES (1), (2)"));
            ResultSet rs = s.executeQuery("SELECT ID FROM DUMP ORDER BY ID");
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            rs.close();
        } finally {
            JdbcCommon.debug = false;
            System.setOut(out);
        }
        String printed = dump.toString("UTF-8");
        assertTrue(printed.contains("send="), printed);
        assertTrue(printed.contains("msgpack print"), printed);
        // The two-row insert must show up in the dump as a row count of 2.
        assertTrue(printed.contains("JMP_ROWCOUNT(1003) :2"), printed);
    }
}
