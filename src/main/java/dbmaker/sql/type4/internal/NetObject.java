/*
 * Contract for objects that turn into bytes and back, in either byte order, and report their size.
 */
package dbmaker.sql.type4.internal;

import java.sql.SQLException;

public interface NetObject
{
	public byte[] getBytes(boolean bigEndian) throws SQLException;
	
	public void fromBytes(boolean bigEndian, byte[] data) throws SQLException;
	
	public int getSize();
}
