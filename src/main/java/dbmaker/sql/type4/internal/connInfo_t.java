/*
 * Converts the login's connection options to and from a fixed 100-byte record. getBytes writes
 * seven ints, three flag bytes and a pad byte, then two 33-byte NUL-padded names and two trailing
 * pad bytes. fromBytes reads the same fields back in the same order. The convert flag goes
 * straight to the package's own DataInputStream and DataOutputStream, so the ints and shorts are
 * encoded the same way in both directions.
 */
package dbmaker.sql.type4.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

/**
 * Connection options that the login sends to the server and the server sends back.
 * Layout (100 bytes): int locktimo, atcmt, cbmode, strsz, strop, fotype, txniso;
 * byte fgSQLEN, fgJnCmt, cliJnCmt, pad; char cliLcode[33], lang[33] (NUL padded); byte pad[2].
 */
public class connInfo_t implements NetObject {
	public int locktimo;
	public int atcmt;
	public int cbmode;
	public int strsz;
	public int strop;
	public int fotype;
	public int txniso;
	public byte fgSQLEN;
	public byte fgJnCmt;
	public byte cliJnCmt;
	public String cliLcode = "";
	public String lang = "";

	private static final int NAME_LEN = 33;

	@Override
	public int getSize() {
		// 7 ints × 4 = 28, plus 4 flag and pad bytes, plus 2 × 33 name bytes = 66, plus 2 trailing
		// pad bytes, gives 100, which is the number of bytes getBytes writes.
		return 7 * 4 + 4 + 2 * NAME_LEN + 2;
	}

	@Override
	public byte[] getBytes(boolean convert) throws SQLException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(bout);
		dout.setConvert(convert);
		try {
			dout.writeInt(locktimo);
			dout.writeInt(atcmt);
			dout.writeInt(cbmode);
			dout.writeInt(strsz);
			dout.writeInt(strop);
			dout.writeInt(fotype);
			dout.writeInt(txniso);
			dout.writeByte(fgSQLEN);
			dout.writeByte(fgJnCmt);
			dout.writeByte(cliJnCmt);
			// Pad byte that keeps the record at the documented layout; fromBytes reads it and
			// throws it away.
			dout.writeByte(0);
			dout.write(toName(cliLcode), 0, NAME_LEN);
			dout.write(toName(lang), 0, NAME_LEN);
			dout.writeShort(0);
			dout.close();
		} catch (IOException ex) {
			throw new SQLException(ex);
		}
		return bout.toByteArray();
	}

	@Override
	public void fromBytes(boolean convert, byte[] bytes) throws SQLException {
		DataInputStream din = new DataInputStream(new ByteArrayInputStream(bytes));
		din.setConvert(convert);
		try {
			locktimo = din.readInt();
			atcmt = din.readInt();
			cbmode = din.readInt();
			strsz = din.readInt();
			strop = din.readInt();
			fotype = din.readInt();
			txniso = din.readInt();
			fgSQLEN = din.readByte();
			fgJnCmt = din.readByte();
			cliJnCmt = din.readByte();
			// Skips the pad byte. The two trailing pad bytes are not read, so a 98-byte input is
			// enough.
			din.readByte();
			byte[] name = new byte[NAME_LEN];
			din.readFully(name);
			cliLcode = fromName(name);
			// The same buffer is reused for lang; readFully overwrites all 33 bytes, so no bytes
			// from cliLcode are left behind.
			din.readFully(name);
			lang = fromName(name);
			din.close();
		} catch (IOException ex) {
			throw new SQLException(ex);
		}
	}

	/**
	 * Copies at most 32 bytes, so the last byte stays 0 and the name is always NUL-terminated. A
	 * null or empty string gives 33 zero bytes. Characters outside ISO-8859-1 are encoded as '?'.
	 */
	private static byte[] toName(String s) {
		byte[] name = new byte[NAME_LEN];
		if (s != null) {
			byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
			System.arraycopy(b, 0, name, 0, Math.min(b.length, NAME_LEN - 1));
		}
		return name;
	}

	/**
	 * Stops at the first NUL. If the field has no NUL, all 33 bytes become the string.
	 */
	private static String fromName(byte[] name) {
		int n = 0;
		while (n < name.length && name[n] != 0)
			n++;
		return new String(name, 0, n, StandardCharsets.ISO_8859_1);
	}
}
