import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A short application of the driver: it connects through DriverManager, creates a table, inserts
 * rows with a prepared statement, queries and prints them, drops the table and closes.
 *
 * Arguments: the URL (default jdbc:dbmaker:type4://localhost:2345/DEMO), the user, the password.
 */
public class Example {
    public static void main(String[] args) throws SQLException {
        String url = args.length > 0 ? args[0] : "jdbc:dbmaker:type4://localhost:2345/DEMO";
        String user = args.length > 1 ? args[1] : "SYSADM";
        String password = args.length > 2 ? args[2] : "demo";
        try (Connection c = DriverManager.getConnection(url, user, password);
                Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE PEOPLE(ID INTEGER PRIMARY KEY, NAME VARCHAR(40), BORN DATE)");
            try (PreparedStatement ps = c.prepareStatement("INSERT INTO PEOPLE VALUES (?, ?, ?)")) {
                String[][] people = { { "1", "Ada", "1815-12-10" }, { "2", "Alan", "1912-06-23" },
                        { "3", "Grace", "1906-12-09" } };
                for (String[] p : people) {
                    ps.setInt(1, Integer.parseInt(p[0]));
                    ps.setString(2, p[1]);
                    ps.setDate(3, java.sql.Date.valueOf(p[2]));
                    ps.executeUpdate();
                }
            }
            try (ResultSet rs = s.executeQuery("SELECT ID, NAME, BORN FROM PEOPLE ORDER BY BORN")) {
                while (rs.next())
                    System.out.println(rs.getInt("ID") + " " + rs.getString("NAME") + " " + rs.getDate("BORN"));
            }
            s.executeUpdate("DROP TABLE PEOPLE");
        }
    }
}
