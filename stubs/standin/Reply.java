/*
 * Stand-in for the database server (test code): one msgpack reply body,
 * BEGIN func {tag payload}* JEND FEND, and the header rc that goes with it.
 */
package standin;

import static dbmaker.sql.type4.JdbcCommon.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;

final class Reply {
    private static final MessagePack msgpack = new MessagePack();
    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
    final Packer p = msgpack.createPacker(buf);
    int rc = 0;

    /** BEGIN and the function id (or JMP_ERROR, for the readers that take an error in its place). */
    Reply(int func) {
        i(JFN_BEGIN_MARK).i(func);
    }

    Reply i(long v) {
        try {
            p.write(v);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Reply raw(byte[] b) {
        try {
            p.write(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Reply rc(int rc) {
        this.rc = rc;
        return this;
    }

    Reply array(int n) {
        try {
            p.writeArrayBegin(n);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Reply arrayEnd() {
        try {
            p.writeArrayEnd();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    Reply nil() {
        try {
            p.writeNil();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** A float (F32) or double (F64) value. */
    Reply f(Number v) {
        try {
            if (v instanceof Float)
                p.write(v.floatValue());
            else
                p.write(v.doubleValue());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** Text as UTF-8 (what the client reads with readString). */
    Reply str(String s) {
        return raw(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Text as UTF-16LE (the driver's DM_UNICODE). */
    Reply u16(String s) {
        return raw(s.getBytes(StandardCharsets.UTF_16LE));
    }

    /** The error item after its tag: I(x) I(errcode) U(sqlstate) U(message); the rc makes it an error. */
    Reply errorItem(int code, String state, String message) {
        rc = code >= 100 && code <= Short.MAX_VALUE ? code : -1;
        return i(JMP_ERROR).i(code).u16(state == null ? "HY000" : state).u16(message);
    }

    Reply error(SQLException e) {
        return i(JMP_ERROR).errorItem(e.getErrorCode() == 0 ? -1 : e.getErrorCode(), e.getSQLState(), e.getMessage());
    }

    byte[] end() {
        i(JMP_END_MARK).i(JFN_END_MARK);
        return buf.toByteArray();
    }
}
