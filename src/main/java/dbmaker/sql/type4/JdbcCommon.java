/*
 * Shared base for the driver's JDBC objects. It holds the wire tags and type tables, and it turns
 * server replies and local diagnostic records into SQLWarning and SQLException chains. simpleSend0
 * sends SQL text as one request and reads a MessagePack reply, raising any JMP_ERROR entry through
 * processJMP_ERROR. checkError switches on the 0, 1, 100, -1 and -2 return codes that
 * fetchDiagStatus and fetchDiagTextStatus produce. Those two wrap fetchDiag, which validates a
 * handle, may pull further error records from the server into the handle's diag table, and returns
 * one field of one record. Objects that are not a Connection but have one get their message bundle
 * from it.
 */
package dbmaker.sql.type4;

import dbmaker.sql.type4.internal.APD_t;
import dbmaker.sql.type4.internal.ARD_t;
import dbmaker.sql.type4.internal.CBBH_t;
import dbmaker.sql.type4.internal.CCMD_t;
import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.CHARSET_ERR;
import dbmaker.sql.type4.internal.ENV_t;
import dbmaker.sql.type4.internal.ERR;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.HENVI;
import dbmaker.sql.type4.internal.IPD_t;
import dbmaker.sql.type4.internal.NETI_t;
import dbmaker.sql.type4.internal.SQLAPI;
import dbmaker.sql.type4.internal.cdiag_t;
import dbmaker.sql.type4.internal.desc;
import dbmaker.sql.type4.internal.errElm_t;
import dbmaker.sql.type4.internal.rmsg_t;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Logger;

import org.msgpack.MessagePack;
import org.msgpack.unpacker.Unpacker;

public 	class JdbcCommon {
    /**
     * Charset used to decode the sqlstate and message byte arrays in processJMP_ERROR.
     */
    public static final String DM_UNICODE = new String("UTF-16LE");	
	/**
	 * When true, simpleSend0 prints each request payload and reply payload as hex on standard
	 * output.
	 */
	public static boolean debug = false;
	protected static final Logger logger = Logger.getLogger("dbmaker.sql.type4");
    // DMJDBC_TRACE names a file that receives the DriverManager log
    static 
    {
    	String jdbctrace = System.getenv("DMJDBC_TRACE");
    	// A log writer set elsewhere is left alone; the variable is consulted only when none is
    	// installed.
    	if(DriverManager.getLogWriter()==null && jdbctrace!=null)
    	{
	    	try {
				// FileOutputStream replaces any existing file at that path, so each class load
				// starts a fresh trace.
				DriverManager.setLogWriter(new PrintWriter(new FileOutputStream(jdbctrace)));
			} catch (FileNotFoundException e) {
				// If the file cannot be opened, the stack trace is printed and no log writer is
				// installed.
				e.printStackTrace();
			}
    	}
    }	
	
	//tag mark
	//RPC function Tag
	public static final int JFN_BEGIN_MARK = 0x4a344a34;
	/**
	 * Function tags from JFN_ALLOCSTMT up to JFN_API_ABORT_TRAN must stay distinct; JFN_INSERTROW
	 * is declared out of order, but only the values matter.
	 */
	public static final int JFN_ALLOCSTMT = 0x00000000;
	public static final int JFN_EXECDIR = 0x00000001;
	public static final int JFN_FETCH_SCROLL = 0x00000002;
	public static final int JFN_PREPARE = 0x00000003;
	public static final int JFN_EXECUTE = 0x00000004;
	public static final int JFN_UPDATEROW = 0x00000005;
	public static final int JFN_TRANSACT = 0x00000006;
	public static final int JFN_FREESTMT = 0x00000007;
	public static final int JFN_SET_STMTOPT   	= 0x00000008;
	public static final int JFN_DELETEROW		= 0x0000000A;
	public static final int JFN_REFRESHROW	 	= 0x0000000B;
	public static final int JFN_INSERTROW	 	= 0x00000009;
	public static final int JFN_PUTDATA	 		= 0x0000000C;
	public static final int JFN_PARAMDATA	 	= 0x0000000D;
	public static final int JFN_GETBLOBHANDLE	= 0x0000000E;
	public static final int JFN_GETBLOB	 		= 0x0000000F;
	public static final int JFN_DROPBLOBHANDLE	= 0x00000010;	
	public static final int JFN_MORERESULT		= 0x00000011;
	public static final int JFN_SETCURSORNAME	= 0x00000012;
	public static final int JFN_GETCURSORNAME	= 0x00000013;
	public static final int JFN_PROCEDURES		= 0x00000014;
	public static final int JFN_PROCEDURECOLUMNS	= 0x00000015;
	public static final int JFN_TABLES			= 0x00000016;
	public static final int JFN_COLUMNS			= 0x00000017;
	public static final int JFN_SPECIALCOLUMNS	= 0x00000018;
	public static final int JFN_PRIMARYKEYS		= 0x00000019;
	public static final int JFN_FOREIGNKEYS		= 0x0000001A;
	public static final int JFN_STATISTICS		= 0x0000001B;
	public static final int JFN_TYPEINFO		= 0x0000001C;
	public static final int JFN_SET_CON_ATTR		= 0x0000001D;
	public static final int JFN_GET_STMT_ATTR		= 0x0000001E;
	public static final int JFN_POSITION		= 0x0000001F;
	public static final int JFN_GET_CON_ATTR		= 0x00000020;

    public static final int JFN_GET_INFO  = 0x00000021;
    public static final int JFN_XA_CONSTRUCTOR  = 0x00000022;
    public static final int JFN_XA_DESTRUCTOR   = 0x00000023;
    public static final int JFN_XA_RECOVER      = 0x00000024;
    public static final int JFN_API_END_TRAN	= 0x00000025;
    public static final int JFN_API_ABORT_TRAN  = 0x00000026;
    
	/**
	 * simpleSend0 stops reading a reply and returns the call's rc as soon as it reads this value.
	 */
	public static final int JFN_END_MARK	= 0x344a344a;
	
	/**
	 * Tags for the items in a reply; simpleSend0 and createSQLException compare what they read
	 * against JMP_ERROR.
	 */
	public static final int JMP_STMTID            	= 0x000003e8;
	public static final int JMP_U16SQL     		    = 0x000003e9;
	public static final int JMP_ERROR         		= 0x000003ea;
	public static final int JMP_ROWCOUNT 			= 0x000003eb;
	public static final int JMP_DESCOL   			= 0x000003ec;
	public static final int JMP_FETCH_OPTION  		= 0x000003ed;
	public static final int JMP_RS_DATA             = 0x000003ee;
	public static final int JMP_RS_ROWS             = 0x000003ef;
	public static final int JMP_BBHDR             	= 0x000003f0;
	public static final int JMP_MOVEPOS           	= 0x000003f1;
	public static final int JMP_BINDCOL           	= 0x000003f2; 
	public static final int JMP_DESPARM           	= 0x000003f3;
	public static final int JMP_SETPARM           	= 0x000003f4;
	public static final int JMP_OPTION_INT	    	= 0x000003f5;
	public static final int JMP_SET_STMTOPT	    	= 0x000003f6;
	public static final int JMP_PARAMDATA	    	= 0x000003f7;
	public static final int JMP_BLOBDATA	    	= 0x000003f8;
	public static final int JMP_COLUMN_INDEX    	= 0x000003f9;
	public static final int JMP_BLOB_HANDLE	    	= 0x000003fa;
	public static final int JMP_BLOB_SIZE	    	= 0x000003fb;
	public static final int JMP_BLOB_POS	    	= 0x000003fc;
	public static final int JMP_OUT_PARAM	    	= 0x000003fd;
	public static final int JMP_PXARESOURCE			= 0x000003fe;
	public static final int JMP_XID  				= 0x000003ff;
	public static final int JMP_XID_DATA			= 0x00000400;
	
