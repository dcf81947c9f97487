/*
 * Answers java.sql.DatabaseMetaData questions for one connection in three ways. Most capability
 * methods send a numeric info code through the connection's SQLGetInfoBoolean, SQLGetInfoShort,
 * SQLGetInfoInt or SQLGetInfoString helpers. They turn the reply into a JDBC answer by an exact
 * value test, a bit test, or a fixed list of function names. Catalog methods create a fresh
 * Statement, pack its handle and the caller's patterns with msgpack, and exchange them with the
 * server while holding the connection's network object. That statement then turns the reply into a
 * ResultSet. getSchemas builds plain SQL instead; other answers are constants, or throw
 * SQLFeatureNotSupportedException.
 */
package dbmaker.sql.type4;

import dbmaker.sql.type4.internal.CDCB_t;
import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.rmsg_t_full;
import dbmaker.sql.type4.internal.rsql_t;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;

import org.msgpack.packer.Packer;

/**
 * The class declares no fields of its own. Every answer is read through _conn and the helpers
 * inherited from JdbcCommon, such as checkClosed, JDBCError, msgpack, debug and getConnectionHdbc.
 */
public class DatabaseMetaData extends JdbcCommon implements java.sql.DatabaseMetaData
{
	/**
	 * The connection goes straight to the JdbcCommon constructor. Nothing else is prepared here,
	 * so no server request happens until the first info or catalog method is called.
	 */
	public DatabaseMetaData(Connection conn) 
	{
		super(conn);
	}

