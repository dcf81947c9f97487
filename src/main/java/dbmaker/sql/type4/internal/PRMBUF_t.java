/*
 * Holds the 19-byte record-size constant; getBytes returns null, fromBytes ignores its input and
 * getSize returns 0.
 */
package dbmaker.sql.type4.internal;

import java.sql.SQLException;

public class PRMBUF_t implements NetObject
{
	public static final int PRMBUF_t_size = 19;
	
	@Override
	public byte[] getBytes(boolean bigEndian) throws SQLException 
	{
		return null;
	}

	@Override
	public void fromBytes(boolean bigEndian, byte[] data) throws SQLException 
	{
		// not use.
	}

	@Override
	public int getSize() 
	{
		return 0;
	}

}
