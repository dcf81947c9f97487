/*
 * Stand-in for the database server (test code): a func 50 request body read as the driver writes
 * it: BEGIN, then segments "func {tag payload}* JEND" (a segment may lack the function id, as
 * the fetch option after a bulk execution does), then FEND.
 */
package standin;

import static dbmaker.sql.type4.JdbcCommon.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.msgpack.type.Value;
import org.msgpack.type.ValueType;
import org.msgpack.unpacker.Unpacker;

final class Request {
    /** The function id, or -1 for a segment that starts with a tag. */
    final int func;
    final Map<Integer, Object> tags = new HashMap<Integer, Object>();
    /** The JMP_U16SQL strings (null for NIL) and JMP_OPTION_INT values, in the order sent. */
    final List<Object> args = new ArrayList<Object>();

    private Request(int func) {
        this.func = func;
    }

    /** The segments of a request whose BEGIN and first function id (or tag) have been read. */
    static List<Request> segments(Unpacker u, int first) throws IOException {
        List<Request> segments = new ArrayList<Request>();
        int t = first;
        while (t != JFN_END_MARK) {
            Request s;
            if (t >= JMP_STMTID && t <= JMP_XID_DATA) {
                s = new Request(-1);
            } else {
                s = new Request(t);
                t = u.readInt();
            }
            for (; t != JMP_END_MARK && t != JFN_END_MARK; t = u.readInt()) {
                Object v = payload(u, t);
                s.tags.put(t, v);
                if (t == JMP_U16SQL)
                    s.args.add(v);
                else if (t == JMP_OPTION_INT)
                    s.args.add(((Value) v).asIntegerValue().getInt());
            }
            segments.add(s);
            if (t == JMP_END_MARK)
                t = u.readInt();
        }
        return segments;
    }

    private static Object payload(Unpacker u, int tag) throws IOException {
        switch (tag) {
        case JMP_STMTID:
        case JMP_PXARESOURCE:
        case JMP_BLOB_HANDLE:
        case JMP_BLOB_SIZE:
            return u.readLong();
        case JMP_BLOB_POS: // the 0-based position and the length
            return new long[] { u.readLong(), u.readInt() };
        case JMP_COLUMN_INDEX:
            return u.readInt();
        case JMP_BLOBDATA:
            return u.readByteArray();
        case JMP_U16SQL:
            if (u.getNextType() == ValueType.NIL) {
                u.readNil();
                return null;
            }
            return new String(u.readByteArray(), StandardCharsets.UTF_16LE);
        case JMP_FETCH_OPTION:
            return new int[] { u.readInt(), u.readInt(), u.readInt() };
        case JMP_SETPARM:
            u.readInt();
            return u.readValue();
        case JMP_BINDCOL: // I(count), then the array only when count > 0
            return u.readInt() > 0 ? u.readValue() : null;
        case JMP_MOVEPOS:
            return u.readInt();
        case JMP_XID:
            return new Object[] { u.readInt(), u.readByteArray(), u.readByteArray() };
        default:
            return u.readValue();
        }
    }

    String string(int i) {
        return (String) args.get(i);
    }

    int integer(int i) {
        return (Integer) args.get(i);
    }

    long stmtId() {
        return (Long) tags.get(JMP_STMTID);
    }

    int option() {
        return ((Value) tags.get(JMP_OPTION_INT)).asIntegerValue().getInt();
    }

    /** JMP_SET_STMTOPT: [[option, value], ...]. */
    int[][] stmtOptions() {
        Value[] a = ((Value) tags.get(JMP_SET_STMTOPT)).asArrayValue().getElementArray();
        int[][] o = new int[a.length][];
        for (int i = 0; i < a.length; i++) {
            Value[] kv = a[i].asArrayValue().getElementArray();
            o[i] = new int[] { kv[0].asIntegerValue().getInt(), kv[1].asIntegerValue().getInt() };
        }
        return o;
    }
}
