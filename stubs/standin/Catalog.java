/*
 * Stand-in for the database server (test code): the catalog calls (JFN_PROCEDURES .. JFN_TYPEINFO)
 * answered from H2's DatabaseMetaData, and the JFN_GET_INFO codes that the driver's
 * DatabaseMetaData asks, from H2's DatabaseMetaData where H2 has the fact.
 */
package standin;

import static dbmaker.sql.type4.JdbcCommon.*;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.List;

final class Catalog {
    private Catalog() {
    }

    /** The result of a catalog call; the arguments are the request's strings and options in order. */
    static ResultSet query(java.sql.Connection h2, Request q) throws SQLException {
        DatabaseMetaData md = h2.getMetaData();
        switch (q.func) {
        case JFN_PROCEDURES:
            return md.getProcedures(q.string(0), q.string(1), q.string(2));
        case JFN_PROCEDURECOLUMNS:
            return md.getProcedureColumns(q.string(0), q.string(1), q.string(2), q.string(3));
        case JFN_TABLES:
            return tables(h2, q.string(0), q.string(1), q.string(2), q.string(3));
        case JFN_COLUMNS:
            return md.getColumns(q.string(0), q.string(1), q.string(2), q.string(3));
        case JFN_SPECIALCOLUMNS: // identifier type (1 best row id, 2 row version), catalog, schema, table, scope, nullable
            return q.integer(0) == 2 ? md.getVersionColumns(q.string(1), q.string(2), q.string(3))
                    : md.getBestRowIdentifier(q.string(1), q.string(2), q.string(3), q.integer(4), q.integer(5) == 1);
        case JFN_PRIMARYKEYS:
            return md.getPrimaryKeys(q.string(0), q.string(1), q.string(2));
        case JFN_FOREIGNKEYS: // the parent table, the foreign table: either may be missing
            if (q.string(2) == null)
                return md.getImportedKeys(q.string(3), q.string(4), q.string(5));
            if (q.string(5) == null)
                return md.getExportedKeys(q.string(0), q.string(1), q.string(2));
            return md.getCrossReference(q.string(0), q.string(1), q.string(2), q.string(3), q.string(4), q.string(5));
        case JFN_STATISTICS: // catalog, schema, table, 0 unique / 1 all, 0 quick / 1 ensure
            return md.getIndexInfo(q.string(0), q.string(1), q.string(2), q.integer(3) == 0, q.integer(4) == 0);
        default:
            return md.getTypeInfo();
        }
    }

    /**
     * JFN_TABLES, with the ODBC special forms: catalog "%" lists the catalogs, types "%" with
     * nothing else lists the table types, schema "%" with nothing else lists the schemas; each in
     * the TABLES layout (TABLE_CAT, TABLE_SCHEM, TABLE_NAME, TABLE_TYPE, REMARKS).
     */
    private static ResultSet tables(java.sql.Connection h2, String catalog, String schema, String table, String types)
            throws SQLException {
        boolean noTable = "".equals(table);
        if ("%".equals(catalog) && "".equals(schema) && noTable)
            return h2.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(
                    "SELECT CATALOG_NAME AS TABLE_CAT, CAST(NULL AS VARCHAR) AS TABLE_SCHEM, CAST(NULL AS VARCHAR) AS TABLE_NAME,"
                            + " CAST(NULL AS VARCHAR) AS TABLE_TYPE, CAST(NULL AS VARCHAR) AS REMARKS"
                            + " FROM INFORMATION_SCHEMA.INFORMATION_SCHEMA_CATALOG_NAME");
        if ("%".equals(types) && "".equals(catalog) && "".equals(schema) && noTable)
            return h2.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(
                    "SELECT DISTINCT CAST(NULL AS VARCHAR) AS TABLE_CAT, CAST(NULL AS VARCHAR) AS TABLE_SCHEM,"
                            + " CAST(NULL AS VARCHAR) AS TABLE_NAME, TABLE_TYPE, CAST(NULL AS VARCHAR) AS REMARKS"
                            + " FROM INFORMATION_SCHEMA.TABLES ORDER BY TABLE_TYPE");
        if ("%".equals(schema) && "".equals(catalog) && noTable)
            return h2.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(
                    "SELECT CAST(NULL AS VARCHAR) AS TABLE_CAT, SCHEMA_NAME AS TABLE_SCHEM, CAST(NULL AS VARCHAR) AS TABLE_NAME,"
                            + " CAST(NULL AS VARCHAR) AS TABLE_TYPE, CAST(NULL AS VARCHAR) AS REMARKS"
                            + " FROM INFORMATION_SCHEMA.SCHEMATA ORDER BY SCHEMA_NAME");
        String[] typeList = types == null || "%".equals(types) ? null : types.split(",");
        return h2.getMetaData().getTables(catalog, schema, table, typeList);
    }

