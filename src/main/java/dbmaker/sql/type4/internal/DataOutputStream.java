/*
 * Writes Java primitives and strings as bytes to a wrapped stream, like java.io.DataOutputStream,
 * except that the convert flag switches shorts, chars, ints and longs from most-significant-byte
 * first to least-significant-byte first. Floats and doubles follow the same flag because they go
 * through writeInt and writeLong. Every write path sends bytes straight to the wrapped stream and
 * then calls addWritten, so size reports the bytes sent. setConvert affects only the writes that
 * come after it.
 */
package dbmaker.sql.type4.internal;

import java.io.DataOutput;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UTFDataFormatException;

public class DataOutputStream extends FilterOutputStream
    implements DataOutput
{

    /**
     * False writes multi-byte values high byte first; true writes them low byte first.
     */
    public void setConvert(boolean flag)
    {
        convert = flag;
    }

    public DataOutputStream(OutputStream outputstream)
    {
        super(outputstream);
        buffer = null;
        convert = false;
    }

    /**
     * Adds i to the byte count but saturates: if the sum wraps negative, for example 0x7ffffffe +
     * 4, the count stays at 0x7fffffff.
     */
    private void addWritten(int i)
    {
        int j;
        if((j = written + i) < 0)
            j = 0x7fffffff;
        written = j;
    }

    public synchronized void write(int i)
        throws IOException
    {
        out.write(i);
        addWritten(1);
    }

    /**
     * The count grows only after the wrapped stream accepts the bytes, so a throwing write leaves
     * it unchanged.
     */
    public synchronized void write(byte abyte0[], int i, int j)
        throws IOException
    {
        out.write(abyte0, i, j);
        addWritten(j);
    }

    public void flush()
        throws IOException
    {
        out.flush();
    }

    public final void writeBoolean(boolean flag)
        throws IOException
    {
        out.write(flag ? 1 : 0);
        addWritten(1);
    }

    public final void writeByte(int i)
        throws IOException
    {
        out.write(i);
        addWritten(1);
    }

    public final void writeShort(int i)
        throws IOException
    {
        // With convert off, 0x1234 is sent as 0x12 then 0x34; with convert on, as 0x34 then 0x12.
        // Only the low 16 bits of i are used.
        if(!convert)
        {
            out.write(i >>> 8 & 0xff);
            out.write(i & 0xff);
        } else
        {
            out.write(i & 0xff);
            out.write(i >>> 8 & 0xff);
        }
        addWritten(2);
    }

    public final void writeChar(int i)
        throws IOException
    {
        if(!convert)
        {
            out.write(i >>> 8 & 0xff);
            out.write(i & 0xff);
        } else
        {
            out.write(i & 0xff);
            out.write(i >>> 8 & 0xff);
        }
        addWritten(2);
    }

    public final void writeInt(int i)
        throws IOException
    {
        // This uses the same two orders over four bytes: 0x01020304 is sent as 01 02 03 04, or as
        // 04 03 02 01 when converted. The top byte needs no mask because >>> 24 leaves only eight
        // bits.
        if(!convert)
        {
            out.write(i >>> 24);
            out.write(i >>> 16 & 0xff);
            out.write(i >>> 8 & 0xff);
            out.write(i & 0xff);
        } else
        {
            out.write(i & 0xff);
            out.write(i >>> 8 & 0xff);
            out.write(i >>> 16 & 0xff);
            out.write(i >>> 24);
        }
        addWritten(4);
    }

    public final void writeLong(long l)
        throws IOException
    {
        // Fills the eight-byte longBuffer and sends it in one call; each cast to byte keeps the
        // low eight bits of the shifted value.
        if(!convert)
        {
            longBuffer[0] = (byte)(int)(l >>> 56);
            longBuffer[1] = (byte)(int)(l >>> 48);
            longBuffer[2] = (byte)(int)(l >>> 40);
            longBuffer[3] = (byte)(int)(l >>> 32);
            longBuffer[4] = (byte)(int)(l >>> 24);
            longBuffer[5] = (byte)(int)(l >>> 16);
            longBuffer[6] = (byte)(int)(l >>> 8);
            longBuffer[7] = (byte)(int)l;
        } else
        {
            longBuffer[7] = (byte)(int)(l >>> 56);
            longBuffer[6] = (byte)(int)(l >>> 48);
            longBuffer[5] = (byte)(int)(l >>> 40);
            longBuffer[4] = (byte)(int)(l >>> 32);
            longBuffer[3] = (byte)(int)(l >>> 24);
            longBuffer[2] = (byte)(int)(l >>> 16);
            longBuffer[1] = (byte)(int)(l >>> 8);
            longBuffer[0] = (byte)(int)l;
        }
        out.write(longBuffer, 0, 8);
        addWritten(8);
    }

    public final void writeFloat(float f)
        throws IOException
    {
        // Writes the IEEE 754 bit pattern through writeInt, so it takes the same byte order and
        // adds four to the count.
        writeInt(Float.floatToIntBits(f));
    }

    public final void writeDouble(double d)
        throws IOException
    {
        writeLong(Double.doubleToLongBits(d));
    }

    /**
     * Keeps only the low byte of each char, so the count grows by the string length.
     */
    public final void writeBytes(String s)
        throws IOException
    {
        int i = s.length();
        for(int j = 0; j < i; j++)
            out.write((byte)s.charAt(j));

        addWritten(i);
    }

    public final void writeChars(String s)
        throws IOException
    {
        // Two bytes per char, always high byte first, whatever convert is set to.
        int i = s.length();
        for(int j = 0; j < i; j++)
        {
            char c = s.charAt(j);
            out.write(c >>> 8 & 0xff);
            out.write(c & 0xff);
        }

        addWritten(i << 1);
    }

    public final void writeUTF(String s)
        throws IOException
    {
        // Encodes in modified UTF-8 with a two-byte big-endian length prefix. Chars 1 to 0x7F take
        // one byte, chars above 0x7FF take three, and the rest, including char 0, take two. For
        // example, "aé€" sums to 1+2+3 = 6, so 8 bytes are sent.
        DataOutput dataoutput = this;
        String s1 = s;
        int i = s.length();
        int j = 0;
        int k = 0;
        for(int l = 0; l < i; l++)
        {
            char c;
            if((c = s1.charAt(l)) > 0 && c <= '\177')
                j++;
            else
            if(c > '\u07FF')
                j += 3;
            else
                j += 2;
        }

        // The prefix is 16 bits, so a string needing more than 65535 encoded bytes fails before
        // anything is written.
        if(j > 65535)
            throw new UTFDataFormatException((new StringBuilder("encoded string too long: ")).append(j).append(" bytes").toString());
        DataOutputStream dataoutputstream;
        // Reuses the buffer when it holds at least j + 2 bytes; otherwise it allocates about twice
        // the need, so later strings of similar size reuse it.
        if((dataoutputstream = (DataOutputStream)dataoutput).buffer == null || dataoutputstream.buffer.length < j + 2)
            dataoutputstream.buffer = new byte[(j << 1) + 2];
        byte abyte0[];
        (abyte0 = dataoutputstream.buffer)[k++] = (byte)(j >>> 8 & 0xff);
        abyte0[k++] = (byte)(j & 0xff);
        int i1;
        char c1;
        // Copies the leading run of ASCII chars directly; the next loop starts where this one
        // stops and handles every width.
        for(i1 = 0; i1 < i && (c1 = s1.charAt(i1)) > 0 && c1 <= '\177';)
        {
            abyte0[k++] = (byte)c1;
            i1++;
        }

        for(int j1 = i1; j1 < i; j1++)
        {
            char c2;
            if((c2 = s1.charAt(j1)) > '\0' && c2 <= '\177')
                abyte0[k++] = (byte)c2;
            else
            if(c2 > '\u07FF')
            {
                // Three-byte form 1110xxxx 10xxxxxx 10xxxxxx, carrying bits 12 to 15, 6 to 11 and
                // 0 to 5 of the char.
                abyte0[k++] = (byte)(0xe0 | (c2 >> 12) & 0x1f);
                abyte0[k++] = (byte)(128 | (c2 >> 6) & 0x3f);
                abyte0[k++] = (byte)(128 | (c2 >> 0) & 0x3f);
            } else
            {
                // Two-byte form 110xxxxx 10xxxxxx; char 0 becomes 0xC0 0x80, so the output has no
                // zero byte.
                abyte0[k++] = (byte)(192 | (c2 >> 6) & 0x1f);
                abyte0[k++] = (byte)(128 | (c2 >> 0) & 0x3f);
            }
        }

        // Sends the prefix and the encoded bytes in one call through this class's write, which
        // adds j + 2 to the count.
        dataoutput.write(abyte0, 0, j + 2);
    }

    public final int size()
    {
        return written;
    }

    private boolean convert;
    protected int written;
    /**
     * Scratch array for writeUTF, created on first need and kept between calls.
     */
    private byte buffer[];
    private byte longBuffer[] = new byte[8];
}