	/**
	 * Always throws. The message joins the driver's error prefix, the localized
	 * JERR_UNSUPPORT_OPERATION text and the method signature; every unsupported method below uses
	 * the same pattern.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException
	{	
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "<T> T unwrap(Class<T> iface)");
	}

	/**
	 * Throws in the same way as unwrap, so callers cannot probe for wrapped interfaces through
	 * this object.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{	
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "boolean isWrapperFor(Class<?> iface)");
	}
	
	/**
	 * The info-backed methods do not call checkClosed themselves, unlike the constant answers
	 * further down. This one returns the boolean reply for info code 20 unchanged.
	 */
	@Override
	public boolean allProceduresAreCallable() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 20);
	}
  
	/**
	 * Same shape as allProceduresAreCallable, reading info code 19 as a boolean.
	 */
	@Override
	public boolean allTablesAreSelectable() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 19);
	}
  
	/**
	 * The URL and user name come from the connection object, not from a server request, so they
	 * cost no round trip.
	 */
	@Override
	public String getURL() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.getURL();
	}
 
	@Override
	public String getUserName() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.getUserName();
	}
  
	/**
	 * Read-only status is asked of the server on each call through info code 25, not cached on the
	 * connection.
	 */
	@Override
	public boolean isReadOnly() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 25);
	}
  
	/**
	 * nullsAreSortedHigh, nullsAreSortedAtStart and nullsAreSortedAtEnd all read info code 85 as a
	 * short. This one is true only for 0, AtStart wants 2 and AtEnd wants 4, so one reply makes at
	 * most one of the three true.
	 */
	@Override
	public boolean nullsAreSortedHigh() throws SQLException
	{
		logger.finer("ENTRY");
		short nullOrdering;
		
		nullOrdering = _conn.SQLGetInfoShort((short) 85);
		if (nullOrdering == 0)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean nullsAreSortedLow() throws SQLException
	{
		logger.finer("ENTRY");
		short nullOrdering;
		
		nullOrdering = _conn.SQLGetInfoShort((short) 85);
		if (((nullOrdering & 1) != 0))
			return true;
		else
			return false;
	}
  
	@Override
	public boolean nullsAreSortedAtStart() throws SQLException
	{
		logger.finer("ENTRY");
		short nullOrdering;

		nullOrdering = _conn.SQLGetInfoShort((short) 85);
		if (nullOrdering == 2)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean nullsAreSortedAtEnd() throws SQLException
	{
		logger.finer("ENTRY");
		short nullOrdering;
		nullOrdering = _conn.SQLGetInfoShort((short) 85);
		if (nullOrdering == 4)
			return true;
		else
			return false;
	}
  
	/**
	 * Product name and version are the string replies for info codes 17 and 18, passed on as
	 * received.
	 */
	@Override
	public String getDatabaseProductName() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 17);
	}
  
	@Override
	public String getDatabaseProductVersion() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 18);
	}
  
	/**
	 * The connection state goes to checkClosed even though the name is a constant. A new String
	 * object is built on every call.
	 */
	@Override
	public String getDriverName() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		return new String("dmJdbcT4");
	}
  
	/**
	 * The version string and the two version numbers below are constants that need no connection.
	 * Major 1 and minor 0 match the "1.0" returned here.
	 */
	@Override
	public String getDriverVersion() throws SQLException
	{
		logger.finer("ENTRY");
		return "1.0";
	}
  
	@Override
	public int getDriverMajorVersion() {
		return 1;
	}
  
	@Override
	public int getDriverMinorVersion() {
		return 0;
	}
  
	/**
	 * The local-file answers are constant false. The connection state is still passed to
	 * checkClosed first, as in the other constant methods that take this step.
	 */
	@Override
	public boolean usesLocalFiles() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());

		return false;
	}
  
	@Override
	public boolean usesLocalFilePerTable() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());

		return false;
	}
  
	/**
	 * The four unquoted-identifier case methods read the connection's gbDbCase field instead of
	 * sending an info request. A value of 1 makes both this method and storesUpperCaseIdentifiers
	 * true. The value 2 selects lower case and 4 mixed case; any other value makes all four false.
	 */
	@Override
	public boolean supportsMixedCaseIdentifiers() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());

		if (_conn.gbDbCase == 1)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean storesUpperCaseIdentifiers() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());

		if (_conn.gbDbCase == 1)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean storesLowerCaseIdentifiers() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
	
		if (_conn.gbDbCase == 2)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean storesMixedCaseIdentifiers() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		
		if (_conn.gbDbCase == 4)
			return true;
		else
			return false;
	}
  
	/**
	 * Reads info code 93 and tests its two lowest bits, so replies 1, 2 and 3 all count as
	 * support. The three stores methods below compare the same value exactly against 1, 2 and 4.
	 * For example, a reply of 4 makes this false and storesMixedCaseQuotedIdentifiers true.
	 */
	@Override
	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
	{
		logger.finer("ENTRY");
		short quoteCase;
		quoteCase = _conn.SQLGetInfoShort((short) 93);
		if ((quoteCase & 3) != 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
	{
		logger.finer("ENTRY");
		short quoteCase;
		quoteCase = _conn.SQLGetInfoShort((short) 93);
		if (quoteCase == 1)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
	{
		logger.finer("ENTRY");
		short quoteCase;
		quoteCase = _conn.SQLGetInfoShort((short) 93);
		if (quoteCase == 2)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
	{
		logger.finer("ENTRY");
		short quoteCase;
		quoteCase = _conn.SQLGetInfoShort((short) 93);
		if (quoteCase == 4)
			return true;
		else
			return false;
	}

	/**
	 * The quote string and, below, the keyword list from info code 89 are string replies passed on
	 * unchanged; no trimming or splitting happens here.
	 */
	@Override
	public String getIdentifierQuoteString() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 29);
	}
  
	@Override
	public String getSQLKeywords() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 89);
	}
  
	/**
	 * Builds a comma-separated list from the bit mask in info code 49. Names are appended in
	 * alphabetical order rather than bit order, so DEGREES (0x40000) comes between COT and EXP.
	 * For example, a mask of 0x401 appends "ABS," then "LOG,", and the cut below leaves "ABS,LOG".
	 */
	@Override
	public String getNumericFunctions() throws SQLException
	{
		logger.finer("ENTRY");
		int nf;
		String tmpStr = "";
		
		nf = _conn.SQLGetInfoInt((short) 49);
		
		if ((nf & 0x1) != 0)
			tmpStr += "ABS,";
		if ((nf & 0x2) != 0) 
			tmpStr += "ACOS,";
		if ((nf & 0x4) != 0)
			tmpStr += "ASIN,";
		if ((nf & 0x8) != 0)
			tmpStr += "ATAN,";
		if ((nf & 0x10) != 0)
			tmpStr += "ATAN2,";
		if ((nf & 0x20) != 0)
			tmpStr += "CEILING,";
		if ((nf & 0x40) != 0)
			tmpStr += "COS,";
		if ((nf & 0x80) != 0)
			tmpStr += "COT,";
		if ((nf & 0x40000) != 0)
			tmpStr += "DEGREES,";
		if ((nf & 0x100) != 0)
			tmpStr += "EXP,";
		if ((nf & 0x200) != 0)
			tmpStr += "FLOOR,";
		if ((nf & 0x400) != 0)
			tmpStr += "LOG,";
		if ((nf & 0x80000) != 0)
			tmpStr += "LOG10,";
		if ((nf & 0x800) != 0)
			tmpStr += "MOD,";
		if ((nf & 0x10000) != 0)
			tmpStr += "PI,";
		if ((nf & 0x100000) != 0)
			tmpStr += "POWER,";
		if ((nf & 0x200000) != 0)
			tmpStr += "RADIANS,";
		if ((nf & 0x20000) != 0)
			tmpStr += "RAND,";
		if ((nf & 0x400000) != 0)
			tmpStr += "ROUND,";
		if ((nf & 0x1000) != 0)
			tmpStr += "SIGN,";
		if ((nf & 0x2000) != 0)
			tmpStr += "SIN,";
		if ((nf & 0x4000) != 0)
			tmpStr += "SQRT,";
		if ((nf & 0x8000) != 0)
			tmpStr += "TAN,";
		if ((nf & 0x800000) != 0)
			tmpStr += "TRUNCATE,";
			
		// Every name is appended with a trailing comma, so the last character is dropped once. A
		// zero mask leaves the string empty, skips the cut and returns "".
		if (tmpStr.length() > 0)
			tmpStr = tmpStr.substring(0, tmpStr.length() -1);

		return tmpStr;
	}

	/**
	 * Uses the same scheme with the mask from info code 50. The order of the if-tests, not the bit
	 * values, fixes the output order: ASCII (0x2000) comes first and CONCAT (0x1) sixth. To change
	 * a bit value, edit only its own test.
	 */
	@Override
	public String getStringFunctions() throws SQLException
	{
		logger.finer("ENTRY");
		int sf;
		String tmpStr = "";
		
		sf = _conn.SQLGetInfoInt((short) 50);
		
		if ((sf & 0x2000) != 0)
			tmpStr += "ASCII,";
		if ((sf & 0x80000) != 0)
			tmpStr += "BIT_LENGTH,";
		if ((sf & 0x4000) != 0)
			tmpStr += "CHAR,";
		if ((sf & 0x200000) != 0)
			tmpStr += "CHARACTER_LENGTH,";
		if ((sf & 0x100000) != 0)
			tmpStr += "CHAR_LENGTH,";
		if ((sf & 0x1) != 0)
			tmpStr += "CONCAT,";
		if ((sf & 0x8000) != 0)
			tmpStr += "DIFFERENCE,";
		if ((sf & 0x2) != 0)
			tmpStr += "INSERT,";
		if ((sf & 0x40) != 0)
			tmpStr += "LCASE,";
		if ((sf & 0x4) != 0)
			tmpStr += "LEFT,";
		if ((sf & 0x10) != 0)
			tmpStr += "LENGTH,";
		if ((sf & 0x20) != 0)
			tmpStr += "LOCATE,";
		if ((sf & 0x10000) != 0)
			tmpStr += "LOCATE_2,";
		if ((sf & 0x8) != 0)
			tmpStr += "LTRIM,";
		if ((sf & 0x400000) != 0)
			tmpStr += "OCTET_LENGTH,";
		if ((sf & 0x800000) != 0)
			tmpStr += "POSITION,";
		if ((sf & 0x80) != 0)
			tmpStr += "REPEAT,";
		if ((sf & 0x100) != 0)
			tmpStr += "REPLACE,";
		if ((sf & 0x200) != 0)
			tmpStr += "RIGHT,";
		if ((sf & 0x400) != 0)
			tmpStr += "RTRIM,";
		if ((sf & 0x20000) != 0)
			tmpStr += "SOUNDEX,";
		if ((sf & 0x40000) != 0)
			tmpStr += "SPACE,";
		if ((sf & 0x800) != 0)
			tmpStr += "SUBSTRING,";
		if ((sf & 0x1000) != 0)
			tmpStr += "UCASE,";

		if (tmpStr.length() > 0)
			tmpStr = tmpStr.substring(0, tmpStr.length() -1);

		return tmpStr;
	}
  
	/**
	 * Only three bits of the info-51 mask are examined and any others are ignored. For example, a
	 * mask of 7 yields "DBNAME,IFNULL,USERNAME".
	 */
	@Override
	public String getSystemFunctions() throws SQLException
	{
		logger.finer("ENTRY");
		int sf;
		String tmpStr = "";
		
		sf = _conn.SQLGetInfoInt((short) 51);
		
		if ((sf & 0x2) != 0)
			tmpStr += "DBNAME,";
		if ((sf & 0x4) != 0)
			tmpStr += "IFNULL,";
		if ((sf & 0x1) != 0)
			tmpStr += "USERNAME,";
		
		if (tmpStr.length() > 0)
			tmpStr = tmpStr.substring(0, tmpStr.length() -1);

		return tmpStr;
	}
  
	/**
	 * The mask comes from info code 52, and the names again come out alphabetically. For example,
	 * a mask of 0x3 yields "CURDATE,NOW", because NOW's bit 0x1 is tested near the end.
	 */
	@Override
	public String getTimeDateFunctions() throws SQLException
	{
		logger.finer("ENTRY");
		int tf;
		String tmpStr = "";
		
		tf = _conn.SQLGetInfoInt((short) 52);
		
		if ((tf & 0x2) != 0)
			tmpStr += "CURDATE,";
		if ((tf & 0x20000) != 0)
			tmpStr += "CURRENT_DATE,";
		if ((tf & 0x40000) != 0)
			tmpStr += "CURRENT_TIME,";
		if ((tf & 0x80000) != 0)
			tmpStr += "CURRENT_TIMESTAMP,";
		if ((tf & 0x200) != 0)
			tmpStr += "CURTIME,";
		if ((tf & 0x8000) != 0)
			tmpStr += "DAYNAME,";
		if ((tf & 0x4) != 0)
			tmpStr += "DAYOFMONTH,";
		if ((tf & 0x8) != 0)
			tmpStr += "DAYOFWEEK,";
		if ((tf & 0x10) != 0)
			tmpStr += "DAYOFYEAR,";
		if ((tf & 0x100000) != 0)
			tmpStr += "EXTRACT,";
		if ((tf & 0x400) != 0)
			tmpStr += "HOUR,";
		if ((tf & 0x800) != 0)
			tmpStr += "MINUTE,";
		if ((tf & 0x20) != 0)
			tmpStr += "MONTH,";
		if ((tf & 0x10000) != 0)
			tmpStr += "MONTHNAME,";
		if ((tf & 0x1) != 0)
			tmpStr += "NOW,";
		if ((tf & 0x40) != 0)
			tmpStr += "QUARTER,";
		if ((tf & 0x1000) != 0)
			tmpStr += "SECOND,";
		if ((tf & 0x2000) != 0)
			tmpStr += "TIMESTAMPADD,";
		if ((tf & 0x4000) != 0)
			tmpStr += "TIMESTAMPDIFF,";
		if ((tf & 0x80) != 0)
			tmpStr += "WEEK,";
		if ((tf & 0x100) != 0)
			tmpStr += "YEAR,";
		
		if (tmpStr.length() > 0)
			tmpStr = tmpStr.substring(0, tmpStr.length() -1);

		return tmpStr;
	}
  
	/**
	 * The escape string is returned as received. getExtraNameCharacters below works the same way
	 * with info code 94.
	 */
	@Override
	public String getSearchStringEscape() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 14);
	}
  
	@Override
	public String getExtraNameCharacters() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 94);
	}
  
	/**
	 * Both ALTER TABLE methods read the info-86 mask: bit 1 means add column and bit 2 drop
	 * column. A reply of 3 therefore makes both true.
	 */
	@Override
	public boolean supportsAlterTableWithAddColumn() throws SQLException
	{
		logger.finer("ENTRY");
		int flags;
		
		flags = _conn.SQLGetInfoInt((short) 86);
		if ((flags & 1) != 0)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsAlterTableWithDropColumn() throws SQLException
	{
		logger.finer("ENTRY");
		int flags;
		
		flags = _conn.SQLGetInfoInt((short) 86);
		if ((flags & 2) != 0)
			return true;
		else
			return false;
	}
  
	/**
	 * Column aliasing is the boolean reply for info code 87, with no further interpretation.
	 */
	@Override
	public boolean supportsColumnAliasing() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 87);
	}
  
	/**
	 * True only when info code 22 is exactly 0; any other reply gives false.
	 */
	@Override
	public boolean nullPlusNonNullIsNull() throws SQLException
	{
		logger.finer("ENTRY");
		int nullBehavior;
		
		nullBehavior = _conn.SQLGetInfoInt((short) 22);
		if (nullBehavior == 0)
			return true;
		else
			return false;
	}
  
	/**
	 * Any nonzero reply for info code 48 counts as conversion support. Which conversions are
	 * possible is asked per type pair in the overload below.
	 */
	@Override
	public boolean supportsConvert() throws SQLException
	{
		logger.finer("ENTRY");
		int convertFlags;
		
		convertFlags = _conn.SQLGetInfoInt((short) 48);
		if (convertFlags != 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Maps the source JDBC type to an info code and the target type to its conversion bit in that
	 * code's mask. LONGVARBINARY and BLOB share 71, and LONGVARCHAR and
	 * CLOB share 62, so the two types in each pair always give the same answer. Only the source
	 * type's code is sent to the server; the target type is handled locally.
	 */
	@Override
	public boolean supportsConvert(int fromType, int toType) throws SQLException
	{
		logger.finer("ENTRY");
		int fromTypeInt = 0;
		int toTypeInt = 0;
		int fromTypeSupport;
		
		switch (fromType) 
		{
			case Types.BIT:
				fromTypeInt = 55;
				break;
			case Types.TINYINT:
				fromTypeInt = 68;
				break;
			case Types.BIGINT:
				fromTypeInt = 53;
				break;
			case Types.LONGVARBINARY:
			case Types.BLOB:
				fromTypeInt = 71;
				break;
			case Types.VARBINARY:
				fromTypeInt = 69;
				break;
			case Types.BINARY:
				fromTypeInt = 54;
				break;
			case Types.LONGVARCHAR:
			case Types.CLOB:
				fromTypeInt = 62;
				break;
			case Types.CHAR:
				fromTypeInt = 56;
				break;
			case Types.NUMERIC:
				fromTypeInt = 63;
				break;
			case Types.DECIMAL:
				fromTypeInt = 58;
				break;
			case Types.INTEGER:
				fromTypeInt = 61;
				break;
			case Types.SMALLINT:
				fromTypeInt = 65;
				break;
			case Types.FLOAT:
				fromTypeInt = 60;
				break;
			case Types.REAL:
				fromTypeInt = 64;
				break;
			case Types.DOUBLE:
				fromTypeInt = 59;
				break;
			case Types.VARCHAR:
				fromTypeInt = 70;
				break;
			case Types.DATE:
				fromTypeInt = 57;
				break;
			case Types.TIME:
				fromTypeInt = 66;
				break;
			case Types.TIMESTAMP:
				fromTypeInt = 67;
				break;
			default:
				// Types without a mapping go to JDBCError with the key JERR_INV_JDBC_DATA_TYPE and
				// the offending value in the context text.
				JDBCError("JERR_INV_JDBC_DATA_TYPE","DatabaseMetaData.supportsConvert(" + fromType + ")");
		}
		
		// Each call makes exactly one request. The source type's mask is fetched before the target
		// type is checked, so an unmapped target is reported only after that round trip.
		fromTypeSupport = _conn.SQLGetInfoInt((short) fromTypeInt);
		
		switch (toType) 
		{
			case Types.BIT:
				toTypeInt = 0x1000;
				break;
			case Types.TINYINT:
				toTypeInt = 0x2000;
				break;
			case Types.BIGINT:
				toTypeInt = 0x4000;
				break;
			case Types.LONGVARBINARY:
			case Types.BLOB:
				toTypeInt = 0x40000;
				break;
			case Types.VARBINARY:
				toTypeInt = 0x800;
				break;
			case Types.BINARY:
				toTypeInt = 0x400;
				break;
			case Types.LONGVARCHAR:
			case Types.CLOB:
				toTypeInt = 0x200;
				break;
			case Types.CHAR:
				toTypeInt = 0x1;
				break;
			case Types.NUMERIC:
				toTypeInt = 0x2;
				break;
			case Types.DECIMAL:
				toTypeInt = 0x4;
				break;
			case Types.INTEGER:
				toTypeInt = 0x8;
				break;
			case Types.SMALLINT:
				toTypeInt = 0x10;
				break;
			case Types.FLOAT:
				toTypeInt = 0x20;
				break;
			case Types.REAL:
				toTypeInt = 0x40;
				break;
			case Types.DOUBLE:
				toTypeInt = 0x80;
				break;
			case Types.VARCHAR:
				toTypeInt = 0x100;
				break;
			case Types.DATE:
				toTypeInt = 0x8000;
				break;
			case Types.TIME:
				toTypeInt = 0x10000;
				break;
			case Types.TIMESTAMP:
				toTypeInt = 0x20000;
				break;
			default:
				JDBCError("JERR_INV_JDBC_DATA_TYPE","DatabaseMetaData.supportsConvert(" + toType + ")");
		}
		
		if ((fromTypeSupport & toTypeInt) != 0)
			return true;
		else
			return false;		
	}
	
	/**
	 * Info code 74 drives both correlation methods. Any nonzero value allows correlation names,
	 * but supportsDifferentTableCorrelationNames needs exactly 1. A reply of 2 makes this true and
	 * that one false.
	 */
	@Override
	public boolean supportsTableCorrelationNames() throws SQLException
	{
		logger.finer("ENTRY");
		int correlation;
		
		correlation = _conn.SQLGetInfoInt((short) 74);
		if (correlation != 0)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsDifferentTableCorrelationNames() throws SQLException
	{
		logger.finer("ENTRY");
		int correlation;
		
		correlation = _conn.SQLGetInfoInt((short) 74);
		if (correlation == 1)
			return true;
		else
			return false;
	}
  
	/**
	 * ORDER BY expressions are the plain boolean reply for info code 27; unrelated ORDER BY columns
	 * are the negated boolean reply for info code 90.
	 */
	@Override
	public boolean supportsExpressionsInOrderBy() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 27);
	}
	
	@Override
	public boolean supportsOrderByUnrelated() throws SQLException
	{
		logger.finer("ENTRY");
		return !_conn.SQLGetInfoBoolean((short) 90);
	}
 
	/**
	 * Info code 88 is read as an int here but as a short in the two methods below. Only 0 means no
	 * GROUP BY; the methods below want exactly 3 and exactly 2.
	 */
	@Override
	public boolean supportsGroupBy() throws SQLException
	{
		logger.finer("ENTRY");
		int groupBy;
		groupBy = _conn.SQLGetInfoInt((short) 88);
		
		if (groupBy == 0)
			return false;
		else
			return true;
	}
  
	@Override
	public boolean supportsGroupByUnrelated() throws SQLException
	{
		logger.finer("ENTRY");
		short groupBy;
		groupBy = _conn.SQLGetInfoShort((short) 88);
		if (groupBy == 3)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsGroupByBeyondSelect() throws SQLException
	{
		logger.finer("ENTRY");
		short groupBy;
		groupBy = _conn.SQLGetInfoShort((short) 88);
		if (groupBy == 2)
			return true;
		else
			return false;
	}
  
	/**
	 * Only the exact string "Y" from info code 113 counts as support. compareTo is case-sensitive,
	 * so "y" or "YES" gives false.
	 */
	@Override
	public boolean supportsLikeEscapeClause() throws SQLException
	{
		logger.finer("ENTRY");
		String escape;
		
		escape = _conn.SQLGetInfoString((short) 113);		
		if (escape.compareTo("Y") != 0)
			return false;
		else
			return true;
	}
  
	/**
	 * Multiple result sets and multiple transactions are boolean replies for info codes 36 and 37.
	 */
	@Override
	public boolean supportsMultipleResultSets() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 36);
	}
 
	@Override
	public boolean supportsMultipleTransactions() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 37);
	}
  
	/**
	 * True only when info code 75 is exactly 1.
	 */
	@Override
	public boolean supportsNonNullableColumns() throws SQLException
	{
		logger.finer("ENTRY");
		int nonNullable; 
		nonNullable = _conn.SQLGetInfoInt((short) 75);
		if (nonNullable == 1)
			return true;
		else
			return false;
	}
  
	/**
	 * The three grammar methods read info code 15 as a nested level. Replies 0, 1 and 2 pass the
	 * minimum test, 1 and 2 the core test, and only 2 the extended one. For example, a reply of 1
	 * makes minimum and core true and extended false; a value outside 0 to 2 makes all three
	 * false.
	 */
	@Override
	public boolean supportsMinimumSQLGrammar() throws SQLException
	{
		logger.finer("ENTRY");
		int grammar;
		 
		grammar = _conn.SQLGetInfoInt((short) 15);
		if ((grammar == 0) || (grammar == 1) || (grammar == 2))
			return true; 
		else
			return false;
	}

	@Override
	public boolean supportsCoreSQLGrammar() throws SQLException
	{
		logger.finer("ENTRY");
		int grammar;
		grammar = _conn.SQLGetInfoInt((short) 15);
		
		if ((grammar == 1) || (grammar == 2))
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsExtendedSQLGrammar() throws SQLException
	{
		logger.finer("ENTRY");
		int grammar;
		grammar = _conn.SQLGetInfoInt((short) 15);
		
		if (grammar == 2)
			return true;
		else
			return false;
	}
  
	/**
	 * Info code 118 is compared against the single values 1, 2, 4 and 8 rather than tested as
	 * bits. Entry level accepts all four, intermediate accepts 4 and 8, and full only 8. A reply
	 * of 2 counts as entry level only, and a combined value such as 12 fails all three.
	 */
	@Override
	public boolean supportsANSI92EntryLevelSQL() throws SQLException
	{
		logger.finer("ENTRY");
		int ansi92;

		ansi92 = _conn.SQLGetInfoInt((short) 118);

		if ((ansi92 == 1) || (ansi92 == 2) || (ansi92 == 4) || (ansi92 == 8))
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsANSI92IntermediateSQL() throws SQLException
	{
		logger.finer("ENTRY");
		int ansi92;
		ansi92 = _conn.SQLGetInfoInt((short) 118);
		if ((ansi92 == 4) || (ansi92 == 8))
			return true;
		else
			return false;
	}
 
	@Override
	public boolean supportsANSI92FullSQL() throws SQLException
	{
		logger.finer("ENTRY");
		int ansi92;
		ansi92 = _conn.SQLGetInfoInt((short) 118);
		if (ansi92 == 8)
			return true;
		else
			return false;
	}
  
	/**
	 * Integrity enhancement is the boolean reply for info code 73.
	 */
	@Override
	public boolean supportsIntegrityEnhancementFacility() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 73);
	}
  
	/**
	 * This plain outer-join answer reads info code 38 as a boolean. The full and limited variants
	 * below read the same code as a string and compare it with "F" and "N".
	 */
	@Override
	public boolean supportsOuterJoins() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 38);
	}
  
	/**
	 * True only for the exact string "F".
	 */
	@Override
	public boolean supportsFullOuterJoins() throws SQLException
	{
		logger.finer("ENTRY");
		String outerJoin;
		outerJoin = _conn.SQLGetInfoString((short) 38);
		if (outerJoin.compareTo("F") != 0)
			return false;
		else
			return true;
	}
  
	/**
	 * False only for the exact string "N". "F", an empty string or any other text counts as
	 * limited outer-join support.
	 */
	@Override
	public boolean supportsLimitedOuterJoins() throws SQLException
	{
		logger.finer("ENTRY");
		String outerJoin;
		outerJoin = _conn.SQLGetInfoString((short) 38);
		if (outerJoin.compareTo("N") == 0)
			return false;
		else
			return true;
	}
  
	/**
	 * The schema, procedure and catalog terms are the string replies for info codes 39, 40 and 42,
	 * returned as received.
	 */
	@Override
	public String getSchemaTerm() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 39);
	}
 
	@Override
	public String getProcedureTerm() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 40);
	}
  
	@Override
	public String getCatalogTerm() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 42);
	}
  
	/**
	 * True only when info code 114 is exactly 1.
	 */
	@Override
	public boolean isCatalogAtStart() throws SQLException
	{
		logger.finer("ENTRY");
		int position;
		position = _conn.SQLGetInfoInt((short) 114);
		if (position == 1)
			return true;
		else
			return false;
	}
  
	/**
	 * The catalog separator is the string reply for info code 41.
	 */
	@Override
	public String getCatalogSeparator() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoString((short) 41);
	}
  
	/**
	 * The five schema methods each test one bit of the info-91 mask: 1 data manipulation, 2
	 * procedure calls, 4 table definitions, 8 index definitions, 0x10 privilege definitions. For
	 * example, a reply of 0x05 makes data manipulation and table definitions true and the other
	 * three false.
	 */
	@Override
	public boolean supportsSchemasInDataManipulation() throws SQLException
	{
		logger.finer("ENTRY");
		int schemaFlags;
		
		schemaFlags = _conn.SQLGetInfoInt((short) 91);
		if ((schemaFlags & 1) != 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsSchemasInProcedureCalls() throws SQLException
	{
		logger.finer("ENTRY");
		int schemaFlags;
		
		schemaFlags = _conn.SQLGetInfoInt((short) 91);
		if ((schemaFlags & 2) != 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsSchemasInTableDefinitions() throws SQLException
	{
		logger.finer("ENTRY");
		int schemaFlags;
		
		schemaFlags = _conn.SQLGetInfoInt((short) 91);
		if ((schemaFlags & 4) != 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsSchemasInIndexDefinitions() throws SQLException
	{
		logger.finer("ENTRY");
		int schemaFlags;
		
		schemaFlags = _conn.SQLGetInfoInt((short) 91);
		if ((schemaFlags & 8) != 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
	{
		logger.finer("ENTRY");
		int schemaFlags;
		
		schemaFlags = _conn.SQLGetInfoInt((short) 91);
		if ((schemaFlags & 0x10) != 0)
			return true;
		else
			return false;
	}

	/**
	 * The catalog methods use the same bit layout as the schema methods, read from info code 92.
	 * Each method makes its own request.
	 */
	@Override
	public boolean supportsCatalogsInDataManipulation() throws SQLException
	{
		logger.finer("ENTRY");
		int catalogFlags;

		catalogFlags = _conn.SQLGetInfoInt((short) 92);
		if ((catalogFlags & 1) != 0)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsCatalogsInProcedureCalls() throws SQLException
	{
		logger.finer("ENTRY");
		int catalogFlags;
		catalogFlags = _conn.SQLGetInfoInt((short) 92);
		if ((catalogFlags & 2) != 0)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsCatalogsInTableDefinitions() throws SQLException
	{
		logger.finer("ENTRY");
		int catalogFlags;

		catalogFlags = _conn.SQLGetInfoInt((short) 92);
		if ((catalogFlags & 4) != 0)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException
	{
		logger.finer("ENTRY");
		int catalogFlags;

		catalogFlags = _conn.SQLGetInfoInt((short) 92);
		if ((catalogFlags & 8) != 0)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
	{
		logger.finer("ENTRY");
		int catalogFlags;

		catalogFlags = _conn.SQLGetInfoInt((short) 92);
		if ((catalogFlags & 0x10) != 0)
			return true; 
		else
			return false;
	}
  
	/**
	 * Info code 80 bits: 1 positioned delete, 2 positioned update, 4 SELECT FOR UPDATE. A reply of
	 * 7 makes all three true.
	 */
	@Override
	public boolean supportsPositionedDelete() throws SQLException
	{
		logger.finer("ENTRY");
		int positioned;

		positioned = _conn.SQLGetInfoInt((short) 80);
		if ((positioned & 1) != 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsPositionedUpdate() throws SQLException
	{
		logger.finer("ENTRY");
		int positioned;

		positioned = _conn.SQLGetInfoInt((short) 80);
		if ((positioned & 2) != 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsSelectForUpdate() throws SQLException
	{
		logger.finer("ENTRY");
		int positioned;

		positioned = _conn.SQLGetInfoInt((short) 80);
		if ((positioned & 4) != 0)
			return true;
		else
			return false; 
	}
  
	/**
	 * Stored procedure support is the boolean reply for info code 21.
	 */
	@Override
	public boolean supportsStoredProcedures() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 21);
	}
  
	/**
	 * Info code 95 bits: 1 comparisons, 2 EXISTS, 4 IN, 8 quantified, 0x10 correlated subqueries.
	 * Each of the five methods tests only its own bit.
	 */
	@Override
	public boolean supportsSubqueriesInComparisons() throws SQLException
	{
		logger.finer("ENTRY");
		int subqueryFlags;

		subqueryFlags = _conn.SQLGetInfoInt((short) 95);
		if ((subqueryFlags & 1) != 0)
			return true;
		else
			return false; 
	}
  
	@Override
	public boolean supportsSubqueriesInExists() throws SQLException
	{
		logger.finer("ENTRY");
		int subqueryFlags;

		subqueryFlags = _conn.SQLGetInfoInt((short) 95);
		if ((subqueryFlags & 2) != 0)
			return true;
		else
			return false; 
	}
  
	@Override
	public boolean supportsSubqueriesInIns() throws SQLException
	{
		logger.finer("ENTRY");
		int subqueryFlags;

		subqueryFlags = _conn.SQLGetInfoInt((short) 95);
		if ((subqueryFlags & 4) != 0)
			return true;
		else
			return false; 
	}
  
	@Override
	public boolean supportsSubqueriesInQuantifieds() throws SQLException
	{
		logger.finer("ENTRY");
		int subqueryFlags;

		subqueryFlags = _conn.SQLGetInfoInt((short) 95);
		if ((subqueryFlags & 8) != 0)
			return true;
		else
			return false; 
	}
  
	@Override
	public boolean supportsCorrelatedSubqueries() throws SQLException
	{
		logger.finer("ENTRY");
		int subqueryFlags;

		subqueryFlags = _conn.SQLGetInfoInt((short) 95);
		if ((subqueryFlags & 0x10) != 0)
			return true;
		else
			return false; 
	}

	/**
	 * Info code 96: bit 1 is UNION and bit 2 is UNION ALL. The bits are tested independently, so
	 * UNION ALL can be reported without UNION.
	 */
	@Override
	public boolean supportsUnion() throws SQLException
	{
		logger.finer("ENTRY");
		int unionFlags;

		unionFlags = _conn.SQLGetInfoInt((short) 96);
		if ((unionFlags & 1) != 0)
			return true;
		else 
			return false;
	}
  
	@Override
	public boolean supportsUnionAll() throws SQLException
	{
		logger.finer("ENTRY");
		int unionFlags;

		unionFlags = _conn.SQLGetInfoInt((short) 96);
		if ((unionFlags & 2) != 0)
			return true;
		else 
			return false;
	}
  
	/**
	 * Commit behaviour comes from info code 23 and rollback behaviour from 24. Cursors count as
	 * staying open only for 2, while the statement methods below accept 1 or 2. A reply of 1
	 * therefore keeps statements open but not cursors.
	 */
	@Override
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException
	{
		logger.finer("ENTRY");
		int cursorBehavior;

		cursorBehavior = _conn.SQLGetInfoInt((short) 23);
		if (cursorBehavior == 2)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException
	{
		logger.finer("ENTRY");
		int cursorBehavior;

		cursorBehavior = _conn.SQLGetInfoInt((short) 24);
		if (cursorBehavior == 2)
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException
	{
		logger.finer("ENTRY");
		int statementBehavior;

		statementBehavior = _conn.SQLGetInfoInt((short) 23);
		if ((statementBehavior == 2) || (statementBehavior == 1))
			return true;
		else
			return false;
	}
  
	@Override
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException
	{
		logger.finer("ENTRY");
		int statementBehavior;

		statementBehavior = _conn.SQLGetInfoInt((short) 24);
		if ((statementBehavior == 2) || (statementBehavior == 1))
			return true;
		else
			return false;
	}
  
	/**
	 * The limit getters from here to getMaxUserNameLength return the info reply unchanged, each
	 * with its own code. Whatever the server sends, including 0, reaches the caller as is.
	 */
	@Override
	public int getMaxBinaryLiteralLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 112);
	}
  
	@Override
	public int getMaxCharLiteralLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 108);
	}
  
	@Override
	public int getMaxColumnNameLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 30);
	}
  
	@Override
	public int getMaxColumnsInGroupBy() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 97);
	}
  
	@Override
	public int getMaxColumnsInIndex() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 98);
	}
  
	@Override
	public int getMaxColumnsInOrderBy() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 99);
	}
  
	@Override
	public int getMaxColumnsInSelect() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 100);
	}
  
	@Override
	public int getMaxColumnsInTable() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 101);
	}
  
	@Override
	public int getMaxConnections() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 0);
	}
  
	@Override
	public int getMaxCursorNameLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 31);
	}
  
	@Override
	public int getMaxIndexLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 102);
	}
  
	@Override
	public int getMaxSchemaNameLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 32);
	}
  
	@Override
	public int getMaxProcedureNameLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 33);
	}
 
	@Override
	public int getMaxCatalogNameLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 34);
	}
  
	@Override
	public int getMaxRowSize() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 104);
	}
  
	/**
	 * Whether the row size limit covers large objects is the boolean reply for info code 103.
	 */
	@Override
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoBoolean((short) 103);
	}
 
	@Override
	public int getMaxStatementLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 105);
	}
  
	@Override
	public int getMaxStatements() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 10022);
	}
  
	@Override
	public int getMaxTableNameLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 35);
	}
  
	@Override
	public int getMaxTablesInSelect() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 106);
	}
  
	@Override
	public int getMaxUserNameLength() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn.SQLGetInfoInt((short) 107);
	}
  
	/**
	 * Maps the single-bit reply of info code 26 to the JDBC constant: 1 read uncommitted, 2 read
	 * committed, 4 repeatable read, 8 serializable. Any other value, including a combination such
	 * as 3, leaves isolation at 0, which is Connection.TRANSACTION_NONE.
	 */
	@Override
	public int getDefaultTransactionIsolation() throws SQLException
	{
		logger.finer("ENTRY");
		int isolation = 0;
		int isolationInfo;
		 
		switch (isolationInfo = _conn.SQLGetInfoInt((short) 26))
		{
			case 1:
				isolation = java.sql.Connection.TRANSACTION_READ_UNCOMMITTED;
				break;
			case 2:
				isolation = java.sql.Connection.TRANSACTION_READ_COMMITTED;
				break;
			case 4:
				isolation = java.sql.Connection.TRANSACTION_REPEATABLE_READ;
				break;
			case 8:
				isolation = java.sql.Connection.TRANSACTION_SERIALIZABLE;
		}
		return isolation; 
	}

	/**
	 * All five transaction methods read info code 46. Any nonzero value means transactions are
	 * supported, and 1 means data manipulation only. A 2 satisfies both
	 * supportsDataDefinitionAndDataManipulationTransactions and
	 * dataDefinitionCausesTransactionCommit, 3 only the latter, and 4 means data definition is
	 * ignored.
	 */
	@Override
	public boolean supportsTransactions() throws SQLException
	{
		logger.finer("ENTRY");
		int transactions;
		transactions = _conn.SQLGetInfoInt((short) 46);
		if (transactions == 0)
			return false; 
		else
			return true;
	}

	/**
	 * Converts the JDBC level to a single bit and tests it in the info-72 mask. For example,
	 * TRANSACTION_REPEATABLE_READ becomes 4; a mask of 0x0A (2 plus 8) returns false for it but
	 * true for read committed and serializable.
	 */
	@Override
	public boolean supportsTransactionIsolationLevel(int level) throws SQLException
	{
		logger.finer("ENTRY");
		int levelBit = 0;
		
		switch (level)
		{
			case Connection.TRANSACTION_READ_UNCOMMITTED:
				levelBit = 1;
				break;
			case Connection.TRANSACTION_READ_COMMITTED:
				levelBit = 2;
				break;
			case Connection.TRANSACTION_REPEATABLE_READ:
				levelBit = 4;
				break;
			case Connection.TRANSACTION_SERIALIZABLE:
				levelBit = 8;
				break;
			default:
				// If JDBCError returns instead of throwing, levelBit stays 0 and the bit test
				// below yields false.
				JDBCError("JERR_INV_TRANS_ISOLATION_VAL","DatabaseMetaData.supportsTransactionIsolationLevel(" + level + ")");
		}

		int isolationFlags;
		
		isolationFlags = _conn.SQLGetInfoInt((short) 72);
		if ((isolationFlags & levelBit) != 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
	{
		logger.finer("ENTRY");
		int transactions;
		transactions = _conn.SQLGetInfoInt((short) 46);
		if (transactions == 2)
			return true;
		else
			return false;
	}

	@Override
	public boolean supportsDataManipulationTransactionsOnly() throws SQLException
	{
		logger.finer("ENTRY");
		int transactions;
		transactions = _conn.SQLGetInfoInt((short) 46);
		if (transactions == 1)
			return true;
		else
			return false;
	}

	@Override
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException
	{
		logger.finer("ENTRY");
		int transactions;
		transactions = _conn.SQLGetInfoInt((short) 46);
		if ((transactions == 3) || (transactions == 2))
			return true;
		else
			return false;
	}

	@Override
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException
	{
		logger.finer("ENTRY");
		int transactions;
		transactions = _conn.SQLGetInfoInt((short) 46);
		if (transactions == 4)
			return true;
		else
			return false;
	}
	
	/**
	 * Sends one catalog request over the wire. Every catalog method here repeats the same steps:
	 * create a Statement, pack the request with msgpack, wrap it in an rsql_t header, exchange it
	 * under the neti lock, and let the statement parse the reply. Only the second packed value
	 * changes between requests: 20 here, then 21 procedure columns, 22 tables, 23 columns, 24 best
	 * row identifier, 25 primary keys, 26 cross reference, 27 index info and 28 type info.
	 */
	@Override
	public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		// A new statement is created per call. Its handle and flag are written into the request
		// and the same object later parses the reply, so it must exist before packing starts.
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The packer writes into baos, so nothing reaches the network until the bytes are taken
		// out after packing.
		Packer packer = msgpack.createPacker(baos);
		try {
			// A fixed leading value comes first, then the selector, then 1000 with the statement
			// handle, and 1005 with 1, 0 and the statement flag. The payload carries only values
			// in order, no field names, so every write must stay in its place.
			packer.write(1244940852);
			packer.write(20);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			
			// Each string argument is preceded by 1001 and sent as its bytes in the DM_UNICODE
			// encoding. A null argument is sent as msgpack nil after the same 1001, so null and an
			// empty string stay distinguishable.
			packer.write(1001);
			if (catalog != null)
				packer.write(catalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (schemaPattern != null)
				packer.write(schemaPattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (procedureNamePattern != null)
				packer.write(procedureNamePattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			// Two fixed trailing values close every catalog payload in this class.
			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		// The header carries the fixed mark and func 50 shared by every catalog request here.
		// dlen[0] and iword[0] are both set from toCas.length, so they always match the payload
		// bytes sent right after the header.
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		// Hex dumps of the request and reply are printed only when the inherited debug flag is on.
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		// The whole send, call and receive sequence holds the lock on cdcb.neti. Another thread
		// synchronizing on the same object cannot interleave its own request between these steps
		// or read this reply.
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			// The reply header is read first. Its dlen[0] sizes the payload buffer and the second
			// midRecv reads exactly that many bytes, while rc carries the return code on to
			// processResult.
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		// When processResult reports success, the statement's result set is returned with its drop
		// flag set. Otherwise the method returns null rather than an empty result set.
		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;
	}

	/**
	 * Same exchange as getProcedures, with selector 21 and a fourth string argument, the column
	 * name pattern, packed after the procedure pattern.
	 */
	@Override
	public java.sql.ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Packer packer = msgpack.createPacker(baos);
		try {
			packer.write(1244940852);
			packer.write(21);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			
			packer.write(1001);
			if (catalog != null)
				packer.write(catalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (schemaPattern != null)
				packer.write(schemaPattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (procedureNamePattern != null)
				packer.write(procedureNamePattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (columnNamePattern != null)
				packer.write(columnNamePattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;
	}

	/**
	 * Joins the requested table types into one comma-separated string for queryTables. For
	 * example, {"TABLE","VIEW"} becomes "TABLE,VIEW". A null array becomes "%", an empty array
	 * becomes an empty string, and a null element is appended as the text "null" by string
	 * concatenation.
	 */
	@Override
	public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
	{
		logger.finer("ENTRY");
		String qTypes = "";
		
		if (types != null)
		{
			for(short i = 0; i < types.length; i++)
			{
				String tmpType = types[i];
				if (i > 0)
					qTypes += ",";
				qTypes += tmpType;
			}
		}
		else
			qTypes = "%";
		return queryTables(catalog, schemaPattern, tableNamePattern, qTypes);
	}
	
	/**
	 * Selector 22 request with catalog, schema, table and types strings. getTables calls it
	 * directly, and getTablesMap calls it with arguments it may have rewritten first, such as
	 * catalog "%" for getCatalogs.
	 */
	private java.sql.ResultSet queryTables(String catalog, String schemaPattern, String tableNamePattern, String types) throws SQLException
	{
		// Unlike the other entry logs, this one records all four arguments, so the exact patterns
		// sent can be seen at FINER level.
		logger.finer("ENTRY " + catalog + "," + schemaPattern + "," + tableNamePattern + "," + types);
		checkClosed(_conn.isClosed());
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Packer packer = msgpack.createPacker(baos);
		try {
			packer.write(1244940852);
			packer.write(22);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			
			packer.write(1001);
			if (catalog != null)
				packer.write(catalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (schemaPattern != null)
				packer.write(schemaPattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (tableNamePattern != null)
				packer.write(tableNamePattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			// types is the comma-joined list built by getTables, or a value chosen in
			// getTablesMap. It is sent as one string, not one entry per type.
			packer.write(1001);
			if (types != null)
				packer.write(types.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;
	}

	/**
	 * Delegates to the SQL-based overload with an empty catalog pattern and "%", which adds the
	 * filter TABLE_OWNER like '%' to the query.
	 */
	@Override
	public java.sql.ResultSet getSchemas() throws SQLException
	{
		logger.finer("ENTRY");
		return getSchemas("", "%");
	}

	/**
	 * Goes through getTablesMap with type 1, which runs the table request with catalog "%" and
	 * then installs column mapping {1}.
	 */
	@Override
	public java.sql.ResultSet getCatalogs() throws SQLException
	{
		logger.finer("ENTRY");
		return getTablesMap(1);
	}
  
	/**
	 * Type 2 sends types "%" and installs column mapping {4} on the result.
	 */
	@Override
	public java.sql.ResultSet getTableTypes() throws SQLException
	{
		logger.finer("ENTRY");
		return getTablesMap(2);
	}

	/**
	 * Selector 24 request. Unlike the other catalog requests, it writes 1013 and the identifier type before the
	 * strings. After them come two more 1013-prefixed integers, carrying scope and nullable.
	 */
	private java.sql.ResultSet queryBestRowIdentifier(int identifierType, String catalog, String schema, String table, int scope, int nullable) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Packer packer = msgpack.createPacker(baos);
		try {
			packer.write(1244940852);
			packer.write(24);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			packer.write(1013);
			packer.write(identifierType);
			packer.write(1001);
			if (catalog != null)
				packer.write(catalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (schema != null)
				packer.write(schema.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (table != null)
				packer.write(table.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			// scope and nullable are written as received; the caller has already turned the
			// boolean nullable into 1 or 0.
			packer.write(1013);
			packer.write(scope);
			packer.write(1013);
			packer.write(nullable);
			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;
	}
	
	/**
	 * Selector 27 request. It packs the same three strings as getPrimaryKeys, then two flags, each
	 * after a 1013 value.
	 */
	private java.sql.ResultSet queryIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Packer packer = msgpack.createPacker(baos);
		try {
			packer.write(1244940852);
			packer.write(27);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			
			packer.write(1001);
			if (catalog != null)
				packer.write(catalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (schema != null)
				packer.write(schema.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (table != null)
				packer.write(table.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1013);
			// Both flags are sent inverted: unique=true writes 0, and approximate=false writes 1.
			packer.write(unique ? 0:1);
			packer.write(1013);
			packer.write(approximate ? 0:1);

			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;
	}

	/**
	 * Selector 26 request carrying six strings, the parent catalog, schema and table followed by
	 * the foreign ones. getImportedKeys and getExportedKeys fill one side with nulls, which go out
	 * as msgpack nil.
	 */
	private java.sql.ResultSet queryCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Packer packer = msgpack.createPacker(baos);
		try {
			packer.write(1244940852);
			packer.write(26);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			
			packer.write(1001);
			if (parentCatalog != null)
				packer.write(parentCatalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (parentSchema != null)
				packer.write(parentSchema.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (parentTable != null)
				packer.write(parentTable.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (foreignCatalog != null)
				packer.write(foreignCatalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (foreignSchema != null)
				packer.write(foreignSchema.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (foreignTable != null)
				packer.write(foreignTable.getBytes(DM_UNICODE));
			else
				packer.writeNil();
  
			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;
	}

	/**
	 * Selector 23 request with catalog, schema, table and column patterns. The reply handling
	 * matches getProcedures, including the null return when processResult fails.
	 */
	@Override
	public java.sql.ResultSet getColumns(String catalog, String schemaPattern,
								String tableNamePattern, String columnNamePattern) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Packer packer = msgpack.createPacker(baos);
		try {
			packer.write(1244940852);
			packer.write(23);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			
			packer.write(1001);
			if (catalog != null)
				packer.write(catalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (schemaPattern != null)
				packer.write(schemaPattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (tableNamePattern != null)
				packer.write(tableNamePattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (columnNamePattern != null)
				packer.write(columnNamePattern.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;
	}

	/**
	 * Privilege listings are not offered; this and getTablePrivileges always throw
	 * SQLFeatureNotSupportedException.
	 */
	@Override
	public java.sql.ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern)");
	}
	
	@Override
	public java.sql.ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern)");
	}
  
	/**
	 * The boolean nullable is sent as 1 or 0, and scope is passed through unchanged to
	 * queryBestRowIdentifier.
	 */
	@Override
	public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table,
											int scope, boolean nullable) throws SQLException
	{
		logger.finer("ENTRY");
		return queryBestRowIdentifier(1, catalog, schema, table, scope, nullable == true ? 1:0);
	}
 
	@Override
	public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException
	{
		logger.finer("ENTRY");
		return queryBestRowIdentifier(2, catalog, schema, table, 0, 0);
	}
	
	/**
	 * Selector 25 request with catalog, schema and table written verbatim. No case folding or
	 * pattern rewriting happens on the client.
	 */
	@Override
	public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Packer packer = msgpack.createPacker(baos);
		try {
			packer.write(1244940852);
			packer.write(25);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			
			packer.write(1001);
			if (catalog != null)
				packer.write(catalog.getBytes(DM_UNICODE));
			else
				packer.writeNil();
			
			packer.write(1001);
			if (schema != null)
				packer.write(schema.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1001);
			if (table != null)
				packer.write(table.getBytes(DM_UNICODE));
			else
				packer.writeNil();

			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;
	}
	
	/**
	 * The given table fills the foreign side of the cross-reference request, and the parent side
	 * is sent as nil.
	 */
	@Override
	public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException
	{
		logger.finer("ENTRY");
		return queryCrossReference(null, null, null, catalog, schema, table);
	}

	/**
	 * The given table fills the parent side, and the foreign side is sent as nil.
	 */
	@Override
	public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException
	{
		logger.finer("ENTRY");
		return queryCrossReference(catalog, schema, table, null, null, null);
	}
  
	/**
	 * Passes all six names straight through; any null among them goes out as nil.
	 */
	@Override
	public java.sql.ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException
	{
		logger.finer("ENTRY");
		return queryCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);
	}

	/**
	 * Selector 28 request with no string arguments; its only argument is 0, written after a 1013
	 * value.
	 */
	@Override
	public java.sql.ResultSet getTypeInfo() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		Statement stmt = (Statement)_conn.createStatement();
		HDBCI_t hdbcp = getConnectionHdbc();
		CDCB_t cdcb = hdbcp.dcbp;
		short rc;
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Packer packer = msgpack.createPacker(baos);
		try {
			packer.write(1244940852);
			packer.write(28);
			packer.write(1000);
			packer.write(stmt.statementId);
			packer.write(1005);
			packer.write(1);
			packer.write(0);
			packer.write(stmt.fetchSize);
			
			packer.write(1013);
			packer.write(0);

			packer.write(1296715082);
			packer.write(877278282);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		
		byte[] toCas = baos.toByteArray();
		
		rsql_t	head = new rsql_t();
		head.mark = 1364414803;
		head.func = 50;
		head.dlen[0] = toCas.length;
		head.iword[0] = toCas.length;
		head.dword = 0xffffffff;
		
		if (debug) System.out.println("send=" + bytesToHex(toCas));
		byte []retData;
		synchronized (cdcb.neti)
		{
			cdcb.neti.midSend(head);
			cdcb.neti.midSend(toCas, toCas.length);
			cdcb.neti.midCall();
			
			rmsg_t_full rmsgt = new rmsg_t_full();
			cdcb.neti.midRecv(rmsgt);
						
			rc = rmsgt.rc;
			retData = new byte[rmsgt.dlen[0]];
			cdcb.neti.midRecv(retData, rmsgt.dlen[0]);
		}
			
		if (debug) System.out.println("receive=" + bytesToHex(retData));
		if (debug)  MsgpackUtil.print(retData);

		if (stmt.processResult(rc, retData))
		{
			ResultSet rs = (ResultSet)stmt.getResultSet();
			rs.setDropFlag(true);
			return rs;
		}
		stmt.close();
		return null;	
	}

	/**
	 * Thin delegate. The boolean inversion happens in queryIndexInfo.
	 */
	@Override
	public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table,
									boolean unique, boolean approximate) throws SQLException
	{
		logger.finer("ENTRY");
		return queryIndexInfo(catalog, schema, table, unique, approximate);
	}

	/**
	 * All three JDBC result set types are reported as supported without asking the server. Any
	 * other value is handed to JDBCError, and false is returned only if that call returns.
	 */
	@Override
	public boolean supportsResultSetType(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());

		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return true;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.supportsResultSetType(" + type + ")");
		}
		return false;
	}

	/**
	 * Validates type and concurrency separately. Every valid combination returns true, including
	 * scroll-sensitive with CONCUR_UPDATABLE.
	 */
	@Override
	public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		
		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				break;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.supportsResultSetConcurrency(" + type + ")");
				return false;
		}

		switch (concurrency)
		{
			case ResultSet.CONCUR_READ_ONLY:
			case ResultSet.CONCUR_UPDATABLE:
				break;
			default:
				JDBCError("JERR_INV_RS_CONCUR","DatabaseMetaData.supportsResultSetConcurrency(" + concurrency + ")");
				return false;
		}
		return true;
	}

	/**
	 * The own-changes methods return true for every valid result set type. The others-changes and
	 * AreDetected methods below return false for every valid type, and all nine send invalid types
	 * to JDBCError.
	 */
	@Override
	public boolean ownUpdatesAreVisible(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return true;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.ownUpdatesAreVisible(" + type + ")");
		}
		return false;
	}

	@Override
	public boolean ownDeletesAreVisible(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return true;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.ownDeletesAreVisible(" + type + ")");
		}
		return false;
	}

	@Override
	public boolean ownInsertsAreVisible(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return true;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.ownInsertsAreVisible(" + type + ")");
		}
		return false;
	}

	@Override
	public boolean othersUpdatesAreVisible(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return false;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.othersUpdatesAreVisible(" + type + ")");
		}
		return false;
	}

	@Override
	public boolean othersDeletesAreVisible(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return false;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.othersDeletesAreVisible(" + type + ")");
		}
		return false;
	}

	@Override
	public boolean othersInsertsAreVisible(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());

		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return false;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.othersInsertsAreVisible(" + type + ")");
		}
		return false;
	}

	@Override
	public boolean updatesAreDetected(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());

		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return false;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.updatesAreDeleted(" + type + ")");
		}
		return false;
	}

	@Override
	public boolean deletesAreDetected(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		
		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return false;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.deletesAreDetected(" + type + ")");
		}
		return false;
	}

	@Override
	public boolean insertsAreDetected(int type) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		
		switch (type)
		{
			case ResultSet.TYPE_FORWARD_ONLY:
			case ResultSet.TYPE_SCROLL_INSENSITIVE:
			case ResultSet.TYPE_SCROLL_SENSITIVE:
				return false;
			default:
				JDBCError("JERR_INV_CURSOR_TYPE","DatabaseMetaData.insertsAreDetected(" + type + ")");
		}
		return false;
	}

	/**
	 * A constant answer; nothing is asked of the server.
	 */
	@Override
	public boolean supportsBatchUpdates() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed()); 
		return true;
	}
 
	@Override
	public java.sql.ResultSet getUDTs(String catalog, String schemaPattern,
								String typeNamePattern, int[] types) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed()); 
		return null;
	}

	/**
	 * Returns the same connection object that backs every query here, not a new one.
	 */
	@Override
	public java.sql.Connection getConnection() throws SQLException
	{
		logger.finer("ENTRY");
		return _conn;
	}

	/**
	 * Constant false. supportsNamedParameters, supportsMultipleOpenResults and
	 * supportsGetGeneratedKeys below are also constant false but log nothing on entry.
	 */
	@Override
	public boolean supportsSavepoints() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		return false;
	}

	@Override
	public boolean supportsNamedParameters() throws SQLException
	{
		checkClosed(_conn.isClosed());
		return false;
	}

	@Override
	public boolean supportsMultipleOpenResults() throws SQLException
	{
		checkClosed(_conn.isClosed());
		return false;
	}

	@Override
	public boolean supportsGetGeneratedKeys() throws SQLException
	{
		checkClosed(_conn.isClosed());
		return false;
	}

	@Override
	public java.sql.ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern)");
	}

	@Override
	public java.sql.ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern)");
	}

	@Override
	public java.sql.ResultSet getAttributes(String catalog, String schemaPattern,
									String typeNamePattern, String attributeNamePattern) throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern");
	}

	/**
	 * Only validates the argument: both JDBC holdability values return true without asking the
	 * server.
	 */
	@Override
	public boolean supportsResultSetHoldability(int holdability) throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed());
		
		if ((holdability != ResultSet.CLOSE_CURSORS_AT_COMMIT) && (holdability != ResultSet.HOLD_CURSORS_OVER_COMMIT))
		{
			// Unknown holdability values go to JDBCError with the key JERR_INV_HOLD_TYPE.
			JDBCError("JERR_INV_HOLD_TYPE","DatabaseMetaData.supportsResultSetHoldability(" + holdability + ")");
			return false;
		}
		else
			return true;
	}

	@Override
	public int getResultSetHoldability() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed()); 
		int optionInt;
		if ((optionInt = _conn.getOptionInt(1126)) == ResultSet.CLOSE_CURSORS_AT_COMMIT)
			return ResultSet.HOLD_CURSORS_OVER_COMMIT;
		else
			return ResultSet.CLOSE_CURSORS_AT_COMMIT;
	}

	/**
	 * Parses the first two characters of the info-18 version string as an integer. For example, a
	 * string starting "12.34" gives 12 here and 34 from getDatabaseMinorVersion, which reads
	 * characters 3 and 4. A shorter string throws StringIndexOutOfBoundsException, and non-digits
	 * throw NumberFormatException.
	 */
	@Override
	public int getDatabaseMajorVersion() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed()); 
		String version = _conn.SQLGetInfoString((short) 18);
		Integer major = new Integer(version.substring(0, 2));
		return major.intValue();
	}

	@Override
	public int getDatabaseMinorVersion() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed()); 
		String version = _conn.SQLGetInfoString((short) 18);
		Integer minor = new Integer(version.substring(3, 5));
		return minor.intValue();
	}

	/**
	 * The JDBC version answers are constants 1 and 0, checked against the connection state only.
	 */
	@Override
	public int getJDBCMajorVersion() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed()); 
		return 1;
	}

	@Override
	public int getJDBCMinorVersion() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed()); 
		return 0;
	}

	/**
	 * Returns 1, the value of DatabaseMetaData.sqlStateXOpen.
	 */
	@Override
	public int getSQLStateType() throws SQLException
	{
		logger.finer("ENTRY");
		checkClosed(_conn.isClosed()); 
		return 1;
	}

	/**
	 * A constant answer with no connection check.
	 */
	@Override
	public boolean locatorsUpdateCopy() throws SQLException
	{
		logger.finer("ENTRY");
		return true;
	}

	@Override
	public boolean supportsStatementPooling() throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "boolean supportsStatementPooling()");
	}

	@Override
	public RowIdLifetime getRowIdLifetime() throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "RowIdLifetime getRowIdLifetime()");
	}

	/**
	 * Builds and executes a SQL query instead of a wire catalog request. Each row pairs a distinct
	 * TABLE_OWNER from SYSTEM.SYSTABLE with the connection's current catalog as a string literal,
	 * so the catalog column is the same on every row.
	 */
	@Override
	public java.sql.ResultSet getSchemas(String catalogPattern, String schemaPattern) throws SQLException
	{
		logger.finer("ENTRY");
		int gbDbCase = _conn.gbDbCase;
		String tmpCat = _conn.getCatalog();
		// The catalog name is embedded in the SQL text as a quoted literal, so its single quotes
		// are doubled first.
		if (tmpCat != null)
			tmpCat = tmpCat.replace("'", "''");

		String sql = "select distinct TABLE_OWNER as TABLE_SCHEM,";
		sql += " '" + tmpCat ;
		sql += "' as TABLE_CATALOG from SYSTEM.SYSTABLE";

		// When gbDbCase is 1 the patterns are uppercased before matching. For example, the schema
		// pattern "sy%" becomes "SY%".
		if (gbDbCase == 1) 
		{		
			if (catalogPattern != null)
				catalogPattern = catalogPattern.toUpperCase();

			if (schemaPattern != null)
				schemaPattern = schemaPattern.toUpperCase();
		}

		// quotes in the patterns are doubled so they stay inside the SQL literals
		if (catalogPattern != null)
			catalogPattern = catalogPattern.replace("'", "''");
		if (schemaPattern != null)
			schemaPattern = schemaPattern.replace("'", "''");

		// A non-empty catalog pattern starts a where clause that compares the current catalog
		// literal with it, and a schema test is then joined with and. With no catalog pattern, a
		// non-empty schema pattern starts the where clause itself. Null and empty patterns both
		// mean no filter. For example, catalog "" with schema "SY%" gives "where TABLE_OWNER like
		// 'SY%' order by TABLE_OWNER".
		if (catalogPattern != null && catalogPattern.length() != 0)
		{
			sql +=  " where '" + tmpCat + "' like '" + catalogPattern + "'";

			if (schemaPattern != null && schemaPattern.length() != 0)
				sql += " and TABLE_OWNER like '" + schemaPattern + "'";
		}
		else if (schemaPattern != null && schemaPattern.length() != 0) 
			sql += " where TABLE_OWNER like '" + schemaPattern + "'";

		sql += " order by TABLE_OWNER";

		ResultSet rs;
		// The Statement is constructed directly rather than through createStatement. Its result
		// set gets the drop flag, just like the wire-based queries.
		Statement stmt = new Statement(_conn);
		stmt.execute(sql);
		rs = (ResultSet)stmt.getResultSet();
		rs.setDropFlag(true);
		return rs;
	}

	@Override
	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "boolean supportsStoredFunctionsUsingCallSyntax()");
	}

	@Override
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "boolean autoCommitFailureClosesAllResultSets()");
	}

	@Override
	public java.sql.ResultSet getClientInfoProperties() throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getClientInfoProperties()");
	}

	@Override
	public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern)");
	}

	@Override
	public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern)");
	}

	@Override
	public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
	{
		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)");
	}

	/**
	 * A constant answer with no connection check.
	 */
	@Override
	public boolean generatedKeyAlwaysReturned() throws SQLException
	{
		logger.finer("ENTRY");
		return false;
	}
	
	/**
	 * Starts the mapped table query with empty catalog, schema, table and types strings. The
	 * switch in the overload then replaces whichever one the chosen type needs.
	 */
	protected java.sql.ResultSet getTablesMap(int type) throws SQLException
	{
		logger.finer("ENTRY getType:" + type);
		return getTablesMap(type, "", "", "", "");
	}

	/**
	 * Reuses the table catalog request, then installs a one-entry column mapping on the statement
	 * that produced the result set.
	 */
	protected java.sql.ResultSet getTablesMap(int type, String catalog, String schemaPattern, String tableNamePattern, String types) throws SQLException
	{
		logger.finer("ENTRY " + type + "," + catalog + "," + schemaPattern + "," + tableNamePattern + "," + types);
		ResultSet rs;
		int[] typeMapping = null;
	
		checkClosed(_conn.isClosed());
		// Type 1 (getCatalogs) forces catalog "%" with mapping {1}, and type 2 (getTableTypes)
		// forces types "%" with mapping {4}. Type 3 uses mapping {2} and turns a null or empty
		// schema pattern into "%". Any other type leaves the arguments untouched and the mapping
		// null.
		switch (type)
		{
			case 1:
				typeMapping = new int[1];
				typeMapping[0] = 1;
				catalog = "%";
				break;

			case 2:
				typeMapping = new int[1];
				typeMapping[0] = 4;
				types = "%";
				break;
	
			case 3:
				typeMapping = new int[1];
				typeMapping[0] = 2;
				if (schemaPattern == null || schemaPattern.length() == 0)
					schemaPattern = "%";
				break;
		}  
		// The mapping is installed after the query has returned, on rs._stmt, the statement that
		// owns this result set.
		rs = (ResultSet)queryTables(catalog, schemaPattern, tableNamePattern, types);
		if (rs == null)
			return null;
		rs._stmt.setColumnMapping(typeMapping);
	
		/* check if we need to remap columns so we can set to ResultSet Meta data. */
		rs.needRemap = (rs._stmt.colMapLength() > 0);
		((ResultSetMetaData)rs.getMetaData()).hasColumnMap = rs.needRemap;
		// The returned result set carries the drop flag set by queryTables, plus the remap flag
		// just copied onto its metadata.
		return rs;
	}
}
