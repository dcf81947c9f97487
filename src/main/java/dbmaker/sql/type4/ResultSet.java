/*
 * Implements a JDBC result set that reads rows from the database server over the connection's
 * network channel. Each request is packed with msgpack, and each reply is decoded into a cache of
 * row arrays. Positioning calls either move cursor inside the cached block or call fetchRows,
 * which replaces the cache with the block the server returns and records rowCount and any deferred
 * error. Typed getters share one column and row check, translate the column through the statement
 * when needRemap is set, and convert the cached Java object; large-object values are handed out as
 * Blob, Clob and NClob wrappers. Update methods only queue PendingUpdate entries, which insertRow,
 * updateRow, deleteRow and refreshRow send in one message through sendUpdate. When the server
 * asks, sendUpdate then streams the queued readers and streams.
 */
package dbmaker.sql.type4;

import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.TimeZone;

import org.msgpack.packer.Packer;
import org.msgpack.type.ValueType;
import org.msgpack.unpacker.Unpacker;

public class ResultSet extends JdbcCommon implements java.sql.ResultSet {

  /**
   * Column descriptions from the statement; columns[i].odbcType decides both how processData
   * decodes column i+1 and which conversions the getters allow.
   */
  private ResultSetMetaData metaData=null;
  /**
   * Owning statement. It supplies the statementId written into every request, the connection
   * channel, fetchSize, resultSetType, the column map and the paramData/putData calls used when
   * the server wants streamed values.
   */
  protected Statement _stmt=null;
  
  /**
   * Cached block from the last server reply. Each non-null entry is an Object[] whose slot 0 holds
   * the row's bookmark and whose slots 1..n hold the column values. A null entry marks the end of
   * data inside the block, and rows itself is null when no block is loaded.
   */
  Object[] rows=null;
  /**
   * Row count reported by the last reply under tag 1007. The positioning methods treat it as the
   * number of cached slots they may move across without a server trip.
   */
  int rowCount = 0;
  /**
   * Index into rows of the current row, not a row number; fetchRows resets it to 0 for every new
   * block.
   */
  int cursor=0;
  /**
   * True from moveToInsertRow until insertRow or moveToCurrentRow; while it is set, rowUpdated,
   * rowInserted and rowDeleted report false.
   */
  private boolean insertMode=false;
  // cursor==-1 means the cursor is before the first row
  // when rows[cursor]==null, then the cursor is after the last row
  private boolean wasNull=false;
  /**
   * Set only by close; isClosed also reports true once the owning statement is closed.
   */
  private boolean closed=false;
  
  private short rowState=3;	// 0=on row 1=deleted 2=updated 3=no row 4=inserted 5=error
  /**
   * Upper bound for caller column numbers, read from the metadata once in the constructor.
   */
  private int columnCount=0;
  /**
   * Error parsed from a fetch reply but held back until the cached rows before it have been read.
   * next throws it on reaching the end slot, or at once when the set is empty.
   */
  SQLException pendingError=null;
  /**
   * Latest warning from a reply; each new warning replaces the previous one instead of being
   * chained to it.
   */
  private SQLWarning warnings=null;
  
  /**
   * Column values queued by the update methods in call order until sendUpdate sends them. Cursor
   * moves and cancelRowUpdates discard them. A column updated twice is queued twice, and both
   * entries are sent.
   */
  private ArrayList<PendingUpdate> pendingUpdates = new ArrayList<PendingUpdate>();
 
  /**
   * When true, close also closes the owning statement.
   */
  protected boolean dropFlag = false;
  
  protected void setDropFlag(boolean flag) {
	  this.dropFlag = flag;
  }
  

  /**
   * One queued column value. columnIndex is the caller's column number, and type is the code
   * sendUpdate uses to choose the msgpack encoding. length is a byte or char count, -1 for an
   * explicit null, or -2 for a streamed value.
   */
  class PendingUpdate{
    int columnIndex=0;
    int type;
    int length = 0;
    Object value=0;
    PendingUpdate(int columnIndex,int type,int length,Object value){
      this.columnIndex = columnIndex;
      this.type=type;
      this.length= length;
      this.value=value;
    }
    /**
     * Overload used for readers and streams: the long argument only selects it, and the entry is
     * stored with length -2 whatever that argument is.
     */
    PendingUpdate(int columnIndex,int type,int length,Object value,long i){ 
      this(columnIndex,type,-2,value);
    }
  }

  /**
   * Set when the statement reports a non-empty column map. Getters then translate caller column
   * numbers through mapColumn, and processData stops requiring each row array to hold
   * columnCount+1 entries.
   */
  protected boolean needRemap=false;
  /**
   * No server call happens here; rows stays null until the first positioning call loads a block.
   */
  ResultSet(Statement stmt, ResultSetMetaData md) throws SQLException {
    super(stmt._conn);
    _stmt=stmt;
    metaData=md;
    needRemap=stmt.colMapLength() >0;
    columnCount=metaData.getColumnCount();
  }

  /**
   * When the result set and statement are still open, the finalizer sends a close request to the
   * server; any SQLException is dropped because a finalizer cannot report it.
   */
  @Override
  protected void finalize(){
    logger.finer("ENTRY");
    try{
      close();
    }catch(SQLException e){}
  }

