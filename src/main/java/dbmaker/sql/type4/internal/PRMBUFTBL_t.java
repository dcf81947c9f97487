/*
 * Serializes a table of parameter buffers: an eight-byte zero header, then each buffer's bytes in
 * array order.
 */
package dbmaker.sql.type4.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;

public class PRMBUFTBL_t implements NetObject
{
	/**
	 * Must be set, with no null entries, before getBytes, or the loop throws NullPointerException.
	 */
	PRMBUF_t bufs[];
	
	public static int PRMBUFTBL_t_size = 16;

	@Override
	public byte[] getBytes(boolean bigEndian) throws SQLException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		dos.setConvert(bigEndian);
		try
		{
			// Two zero ints form the header ahead of the entries.
			dos.writeInt(0);    //4byte
			dos.writeInt(0);    //4byte
			
			for(int i = 0; i < bufs.length; i++)
				dos.write(bufs[i].getBytes(bigEndian));
				
			dos.close();
		}
		catch (IOException e)
		{
			throw new SQLException(e);
		}
		
		return baos.toByteArray();
	}

	@Override
	public void fromBytes(boolean bigEndian, byte[] data) throws SQLException
	{
		// not use.
	}

	@Override
	public int getSize() 
	{
		// Reports 0, not the 16 in PRMBUFTBL_t_size.
		return 0;
	}
}
