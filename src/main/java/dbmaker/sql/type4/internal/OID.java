/*
 * Parses an identifier record: ten leading bytes are read and dropped, then the next six are kept
 * in id.
 */
package dbmaker.sql.type4.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;

public class OID implements NetObject
{
	private byte[] id = new byte[6];
	
	/**
	 * The reported size is 16 bytes, the ten skipped bytes (4+2+2+1+1) plus the six id bytes.
	 */
	public static final int OID_SIZE = 16;
	
	public byte[] getBytes(boolean bigEndian) throws SQLException
	{
		return null;
	}

	public void fromBytes(boolean bigEndian, byte[] data, int offset, int length) throws SQLException
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(data, offset, length);
		DataInputStream dis = new DataInputStream(bais);
		// The caller's byte-order flag goes to the stream before any field is read.
		dis.setConvert(bigEndian);
		try 
		{
			// skipped fields
			dis.readInt();     //4
			dis.readShort();   //2
			dis.readShort();   //2
			dis.readByte();    //1
			dis.readByte();    //1
			dis.read(this.id, 0, id.length); //6
			dis.close();
		} 
		catch (IOException ioe)
		{
			// IO failures are rethrown as SQLException, so callers handle one exception type.
			throw new SQLException(ioe);
		} 
	}

	@Override
	public void fromBytes(boolean bigEndian, byte[] data) throws SQLException {
		// Parses the whole array, starting at offset 0.
		fromBytes(bigEndian, data, 0, data.length);
	}
	
	public int getSize() {
		return OID_SIZE;
	}
}
