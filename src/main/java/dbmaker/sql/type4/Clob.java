/*
 * Extends the lob handle to java.sql.Clob, turning the fetched bytes into text. The constructor
 * reuses the base request, then records the SQL type, the server and client charset codes and an
 * available count. getSubString decodes a byte range with charsetName, getCharacterStream wraps a
 * raw-byte Stream in an InputStreamReader, and getAsciiStream picks a Stream conversion type from
 * the SQL type and server code. The nested Stream fetches chunks through getBytes0 and converts
 * each one before serving its bytes.
 */
package dbmaker.sql.type4;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;

public class Clob
  extends Blob
  implements java.sql.Clob
{
  /**
   * Bytes the streams still report as available; each read lowers it and reset recomputes it.
   */
  protected long _available;
  private String clientLcode = null;
  /**
   * _sqltype selects the charset and conversion; a _serverlcode of 10 switches text to UTF-8
   * handling.
   */
  protected int _sqltype = -1;protected int _serverlcode = 0;
  /**
   * Conversion types matched by number in convert: raw copy, client charset, hex, UTF-16LE and
   * UTF-8.
   */
  protected static final short BINARY_STREAM = 0;
  protected static final short ASCII_STREAM = 1;
  protected static final short B2HEX_STREAM = 2;
  protected static final short U16_ASCII_STREAM = 3;
  protected static final short U8_ASCII_STREAM = 4;
  
  protected Clob(Statement statement, int locator, int sqltype)
    throws SQLException
  {
    super(statement, locator);
    this._sqltype = sqltype;
    this._serverlcode = statement._conn._serverlcode;
    this.clientLcode = statement._conn._clilcode;
    if (sqltype == -4) {
      // Type -4 is streamed as hex, two characters per byte, so 100 bytes give 200 available.
      this._available = (this.lobLength << 1);
    } else {
      this._available = this.lobLength;
    }
  }
  
  public String getSubString(long pos, int len)
    throws SQLException
  {
    logger.finer("ENTRY " + pos + "," + len);
    // pos is 1-based and len counts bytes, so a multibyte charset can give fewer than len
    // characters.
    byte[] bytes = getBytes0(pos - 1L, len);
    // Dropping the fetched bytes makes later streams fetch from the server instead of reusing
    // them.
    this.data = null;
    String charsetName = charsetName();
    // Without a charset name the platform default decodes the bytes.
    if (charsetName == null) {
      return new String(bytes);
    }
    try
    {
      return new String(bytes, charsetName);
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      throw new SQLException(e.getMessage());
    }
  }
  
  public Reader getCharacterStream()
    throws SQLException
  {
    logger.finer("ENTRY");
    return getCharacterStream(1L, this.lobLength);
  }
  
  public java.io.InputStream getAsciiStream()
    throws SQLException
  {
    return getAsciiStream(false);
  }
  
  public java.io.InputStream getAsciiStream(boolean freeOnClose)
    throws SQLException
  {
    logger.finer("ENTRY :" + freeOnClose);
    try
    {
      byte[] buf = null;
      // Held bytes are reused only when they cover the whole lob.
      if ((this.data != null) && (this.data.length == this.lobLength)) {
        buf = this.data;
      }
      // Type -4 gets hex, type -10 UTF-16LE, a server code of 10 UTF-8 decoding, and anything else
      // the client charset; the text types are re-encoded with the platform default charset.
      if (this._sqltype == -4) {
        return new Stream(this, freeOnClose, (short)2, 0L, this.lobLength, buf);
      }
      if (this._sqltype == -10) {
        return new Stream(this, freeOnClose, (short)3, 0L, this.lobLength, buf);
      }
      if (this._serverlcode == 10) {
        return new Stream(this, freeOnClose, (short)4, 0L, this.lobLength, buf);
      }
      return new Stream(this, freeOnClose, (short)1, 0L, this.lobLength, buf);
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }
  
  public long position(String searchstr, long start)
    throws SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "long position(String searchstr, long start)");
  }
  
  public long position(java.sql.Clob searchstr, long start)
    throws SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "long position(java.sql.Clob searchstr, long start)");
  }
  
  public int setString(long pos, String str)
    throws SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "int setString(long pos, String str)");
  }
  
  public int setString(long pos, String str, int offset, int len)
    throws SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "int setString(long pos, String str, int offset, int len)");
  }
  
  public java.io.OutputStream setAsciiStream(long pos)
    throws SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "OutputStream setAsciiStream(long pos)");
  }
  
  public Writer setCharacterStream(long pos)
    throws SQLException
  {
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Writer setCharacterStream(long pos)");
  }
  
  // the charset of the text: national text, UTF-8 text of a UTF-8 server, else the client's
  private String charsetName()
  {
    if (this._sqltype == -10) {
      return dbmaker.sql.type4.JdbcCommon.DM_UNICODE;
    }
    if ((this._sqltype == -1) && (this._serverlcode == 10)) {
      return "UTF-8";
    }
    return this.clientLcode;
  }
  
  public Reader getCharacterStream(long pos, long end)
    throws SQLException
  {
    logger.finer("ENTRY :" + pos + "," + end);
    checkClosed(this.closed);
    try
    {
      String charsetName = charsetName();
      // Type 0 passes bytes unchanged so the reader does the decoding; the end bound is built from
      // a count as in the base class.
      Stream s = new Stream(this, false, (short)0, pos - 1L, pos - 1L + end, this.data);
      if (charsetName == null) {
        return new java.io.InputStreamReader(s);
      }
      return new java.io.InputStreamReader(s, charsetName);
    }
    catch (Exception e)
    {
      throw new SQLException(e.getMessage());
    }
  }
  
  /**
   * b holds the raw chunk, bytes its converted form and bufPos the next byte in it; rest keeps an
   * incomplete UTF-8 sequence for the next decode.
   */
  public class Stream
    extends java.io.InputStream
  {
    private Clob blob = null;
    private long pos = 0L;
    private long end = 0L;
    private boolean freeOnClose = false;
    private byte[] b = new byte[1024];
    private byte[] bytes = null;
    private int bufPos = 0;
    private int markPos = 0;
    private short streamType = 0;
    private boolean closed = false;
    private byte[] rest = new byte[0];
    private java.nio.charset.CharsetDecoder u8 = java.nio.charset.Charset.forName("UTF-8").newDecoder().onMalformedInput(java.nio.charset.CodingErrorAction.REPLACE).onUnmappableCharacter(java.nio.charset.CodingErrorAction.REPLACE);
    
    Stream(Clob blob, boolean freeOnClose, short type, long pos, long end, byte[] buf)
      throws IOException
    {
      this.blob = blob;
      this.streamType = type;
      this.end = end;
      this.pos = pos;
      this.freeOnClose = freeOnClose;
      // When held bytes cover the start, pos jumps to their end, capped at end, and that slice is
      // converted at once: pos 0, end 50 and 80 held bytes convert bytes 0 to 49 and leave nothing
      // to fetch.
      if ((buf != null) && (pos < buf.length)) {
        this.pos = Math.min(end, buf.length);
      }
      if ((buf != null) && (pos < this.pos)) {
        convert(java.util.Arrays.copyOfRange(buf, (int)pos, (int)this.pos), (int)(this.pos - pos));
      }
    }
    
    public void close()
    {
      // Also does nothing once the lob is freed.
      if ((this.blob.closed) || (this.closed)) {
        return;
      }
      this.closed = true;
      if (!this.freeOnClose) {
        return;
      }
      try
      {
        this.blob.free();
      }
      catch (SQLException e)
      {
        e.printStackTrace();
      }
    }
    
    public int available()
      throws IOException
    {
      try
      {
        checkClosed((this.blob.closed) || (this.closed));
      }
      catch (SQLException e)
      {
        throw new IOException(e.getMessage());
      }
      // Reports the counter of the enclosing Clob, which every stream of that lob lowers, not a
      // per-stream count.
      return (int)Clob.this._available;
    }
    
    // converts the raw bytes according to the stream type into the output buffer
    private void convert(byte[] buf, int size)
      throws IOException
    {
      if (this.streamType == 1)
      {
        if (Clob.this.clientLcode == null)
        {
          this.bytes = new byte[size];
          System.arraycopy(buf, 0, this.bytes, 0, size);
        }
        else
        {
          // Decodes with the client charset and re-encodes with the platform default.
          String text = new String(buf, 0, size, Clob.this.clientLcode);
          this.bytes = text.getBytes();
        }
      }
      else if (this.streamType == 3)
      {
        // Each chunk is decoded as UTF-16LE on its own.
        String text = new String(buf, 0, size, "UTF-16LE");
        this.bytes = text.getBytes();
      }
      else if (this.streamType == 2)
      {
        // Each byte becomes two hex digits.
        this.bytes = Clob.getHex(buf, size);
      }
      else if (this.streamType == 4)
      {
        // Leftover bytes of a split UTF-8 sequence go first; the decoder stops before an
        // incomplete trailing sequence, which is kept in rest, and once pos reaches end the
        // endOfInput flag makes it replace that remainder.
        java.nio.ByteBuffer in = java.nio.ByteBuffer.allocate(this.rest.length + size);
        in.put(this.rest).put(buf, 0, size);
        in.flip();
        // One char per input byte is enough, since UTF-8 never yields more chars than bytes.
        java.nio.CharBuffer out = java.nio.CharBuffer.allocate(in.remaining());
        this.u8.decode(in, out, this.pos >= this.end);
        out.flip();
        this.rest = new byte[in.remaining()];
        in.get(this.rest);
        String text = out.toString();
        this.bytes = text.getBytes();
      }
      else
      {
        this.bytes = new byte[size];
        System.arraycopy(buf, 0, this.bytes, 0, size);
      }
    }
    
    public int read()
      throws IOException
    {
      try
      {
        checkClosed((this.blob.closed) || (this.closed));
      }
      catch (SQLException e)
      {
        throw new IOException(e.getMessage());
      }
      try
      {
        if ((this.bytes == null) || (this.bytes.length == 0) || (this.bufPos == this.bytes.length))
        {
          if (this.pos >= this.end) {
            return -1;
          }
          long len1 = this.end - this.pos;
          long len = len1 < 1024L ? len1 : 1024L;
          // Fetches at most 1024 bytes at the current offset; the requested len, not the reply
          // length, is what gets converted.
          this.b = this.blob.getBytes0(this.pos, (int)len);
          if (this.b == null) {
            return -1;
          }
          this.pos += len;
          this.bufPos = 0;
          convert(this.b, (int)len);
        }
        // Lowers the shared available counter for each byte served.
        Clob.this._available -= 1L;
        return this.bytes[(this.bufPos++)] & 0xFF;
      }
      catch (SQLException e)
      {
        throw new IOException(e);
      }
    }
    
    public void mark(int pos)
    {
      // Computes the raw offset from the unread count of the converted buffer.
      this.markPos = (int)(this.pos - (this.bytes == null ? 0 : this.bytes.length - this.bufPos));
    }
    
    public void reset()
      throws IOException
    {
      this.pos = this.markPos;
      // Available becomes the bytes from the mark to the end of the lob.
      Clob.this._available = (Clob.this.lobLength - this.markPos);
      this.bufPos = 0;
      this.bytes = null;
    }
  }
  
  private static byte[] HEX_DIGITS = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
  
  /**
   * Writes two digits per byte, high nibble first, looked up in HEX_DIGITS: 0x3C uses indexes 3
   * and 12, and the output has size*2 bytes.
   */
  public static byte[] getHex(byte[] buf, int size)
  {
    byte[] hexBuf = new byte[size << 1];
    

    int j = 0;
    for (int i = 0; i < size; i++)
    {
      int v = buf[i] & 0xFF;
      hexBuf[(j++)] = HEX_DIGITS[(v >>> 4)];
      hexBuf[(j++)] = HEX_DIGITS[(v & 0xF)];
    }
    return hexBuf;
  }
}