    /** ODBC SQL_FN_NUM_*, SQL_FN_STR_*, SQL_FN_SYS_*, SQL_FN_TD_* names, bit i for name i. */
    private static final List<String> NUMERIC = Arrays.asList("ABS", "ACOS", "ASIN", "ATAN", "ATAN2", "CEILING", "COS",
            "COT", "EXP", "FLOOR", "LOG", "MOD", "SIGN", "SIN", "SQRT", "TAN", "PI", "RAND", "DEGREES", "LOG10", "POWER",
            "RADIANS", "ROUND", "TRUNCATE");
    private static final List<String> STRING = Arrays.asList("CONCAT", "INSERT", "LEFT", "LTRIM", "LENGTH", "LOCATE",
            "LCASE", "REPEAT", "REPLACE", "RIGHT", "RTRIM", "SUBSTRING", "UCASE", "ASCII", "CHAR", "DIFFERENCE",
            "LOCATE_2", "SOUNDEX", "SPACE", "BIT_LENGTH", "CHAR_LENGTH", "CHARACTER_LENGTH", "OCTET_LENGTH", "POSITION");
    private static final List<String> SYSTEM = Arrays.asList("USERNAME", "DBNAME", "IFNULL");
    private static final List<String> TIMEDATE = Arrays.asList("NOW", "CURDATE", "DAYOFMONTH", "DAYOFWEEK", "DAYOFYEAR",
            "MONTH", "QUARTER", "WEEK", "YEAR", "CURTIME", "HOUR", "MINUTE", "SECOND", "TIMESTAMPADD", "TIMESTAMPDIFF",
            "DAYNAME", "MONTHNAME", "CURRENT_DATE", "CURRENT_TIME", "CURRENT_TIMESTAMP", "EXTRACT");

    /** The bits of the ODBC names that H2 lists (H2 spells CEILING as CEIL and TRUNCATE as TRUNC). */
    private static long mask(List<String> odbc, String h2List) {
        List<String> h2 = Arrays.asList(("," + h2List + ",").replace(",CEIL,", ",CEILING,").replace(",TRUNC,", ",TRUNCATE,")
                .split(","));
        long m = 0;
        for (int i = 0; i < odbc.size(); i++)
            if (h2.contains(odbc.get(i)))
                m |= 1L << i;
        return m;
    }

    private static long bits(boolean... flags) {
        long m = 0;
        for (int i = 0; i < flags.length; i++)
            if (flags[i])
                m |= 1L << i;
        return m;
    }

