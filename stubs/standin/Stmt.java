/*
 * Stand-in for the database server (test code): one statement of a session, its H2 statement,
 * the open cursor and the block of rows that the client last got, and the encoding of column
 * descriptors and rows as the driver's ResultSetMetaData and ResultSet.processData decode them.
 */
package standin;

import static dbmaker.sql.type4.JdbcCommon.*;

import java.io.ByteArrayOutputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Stmt {
    /** The time output patterns that attribute 1113 (DB_TMOFM) picks, as the driver parses them. */
    static final String[] TIME_PATTERNS = { "HH:mm:ss.SSS", "HH:mm:ss", "HH:mm", "HH", "hh:mm:ss.SSS a",
            "hh:mm:ss a", "hh:mm a", "hh a", "a hh:mm:ss.SSS", "a hh:mm:ss", "a hh:mm", "a hh", "HHmmss" };

    final long id;
    int concurrency = 1; // ODBC: 1 read only, 2 updatable
    int maxRows = 0;
    String cursorName;
    /** The H2 statement that ran last: a plain one for direct execution, or the prepared one. */
    java.sql.Statement h2stmt;
    java.sql.PreparedStatement prepared;
    ResultSet rs;
    int[] odbcTypes;
    /** The JDBC types of a prepared statement's parameters. */
    int[] paramTypes = new int[0];
    /** A result with LOB columns goes one row a block, so that the block's row is the current row. */
    private boolean hasLobs;
    /** Data at execution: the parameter set, the parameters still wanted, the one being sent, their data. */
    List<Params> pending;
    /** What waits for the data: JFN_EXECUTE, or a row operation at a position of the block. */
    int pendingOp, pendingPos;
    /** The H2 row numbers of the block's rows as the client holds them (deleteRow takes one out). */
    final List<Integer> blockRows = new java.util.ArrayList<Integer>();
    final Deque<Integer> wanted = new ArrayDeque<Integer>();
    int current;
    final Map<Integer, ByteArrayOutputStream> data = new HashMap<Integer, ByteArrayOutputStream>();
    /** The block last sent: its first row (0 before the first row, total+1 after the last) and size. */
    int blockStart, blockLen;
    private int total = -1;

    Stmt(long id) {
        this.id = id;
        this.cursorName = "SQL_CUR" + id;
    }

    void closeCursor() throws SQLException {
        if (rs != null)
            rs.close();
        rs = null;
    }

    void close() throws SQLException {
        closeCursor();
        if (h2stmt != null && h2stmt != prepared)
            h2stmt.close();
        h2stmt = null;
    }

    void drop() throws SQLException {
        close();
        if (prepared != null)
            prepared.close();
        prepared = null;
    }

    /** A new H2 statement with the client's cursor options (H2's results are all scrollable). */
    java.sql.Statement newH2Statement(java.sql.Connection h2) throws SQLException {
        close();
        h2stmt = h2.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, h2Concurrency());
        h2stmt.setMaxRows(maxRows);
        return h2stmt;
    }

    int h2Concurrency() {
        return concurrency == 2 ? ResultSet.CONCUR_UPDATABLE : ResultSet.CONCUR_READ_ONLY;
    }

    /** Opens rs as this statement's cursor, before its first row; appends JMP_DESCOL to r. */
    void open(ResultSet result, Reply r) throws SQLException {
        rs = result;
        blockStart = blockLen = 0;
        total = -1;
        describe(rs.getMetaData(), r);
    }

    /** JMP_DESCOL: L(k) A[k]{ A[19]{ the column descriptor } }; notes the columns' ODBC types. */
    void describe(ResultSetMetaData md, Reply r) throws SQLException {
        int n = md == null ? 0 : md.getColumnCount();
        r.i(JMP_DESCOL).i(n);
        if (n == 0)
            return;
        odbcTypes = new int[n];
        hasLobs = false;
        r.array(n);
        for (int c = 1; c <= n; c++) {
            int t = odbcTypes[c - 1] = odbcType(md.getColumnType(c));
            hasLobs |= t == -1 || t == -4 || t == -10;
            r.array(19);
            r.str(nz(md.getCatalogName(c))).i(md.getColumnDisplaySize(c)).str(md.getColumnLabel(c))
                    .str(md.getColumnLabel(c)).i(t).str(md.getColumnTypeName(c)).i(md.getPrecision(c))
                    .i(md.getScale(c)).str(nz(md.getSchemaName(c))).str(nz(md.getTableName(c)))
                    .i(md.isAutoIncrement(c) ? 1 : 0).i(md.isCaseSensitive(c) ? 1 : 0).i(md.isCurrency(c) ? 1 : 0)
                    .i(md.isDefinitelyWritable(c) ? 1 : 0).i(md.isWritable(c) ? 2 : 0).i(md.isReadOnly(c) ? 0 : 1)
                    .i(md.isNullable(c)).i(md.isSearchable(c) ? 1 : 0).i(md.isSigned(c) ? 0 : 1);
            r.arrayEnd();
        }
        r.arrayEnd();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** The ODBC SQL type that the driver decodes a column of this JDBC type by. */
    static int odbcType(int jdbcType) {
        switch (jdbcType) {
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
        case Types.BINARY:
        case Types.VARBINARY:
        case Types.BIGINT:
        case Types.DECIMAL:
        case Types.NUMERIC:
        case Types.INTEGER:
        case Types.SMALLINT:
        case Types.REAL:
        case Types.DOUBLE:
        case Types.DATE:
        case Types.TIME:
        case Types.TIMESTAMP:
            return jdbcType;
        case Types.TINYINT:
        case Types.BOOLEAN:
        case Types.BIT:
            return Types.SMALLINT;
        case Types.FLOAT:
            return Types.DOUBLE;
        case Types.NCHAR:
            return -8; // SQL_WCHAR
        case Types.NVARCHAR:
            return -9; // SQL_WVARCHAR
        case Types.CLOB:
            return -1; // SQL_LONGVARCHAR, sent as a locator
        case Types.NCLOB:
            return -10; // SQL_WLONGVARCHAR
        case Types.BLOB:
        case Types.LONGVARBINARY:
            return -4; // SQL_LONGVARBINARY
        default:
            return Types.VARCHAR;
        }
    }

    int total() throws SQLException {
        if (total < 0) {
            total = rs.last() ? rs.getRow() : 0;
        }
        return total;
    }

    /**
     * Moves the block as JFN_FETCH_SCROLL asks (ODBC orientation: 1 next, 2 first, 3 last,
     * 5 absolute, 6 relative to the first row of the current block) and appends its rows.
     */
    void fetch(int orientation, int offset, int size, Session session, Reply r) throws SQLException {
        int start;
        switch (orientation) {
        case 2:
            start = 1;
            break;
        case 3:
            start = Math.max(1, total() - size + 1);
            break;
        case 5:
            start = offset >= 0 ? offset : total() + offset + 1;
            break;
        case 6:
            start = blockStart + offset;
            break;
        default:
            start = blockStart == 0 ? 1 : blockStart + blockLen;
        }
        block(start, size, session, r);
    }

    /**
     * JFN_UPDATEROW, JFN_INSERTROW, JFN_DELETEROW, JFN_REFRESHROW through H2's updatable result:
     * position is the 1-based place of the row in the block, as the client holds it.
     */
    void rowOperation(int op, int position, List<Params> columns) throws SQLException {
        if (op == JFN_INSERTROW) {
            rs.moveToInsertRow();
            Params.update(rs, columns);
            rs.insertRow();
            rs.moveToCurrentRow();
            return;
        }
        if (op == JFN_REFRESHROW) {
            if (!blockRows.isEmpty() && rs.absolute(blockRows.get(0)))
                rs.refreshRow();
            return;
        }
        if (position < 1 || position > blockRows.size() || !rs.absolute(blockRows.get(position - 1)))
            throw new SQLException("no row at position " + position + " of the block", "HY109", 5310);
        if (op == JFN_DELETEROW) {
            rs.deleteRow();
            blockRows.remove(position - 1);
        } else {
            Params.update(rs, columns);
            rs.updateRow();
        }
    }

    /** Appends JMP_RS_DATA with up to size rows from row start on, ended by NIL when short, and JMP_RS_ROWS. */
    void block(int start, int size, Session session, Reply r) throws SQLException {
        if (size <= 0)
            size = 10;
        if (hasLobs)
            size = 1;
        int n = 0;
        java.util.List<Object[]> rows = new java.util.ArrayList<Object[]>();
        if (start >= 1) {
            for (; n < size && rs.absolute(start + n); n++)
                rows.add(row(start + n, session));
        }
        blockRows.clear();
        for (int i = 0; i < n; i++)
            blockRows.add(start + i);
        if (n > 0) {
            blockStart = start;
        } else {
            blockStart = start < 1 ? 0 : total() + 1;
        }
        blockLen = n;
        r.i(JMP_RS_DATA);
        r.array(n < size && n > 0 ? n + 1 : n);
        for (Object[] row : rows)
            writeRow(row, r);
        if (n < size && n > 0)
            r.nil();
        r.arrayEnd();
        r.i(JMP_RS_ROWS).i(n);
    }

    /** The current row of rs: the bookmark, then the column values as Java objects. */
    private Object[] row(int bookmark, Session session) throws SQLException {
        Object[] row = new Object[odbcTypes.length + 1];
        row[0] = bookmark;
        for (int c = 1; c <= odbcTypes.length; c++) {
            Object v;
            switch (odbcTypes[c - 1]) {
            case -1:
            case -10:
            case -4:
                v = session.lobLocator(rs, c, odbcTypes[c - 1]);
                break;
            case Types.TIME:
                java.sql.Time t = rs.getTime(c);
                v = t == null ? null : new SimpleDateFormat(TIME_PATTERNS[session.timeFormat()]).format(t);
                break;
            case Types.DATE:
            case Types.TIMESTAMP:
                Object o = rs.getObject(c);
                v = o == null ? null : o.toString();
                break;
            case Types.DECIMAL:
            case Types.NUMERIC:
                java.math.BigDecimal d = rs.getBigDecimal(c);
                v = d == null ? null : d.toPlainString();
                break;
            case Types.SMALLINT:
                v = rs.getShort(c);
                break;
            case Types.BINARY:
            case Types.VARBINARY:
                v = rs.getBytes(c);
                break;
            case Types.REAL:
                v = rs.getFloat(c);
                break;
            case Types.DOUBLE:
                v = rs.getDouble(c);
                break;
            case Types.INTEGER:
            case Types.BIGINT:
                v = rs.getLong(c);
                break;
            default:
                v = rs.getString(c);
            }
            row[c] = rs.wasNull() ? null : v;
        }
        return row;
    }

    /** A row as the driver reads it: A[k+1]{ I(bookmark) v1 .. vk }, text as UTF-16LE, decimals and dates as UTF-8. */
    private void writeRow(Object[] row, Reply r) {
        r.array(row.length);
        r.i((Integer) row[0]);
        for (int c = 1; c < row.length; c++) {
            Object v = row[c];
            int t = odbcTypes[c - 1];
            if (v == null)
                r.nil();
            else if (v instanceof Float || v instanceof Double)
                r.f((Number) v);
            else if (v instanceof Number)
                r.i(((Number) v).longValue());
            else if (v instanceof byte[])
                r.raw((byte[]) v);
            else if (t == Types.CHAR || t == Types.VARCHAR || t == -8 || t == -9)
                r.u16((String) v);
            else
                r.str((String) v);
        }
        r.arrayEnd();
    }
}
