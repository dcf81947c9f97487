/*
 * Checks how the driver behaves before any server answers. DriverManager must hand it only
 * jdbc:dbmaker:type4 URLs, and a failed connect must carry the driver's own message and error
 * code. assertDriverError builds the expected exception with SQLAPI.createException for the same
 * code, so the tests hold whatever text the message bundle gives.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import dbmaker.sql.type4.internal.SQLAPI;

/** What the driver does before any server answers. */
class DriverTest {

    @Test
    void anotherDriversUrlGetsNoConnection() throws Exception {
        // Loading the class runs its registration with DriverManager, which getDriver needs.
        Class.forName("dbmaker.sql.type4.Driver");
        java.sql.Driver driver = DriverManager.getDriver("jdbc:dbmaker:type4://localhost:2345/DB");
        assertTrue(driver instanceof Driver);
        // The driver declines a URL of another driver, and connect returns null rather than
        // throwing, so DriverManager can go on to other drivers.
        assertFalse(driver.acceptsURL("jdbc:h2:mem:x"));
        assertNull(driver.connect("jdbc:h2:mem:x", new Properties()));
    }

    /** The driver's own error for rc, as Driver.connect hands it on. */
    private static void assertDriverError(int rc, String url) throws Exception {
        Class.forName("dbmaker.sql.type4.Driver");
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url, "SYSADM", ""));
        String expected = SQLAPI.createException(rc).getMessage();
        // Every expected message starts with the driver's prefix, so the check on e's message
        // below cannot pass on some other error's text.
        assertTrue(expected.startsWith(Driver.DM_ERROR_PREFIX), expected);
        assertTrue(e.getMessage().contains(expected), e.getMessage());
        assertEquals(SQLAPI.createException(rc).getErrorCode(), e.getErrorCode());
    }

    @Test
    void connectingWhereNothingListensFailsWithTheConnectError() throws Exception {
        int port;
        // Port 0 lets the system pick a free port, and closing the socket at once leaves that port
        // with no listener.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        assertDriverError(1506, "jdbc:dbmaker:type4://127.0.0.1:" + port + "/DB");
    }

    @Test
    void portOutsideTheRangeIsRefused() throws Exception {
        // Both 1024 and 65536 lie outside the ports the driver accepts, and both give code 21531.
        assertDriverError(21531, "jdbc:dbmaker:type4://127.0.0.1:1024/DB");
        assertDriverError(21531, "jdbc:dbmaker:type4://127.0.0.1:65536/DB");
    }
}
