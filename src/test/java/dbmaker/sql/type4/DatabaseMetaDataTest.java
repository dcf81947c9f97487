/*
 * JUnit tests that query DatabaseMetaData through the StandIn server. Before all tests, one setup
 * creates the PARENT and CHILD tables with a foreign key, the index CHILD_PID, and the alias TWICE
 * backed by the static method twice. Every test opens a new connection to METADB and sees these
 * objects, so catalog calls can be checked against exact names. The helper column collects one
 * column of a result set. The product name and version asserts rely on the server being H2.
 */
package dbmaker.sql.type4;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** DatabaseMetaData through the stand-in, on tables that the test creates. */
public class DatabaseMetaDataTest {

    /** The procedure behind the alias TWICE. */
    public static int twice(int x) {
        // For example, calling TWICE(21) through the alias returns 42.
        return 2 * x;
    }

    /**
     * Runs once for the class. The tables and alias must still exist when later connections open
     * METADB, which the tests below depend on.
     */
    @BeforeAll
    static void createTables() throws Exception {
        try (java.sql.Connection c = StandIn.connect("METADB"); java.sql.Statement s = c.createStatement()) {
            s.executeUpdate("CREATE TABLE PARENT(ID INT PRIMARY KEY, NAME VARCHAR(20))");
            s.executeUpdate("CREATE TABLE CHILD(ID INT PRIMARY KEY, PID INT REFERENCES PARENT(ID))");
            s.executeUpdate("CREATE INDEX CHILD_PID ON CHILD(PID)");
            // The alias points at this class's static method by its fully qualified name, so the
            // class must be on the server's classpath.
            s.execute("CREATE ALIAS TWICE FOR \"" + DatabaseMetaDataTest.class.getName() + ".twice\"");
        }
    }

    /** The values of one column (by name) of every row; closes the result set. */
    private static List<String> column(ResultSet rs, String name) throws SQLException {
        // Rows are kept in the order the result set returns them, and the list is empty if there
        // are no rows.
        List<String> values = new ArrayList<String>();
        while (rs.next())
            values.add(rs.getString(name));
        rs.close();
        return values;
    }

    @Test
    void catalogCallsNameWhatTheTestCreated() throws Exception {
        try (java.sql.Connection c = StandIn.connect("METADB")) {
            java.sql.DatabaseMetaData md = c.getMetaData();
            // The pattern %ARENT must match PARENT and nothing else: CHILD does not end in ARENT.
            ResultSet rs = md.getTables(null, null, "%ARENT", new String[] { "TABLE" });
            assertTrue(rs.next());
            assertEquals("PARENT", rs.getString("TABLE_NAME"));
            // Index 3 is TABLE_NAME in the JDBC getTables layout. It is checked by position as
            // well as by name.
            assertEquals("PARENT", rs.getString(3));
            assertFalse(rs.next());
            rs.close();
            rs = md.getColumns(null, null, "PARENT", null);
            assertTrue(rs.next());
            assertEquals("ID", rs.getString("COLUMN_NAME"));
            assertEquals(java.sql.Types.INTEGER, rs.getInt("DATA_TYPE"));
            assertTrue(rs.next());
            // Positions 4 and 5 are COLUMN_NAME and DATA_TYPE in the JDBC getColumns layout.
            // Columns come back in declaration order: ID, then NAME.
            assertEquals("NAME", rs.getString(4));
            assertEquals(java.sql.Types.VARCHAR, rs.getInt(5));
            assertFalse(rs.next());
            rs.close();
            assertEquals(List.of("ID"), column(md.getPrimaryKeys(null, null, "PARENT"), "COLUMN_NAME"));
            assertEquals(List.of("PID"), column(md.getImportedKeys(null, null, "CHILD"), "FKCOLUMN_NAME"));
            assertEquals(List.of("CHILD"), column(md.getExportedKeys(null, null, "PARENT"), "FKTABLE_NAME"));
            assertEquals(List.of("PARENT"), column(md.getCrossReference(null, null, "PARENT", null, null, "CHILD"),
                    "PKTABLE_NAME"));
            // unique=false also lists non-unique indexes, which CHILD_PID is. contains is used
            // because the primary key's index appears in the list too.
            assertTrue(column(md.getIndexInfo(null, null, "CHILD", false, true), "INDEX_NAME").contains("CHILD_PID"));
            assertEquals(List.of("ID"), column(md.getBestRowIdentifier(null, null, "PARENT",
                    java.sql.DatabaseMetaData.bestRowSession, true), "COLUMN_NAME"));
            // PARENT has no automatically updated columns, so an empty list is expected.
            assertEquals(List.of(), column(md.getVersionColumns(null, null, "PARENT"), "COLUMN_NAME"));
            assertEquals(List.of("TWICE"), column(md.getProcedures(null, null, "TWICE"), "PROCEDURE_NAME"));
            // Expects a procedure column named P1 for the single parameter of twice.
            assertTrue(column(md.getProcedureColumns(null, null, "TWICE", null), "COLUMN_NAME").contains("P1"));
            assertTrue(column(md.getTypeInfo(), "TYPE_NAME").contains("INTEGER"));
            assertEquals(List.of("METADB"), column(md.getCatalogs(), "TABLE_CAT"));
            assertTrue(column(md.getTableTypes(), "TABLE_TYPE").contains("VIEW"));
            assertTrue(column(md.getSchemas(), "TABLE_SCHEM").contains("PUBLIC"));
        }
    }

    @Test
    void propertiesAskedOfTheServer() throws Exception {
        try (java.sql.Connection c = StandIn.connect("METADB")) {
            java.sql.DatabaseMetaData md = c.getMetaData();
            assertEquals("H2", md.getDatabaseProductName());
            assertEquals(org.h2.engine.Constants.VERSION_MAJOR, md.getDatabaseMajorVersion());
            assertEquals(org.h2.engine.Constants.VERSION_MINOR, md.getDatabaseMinorVersion());
            assertTrue(md.supportsOrderByUnrelated());
            assertEquals("\"", md.getIdentifierQuoteString());
            // 0 means no limit is reported for column name length.
            assertEquals(0, md.getMaxColumnNameLength());
            assertTrue(md.supportsTransactionIsolationLevel(java.sql.Connection.TRANSACTION_SERIALIZABLE));
            assertEquals(java.sql.Connection.TRANSACTION_READ_COMMITTED, md.getDefaultTransactionIsolation());
            assertTrue(md.supportsUnion());
            assertTrue(md.getSQLKeywords().contains("LIMIT"));
            assertTrue(md.getNumericFunctions().contains("CEILING"));
        }
    }

    @Test
    void unknownResultSetTypeIsRefused() throws Exception {
        try (java.sql.Connection c = StandIn.connect("METADB")) {
            SQLException e = assertThrows(SQLException.class,
                    () -> c.getMetaData().supportsResultSetConcurrency(12345, ResultSet.CONCUR_READ_ONLY));
            // Looks up the expected text in the driver's resource bundle, so the check follows
            // whatever wording JERR_INV_CURSOR_TYPE has.
            assertTrue(e.getMessage().contains(
                    java.util.ResourceBundle.getBundle("dbmaker.sql.type4.dmJdbc").getString("JERR_INV_CURSOR_TYPE")));
        }
    }
}
