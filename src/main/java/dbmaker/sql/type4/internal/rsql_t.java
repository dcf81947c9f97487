/*
 * Encodes a fixed 120-byte request record. The fields are public, and nothing in this class sets
 * mark, handle or func, so they must be filled before getBytes is called. getBytes writes them in
 * declaration order through a DataOutputStream configured with the convert flag. fromBytes is
 * empty, so decoding leaves every field untouched. getSize reports the same 120 bytes that
 * getBytes produces, as long as the three arrays keep their declared lengths.
 */
package dbmaker.sql.type4.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;

public class rsql_t implements NetObject {
    public int mark; /* mark = RSQL_MARK */
    public int handle; /* stmt handle */
    /**
     * Array lengths are part of the wire size. getBytes writes whatever length lword, dlen and
     * iword have, so replacing one with an array of a different length makes the output differ
     * from getSize.
     */
    public long[] lword = new long[4]; /* 4*8 */
    /**
     * Written as a two-byte short; every SFN_ code, the largest being 0x32, fits.
     */
    public short func; /* func code = 2       */
    public short word1; /* 3*2               */
    public short word2;
    public short word3;
    public int dword; /* 2*4               */
    public int dword2;
    public int[] dlen = new int[8]; /* 8*4     */
    public int[] iword = new int[8]; /* 8*4   */

    public static final int RSQL_MARK = 0x51535153;
    public static final int SQL_MSG = 0x00;
    /**
     * SQL_FN_LOWER and SQL_FN_UPPER equal SFN_REVERSE (0x00) and SFN_DROP_BBH (0x2c), so they
     * bound the contiguous codes 0x00 through 0x2c. SFN_J4FUNC at 0x32 lies outside that range.
     */
    public static final int SQL_FN_LOWER = 0x00;
    public static final int SFN_REVERSE = 0x00;
    public static final int SFN_PREPARE = 0x01;
    public static final int SFN_EXEC = 0x02;
    public static final int SFN_FETCH = 0x03;
    public static final int SFN_EXECDIR = 0x04;
    public static final int SFN_PUT = 0x05;
    public static final int SFN_GET = 0x06;
    public static final int SFN_SET_CUR = 0x07;
    public static final int SFN_ALLOC_CMD = 0x08;
    public static final int SFN_FREE_CMD = 0x09;
    public static final int SFN_CONN = 0x0a;
    public static final int SFN_DISCONN = 0x0b;
    public static final int SFN_END_TRAN = 0x0c;
    public static final int SFN_ABORT_TRAN = 0x0d;
    public static final int SFN_SET_CON_OPT = 0x0e;
    public static final int SFN_GET_CON_OPT = 0x0f;
    public static final int SFN_STATISTICS = 0x10;
    public static final int SFN_ERROR = 0x11;
    public static final int SFN_SP_COLUMN = 0x12;
    public static final int SFN_SET_STMT_OPT = 0x13;
    public static final int SFN_GET_STMT_OPT = 0x14;
    public static final int SFN_CHKPRI = 0x15;
    public static final int SFN_EXT_FETCH = 0x16;
    public static final int SFN_SET_POS = 0x17;
    public static final int SFN_PUT_SPFILE = 0x18;
    public static final int SFN_SP_ERRFILE = 0x19;
    public static final int SFN_GET_TYPEINFO = 0x1a;
    public static final int SFN_PROCDURE = 0x1b;
    public static final int SFN_PROC_COL = 0x1c;
    public static final int SFN_GET_BBH = 0x1d;
    public static final int SFN_GET_BLOB = 0x1e;
    public static final int SFN_DCI_OPEN = 0x1f;
    public static final int SFN_DCI_READ = 0x20;
    public static final int SFN_DCI_READ_LOCK = 0x21;
    public static final int SFN_DCI_READ_LOCK_CUR = 0x22;
    public static final int SFN_DCI_FETCH = 0x23;
    public static final int SFN_DCI_WRITE = 0x24;
    public static final int SFN_DCI_DELETE = 0x25;
    public static final int SFN_DCI_REWRITE = 0x26;
    public static final int SFN_DCI_SET_XFD_INFO = 0x27;
    public static final int SFN_DCI_REWRITE_CUR = 0x28;
    public static final int SFN_DCI_CLOSE = 0x29;
    public static final int SFN_EXECDIR_W = 0x2a;
    public static final int SFN_PREPARE_W = 0x2b;
    public static final int SFN_DROP_BBH = 0x2c;
    public static final int SQL_FN_UPPER = 0x2c;
    public static final int SFN_J4FUNC = 0x32;
    public static final int MID_LOCAL_CONNECT = 0x01;
    public static final int MID_REMOTE_CONNECT = 0x00;

    @Override
    public int getSize() {
        // mark 4 + handle 4 + lword 32 + four shorts 8 + two ints 8 + dlen 32 + iword 32 = 120.
        return 4 + 4 + 4 * 8 + 4 * 2 + 2 * 4 + 8 * 4 + 8 * 4;
    }

    @Override
    public byte[] getBytes(boolean convert) throws SQLException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        dout.setConvert(convert);
        try {
            // The order of these writes is the byte layout; moving one shifts every later field.
            dout.writeInt(mark);
            dout.writeInt(handle);
            for (int i = 0; i < lword.length; ++i)
                dout.writeLong(lword[i]);
            dout.writeShort(func);
            dout.writeShort(word1);
            dout.writeShort(word2);
            dout.writeShort(word3);
            dout.writeInt(dword);
            dout.writeInt(dword2);
            for (int i = 0; i < dlen.length; ++i)
                dout.writeInt(dlen[i]);
            for (int i = 0; i < iword.length; ++i)
                dout.writeInt(iword[i]);
            dout.close();
        } catch (IOException ex) {
            throw new SQLException(ex);
        }
        return bout.toByteArray();
    }

    @Override
    public void fromBytes(boolean convert, byte[] bytes) throws SQLException {
    }

}
