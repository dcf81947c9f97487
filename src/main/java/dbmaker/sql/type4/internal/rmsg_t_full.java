/*
 * Decodes the complete 424-byte form of the record layout that rmsg_t reads. The first 120 bytes
 * are read field by field through din. Then come four more longs, a 12-byte fname, a 256-byte
 * errarg and a trailing int jk. getBytes returns null, so the class only decodes.
 */
package dbmaker.sql.type4.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;

public class rmsg_t_full implements NetObject {
    public int mark;
    public short rc;
    public short rtype;
    public long[] lword = new long[4];
    public int[] dlen = new int[8];
    public int[] iword = new int[8];
    public int dword1;
    public int dword2;
    public int dword3;
    public int dword4;
    public long oword1;    /* 8 bytes       */
    public long oword2;    /* 8 bytes       */
    public long oword3;    /* 8 bytes       */
    public long oword4;    /* 8 bytes       */
    public byte[] fname = new byte[12];
    public byte[] errarg = new byte[256];    /* error argument */
    public int jk;    /* 4 bytes        */

    @Override
    public byte[] getBytes(boolean convert) throws SQLException {
        return null;
    }

    @Override
    public void fromBytes(boolean convert, byte[] bytes) throws SQLException {
        ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
        DataInputStream din = new DataInputStream(bin);
        din.setConvert(convert);
        try {
           mark = din.readInt();
           rc = din.readShort();
           rtype = din.readShort();
           for (int i = 0; i < lword.length; ++i)
               lword[i] = din.readLong();
           for (int i = 0; i < dlen.length; ++i)
               dlen[i] = din.readInt();
           for (int i = 0; i < iword.length; ++i)
               iword[i] = din.readInt();
           dword1 = din.readInt();
           dword2 = din.readInt();
           dword3 = din.readInt();
           dword4 = din.readInt();
           oword1 = din.readLong();
           oword2 = din.readLong();
           oword3 = din.readLong();
           oword4 = din.readLong();
           // fname and errarg are copied as raw bytes straight from bin rather than through din.
           // This relies on din having consumed exactly the bytes up to oword4, so that bin is
           // positioned at fname.
           bin.read(fname, 0, fname.length);
           bin.read(errarg, 0, errarg.length);
           jk = din.readInt();
           din.close();
        } catch (IOException ex) {
            throw new SQLException(ex);
        }
    }

    @Override
    public int getSize() {
        // 120 + 4*8 + 12 + 256 + 4 = 424, matching what fromBytes reads.
        return 424;
    }

}
