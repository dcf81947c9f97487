/*
 * Debug helpers that dump a msgpack byte stream to standard output. Each byte-array entry point
 * prints the buffer in hex, wraps it in an Unpacker and walks its values until the end of the
 * stream. print labels each integer through toStr with protocol names, while print0 prints
 * integers as plain numbers. toStr may read further integers from the same Unpacker, and the loop
 * never sees what it has consumed.
 */
package dbmaker.sql.type4;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.sql.SQLException;

import org.msgpack.type.ValueType;
import org.msgpack.unpacker.Unpacker;

public class MsgpackUtil extends JdbcCommon {

	MsgpackUtil() {
		super(null);
	}

	public static void print0(byte[] buf) throws SQLException {
		
		Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(buf));
		System.out.println("msgpack print " + JdbcCommon.bytesToHex(buf));
		MsgpackUtil.print0(unpacker, "");
	}

	public static void print(byte[] buf) throws SQLException {
		
		Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(buf));
		System.out.println("msgpack print " + JdbcCommon.bytesToHex(buf));
		MsgpackUtil.print(unpacker, "");
	}

	public static String toStr(Unpacker  unpacker, long val) throws IOException {
		
		// Matches the value against known function, mark and message codes, and an unknown value
		// comes back as the bare number. Every top-level integer is labeled, so a data value of 3
		// also prints as JFN_PREPARE(3).
		switch((int)val) {
			case 0 : 
				return "JFN_ALLOCSTMT" + "(" +val + ")";

			case 1 : 
				return "JFN_EXECDIR" + "(" +val + ")";

			case 2 : 
				return "JFN_FETCH_SCROLL" + "(" +val + ")";

			case 3 : 
				return "JFN_PREPARE" + "(" +val + ")";

			case 4 : 
				return "JFN_EXECUTE" + "(" +val + ")";

			case 5 : 
				return "JFN_UPDATEROW" + "(" +val + ")";

			case 877278282 : 
				return "JFN_END_MARK" + "(" +val + ")";

			case 1244940852 : 
				return "JFN_BEGIN_MARK" + "(" +val + ")";

			case 1296715082 : 
				return "JMP_END_MARK" + "(" +val + ")";

			case 1000 : 
				return "JMP_STMTID" + "(" +val + ")";

			case 1001 : 
				return "JMP_U16SQL" + "(" +val + ")";

			case 1002 : 
				return "JMP_ERROR" + "(" +val + ")";

			case 1003 : 
				// Codes that carry operands read them here: "JMP_ROWCOUNT(1003) :7" means the next
				// integer, 7, was taken as the row count.
				return "JMP_ROWCOUNT" + "(" +val + ")" + " :" + unpacker.readInt();

			case 1004 : 
				return "JMP_DESCOL" + "(" +val + ")" + " :" + unpacker.readInt();

			case 1005 : 
				// Three following integers are consumed and printed comma-separated, for example
				// "JMP_FETCH_OPTION(1005) : 1,0,50".
				return "JMP_FETCH_OPTION" + "(" +val + ")" + " : " 
							+ unpacker.readInt() + "," + unpacker.readInt() + "," +unpacker.readInt();

			case 1006 : 
				return "JMP_RS_DATA" + "(" +val + ")";

			case 1007 : 
				return "JMP_RS_ROWS" + "(" +val + ")" + " :" + unpacker.readInt();

			case 1008 : 
				return "JMP_BBHDR" + "(" +val + ")";

			case 1009 : 
				return "JMP_MOVEPOS" + "(" +val + ")" + " :" + unpacker.readInt();

			case 1010 : 
				return "JMP_BINDCOL" + "(" +val + ")" + " :" + unpacker.readInt();

			case 1011 : 
				return "JMP_DESPARM" + "(" +val + ")";

			case 1012 : 
				return "JMP_SETPARM" + "(" +val + ")";

			case 1015 : 
				// 1015 has no name here; it prints its number and reads one operand.
				return "1015" + "(" +val + ")" + " :" + unpacker.readInt();

			default: 
				return Long.toString(val);
		}
	}

	// Prints every value until the end of the stream is reached
	public static void print(Unpacker unpacker, String prefix) {

		try {
		// The loop has no exit of its own; the EOFException thrown when input runs out ends it
		// without output.
		while(true) {

		ValueType type = unpacker.getNextType();
		switch(type) {
			case INTEGER : 
				System.out.println(prefix + MsgpackUtil.toStr(unpacker, unpacker.readLong()));
				break;

			case MAP : 
				// Map entries are not printed; the map is opened and closed at once.
				unpacker.readMapBegin();
				unpacker.readMapEnd();
				break;

			case ARRAY : 
				// After a "[size]" line, each element is printed whole through readValue, one per
				// line and without the prefix.
				long size = unpacker.readArrayBegin();
				System.out.println(prefix + "[" + size + "]");
				for(int index = 0; index < size; index ++) {
					System.out.println(unpacker.readValue());
				}
				unpacker.readArrayEnd();

				break;

			case NIL : 
				unpacker.readNil();
				System.out.println(prefix + "NIL");
				break;

			case RAW : 
				// Byte strings are shown as hex, not decoded text.
				System.out.println(prefix + JdbcCommon.bytesToHex(unpacker.readByteArray()));
				break;

			case BOOLEAN : 
				System.out.println(prefix + unpacker.readBoolean());
				break;

			case FLOAT : 
				System.out.println(prefix + unpacker.readDouble());
				break;

			default : 
				break;
		}

		}
		} catch (EOFException e) {
		} catch (IOException e) {			
			// Any other read error prints a stack trace and ends the dump; nothing is thrown to
			// the caller.
			e.printStackTrace();
		}

	}

	/**
	 * Same walk as print, except that integers are printed as plain numbers and no operands are
	 * read ahead.
	 */
	public static void print0(Unpacker unpacker, String prefix) {

		try {
		while(true) {

		ValueType type = unpacker.getNextType();
		switch(type) {
			case INTEGER : 
				System.out.println(prefix + unpacker.readLong());
				break;

			case MAP : 
				unpacker.readMapBegin();
				unpacker.readMapEnd();
				break;

			case ARRAY : 
				long size = unpacker.readArrayBegin();
				System.out.println(prefix + "[" + size + "]");
				for(int index = 0; index < size; index ++) {
					System.out.println(unpacker.readValue());
				}
				unpacker.readArrayEnd();

				break;

			case NIL : 
				unpacker.readNil();
				System.out.println(prefix + "NIL");
				break;

			case RAW : 
				System.out.println(prefix + JdbcCommon.bytesToHex(unpacker.readByteArray()));
				break;

			case BOOLEAN : 
				System.out.println(prefix + unpacker.readBoolean());
				break;

			case FLOAT : 
				System.out.println(prefix + unpacker.readDouble());
				break;

			default : 
				break;
		}

		}
		} catch (EOFException e) {
		} catch (IOException e) {			
			e.printStackTrace();
		}

	}
}
