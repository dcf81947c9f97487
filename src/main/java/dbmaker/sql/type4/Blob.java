/*
 * Implements java.sql.Blob as a read-only handle on a large object held by the server and reached
 * through the statement's connection. The constructor sends the result-set locator in a msgpack
 * request and keeps the lob id, total length and any bytes the reply carried inline. getBytes0
 * fetches ranges by that id, and free releases it and marks the object closed. Each request is an
 * rsql_t header followed by the packed body, sent and answered while holding the lock on the
 * connection's neti so exchanges from other threads cannot interleave. The nested Stream reads the
 * lob lazily in chunks of up to 1024 bytes through getBytes0.
 */
package dbmaker.sql.type4;

import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.logging.Level;

import org.msgpack.packer.Packer;
import org.msgpack.unpacker.Unpacker;

public class Blob
  extends JdbcCommon
  implements java.sql.Blob
{
  /**
   * Statement that produced this lob; its connection carries every later request.
   */
  private Statement statement = null;
  /**
   * Server lob id taken from the constructor reply; 0 means none was received or free already
   * released it, and free then sends nothing.
   */
  private long lobId = 0;
  /**
   * Total length in bytes as reported by the server; length() and full-range streams use it as the
   * end of the data.
   */
  long lobLength = 0;
  
  /**
   * Bytes last returned by the server: the inline bytes from the constructor reply, or the latest
   * getBytes0 chunk, which overwrites them.
   */
  byte[] data = null;
  
  /**
   * Set by free; checkClosed rejects reads once it is true.
   */
  boolean closed = false;
  
  protected Blob(Statement statement, int locator)
    throws SQLException
  {
    super(statement._conn);
    

    this.statement = statement;
    // The statement's result set is dereferenced here, so it must exist when a lob is built.
    this.statement.resultSet.registerBlob(this);
    











    HDBCI_t hdbc = statement.getConnectionHdbc();
    CDCB_t dcbp = hdbc.dcbp;
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    // The body is a msgpack sequence: two leading ints, then ints each followed by their operand
    // (statement id, locator), then the two closing ints that the reply parser also looks for.
    Packer pk = msgpack.createPacker(baos);
    try
    {
      pk.write(1244940852);
      pk.write(14);
      

      pk.write(1000);
      pk.write(statement.statementId);
      

      pk.write(1017);
      pk.write(locator);
      

      pk.write(1296715082);
      

      pk.write(877278282);
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
    byte[] buf = baos.toByteArray();
    
    if (logger.isLoggable(Level.FINEST)) {
      logger.finest("send=" + bytesToHex(buf));
    }
    // The fixed rsql_t header announces the body length in both dlen[0] and iword[0]; the body
    // follows as a separate send.
    rsql_t msg = new rsql_t();
    msg.mark = 1364414803;
    msg.func = 50;
    msg.dlen[0] = buf.length;
    msg.iword[0] = buf.length;
    msg.dword = -1;
    

    byte[] recv = null;
    short rc = 0;
    // Send, call and both receives stay under one lock on neti so the reply read here belongs to
    // this request; the reply header's dlen[0] sizes the body buffer.
    synchronized (dcbp.neti)
    {
      dcbp.neti.midSend(msg);
      dcbp.neti.midSend(buf, buf.length);
      dcbp.neti.midCall();
      

      rmsg_t_full rmsg = new rmsg_t_full();
      dcbp.neti.midRecv(rmsg);
      rc = rmsg.rc;
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest("rmsg.rc=" + rmsg.rc + ", rmsg.dlen[0]=" + rmsg.dlen[0]);
      }
      recv = new byte[rmsg.dlen[0]];
      dcbp.neti.midRecv(recv, recv.length);
    }
    if (logger.isLoggable(Level.FINEST)) {
      logger.finest("received=" + bytesToHex(recv));
    }
    Unpacker unpack = msgpack.createUnpacker(new java.io.ByteArrayInputStream(recv));
    try
    {
      // Skips the two leading ints of the reply before the tagged entries.
      unpack.readInt();
      unpack.readInt();
      int packType;
      // Reads tagged entries until 1296715082; if 877278282 comes first the constructor returns at
      // once without reading a trailer.
      while ((packType = unpack.readInt()) != 1296715082) {
        if (packType == 877278282) {
          return;
        }
        // An error entry becomes an SQLException; only an SQLWarning lets the loop continue,
        // anything else aborts construction.
        if (packType == 1002) {
          SQLException e = processJMP_ERROR(rc, unpack);
          if (!(e instanceof SQLWarning))
            throw e; continue;
        }
        switch (packType)
        {
        // Inline bytes, length and id may arrive in any order; unknown tags are printed to
        // standard output.
        case 1016: 
          this.data = unpack.readByteArray();
          break;
        case 1019: 
          this.lobLength = unpack.readLong();
          break;
        case 1018: 
          this.lobId = unpack.readLong();
          break;
        default: 
          System.out.println("not recognize flag = " + packType);
        }
      }
      // Consumes the final int after the 1296715082 marker.
      unpack.readInt();
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
  }
  
  /**
   * Releases the server lob when the object is garbage-collected; an SQLException from free is
   * discarded.
   */
  protected void finalize()
  {
    logger.finer("ENTRY");
    try
    {
      free();
    }
    catch (SQLException e) {}
  }
  
  public long length()
    throws SQLException
  {
    logger.finer("ENTRY");
    // Returns the length cached at construction without a round trip, but only while the lob is
    // not freed.
    checkClosed(this.closed);
    return this.lobLength;
  }
  
  public byte[] getBytes(long pos, int len)
    throws SQLException
  {
    logger.finer("ENTRY :" + pos + "," + len);
    // JDBC positions are 1-based, so pos 1 becomes server offset 0 for getBytes0; a pos below 1 is
    // reported through JDBCError.
    if (pos < 1L) {
      JDBCError("JERR_INV_START_POS", null);
    }
    return getBytes0(pos - 1L, len);
  }
  
  /**
   * Fetches len bytes from the 0-based offset pos by lobId; for example pos 1024 with len 1024
   * asks for the second kilobyte. The result also replaces data, so getBinaryStream reuses it for
   * the whole lob only when its length equals lobLength.
   */
  public byte[] getBytes0(long pos, int len)
    throws SQLException
  {
    logger.finer("ENTRY :" + pos + "," + len);
    

    // Logs the caller's stack trace at FINER level.
    logger.log(Level.FINER, null, new Exception());
    checkClosed(this.closed);
    HDBCI_t hdbc = this.statement.getConnectionHdbc();
    CDCB_t dcbp = hdbc.dcbp;
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    Packer pk = msgpack.createPacker(baos);
    try
    {
      pk.write(1244940852);
      pk.write(15);
      

      pk.write(1018);
      // Range requests are keyed by lobId from the constructor reply, not by the locator.
      pk.write(this.lobId);
      

      pk.write(1020);
      pk.write(pos);
      pk.write(len);
      

      pk.write(1296715082);
      

      pk.write(877278282);
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
    byte[] buf = baos.toByteArray();
    if (logger.isLoggable(Level.FINEST)) {
      logger.finest("send=" + bytesToHex(buf));
    }
    rsql_t msg = new rsql_t();
    msg.mark = 1364414803;
    msg.func = 50;
    msg.dlen[0] = buf.length;
    msg.iword[0] = buf.length;
    msg.dword = -1;
    

    byte[] recv = null;
    short rc = 0;
    synchronized (dcbp.neti)
    {
      dcbp.neti.midSend(msg);
      dcbp.neti.midSend(buf, buf.length);
      dcbp.neti.midCall();
      

      rmsg_t_full rmsg = new rmsg_t_full();
      dcbp.neti.midRecv(rmsg);
      rc = rmsg.rc;
      if (logger.isLoggable(Level.FINEST)) {
        logger.finest("rmsg.rc=" + rmsg.rc + ", rmsg.dlen[0]=" + rmsg.dlen[0]);
      }
      recv = new byte[rmsg.dlen[0]];
      dcbp.neti.midRecv(recv, recv.length);
    }
    if (logger.isLoggable(Level.FINEST)) {
      logger.finest("received=" + bytesToHex(recv));
    }
    Unpacker unpack = msgpack.createUnpacker(new java.io.ByteArrayInputStream(recv));
    try
    {
      unpack.readInt();
      unpack.readInt();
      int packType;
      // Either end marker leaves the loop; the trailing int is read only after 1296715082.
      while (((packType = unpack.readInt()) != 1296715082) && (packType != 877278282)) {
        if (packType == 1002) {
          SQLException e = processJMP_ERROR(rc, unpack);
          if (!(e instanceof SQLWarning))
            throw e; continue;
        }
        if (packType == 1016) {
          this.data = unpack.readByteArray();
        } else {
          System.out.println("not recognize flag = " + packType);
        }
      }
      if (packType != 877278282) {
        unpack.readInt();
      }
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
    // Returns the field data, so a reply without a data entry returns whatever bytes were held
    // before.
    return this.data;
  }
  
  public InputStream getBinaryStream()
    throws SQLException
  {
    logger.finer("ENTRY");
    return getBinaryStream(false);
  }
  
  public InputStream getBinaryStream(boolean freeOnClose)
    throws SQLException
  {
    // Streams the whole lob: 1-based start 1 up to lobLength.
    return getBinaryStream(freeOnClose, 1L, this.lobLength);
  }
  
  /**
   * This search, the other search and every write method below throw
   * SQLFeatureNotSupportedException; the lob is only readable through this class.
   */
  public long position(byte[] pattern, long start)
    throws SQLException
  {
    logger.finer("ENTRY :" + bytesToHex(pattern) + "," + start);
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "long position(byte[] pattern, long start)");
  }
  
  public long position(java.sql.Blob pattern, long start)
    throws SQLException
  {
    logger.finer("ENTRY :" + pattern + "," + start);
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "long position(java.sql.Blob pattern, long start)");
  }
  
  public int setBytes(long pos, byte[] bytes)
    throws SQLException
  {
    logger.finer("ENTRY :" + pos + "," + bytesToHex(bytes));
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "int setBytes(long pos, byte[] bytes)");
  }
  
  public int setBytes(long pos, byte[] bytes, int offset, int len)
    throws SQLException
  {
    logger.finer("ENTRY :" + pos + bytesToHex(bytes) + "," + offset + "," + len);
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "int setBytes(long pos, byte[] bytes, int offset, int len)");
  }
  
  public java.io.OutputStream setBinaryStream(long pos)
    throws SQLException
  {
    logger.finer("ENTRY :" + pos);
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "OutputStream setBinaryStream(long pos)");
  }
  
  public void truncate(long len)
    throws SQLException
  {
    logger.finer("ENTRY :" + len);
    throw new java.sql.SQLFeatureNotSupportedException(dbmaker.sql.type4.Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void truncate(long len)");
  }
  
  public void free()
    throws SQLException
  {
    logger.finer("ENTRY");
    // Nothing is sent if no lob id was received or the lob was already released, so repeated
    // calls, including the one from finalize, send at most one release.
    if (this.lobId == 0L) {
      return;
    }
    if (this.closed) {
      return;
    }
    HDBCI_t hdbc = this.statement.getConnectionHdbc();
    CDCB_t dcbp = hdbc.dcbp;
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    Packer pk = msgpack.createPacker(baos);
    try
    {
      pk.write(1244940852);
      pk.write(16);
      

      pk.write(1018);
      pk.write(this.lobId);
      

      pk.write(1296715082);
      

      pk.write(877278282);
    }
    catch (IOException e)
    {
      throw new SQLException(e);
    }
    byte[] buf = baos.toByteArray();
    if (debug) {
      MsgpackUtil.print(buf);
    }
    rsql_t msg = new rsql_t();
    msg.mark = 1364414803;
    msg.func = 50;
    msg.dlen[0] = buf.length;
    msg.iword[0] = buf.length;
    msg.dword = -1;
    

    byte[] recv = null;
    short rc = 0;
    synchronized (dcbp.neti)
    {
      dcbp.neti.midSend(msg);
      dcbp.neti.midSend(buf, buf.length);
      dcbp.neti.midCall();
      

      rmsg_t_full rmsg = new rmsg_t_full();
      dcbp.neti.midRecv(rmsg);
      rc = rmsg.rc;
      if (debug) {
        System.out.println("rmsg.rc=" + rmsg.rc);
      }
      if (debug) {
        System.out.println("rmsg.dlen[0]=" + rmsg.dlen[0]);
      }
      recv = new byte[rmsg.dlen[0]];
      dcbp.neti.midRecv(recv, recv.length);
    }
    if (debug) {
      MsgpackUtil.print(recv);
    }
    Unpacker unpack = msgpack.createUnpacker(new java.io.ByteArrayInputStream(recv));
    try
    {
      unpack.readInt();
      unpack.readInt();
      int packType;
      while (((packType = unpack.readInt()) != 1296715082) && (packType != 877278282)) {
        if (packType == 1002) {
          SQLException e = processJMP_ERROR(rc, unpack);
          if (!(e instanceof SQLWarning))
            throw e; continue;
        }
        System.out.println("not recognize flag = " + packType);
      }
      if (packType != 877278282) {
        unpack.readInt();
      }
    }
    catch (IOException e)
    {
      // A reply that fails to parse is printed rather than thrown, so the local release below
      // still takes effect.
      e.printStackTrace();
    }
    // Clearing lobId and setting closed makes later free calls return early and makes checkClosed
    // reject reads.
    this.lobId = 0L;
    this.closed = true;
  }
  
  public InputStream getBinaryStream(long start, long end)
    throws SQLException
  {
    logger.finer("ENTRY :" + start + "," + end);
    // Turns a 1-based start and a byte count into an end bound: start 3, count 5 gives 7, and
    // Stream then reads 0-based offsets 2 to 6, five bytes.
    return getBinaryStream(false, start, start - 1L + end);
  }
  
  public InputStream getBinaryStream(boolean freeOnClose, long start, long end)
    throws SQLException
  {
    // start is 1-based; end is passed on unchanged as the 0-based exclusive bound.
    checkClosed(this.closed);
    // reuse the already fetched data when it holds the whole lob
    if ((this.data != null) && (this.data.length == this.lobLength) && (start == 1L) && (end == this.lobLength)) {
      return new Stream(this, freeOnClose, start - 1L, end, this.data);
    }
    return new Stream(this, freeOnClose, start - 1L, end, null);
  }
  
  /**
   * InputStream over a range of the lob: pos is the next server offset to fetch, end the exclusive
   * bound, buffer the current chunk and bufPos the next byte in it.
   */
  public class Stream
    extends InputStream
  {
    private Blob blob = null;
    private long pos = 0L;
    private long end = 0L;
    private boolean freeOnClose = false;
    private byte[] buffer = null;
    private int bufPos = 0;
    private int markPos = 0;
    private boolean closed = false;
    
    Stream(Blob blob, boolean freeOnClose, long pos, long end, byte[] buffer)
    {
      this.blob = blob;
      this.end = end;
      this.pos = pos;
      this.freeOnClose = freeOnClose;
      if (buffer != null)
      {
        this.buffer = buffer;
        // A prefetched buffer already covers bytes from pos onward, so pos skips past them; for
        // the whole lob pos becomes lobLength and only the buffer is served.
        this.pos += buffer.length;
      }
    }
    
    public void close()
    {
      if (this.closed) {
        return;
      }
      this.closed = true;
      // Only a stream built with freeOnClose releases the lob; a second close does nothing.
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
      // Before the first fetch it reports the whole lob length, whatever range was requested.
      if (this.buffer == null) {
        return (int)this.blob.lobLength;
      }
      // Unread bytes in the chunk plus bytes not yet fetched: a 1024-byte chunk at bufPos 24 with
      // 500 bytes left gives 1500.
      return this.buffer.length - this.bufPos + (int)(this.end - this.pos);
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
        // A new chunk is needed when none is held or the current one is used up.
        if ((this.buffer == null) || (this.buffer.length == 0) || (this.bufPos == this.buffer.length))
        {
          if (this.pos >= this.end) {
            return -1;
          }
          // fetch the next chunk of at most 1024 bytes from the server
          long len = this.end - this.pos;
          long len1;
          len1 = len < 1024L ? len : 1024L;
          this.buffer = this.blob.getBytes0(this.pos, (int)len1);
          // An empty reply ends the stream even if end was not reached.
          if ((this.buffer == null) || (this.buffer.length == 0)) {
            return -1;
          }
          // pos advances by the requested length, not by the number of bytes returned.
          this.pos += len1;
          this.bufPos = 0;
        }
        // Masking to 0..255 keeps byte 0xFF as 255 instead of -1, which would signal end of
        // stream.
        return this.buffer[(this.bufPos++)] & 0xFF;
      }
      catch (SQLException e)
      {
        throw new IOException(e);
      }
    }
    
    public void mark(int pos)
    {
      // Records the offset of the next unread byte, pos minus the chunk's unread bytes: pos 2048
      // with a 1024-byte chunk at bufPos 1000 gives 2024; the read limit is ignored.
      this.markPos = (int)(this.pos - (this.buffer == null ? 0 : this.buffer.length - this.bufPos));
    }
    
    public void reset()
      throws IOException
    {
      // Dropping the chunk makes the next read fetch again from the marked offset.
      this.pos = this.markPos;
      this.bufPos = 0;
      this.buffer = null;
    }
  }
}