    private static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    /** The answer to info code info: a String or a Long; null for a code the stand-in does not know. */
    static Object info(java.sql.Connection h2, int info) throws SQLException {
        DatabaseMetaData md = h2.getMetaData();
        switch (info) {
        case 0: return (long) md.getMaxConnections();
        case 14: return md.getSearchStringEscape();
        case 15: return md.supportsExtendedSQLGrammar() ? 2L : md.supportsCoreSQLGrammar() ? 1L : 0L;
        case 17: return md.getDatabaseProductName();
        case 18: return String.format("%02d.%02d.0000 %s", md.getDatabaseMajorVersion(), md.getDatabaseMinorVersion(),
                md.getDatabaseProductVersion());
        case 19: return yn(md.allTablesAreSelectable());
        case 20: return yn(md.allProceduresAreCallable());
        case 21: return yn(md.supportsStoredProcedures());
        case 22: return md.nullPlusNonNullIsNull() ? 0L : 1L;
        case 23: return md.supportsOpenCursorsAcrossCommit() ? 2L : md.supportsOpenStatementsAcrossCommit() ? 1L : 0L;
        case 24: return md.supportsOpenCursorsAcrossRollback() ? 2L : md.supportsOpenStatementsAcrossRollback() ? 1L : 0L;
        case 25: return yn(md.isReadOnly());
        case 26: return (long) md.getDefaultTransactionIsolation();
        case 27: return yn(md.supportsExpressionsInOrderBy());
        case 28: return md.storesUpperCaseIdentifiers() ? 1L : md.storesLowerCaseIdentifiers() ? 2L : 4L;
        case 29: return md.getIdentifierQuoteString();
        case 30: return (long) md.getMaxColumnNameLength();
        case 31: return (long) md.getMaxCursorNameLength();
        case 32: return (long) md.getMaxSchemaNameLength();
        case 33: return (long) md.getMaxProcedureNameLength();
        case 34: return (long) md.getMaxCatalogNameLength();
        case 35: return (long) md.getMaxTableNameLength();
        case 36: return yn(md.supportsMultipleResultSets());
        case 37: return yn(md.supportsMultipleTransactions());
        case 38: return md.supportsFullOuterJoins() ? "F" : md.supportsOuterJoins() ? "Y" : "N";
        case 39: return md.getSchemaTerm();
        case 40: return md.getProcedureTerm();
        case 41: return md.getCatalogSeparator();
        case 42: return md.getCatalogTerm();
        case 46: return md.supportsDataDefinitionAndDataManipulationTransactions() ? 2L
                : md.dataDefinitionCausesTransactionCommit() ? 3L : md.dataDefinitionIgnoredInTransactions() ? 4L
                : md.supportsTransactions() ? 1L : 0L;
        case 48: return md.supportsConvert() ? 1L : 0L;
        case 49: return mask(NUMERIC, md.getNumericFunctions());
        case 50: return mask(STRING, md.getStringFunctions());
        case 51: return mask(SYSTEM, md.getSystemFunctions());
        case 52: return mask(TIMEDATE, md.getTimeDateFunctions());
        case 72: return bits(md.supportsTransactionIsolationLevel(1), md.supportsTransactionIsolationLevel(2), false,
                md.supportsTransactionIsolationLevel(4), false, false, false, md.supportsTransactionIsolationLevel(8));
        case 73: return yn(md.supportsIntegrityEnhancementFacility());
        case 74: return md.supportsDifferentTableCorrelationNames() ? 1L : md.supportsTableCorrelationNames() ? 2L : 0L;
        case 75: return md.supportsNonNullableColumns() ? 1L : 0L;
        case 80: return bits(md.supportsPositionedDelete(), md.supportsPositionedUpdate(), md.supportsSelectForUpdate());
        case 85: return md.nullsAreSortedLow() ? 1L : md.nullsAreSortedAtStart() ? 2L : md.nullsAreSortedAtEnd() ? 4L : 0L;
        case 86: return bits(md.supportsAlterTableWithAddColumn(), md.supportsAlterTableWithDropColumn());
        case 87: return yn(md.supportsColumnAliasing());
        case 88: return md.supportsGroupByUnrelated() ? 3L : md.supportsGroupByBeyondSelect() ? 2L
                : md.supportsGroupBy() ? 1L : 0L;
        case 89: return md.getSQLKeywords();
        case 90: return yn(!md.supportsOrderByUnrelated()); // ORDER BY columns must be in the select list
        case 91: return bits(md.supportsSchemasInDataManipulation(), md.supportsSchemasInProcedureCalls(),
                md.supportsSchemasInTableDefinitions(), md.supportsSchemasInIndexDefinitions(),
                md.supportsSchemasInPrivilegeDefinitions());
        case 92: return bits(md.supportsCatalogsInDataManipulation(), md.supportsCatalogsInProcedureCalls(),
                md.supportsCatalogsInTableDefinitions(), md.supportsCatalogsInIndexDefinitions(),
                md.supportsCatalogsInPrivilegeDefinitions());
        case 93: return md.storesMixedCaseQuotedIdentifiers() ? 4L : md.supportsMixedCaseQuotedIdentifiers() ? 3L
                : md.storesUpperCaseQuotedIdentifiers() ? 1L : 2L;
        case 94: return md.getExtraNameCharacters();
        case 95: return bits(md.supportsSubqueriesInComparisons(), md.supportsSubqueriesInExists(),
                md.supportsSubqueriesInIns(), md.supportsSubqueriesInQuantifieds(), md.supportsCorrelatedSubqueries());
        case 96: return bits(md.supportsUnion(), md.supportsUnionAll());
        case 97: return (long) md.getMaxColumnsInGroupBy();
        case 98: return (long) md.getMaxColumnsInIndex();
        case 99: return (long) md.getMaxColumnsInOrderBy();
        case 100: return (long) md.getMaxColumnsInSelect();
        case 101: return (long) md.getMaxColumnsInTable();
        case 102: return (long) md.getMaxIndexLength();
        case 103: return yn(md.doesMaxRowSizeIncludeBlobs());
        case 104: return (long) md.getMaxRowSize();
        case 105: return (long) md.getMaxStatementLength();
        case 106: return (long) md.getMaxTablesInSelect();
        case 107: return (long) md.getMaxUserNameLength();
        case 108: return (long) md.getMaxCharLiteralLength();
        case 112: return (long) md.getMaxBinaryLiteralLength();
        case 113: return yn(md.supportsLikeEscapeClause());
        case 114: return md.isCatalogAtStart() ? 1L : 2L;
        case 118: return md.supportsANSI92FullSQL() ? 8L : md.supportsANSI92IntermediateSQL() ? 4L
                : md.supportsANSI92EntryLevelSQL() ? 1L : 0L;
        case 10022: return (long) md.getMaxStatements();
        default:
            if (info >= 53 && info <= 71) // SQL_CONVERT_*: H2 converts between all these types
                return md.supportsConvert() ? 0x7FFFFL : 0L;
            return null;
        }
    }
}
