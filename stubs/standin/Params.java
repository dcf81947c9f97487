/*
 * Stand-in for the database server (test code): the parameter elements of JFN_EXECUTE
 * (JMP_SETPARM, as PreparedStatement.writeParams encodes them), bound to the H2 statement, and
 * the out-parameter values (JMP_OUT_PARAM, as PreparedStatement.parseResponse decodes them).
 */
package standin;

import static dbmaker.sql.type4.JdbcCommon.*;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.msgpack.type.Value;

final class Params {
    static final int SQL_DATA_AT_EXEC = -2;
    private static final int SQL_PARAM_OUTPUT = 4, SQL_PARAM_INPUT_OUTPUT = 2;
    /** Server types whose text the driver packs as UTF-8 whatever the C type. */
    private static final List<Integer> UTF8_TYPES = Arrays.asList(3, 9, 10, 11, 6, 8, 4, 5, -5);

    int index, mode, cType, sqlType, size;
    /** null, Long, Double, byte[] or String. */
    Object value;

    /** The elements of a segment's JMP_SETPARM: A[6]{ index, mode, C type, SQL type, size, value }. */
    static List<Params> of(Request q) {
        List<Params> list = new ArrayList<Params>();
        Value set = (Value) q.tags.get(JMP_SETPARM);
        if (set == null)
            return list;
        for (Value e : set.asArrayValue().getElementArray()) {
            Value[] a = e.asArrayValue().getElementArray();
            Params p = new Params();
            p.index = a[0].asIntegerValue().getInt();
            p.mode = a[1].asIntegerValue().getInt();
            p.cType = a[2].asIntegerValue().getInt();
            p.sqlType = a[3].asIntegerValue().getInt();
            p.size = a[4].asIntegerValue().getInt();
            p.value = value(a[5], b -> decode(b, p.cType, p.sqlType));
            list.add(p);
        }
        return list;
    }

    /** The pending column updates of a row operation (JMP_BINDCOL): A[4]{ column, type, length, value }. */
    static List<Params> ofColumns(Value set) {
        List<Params> list = new ArrayList<Params>();
        if (set == null)
            return list;
        for (Value e : set.asArrayValue().getElementArray()) {
            Value[] a = e.asArrayValue().getElementArray();
            Params p = new Params();
            p.index = a[0].asIntegerValue().getInt();
            p.cType = a[1].asIntegerValue().getInt();
            p.size = a[2].asIntegerValue().getInt();
            // text of type 1 is UTF-16LE, of the other types UTF-8
            p.value = value(a[3], b -> p.cType == -2 ? b
                    : new String(b, p.cType == 1 ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_8));
            list.add(p);
        }
        return list;
    }

    /** Applies the column updates to the current (or insert) row of an updatable H2 result set. */
    static void update(ResultSet rs, List<Params> columns) throws SQLException {
        for (Params p : columns) {
            if (p.value == null)
                rs.updateNull(p.index);
            else if (p.value instanceof Long)
                rs.updateLong(p.index, (Long) p.value);
            else if (p.value instanceof Double)
                rs.updateDouble(p.index, (Double) p.value);
            else if (p.value instanceof byte[])
                rs.updateBytes(p.index, (byte[]) p.value);
            else
                rs.updateString(p.index, (String) p.value);
        }
    }

    /** An element's value: Long, Double, what raw makes of the bytes, or null for NIL. */
    private static Object value(Value v, Function<byte[], Object> raw) {
        if (v.isIntegerValue())
            return v.asIntegerValue().getLong();
        if (v.isFloatValue())
            return v.asFloatValue().getDouble();
        return v.isRawValue() ? raw.apply(v.asRawValue().getByteArray()) : null;
    }

    /** Raw bytes: binary for C type -2; UTF-16LE for C type -8 unless the server type takes UTF-8. */
    private static Object decode(byte[] b, int cType, int sqlType) {
        if (cType == -2)
            return b;
        if (UTF8_TYPES.contains(sqlType))
            return new String(b, StandardCharsets.UTF_8);
        if (cType == -8)
            return new String(b, StandardCharsets.UTF_16LE);
        return new String(b, Charset.defaultCharset());
    }

    /** Whether a parameter of this JDBC type takes text: its streamed data comes as UTF-16LE. */
    static boolean isText(int jdbcType) {
        switch (jdbcType) {
        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
        case Types.NCHAR:
        case Types.NVARCHAR:
        case Types.LONGNVARCHAR:
        case Types.CLOB:
        case Types.NCLOB:
            return true;
        default:
            return false;
        }
    }

    static boolean hasOut(List<Params> params) {
        for (Params p : params)
            if (p.mode == SQL_PARAM_OUTPUT || p.mode == SQL_PARAM_INPUT_OUTPUT)
                return true;
        return false;
    }

    /** Binds the elements afresh; an out-only parameter goes to the procedure as NULL. */
    static void bind(PreparedStatement ps, List<Params> params) throws SQLException {
        ps.clearParameters();
        for (Params p : params) {
            if (p.value == null)
                ps.setNull(p.index, Types.NULL);
            else if (p.value instanceof Long)
                ps.setLong(p.index, (Long) p.value);
            else if (p.value instanceof Double)
                ps.setDouble(p.index, (Double) p.value);
            else if (p.value instanceof byte[])
                ps.setBytes(p.index, (byte[]) p.value);
            else
                ps.setString(p.index, (String) p.value);
        }
    }

    /**
     * JMP_OUT_PARAM: I(n) A[n]{ A[2]{ I(index) value } }; the out parameters, in order, take the
     * values of the row that the procedure returned (NULL when it returned none).
     */
    static void writeOut(List<Params> params, ResultSet row, int timeFormat, Reply r) throws SQLException {
        List<Params> outs = new ArrayList<Params>();
        for (Params p : params)
            if (p.mode == SQL_PARAM_OUTPUT || p.mode == SQL_PARAM_INPUT_OUTPUT)
                outs.add(p);
        int columns = row == null ? 0 : row.getMetaData().getColumnCount();
        r.i(JMP_OUT_PARAM).i(outs.size()).array(outs.size());
        for (int i = 0; i < outs.size(); i++) {
            Params p = outs.get(i);
            r.array(2).i(p.index);
            Object v = i < columns ? row.getObject(i + 1) : null;
            if (v == null)
                r.nil();
            else
                writeOutValue(p, v, row, i + 1, timeFormat, r);
            r.arrayEnd();
        }
        r.arrayEnd();
    }

    private static void writeOutValue(Params p, Object v, ResultSet row, int c, int timeFormat, Reply r)
            throws SQLException {
        switch (p.sqlType) {
        case -9:
        case -8:
        case 1:
        case 12:
            r.raw(v.toString().getBytes(p.cType == -8 ? StandardCharsets.UTF_16LE : Charset.defaultCharset()));
            break;
        case -5:
        case 4:
        case 5:
            r.i(row.getLong(c));
            break;
        case -3:
        case -2:
            r.raw(v instanceof byte[] ? (byte[]) v : v.toString().getBytes(Charset.defaultCharset()));
            break;
        case 2:
        case 3:
            r.str(row.getBigDecimal(c).toPlainString());
            break;
        case 10:
        case 92:
            r.str(new SimpleDateFormat(Stmt.TIME_PATTERNS[timeFormat]).format(row.getTime(c)));
            break;
        default: // floats, dates and timestamps as their text
            r.str(v.toString());
        }
    }
}
