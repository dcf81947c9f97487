package dbmaker.sql.type4.internal;

import java.io.DataInput;
import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.UTFDataFormatException;

public class DataInputStream extends FilterInputStream
	implements DataInput {

	public void setConvert(boolean littleEndian){
		this.littleEndian = littleEndian;
	}
	
	private boolean littleEndian = false;
	
	public DataInputStream(InputStream in) {
		super(in);
	}

   /**
     * Reads up to <code>buffer.length</code> bytes from the contained
     * input stream into <code>buffer</code>.
     *
     * @param      buffer the buffer into which the data is read
     * @return     the number of bytes read, or <code>-1</code> if the end of
     *             the stream has been reached.
     * @exception  IOException  if an I/O error occurs.
     */
    public final int read(byte buffer[])
        throws IOException
    {
        return in.read(buffer, 0, buffer.length);
    }

    /**
     * Keeps reading from the contained input stream until <code>len</code>
     * bytes have been stored into <code>buffer</code> starting at <code>off</code>.
     *
     * @param      buffer the buffer into which the data is read.
     * @param      off the start offset in <code>buffer</code>.
     * @param      len the number of bytes to read.
     * @return     the number of bytes read.
     * @exception  IOException  if an I/O error occurs.
     */
    public final int read(byte buffer[], int off, int len)
        throws IOException
    {
        int count = in.read(buffer, off, len);
        if(count < 0)
            return -1;
        for(int n; count < len && (n = in.read(buffer, off + count, len - count)) >= 0; count += n);
        return count;
    }

    /**
     * See the general contract of the <code>readFully</code> 
     * method of <code>DataInput</code>.
     * <p>
     * Bytes
     * for this operation are read from the contained 
     * input stream.
     *
     * @param      buffer the buffer into which the data is read
     * @exception  EOFException if this input stream reaches the end before
     *               reading all the bytes.
     * @exception  IOException   if an I/O error occurs.
     */
    public final void readFully(byte buffer[])
        throws IOException
    {
        readFully(buffer, 0, buffer.length);
    }

    /**
     * See the general contract of the <code>readFully</code> 
     * method of <code>DataInput</code>.
     * <p>
     * Bytes
     * for this operation are read from the contained 
     * input stream.
     *
     * @param      buffer the buffer into which the data is read
     * @param	   off the start offset into the data array
     * @param	   len the number of bytes to read
     * @exception  EOFException if this input stream reaches the end before
     *               reading all the bytes.
     * @exception  IOException   if an I/O error occurs.
     */
    public final void readFully(byte buffer[], int off, int len)
        throws IOException
    {
        if(len < 0)
            throw new IndexOutOfBoundsException();
        int n;
        for(int count = 0; count < len; count += n)
            if((n = in.read(buffer, off + count, len - count)) < 0)
                throw new EOFException();

    }

    public final int skipBytes(int i)
        throws IOException
    {
        int j;
        int l;
        for(j = 0; j < i && (l = (int)in.skip(i - j)) > 0; j += l);
        return j;
    }

    public final boolean readBoolean()
        throws IOException
    {
        int i;
        if((i = in.read()) < 0)
            throw new EOFException();
        if(i != 0)
            return true;
		return false;
	}
    
    public final byte readByte()
        throws IOException
    {
        int i;
        if((i = in.read()) < 0)
            throw new EOFException();
        else
            return (byte)i;
    }

    public final int readUnsignedByte()
        throws IOException
    {
        int i;
        if((i = in.read()) < 0)
            throw new EOFException();
        else
            return i;
    }

    public final short readShort()
        throws IOException
    {
        int i = in.read();
        int j = in.read();
        if((i | j) < 0)
            throw new EOFException();
        if(!littleEndian)
        	return (short)((i << 8) + j);
        else
        	return (short)((j << 8) + i);
    }

    public final int readUnsignedShort()
        throws IOException
    {
        int i = in.read();
        int j = in.read();
        if((i | j) < 0)
            throw new EOFException();
        if(!littleEndian)
        	return (i << 8) + j;
        else
        	return (j << 8) + i;
    }

    public final char readChar()
        throws IOException
    {
        int i = in.read();
        int j = in.read();
        if((i | j) < 0)
            throw new EOFException();
        if(!littleEndian)
        	return (char)((i << 8) + j);
        else
        	return (char)((j << 8) + i);
    }

    public final int readInt()
        throws IOException
    {
        int i = in.read();
        int j = in.read();
        int k = in.read();
        int l = in.read();
        if((i | j | k | l) < 0)
            throw new EOFException();
        if(!littleEndian)
        	return (i << 24) + (j << 16) + (k << 8) + l;
        else
        	return (l << 24) + (k << 16) + (j << 8) + i;
    }

    private byte longBuf[] = new byte[8];

    public final long readLong()
        throws IOException
    {
        readFully(longBuf, 0, 8);
        if(!littleEndian)
        	return ((long)longBuf[0] << 56) + ((long)(longBuf[1] & 255) << 48) + ((long)(longBuf[2] & 255) << 40) + ((long)(longBuf[3] & 255) << 32) + ((long)(longBuf[4] & 255) << 24) + ((longBuf[5] & 255) << 16) + ((longBuf[6] & 255) << 8) + (long)(longBuf[7] & 255);
        else
        	return ((long)longBuf[7] << 56) + ((long)(longBuf[6] & 255) << 48) + ((long)(longBuf[5] & 255) << 40) + ((long)(longBuf[4] & 255) << 32) + ((long)(longBuf[3] & 255) << 24) + ((longBuf[2] & 255) << 16) + ((longBuf[1] & 255) << 8) + (long)(longBuf[0] & 255);
    }

    public final float readFloat()
        throws IOException
    {
        return Float.intBitsToFloat(readInt());
    }

    public final double readDouble()
        throws IOException
    {
        return Double.longBitsToDouble(readLong());
    }

    private char lineBuf[];

    /**
     * @deprecated Method readLine is deprecated
     */
    @Deprecated
    public final String readLine()
        throws IOException
    {
        char buf[];
        if((buf = lineBuf) == null)
            buf = lineBuf = new char[128];
        int k = buf.length;
        int l = 0;
        while(true) 
        {
            int i;
            switch(i = in.read())
            {
            case -1:
            case 10: // '\n'
                break;

            case 13: // '\r'
                int j;
                if((j = in.read()) != 10 && j != -1)
                {
                    if(!(in instanceof PushbackInputStream))
                        in = new PushbackInputStream(in);
                    ((PushbackInputStream)in).unread(j);
                }
                break;

            default:
                if(--k < 0)
                {
                    char newBuf[];
                    k = (newBuf = new char[l + 128]).length - l - 1;
                    System.arraycopy(lineBuf, 0, newBuf, 0, l);
                    buf = lineBuf = newBuf;
                }
                buf[l++] = (char)i;
                continue;
            }
            if(i == -1 && l == 0)
                return null;
            return String.copyValueOf(buf, 0, l);
        }
    }

    public final String readUTF()
        throws IOException
    {
        return readUTF(this);
    }

    public static final String readUTF(DataInput input)
        throws IOException
    {
        int i = input.readUnsignedShort();
        char chars[];
        byte bytes[];
        if(input instanceof DataInputStream)
        {
            DataInputStream stream;
            if((stream = (DataInputStream)input).byteBuf.length < i)
            {
                stream.byteBuf = new byte[i << 1];
                stream.charBuf = new char[i << 1];
            }
            chars = stream.charBuf;
            bytes = stream.byteBuf;
        } else
        {
            bytes = new byte[i];
            chars = new char[i];
        }
        int k = 0;
        int l = 0;
        input.readFully(bytes, 0, i);
        while(k < i) 
        {
            int j;
            if((j = bytes[k] & 255) > 127)
                break;
            k++;
            chars[l++] = (char)j;
        }
        for(int j1; k < i;)
            switch((j1 = bytes[k] & 255) >> 4)
            {
            case 0: // '\0'
            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
            case 4: // '\004'
            case 5: // '\005'
            case 6: // '\006'
            case 7: // '\007'
                k++;
                chars[l++] = (char)j1;
                break;

            case 12: // '\f'
            case 13: // '\r'
                k += 2;
                if(k > i)
                    throw new UTFDataFormatException("malformed input: partial character at end");
                byte trailByte;
                if(((trailByte = bytes[k - 1]) & 192) != 128)
                {
                    throw new UTFDataFormatException("malformed input" + " around byte " + k);
                } else
                {
                    chars[l++] = (char)((j1 & 31) << 6 | trailByte & 63);
                    break;
                }

            case 14: // '\016'
                k += 3;
                if(k > i)
                    throw new UTFDataFormatException("malformed input: partial character at end");
                byte secondByte = bytes[k - 2];
                byte thirdByte = bytes[k - 1];
                if((secondByte & 192) != 128 || (thirdByte & 192) != 128)
                    throw new UTFDataFormatException("malformed input around byte " + (k - 1));
                chars[l++] = (char)((j1 & 15) << 12 | (secondByte & 63) << 6 | thirdByte & 63);
                break;

            default:
                throw new UTFDataFormatException("malformed input" + " around byte " + k);
            }

        return new String(chars, 0, l);
    }

    private byte byteBuf[];
    private char charBuf[];

    {
        byteBuf = new byte[80];
        charBuf = new char[80];
    }
}