	/**
	 * Second terminator in replies; simpleSend0 leaves its scan loop on this value and then reads
	 * one more int.
	 */
	public static final int JMP_END_MARK		= 0x4d4a4d4a;
	

	
	/**
	 * Reads one error item that follows a JMP_ERROR tag: a flag, a code, a sqlstate and a message.
	 * Returns null when the code is 0. Returns a warning when the call's rc is 0..99 and the code
	 * is below 100; for example rc=1, errcode=50 gives a SQLWarning, and rc=-1, errcode=50 gives a
	 * SQLException. I/O failures come back as a SQLException rather than being thrown.
	 */
	protected SQLException processJMP_ERROR(int rc, Unpacker unpacker) 
	{
		try{				
			int flag = unpacker.readInt();//JMP_ERROR
			int errcode = unpacker.readInt();
			if(errcode == 0)
				return null;
			String sqlstate = new String(unpacker.readByteArray(), DM_UNICODE);
			String errMsg = new String(unpacker.readByteArray(), DM_UNICODE);
			// The driver prefix is added only once, so a message that already names the product is
			// not prefixed again.
			if(!errMsg.contains(Driver.DM_PRODUCT_NAME))
				errMsg = Driver.DM_ERROR_PREFIX + errMsg;
            if(rc>=0&&rc<100&&errcode<100)
				return new SQLWarning(errMsg, sqlstate,errcode);
			return new SQLException(errMsg, sqlstate,errcode);
		}catch(IOException ioe)
		{
			ioe.printStackTrace();
			return new SQLException(ioe); 
		}
	}
	
