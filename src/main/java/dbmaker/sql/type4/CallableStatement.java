/*
 * Lets a caller run a stored procedure call by position: output parameters are registered by index
 * before execution, and after execution typed getters read the value held in the matching
 * PreparedStatement.Param and convert it to the requested Java type. Registration turns the JDBC
 * type into a C binding type through jdbcTypeToCType, using the server type already described for
 * that position, and then adds an output Param through addParam. Each value-returning getter
 * clears lastWasNull first and sets it when the parameter is missing or its value is null, which
 * is what wasNull later reports, so wasNull must be called after the getter it refers to. Every
 * method that takes a parameter name throws SQLFeatureNotSupportedException instead, as do the
 * getters and setters for LOBs, streams, Ref, Array, URL, RowId and SQLXML.
 */
package dbmaker.sql.type4;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Date;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * This class implements the CallableStatement interface that allow to call the store procedure.
 */

public class CallableStatement extends PreparedStatement
               implements java.sql.CallableStatement {
    /**
     * Holds the result of the latest value-returning getter. It is false until one runs, is reset
     * to false at each such getter's start, and is set true when no output Param exists for the
     * index or its value is null. Methods that throw SQLFeatureNotSupportedException leave it
     * untouched, so wasNull after one of them still describes the earlier read.
     */
    private boolean lastWasNull = false;
    
    // ------------------- Constructors -----------------------
    
    /**
     * @param conn DMConnection object
     * @param sql A String SQL statement
     */
    public CallableStatement( Connection conn, String sql ) throws SQLException {
        // Passes the connection and call text unchanged to PreparedStatement; no output parameter
        // exists until registerOutParameter adds one.
        super(conn, sql );
        
    }
   
    public CallableStatement (Connection conn, String sSQL, int nResultSetType, int nResultSetConcurrency) throws SQLException {
        // Same as the two-argument constructor, with the result set type and concurrency values
        // handed to PreparedStatement without any check here.
        super (conn, sSQL, nResultSetType, nResultSetConcurrency);
        
    }
    
    // --------------------------Methods-----------------------------
    
    /*
     * ---------------------------------------
     * Registers the OUT parameter with the JDBC as JDBC Type.
     * ---------------------------------------
     */
  
    public void registerOutParameter( int paraIndex, int jdbcType ) throws SQLException {

        // This two-argument registration is traced here and then traced again by the
        // three-argument form, which receives a scale of 0, so one call produces two ENTRY trace
        // calls.
        logger.finer("ENTRY :" + paraIndex + "," + jdbcType);

        registerOutParameter(paraIndex, jdbcType, 0);
    }
    
    /**
     * Precondition: paraIndex counts from 1 and must match a position already described in
     * _pmd.params, since that entry's odbcType picks the binding. Index 0, or one past the last
     * entry, throws ArrayIndexOutOfBoundsException before any Param is added. Registering the same
     * index again calls addParam again; what happens to the earlier Param is decided there.
     */
    public void registerOutParameter( int paraIndex, int jdbcType, int scale ) throws SQLException {

        logger.finer("ENTRY :" + paraIndex + "," + jdbcType + "," + scale);
        
        // NUMERIC is registered as DECIMAL
        if( jdbcType == java.sql.Types.NUMERIC ) {
            // The swap happens before both conversions because jdbcTypeToCType has a DECIMAL case
            // but no NUMERIC case. Without it, NUMERIC would fall to the default wide-character
            // binding of -8. As DECIMAL over a server type of 4 it gets 1.
            jdbcType = java.sql.Types.DECIMAL;
        }

        // The second argument is the server's type for this position, not the caller's jdbcType.
        // For example, registering VARCHAR over a position whose odbcType is 12 yields -8, and
        // over one whose odbcType is 4 yields 1.
        int ctype = jdbcTypeToCType(jdbcType, _pmd.params[paraIndex - 1].odbcType );
        // The server type stored in the Param comes from the caller's JDBC type, after the NUMERIC
        // remapping, through java2OdbcType, independent of the odbcType read from _pmd above.
        int odbcType = java2OdbcType(jdbcType);
        
        // 4: output parameter
        addParam( new PreparedStatement.Param ( paraIndex, 4, ctype, odbcType, null, 0) );
    } 

    /*
     * ---------------------------------------
     * Was the last column value SQL NULL? It is valid to call this method only after
     * an out parameter has been retrieved (such as by getXXX method()) otherwise,
     * the return value is undefined.
     * ---------------------------------------
     */
    public boolean wasNull() throws SQLException {
        logger.finer("ENTRY");
        // Only reads the flag: it makes no checkClosed call and looks at no Param, so its answer
        // is fixed by whichever getter ran last.
        return this.lastWasNull;
    }

    // -------------------------------------------------------
    /*
     * ---------------------------------------
     * get the out parameter as java.lang.String
     * ---------------------------------------
     */
    public String getString( int paraIndex ) throws SQLException {
        // Returns the text form of any stored value, whatever its class. That makes this the most
        // permissive getter, with no serverType check and no conversion error path.
        logger.finer( "ENTRY :" + paraIndex );
        checkClosed( closed );
        
        PreparedStatement.Param param = null;
        String retval = null;
        // Reset before the lookup so that a NULL seen by an earlier getter does not leak into
        // wasNull for this read.
        this.lastWasNull = false;

        // When getOutParam finds nothing for the index, the read is reported like SQL NULL: a null
        // result and wasNull true, with no error raised.
        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = null;
            }
            else {
                // Conversion is the value's own toString. A BigDecimal holding 12.50 gives
                // "12.50", a java.sql.Date gives the yyyy-mm-dd form, and a byte[] gives an
                // identity string rather than its contents.
                retval = param.value.toString();
            }
        }
        else {
            this.lastWasNull = true;
            retval = null;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as boolean
     * ---------------------------------------
     */
    public boolean getBoolean( int paraIndex ) throws SQLException {
        // The conversion is chosen by param.serverType, the server's type code, rather than by the
        // Java class of the stored value. The casts in each branch assume the value's class
        // matches that code.
        logger.finer( "ENTRY :" + paraIndex );
        checkClosed( closed );
        
        PreparedStatement.Param param = null;
        boolean retval = false;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = false;
            }
            else {
                switch( param.serverType ) {
                    // char, varchar, wchar, wvarchar cannot support to return
                    // java.lang.boolean data for getBoolean method.
                    case java.sql.Types.CHAR:
                    case java.sql.Types.VARCHAR:
                    case -8:
                    case -9:
                        // Character server types are refused through JDBCError instead of being
                        // parsed, so a stored "true" or "1" is not read as a boolean.
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");

                    // long character and long binary data cannot support to return
                    // java.lang.boolean data either.
                    case -10:
                    case java.sql.Types.LONGVARBINARY:
                    case java.sql.Types.LONGVARCHAR:
                    case 301:
                        // The long-data codes listed above are refused in the same manner as the
                        // character ones.
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");
                        break;

                    // smallint, integer, bigint data are supported for return
                    case java.sql.Types.INTEGER:
                    case java.sql.Types.SMALLINT:
                    case java.sql.Types.BIGINT:
                        // Integer types are read through Number so that Short, Integer or Long
                        // values all work. Any nonzero value is true: 5 and -3 give true, and only
                        // 0 gives false.
                        long v = ( (Number) param.value).longValue();
                        if( v == 0 )
                            retval = false;
                        else
                            retval = true;
                        
                        break;

                    // binary, varbinary, date, time, timestamp
                    // type cannot support to return java.lang.boolean
                    case java.sql.Types.TIME:
                    case java.sql.Types.DATE:
                    case java.sql.Types.TIMESTAMP:
                    case java.sql.Types.BINARY:
                    case java.sql.Types.VARBINARY:
                        // Date, time and binary values have no boolean meaning here and are
                        // refused.
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");

                    // real, float, double, numeric, decimal type are supported for return
                    case java.sql.Types.DECIMAL:
                    case java.sql.Types.NUMERIC:
                        // signum ignores scale, so a DECIMAL stored as 0.00 gives false and 0.01
                        // gives true. Comparing with equals against BigDecimal.ZERO would instead
                        // treat 0.00 as nonzero.
                        BigDecimal d = ( (BigDecimal) param.value );
                        if( d.signum() == 0 )
                            retval = false;
                        else
                            retval = true;
                        break;

                    case java.sql.Types.REAL:
                    case java.sql.Types.FLOAT:
                        // REAL and FLOAT values are cast to Float. Under float comparison -0.0f
                        // equals 0.0f, so negative zero gives false, while NaN is unequal to zero
                        // and gives true.
                        float f = ( (Float) param.value ).floatValue();
                        if( f == 0.0f )
                            retval = false;
                        else
                            retval = true;
                        break;

                    case java.sql.Types.DOUBLE:
                        // DOUBLE is read through Number, and the same rules apply at double
                        // precision: 1e-300 gives true, while 0.0 and -0.0 give false.
                        double db = ( (Number) param.value ).doubleValue();
                        if( db == 0.0d )
                            retval = false;
                        else
                            retval = true;
                        break;

                    // unknown type should return false by default.                    
                    default:
                        // An unrecognized server type yields false with lastWasNull still false,
                        // so wasNull cannot tell this case from a real false.
                        retval = false;
                        break;
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = false;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as byte
     * ---------------------------------------
     */
    public byte getByte( int paraIndex ) throws SQLException {
        // Any Number is accepted regardless of serverType; strings, dates and byte arrays are
        // refused rather than parsed.
        logger.finer( "ENTRY :" + paraIndex );
        checkClosed( closed );
        
        PreparedStatement.Param param = null;
        byte retval = 0x0;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = (byte) 0x00;
            }
            else {
                if( param.value instanceof Number ) {
                    // byteValue keeps only the low eight bits of integer types, with no range
                    // error: an Integer 300 becomes 44 and 200 becomes -56. A BigDecimal 3.9 first
                    // drops its fraction, giving 3.
                    retval = ( (Number) param.value ).byteValue();
                }
                else {
                    // A String such as "12" is not parsed; it goes to JDBCError like any other
                    // value that is not a Number.
                    JDBCError("JERR_UNSUPPORTED_CONVERSION");
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = (byte) 0x00;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as short
     * ---------------------------------------
     */
    public short getShort( int paraIndex ) throws SQLException {
        // Follows the same path as getByte, with a 16-bit result.
        logger.finer( "ENTRY :" + paraIndex );
        checkClosed( closed );
                
        PreparedStatement.Param param = null;
        short retval = 0;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = 0;
            }
            else {
                if( param.value instanceof Number ) {
                    // shortValue narrows the same way: an Integer 70000 becomes 4464 (70000 -
                    // 65536), and a Long 32768 becomes -32768.
                    retval = ( (Number) param.value ).shortValue();
                }
                else {
                    JDBCError("JERR_UNSUPPORTED_CONVERSION");
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = 0;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as int
     * ---------------------------------------
     */
    public int getInt( int paraIndex ) throws SQLException {
        // Accepts any Number; the serverType is not consulted.
        logger.finer( "ENTRY " + paraIndex );
        checkClosed( closed );
        
        PreparedStatement.Param param = null;
        int retval = 0;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = 0;
            }
            else {
                if( param.value instanceof Number ) {
                    // intValue narrows silently. A Long 3000000000 becomes -1294967296, a Double
                    // 2.9 becomes 2, and a BigDecimal -2.9 becomes -2, since fractions are dropped
                    // toward zero.
                    retval = ( (Number) param.value ).intValue();
                }
                else {
                    JDBCError("JERR_UNSUPPORTED_CONVERSION");
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = 0;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as long
     * ---------------------------------------
     */
    public long getLong( int paraIndex ) throws SQLException {
        logger.finer( "ENTRY " + paraIndex );
        checkClosed( closed );
                
        PreparedStatement.Param param = null;
        long retval = 0;
        this.lastWasNull = false;

        // Unlike getInt, the missing-Param case and the null-value case share one test, so both
        // end in the else branch with result 0 and wasNull true.
        if( (param = this.getOutParam( paraIndex )) != null && param.value != null ) {
            if( param.value instanceof Number ) {
                // A Double 2.7 becomes 2, and a Double too large for long becomes Long.MAX_VALUE,
                // following the Java narrowing rules that Double.longValue uses.
                retval = ( (Number) param.value ).longValue();
            }
            else {
                JDBCError("JERR_UNSUPPORTED_CONVERSION");
            }
        }
        else {
            this.lastWasNull = true;
            retval = 0l;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as float
     * ---------------------------------------
     */
    public float getFloat( int paraIndex ) throws SQLException {
        logger.finer( "ENTRY " + paraIndex );
        checkClosed( closed );
                
        PreparedStatement.Param param = null;
        float retval = 0.0f;
        this.lastWasNull = false;

        // A missing Param and a null value both take the else branch, as in getLong.
        if( (param = this.getOutParam( paraIndex )) != null && param.value != null ) {
            if( param.value instanceof Number ) {
                // floatValue can lose digits. A Long 16777217 becomes 1.6777216E7 because a float
                // carries 24 significant bits, and a BigDecimal beyond float range becomes
                // Infinity.
                retval = ( (Number) param.value ).floatValue();
            }
            else {
                JDBCError("JERR_UNSUPPORTED_CONVERSION");
            }
        }
        else {
            this.lastWasNull = true;
            retval = 0.0f;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as double
     * ---------------------------------------
     */
    public double getDouble( int paraIndex ) throws SQLException {
        logger.finer( "ENTRY " + paraIndex );
        checkClosed( closed );
        
        PreparedStatement.Param param = null;
        double retval = 0.0;
        this.lastWasNull = false;

        // Structured like getInt, with separate branches for a missing Param and a null value,
        // both of which return 0.0.
        if( (param = getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = 0.0;
            }
            else {
                if( param.value instanceof Number ) {
                    // doubleValue gives the nearest double, so a Long above 2^53 may be rounded:
                    // 9007199254740993 becomes 9007199254740992.
                    retval = ( (Number) param.value ).doubleValue();
                }
                else {
                    JDBCError("JERR_UNSUPPORTED_CONVERSION");
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = 0.0d;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as java.lang.BigDecimal with scale, use setScale
     * ---------------------------------------
     */
    public java.math.BigDecimal getBigDecimal( int paraIndex, int scale ) throws SQLException {
        // Only the index is logged. The read, the checkClosed call and the lastWasNull handling
        // all happen in the one-argument getBigDecimal.
        logger.finer( "ENTRY " + paraIndex );
        BigDecimal bd = this.getBigDecimal( paraIndex );

        // setScale without a rounding mode only pads zeros or drops zeros: 1.2 at scale 3 gives
        // 1.200, but 1.25 at scale 1 throws ArithmeticException. A null read stays null, and the
        // one-argument form also returns null for an unrecognized serverType.
        return bd == null ? null : bd.setScale( scale );
    }

    /*
     * ---------------------------------------
     * get the out parameter as byte array
     * ---------------------------------------
     */
    public byte[] getBytes( int paraIndex ) throws SQLException {
        // Accepts only byte[] and String values; numbers and dates are refused.
        logger.finer( "ENTRY " + paraIndex );
        checkClosed( closed );
        
        PreparedStatement.Param param = null;
        byte[] retval = null;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = null;
            }
            else {
                if( param.value instanceof byte[] ) {
                    // The array held by the Param is returned itself, not a copy. A caller writing
                    // into it changes the value that any later getBytes or getObject on this index
                    // sees.
                    retval = (byte[]) param.value;
                }
                else if( param.value instanceof String ) {
                    // String.getBytes uses the JVM's default charset, so the same text can give
                    // different bytes: "é" is two bytes under UTF-8 but one under ISO-8859-1.
                    retval = ( (String) param.value ).getBytes();
                }
                else {
                    JDBCError("JERR_UNSUPPORTED_CONVERSION");
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = null;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as java.sql.Date
     * ---------------------------------------
     */
    public java.sql.Date getDate( int paraIndex ) throws SQLException {
        // A stored Date is returned as it is and a String is parsed. Other classes, including
        // Timestamp, are refused.
        logger.finer( "ENTRY " + paraIndex );
        checkClosed( closed );
        
        PreparedStatement.Param param = null;
        Date retval = null;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = null;
            }
            else {
                if( param.value instanceof Date ) {
                    retval = (Date) param.value;
                }
                else
                {
                    if( param.value instanceof String ) {
                        // Date.valueOf accepts only the yyyy-[m]m-[d]d form. A string with a time
                        // part or another separator makes it throw IllegalArgumentException, which
                        // is not an SQLException.
                        retval = java.sql.Date.valueOf( (String) param.value );
                    }
                    else {
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");
                    }
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = null;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as java.sql.Time
     * ---------------------------------------
     */
    public java.sql.Time getTime( int paraIndex ) throws SQLException {
        // Returns a stored Time unchanged or parses a String; a Timestamp or Date value is
        // refused.
        logger.finer( "ENTRY " + paraIndex );
        
        PreparedStatement.Param param = null;
        Time retval = null;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = null;
            }
            else {
                if( param.value instanceof Time ) {
                    retval = (java.sql.Time) param.value;
                }
                else {
                    if( param.value instanceof String ) {
                        // Time.valueOf needs the hh:mm:ss form; fractional seconds or a missing
                        // seconds field make it throw IllegalArgumentException.
                        retval = Time.valueOf( (String) param.value );
                    }
                    else {
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");
                    }
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = null;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as java.sql.TimeStamp
     * ---------------------------------------
     */
    public java.sql.Timestamp getTimestamp( int paraIndex ) throws SQLException {
        // Returns a stored Timestamp unchanged or parses a String; a java.sql.Date value is
        // refused rather than widened.
        logger.finer( "ENTRY " + paraIndex );
        
        PreparedStatement.Param param = null;
        Timestamp retval = null;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = null;
            }
            else {
                if( param.value instanceof Timestamp ) {
                    retval = (java.sql.Timestamp) param.value;
                }
                else {
                    if( param.value instanceof String ) {
                        // Timestamp.valueOf expects the yyyy-[m]m-[d]d hh:mm:ss[.f...] form; a
                        // date-only string throws IllegalArgumentException.
                        retval = java.sql.Timestamp.valueOf( (String) param.value );
                    }
                    else {
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");
                    }
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = null;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as Object
     * ---------------------------------------
     */
    public Object getObject( int paraIndex ) throws SQLException {
        // Hands back the stored object without looking at serverType, so its class is whatever the
        // Param holds.
        logger.finer( "ENTRY " + paraIndex );
        
        PreparedStatement.Param param = null;
        Object retval = null;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = null;
            }
            else {
                retval = param.value;
            }
        }
        else {
            this.lastWasNull = true;
            retval = null;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as java.lang.BigDecimal
     * ---------------------------------------
     */
    public java.math.BigDecimal getBigDecimal( int paraIndex ) throws SQLException {
        // Like getBoolean, this branches on param.serverType and casts the value to the class each
        // branch expects.
        logger.finer( "ENTRY " + paraIndex );
        checkClosed( closed );
        
        PreparedStatement.Param param = null;
        BigDecimal retval = null;
        this.lastWasNull = false;

        if( (param = this.getOutParam( paraIndex )) != null ) {
            if( param.value == null ) {
                this.lastWasNull = true;
                retval = null;
            }
            else {
                switch( param.serverType ) {
                    // char, varchar, wchar, wvarchar cannot support to return
                    // java.math.BigDecimal data for getBigDecimal method.
                    case java.sql.Types.CHAR:
                    case java.sql.Types.VARCHAR:
                    case -8:
                    case -9:
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");

                    // long character and long binary data cannot support to return
                    // java.math.BigDecimal data either.
                    case -10:
                    case java.sql.Types.LONGVARBINARY:
                    case java.sql.Types.LONGVARCHAR:
                    case 301:
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");
                        break;

                    // smallint, integer, bigint data are supported for return
                    case java.sql.Types.INTEGER:
                    case java.sql.Types.SMALLINT:
                    case java.sql.Types.BIGINT:
                        long v = ( (Number) param.value ).longValue();
                        // Integer types convert exactly with scale 0: a Short 42 becomes 42.
                        retval = java.math.BigDecimal.valueOf( v );
                        break;

                    // binary, varbinary, date, time, timestamp
                    // type cannot support to return java.math.BigDecimal data
                    case java.sql.Types.TIME:
                    case java.sql.Types.DATE:
                    case java.sql.Types.TIMESTAMP:
                    case java.sql.Types.BINARY:
                    case java.sql.Types.VARBINARY:
                        JDBCError("JERR_UNSUPPORTED_CONVERSION");

                    // real, float, double, numeric, decimal type are supported for return
                    case java.sql.Types.DECIMAL:
                    case java.sql.Types.NUMERIC:
                        // DECIMAL and NUMERIC values are returned as the stored BigDecimal with
                        // their scale kept, so 12.50 stays 12.50.
                        retval = (BigDecimal) param.value;
                        break;

                    case java.sql.Types.REAL:
                    case java.sql.Types.FLOAT:
                        // The float is widened to double before BigDecimal.valueOf, which exposes
                        // its binary error: 0.1f becomes 0.10000000149011612.
                        float f = ( (Float) param.value ).floatValue();
                        retval = java.math.BigDecimal.valueOf( f );
                        break;

                    case java.sql.Types.DOUBLE:
                        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes 0.1
                        // rather than the long exact binary expansion that new BigDecimal(0.1)
                        // would give.
                        double db = ( (Double) param.value ).doubleValue();
                        retval = java.math.BigDecimal.valueOf( db );
                        break;

                    // unknown type should return null by default.
                    default:
                        // An unrecognized serverType returns null while wasNull stays false, so a
                        // null result here does not always mean SQL NULL.
                        retval = null;
                        break;
                }
            }
        }
        else {
            this.lastWasNull = true;
            retval = null;
        }

        return retval;
    }

    /*
     * ---------------------------------------
     * get the out parameter as Object 
     * it accept  Map<String, Class<?>> object as data type for map parameter
     * ---------------------------------------
     */ 
    public Object getObject( int i, java.util.Map<String,Class<?>> map )
        throws SQLException {
        // Type maps are not supported by position either; the map is never read. The message joins
        // Driver.DM_ERROR_PREFIX, the JERR_UNSUPPORT_OPERATION text from getResourceBundle and the
        // JDBC signature, so logs show which overload was called.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Object getObject(int parameterIndex, Map<String, Class<?>> map)");
   
    }
    
    /*
     * ---------------------------------------
     * get the out parameter as Ref
     * ---------------------------------------
     */ 
    public Ref getRef( int i ) throws SQLException {
        // Always throws, whatever the index. lastWasNull is not touched, so a following wasNull
        // still reports the prior read.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Ref getRef(int parameterIndex)");
    }
    
    
    /*
     * ---------------------------------------
     * get the out parameter as Blob
     * ---------------------------------------
     */    
    public java.sql.Blob getBlob( int i ) throws SQLException {
        // There is no Blob view of an output parameter; for byte data, getBytes(int) above is the
        // index-based route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Blob getBlob(int parameterIndex)");
    } 

    /*
     * ---------------------------------------
     * get the out parameter as CLOB
     * ---------------------------------------
     */     
    public java.sql.Clob getClob( int i ) throws SQLException {
        // Always throws SQLFeatureNotSupportedException. It extends SQLException, so callers
        // catching SQLException already handle it; getString(int) is the index-based route for
        // text.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Clob getClob(int parameterIndex)");
    }
    
    
    /*
     * ---------------------------------------
     * get the out parameter as Array
     * ---------------------------------------
     */     
    public Array getArray( int i ) throws SQLException {
        // Array output is refused for every index without looking up a Param.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Array getArray(int parameterIndex)");
    }

    /*
     * ---------------------------------------
     * get the out parameter as java.sql.Date shifted to the calendar's time zone
     * ---------------------------------------
     */  
    public Date getDate( int paraIndex, Calendar cal ) throws SQLException {
        logger.finer( "ENTRY " + paraIndex + "," + cal );
        checkClosed( closed );
        
        // Goes through getDate(int), so a missing Param or a null value returns null with wasNull
        // true before cal is looked at. cal is only dereferenced for a non-null value.
        Date sqlTime = this.getDate( paraIndex );
        if( sqlTime == null ) {
            return null;
        }
        long longVal = sqlTime.getTime();
        // The shift is the default zone's raw offset minus the calendar's. With the JVM at UTC+8
        // (28800000 ms) and cal in UTC (0), the instant moves 8 hours later. Raw offsets leave out
        // daylight saving, so the shift is the same all year.
        long dif = cal.getTimeZone().getRawOffset();
        long difWithZone = TimeZone.getDefault().getRawOffset();
        return new Date( longVal + (difWithZone - dif) );
    }

    /*
     * ---------------------------------------
     * get the out parameter as java.sql.Time shifted to the calendar's time zone
     * ---------------------------------------
     */      
    public Time getTime( int paraIndex, Calendar cal ) throws SQLException {
        logger.finer( "ENTRY " + paraIndex + "," + cal );
        checkClosed( closed );
        
        // Null reads return before any shift, and the missing-Param and null-value handling comes
        // from getTime(int).
        Time sqlTime = this.getTime( paraIndex );
        if( sqlTime == null ) {
            return null;
        }
        long longVal = sqlTime.getTime();
        long dif = cal.getTimeZone().getRawOffset(); // the time zone is for
        // the calendar
        long difWithZone = TimeZone.getDefault().getRawOffset();
        // Uses the same raw-offset shift as the Calendar form of getDate. With the JVM in UTC and
        // cal at UTC-5, dif is -18000000 and the time moves 5 hours later.
        return new Time( longVal + (difWithZone - dif) );
    }
 
    /*
     * ---------------------------------------
     * get the out parameter as java.sql.Timestamp shifted to the calendar's time zone
     * ---------------------------------------
     */   
    public Timestamp getTimestamp( int paraIndex, Calendar cal ) throws SQLException {
        logger.finer( "ENTRY " + paraIndex + "," + cal );
        checkClosed( closed );
        
        // Null reads return before any shift, as in the other Calendar getters.
        Timestamp sqlTimestamp = this.getTimestamp( paraIndex );
        if( sqlTimestamp == null ) {
            return null;
        }
        long longVal = sqlTimestamp.getTime();
        long dif = cal.getTimeZone().getRawOffset();
        long difWithZone = TimeZone.getDefault().getRawOffset();
        // Rebuilding from getTime keeps only milliseconds, so nanoseconds below a millisecond in
        // the stored Timestamp are lost: 123456789 ns becomes 123000000.
        return new Timestamp( longVal + (difWithZone - dif) );
    }
    
    
    /*
     * ---------------------------------------
     * The sqlType is targetSqlType and typeName is fully-qualified SQL type name.
     * ---------------------------------------
     */  
    public void registerOutParameter( int paraIndex, int sqlType, String typeName )
            throws SQLException {
        // Registration with a type name is refused. Only the two index forms that take a JDBC type
        // and an optional scale add an output Param.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void registerOutParameter(int parameterIndex, int sqlType, String typeName)");
    }
    
    /*
     * ---------------------------------------
     * register the OUT parameter by name
     * ---------------------------------------
     */  
    public void registerOutParameter( String parameterName, int sqlType )
            throws SQLException {
        // Every method taking a parameter name throws, beginning with this registration. Positions
        // must be used instead, since output values are looked up by index through getOutParam.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void registerOutParameter(String parameterName, int sqlType)");
    }
    
    /*
     * ---------------------------------------
     * parameter should be used for NUMERIC or DECIMAL type.
     * ---------------------------------------
     */      
    public void registerOutParameter( String parameterName, int sqlType, int scale )
            throws SQLException {
        // The scale is never examined; the call fails like the other by-name registrations.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void registerOutParameter(String parameterName, int sqlType, int scale)");
    }
    
    /*
     * ---------------------------------------
     * typeName is the fully qualified name of an SQL structured type. For REF
     * parameters, the name of the type associated with the ref is typically the
     * associated type.
     * ---------------------------------------
     */    
    public void registerOutParameter( String parameterName, int sqlType, String typeName )
            throws SQLException {
        // Throws before the type name is read, so a null name gives the same exception.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void registerOutParameter(String parameterName, int sqlType, String typeName)");
    }
    
    
    /*
     * ---------------------------------------
     * get the output parameter as URL
     * ---------------------------------------
     */    
    public URL getURL( int i ) throws SQLException {
        // URL output is refused for every index; getString(int) returns the value's text form
        // instead.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "URL getURL(int parameterIndex)");
 
    }
    
    /*
     * ---------------------------------------
     * set the URL input parameter
     * ---------------------------------------
     */   
    public void setURL( String parameterName, java.net.URL val )
            throws SQLException {
        // Named input binding is unsupported throughout; this setter and the by-name setters that
        // follow throw without storing anything.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setURL(String parameterName, URL val)");
    }
    
    
    /*
     * ---------------------------------------
     * set the input parameter to SQL NULL
     * ---------------------------------------
     */     
    public void setNull( String parameterName, int sqlType ) throws SQLException {
        // A named NULL cannot be bound, and the sqlType argument is not checked.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setNull(String parameterName, int sqlType)");
    }
    
    
    /*
     * ---------------------------------------
     * set the input parameter as boolean
     * ---------------------------------------
     */     
    public void setBoolean( String parameterName, boolean val ) throws SQLException {
        // Throws SQLFeatureNotSupportedException whatever the boolean value.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBoolean(String parameterName, boolean x)");
    }

    /*
     * ---------------------------------------
     * set the byte input parameter
     * ---------------------------------------
     */
    public void setByte( String parameterName, byte val ) throws SQLException {
        // No Param is created or changed for the name.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setByte(String parameterName, byte x)");
    }

    /*
     * ---------------------------------------
     * set the short input parameter
     * ---------------------------------------
     */    
    public void setShort( String parameterName, short val ) throws SQLException {
        // Same refusal; the short value is ignored.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setShort(String parameterName, short x)");
    }

    /*
     * ---------------------------------------
     * set the int input parameter
     * ---------------------------------------
     */
    public void setInt( String parameterName, int val ) throws SQLException {
        // Same refusal for int values bound by name.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setInt(String parameterName, int x)");
    }

    /*
     * ---------------------------------------
     * set the long input parameter
     * ---------------------------------------
     */    
    public void setLong( String parameterName, long val ) throws SQLException {
        // Same refusal for long values bound by name.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setLong(String parameterName, long x)");
    }

    /*
     * ---------------------------------------
     * set the float input parameter
     * ---------------------------------------
     */    
    public void setFloat( String parameterName, float val ) throws SQLException {
        // Same refusal. NaN or infinite values make no difference, since the value is never read.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setFloat(String parameterName, float x)");
    }
    
    /*
     * ---------------------------------------
     * set the double input parameter
     * ---------------------------------------
     */ 
    public void setDouble( String parameterName, double val ) throws SQLException {
        // Same refusal for double values.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setDouble(String parameterName, double x)");
    }

    /*
     * ---------------------------------------
     * set the java.math.BigDecimal input parameter
     * ---------------------------------------
     */ 
    public void setBigDecimal( String parameterName, BigDecimal val )
            throws SQLException {
        // Same refusal; a null BigDecimal is not treated as a NULL binding.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBigDecimal(String parameterName, BigDecimal x)");
    }

    /*
     * ---------------------------------------
     * set the java.lang.String input parameter
     * ---------------------------------------
     */ 
    public void setString( String parameterName, String val )
            throws SQLException {
        // Same refusal for named strings.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setString(String parameterName, String x)");
    }


    /*
     * ---------------------------------------
     * set the byte array input parameter
     * ---------------------------------------
     */ 
    public void setBytes( String parameterName, byte[] val )
            throws SQLException {
        // The byte array is neither read nor copied before the exception.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBytes(String parameterName, byte[] x)");
    }

    /*
     * ---------------------------------------
     * set the java.sql.Date input parameter. you Can access the parameter using 
     * its name if you know it
     * ---------------------------------------
     */ 
    public void setDate( String parameterName, java.sql.Date val )
            throws SQLException {
        // Named Date binding is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setDate(String parameterName, Date x)");
    }
    
    /*
     * ---------------------------------------
     * set the java.sql.Time input parameter. you Can access the parameter using 
     * its name if you know it
     * ---------------------------------------
     */    
    public void setTime( String parameterName, java.sql.Time val )
            throws SQLException {
        // Named Time binding is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setTime(String parameterName, Time x)");
    }
    
    /*
     * ---------------------------------------
     * set the java.sql.Timestamp input parameter. you Can access the parameter 
     * using its name if you
     * know it
     * ---------------------------------------
     */     
    public void setTimestamp( String parameterName, java.sql.Timestamp val )
            throws SQLException {
        // Named Timestamp binding is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setTimestamp(String parameterName, Timestamp x)");
    }
    
    /*
     * ---------------------------------------
     * set the java.io.InputStream as ASCII input parameter. You can access 
     * the parameter using its name if
     * you know it
     * ---------------------------------------
     */      
    public void setAsciiStream( String parameterName, java.io.InputStream is, int length )
            throws SQLException {
        // The stream is neither read nor closed before throwing, so it is left as the caller
        // passed it.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setAsciiStream(String parameterName, InputStream x, int length)");
    }

    /*
     * ---------------------------------------
     * set the binary java.io.InputStream as input parameter. You can access 
     * the parameter using
     * its name if you know it
     * ---------------------------------------
     */     
    public void setBinaryStream( String parameterName, java.io.InputStream is, int length )
            throws SQLException {
        // As with the ASCII form, the binary stream and its length are left untouched.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBinaryStream(String parameterName, InputStream x, int length)");
    }

    /*
     * ---------------------------------------
     * set an object as input parameter
     * ---------------------------------------
     */     
    public void setObject( String parameterName, Object val, int jdbcType, int scale )
            throws SQLException {
        // The four-argument setObject by name, with a scale, is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setObject(String parameterName, Object x, int targetSqlType, int scale)");
    }

    /**
     * --------------------------------------- set an object as input
     * parameter ---------------------------------------
     */    
    public void setObject( String parameterName, Object val, int jdbcType )
            throws SQLException {
        // The three-argument form without a scale is refused too.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setObject(String parameterName, Object x, int targetSqlType)");
    }

    /*
     * ---------------------------------------
     * set an object which represents a Java object as input parameter
     * ---------------------------------------
     */   
    public void setObject( String parameterName, Object val ) throws SQLException {
        // No type is inferred from the object's class; the call throws at once.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setObject(String parameterName, Object x)");
    }
    
    /*
     * ---------------------------------------
     * set the input parameter with java character stream
     * ---------------------------------------
     */   
    public void setCharacterStream( String parameterName, Reader r, int length )
            throws SQLException {
        // The Reader is left open and unread.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setCharacterStream(String parameterName, Reader reader, int length)");
    }
    
    
    /*
     * ---------------------------------------
     * set the java.sql.date input parameter with cal
     * ---------------------------------------
     */  
    public void setDate( String parameterName, java.sql.Date val, Calendar cal )
            throws SQLException {
        // Calendar-based named setters throw before the calendar is consulted.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setDate(String parameterName, Date x, Calendar cal)");
    }
 
    /*
     * ---------------------------------------
     * set the java.sql.Time input parameter with Calendar object
     * ---------------------------------------
     */  
    public void setTime( String parameterName, java.sql.Time val, Calendar cal )
            throws SQLException {
        // Same refusal for Time with a Calendar.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setTime(String parameterName, Time x, Calendar cal)");
    }
    
    /*
     * ---------------------------------------
     * set the java.sql.TimeStamp input parameter with Calendar object
     * ---------------------------------------
     */  
    public void setTimestamp( String parameterName, java.sql.Timestamp val, Calendar cal )
            throws SQLException {
        // Same refusal for Timestamp with a Calendar.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setTimestamp(String parameterName, Timestamp x, Calendar cal)");
    }

    
    /*
     * ---------------------------------------
     * set the object as null with the SQL type given.
     * ---------------------------------------
     */   
    public void setNull( String parameterName, int sqlType, String typeName )
            throws SQLException {
        // The typeName form of a named NULL is refused like the two-argument form.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setNull(String parameterName, int sqlType, String typeName)");
    }
    
    // ----------------------- get*by name ------------------------
    
    /*
     * ---------------------------------------
     * get the OUT parameter as java.lang.String
     * ---------------------------------------
     */      
    public String getString( String parameterName ) throws SQLException {
        // By-name getters all throw, even after a successful execution; getString(int) reads the
        // same value by position.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "String getString(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as boolean
     * ---------------------------------------
     */     
    public boolean getBoolean( String parameterName ) throws SQLException {
        // getBoolean(int) holds the serverType-based conversion that this name form does not
        // offer.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "boolean getBoolean(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as byte
     * ---------------------------------------
     */    
    public byte getByte( String parameterName ) throws SQLException {
        // Refused; getByte(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "byte getByte(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as short
     * ---------------------------------------
     */  
    public short getShort( String parameterName ) throws SQLException {
        // Refused; getShort(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "short getShort(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as int
     * ---------------------------------------
     */    
    public int getInt( String parameterName ) throws SQLException {
        // Refused; getInt(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "int getInt(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as long
     * ---------------------------------------
     */     
    public long getLong( String parameterName ) throws SQLException {
        // Refused; getLong(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "long getLong(String parameterName)");
    }


    /*
     * ---------------------------------------
     * get the OUT parameter as float
     * ---------------------------------------
     */    
    public float getFloat( String parameterName ) throws SQLException {
        // Refused; getFloat(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "float getFloat(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as double
     * ---------------------------------------
     */    
    public double getDouble( String parameterName ) throws SQLException {
        // Refused; getDouble(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "double getDouble(String parameterName)");
    }


    /*
     * ---------------------------------------
     * get the OUT parameter as byte array
     * ---------------------------------------
     */    
    public byte[] getBytes( String parameterName ) throws SQLException {
        // Refused; getBytes(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "byte[] getBytes(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as date
     * ---------------------------------------
     */    
    public java.sql.Date getDate( String parameterName ) throws SQLException {
        // Refused; getDate(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Date getDate(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as time
     * ---------------------------------------
     */    
    public java.sql.Time getTime( String parameterName ) throws SQLException {
        // Refused; getTime(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Time getTime(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as timestamp
     * ---------------------------------------
     */    
    public java.sql.Timestamp getTimestamp( String parameterName )
            throws SQLException {
        // Refused; getTimestamp(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Timestamp getTimestamp(String parameterName)");
    }


    /*
     * ---------------------------------------
     * get the OUT parameter as Object
     * ---------------------------------------
     */    
    public Object getObject( String parameterName ) throws SQLException {
        // Refused; getObject(int) returns the stored value by position.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Object getObject(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the OUT parameter as BigDecimal
     * ---------------------------------------
     */    
    public java.math.BigDecimal getBigDecimal( String parameterName )
            throws SQLException {
        // Refused; getBigDecimal(int) is the positional route.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "BigDecimal getBigDecimal(String parameterName)");
    }
    
    /*
     * ---------------------------------------
     * get the OUT parameter as java.lang.object the map is the user defined type 
     * for the Object parameter
     * ---------------------------------------
     */    
    public Object getObject( String parameterName, java.util.Map<String,Class<?>> map )
            throws SQLException {
        // Named lookup with a type map is refused, like the index form with a map.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "Object getObject(String parameterName, Map<String, Class<?>> map)");
    }

    /*
     * ---------------------------------------
     * This method should be used only for REF type
     * ---------------------------------------
     */      
    public Ref getRef( String parameterName ) throws SQLException {
        // Ref values are unavailable by name, as they are by index.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Ref getRef(String parameterName)");
    }

    /*
     * ---------------------------------------
     * This method should be used only for BLOB
     * ---------------------------------------
     */    
    public java.sql.Blob getBlob( String parameterName ) throws SQLException {
        // Blob output is refused by name and by index.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Blob getBlob(String parameterName)");
    }
    /*
     * ---------------------------------------
     * This method should be used only for CLOB type.
     * ---------------------------------------
     */
    public java.sql.Clob getClob( String parameterName ) throws SQLException {
        // Clob output is refused by name and by index.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Clob getClob(String parameterName)");
    }

    /*
     * ---------------------------------------
     * This method should be used only for Array type
     * ---------------------------------------
     */    
    public Array getArray( String parameterName ) throws SQLException {
        // Array output is refused by name and by index.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Array getArray(String parameterName)");
    }

    /*
     * ----------------------------------------------------------
     * get the OUT parameter as date using a Calendar object
     * ----------------------------------------------------------
     */   
    public java.sql.Date getDate( String parameterName, Calendar cal )
            throws SQLException {
        // Named Calendar reads throw; getDate(int, Calendar) applies the zone shift by position.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Date getDate(String parameterName, Calendar cal)");
    }
    /*
     * get the OUT parameter as time using a Calendar object
     */   
    public java.sql.Time getTime( String parameterName, Calendar cal )
            throws SQLException {
        // Refused; getTime(int, Calendar) is the positional equivalent.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Time getTime(String parameterName, Calendar cal)");
    }
    
    /*
     * ----------------------------------------------------------
     * get the OUT parameter as timestamp using a Calendar object
     * ----------------------------------------------------------
     */   
    public java.sql.Timestamp getTimestamp( String parameterName, Calendar cal )
            throws SQLException {
        // Refused; getTimestamp(int, Calendar) is the positional equivalent.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Timestamp getTimestamp(String parameterName, Calendar cal)");
    }
    
    /*
     * ---------------------------------------
     * get the OUT parameter as java.net.URL
     * ---------------------------------------
     */    
    public java.net.URL getURL( String parameterName ) throws SQLException {
        // URL output by name is refused, like getURL(int).
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "URL getURL(String parameterName)");
    }
    
    /*
     * ---------------------------------------
     * get the OUT parameter as RowId
     * ---------------------------------------
     */      
    public RowId getRowId( int i ) throws SQLException {
        // RowId values cannot be read by position.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "RowId getRowId(int parameterIndex)");
    }
    
    /*
     * ---------------------------------------
     * get the OUT parameter as rowid
     * ---------------------------------------
     */      
    public RowId getRowId( String s ) throws SQLException {
        // RowId values cannot be read by name either.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "RowId getRowId(String parameterName)");
    }
    
    /*
     * ---------------------------------------
     * set the input parameter as rowid
     * ---------------------------------------
     */    
    public void setRowId( String s, RowId x ) throws SQLException {
        // RowId binding by name is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setRowId(String parameterName, RowId x)");
    }
    
    /*
     * ---------------------------------------
     * set the input parameter as nchar
     * ---------------------------------------
     */      
    public void setNString( String parameterName, String val ) throws SQLException {
        // National-character binding by name is refused, and no charset handling happens here.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setNString(String parameterName, String value)");
    }
    
    /*
     * ---------------------------------------
     * set the input parameter as long nchar
     * ---------------------------------------
     */    
    public void setNCharacterStream( String parameterName, Reader val, long length )
            throws SQLException {
        // The Reader and the length are left untouched.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setNCharacterStream(String parameterName, Reader value, long length)");
    }
    /*
     * ---------------------------------------
     * set the NClob input parameter 
     * ---------------------------------------
     */    
    public void setNClob( String parameterName, java.sql.NClob nclob) 
         throws SQLException {
        // NClob binding by name is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setNClob(String parameterName, NClob value)");
    }
    
    /*
     * ---------------------------------------
     * set the clob input parameter 
     * ---------------------------------------
     */   
    public void setClob( String parameterName, Reader reader, long length )
           throws SQLException {
        // Clob binding from a Reader with a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setClob(String parameterName, Reader reader, long length)");
    }
    /*
     * ---------------------------------------
     * set the input parameter as blob
     * ---------------------------------------
     */     
    public void setBlob( String parameterName, InputStream inputStream, long length )
            throws SQLException {
        // Blob binding from a stream with a length is refused, and the stream stays unread.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBlob(String parameterName, InputStream inputStream, long length)");
    }
    
    /*
     * ---------------------------------------
     * set the NClob input parameter 
     * ---------------------------------------
     */      
    public void setNClob( String parameterName, Reader reader, long length )
            throws SQLException {
        // NClob binding from a Reader with a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setNClob(String parameterName, Reader reader, long length)");
    }
    
    
    /*
     * ---------------------------------------
     * get the OUT parameter as NClob
     * ---------------------------------------
     */    
    public java.sql.NClob getNClob( int i ) throws SQLException {
        // NClob output by position is refused; getNString(int) gives the text through getString.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "NClob getNClob(int parameterIndex)");
    }
    
    
    
    /*
     * ---------------------------------------
     * get the OUT parameter as NClob
     * ---------------------------------------
     */    
    public java.sql.NClob getNClob( String s ) throws SQLException {
        // Refused by name as well.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "NClob getNClob(String parameterName)");
    }

    /*
     * ---------------------------------------
     * set the SQLXML input parameter 
     * ---------------------------------------
     */  
    public void setSQLXML( String parameterName, SQLXML xmlObject ) throws SQLException {
        // SQLXML binding by name is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setSQLXML(String parameterName, SQLXML xmlObject)");
    }
    
    /*
     * ---------------------------------------
     * get the SQLXML OUT parameter using index
     * ---------------------------------------
     */      
    public SQLXML getSQLXML( int i ) throws SQLException {
        // SQLXML output by position is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "SQLXML getSQLXML(int parameterIndex)");
    }
    
    /*
     * ---------------------------------------
     * get the SQLXML OUT parameter as name
     * ---------------------------------------
     */   
    public SQLXML getSQLXML( String parameterName ) throws SQLException {
        // SQLXML output by name is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "SQLXML getSQLXML(String parameterName)");
    }
    
    /*
     * ---------------------------------------
     * get the output parameter as java.lang.String
     * ---------------------------------------
     */     
    public String getNString( int paraIndex ) throws SQLException {
        logger.finer( "ENTRY " + paraIndex );
        // Delegates to getString(int), so national-character output gets the same toString
        // conversion, the same null handling and the same lastWasNull update, with no separate
        // charset step.
        return getString(paraIndex);
    }

    /*
     * ---------------------------------------
     * get the output parameter as java.lang.String
     * ---------------------------------------
     */      
    public String getNString( String parameterName ) throws SQLException {
        // The name form throws, unlike getNString(int).
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "String getNString(String parameterName)");
    }

    /*
     * ---------------------------------------
     * get the output parameter as Reader
     * ---------------------------------------
     */     
    public Reader getNCharacterStream( int i ) throws SQLException {
        // No Reader over an output value is offered by position; getNString(int) returns the whole
        // text at once.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Reader getNCharacterStream(int parameterIndex)");
    }
    
    /*
     * ---------------------------------------
     * get the output parameter as Reader
     * ---------------------------------------
     */      
    public Reader getNCharacterStream( String parameterName )
            throws SQLException {
        // Refused by name too.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Reader getNCharacterStream(String parameterName)");
    }
    
    /*
     * ---------------------------------------
     * get the output parameter as Reader
     * ---------------------------------------
     */     
    public Reader getCharacterStream( int i ) throws SQLException {
        // Character streams over output values are refused by position; getString(int) is the way
        // to get the text.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Reader getCharacterStream(int parameterIndex)");
    }
    
    /*
     * ---------------------------------------
     * get the output parameter as Reader
     * ---------------------------------------
     */     
    public Reader getCharacterStream( String parameterName )
            throws SQLException {
        // Refused by name too.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "Reader getCharacterStream(String parameterName)");
    }
    
    /*
     * ---------------------------------------
     * set the blob input parameter as name
     * ---------------------------------------
     */      
    public void setBlob( String parameterName, java.sql.Blob x ) throws SQLException {
        // Binding an existing Blob by name is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBlob(String parameterName, Blob x)");
    }
    
    /*
     * ---------------------------------------
     * set the clob input parameter as name
     * ---------------------------------------
     */    
    public void setClob( String parameterName, java.sql.Clob x ) throws SQLException {
        // Binding an existing Clob by name is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setClob(String parameterName, Clob x)");
    }
    
    /*
     * ---------------------------------------
     * set an ascii stream as input parameter
     * ---------------------------------------
     */    
    public void setAsciiStream( String parameterName, InputStream x, long length )
            throws SQLException {
        // The long-length ASCII stream form is refused, as the int-length form is.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setAsciiStream(String parameterName, InputStream x, long length)");
    }
    
    /*
     * ---------------------------------------
     * set a binary stream as input parameter
     * ---------------------------------------
     */    
    public void setBinaryStream( String parameterName, InputStream x, long length )
            throws SQLException {
        // The long-length binary stream form is refused as well.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBinaryStream(String parameterName, InputStream x, long length)");
    }
    
    /*
     * ---------------------------------------
     * set character stream as a parameter.
     * ---------------------------------------
     */   
    public void setCharacterStream( String parameterName, Reader x, long length )
            throws SQLException {
        // The long-length character stream form is refused as well.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setCharacterStream(String parameterName, Reader reader, long length)");
    }

    /*
     * ---------------------------------------
     * set ascii stream as a parameter.
     * ---------------------------------------
     */   
    public void setAsciiStream( String parameterName, InputStream x )
            throws SQLException {
        // The ASCII stream form without a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setAsciiStream(String parameterName, InputStream x)");
    }

    /*
     * ---------------------------------------
     * set binary stream as a parameter
     * ---------------------------------------
     */    
    public void setBinaryStream( String parameterName, InputStream x )
            throws SQLException {
        // The binary stream form without a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBinaryStream(String parameterName, InputStream x)");
    }
    
    /*
     * ---------------------------------------
     * set character stream as a parameter
     * ---------------------------------------
     */   
    public void setCharacterStream( String parameterName, Reader x )
            throws SQLException {
        // The character stream form without a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setCharacterStream(String parameterName, Reader reader)");
    }

    /*
     * ---------------------------------------
     * set nchar as a parameter
     * ---------------------------------------
     */   
    public void setNCharacterStream( String parameterName, Reader x )
            throws SQLException {
        // The national character stream form without a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setNCharacterStream(String parameterName, Reader value)");
    }

    /*
     * ---------------------------------------
     * set clob as a parameter
     * ---------------------------------------
     */    
    public void setClob( String parameterName, Reader x ) throws SQLException {
        // A Clob from a Reader without a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setClob(String parameterName, Reader reader)");
    }
    
    /*
     * ---------------------------------------
     * set blob as a parameter
     * ---------------------------------------
     */     
    public void setBlob( String parameterName, InputStream x ) throws SQLException {
        // A Blob from a stream without a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setBlob(String parameterName, InputStream inputStream)");
    }
    /*
     * ---------------------------------------
     * set NClob input parameter
     * ---------------------------------------
     */  
    public void setNClob( String parameterName, Reader x ) throws SQLException {
        // An NClob from a Reader without a length is refused.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "void setNClob(String parameterName, Reader reader)");
    }
    
    /*
     * ---------------------------------------
     * get the OUT parameter as an object
     * ---------------------------------------
     */     
    public <T> T getObject( int parameter, Class<T> type ) throws SQLException {
        // Typed retrieval with a target Class is refused by position; getObject(int) returns the
        // raw value, which the caller then casts.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "<T> T getObject(int parameterIndex, Class<T> type)");
    }
    
    /*
     * ---------------------------------------
     * get the OUT parameter as an object
     * ---------------------------------------
     */      
    public <T> T getObject( String str, Class<T> type ) throws SQLException {
        // Typed retrieval with a target Class is refused by name as well.
        throw new SQLFeatureNotSupportedException( Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
                + "<T> T getObject(String parameterName, Class<T> type)");
    }

    // ---------------------------------------------------------------------
    // JDBC Helper functions
    // ---------------------------------------------------------------------
    
    protected int jdbcTypeToCType ( int jdbcType, int srvType ) {
        // Maps a JDBC type to the C buffer type used to bind an output parameter.
        // registerOutParameter passes the position's server type as srvType, and only the
        // character and decimal group reads it. Any type not listed, including REAL, TINYINT, BIT
        // and the long and LOB types, falls to the default.
        int cType;
        
        switch ( jdbcType )
        {
            // character and decimal data are bound as wide characters when the
            // server column holds character data, otherwise as plain characters
            case java.sql.Types.NCHAR:
            case java.sql.Types.NVARCHAR:
            case java.sql.Types.CHAR:
            case java.sql.Types.DECIMAL:
            case java.sql.Types.VARCHAR:
                // For example, DECIMAL over a srvType of 3 gets 1, while VARCHAR over a srvType of
                // 12 gets -8. The test is an exact match against the four codes, so any other
                // srvType selects 1.
                if( srvType != 1 && srvType != -8 && srvType != 12 && srvType != -9 ) {
                    cType = 1;    // SQL_C_CHAR
                }
                else {
                    cType = -8;   // SQL_C_WCHAR
                }
                break;

            case java.sql.Types.BIGINT:
                cType = -25;      // SQL_C_SBIGINT
                break;

            case java.sql.Types.BINARY:
                cType = -2;       // SQL_C_BINARY
                break;

            case java.sql.Types.INTEGER:
            case java.sql.Types.SMALLINT:
                // INTEGER and SMALLINT share one binding, so a SMALLINT output goes into the same
                // buffer type as INTEGER.
                cType = 4;        // SQL_C_LONG
                break;

            case java.sql.Types.FLOAT:
            case java.sql.Types.DOUBLE:
            case java.sql.Types.DATE:
            case java.sql.Types.TIME:
            case java.sql.Types.TIMESTAMP:
                // Floating-point and date/time outputs are bound as character data rather than as
                // native numeric or date buffers.
                cType = 1;        // SQL_C_CHAR
                break;

            default:
                // The default is wide character even when srvType is numeric. NUMERIC would land
                // here if registerOutParameter did not remap it to DECIMAL first.
                cType = -8;       // SQL_C_WCHAR
                break;
            }   // switch
            
        return cType;    
    }
}