  public <T> T unwrap(Class<T> iface) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"<T> T unwrap(Class<T> iface)");
  }
  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"boolean isWrapperFor(Class<?> iface)");
  }

  /**
   * Decodes one block from upk into rows, which the caller must already have sized to the array
   * length announced in the reply. Each element is either nil, which ends the block, or an array
   * holding a bookmark followed by the column values. Example: for a two-column query a row
   * arrives as [bookmark, v1, v2], so c is 3 and the values land in cols[1] and cols[2].
   */
  protected void processData(Unpacker upk) throws SQLException{
    try {
      for(int i=0;i<rows.length;i++){
        // Nulling every trailing slot lets rows[cursor]==null serve as the end-of-data test in
        // next, the getters and isAfterLast.
        if(upk.getNextType()==ValueType.NIL){
          for(int j=i;j<rows.length;j++){
            rows[j]=null;
          }
          upk.readNil();
          break;
        }
        if(upk.getNextType()!=ValueType.ARRAY){
          throw new SQLException(Driver.DM_ERROR_PREFIX+"Msgpack array expected, "+upk.getNextType(), "0700C");
        }
        int c=upk.readArrayBegin();
        // The bookmark takes the extra slot. With a column map the server may send a different
        // width, so the check is skipped then.
        if(!needRemap && c!=metaData.getColumnCount()+1){      // +1 because of BookMark
          throw new SQLException(Driver.DM_ERROR_PREFIX+
              "Number of columns is not matched with metadata.getColumnCount: "+
              c+" vs "+(metaData.getColumnCount()+1), "HY000");
        }
        Object[] cols = new Object[c];
        // The bookmark is what getRow, first, isFirst and absolute treat as the row number.
        cols[0]=upk.readInt();  // bookmark of row
        for(int j=1;j<c;j++){
          if(upk.getNextType()==ValueType.NIL){
            cols[j]=null;
            upk.readNil();
            continue;
          }
          // The type code decides which Java type is stored for the value, and the getters later
          // cast to exactly these types, so any change here must be matched there.
          switch(metaData.columns[j-1].odbcType){
          // large object columns arrive either as an int locator or as inline bytes
          case -10:
          case -4:
          case -1:
          case 301:
	      {
		  // Any msgpack type other than int, nil or raw bytes aborts the whole block with an
		  // SQLException.
		  ValueType vt=upk.getNextType();
		  switch(vt){
		  case INTEGER:
		      cols[j]=(int)upk.readInt();
		      break;
		  case NIL:
		      cols[j]=null;
		      upk.readNil();
		      break;
		  case RAW:
		      cols[j]=(byte[])upk.readByteArray();
		      break;
		  default:
		      throw new SQLException(Driver.DM_ERROR_PREFIX+"something in msgpack is not expected.");
		  }
	      }
	    break;
          case -9:
          case -8:
          case 1:
          case 12:
	      {
		  // These codes carry text as raw bytes, decoded with the driver's DM_UNICODE charset.
		  byte[] bytes=upk.readByteArray();
		  cols[j]=new String(bytes,JdbcCommon.DM_UNICODE);
	      }
            break;
          case -5:
        	  cols[j]=(long)upk.readLong();
            break;
          case -3:
          case -2:
            cols[j]=(byte[])upk.readByteArray();
            break;
          case 2:
          case 3: 
	      {
		  // Codes 2 and 3 arrive as text so that BigDecimal keeps the exact digits; for example
		  // "12.50" keeps scale 2.
		  String str=upk.readString();
		  BigDecimal d=new BigDecimal(str);
		  cols[j]=(BigDecimal)d;
	      }
            break;
          case 4:
	      cols[j]=(int)upk.readInt();
            break;
          case 5:
            cols[j]=upk.readShort();
            break;
          case 6: 
          case 7:
            cols[j]=(float)upk.readFloat();
            break;
          case 8:
            cols[j]=(double)upk.readDouble();
            break;
          // Date, time and timestamp codes, and any code not listed, stay as strings; getDate,
          // getTime and getTimestamp parse them each time they are called.
          case 9:
          case 91:
          case 10:
          case 92:
          case 11:
          case 93:
          default:
            cols[j]=(String)upk.readString();
            break;
          }
        }
        upk.readArrayEnd();
        rows[i]=cols;
      }
    } catch (IOException e) {
      e.printStackTrace();
      throw new SQLException(e);
    }
    // rowState is set even when the block ended at once with nil; fetchRows rechecks rows[cursor]
    // afterwards and overrides it.
    rowState=0;
  }

  /**
   * Moves one row forward inside the cached block when possible, otherwise asks the server for the
   * next block of fetchSize rows. Queued updates are dropped and autocommit blobs freed first,
   * because both belong to the row being left.
   */
  public boolean next() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());

    pendingUpdates.clear();
    freeBlobs();

    // The step stays local only when a block is loaded, the server reported rows and another slot
    // exists. For example, with rows.length 10 and cursor 9 the test fails and a fetch follows.
    if(rows!=null &&
    	rowCount !=0 && 
        cursor+1<rows.length){
      cursor++;
      if(rows[cursor]!=null) {
        rowState=0;	// for getXXX()
        return true;
      }	
      // A null slot is the end of data; a deferred error from the same reply is raised here, only
      // after the good rows before it were consumed.
      if(pendingError!=null) throw pendingError;
      return false;
    } 
    if(rowCount==0 && pendingError!=null){	// Empty resultset, and has error
      throw pendingError;
    }
    
    /*
     * Current row is the last one, we need to check from server to fetch 
     * one row to test if there's next row.
     */
    return fetchRows(1,0,_stmt.fetchSize);
  }

  /**
   * Sends one positioning request and replaces the cache with the reply. The callers show what
   * units selects: 1 from next and afterLast, 2 from first and beforeFirst, 3 from last and
   * afterLast, 5 from absolute, and 6 from relative, previous, beforeFirst and moveToCurrentRow.
   * offset and size go to the server unchanged. Returns true when the reply leaves a row under
   * cursor.
   */
  private boolean fetchRows(int units, int offset, int size) throws SQLException {
    // The old block is dropped before the request, so after an empty or failed fetch rows stays
    // null and the getters report no row.
    rows = null;
    cursor = 0;
    pendingError=null;
    HDBCI_t hdbc = this._stmt.getConnectionHdbc();
    CDCB_t pdcb = hdbc.dcbp;
    pendingError=null;
    
    // build request
    ByteArrayOutputStream buffer=new ByteArrayOutputStream();
    Packer pk = msgpack.createPacker(buffer);
    // Request layout: two leading ints, tag 1000 with the statement id, tag 1005 with units,
    // offset and size, then the two closing ints that the reply loop also stops on.
    try {
      pk.write(1244940852);
      pk.write(2);
      pk.write(1000);
      pk.write(_stmt.statementId);
      pk.write(1005);
      pk.write(units);
      pk.write(offset);
      pk.write(size);
      pk.write(1296715082);
      pk.write(877278282);
    } catch(IOException e) {
      throw new SQLException(e);
    }
    byte[] msg=buffer.toByteArray();
    if(debug)MsgpackUtil.print(msg);
    
    // The fixed header announces the msgpack payload length in both dlen[0] and iword[0]; every
    // request in this class that builds such a header uses func 50.
    rsql_t rsql=new rsql_t();
    rsql.mark=1364414803;
    rsql.func=50;
    rsql.dlen[0]=msg.length;
    rsql.iword[0]=msg.length;
    rsql.dword = -1;
    if(debug)System.out.println("send="+bytesToHex(msg));
    short rc = 0;
    byte[] msgr;
    
    // SEND
    synchronized(pdcb.neti){
	// Send, call and both receives run under the channel's lock, so another thread synchronizing
	// on the same channel cannot place its own exchange between this request and its reply.
	pdcb.neti.midSend(rsql);
	pdcb.neti.midSend(msg,msg.length);
	pdcb.neti.midCall();
	
	rmsg_t_full rsmg=new rmsg_t_full();
	pdcb.neti.midRecv(rsmg);
	rc=rsmg.rc;
	// The reply header gives the payload size, and the whole payload is read into msgr before any
	// parsing starts.
	int len=rsmg.dlen[0];
	if(debug)System.out.println("rmsg.dlen[0]="+rsmg.dlen[0]);
	msgr = new byte[len];
	pdcb.neti.midRecv(msgr,msgr.length);
    }
    if(debug)MsgpackUtil.print(msgr);
    
    // process response
    Unpacker upk=msgpack.createUnpacker(new ByteArrayInputStream(msgr));
    try {
      int rt;
      // The two leading ints of the reply are skipped without being checked.
      upk.readInt();
      upk.readInt();
      // Tags are read until either closing value appears: 1006 carries the row block, 1007 the row
      // count and 1002 an error or warning.
      loop:
      while((rt=upk.readInt())!=1296715082
          && rt!=877278282){
        switch(rt){
        case 1006:
          int ir=upk.readArrayBegin();
          // An empty block array leaves rows null; a non-empty block starts with cursor on its
          // first slot.
          if(ir>0){
            rows=new Object[ir];
            this.processData(upk);
            cursor=0;
          }
          upk.readArrayEnd();
          break;
        case 1007:
          rowCount = upk.readInt();
          break;
        case 1002:
          SQLException e=processJMP_ERROR(rc,upk);
          if(e instanceof SQLWarning) {
            warnings=(SQLWarning)e;
            break;
          }
          // An error entry that arrives with return code 100 is not kept as pendingError; it only
          // ends parsing, and the fetch then reports no row.
          if(rc!=100) pendingError=e;
          break loop;
        }
      }

      // Unless the loop stopped on the final closing value, one more int still follows and is
      // consumed here.
      if(rt != 877278282) upk.readInt();
    } catch (IOException e) {
      e.printStackTrace();
      throw new SQLException(e);
    }
    
    // Outcomes: a block with a row in slot cursor gives rowState 0 and true. rc 0 or 100 with no
    // rows gives rowState 3 and false. A failing rc with rowCount 0 and a pending error sets
    // rowState 5 and throws. A pending error with rows still cached is kept for next.
    if(rows!=null && rows[cursor]!=null) this.rowState = 0;
    else if(rc!=0 && rc!=100 
        && rowCount==0 && pendingError!=null) {
        rowState=5;
        throw pendingError;
    } else {
      rowState = 3;		// no data
      return false;
    }

    return true;
  } 
  

  /*
   * Runtime list of Blobs, each associated with column in the ResultSet.
   * This list gets cleared when ResultSet wants to perform next operation
   * which may invalidate the blob.
   */
  private ArrayList<Blob> blobs = new ArrayList<Blob>();

  /**
   * Ownership depends on autocommit. With it on, this result set keeps the blob and frees it on
   * the next move, row operation or close. With it off, the connection takes the blob, so moves
   * here do not free it.
   */
  final void registerBlob(Blob blob) throws SQLException {
    if (this._conn.getAutoCommit())
      blobs.add(blob);
    else {
      _conn.addBlob(blob);
    }
  }
  /**
   * Frees every registered blob and empties the list; it runs before anything that leaves or
   * replaces the current row.
   */
  private void freeBlobs() throws SQLException {
    for(Blob i:blobs) {
      i.free();
    }
    blobs.clear();
  }
  
  
  ////////////////////////////////////

  public void close() throws SQLException {
    logger.finer("ENTRY");
    // Closing twice, or after the statement has closed, only sets the flag and sends nothing to
    // the server.
    if(_stmt.isClosed() || closed==true){
      closed = true;
      return;
    }
    freeBlobs();
    HDBCI_t hdbc = this._stmt.getConnectionHdbc();
    CDCB_t pdcb = hdbc.dcbp;
    
    // build request
    ByteArrayOutputStream buffer=new ByteArrayOutputStream();
    Packer pk = msgpack.createPacker(buffer);
    // The close request carries tag 1013 with 0 after the statement id; this method parses no
    // reply itself.
    try {
      pk.write(1244940852);
      pk.write(7);
      pk.write(1000);
      pk.write(_stmt.statementId);
      pk.write(1013);
      pk.write(0);
      pk.write(1296715082);
      pk.write(877278282);
    } catch(IOException e) {
      throw new SQLException(e);
    }
    byte[] msg=buffer.toByteArray();
    
    // send
    synchronized(_stmt){	
      // Sent under the statement's lock through simpleSend0, not through the midCall sequence the
      // fetch methods use.
      simpleSend0(pdcb.neti, msg);
    }
    rows=null;
    // With dropFlag set, closing this result set also closes the owning statement, and closed is
    // set only after that call returns.
    if(dropFlag)_stmt.close();
    closed = true;
  }

  /**
   * Reports the flag left by the last getter that passed the column and row checks; a getter that
   * fails those checks does not change it.
   */
  public boolean wasNull() throws SQLException {
    logger.finer("ENTRY");
    return wasNull;
  }

  private static final String convfmt="JERR_UNSUPPORTED_CONVERSION";

  /**
   * After the shared checks, large-object values held as an Integer locator are read in full
   * through a Blob and turned into text, with binary ones shown as hex. Every other value uses the
   * cached object's toString; for example, a BigDecimal 12.50 gives "12.50".
   */
  public String getString(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(this.isClosed());
    // Column numbers are one-based and are checked against the metadata count before any mapping
    // is applied.
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM","ResultSet.getString("+ccol+")");
    // The same precondition guards each typed getter: a loaded block, a row under cursor and
    // rowState 0. Deleted, updated, inserted-row and no-row states therefore all fail with
    // JERR_NO_ROW.
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    // dc indexes the row array directly, since slot 0 holds the bookmark and column n sits in slot
    // n; metadata entries are zero-based, hence columns[dc-1].
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    switch(this.metaData.columns[dc-1].odbcType) {
       // Code -10 content is decoded with DM_UNICODE, code -4 content is returned as hex from
       // bytesToHex, and codes -1 and 301 are decoded with the platform default charset.
       case -10:
       if(col[dc] instanceof Integer) {
  	       java.sql.Blob b = getBlob(dc);
  	       if(b==null) return null;
  	       InputStream is = b.getBinaryStream();
  	       // The buffer is sized from the blob length cast to int, so the whole value is held in
  	       // memory at once.
  	       byte[] buf = new byte[(int)b.length()];
  	       try {
  		       is.read(buf);
  	       } catch (IOException e1) {
  		       e1.printStackTrace();
  	       }
  	       b.free();
  	       try {
  		       return new String(buf, JdbcCommon.DM_UNICODE);
  	       } catch (UnsupportedEncodingException e) {
  		       e.printStackTrace();
  	       }
       }
       break;
       case -4:
       if(col[dc] instanceof Integer) {
	       java.sql.Blob b = getBlob(dc);
	       if(b==null) return null;
	       InputStream is = b.getBinaryStream();
	       byte[] buf = new byte[(int)b.length()];
	       try {
		       is.read(buf);
	       } catch (IOException e1) {
		       e1.printStackTrace();
	       }
	       b.free();
	       return JdbcCommon.bytesToHex(buf);
       }
       break;
       // Inline code -2 values are shown as hex text rather than decoded as characters.
       case -2:
       if(col[dc] instanceof byte[]){
       	   return bytesToHex((byte[])col[dc]);
       }
       break;
       case -1:
       case 301:
       if(col[dc] instanceof Integer) {
  	       java.sql.Blob b = getBlob(dc);
  	       if(b==null) return null;
  	       InputStream is = b.getBinaryStream();
  	       byte[] buf = new byte[(int)b.length()];
  	       try {
  		       is.read(buf);
  	       } catch (IOException e1) {
  		       e1.printStackTrace();
  	       }
  	       b.free();
  	       String s=new String(buf);
  	       return s;
       }
    }
    return col[dc].toString();
  }

  /**
   * Only numeric columns convert: any nonzero integer, decimal or floating value gives true. Text,
   * large-object, binary and date/time codes raise a conversion error, and codes not listed return
   * false. For example, a decimal 0.00 has signum 0 and gives false.
   */
  public boolean getBoolean(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(this.isClosed());
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getBoolean("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return false;
    switch(this.metaData.columns[dc-1].odbcType) {
    case -9:
    case -8:
    case 1:
    case 12:
      JDBCError(convfmt);
    case -10:
    case -4:
    case -1:
    case 301:
      JDBCError(convfmt);
      break;
    case -5:
    case 4:
    case 5:
	{
            // Read through Number because processData stores a Long, an Integer or a Short
            // depending on the code.
            Number n = (Number)col[dc];
	    long l=n.longValue();
            if(l==0)return false;
            return true;
 	}
    case -3:
    case -2:
    case 91:
    case 92:
    case 93:
      JDBCError(convfmt);
    case 2:
    case 3:
	{
	    BigDecimal bd = (BigDecimal)col[dc];
	    if(bd.signum()==0) return false;
	    return true;
	}
    case 6:
    case 7:
        {
	  float f=(Float)col[dc];
	  if(f==0) return false;
	  return true;
	}
    case 8:
        {
  	  double d=(Double)col[dc];
  	  if(d==0) return false;
	  return true;
	}
    }
    return false;
  }

  /**
   * The range is checked on the double value before narrowing, so out-of-range numbers fail
   * instead of wrapping. For example, 300 gives 300.0 > 127 and throws HY019, while 12.9 passes
   * and byteValue truncates it to 12. Non-numeric cached values, including date strings, raise a
   * conversion error.
   */
  public byte getByte(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getByte("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return 0;
    
    if (col[dc] instanceof Number) {
	Number n = (Number)col[dc];
	double d=n.doubleValue();
	
	// check the value range before narrowing
	if(d> Byte.MAX_VALUE||d< Byte.MIN_VALUE) throw new SQLException(
	    Driver.DM_ERROR_PREFIX+"data conversion overflow", "HY019", 5002);
	
	return ((Number) col[dc]).byteValue();
    } 
    JDBCError(convfmt);
    return 0;
  }

  /**
   * Same double-based check as getByte against the short range: 40000 fails, while -32768 passes.
   */
  public short getShort(int ccol) throws SQLException {
    logger.finer("ENTRY "+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getShort("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return 0;
    if (col[dc] instanceof Number) {
	Number n = (Number)col[dc];
	double d = n.doubleValue();
	if(d> Short.MAX_VALUE||d< Short.MIN_VALUE) throw new SQLException(
	    Driver.DM_ERROR_PREFIX+"data conversion overflow", "HY019", 5002);
	return((Number) col[dc]).shortValue();
	
    } 
    JDBCError(convfmt);
    return 0;
  }

  /**
   * Same double-based check against the int range before intValue; for example, a Long of
   * 3000000000 fails with HY019.
   */
  public int getInt(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getInt("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return 0;

    if (col[dc] instanceof Number) {
	
	Number n = (Number)col[dc];
	double d = n.doubleValue();
	if(d> Integer.MAX_VALUE || d< Integer.MIN_VALUE) throw new SQLException(
	    Driver.DM_ERROR_PREFIX+"data conversion overflow", "HY019", 5002);
	
	return ((Number) col[dc]).intValue();
    } 
    
    JDBCError(convfmt);
    return 0;
  }

  /**
   * Checks the double value against the long range before longValue, as the narrower getters do;
   * cached Long and Integer values never exceed it.
   */
  public long getLong(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getLong("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return 0;

    if (col[dc] instanceof Number) {

	Number n = (Number)col[dc];
	double d = n.doubleValue();

	if(d> Long.MAX_VALUE || d< Long.MIN_VALUE) throw new SQLException(
	    Driver.DM_ERROR_PREFIX+"data conversion overflow", "HY019", 5002);
	
	return ((Number) col[dc]).longValue();
    } 
    JDBCError(convfmt);
    return 0;
  }

  /**
   * Zero is accepted without a check, but any other value must have a float-cast magnitude between
   * Float.MIN_VALUE and Float.MAX_VALUE. For example, 1e39 casts to Infinity and fails, and 1e-50,
   * which casts to 0.0, fails too.
   */
  public float getFloat(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getFloat("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return 0;

    if (col[dc] instanceof Number) {

	Number n = (Number)col[dc];
	double d = n.doubleValue();
	if(d!=0){
	   double d1 = Math.abs(d);
	   if((float)d1 >Float.MAX_VALUE || (float)d1 <Float.MIN_VALUE) 
	    throw new SQLException(Driver.DM_ERROR_PREFIX+"data conversion overflow", "HY019", 5002);
	}
	return ((Number) col[dc]).floatValue();
    } 
    JDBCError(convfmt);
    return 0;
  }

  /**
   * No range check is applied; every numeric type processData stores converts to a double, with
   * rounding for large Long or BigDecimal values.
   */
  public double getDouble(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getDouble("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return 0;
    if (col[dc] instanceof Number) {
	return ((Number) col[dc]).doubleValue();
    } 
    JDBCError(convfmt);
    return 0;
  }

  /**
   * setScale without a rounding mode throws ArithmeticException when digits would be lost: 1.25 to
   * scale 1 fails, while 1.2 to scale 3 gives 1.200.
   */
  public BigDecimal getBigDecimal(int ccol, int scale) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+scale);
    BigDecimal d = getBigDecimal(ccol);
    if(d==null) return null;
    return d.setScale(scale);
  }

  /**
   * Inline byte arrays are returned as the same array object held in the cached row. Strings are
   * encoded with the platform default charset, and large-object locators are read in full through
   * a Blob that is freed afterwards.
   */
  public byte[] getBytes(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getBytes("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    if(col[dc] instanceof byte[])return (byte[])col[dc];
    else if(col[dc] instanceof String)return ((String)col[dc]).getBytes();
    switch(this.metaData.columns[dc-1].odbcType) {
       case -10:
       case -4:
       case -1:
       case 301:
       if(col[dc] instanceof Integer) {
  	       java.sql.Blob b = getBlob(dc);
  	       if(b==null) return null;
  	       byte[] resultbytes = ((Blob)b).getBytes0(0, (int)b.length());
  	       b.free();
  	       return resultbytes;
       }
       break;
    }
    JDBCError(convfmt);
    return null;
  }

  /**
   * Strings are parsed with java.sql.Date.valueOf, which accepts only the yyyy-[m]m-[d]d form and
   * throws IllegalArgumentException otherwise; the parse is repeated on each call.
   */
  public java.sql.Date getDate(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getDate("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    if(col[dc] instanceof java.sql.Date) {
      return (java.sql.Date)col[dc];
    } else if(col[dc] instanceof String) {
      java.sql.Date d=java.sql.Date.valueOf((String)col[dc]);
      return d;
    }
    JDBCError(convfmt);
    return null;
  }

  /**
   * When the metadata reports type 93, the string is parsed as a Timestamp and cut down to its
   * time value. Other strings go through the connection's timeOutputFormat, and a ParseException
   * is rethrown wrapped in SQLException.
   */
  public java.sql.Time getTime(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getTime("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false; 
    if(wasNull)return null;
    if(col[dc] instanceof java.sql.Time) {
      return (Time)col[dc];
    } else if(col[dc] instanceof String ) {
	if(getMetaData().getColumnType(ccol) == 93) {
	    java.sql.Timestamp ts = java.sql.Timestamp.valueOf((String)col[dc]);
	    java.sql.Time t = new java.sql.Time(ts.getTime());
	    return t;
	}
	
	SimpleDateFormat sdf = _conn.timeOutputFormat;
	try {
	    java.sql.Time t = new Time(sdf.parse((String)col[dc]).getTime());
	    return t;
	} catch (ParseException e) {
	    e.printStackTrace();
	    throw new SQLException(e);
	}
    }
    JDBCError(convfmt);
    return null;
  }

  /**
   * Strings must match Timestamp.valueOf's yyyy-mm-dd hh:mm:ss[.f...] form; fractional digits down
   * to nanoseconds are kept.
   */
  public java.sql.Timestamp getTimestamp(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getTimestamp("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    if(col[dc] instanceof java.sql.Timestamp) {
      return (Timestamp)col[dc];
    } else if(col[dc] instanceof String) {
      java.sql.Timestamp d=java.sql.Timestamp.valueOf((String)col[dc]);
      return d;
    }
    JDBCError(convfmt);
    return null;
  }

  /**
   * Goes through getClob, so only codes -4, -1 and -10 are accepted, and the stream comes from
   * that Clob.
   */
  public InputStream getAsciiStream(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    java.sql.Clob c = getClob(ccol);
    if(c==null) return null;
    return ((Clob)c).getAsciiStream(true);
  }

  public InputStream getUnicodeStream(int columnIndex) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"InputStream getUnicodeStream(int columnIndex)");
  }

  /**
   * Goes through getBlob, so only the large-object codes, including 301, are accepted.
   */
  public InputStream getBinaryStream(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    java.sql.Blob b = getBlob(ccol);
    if(b==null) return null;
    return ((Blob)b).getBinaryStream(true);
  }

  /**
   * Each name-based getter resolves the label once with findColumn and delegates to the index
   * form, so label matching follows findColumn's rules.
   */
  public String getString(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getString(findColumn(col));
  }

  public boolean getBoolean(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getBoolean(findColumn(col));
  }

  public byte getByte(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getByte(findColumn(col));
  }

  public short getShort(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getShort(findColumn(col));
  }

  public int getInt(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getInt(findColumn(col));
  }

  public long getLong(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getLong(findColumn(col));
  }

  public float getFloat(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getFloat(findColumn(col));
  }

  public double getDouble(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getDouble(findColumn(col) );
  }

  public BigDecimal getBigDecimal(String col, int scale) throws SQLException {
    logger.finer("ENTRY :"+col+","+scale);
    return getBigDecimal(findColumn(col), scale);
  }

  public byte[] getBytes(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getBytes(findColumn(col));
  }

  public java.sql.Date getDate(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getDate(findColumn(col));
  }

  public java.sql.Time getTime(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getTime(findColumn(col));
  }

  public java.sql.Timestamp getTimestamp(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getTimestamp(findColumn(col));
  }

  public InputStream getAsciiStream(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getAsciiStream(findColumn(col));
  }

  public InputStream getUnicodeStream(String columnName) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"getUnicodeStream(String columnLabel)");
  }

  public InputStream getBinaryStream(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getBinaryStream(findColumn(col));
  }

  public SQLWarning getWarnings() throws SQLException {
    logger.finer("ENTRY");
    return warnings;
  }

  public void clearWarnings() throws SQLException {
    logger.finer("ENTRY");
    warnings=null;
  }

  /**
   * Asks the server on every call with request 19 and returns the text under tag 1001, decoded
   * with DM_UNICODE, or null when the reply has none. Unlike fetchRows, an error entry is thrown
   * at once, while a warning only replaces warnings.
   */
  public String getCursorName() throws SQLException {
    logger.finer("ENTRY");
    
    HDBCI_t hdbc = this._stmt.getConnectionHdbc();
    CDCB_t pdcb = hdbc.dcbp;
    
    // build request
    ByteArrayOutputStream buffer=new ByteArrayOutputStream();
    Packer pk = msgpack.createPacker(buffer);
    try {
      pk.write(1244940852);
      pk.write(19);
      pk.write(1000);
      pk.write(_stmt.statementId);
      pk.write(1296715082);
      pk.write(877278282);
    } catch(IOException e) {
      throw new SQLException(e);
    }
    byte[] msg=buffer.toByteArray();
    if(debug)MsgpackUtil.print(msg);
    
    rsql_t rsql=new rsql_t();
    rsql.mark=1364414803;
    rsql.func=50;
    rsql.dlen[0]=msg.length;
    rsql.iword[0]=msg.length;
    rsql.dword = -1;
    short rc=0;
    byte[] msgr;
    
    // SEND
    synchronized(pdcb.neti){	
	pdcb.neti.midSend(rsql);
	pdcb.neti.midSend(msg,msg.length);
	pdcb.neti.midCall();
	rmsg_t_full rsmg=new rmsg_t_full();
	pdcb.neti.midRecv(rsmg);
	rc=rsmg.rc;
	if(debug)System.out.println("rmsg.rc="+rsmg.rc);
	int len=rsmg.dlen[0];
	if(debug)System.out.println("rmsg.dlen[0]="+rsmg.dlen[0]);
	msgr = new byte[len];
	pdcb.neti.midRecv(msgr,msgr.length);
    }
    if(debug)MsgpackUtil.print(msgr);
    
    // process response
    String cursorname=null;
    Unpacker upk = msgpack.createUnpacker(new ByteArrayInputStream(msgr));
    try {
	int rt;
	upk.readInt();
	upk.readInt();
	// Unknown tags are printed and then skipped without reading any payload.
	while((rt=upk.readInt())!=1296715082 && rt!=877278282){
	    switch(rt){
	    case 1001:
		byte[] r=upk.readByteArray();
		cursorname=new String(r,JdbcCommon.DM_UNICODE);
		break;
	    case 1002:
		SQLException e=processJMP_ERROR(rc,upk);
		if(e instanceof SQLWarning) warnings=(SQLWarning)e;
		else {throw e;}
		break;
	    default:
		System.out.println("not recognize flag = "+rt);
            }
	}
	
	if(rt!=877278282) upk.readInt();
    } catch (IOException e) {
	e.printStackTrace();
	throw new SQLException(e);
    }
    return cursorname;
  }

  public java.sql.ResultSetMetaData getMetaData() throws SQLException {
    logger.finer("ENTRY");
    return metaData;
  } 

  /**
   * Date, time and timestamp codes go to the typed getters, so a java.sql object is returned.
   * Every other code returns the cached object as processData stored it, for example an Integer
   * locator for a large-object column or a byte[] for inline binary.
   */
  public Object getObject(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getObject("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    switch(metaData.columns[dc-1].odbcType){
    case 9:
    case 91:
      // ccol, not dc, is passed because the typed getters apply the column map themselves.
      return getDate(ccol);
    case 10:
    case 92:
      return getTime(ccol);
    case 11:
    case 93:
      return getTimestamp(ccol);
    }
    return col[dc];
  }

  public Object getObject(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getObject(findColumn(col));
  }

  /**
   * Compares names exactly against the metadata in column order and returns the first one-based
   * match. When the connection's gbDbCase is 1 the label is upper-cased first, so "name" matches a
   * column NAME; otherwise the case must agree. Throws 0700C when nothing matches.
   */
  public int findColumn(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    int gbDbCase = _stmt._conn.gbDbCase;
    if(gbDbCase == 1)
	col = col.toUpperCase();
    int n=metaData.getColumnCount();
    for(int i=1;i<=n;i++){
      if(metaData.getColumnName(i).compareTo(col)==0)return i;
    }
    
    throw new SQLException(Driver.DM_ERROR_PREFIX+getResourceBundle().getString("JERR_CANNOT_FIND_COLUMN")
    	+ ", ResultSet.findColumn(" + col + ")", "0700C");
  }

  /**
   * Goes through getClob, so columns that are not large objects fail instead of being wrapped in a
   * reader.
   */
  public Reader getCharacterStream(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    java.sql.Clob c = getClob(ccol);
    if(c==null) return null;
    return c.getCharacterStream();
  }

  public Reader getCharacterStream(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getCharacterStream(findColumn(col));
  }

  /**
   * Integer codes convert exactly through long, and decimal codes return the cached BigDecimal
   * itself. Float and double codes go through BigDecimal.valueOf(double); because a float is
   * widened first, 0.1f becomes 0.10000000149011612. Text, large-object, binary and date codes
   * raise a conversion error, and codes not listed give null.
   */
  public BigDecimal getBigDecimal(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);

    checkClosed(this.isClosed());
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getBigDecimal("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    switch(this.metaData.columns[dc-1].odbcType) {
    case -9:
    case -8:
    case 1:
    case 12:
      JDBCError(convfmt);
    case -10:
    case -4:
    case -1:
    case 301:
      JDBCError(convfmt);
      break;
    case -5:
    case 4:
    case 5:
      {
	Number n = (Number)col[dc];
	long v = n.longValue();
        BigDecimal decimal = BigDecimal.valueOf(v);
        return decimal;
      }
    case -3:
    case -2:
    case 91:
    case 92:
    case 93:
      JDBCError(convfmt);
    case 2:
    case 3:
      return (BigDecimal)col[dc];
    case 6:
    case 7:
      {
	float v = (Float)col[dc];
        BigDecimal decimal = BigDecimal.valueOf(v);
        return decimal;
      }
    case 8:
      {
	double v = (Double)col[dc];
        BigDecimal decimal = BigDecimal.valueOf(v);
        return decimal;
      }
    }
    return null;
  }

  public BigDecimal getBigDecimal(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getBigDecimal(findColumn(col));
  }

  /**
   * Only the -1 state counts; cursor becomes -1 when relative or previous get no row back from the
   * server.
   */
  public boolean isBeforeFirst() throws SQLException {
    logger.finer("ENTRY");
    if(cursor==-1)return true;
    return false;
  }

  /**
   * True when no block is loaded, when cursor is past the array, or when cursor sits on a null end
   * slot; a cursor of -1 counts as before first, not after last.
   */
  public boolean isAfterLast() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());
    if(rows!=null && cursor<rows.length){
      if(cursor<0) return false;
      if(rows[cursor]!=null) {
        return false;
      }
      else return true;
    }
    return true;
  }

  public boolean isFirst() throws SQLException {
    logger.finer("ENTRY");
    // true when the bookmark of the current row is 1

    checkClosed(this.isClosed());
    // getRow returns 0 when off a row, so before-first and after-last give false, and so does any
    // error from its checks.
    try {
	if(getRow()!=1)return false;
	return true;
    } catch(SQLException e) {
	return false;
    }
  }

  public boolean isLast() throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"isLast()");
  }

  /**
   * Neither fetch result is checked; the state left behind is whatever the second fetchRows reply
   * produced.
   */
  public void beforeFirst() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());

    pendingUpdates.clear();
    freeBlobs();
    
    // move to the first row
    fetchRows(2,0,1);
    
    // then step one row back
    fetchRows(6,-1,1);
  }

  /**
   * Moves to the last row and then asks for the next one, so the cache ends in the no-row state;
   * both fetch results are ignored.
   */
  public void afterLast() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());

    pendingUpdates.clear();
    freeBlobs();
    
    this.fetchRows(3,0,1);
    
    // try to fetch the row(end of cursor) after the last
    this.fetchRows(1,0,1);
  }

  /**
   * Forward-only cursors are rejected. If the cached block already starts at bookmark 1, the
   * cursor just returns to slot 0 without a server trip; otherwise a units-2 fetch loads the first
   * row.
   */
  public boolean first() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());
    pendingUpdates.clear();
    freeBlobs();
    
    if (_stmt.resultSetType==ResultSet.TYPE_FORWARD_ONLY)
	JDBCError("JERR_CURSOR_FORWARD_ONLY", "ResultSet.first()");
    int completed_rn;
    if(rows!=null && rows.length>0 && rows[0]!=null
	&& (completed_rn=(int)((Object[])rows[0])[0])==1) 
    {
	cursor = 0;
	return true;
    } else if(fetchRows(2,0,1)) {
	return true;
    }
    return false;
  }

  /**
   * Always asks the server; the cached rows are not searched for the last one.
   */
  public boolean last() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());
    
    pendingUpdates.clear();
    freeBlobs();
    
    return (this.fetchRows(3,0,1));
  }

  /**
   * Returns the bookmark from slot 0 of the current row. Both the result set and its statement
   * must be open, and the result is 0 when cursor lies outside the first rowCount slots or on an
   * end slot.
   */
  public int getRow() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());
    checkClosed(_stmt.isClosed());
    if(rows != null 
	&& cursor >= 0 && cursor < rowCount 
	&& rows[cursor] != null) //BOOKMARK: row number
    {
	return (int)((Object[])rows[cursor])[0];
    } else {
	return 0;	// If the cursor is before-first or after-last,
			// we set the return value as 0
    }
  }

  /**
   * Looks for bookmark rn among the cached rows before asking the server with units 5, relying on
   * bookmarks rising through the block. The first and last cached bookmarks are checked directly,
   * then a binary search covers slots 1 to rowCount-1. Example with bookmarks 11..20 cached
   * (rowCount 10) and rn 15: slot 5 holds 16 so uplim becomes 5, slot 3 holds 14 so lowlim becomes
   * 4, and slot 4 holds 15, so cursor becomes 4.
   */
  public boolean absolute(int rn) throws SQLException {
    logger.finer("ENTRY :"+rn);
    checkClosed(this.isClosed());
    pendingUpdates.clear();
    freeBlobs();

    int prn; // present row number 

    if(rows == null) {
	return (this.fetchRows(5, rn, 1));
    }

    if(rows[0] != null) {
	prn = (int)((Object[])rows[0])[0];
	if(rn < prn) {
	    return (fetchRows(5, rn, 1));
	} else if(rn == prn) {
	    cursor = 0;
	    rowState = 0;
	    return true;
	}
    }

    if(rowCount <= 1) {		// Can't be better, we can't use binary search
	return (fetchRows(5, rn, 1));
    }

    prn = (int)((Object[])rows[rowCount - 1])[0];
    if(rn > prn) {
	return (this.fetchRows(5, rn, 1));
    } else if(rn == prn) {
	cursor = rowCount - 1;
	rowState = 0;
	return true;
    }

    // Let's search the row with binary search the in the current rows
    int lowlim = 1, uplim = rowCount - 1, rc;
    while(lowlim<uplim) {
	rc = (uplim + lowlim)/2;
        prn = (int)((Object[])rows[rc])[0];
        if(rn == prn) {
            cursor = rc;
            return true;
	} else if(rn < prn) {
            uplim = rc;
        } else {
            lowlim = rc + 1;
        }
    }

    // Not among the cached rows, let's check with server
    
    return (this.fetchRows(5, rn, 1));
  }

  /**
   * With no block loaded it returns false without asking the server. Moves locally when cursor+rn
   * stays in 0..rowCount-1; for example, cursor 3 and rn 4 give cursor 7 when rowCount is 10.
   * Otherwise it sends a units-6 request with offset cursor+rn, and on failure sets cursor to -1
   * so isBeforeFirst reports true.
   */
  public boolean relative(int rn) throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());
    pendingUpdates.clear();
    freeBlobs();

    boolean res=false;
    if(rows == null) return false;
    if(cursor + rn < rowCount && cursor + rn >= 0) {
      // We already loaded relative row in the rows[]
      cursor+=rn;
      rowState = 0;
      return true;
    }
    res=this.fetchRows(6,cursor+rn,1);
    if(!res) cursor=-1;
    return res;
  }

  /**
   * Forward-only cursors are rejected. A step back inside the block is local; from slot 0 a
   * units-6 request with offset -1 asks the server, and cursor becomes -1 on failure.
   */
  public boolean previous() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());

    pendingUpdates.clear();
    freeBlobs();
    
    if (_stmt.resultSetType==ResultSet.TYPE_FORWARD_ONLY)
      JDBCError("JERR_CURSOR_FORWARD_ONLY","ResultSet.previous("+_stmt.resultSetType+")");
    if(rows!=null && cursor>0) {
      cursor--;
      rowState = 0;
      return true;
    }
    
    boolean res=this.fetchRows(6,-1,1);
    if(!res) cursor=-1;
    return res;
  }

  /**
   * FETCH_REVERSE is rejected as unsupported, and values outside the three directions as invalid.
   * Accepted values change nothing, since getFetchDirection always reports FETCH_FORWARD. Warnings
   * are cleared only when no error was raised.
   */
  public void setFetchDirection(int arg0) throws SQLException {
    logger.finer("ENTRY :"+arg0);
    checkClosed(this.isClosed());

    if(arg0==FETCH_REVERSE) {
	JDBCError("JERR_UNSUPPORT_FETCH_DIRECTION_VAL", 
	    "ResultSet.setFetchDirection(" + arg0 + ")");
    } else if(arg0==FETCH_FORWARD || arg0==FETCH_UNKNOWN) {
    } else {
	JDBCError("JERR_INV_FETCH_DIRECTION_VAL", 
	    "ResultSet.setFetchDirection(FETCH_FORWARD)");
    }
    warnings = null;
  }

  public int getFetchDirection() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());

    warnings = null;
    return ResultSet.FETCH_FORWARD;
  }

  /**
   * Writes through to the statement's own fetchSize, which is the block size next requests from
   * the server.
   */
  public void setFetchSize(int arg0) throws SQLException {
    logger.finer("ENTRY :"+arg0);
    _stmt.fetchSize=arg0;
  }

  public int getFetchSize() throws SQLException {
    logger.finer("ENTRY");
    return _stmt.fetchSize;
  }

  public int getType() throws SQLException {
    logger.finer("ENTRY");
    return _stmt.resultSetType;
  }

  public int getConcurrency() throws SQLException {
    logger.finer("ENTRY");
    return _stmt.resultSetConcurrency;
  }

  /**
   * These three state checks read only rowState as set by updateRow (2), insertRow (4) and
   * deleteRow (1), and they answer false while on the insert row.
   */
  public boolean rowUpdated() throws SQLException {
    logger.finer("ENTRY");
      checkClosed(this.isClosed());
      if(insertMode) return false;
      if(rowState==2)return true;
      return false;
  }

  public boolean rowInserted() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());
    if(insertMode) return false;
    if(rowState==4)return true;
    return false;
  }

  public boolean rowDeleted() throws SQLException {
    logger.finer("ENTRY");
    checkClosed(this.isClosed());
    if(insertMode) return false;
    if(rowState==1)return true;
    return false;
  }

  /**
   * Queued as type 1 with length -1 and a null value, which sendUpdate writes as msgpack nil.
   */
  public void updateNull(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    this.pendingUpdates.add(new PendingUpdate(ccol,1,-1,null));
  }

  /**
   * Booleans are sent as int 1 or 0 under type 4, the same form updateInt uses.
   */
  public void updateBoolean(int ccol, boolean x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    pendingUpdates.add(new PendingUpdate(ccol,4,4,(x)?1:0));
  }

  public void updateByte(int ccol, byte x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    pendingUpdates.add(new PendingUpdate(ccol,4,4,(int)x));	
  }

  public void updateShort(int ccol, short x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    updateInt(ccol,x);
  }

  public void updateInt(int ccol, int x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    pendingUpdates.add(new PendingUpdate(ccol,4,4,x));
  }

  /**
   * Longs keep their own type -5 with length 8 and go out as a msgpack long.
   */
  public void updateLong(int ccol, long x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    pendingUpdates.add(new PendingUpdate(ccol,-5,8,x));
  }

  /**
   * Widened to double and then sent as text, so 0.1f is queued as "0.10000000149011612".
   */
  public void updateFloat(int ccol, float x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    updateDouble(ccol,x);
  }

  /**
   * Doubles travel as type 1 text from Double.toString, so 1.5 becomes "1.5"; the recorded length
   * 8 is not the string length.
   */
  public void updateDouble(int ccol, double x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    pendingUpdates.add(new PendingUpdate(ccol,1,8,Double.toString(x)));
  }

  /**
   * A null value becomes updateNull; otherwise the plain toString text is sent under type 3 with
   * its char count, so 12.50 gives length 5.
   */
  public void updateBigDecimal(int ccol, BigDecimal x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    if(x==null) {
      updateNull(ccol);
      return;
    }
    String s = x.toString();
    pendingUpdates.add(new PendingUpdate(ccol,3,s.length(),s));
  }

  /**
   * length is the char count, while sendUpdate encodes the string with DM_UNICODE, so the number
   * of bytes sent can differ from it.
   */
  public void updateString(int ccol, String x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    if(x==null) {
      updateNull(ccol);
      return;
    }
    int len=x.length();
    pendingUpdates.add(new PendingUpdate(ccol,1,len,x));
  }

  public void updateBytes(int ccol, byte[] x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    if(x==null) {
      updateNull(ccol);
      return;
    }
    pendingUpdates.add(new PendingUpdate(ccol,-2,x.length,x));
  }

  /**
   * Dates, times and timestamps are queued as their toString text under type 1, so the server
   * receives strings such as yyyy-mm-dd.
   */
  public void updateDate(int ccol, java.sql.Date x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    if(x==null) {
      updateNull(ccol);
      return;
    }
    String s=x.toString();
    pendingUpdates.add(new PendingUpdate(ccol,1,s.length(),s));
  }

  public void updateTime(int ccol, java.sql.Time x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    if(x==null) {
      updateNull(ccol);
      return;
    }
    String s=x.toString();
    pendingUpdates.add(new PendingUpdate(ccol,1,s.length(),s));
  }

  public void updateTimestamp(int ccol, java.sql.Timestamp x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    if(x==null) {
      updateNull(ccol);
      return;
    }
    String s=x.toString();
    pendingUpdates.add(new PendingUpdate(ccol,1,s.length(),s));
  }

  /**
   * The int-length stream forms widen the length to long and reuse the long overloads.
   */
  public void updateAsciiStream(int ccol, InputStream x, int length) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    updateAsciiStream(ccol,x,(long)length);
  }

  public void updateBinaryStream(int ccol, InputStream x, int length) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    updateBinaryStream(ccol,x,(long)length);
  }

  public void updateCharacterStream(int ccol, Reader x, int length) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    updateCharacterStream(ccol,x,(long)length);
  }

  public void updateObject(int ccol, Object x, int scale) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateObject(int columnIndex, Object x, int scaleOrLength)");
  }

  /**
   * Dispatches on the exact runtime class name, so only the listed classes take the typed paths;
   * Character and StringBuffer are sent as strings through toString. Other objects are tried
   * against InputStream, Reader and the LOB interfaces, and anything else is rejected with an
   * SQLException naming the class.
   */
  public void updateObject(int ccol, Object x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    if(x==null) {
      updateNull(ccol);
      return;
    }
    String cname=x.getClass().getName();
    if(cname.compareTo("java.lang.Boolean")==0) {
	updateBoolean(ccol,((Boolean)x).booleanValue());
    } else if(cname.compareTo("java.lang.Byte")==0) {
	updateByte(ccol,((Byte)x).byteValue());
    } else if(cname.compareTo("java.lang.Integer")==0) {
	updateInt(ccol,((Integer)x).intValue());
    } else if(cname.compareTo("java.lang.Long")==0) {
	updateLong(ccol,((Long)x).longValue());
    } else if(cname.compareTo("java.lang.Character")==0 || cname.compareTo("java.lang.String")==0
	|| cname.compareTo("java.lang.StringBuffer")==0) {
	updateString(ccol,x.toString());
    } else if(cname.compareTo("java.lang.Double")==0) {
	updateDouble(ccol,((Double)x).doubleValue());
    } else if(cname.compareTo("java.lang.Float")==0) {
	updateFloat(ccol,((Float)x).floatValue());
    } else if(cname.compareTo("java.lang.Short")==0) {
	updateFloat(ccol,((Short)x).shortValue());
    } else if(cname.compareTo("java.sql.Date")==0) {
	updateDate(ccol,(java.sql.Date)x);
    } else if(cname.compareTo("java.sql.Time")==0) {
	updateTime(ccol,(java.sql.Time)x);
    } else if(cname.compareTo("java.sql.Timestamp")==0) {
	updateTimestamp(ccol,(java.sql.Timestamp)x);
    } else {
	if(x instanceof InputStream) {
	    updateBinaryStream(ccol, (InputStream)x);
	    return;
	} else if(x instanceof Reader) {
	    updateCharacterStream(ccol, (Reader)x);
	    return;
	} else if(x instanceof java.sql.Blob) {
	    updateBlob(ccol, (java.sql.Blob)x);
	    return;
	} else if(x instanceof java.sql.Clob) {
	    updateClob(ccol, (java.sql.Clob)x);
	    return;
	} else if(x instanceof java.sql.NClob) {
	    updateNClob(ccol, (java.sql.NClob)x);
	    return;
	}
	throw new SQLException(Driver.DM_ERROR_PREFIX + "Unknown object type: " + cname);
    }
  }

  public void updateNull(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    updateNull(findColumn(col));
  }

  /**
   * Goes straight to updateInt, the same encoding updateBoolean(int, boolean) produces.
   */
  public void updateBoolean(String col, boolean x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateInt(findColumn(col),(x)?1:0);
  }

  public void updateByte(String col, byte x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateByte(findColumn(col),x);
  }

  public void updateShort(String col, short x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateShort(findColumn(col),x);
  }

  public void updateInt(String col, int x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateInt(findColumn(col),x);
  }

  public void updateLong(String col, long x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateLong(findColumn(col),x);
  }

  public void updateFloat(String col, float x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateFloat(findColumn(col),x);
  }

  public void updateDouble(String col, double x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateDouble(findColumn(col),x);
  }

  public void updateBigDecimal(String col, BigDecimal x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateBigDecimal(findColumn(col),x);
  }

  public void updateString(String col, String x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateString(findColumn(col),x);
  }

  public void updateBytes(String col, byte[] x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateBytes(findColumn(col),x);
  }

  public void updateDate(String col, java.sql.Date x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateDate(findColumn(col),x);
  }

  public void updateTime(String col, java.sql.Time x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateTime(findColumn(col),x);
  }

  public void updateTimestamp(String col, java.sql.Timestamp x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateTimestamp(findColumn(col),x);
  }

  public void updateAsciiStream(String col, InputStream x, int length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateAsciiStream(findColumn(col),x,length);
  }

  public void updateBinaryStream(String col, InputStream x, int length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateBinaryStream(findColumn(col),x,length);
  }

  public void updateCharacterStream(String col, Reader x, int length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateCharacterStream(findColumn(col),x,length);
  }

  public void updateObject(String col, Object x, int scale) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateObject(String columnLabel, Object x, int scaleOrLength)");
  }

  public void updateObject(String col, Object x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateObject(findColumn(col),x);
  }

  /**
   * Returns the first queued entry for the column, or null; sendUpdate uses it to find the value
   * the server asks for during streaming.
   */
  protected PendingUpdate getCol(int ccol) {
    for(int i=0;i<pendingUpdates.size();i++){
      PendingUpdate pu=pendingUpdates.get(i);
      if(pu.columnIndex==ccol) return pu;
    }
    return null;
  }

  /**
   * Sends one row operation, plus the queued column values for inserts and updates. The callers
   * fix op: 9 for insertRow, 5 for updateRow, 10 for deleteRow and 11 for refreshRow. Update and
   * delete add tag 1009 with a position. Insert and update add tag 1010 with the entry count and,
   * when it is non-zero, an array of [column, type, length, value] arrays in queue order.
   */
  private void sendUpdate(int op) throws SQLException{
      
    HDBCI_t hdbc = this._stmt.getConnectionHdbc();
    CDCB_t pdcb = hdbc.dcbp;

    // Cleared first so that only an error from this reply can be thrown below.
    pendingError = null;
    	
    ByteArrayOutputStream buffer=new ByteArrayOutputStream();
    Packer pk = msgpack.createPacker(buffer);
    try {
      pk.write(1244940852);
      pk.write(op);
      pk.write(1000);
      pk.write(_stmt.statementId);
      
      if(op==5||op==10){
	pk.write(1009);
	// cursor+1 is a one-based position within the cached block; for example, slot 0 is sent as 1.
	pk.write(cursor+1);
      }
      
      if(op==9 || op==5) {
	pk.write(1010);  // COLS
	int c=pendingUpdates.size();
	pk.write(c); // Number of columns
	if(c>0){
	  pk.writeArrayBegin(c);
	  for(PendingUpdate pu : pendingUpdates) {
	    pk.writeArrayBegin(4); // col no. type length value
	    pk.write(pu.columnIndex);
	    pk.write(pu.type);
	    pk.write(pu.length);
	    if(pu.value==null) {
	      pk.writeNil();
	    } else {
	      // Encoding follows the queued type: type 1 strings as DM_UNICODE bytes, type 3 text as
	      // msgpack strings, -2 as raw bytes, and -5 and 4 as numbers. Streamed types -4 and -1
	      // get a nil placeholder, and their data follows later through putData.
	      switch(pu.type){
	      case -5:
		pk.write(((Long)pu.value).longValue());
		break;
	      case -4:
	      case -1:
		pk.writeNil();
		break;
	      case -2:
		pk.write((byte[]) pu.value);
		break;
	      case 1:
		pk.write(((String)pu.value).getBytes(JdbcCommon.DM_UNICODE));
		break;
	      case 3:
	      case 9:
	      case 10:
	      case 11:
		pk.write((String)pu.value);
		break;
	      case 4:
		pk.write(((Integer)pu.value).intValue());
		break;
	      case 5:
		pk.write(((Short)pu.value).shortValue());
		break;
	      case 6: 
		pk.write(((Float)pu.value).floatValue());
		break;
	      case 8:
		pk.write(((Double)pu.value).doubleValue());
		break;
	      default:
		pk.write(pu.value.toString());
		break;
	      }
	    }
	    pk.writeArrayEnd();
	  }
	  pk.writeArrayEnd();
	}
      }
      pk.write(1296715082);
      pk.write(877278282);
    } catch(IOException e) {
      throw new SQLException(e);
    }

    byte[] msg=buffer.toByteArray();
    if(debug)MsgpackUtil.print(msg);
    
    rsql_t rsql=new rsql_t();
    rsql.mark=1364414803;
    rsql.func=50;
    rsql.dlen[0]=msg.length;
    rsql.iword[0]=msg.length;
    rsql.dword = -1;
    if(debug)System.out.println("send="+bytesToHex(msg));
    short rc = 0;
    byte[] msgr;
   
    synchronized(pdcb.neti){	
	// Same locked send-and-receive sequence as in fetchRows.
	pdcb.neti.midSend(rsql);
	pdcb.neti.midSend(msg,msg.length);
	pdcb.neti.midCall();
	rmsg_t_full rsmg=new rmsg_t_full();
	pdcb.neti.midRecv(rsmg);
	rc=rsmg.rc;
	int len=rsmg.dlen[0];
	msgr = new byte[len];
	pdcb.neti.midRecv(msgr,msgr.length);
    }
    if(debug)MsgpackUtil.print(msgr);
    
    // the server asks for the streamed column values
    if(rc==99) {
      // Each paramData call names the column the server wants next, and putData sends that
      // column's queued value; a return of 0 ends the exchange. On this path the reply payload is
      // not parsed, and the queue is cleared on return.
      int i;
      while(rc==99 
          && (i=_stmt.paramData())!=0){
	this.checkClosed(this.isClosed());
        PendingUpdate pu=this.getCol(i);
        _stmt.putData(pu.type,pu.value);
      }
      pendingUpdates.clear();
      return; 
    }

    Unpacker upk=msgpack.createUnpacker(new ByteArrayInputStream(msgr));
    try {
      int rt;
      upk.readInt();
      upk.readInt();
      loop:
      while((rt=upk.readInt())!=1296715082 
          && rt!=877278282){
        switch(rt){
        case 1002:
          SQLException e=processJMP_ERROR(rc,upk);
          if(e instanceof SQLWarning) warnings=(SQLWarning)e;
          else pendingError=e;
          break loop;
        }
      }

      if(rt!=877278282) upk.readInt();
    } catch (IOException e) {
      e.printStackTrace();
      throw new SQLException(e);
    }
    // On error the queue is left intact, so repeating the row operation resends the same values;
    // only success clears it.
    if(rc!=0 && pendingError!=null) throw pendingError;
    pendingUpdates.clear();
  }
  
  /**
   * Sends the queued values as a new row with op 9 and leaves insert mode. rowState 4 makes
   * rowInserted true and makes the getters fail the row check until a move sets rowState back to
   * 0.
   */
  public void insertRow() throws SQLException {
	logger.finer("ENTRY"); 
	sendUpdate(9);
	insertMode=false;
	rowState = 4;
  }

  /**
   * Sends the queued values for the row at cursor with op 5 after freeing its blobs. rowState 2
   * makes rowUpdated true and blocks the getters until a move resets it.
   */
  public void updateRow() throws SQLException {
	logger.finer("ENTRY"); 
	if (_stmt.resultSetType == ResultSet.TYPE_FORWARD_ONLY)
	    JDBCError("JERR_CURSOR_FORWARD_ONLY", "ResultSet.updateRow("+_stmt.resultSetType+")");
	freeBlobs();
	this.sendUpdate(5);
	rowState=2;
  }

  /**
   * After the server deletes the row at cursor, the row is also removed from the cache and
   * rowCount drops by one. Example: five cached rows and cursor 2 give a four-slot array holding
   * former slots 0, 1, 3 and 4, so cursor 2 now refers to the former slot 3. rowState 1 keeps the
   * getters away until a move resets it.
   */
  public void deleteRow() throws SQLException {
    logger.finer("ENTRY");
    if(cursor<0 
        || rows==null
        || rows[cursor] == null
        || rowState != 0) {
      JDBCError("JERR_NO_ROW");
    }
    freeBlobs();
    sendUpdate(10);

    Object[] newrows=new Object[rows.length-1];
    System.arraycopy(rows,0,newrows,0,cursor);
    System.arraycopy(rows,cursor+1,newrows,cursor,rows.length-cursor-1);
    rows=newrows;
    rowCount --;
    rowState=1;
  }

  /**
   * Only tells the server, with op 11 and no position or columns; the cached values in rows are
   * not replaced here, and rowState returns to 0 so they can be read again.
   */
  public void refreshRow() throws SQLException {
    logger.finer("ENTRY");
    freeBlobs();
    sendUpdate(11);
    rowState=0;
  }

  /**
   * Discards the queued values; nothing has been sent yet, so no server call is needed.
   */
  public void cancelRowUpdates() throws SQLException {
	logger.finer("ENTRY");
	pendingUpdates.clear();
  }

  /**
   * rowState 3 makes every getter fail the row check. Values already queued stay in pendingUpdates
   * and go out with insertRow.
   */
  public void moveToInsertRow() throws SQLException {
	logger.finer("ENTRY");
	this.rowState=3;
	insertMode=true;
	freeBlobs();
  }

  /**
   * Sends request 31 and parses the reply the same way fetchRows does, then refetches with units 6
   * from the current cursor and the statement's fetchSize. That second fetch replaces whatever the
   * first reply loaded, and its result is ignored.
   */
  public void moveToCurrentRow() throws SQLException {
	logger.finer("ENTRY");
	insertMode=false;
	freeBlobs();

	rows = null;
	cursor = 0;
	pendingError=null;
	HDBCI_t hdbc = this._stmt.getConnectionHdbc();
	CDCB_t pdcb = hdbc.dcbp;
	pendingError=null;
	// build request
	ByteArrayOutputStream buffer=new ByteArrayOutputStream();
	Packer pk = msgpack.createPacker(buffer);
	try {
	  pk.write(1244940852);
	  pk.write(31);
	  pk.write(1000);
	  pk.write(_stmt.statementId);
	  pk.write(1296715082);
	  pk.write(877278282);
	} catch(IOException e) {
	  throw new SQLException(e);
	}
	byte[] msg=buffer.toByteArray();
	if(debug)MsgpackUtil.print(msg);
	rsql_t rsql=new rsql_t();
	rsql.mark=1364414803;
	rsql.func=50;
	rsql.dlen[0]=msg.length;
	rsql.iword[0]=msg.length;
	rsql.dword = -1;
	if(debug)System.out.println("send="+bytesToHex(msg));
    
	short rc = 0;
	byte[] msgr;
	synchronized(pdcb.neti){
	    pdcb.neti.midSend(rsql);
	    pdcb.neti.midSend(msg,msg.length);
	    pdcb.neti.midCall();
	    rmsg_t_full rsmg=new rmsg_t_full();
	    pdcb.neti.midRecv(rsmg);
	    rc=rsmg.rc;
	    int len=rsmg.dlen[0];
	    if(debug)System.out.println("rmsg.dlen[0]="+rsmg.dlen[0]);
	    msgr = new byte[len];
	    pdcb.neti.midRecv(msgr,msgr.length);
	}
	if(debug)MsgpackUtil.print(msgr);
	Unpacker upk=msgpack.createUnpacker(new ByteArrayInputStream(msgr));
	try {
	    int rt;
	    upk.readInt();
	    upk.readInt();
	    loop:
	    while((rt=upk.readInt())!=1296715082 && rt!=877278282){
		switch(rt){
		case 1006:
		    int ir=upk.readArrayBegin();
		    if(ir>0){
			rows=new Object[ir];
			this.processData(upk);
			cursor=0;
		    }
		    upk.readArrayEnd();
		    break;
		case 1007:
		    rowCount = upk.readInt();
		    break;
		case 1002:
		    SQLException e=processJMP_ERROR(rc,upk);
		    if(e instanceof SQLWarning) {
			warnings=(SQLWarning)e;
			break;
		    }
           	    if(rc!=100) pendingError=e;
		    break loop;
		}
	    }
	    if(rt!=877278282) upk.readInt();
	} catch (IOException e) {
	    e.printStackTrace();
	    throw new SQLException(e);
	}

	if(rows!=null && rows[cursor]!=null) this.rowState = 0;
	else if(rc!=0 && rc!=100
	      && rowCount==0 && pendingError!=null) 
	{
	    rowState=5;
	    throw pendingError;
	} 
	rowState=3;
	if(rowState == 3)
	    this.fetchRows(6, cursor, _stmt.fetchSize);
  }


  public java.sql.Statement getStatement() throws SQLException {
    logger.finer("ENTRY");
    return _stmt;
  }

  public Object getObject(int ccol, Map<String, Class<?>> arg1) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"Object getObject(int columnIndex, Map<String, Class<?>> map)");
  }

  public Ref getRef(int ccol) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"Ref getRef(int columnIndex)");
  }

  /**
   * Accepts the four large-object codes, including 301, and builds a new Blob for the remapped
   * column on each call; other codes raise JERR_CANNOT_GET_BLOB.
   */
  public java.sql.Blob getBlob(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getBlob("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    int ct=this.metaData.columns[dc-1].odbcType;
    if(ct==-4 || ct==-1|| ct==-10 || ct==301) {
      return new Blob(_stmt, dc);
    }
    throw new SQLException(Driver.DM_ERROR_PREFIX+getResourceBundle().getString("JERR_CANNOT_GET_BLOB")
    	+ "ResultSet.getBlob(int)");
  }

  /**
   * Code -10 yields an NClob, and -4 or -1 yields a Clob, each given the odbc code; 301 is not
   * accepted here although getBlob takes it.
   */
  public java.sql.Clob getClob(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getClob("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    int ct=this.metaData.columns[dc-1].odbcType;
    if(ct==-4 || ct==-1|| ct==-10) {
	if(ct==-10)
	    return new NClob(_stmt,dc,ct);
	else 
	    return new Clob(_stmt,dc,ct);
    }
    throw new SQLException(Driver.DM_ERROR_PREFIX+getResourceBundle().getString("JERR_CANNOT_GET_BLOB")
    	+ "ResultSet.getClob(int)");
  }

  public Array getArray(int columnIndex) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"Array getArray(int columnIndex)");
  }

  public Object getObject(String col, Map<String, Class<?>> arg1) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"Object getObject(String columnLabel, Map<String, Class<?>> map)");
  }

  public Ref getRef(String col) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"Ref getRef(String columnLabel)");
  }

  public java.sql.Blob getBlob(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getBlob(findColumn(col));
  }

  public java.sql.Clob getClob(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getClob(findColumn(col));
  }

  public Array getArray(String columnName) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"Array getArray(String columnLabel)");
  }

  /**
   * Shifts the millisecond value by the default zone's raw offset minus the calendar's. Example: a
   * default zone at +1 h (3600000 ms) and a calendar at UTC add 3600000 ms. Raw offsets leave
   * daylight saving time out.
   */
  public java.sql.Date getDate(int ccol, Calendar cal)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+cal);
    java.sql.Date d = getDate(ccol);
    if(d==null) return null;
    long calMillis = cal.getTimeZone().getRawOffset();
    long defMillis = TimeZone.getDefault().getRawOffset();
    return new java.sql.Date(d.getTime() + (defMillis - calMillis) );
  }

  public java.sql.Date getDate(String col, Calendar cl)
      throws SQLException {
    logger.finer("ENTRY :"+col+","+cl);
    return getDate(findColumn(col),cl);
  }

  /**
   * Same raw-offset shift as getDate(int, Calendar), applied to the time value.
   */
  public java.sql.Time getTime(int ccol, Calendar cl)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+cl);
    java.sql.Time t = getTime(ccol);
    if(t==null) return null;
    long calMillis = cl.getTimeZone().getRawOffset();
    long defMillis = TimeZone.getDefault().getRawOffset();
    return new java.sql.Time(t.getTime() +(defMillis - calMillis) );
  }

  public java.sql.Time getTime(String col, Calendar cl)
      throws SQLException {
    logger.finer("ENTRY :"+col+","+cl);
    return getTime(findColumn(col),cl);
  }

  /**
   * Same raw-offset shift as getDate(int, Calendar); the shift is applied through getTime, which
   * is in whole milliseconds.
   */
  public java.sql.Timestamp getTimestamp(int ccol, Calendar cl)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+cl);
    java.sql.Timestamp t = getTimestamp(ccol);
    if(t==null) return null;
    long calMillis = cl.getTimeZone().getRawOffset();
    long defMillis = TimeZone.getDefault().getRawOffset();
    return new java.sql.Timestamp(t.getTime() + (defMillis - calMillis) );
  }

  public java.sql.Timestamp getTimestamp(String col, Calendar cl)
      throws SQLException {
    logger.finer("ENTRY :"+col+","+cl);
    return getTimestamp(findColumn(col),cl);
  }

  public URL getURL(int columnIndex) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"URL getURL(int columnIndex)");
  }

  public URL getURL(String columnName) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"URL getURL(String columnLabel)");
  }

  public void updateRef(int columnIndex, Ref x) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateRef(int columnIndex, Ref x)");
  }

  public void updateRef(String columnName, Ref x) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateRef(String columnLabel, Ref x)");
  }

  /**
   * Blob content is queued as its binary stream, and Clob or NClob content as a character stream;
   * a null value becomes updateNull.
   */
  public void updateBlob(int index, java.sql.Blob x) throws SQLException {
    logger.finer("ENTRY :"+index+","+x);
    if(x==null) updateNull(index);
    else updateBlob(index,x.getBinaryStream());
  }

  public void updateBlob(String col, java.sql.Blob x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateBlob(findColumn(col), x);
  }

  public void updateClob(int index, java.sql.Clob x) throws SQLException {
    logger.finer("ENTRY :"+index+","+x);
    if(x==null) updateNull(index);
    else updateClob(index, x.getCharacterStream());
  }

  public void updateClob(String col, java.sql.Clob x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateClob(findColumn(col), x);
  }

  public void updateArray(int columnIndex, Array x) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateArray(int columnIndex, Array x)");
  }

  public void updateArray(String columnName, Array x) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateArray(String columnLabel, Array x)");
  }

  public RowId getRowId(int columnIndex) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"RowId getRowId(int columnIndex)");
  }

  public RowId getRowId(String columnLabel) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"RowId getRowId(String columnLabel)");
  }

  public void updateRowId(int columnIndex, RowId x) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateRowId(int columnIndex, RowId x)");
  }

  public void updateRowId(String columnLabel, RowId x) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateRowId(String columnLabel, RowId x)");
  }

  public int getHoldability() throws SQLException {
    logger.finer("ENTRY");
    return _stmt._conn.getHoldability();
  }

  /**
   * A closed statement makes this result set report closed without any close request being sent
   * for it.
   */
  public boolean isClosed() throws SQLException { 
    logger.finer("ENTRY");
    if(_stmt.isClosed()) return true;
    return closed;
  }

  public void updateNString(int columnIndex, String x) throws SQLException {
    logger.finer("ENTRY :"+columnIndex+","+x);
    updateString(columnIndex, x);
  }

  public void updateNString(String columnLabel, String x) throws SQLException {
    logger.finer("ENTRY :"+columnLabel+","+x);
    updateString(findColumn(columnLabel),x);
  }

  public void updateNClob(int columnIndex, java.sql.NClob x) throws SQLException {
    logger.finer("ENTRY :"+columnIndex+","+x);
    if(x==null) updateNull(columnIndex);
    else updateNClob(columnIndex, x.getCharacterStream());
  }

  public void updateNClob(String columnLabel, java.sql.NClob x) throws SQLException {
    logger.finer("ENTRY :"+columnLabel+","+x);
    updateNClob(findColumn(columnLabel), x);
  }

  /**
   * Unlike getClob, this passes the metadata column's type field rather than its odbc code to
   * NClob, and it wraps -4 and -1 columns as NClob too.
   */
  public java.sql.NClob getNClob(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    checkClosed(closed);
    if(ccol<=0 || ccol>columnCount)JDBCError("JERR_INV_COLUMN_NUM", "ResultSet.getNClob("+ccol+")");
    if(cursor < 0
        || rows == null
        || rows[cursor] == null
        || this.rowState != 0)
      JDBCError("JERR_NO_ROW");
    Object[] col=(Object[])rows[cursor];
    int dc=ccol;
    if(needRemap)dc=_stmt.mapColumn(ccol);
    wasNull=(col[dc]==null)?true:false;
    if(wasNull)return null;
    int ct=this.metaData.columns[dc-1].odbcType;
    if(ct==-4 || ct==-1|| ct==-10) {
      int cs = this.metaData.columns[dc-1].type;
      return new NClob(_stmt,dc,cs);
    }
    throw new SQLException(Driver.DM_ERROR_PREFIX+getResourceBundle().getString("JERR_CANNOT_GET_BLOB")
    	+ "ResultSet.getNClob(int)");
  }

  public java.sql.NClob getNClob(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getNClob(findColumn(col));
  }

  public SQLXML getSQLXML(int columnIndex) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"SQLXML getSQLXML(int columnIndex)");
  }

  public SQLXML getSQLXML(String columnLabel) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"SQLXML getSQLXML(String columnLabel)");
  }

  public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateSQLXML(int columnIndex, SQLXML xmlObject)");
  }

  public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"void updateSQLXML(String columnLabel, SQLXML xmlObject)");
  }

  public String getNString(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    return getString(ccol);
  }

  public String getNString(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getNString(findColumn(col));
  }

  public Reader getNCharacterStream(int ccol) throws SQLException {
    logger.finer("ENTRY :"+ccol);
    return getCharacterStream(ccol);
  }

  public Reader getNCharacterStream(String col) throws SQLException {
    logger.finer("ENTRY :"+col);
    return getNCharacterStream(findColumn(col));
  }

  /**
   * Streamed updates are queued with length -2 whatever length is passed. sendUpdate writes nil
   * for them and sends the reader or stream through putData when paramData asks for the column.
   */
  public void updateNCharacterStream(int ccol, Reader x, long length) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    this.pendingUpdates.add(new PendingUpdate(ccol,-1,-2, x, length));
  }

  public void updateNCharacterStream(String col, Reader x, long length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateNCharacterStream(findColumn(col), x, length);
  }

  /**
   * Ascii streams share type -1 with character streams, while binary streams and blobs use -4.
   */
  public void updateAsciiStream(int ccol, InputStream x, long length) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    this.pendingUpdates.add(new PendingUpdate(ccol,-1,-2, x, length));
  }

  public void updateBinaryStream(int ccol, InputStream x, long length) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    this.pendingUpdates.add(new PendingUpdate(ccol,-4,-2, x, length));
  }

  public void updateCharacterStream(int ccol, Reader x, long length) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    this.pendingUpdates.add(new PendingUpdate(ccol,-1,-2, x, length));
  }

  public void updateAsciiStream(String col, InputStream x, long length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateAsciiStream(findColumn(col), x, length);
  }

  public void updateBinaryStream(String col, InputStream x, long length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateBinaryStream(findColumn(col), x, length);
  }

  public void updateCharacterStream(String col, Reader x, long length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateCharacterStream(findColumn(col), x, length);
  }

  public void updateBlob(int ccol, InputStream x, long length)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    this.pendingUpdates.add(new PendingUpdate(ccol,-4,-2, x, length));
  }

  public void updateBlob(String col, InputStream x, long length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateBlob(findColumn(col), x, length);
  }

  public void updateClob(int ccol, Reader x, long length)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    this.pendingUpdates.add(new PendingUpdate(ccol,-1,-2, x, length));
  }

  public void updateClob(String col, Reader x, long length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateClob(findColumn(col), x, length);
  }

  public void updateNClob(int ccol, Reader x, long length)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x+","+length);
    this.pendingUpdates.add(new PendingUpdate(ccol,-1,-2, x, length));
  }

  public void updateNClob(String col, Reader x, long length) throws SQLException {
    logger.finer("ENTRY :"+col+","+x+","+length);
    updateNClob(findColumn(col), x, length);
  }

  /**
   * Without a length, readers pass Long.MAX_VALUE and input streams pass available(); an
   * IOException from available() is rethrown wrapped in SQLException.
   */
  public void updateNCharacterStream(int ccol, Reader x)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    updateNCharacterStream(ccol, x, Long.MAX_VALUE);
  }

  public void updateNCharacterStream(String col, Reader x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateNCharacterStream(findColumn(col), x);
  }

  public void updateAsciiStream(int ccol, InputStream x)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    try {
      updateAsciiStream(ccol, x, (long)x.available());
    } catch (IOException e) {
      e.printStackTrace();
      throw new SQLException(e);
    }
  }

  public void updateBinaryStream(int ccol, InputStream x)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    try {
      updateBinaryStream(ccol, x, (long)x.available());
    } catch (IOException e) {
      e.printStackTrace();
      throw new SQLException(e);
    }
  }

  public void updateCharacterStream(int ccol, Reader x)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    updateCharacterStream(ccol, x, Long.MAX_VALUE);
  }

  public void updateAsciiStream(String col, InputStream x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateAsciiStream(findColumn(col), x);
  }

  public void updateBinaryStream(String col, InputStream x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateBinaryStream(findColumn(col), x);
  }

  public void updateCharacterStream(String col, Reader x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateCharacterStream(findColumn(col), x);
  }

  public void updateBlob(int ccol, InputStream x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    try {
      updateBlob(ccol, x, x.available());
    } catch (IOException e) {
      e.printStackTrace();
      throw new SQLException(e);
    }
  }

  public void updateBlob(String col, InputStream x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateBlob(findColumn(col), x);
  }

  public void updateClob(int ccol, Reader x) throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    updateClob(ccol, x, Long.MAX_VALUE);
  }

  public void updateClob(String col, Reader x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateClob(findColumn(col), x);
  }

  public void updateNClob(int ccol, Reader x)
      throws SQLException {
    logger.finer("ENTRY :"+ccol+","+x);
    updateNClob(ccol, x, Long.MAX_VALUE);
  }

  public void updateNClob(String col, Reader x) throws SQLException {
    logger.finer("ENTRY :"+col+","+x);
    updateNClob(findColumn(col), x);
  }

  public <T> T getObject(int ccol, Class<T> type) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"<T> T getObject(int columnIndex, Class<T> type)");
  }

  public <T> T getObject(String col, Class<T> type) throws SQLException {
    throw new SQLFeatureNotSupportedException(
	Driver.DM_ERROR_PREFIX +getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")+"<T> T getObject(String columnLabel, Class<T> type)");
  }

}