	//CALLID = 50 (0X32)
	public int simpleSend0(NETI_t neti, final byte[] sqlu16) throws SQLException
	{
        // Request header for call 50; the first data length and iword both carry the byte length
        // of the SQL text that follows the header.
        rsql_t rsql =new rsql_t();
        rsql.mark = 1364414803;
        rsql.func = 50;

		rsql.dlen[0] = sqlu16.length;
		rsql.iword[0] = sqlu16.length;
		rsql.dword = -1;
		
		if(debug) System.out.println("send=" + bytesToHex(sqlu16));
		byte[] returnmsg = null;
		short rc;
		// Locking the network object keeps this send, call and both receives together, so another
		// thread's request on the same connection cannot be interleaved between them.
		synchronized(neti)
		{
    		neti.midSend(rsql);
    		neti.midSend(sqlu16, sqlu16.length);
    		neti.midCall();
    		// The reply header supplies both the return code and dlen[0], the length of the
    		// MessagePack payload read next.
    		rmsg_t_full rmsg_data = new rmsg_t_full();
    		neti.midRecv(rmsg_data);
    		rc = rmsg_data.rc;
    		int len = rmsg_data.dlen[0];
    		returnmsg = new byte[len];
    		neti.midRecv(returnmsg, len);
		}
		if(debug) System.out.println("received=" + bytesToHex(returnmsg));
		 
		Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(returnmsg));
		try{
			int tag = unpacker.readInt();
			int flag;
			// An error flag right after the leading tag means the whole call failed, and it is
			// thrown at once.
			if((flag = unpacker.readInt())==JMP_ERROR)
			{
				throw processJMP_ERROR(rc, unpacker);
			}
			
            // Scans the remaining ints: JFN_END_MARK returns rc, JMP_END_MARK leaves the loop, and
            // each JMP_ERROR item is decoded in place. Any other value is skipped.
            while(true){
                int t = unpacker.readInt();
                if(t== JMP_END_MARK)
                	break;
                if(t==JFN_END_MARK)
                	return rc;
                else if(t==JMP_ERROR)
                {
               		SQLException se = processJMP_ERROR(rc, unpacker);
                	// warnings are skipped, errors are raised
                	if(!(se instanceof SQLWarning))
                		throw se;
                }
            }
            // A value that is not an int, or a payload that ends early, surfaces as an IOException
            // and becomes a SQLException below.
            tag = unpacker.readInt();
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
			throw new SQLException(ioe); 
		}
		return rc;
	}
	
	/**
	 * Decodes a reply payload as function id, return code and flag. When the flag is JMP_ERROR,
	 * the item after it becomes the exception (or warning, or null, per processJMP_ERROR); any
	 * other flag yields a generic exception that names it.
	 */
	public SQLException createSQLException(int rc, byte[] returnmsg)
	{
		Unpacker unpacker = msgpack.createUnpacker(new ByteArrayInputStream(returnmsg));
		try{
			int funcid = unpacker.readInt();
			int retcode = unpacker.readInt();
			int flag;
			if((flag = unpacker.readInt())==JMP_ERROR)
			{
				return processJMP_ERROR(rc, unpacker);
			}
			return new SQLException(Driver.DM_ERROR_PREFIX + "unexpected flag :" + flag);
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
			return new SQLException(ioe); 
		}
	}
	
	   /**
	    * A single MessagePack instance shared by all objects; it only creates unpackers over reply
	    * byte arrays.
	    */
	   protected static MessagePack msgpack = new MessagePack();
	   
	   
	/**
	 * Lookup table indexed by a 4-bit value, giving lowercase hex.
	 */
	private final static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
	   /**
	    * 
	    * @param bytesToHex
	    * @return Hex string representation of the given byte array.
	    */
	 public static String bytesToHex(byte[] bytesToHex)
	 {
	 	// Converts the whole array; a null array throws when its length is read.
	 	return bytesToHex(bytesToHex, bytesToHex.length);	
	 }
	 
	   /**
	    * 
	    * @param bytesToHex
	    * @param len number of leading bytes to convert
	    * @return Hex string representation of the given byte array.
	    */
	  public static String bytesToHex(byte[] bytesToHex, int len)
	  {
	 	 // A len larger than the array is clamped, so bytesToHex(new byte[]{1,2}, 10) gives
	 	 // "0102"; a len of 0 or less gives "".
	 	 int max = Math.min(len, bytesToHex.length);
	 	 
	     final char[] dest = new char[max * 2];
	     int j = 0;
	     for(int i=0; i<max; i++){
	         // Masking turns the signed byte into 0..255, so byte -91 becomes 165 and is written
	         // as 'a' (165>>>4 = 10) then '5' (165&0xf = 5).
	         int iValue = 0xff & bytesToHex[i];
	         dest[j++] = HEX_DIGITS[iValue >>> 4];
	         dest[j++] = HEX_DIGITS[iValue & 0xf];
	     }
	     return new String(dest);   	 	
	  }
	 
	/**
	 * Returns the Java class name reported for a java.sql.Types code, for example DECIMAL and
	 * NUMERIC give "java.lang.String" and the LONG and LOB types give "java.lang.StringBuffer";
	 * codes not listed return null rather than throwing.
	 */
	public static String mapClass(int col_type) throws SQLException {
		String clsName = null;
		switch (col_type) {
		case Types.BIGINT:
			clsName = new String("java.lang.Long");
			break;
		case Types.BINARY:
			clsName = new String("java.lang.String");
			break;
		case Types.BIT:
			clsName = new String("java.lang.Boolean");
			break;
		case Types.CHAR:
			clsName = new String("java.lang.String");
			break;
		case Types.DATE:
			clsName = new String("java.sql.Date");
			break;
		case Types.DECIMAL:
			clsName = new String("java.lang.String");
			break;
		case Types.DISTINCT:
			clsName = new String("java.lang.Object");
			break;
		case Types.DOUBLE:
			clsName = new String("java.lang.Double");
			break;
		case Types.FLOAT:
			clsName = new String("java.lang.Float");
			break;
		case Types.INTEGER:
			clsName = new String("java.lang.Integer");
			break;
		case Types.LONGVARBINARY:
			clsName = new String("java.lang.StringBuffer");
			break;
		case Types.LONGVARCHAR:
			clsName = new String("java.lang.StringBuffer");
			break;
		case Types.NULL:
			clsName = new String("java.lang.Object");
			break;
		case Types.NUMERIC:
			clsName = new String("java.lang.String");
			break;		
		case Types.OTHER:
			clsName = new String("java.lang.Object");
			break;
		case Types.REAL:
			clsName = new String("java.lang.Float");
			break;
		case Types.SMALLINT:
			clsName = new String("java.lang.Integer");
			break;
		case Types.STRUCT:
			clsName = new String("java.lang.Object");
			break;		
		case Types.JAVA_OBJECT:
			clsName = new String("java.lang.Object");
			break;
		case Types.REF:
			clsName = new String("java.lang.Object");
			break;
		case Types.TIME:
			clsName = new String("java.sql.Time");
			break;
		case Types.TIMESTAMP:
			clsName = new String("java.sql.Timestamp");
			break;
		case Types.TINYINT:
			clsName = new String("java.lang.Integer");
			break;
		case Types.VARBINARY:
			clsName = new String("java.lang.String");
			break;
		case Types.VARCHAR:
			clsName = new String("java.lang.String");
			break;
		case Types.NCHAR:
			clsName = new String("java.lang.String");
			break;		
		case Types.NVARCHAR:
			clsName = new String("java.lang.String");
			break;
		case Types.LONGNVARCHAR:
			clsName = new String("java.lang.StringBuffer");
			break;
		case Types.ARRAY:
			clsName = new String("java.lang.Array");
			break;
		case Types.BLOB:
			clsName = new String("java.lang.StringBuffer");
			break;
		case Types.CLOB:
			clsName = new String("java.lang.StringBuffer");
			break;		
        default:
            clsName = null;
		}

		return clsName;
	}

	// maps a java.sql.Types code to the ODBC SQL type code used by the server
	public static int java2OdbcType(int javaType) throws SQLException {
		// Each Types code maps to one server code, and codes not listed give 0. The round trip
		// through odbc2JavaType is not always the identity: CHAR becomes -8 and comes back as
		// NCHAR, DECIMAL becomes 1 and comes back as CHAR, and TINYINT becomes 4 and comes back as
		// INTEGER.
		switch(javaType)
		{
		case Types.DECIMAL:	javaType = 1;break;
		case Types.CHAR:	javaType = -8;break;
		case Types.NCHAR:	javaType = -8;break;
		case Types.VARCHAR:	javaType = 12;break;
		case Types.NVARCHAR:	javaType = -9;break;
		case Types.LONGVARCHAR:	javaType = -1;break;
		case Types.LONGNVARCHAR:	javaType = -10;break;
		case Types.BINARY:	javaType = -2;break;
		case Types.VARBINARY:	javaType = -2;break;
		case Types.LONGVARBINARY:	javaType = -4;break;
		case Types.NUMERIC:	javaType = 1;break;
		case Types.BIT:	javaType = 4;break;
		case Types.TINYINT:	javaType = 4;break;
		case Types.SMALLINT:	javaType = 4;break;
		case Types.INTEGER:	javaType = 4;break;
		case Types.BIGINT:	javaType = -5;break;
		case Types.REAL:	javaType = 8;break;
		case Types.FLOAT:	javaType = 6;break;
		case Types.DOUBLE:	javaType = 8;break;
		case Types.DATE:	javaType = 9;break;
		case Types.TIME:	javaType = 10;break;
		case Types.TIMESTAMP:	javaType = 11;break;
		case Types.OTHER:	javaType = 0;break;
		case Types.STRUCT:	javaType = 0;break;
		case Types.ARRAY:	javaType = 0;break;
		case Types.DISTINCT:	javaType = 0;break;
		case Types.BLOB:	javaType = -4;break;
		case Types.CLOB:	javaType = -1;break;
		case Types.NULL:	javaType = 0;break;
		default:	javaType = 0;break;
		}
		
		return javaType;
	}	
	
	// maps an ODBC SQL type code to java.sql.Types; unknown codes are returned unchanged
	public static int odbc2JavaType(int odbcType) throws SQLException {
		// Both 9..11 and 91..93 map onto DATE, TIME and TIMESTAMP, so either numbering of date and
		// time codes is accepted.
		switch(odbcType)
		{
		case -10:	odbcType = Types.LONGNVARCHAR;break;
		case -9:	odbcType = Types.NVARCHAR;break;
		case -8:	odbcType = Types.NCHAR;break;
		case -7:	odbcType = Types.BIT;break;
		case -6:	odbcType = Types.TINYINT;break;
		case -5:	odbcType = Types.BIGINT;break;
		case -4:	odbcType = Types.LONGVARBINARY;break;
		case -3:	odbcType = Types.VARBINARY;break;
		case -2:	odbcType = Types.BINARY;break;
		case -1:	odbcType = Types.LONGVARCHAR;break;
		case 0:
			odbcType = Types.OTHER;
			break;
		case 1:	odbcType = Types.CHAR;break;
		case 2:	odbcType = Types.NUMERIC;break;
		case 3:	odbcType = Types.DECIMAL;break;
		case 4:	odbcType = Types.INTEGER;break;
		case 5:	odbcType = Types.SMALLINT;break;
		case 6:	odbcType = Types.FLOAT;break;
		case 7:	odbcType = Types.REAL;break;
		case 8:	odbcType = Types.DOUBLE;break;
		case 9: 	odbcType = java.sql.Types.DATE; break;
		case 10:	odbcType = Types.TIME;break;
		case 11:	odbcType = Types.TIMESTAMP;break;
		case 12:	odbcType = Types.VARCHAR;break;
		case 91:	odbcType = Types.DATE;break;
		case 92:	odbcType = Types.TIME;break;
		case 93:	odbcType = Types.TIMESTAMP;break;
		default:  
			break;
		}
		return odbcType;
	}	
	
	/**
	 * Returns the message bundle for the current error locale.
	 */
	public ResourceBundle getResourceBundle()
	{
		// Uses the locale last stored in errlcode, which starts as US.
		return getResourceBundle(errlcode);
	}
	
    /**
     * Bundle cached by getResourceBundle(Locale), together with the locale in errlcode that it was
     * loaded for.
     */
    private ResourceBundle bundle = null;
    protected java.util.Locale errlcode = java.util.Locale.US;
    
    /**
     * Owning connection; when set on a non-Connection object, message bundles and the hdbc come
     * from it.
     */
    public Connection _conn = null;

    public JdbcCommon(Connection conn)
    {
    	_conn = conn;
    }
    
	public JdbcCommon() {
	}

	/**
	 * Only "zh", "zh_TW", "zh_CN", "ja" and "ja_JP" (any case) choose a non-US locale; for example
	 * "ZH_cn" selects CHINA, and "fr" falls back to US.
	 */
	public ResourceBundle getResourceBundle(String locale)
	{
		java.util.Locale loc = java.util.Locale.US;
	    if(locale.compareToIgnoreCase("zh")==0||locale.compareToIgnoreCase("zh_TW")==0)
		    loc = java.util.Locale.TAIWAN;
	    else if(locale.compareToIgnoreCase("zh_CN")==0)
		    loc = java.util.Locale.CHINA;
	    else if(locale.compareToIgnoreCase("ja")==0||locale.compareToIgnoreCase("ja_JP")==0)
		    loc = java.util.Locale.JAPAN;	
		
		return getResourceBundle(loc);
	}
	
	/**
	 * @param loc
	 */
	public ResourceBundle getResourceBundle(java.util.Locale loc) {
		// Connections and unattached objects keep their own cached bundle; every other object
		// delegates, so statements follow their connection's locale.
		if(this instanceof Connection || _conn == null)
		{
		    // Asking for a different locale drops the cached bundle so the lookup below reloads
		    // it.
		    if(this.errlcode != loc)
		    	this.bundle = null;
		    if (this.bundle == null) {
		    	
		        // Loads the dmJdbc message bundle for the requested locale, with the usual
		        // ResourceBundle fallback to more general locales.
		        this.bundle = ResourceBundle.getBundle("dbmaker.sql.type4.dmJdbc", loc);
		        if(this.bundle == null)
		        {
			        this.bundle = ResourceBundle.getBundle("dbmaker.sql.type4.dmJdbc", java.util.Locale.US);			        	
			        this.errlcode = java.util.Locale.US;
		        }
		        else
		        	this.errlcode = loc;
		    }
			return this.bundle;			
		}
		else
			return _conn.getResourceBundle();
		
	}

	public static final short errmsgLen = 512;
	public static final short sqlstateLen = 10;

	public static final int ENV_ERROR = 1;
	public static final int DCB_ERROR = 2;
	public static final int CMD_ERROR = 3;
    

    /**
     * Turns a return code of a driver call into the matching warning or
     * exception, reading the diagnostics of the given handle.
     */
    protected void checkError(int errorCode, int hType, Object handle) throws SQLException, SQLWarning {
        // Codes 0 and any unlisted value return normally; 100 and 1 raise warnings, while -1 and
        // -2 raise exceptions. The 1 and -1 cases read diagnostics through the status wrappers, so
        // handle must be the kind those wrappers expect for hType.
        SQLException se = null;
    
    	switch (errorCode) {
    	case 0:  break; // success
    	case 100: // no data
    	{
    		// End of data is reported as a warning thrown to the caller, with state 01000.
    		throw new SQLWarning(Driver.DM_ERROR_PREFIX + "no more data", "01000");
    	}
    	case 1: { // success with info

    		SQLWarning w,h;
    		h = w = null;

    		// Single-element arrays act as output parameters for fetchDiagTextStatus.
    		int[] recCnt = new int[1];
    		String[] stateList = new String[1];
    		int[] nativeErrList = new int[1];
    		String[] messageList = new String[1];
    		recCnt[0] = 0;
    		nativeErrList[0] = 0;

    		Object[] rc1 = new Object[1];
        	// Record 0 with identifier 2 asks for the number of diagnostic records; a failed call
        	// or a count of zero turns into a HY000 warning.
        	int rc = fetchDiagStatus((short)hType, handle,(short) 0, (short)2, rc1);
        	if(rc == 0 && rc1[0] != null)
        		recCnt[0] = (Integer)rc1[0];
    		if(rc != 0 || recCnt[0] <= 0)
        	{
    			se = new SQLWarning("get error count fail", "HY000");
    			throw se;
        	}
        	
			// Records are numbered from 1, so loop index i reads record i+1 and appends it to the
			// chain; h tracks the tail.
			for (int i = 0; i < recCnt[0]; i++) {
				
				rc = fetchDiagTextStatus((short)hType, handle, (short)(i + 1), stateList, nativeErrList, messageList);
				if(rc != 0)
				{
					se = new SQLWarning("get error fail", "HY000");    					
					throw se;
				}
				
				String msg = messageList[0];
				String state = stateList[0];

				SQLWarning next = new SQLWarning(msg.trim(), state, nativeErrList[0]);
				if (w == null) {
					w = next;
				} else {
					h.setNextWarning(next);
				}
				h = next;
			}

    		// The head of the chain is thrown even for success-with-info, so callers that expect
    		// to continue must catch SQLWarning.
    		throw w;
    	}
    	case -2: { // invalid handle
    		throw new SQLException(Driver.DM_ERROR_PREFIX + "invalid handle", "HY000");    		
    	}
    	case -1: { // error
    		// For errors, buildSQLException gathers every record into a chain of SQLExceptions.
    		se = buildSQLException(handle, hType);
    		throw se;    		
    	}
    	default:
    		break;
    	}
    }
	
    /**
     * A null or wrongly typed object fails the instanceof test and is rejected with the same code
     * as a handle that fails its own validity check. The sibling checks below follow the same
     * pattern, each with its own error code.
     */
    public static void apiChkENV(Object hENV)  throws SQLException  
    {
    	if (!( hENV instanceof ENV_t && !ENV_t.isInvENV((ENV_t)hENV)))
    	{
    		throw SQLAPI.createException(5102);
    	}
    }
    public static void apiChkCDCB(Object hDCB) throws SQLException  
    {
    	if (!(hDCB instanceof CDCB_t && !CDCB_t.isInvCDCB((CDCB_t)hDCB)))
    	{		    		
    		throw SQLAPI.createException(5103);
    	}
    }
    public static void apiChkCCMD(Object hCMD) throws SQLException 
    {	    	
    	if (!(hCMD instanceof CCMD_t && !CCMD_t.isInvCCMD((CCMD_t)hCMD)))
    	{		    		
    		throw SQLAPI.createException(5104);
    	}
    }
    public static void apiChkDESC(Object hDESC) throws SQLException 
    {	    	
    	if (!(hDESC instanceof desc && !desc.isInvDESC((desc)hDESC)))
    	{
    		throw SQLAPI.createException(5115);
    	}
    }    
    public static void apiChkCBBH(Object hBBH) throws SQLException 
    {	    	
    	if (!(hBBH instanceof CBBH_t && !CBBH_t.isInvCBBH((CBBH_t)hBBH)))
    	{
    		throw SQLAPI.createException(5117);
    	}
    }	
    
    /**
     * Copies the error header (rc, lrc, oword1-4, fname, errarg) from a command, connection,
     * environment, ARD or blob handle into elm. nRow is always reset to 0. For any other type,
     * only nRow is set and the other fields keep their prior values.
     */
    public static void setElmFlds(errElm_t elm, Object hhh)
    {
        elm.nRow = 0;
        if(hhh instanceof CCMD_t)
        {
            CCMD_t cmdp = (CCMD_t)hhh;
            elm.rc = cmdp.rc;
            elm.lrc = cmdp.lrc;
            elm.oword1 = cmdp.oword1;
            elm.oword2 = cmdp.oword2;
            elm.oword3 = cmdp.oword3;
            elm.oword4 = cmdp.oword4;
            elm.fname = cmdp.fname;
            elm.errarg  = cmdp.errarg;
        } 
        else if(hhh instanceof CDCB_t)
        {
        	CDCB_t cdcb = (CDCB_t)hhh;
            elm.rc = cdcb.rc;
            elm.lrc = cdcb.lrc;
            elm.oword1 = cdcb.oword1;
            elm.oword2 = cdcb.oword2;
            elm.oword3 = cdcb.oword3;
            elm.oword4 = cdcb.oword4;
            elm.fname = cdcb.fname;
            elm.errarg  = cdcb.errarg;    			
        }
        else if(hhh instanceof ENV_t)
        {
        	ENV_t henv = (ENV_t)hhh;
            elm.rc = henv.rc;
            elm.lrc = henv.lrc;
            elm.oword1 = henv.oword1;
            elm.oword2 = henv.oword2;
            elm.oword3 = henv.oword3;
            elm.oword4 = henv.oword4;
            elm.fname = henv.fname;
            elm.errarg  = henv.errarg;     			
        }
        else if(hhh instanceof ARD_t)
        {
        	ARD_t h2 = (ARD_t)hhh;
            elm.rc = h2.rc;
            elm.lrc = h2.lrc;
            elm.oword1 = h2.oword1;
            elm.oword2 = h2.oword2;
            elm.oword3 = h2.oword3;
            elm.oword4 = h2.oword4;
            elm.fname = h2.fname;
            elm.errarg  = h2.errarg;     			
        }        
        else if(hhh instanceof CBBH_t)
        {
        	CBBH_t h1 = (CBBH_t)hhh;
            elm.rc = h1.rc;
            elm.lrc = h1.lrc;
            elm.oword1 = h1.oword1;
            elm.oword2 = h1.oword2;
            elm.oword3 = h1.oword3;
            elm.oword4 = h1.oword4;
            elm.fname = h1.fname;
            elm.errarg  = h1.errarg;    			

        }
    }
    /////////////////////
	static final class StateEntry {
		/**
		 * Key is the current SQLSTATE and value is the older one; the table is searched by key
		 * only, so values may repeat, for example S1010 appears for both HY007 and HY010.
		 */
		String key;
		String value;

		StateEntry(String key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	// sorted by key, searched by mapSqlState
	private static StateEntry[] stateMap = { new StateEntry("01001", "01S04"),
			new StateEntry("07002", "07001"), new StateEntry("07005", "24000"),
			new StateEntry("07009", "S1002"), new StateEntry("22007", "22008"),
			new StateEntry("22018", "22005"), new StateEntry("42S01", "S0001"),
			new StateEntry("42S02", "S0002"), new StateEntry("42S11", "S0011"),
			new StateEntry("42S12", "S0012"), new StateEntry("42S21", "S0021"),
			new StateEntry("42S22", "S0022"), new StateEntry("42S23", "S0023"),
			new StateEntry("HY000", "S1000"), new StateEntry("HY001", "S1001"),
			new StateEntry("HY003", "S1003"), new StateEntry("HY004", "S1004"),
			new StateEntry("HY007", "S1010"), new StateEntry("HY008", "S1008"),
			new StateEntry("HY009", "S1009"), new StateEntry("HY010", "S1010"),
			new StateEntry("HY011", "S1011"), new StateEntry("HY012", "S1012"),
			new StateEntry("HY018", "70100"), new StateEntry("HY019", "22003"),
			new StateEntry("HY024", "S1009"),
			new StateEntry("HY090", "S1090"), new StateEntry("HY091", "S1091"),
			new StateEntry("HY092", "S1092"), new StateEntry("HY095", "S1095"),
			new StateEntry("HY096", "S1096"), new StateEntry("HY097", "S1097"),
			new StateEntry("HY098", "S1098"), new StateEntry("HY099", "S1099"),
			new StateEntry("HY100", "S1100"), new StateEntry("HY103", "S1103"),
			new StateEntry("HY104", "S1104"), new StateEntry("HY105", "S1105"),
			new StateEntry("HY106", "S1106"), new StateEntry("HY107", "S1107"),
			new StateEntry("HY108", "S1108"), new StateEntry("HY109", "S1109"),
			new StateEntry("HY110", "S1110"), new StateEntry("HY111", "S1111"),
			new StateEntry("HYC00", "S1C00"), new StateEntry("HYT00", "S1T00") };

	/**
	 * Looks up the older SQLSTATE that corresponds to the given one.
	 *
	 * @param pszSqlState
	 *            state to convert
	 * @return the mapped state, or null if there is none
	 */
	private static String mapSqlState(String pszSqlState) {
		// Binary search over stateMap, so keys must stay sorted and unique. For example, "HY010"
		// returns "S1010", and "00000" sorts below "01001" and returns null at once.
		int first = 0;
		int last = (stateMap.length - 1);
		int pivot;
		int retcode = 0;

		// The two end keys are checked first, which answers out-of-range states without entering
		// the loop.
		retcode = pszSqlState.compareTo(stateMap[last].key);
		if (retcode > 0)
			return null;
		if (retcode == 0)
			return stateMap[last].value;
		retcode = pszSqlState.compareTo(stateMap[first].key);
		if (retcode < 0)
			return null;
		if (retcode == 0)
			return stateMap[first].value;
		while (first <= last) {
			pivot = (first + last) / 2;
			retcode = pszSqlState.compareTo(stateMap[pivot].key);
			if (retcode == 0)
				return stateMap[pivot].value;
			else if (retcode > 0)
				first = pivot + 1;
			else
				last = pivot - 1;
		}
		return null;
	}	
    /**
     * Returns one field of one diagnostic record through rc[0], and an internal status code as the
     * result: 0 on success, 41 for no such record, and codes such as 5116 or 5370 for bad input.
     * withHandle selects the handle kind, and diagIdentifier selects the field. Record 1 comes
     * from the handle's own header fields. For connection and statement handles, later records
     * come from diag.DiagErrTbl, which may first be loaded from the server.
     */
    private int fetchDiag(short withHandle, Object hhh, short recNo,short diagIdentifier,
    		Object[] rc) throws SQLException
    {
    	int rc2 = 0;
    	errElm_t elm = new errElm_t();
    	
        ENV_t henv = null;
        CDCB_t hdbc = null;
        CDCB_t hdbc1 = null;        
        CCMD_t hcmd = null;
        rsql_t rsql = new rsql_t();
        rmsg_t rmsg = new rmsg_t();
        
        int[] nativeError = new int[1];
        int[] nativeError1 = new int[1];    
        short[] hasArg =  new short[1];
        short[] hasErr = new short[1];
        short[] hasArg1 =  new short[1];
        short[] hasErr1 = new short[1];  
        
        boolean bConnGotOptErr = false;  
        
        String[] sqlstate = new String[1];
        String[] message = new String[1];  
        String[] message1 = new String[1];  
        
        // Set when the handle has error records that are not yet in the local table and the
        // request needs them.
        int fetchinfo = 0;
        
        // Loads the shared error-message table on first use; the static field is used here because
        // the local of the same name is declared below.
        if(JdbcCommon.errmsgInited==0)
        {
        	charsetErr.utInitErrmsg(null);
        	JdbcCommon.errmsgInited = 1;        	
        }
        
        // Defaults to the shared table; connection and statement handles swap in the table of
        // their database charset below.
        CHARSET_ERR charsetErr = JdbcCommon.charsetErr;
        cdiag_t diag = null;
        switch (withHandle)
        {
            case 1: // environment handle
            {
	            apiChkENV(hhh);
	            henv = (ENV_t)hhh;
	            setElmFlds(elm, henv);
	            diag = henv.diag;
	            break;
            }
            case 2: // connection handle
            {
	            apiChkCDCB(hhh);
	            // hdbc1 is the connection used later for network calls, attributes, dbname and the
	            // environment version; each case except the environment sets it.
	            hdbc = hdbc1 = (CDCB_t)hhh;
	            setElmFlds(elm, hdbc);
	            diag = hdbc.diag;
	            charsetErr = hdbc.pDBCharsetInfo.errmsg;
	            break;                      
            }
            case 3: // statement handle
            {
	            apiChkCCMD(hhh);
	            hcmd = (CCMD_t)hhh;
				// Asking a statement for its row count first checks the statement state, and any
				// nonzero result is returned directly.
				if (diagIdentifier == 3 && (rc2 = hcmd.ChkStmtState(85)) != 0)
					return rc2;
                    
	            hdbc1 = hcmd.dcbp;
	            setElmFlds(elm, hcmd);
	            diag = hcmd.diag;
	            charsetErr = hcmd.dcbp.pDBCharsetInfo.errmsg;

                break;
            }
            case 4: // descriptor handle
            {
	            apiChkDESC(hhh);
	            if(desc.isIDesc((desc)hhh))
	            {
		            IPD_t hdesc = (IPD_t)hhh;
		            hdbc1 = hdesc.cmdp.dcbp;
		            setElmFlds(elm, hdesc);
		            diag = hdesc.diag;
	            }
	            else
	            {
	            	APD_t hdesc = (APD_t)hhh;
		            hdbc1 = hdesc.dcbp;
		            setElmFlds(elm, hdesc);
		            diag = hdesc.diag;
	            }
            }
            break;

            case 5: // blob handle
            {
	            apiChkCBBH(hhh);
	            CBBH_t h_bbh = (CBBH_t)hhh;
	            hdbc1 = h_bbh.dcbp;
	            setElmFlds(elm, h_bbh);
	            diag = h_bbh.diag;
            }
            break;            
            default:
            {
            	return 5116;
            }	  
        }   	    
        // Once the table has been fetched, nErr counts all records, so asking beyond it means no
        // data.
        if (diag.fgGetErrTbl != 0 && recNo > diag.nErr)
        	return 41;
        if(recNo < 0)
        	return 5370;
        /* record 0 only carries the header fields */
        if (diagIdentifier != 2 && 
		    diagIdentifier != 3 && 
            diagIdentifier != 1 && 
            recNo == 0)
        	return 5370;
        // A handle with no errors has only record 0, so any other record number gives 41.
        if (recNo != 0 && diag.nErr == 0)
        	return 41;
        
        // fetchinfo is set when errors exist but the table has not been fetched yet and either a
        // later record or the total count is wanted; for example, recNo 3 on a fresh connection
        // handle triggers the fetch.
        if( diag.fgGetErrTbl == 0 && 
            diag.nErr > 0 && (recNo > 1 || diagIdentifier == 2))
            fetchinfo = 1;

			// Only connection and statement handles can fetch more records; a connection that is
			// no longer attached to a session returns no data instead.
			if ((withHandle == 2) || (withHandle == 3)) {
				if (fetchinfo != 0 && !CDCB_t.isConn(hdbc1.hSess))
					return 41;
				
				if (fetchinfo != 0) {
					// ask the server for the remaining error records
					rsql.mark = 1364414803;
					rsql.func = 17;
					// word1 tells the server whether the request is for statement (3) or
					// connection (2) errors; only the statement form carries a handle.
					rsql.word1 = (short) ((withHandle == 3) ? 3 : 2);
					rsql.word2 = 0;
					rsql.word3 = 0;
					if (withHandle == 3)
						rsql.handle = hcmd.hCmd;
					rsql.dword = 0;

					hdbc1.neti.midSend(rsql);
					rc2 = hdbc1.neti.midCall();
					// A failed call is passed to the connection's failure handling, and its result
					// is returned.
					if (rc2 != 0) {
						if (hcmd != null)
							return hcmd.dcbp.apiConnFail(hcmd.dcbp.neti.rc);
						return hdbc.apiConnFail(hdbc.neti.rc);
					}
						
					hdbc1.neti.midRecv(rmsg);
					if (rmsg.rc != 0)
						return rmsg.rc;
	                // The server's count is added to the records already known. The check below
	                // expects exactly nErr-1 entries, because record 1 is the one held locally.
	                diag.nErr += rmsg.dword1;
					
					if (recNo > diag.nErr)
						return 41;

					if (diag.nErr > 1) {
						if (rmsg.rtype == 64 || rmsg.rtype == 32) {
							if (withHandle == 3) {
								// The count must be nErr-1 and the payload length must be that
								// many errElm_t records; otherwise error 5301 is recorded on the
								// handle and the fetch stops.
								if (rmsg.dword1 != diag.nErr - 1
										|| rmsg.dlen[0] != errElm_t.errElm_t_size * rmsg.dword1) {
									hcmd.cmdErr(5301, 0, 0, 0);
									return rc2;
								}
							} else {
								if (rmsg.dword1 != diag.nErr - 1
										|| rmsg.dlen[0] != errElm_t.errElm_t_size * rmsg.dword1) {
									hdbc.dcbErr(5301, 0, 0, 0);
									return rc2;
								}
							}
							// The table is replaced only when it is too small; a larger table is
							// reused, and only its first dword1 entries are overwritten.
							if (diag.nElm < rmsg.dword1) {
								if (withHandle == 2)
									hdbc.pdiaghp = null;
								else
									hcmd.pdiaghp = null;
								diag.DiagErrTbl = new errElm_t[rmsg.dword1];
								for (int i = 0; i < rmsg.dword1; i++)
									diag.DiagErrTbl[i] = new errElm_t();
								diag.nElm = rmsg.dword1;
							}
							// Each record is received into its own table slot, in server order.
							for (int i = 0; i < rmsg.dword1; i++) {
								hdbc1.neti.midRecv(diag.DiagErrTbl[i]);
							}
						} else if (rmsg.rtype == 0)
							return 41;
					}

					// Marks that the table now holds server records; most exits below then set
					// fgGetErrTbl, so later calls skip the fetch.
					bConnGotOptErr = true;
				}
				// Record n (n > 1) is slot n-2, since slot 0 holds record 2; for example, recNo 3
				// reads DiagErrTbl[1].
				if (recNo > 1)
					elm = diag.DiagErrTbl[recNo - 2];
			}

    	    // These identifiers need the decoded state, native error and message for elm.rc, so
    	    // the charset table is consulted once here.
    	    if (diagIdentifier == 6 || diagIdentifier == 5 || diagIdentifier == -1248 ||
    	        diagIdentifier == 11 || diagIdentifier == 4 || diagIdentifier == 8 ||
    	        diagIdentifier == -1247 || diagIdentifier == 10 || diagIdentifier == 9)
    	    {
    	        int localreErrCode = elm.rc;
				// If the lookup fails with 8062 and the code is not a wrapper code, the text comes
				// from connection attribute 1143; for a native-error request with some other
				// failure, the native error is stored and the failure is returned.
				if ((rc2 = charsetErr.cs_RetErr(localreErrCode, sqlstate, nativeError, message, hasArg, hasErr)) != 0) {
					if (rc2 == 8062 && localreErrCode != 6211 && localreErrCode != 16209 && localreErrCode != 6231) {
						// take the message text from connection attribute 1143
						Object[] attr = new Object[1];
						if ((rc2 = hdbc1.apiGetConnectAttr((short) 1143, attr)) != 0)
							return rc2;
						message[0] = attr[0].toString();
					} else if (diagIdentifier == 5 && rc != null) {
						rc[0] = nativeError[0];
						return rc2;
					}
				}
				// For the three wrapper codes, the inner error's message is appended, so outer "A"
				// and inner "B" give "(A) B". The native error becomes the inner code, unless the
				// inner code is a disconnect error, in which case the outer code is kept.
				if (localreErrCode == 6211 || localreErrCode == 16209 || localreErrCode == 6231) {
					// the underlying error code is kept in oword4
    				if (hcmd != null) {
    					localreErrCode = (int)hcmd.oword4;    					
    				} else {
    					localreErrCode = (int)hdbc.oword4;
    				}
    				if ((rc2 = charsetErr.cs_RetErr(localreErrCode, sqlstate, nativeError1, message1, hasArg1,  hasErr1)) != 0) {
    					if (diagIdentifier == 5 && rc != null)
    						rc[0] = nativeError1[0];
    					return rc2;
    				}
    				if(localreErrCode != 0)
    				{
    					if(ERR.isDisconErr(localreErrCode))
    						localreErrCode = elm.rc;
    					nativeError[0] = localreErrCode;
    					message[0] = String.format("(%s) %s", message[0], message1[0]);
    				}
    			}
                // When the lookup reports hasErr 1, the resolved code is written back to oword4 of
                // the statement, or else of the connection.
                if(hasErr[0] == 1) {
                    if(hcmd != null) {
                        hcmd.oword4 = localreErrCode;
                    } else {
                    	if(hdbc != null)
                    		hdbc.oword4 = localreErrCode;
                    }
                }
    	    }
    	    switch (diagIdentifier)
    	    {
    	    // These identifiers return 5330 without filling rc; fgGetErrTbl is still set if the
    	    // table was just fetched.
    	    case -1249:
    	    case 7:
    	    case 12:
    	    	if(bConnGotOptErr)
    	    		diag.fgGetErrTbl = 1;
    	    	return 5330;
			case -1248: // row number
				// Only statements have a row number: record 1 reports -1, and later records report
				// the nRow copied from their table entry.
				if (withHandle == 3) {
					if (recNo != 1)
						rc[0] = elm.nRow;
					else
						rc[0] = -1;
					break;
				}
				if(bConnGotOptErr)
					diag.fgGetErrTbl = 1;
				return 5116;
            case -1247:
   		        if(withHandle == 3) {
   		            rc[0] = -2;
   		            break;
   		        }
   		        if(bConnGotOptErr)
   		        	diag.fgGetErrTbl = 1;
   		        return 5116;
    	    case 1: // return code
    	    {
    	    	int[] retType = new int[1];
    	    	if (rc != null) {
    	    		// cs_RetType maps the record's error code to the return-code value reported
    	    		// for identifier 1.
    	    		charsetErr.cs_RetType(elm.rc, retType);
    	    		rc[0] = retType[0];
    	    	}
    	    }
    	    break;
    	    case 2: // number of records
    	    	if (rc != null)
    	    		rc[0] = diag.nErr;
    	    	break;
    	    case 3: // row count
    	    	if (withHandle == 3) {
    	    		rc[0] = diag.rowc;
    	    		break;
    	    	}
    	    	if(bConnGotOptErr)
    	    		diag.fgGetErrTbl = 1;
    	    	return 5116;
    	    case 4: // SQLSTATE
    	    {
    	    	int odbc_ver;
    	    	if (withHandle == 1)
    	    		odbc_ver = henv.ver;
    	    	else
    	    		odbc_ver = hdbc1.envp.ver;
            	// With environment version 2, states are converted to the older form. Two cases
            	// depend on the function number: 07009 becomes S1093 for functions 72 or 58, and
            	// HY092 becomes S1009 for function 68. Any other state goes through mapSqlState,
            	// which may give null.
            	if (odbc_ver == 2) {
					if (withHandle == 3 && sqlstate[0].compareTo("07009") == 0
							&& (diag.funcno == 72 || diag.funcno == 58))
						rc[0] = "S1093";
					else if (withHandle == 3 && sqlstate[0].compareTo("HY092") == 0 && diag.funcno == 68)
						rc[0] = "S1009";
					else
    	    			rc[0] = mapSqlState(sqlstate[0]);
    	    	}
    	    	else
    	    		rc[0] = sqlstate[0];
    	    }
            break;
    	    case 5: // native error
    	    	rc[0] = nativeError[0];
    	    	break;
    	    case 6: /*message text*/
    	    {
    	    	String text;
    	    	if (withHandle != 1 && withHandle != 4) {
    	    		// Message text for connection, statement and blob handles may carry an
    	    		// argument; hasArg outside 0..1 is treated as error 5301.
    	    		if (hasArg[0] != 1 && hasArg[0] != 0) {
    	    			if(bConnGotOptErr)
    	    				diag.fgGetErrTbl = 1;
    	    			return 5301;
    	    		}
    	    		text = message[0];
    	    		// When debug dumping is on, the connection is detached, or the error is
    	    		// internal, and the native code is above 99, a location suffix "[fname
    	    		// oword1],oword2,oword3,oword4" is appended, with fname cut to 8 characters.
    	    		if (hasArg[0] == 1)
    	    			text = text + elm.errarg;
    	    		// append where the error was raised
    	    		if ((hdbc1.dumpDebugInfo == 1 || withHandle == 2 && !CDCB_t.isConn(hdbc.hSess)
    	    				|| ERR.isInternalError(nativeError[0])) && nativeError[0] > 99)
    	    			text = text + String.format(" [%.8s %d],%d,%d,%d", elm.fname, elm.oword1,
    	    					elm.oword2, elm.oword3, elm.oword4);
    	    	}
    	    	else
    	    		text = message[0];
    	    	// Every message text is prefixed with the product name in brackets.
    	    	rc[0] = String.format("[%s]", SQLAPI.DM_GetProductName()) + text;
    	    }
    	    break;
    	    case 8:
    	    case 9:
    	    	rc[0] = "ISO 9075";
    	    	break;
        	    case 10:
    	    {
    	    	// The environment has no database, so 0 is returned there; other handles report
    	    	// their connection's dbname.
    	    	if(withHandle==1)
    	    		rc[0] = 0;
    	    	else
    	    	{
    	    		rc[0] = hdbc1.dbname;     	    
    	    	}
    	    }
                break;
    	    case 11:
    	    {
    	    	if(withHandle==1)
    	    		rc[0] = 0;
    	    	else
    	    	{
    	        	rc[0] = hdbc1.dbname;
    	    	}
    	    }
                break;    	        	    
    	    default:
    	    	if(bConnGotOptErr)
    	    		diag.fgGetErrTbl = 1;
    	    	// Unknown identifiers give 5308.
    	    	return 5308;
        }
        // A first record whose own code is 41 is reported as no data even after its field was
        // filled.
        if(recNo==1 && elm.rc == 41)
        	return 41;
        // Success paths reach here, so a freshly fetched table is marked as fetched before
        // returning.
        if(bConnGotOptErr)
        	diag.fgGetErrTbl = 1;
        return rc2;         
    }
    
    /**
     * Turns fetchDiag's internal codes into checkError's codes: 0→0, 64→1, 41→100, invalid-handle
     * codes (5102-5104, 5115, 5116)→-2, and anything else→-1. For environment and connection
     * types, hhh must be the outer HENVI or HDBCI_t wrapper.
     */
    private int fetchDiagStatus(short withHandle, Object hhh, short recNo,short diagIdentifier,
    		Object[] rc) throws SQLException
    {
    	Object handle = hhh;
    	switch(withHandle)
    	{
    	case 1:
    	{
    		HENVI henv = (HENVI)hhh;
    		ENV_t envp = henv.envp;
    		// The wrapper's latest return code is copied into the inner handle, but only if that
    		// handle is valid, so record 1 reflects the most recent call.
    		if (!ENV_t.isInvENV(envp))
    			envp.rc = henv.rc;
    		handle = envp;
    		break;
    	}
    	case 2:
    	{
    		HDBCI_t hdbci = (HDBCI_t)hhh;
    		CDCB_t dcbp = hdbci.dcbp;
    		if (!CDCB_t.isInvCDCB(dcbp))
    			dcbp.rc = hdbci.rc;
    		handle = dcbp;
    		break;
    	}
    	default:
    		break;
    	}
    	int rc2 = fetchDiag(withHandle, handle, recNo, diagIdentifier, rc);
    	int retcode = -1;
    	switch(rc2)
    	{
    	case 0:
    		retcode = 0;
    		break;
    	case 64:
    		retcode = 1;
    		break;
    	case 41:
    		retcode = 100;
    		break;
    	case 5116:
    	case 5102:
    	case 5103:
    	case 5104:
    	case 5115:    	
    		retcode = -2;
    		break;    	   
    	default:
    		retcode = -1;
    		break;
    	}
    	return retcode;
    }
    /////////////////////
    private int fetchDiagText(short withHandle, Object hhh, short recNo, String[] sqlState,  
            int[] nativeErr, String[] messageText) throws SQLException
   {
   	// Outputs are reset first, so a failure part way leaves defaults ("00000", 0, "") in the
   	// fields not yet read.
   	int rc2 = 0;
   	sqlState[0] = "00000";
   	nativeErr[0] = 0;
   	messageText[0] = "";
   	
   	Object[] rc = new Object[1];
   	
   	// State, native error and text are read with three calls on the same record; the first may
   	// fetch the table from the server and mark it fetched, so the next two read it locally.
   	rc2 = fetchDiag(withHandle,hhh,recNo,(short)4,rc);
   	if(ERR.isError(rc2)) return rc2;
   	sqlState[0] = (String)rc[0];

   	rc2 = fetchDiag(withHandle,hhh,recNo,(short)5,rc);
   	if(ERR.isError(rc2)) return rc2;
   	nativeErr[0] = (Integer)rc[0];
       
   	rc2 = fetchDiag(withHandle,hhh,recNo,(short)6,rc);
       if(ERR.isError(rc2)) return rc2;
       messageText[0] = (String)rc[0];       
       
       return rc2;
   }
   
    /**
     * Same handle unwrapping and return-code mapping as fetchDiagStatus, applied to the combined
     * state, native error and text read.
     */
    private int fetchDiagTextStatus(short withHandle, Object hhh, short recNo, String[] sqlState,  
            int[] nativeErr, String[] messageText) throws SQLException
   {
    	Object handle = hhh;
    	switch(withHandle)
    	{
    	case 1:
    	{
    		HENVI henv = (HENVI)hhh;
    		ENV_t envp = henv.envp;
    		if (!ENV_t.isInvENV(envp))
    			envp.rc = henv.rc;
    		handle = envp;
    		break;
    	}
    	case 2:
    	{
    		HDBCI_t hdbci = (HDBCI_t)hhh;
    		CDCB_t dcbp = hdbci.dcbp;
    		if (!CDCB_t.isInvCDCB(dcbp))
    			dcbp.rc = hdbci.rc;
    		handle = dcbp;
    		break;
    	}
    	default:
    		break;
    	}   	
    	int rc2 = fetchDiagText(withHandle, handle, recNo, sqlState, nativeErr, messageText);
    	int retcode = -1;
    	switch(rc2)
    	{
    	case 0:
    		retcode = 0;
    		break;
    	case 64:
    		retcode = 1;
    		break;
    	case 41:
    		retcode = 100;
    		break;
    	case 5116:
    	case 5102:
    	case 5103:
    	case 5104:
    	case 5115:    	
    		retcode = -2;
    		break;    	   
    	default:
    		retcode = -1;
    		break;
    	}
    	return retcode;
   }
    /**
	 * Builds the chain of exceptions from the diagnostic records of the
	 * given handle.
	 */
	private SQLException buildSQLException(Object handle, int type)
			throws SQLException {

		// Record 1 becomes the head exception; the count is read next, and records 2..n are linked
		// behind it with setNextException.
		int[] recCnt = new int[1];
		String[] stateList = new String[1];
		int[] nativeErrList = new int[1];
		String[] messageList = new String[1];
		int rc;

		SQLException s, t, h;
		s = null;
		t = null;
		h = null;

		recCnt[0] = 0;
		nativeErrList[0] = 0;

		rc = fetchDiagTextStatus((short) type, handle,
				(short) 1, stateList, nativeErrList, messageList);
		if (rc == 0) {

			String msg = messageList[0];
			String state = stateList[0];
			// As in processJMP_ERROR, the driver prefix is added only when the text does not
			// already name the product.
			if(!msg.contains(Driver.DM_PRODUCT_NAME))
				msg = Driver.DM_ERROR_PREFIX + msg;

			t = s = new SQLException(msg.trim(), state, nativeErrList[0]);
			
			Object[] rc1 = new Object[1];
			rc = fetchDiagStatus((short)type, handle, (short) 0,
					(short) 2, rc1);
			if (rc == 0 && rc1[0] != null) {
				recCnt[0] = (Integer) rc1[0];
			}

			if (recCnt[0] > 0) {
				// The loop starts at index 1 because record 1 is already in the chain; a count of
				// 0 or 1 leaves the single exception.
				for (int i = 1; i < recCnt[0]; i++) {

					rc = fetchDiagTextStatus((short) type, handle,
							(short) (i + 1), stateList, nativeErrList,
							messageList);
					if (rc == 0) {

						msg = messageList[0];
						state = stateList[0];
						if(!msg.contains(Driver.DM_PRODUCT_NAME))
							msg = Driver.DM_ERROR_PREFIX + msg;
						h = new SQLException(msg.trim(), state,
								nativeErrList[0]);						
						t.setNextException(h);
						t = h;
					} else {
						// A failure on a later record returns only this generic exception, so
						// records already read are not reported.
						h = new SQLException(Driver.DM_ERROR_PREFIX + "get error fail", "HY000");
						return h;
					}
				}
			}
				
		} else {
			// If record 1 cannot be read, the result is a HY000 exception without the driver
			// prefix.
			s = new SQLException("get error fail", "HY000");
		}

		return s;
	}

	protected void JDBCError(String errorCode) throws SQLException {
		JDBCError(errorCode, null);
	}

	protected void JDBCError(String errorCode, String detailMessage)
			throws SQLException {
		// The key must exist in the bundle; ResourceBundle.getString throws
		// MissingResourceException otherwise. The SQLSTATE of the thrown exception is null.
		String Message = getResourceBundle().getString(errorCode);
		Message = "[" + SQLAPI.DM_GetProductName() + "] " + Message;
		if (detailMessage != null)
			Message += detailMessage;
		throw new SQLException(Message, (String) null);
	}

	/**
	 * Verify that the current object is not closed.
	 * 
	 * @throws SQLException
	 */
	protected void checkClosed(boolean closed) throws SQLException {
		// Any closed object fails with the bundle message JERR_OBJECT_IS_CLOSED.
		if (closed) {
			JDBCError("JERR_OBJECT_IS_CLOSED", null);
		}
	}


	/**
	 * Shifts a Date, Time or Timestamp by the difference between the JVM default zone's offset at
	 * the value's own date and the given calendar zone's offset. Any type other than DATE or TIME
	 * is handled as a Timestamp. The result is a new object of the same class.
	 */
	public Object modifyDateTimeDiff(Object obj, int type, Calendar cal) throws SQLException {
		long obj2Time;
		Calendar cal2;
		if(type == java.sql.Types.DATE){
			java.sql.Date d = (java.sql.Date)obj;
			obj2Time=d.getTime();
			// A fresh GregorianCalendar uses the default time zone, so cal2 describes the value as
			// seen in the JVM zone.
			cal2 = new GregorianCalendar();
			cal2.setTime(d);
	    }
		else if(type == java.sql.Types.TIME){
			java.sql.Time d = (java.sql.Time)obj;			
			obj2Time=d.getTime();
			cal2 = new GregorianCalendar();
			cal2.setTime(d);
	    }
		else{
			java.sql.Timestamp d = (java.sql.Timestamp)obj;			
			obj2Time=d.getTime();
			cal2 = new GregorianCalendar();
			cal2.setTime(d);
	    }

		TimeZone tz = cal.getTimeZone();
		boolean isTzInDayLight = tz.useDaylightTime();
		// For a zone with daylight time, the offset comes from the calendar's current fields, not
		// from the value's date; otherwise it is the raw offset.
		int offset = isTzInDayLight
		 ?tz.getOffset(cal.get(Calendar.ERA),  cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
				        .get(Calendar.DATE), cal.get(Calendar.DAY_OF_WEEK), cal.get(Calendar.MILLISECOND))
		: tz.getRawOffset();
		
		TimeZone tz2 = cal2.getTimeZone();		
		boolean isTz2InDayLight = tz2.useDaylightTime();
		int offset2 = isTz2InDayLight
		 ?tz2.getOffset(cal2.get(Calendar.ERA),  cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH), cal2
		        .get(Calendar.DATE), cal2.get(Calendar.DAY_OF_WEEK), cal2.get(Calendar.MILLISECOND))
		: tz2.getRawOffset();
		
		// Example: with the default zone at +8h (offset2 = 28,800,000 ms) and cal in UTC (offset =
		// 0), the time moves back by 28,800,000 ms, i.e. 8 hours.
		obj2Time -= (offset2 - offset);

		java.util.Date date;
	    if(type == java.sql.Types.DATE)
	    	date = new java.sql.Date(obj2Time);
	    else if(type == java.sql.Types.TIME)
	    	date = new java.sql.Time(obj2Time);
	    else
	    	date = new java.sql.Timestamp(obj2Time);
		
	    return date;
	}
	/**
	 * Shared by all instances: fetchDiag sets this flag to 1 after loading charsetErr's message
	 * table, so the load happens once.
	 */
	private static int errmsgInited = 0;
	/**
	 * Default error-message table, used for environment, descriptor and blob handles; connection
	 * and statement handles use their database charset's table.
	 */
	private static CHARSET_ERR charsetErr = new CHARSET_ERR();  

	/**
	 * Objects without a connection cannot supply an hdbc and throw instead of returning null.
	 */
	public HDBCI_t getConnectionHdbc() throws SQLException {
		if (_conn != null)
			return _conn.getHdbc();
		else
			throw new SQLException("DBMaker no connection.");
	}

}
