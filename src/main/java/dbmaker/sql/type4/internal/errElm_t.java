/*
 * Parses an error element from a fixed byte record into public fields. The fields are read in
 * order: four shorts, four longs, a 12-byte fname, a 256-byte errarg and a trailing int, all
 * through the package's DataInputStream with the caller's convert setting. Zero padding is
 * stripped from the two text fields.
 */
package dbmaker.sql.type4.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;

public class errElm_t implements NetObject 
{
	public short rc;
	public short lrc;				
	public short nRow;             
    public short jk2;
	public long oword1;
	public long oword2;
	public long oword3;
	public long oword4;			
	public String fname;
	public String errarg;			
	public int jk4;
	/**
	 * Matches the layout fromBytes reads: 4 × 2 + 4 × 8 + 12 + 256 + 4 = 312 bytes.
	 */
	public static int errElm_t_size = 312;

    public byte[] getBytes(boolean convert) throws SQLException {
		return null;
	}
    
    public void fromBytes(boolean convert, byte[] data) throws SQLException {
    	ByteArrayInputStream byteStream;
    	DataInputStream dataOut;
    	
    	byteStream = new ByteArrayInputStream(data);
    	dataOut = new DataInputStream(byteStream);
    	dataOut.setConvert(convert);
    	try {
    		this.rc = dataOut.readShort();
    		this.lrc = dataOut.readShort();
    		this.nRow = dataOut.readShort();
    		this.jk2 = dataOut.readShort();
    		this.oword1 = dataOut.readLong();
    		this.oword2 = dataOut.readLong();
    		this.oword3 = dataOut.readLong();
    		this.oword4 = dataOut.readLong();
    		byte[] tmpByte = new byte[12];
    		dataOut.read(tmpByte);
    		this.fname = stripPadding(tmpByte);
    		tmpByte = new byte[256];
    		dataOut.read(tmpByte);
    		this.errarg = stripPadding(tmpByte);
    		this.jk4 = dataOut.readInt();
    		
    		dataOut.close();
    		
    	} catch(IOException ioe) {
    		// I/O failures are rethrown as SQLException with the IOException as cause.
    		throw new SQLException(ioe);
    	}
    }

    /**
     * Drops trailing zero bytes and decodes the rest with the platform default charset, so the
     * bytes A, B, 0, 0 become AB.
     */
    private static String stripPadding(byte[] b) {
    	int n = b.length;
    	while (n > 0 && b[n - 1] == 0)
    		n--;
    	return new String(b, 0, n);
    }

    public int getSize() {
		return 0;
	}
}
