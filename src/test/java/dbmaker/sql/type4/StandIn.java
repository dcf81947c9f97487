package dbmaker.sql.type4;

import java.sql.DriverManager;
import java.sql.SQLException;

import standin.StandInServer;

/** The server stand-in that the tests share, started in-process on a free loopback port. */
final class StandIn {
    static final String USER = "SYSADM";
    static final String PASSWORD = "secret";
    static final StandInServer server;

    static {
        try {
            server = new StandInServer(0);
        } catch (Exception e) {
            // A failed start becomes ExceptionInInitializerError, and later uses of the class then
            // fail as well.
            throw new ExceptionInInitializerError(e);
        }
    }

    static String url(String dbname) {
        return "jdbc:dbmaker:type4://127.0.0.1:" + server.getPort() + "/" + dbname;
    }

    static java.sql.Connection connect(String dbname) throws SQLException {
        return DriverManager.getConnection(url(dbname), USER, PASSWORD);
    }
}
