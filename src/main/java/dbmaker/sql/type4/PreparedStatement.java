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
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.sql.Array;
import java.sql.Date;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.Vector;

import org.msgpack.packer.Packer;
import org.msgpack.type.ValueType;
import org.msgpack.unpacker.Unpacker;

/**
 * A precompiled SQL statement with parameters, which are represented by question marks (<b>?</b>).
 * The parameters are filled by the <i>set</i><b>XXX</b> methods the class provides, where <i><b>XXX</b></i> corresponds to the type of the value.
 * The index of the parameter is the first argument of these methods, and the value is the second argument.
 * <p>
 * For example,
 * <pre>
 * pstmt.setInt(1,3);
 * pstmt.setString(2,"MATCH");
 * pstmt.setString(3,"RUNNING");
 * pstmt.executeUpdate();
 * </pre>
 * fills the first parameter with the integer 3, the second with the string "MATCH", and the third with the string "RUNNING",
 * then executes the statement. After execution the parameters can be set again and the statement executed once more.
 * @see		Connection#prepareStatement(java.lang.String)
 * @see		Connection#prepareStatement(java.lang.String,int,int)
 * @see		ResultSet
 */

public class PreparedStatement extends Statement implements java.sql.PreparedStatement {

    protected ParameterMetaData _pmd = null;

    protected ArrayList<Param> outParams = new ArrayList<Param>();

    private Param[] params = null;

    // created by the first addBatch call
    private Vector<Param[]> batchParams = null;

    protected Param getParam(int a){
        return params[a-1];
    }

    protected Param getOutParam(int a){
        for(int i=0; i<outParams.size(); i++) {
            Param p = outParams.get(i);
            if (p.index == a){
                return p;
            }
        }
        return null;
    }

    protected void addOutParam(Param p){
        outParams.add(p);
        batchSupported = false;
    }

    protected void addParam(Param p) throws SQLException{
        Param tmp = params[p.index-1];

        if(tmp != null){
            if (tmp.mode == p.mode){
                // replace it
                params[p.index-1]=p;
            }else{

                if (p.sqlType != tmp.sqlType){
                    // error
                    JDBCError("JERR_MISMATCH_TYPE");
                }

                // keep the new value, bound in both directions
                if (p.value != null){
                    p.mode = 2;
                    params[p.index-1]=p;
                }else{
                    // keep the old value
                    tmp.mode = 2;
                    p = tmp;
                }
            }
        }
        params[p.index-1]=p;

        // long and bidirectional parameters can not be sent as one batch
        if (params[p.index-1].mode == 2 ||
                params[p.index-1].cType == -1 ||
                params[p.index-1].cType == -10 ||
                params[p.index-1].cType == -4){
            batchSupported = false;
        }
    }

    class Param{
        int index=0;
        int mode=1;
        int sqlType;
        int cType;

        // column type taken from the parameter meta data
        int serverType;

        Object value=0;
        int size=0;
        Param(int index, int sqlType, int cType, Object value, int size) throws SQLException {
            this(index, 1, sqlType, cType, value, size);
        }

        Param(int index, int mode, int sqlType, int cType, Object value, int size) throws SQLException {
            this.index = index;
            this.mode = mode;
            this.sqlType = sqlType;
            this.cType = cType;
            this.value = value;
            this.size = size;
            _pmd.getPrecision(index);
            serverType = _pmd.params[index-1].odbcType;
        }

        // stream-like values: the mode and the lengths are not used, the size is sent as -2
        Param(int index, int mode, int sqlType, int cType, Object value, int size, long length) throws SQLException {
            this(index, 1, sqlType, cType, value, -2);
        }
    }

    private boolean batchSupported = true;

    /**
     * Tells whether the parameter sets added by addBatch can be sent together.
     * It becomes false once an output, bidirectional or long parameter has been bound.
     * @return true if the batch can be sent in bulk
     * @throws SQLException never thrown here
     */
    public boolean supportsBatchUpdates() throws SQLException{
        return batchSupported;
    }


    public static final int DecNdgt = 39;
    public static final int decimal_dis_len = DecNdgt + 3;

    protected static int PARAM_INT_LEN = 4;
    protected static int PARAM_REAL_LEN = 4;
    protected static int PARAM_FLOAT_LEN = 8;
    protected static int PARAM_DOUBLE_LEN = 8;

    protected static int PARAM_BIGINT_LEN = 8;
    protected static int PARAM_DATE_LEN = 32;
    protected static int PARAM_TIME_LEN = 32;
    protected static int PARAM_TIMESTAMP_LEN = 32;

    protected void finalize(){
        logger.finer("ENTRY");
        try{
            close();
        }catch(SQLException e){
        }
    }

    /* implements java.sql.Wrapper */
    /**
     * Not supported.
     * @param iface A Class defining an interface that the result must implement.
     * @return never returns
     * @throws SQLException always, this operation is not supported
     */
    public <T> T unwrap(Class<T> iface) throws SQLException  {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX +
                getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "<T> T unwrap(Class<T> iface)");
    }

    /**
     * Not supported.
     * @param iface the Class that define an interface
     * @return never returns
     * @throws SQLException always, this operation is not supported
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException  {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX +
                getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")  + "boolean isWrapperFor(Class<?> iface)");
    }

    /**
     * Execute PreparedStatement Query.
     *
     * @return ResultSet - the ResultSet after the query.
     * @throws SQLException if PreparedStatement executeQuery error occurr.
     *
     */
    public java.sql.ResultSet executeQuery() throws SQLException
    {
        logger.finer("ENTRY");
        execute();
        return (getResultSet());
    }



    /**
     * Execute PreparedStatement Update.
     *
     * @return int - the updated rows.
     * @throws SQLException if PreparedStatement executeUpdate error occurr.
     *
     */
    public int executeUpdate() throws SQLException
    {
        logger.finer("ENTRY");
        execute();
        return (getUpdateCount());
    }



    /**
     * Constructs a PreparedStatement with the specified SQL statement.
     *
     * @param conn Connection
     * @param sql String
     *
     * @throws SQLException if PreparedStatement construction error occurr.
     */
    public PreparedStatement(Connection conn, String sql) throws SQLException {
        this(conn, sql, java.sql.ResultSet.TYPE_FORWARD_ONLY, java.sql.ResultSet.CONCUR_READ_ONLY);
    }

    /**
     * Creates a PreparedStatement with the specified SQL statement and the specified type and concurrency.
     *
     * @param conn Connection
     * @param sql String - a modified SQL statement.
     * @param ResultSetType int
     * @param ResultSetConcurrency int
     *
     * @throws SQLException if PreparedStatement construction error occurr.
     */
    public PreparedStatement(Connection conn, String sql, int ResultSetType, int ResultSetConcurrency) throws SQLException{
        super(conn, ResultSetType, ResultSetConcurrency, true);
        this.resultSetType=ResultSetType;
        this.resultSetConcurrency=ResultSetConcurrency;
        int cursor_type=0;    // forward only
        int lock_mode;
        switch(ResultSetType)
        {
            case java.sql.ResultSet.TYPE_FORWARD_ONLY:
                cursor_type=0;
                break;
            case java.sql.ResultSet.TYPE_SCROLL_INSENSITIVE:
                cursor_type=3;
                break;
            case java.sql.ResultSet.TYPE_SCROLL_SENSITIVE:
                cursor_type=2;
                break;
            default:
                JDBCError("JERR_INV_RS_TYPE","TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE, or TYPE_SCROLL_SENSITIVE");
                break;
        }

        lock_mode = 1;    // read only
        switch(ResultSetConcurrency)
        {
            case java.sql.ResultSet.CONCUR_READ_ONLY:
                lock_mode = 1;
                break;
            case java.sql.ResultSet.CONCUR_UPDATABLE:
                lock_mode = 2;
                break;
            default:
                JDBCError("JERR_INV_RS_CONCUR","CONCUR_READ_ONLY or CONCUR_UPDATABLE");
                break;
        }


        _conn = conn;
        HDBCI_t hdbc = getConnectionHdbc();

        CDCB_t dcbp = hdbc.dcbp;

        synchronized(_conn){
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            Packer pk = msgpack.createPacker(os);
            try{
                pk.write(1244940852);                        // message mark
                pk.write(3);                                 // prepare request
                pk.write(1014);                              // cursor attributes
                pk.writeArrayBegin(2);
                    // cursor type
                    pk.writeArrayBegin(2);
                        pk.write(6);
                        pk.write(cursor_type);
                    pk.writeArrayEnd();
                    // concurrency
                    pk.writeArrayBegin(2);
                        pk.write(7);
                        pk.write(lock_mode);
                    pk.writeArrayEnd();
                pk.writeArrayEnd();

                pk.write(1001);                              // SQL text
                pk.write(sql.getBytes(JdbcCommon.DM_UNICODE));

                pk.write(1296715082);
                pk.write(877278282);                         // end of message
            }catch(IOException ioe){
                throw new SQLException(ioe);
            }
            byte[] mpdata = os.toByteArray(); //mpdata is msgpack.

            rsql_t sqlinfo=new rsql_t();
            sqlinfo.mark=1364414803;
            sqlinfo.func=50;
            sqlinfo.dlen[0]= mpdata.length;
            sqlinfo.iword[0] = mpdata.length;
            sqlinfo.dword = -1;

            if (debug){
                System.out.println("send="+bytesToHex(mpdata));
            }

            int major_code, linfo_length;
            byte[] linfo;

            synchronized(dcbp.neti) {

                dcbp.neti.midSend(sqlinfo);
                dcbp.neti.midSend(mpdata, mpdata.length);
                dcbp.neti.midCall();

                rmsg_t_full msg = new rmsg_t_full();
                dcbp.neti.midRecv(msg);

                major_code = msg.rc;
                linfo_length = msg.dlen[0];
                linfo = new byte[linfo_length];
                dcbp.neti.midRecv(linfo, linfo_length);
            }

            if (debug)
                MsgpackUtil.print(linfo);

            Unpacker up = msgpack.createUnpacker(new ByteArrayInputStream(linfo));
            try{
                up.readInt();
                up.readInt();
                int opt;
                while( (opt = up.readInt()) != 1296715082 && opt != 877278282){
                    switch(opt)
                    {
                        case 1000:                           // statement id
                            statementId = up.readLong();
                            break;

                        case 1002: {                         // error or warning
                            SQLException e = processJMP_ERROR(major_code, up);
                            if(e instanceof SQLWarning){
                                warnings = (SQLWarning)e;
                            }else{
                                throw e;
                            }
                            break;
                        }
                        case 1004: {                         // result columns
                            long row_result=up.readLong();
                            if(row_result > 0){
                                metaData=new ResultSetMetaData(up, this);
                            }
                            break;
                        }
                        case 1011: {                         // parameters
                            int paramCount=up.readInt();
                            if(paramCount > 0)
                                _pmd=new ParameterMetaData(conn, up);
                            break;
                        }
                        default:
                            break;
                    }
                }
                if(opt != 877278282){
                    up.readInt();
                }
            }catch(IOException ioe){
                ioe.printStackTrace();
                throw new SQLException(ioe);
            }
        }

        if(_pmd != null){
            this.params = new Param[_pmd.getParameterCount()];
        }

    }

    /**
     * Returns the meta data of the result set.
     *
     * @return ResultSetMetaData
     * @exception SQLException never thrown here
     */
    public java.sql.ResultSetMetaData getMetaData() throws SQLException
    {
        logger.finer("ENTRY");
        return(this.metaData);
    }

    /**
     * Sets the parameter to SQL null value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param sqlType int - SQL data type.
     *
     * @throws SQLException if it occurred error when trying null value to parameters.
     */
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + sqlType);
        int odbc_type = java2OdbcType(sqlType);
        addParam(new Param(parameterIndex, 99, odbc_type, null, -1));
    }


    /**
     * Sets the parameter to Java boolean type value.
     * @param parameterIndex int - means which parameter of SQL.
     * @param flag boolean - Java boolean type value.
     *
     * @throws SQLException if it occurred error when trying boolean value to parameters.
     */
    public void setBoolean(int parameterIndex, boolean flag) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + flag);
        setInt(parameterIndex, flag? 1 : 0);
    }

    /**
     * Sets the parameter to Java byte type value.
     * @param parameterIndex int - means which parameter of SQL.
     * @param byteValue byte - Java byte type value.
     *
     * @throws SQLException if it occurred error when trying byte value to parameters.
     */
    public void setByte(int parameterIndex, byte byteValue) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + byteValue);
        setInt(parameterIndex, (int)byteValue);
    }

    /**
     * Sets the parameter to Java short type value.
     * @param parameterIndex int - means which parameter of SQL.
     * @param shortValue short - Java short type value.
     *
     * @throws SQLException if it occurred error when trying short value to parameters.
     */
    public void setShort(int parameterIndex, short shortValue) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + shortValue);
        setInt(parameterIndex, (int)shortValue);
    }

    /**
     * Sets the parameter to Java int type value.
     * @param parameterIndex int - means which parameter of SQL.
     * @param i Java int type value.
     *
     * @throws SQLException if it occurred error when trying int value to parameters.
     */
    public void setInt(int parameterIndex, int i) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + i);
        addParam(new Param(parameterIndex, 4, 4, Integer.valueOf(i), 8));
    }

    /**
     * Sets the parameter to Java long type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param l long - Java long type value.
     *
     * @throws SQLException if it occurred error when trying long value to parameters.
     */
    public void setLong(int parameterIndex, long l) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + l);
        addParam(new Param(parameterIndex, -25, -5, Long.valueOf(l), 8));
    }

    /**
     * Sets the parameter to Java float type value.
     * @param parameterIndex int - means which parameter of SQL.
     * @param f Java float type value.
     *
     * @throws SQLException if it occurred error when trying float value to parameters.
     */
    public void setFloat(int parameterIndex, float f) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + f);
        // the value is sent as a string
        String strValue = Float.toString(f);
        addParam(new Param(parameterIndex, 1, 6, strValue, strValue.length()));
    }

    /**
     * Sets the parameter to Java double type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param v Java double type value.
     *
     * @throws SQLException if it occurred error when trying double value to parameters.
     */
    public void setDouble(int parameterIndex, double v) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + v);
        // the value is sent as a string
        String strValue = Double.toString(v);
        addParam(new Param(parameterIndex, 1, 8, strValue, strValue.length()));
    }

    /**
     * Sets the parameter to Java BigDecimal type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param bd BigDecimal - Java Decimal type value.
     *
     * @throws SQLException if it occurred error when trying BigDecimal value to parameters.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal bd)  throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + bd);

        if (parameterIndex <= 0 || parameterIndex > _pmd.getParameterCount())
            JDBCError("JERR_INV_PARAM_NUM"," 1 ~ " +_pmd.getParameterCount());

        if(bd == null) {
            setNull(parameterIndex, Types.CHAR);
            return;
        }

        String strValue = bd.toString();
        addParam(new Param(parameterIndex, 1, _pmd.params[parameterIndex-1].odbcType, strValue, strValue.length()));
    }

    /**
     * Sets the parameter to Java String type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param x Java String type value.
     *
     * @throws SQLException if it occurred error when trying String value to parameters.
     */
    public void setString(int parameterIndex, String x) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        if(x == null){
            setNull(parameterIndex, Types.CHAR);
            return;
        }

        addParam(new Param(parameterIndex, -8, _pmd.params[parameterIndex-1].odbcType, x, x.length()));
    }

    /**
     * Sets the parameter to array of Java byte type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param x Array of Java byte type value.
     *
     * @throws SQLException if it occurred error when sending byte value to parameters.
     */
    public void setBytes(int parameterIndex, byte x[]) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        if(x == null){
            setNull(parameterIndex, Types.BINARY);
            return;
        }

        addParam(new Param(parameterIndex, -2, _pmd.params[parameterIndex-1].odbcType, x, x.length));
    }

    /**
     * Sets the parameter to Java Date type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param x Java Date type value.
     *
     * @throws SQLException if it occurred error when trying Date value to parameters.
     */
    public void setDate(int parameterIndex, java.sql.Date x) throws SQLException
    {
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        if(x == null){
            setNull(parameterIndex, 9);
            return;
        }
        String strValue = x.toString();
        addParam(new Param(parameterIndex, 1, _pmd.params[parameterIndex-1].odbcType, strValue, strValue.length()));
    }

    /**
     * Sets the parameter to Java Time type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param x Java Time type value.
     *
     * @throws SQLException if it occurred error when trying Time value to parameters.
     */
    public void setTime(int parameterIndex, java.sql.Time x) throws SQLException
    {
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        if(x == null){
            setNull(parameterIndex, 10);
            return;
        }
        String strValue = x.toString();
        addParam(new Param(parameterIndex, 1, _pmd.params[parameterIndex-1].odbcType, strValue, strValue.length()));
    }

    /**
     * Sets the parameter to Java Timestamp type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param x Java Timestamp type value.
     *
     * @throws SQLException if it occurred error when trying Timestamp value to parameters.
     */
    public void setTimestamp(int parameterIndex, java.sql.Timestamp x) throws SQLException
    {
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        if(x == null){
            setNull(parameterIndex, 11);
            return;
        }
        String strValue = x.toString();
        addParam(new Param(parameterIndex, 1, _pmd.params[parameterIndex-1].odbcType, strValue, strValue.length()));
    }

    /**
     * Sets the parameter to an ASCII InputStream with the given number of bytes.
     * @param parameterIndex int - means which parameter of SQL.
     * @param x InputStream - Java InputStream type value.
     * @param length int
     * @throws SQLException if it occurred error when trying InputStream value to parameters.
     * @see ResultSet
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x);

        setAsciiStream(parameterIndex, x, (long)length);
    }




    /**
     * @deprecated
     * Sets the parameter to Java Unicode InputStream type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param x Java InputStream type value.
     * @param length int
     *
     * @throws SQLException if it occurred error when trying Unicode value to parameters.
     */
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        addParam(new Param(parameterIndex, 1, -2, -97, x, -2, length));
    }

    /**
     * Sets the parameter to a binary InputStream with the given number of bytes.
     *
     * @param parameterIndex int
     * @param x InputStream
     * @param length int
     *
     * @throws SQLException if it occurred error when trying binary stream to parameters.
     */
    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + x);

        setBinaryStream(parameterIndex, x, (long)length);
    }

    /**
     * Clear the value of each parameter.
     *
     * @throws SQLException if parameter initialize value is error.
     */
    public void clearParameters() throws SQLException {
        logger.finer("ENTRY");
        for(int i=0;params!=null&&i<params.length;i++)
            params[i]=null;
    }

    /**
     * Sets the parameter to Java Object type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param x Java Object type value.
     * @param sqlType int - SQL data type.
     *
     * @throws SQLException if it occurred error when trying Object value to parameters.
     */
    public void setObject(int parameterIndex, Object x, int sqlType) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        setObject(parameterIndex,x,sqlType,0);
    }

    /**
     * Sets the parameter to Java Object type value.
     *
     * @param parameterIndex int - means which parameter of SQL.
     * @param x Java Object type value.
     *
     * @throws SQLException if it occurred error when trying Object value to parameters.
     */
    public void setObject(int parameterIndex, Object x) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        setObject(parameterIndex,x,getObjectType(x),0);
    }

    protected int getObjectType(Object x){
        if (x == null) {
            return Types.NULL;
        }

        if (x instanceof String) {
            return Types.CHAR;
        }

        if (x instanceof byte[] ){
            return Types.BINARY;
        }

        if (x instanceof Integer) {
            return Types.INTEGER;
        }

        if (x instanceof Boolean) {
            return Types.BIT;
        }

        if (x instanceof Float) {
            return Types.FLOAT;
        }

        if (x instanceof Double) {
            return Types.DOUBLE;
        }

        if (x instanceof Date) {
            return Types.DATE;
        }

        if (x instanceof Time) {
            return Types.TIME;
        }

        if (x instanceof Timestamp) {
            return Types.TIMESTAMP;
        }

        if (x instanceof Short) {
            return Types.SMALLINT;
        }

        if (x instanceof Long) {
            return Types.BIGINT;
        }

        if (x instanceof BigDecimal) {
            return Types.DECIMAL;
        }

        return Types.OTHER;
    }

    // position of the first two-byte zero terminator, or the whole length
    private static int findTerminator(byte[] byteData){
        for(int r=0; r+1<byteData.length; r+=2){
            if(byteData[r]==0 && byteData[r+1]==0){
                return r;
            }
        }
        return byteData.length;
    }

    private int[] parseResponse(int major_code, byte[] databuff) throws SQLException{
        if (debug){
            System.out.println("receive="+bytesToHex(databuff));
        }
        if (debug)
            MsgpackUtil.print(databuff);

        ArrayList<Long> updateCountList = new ArrayList<Long>();
        Unpacker up = msgpack.createUnpacker(new ByteArrayInputStream(databuff));
        try{
            up.readInt();
            up.readInt();
            int opt;
            while(true){
                opt = up.readInt();
                // a following message: its first value is the option
                if(opt == 1296715082)
                    opt = up.readInt();
                if(opt == 877278282){                        // end of message
                    break;
                }
                switch(opt)
                {
                    case 1002: {                             // error or warning
                        SQLException e = processJMP_ERROR(major_code, up);
                        if(e instanceof SQLWarning){
                            warnings = (SQLWarning)e;
                        }else if(major_code != 100){
                            if (resultSet != null){
                                resultSet.pendingError = e;
                            }else{
                                throw e;
                            }
                        }
                        break;
                    }
                    case 1003:                               // update count
                        this.updateCount = up.readLong();
                        updateCountList.add(this.updateCount);
                        break;
                    case 1004: {                             // result columns
                        long row_result = up.readLong();
                        if(row_result > 0){
                            metaData=new ResultSetMetaData(up,this);
                        }
                        break;
                    }
                    case 1006: {                             // result rows
                        int avail_pos = up.readArrayBegin();
                        if (this.metaData==null && avail_pos > 0)
                        {
                            throw new SQLException("Msgpack JMP_DESCOL expected first", "0700C");
                        }
                        this.resultSet=new ResultSet(this, this.metaData);
                        if (avail_pos > 0)
                        {
                            resultSet.rows = new Object[avail_pos];
                            resultSet.processData(up);
                            resultSet.cursor = -1; // before the first record
                        }
                        up.readArrayEnd();
                        break;
                    }
                    case 1007:
                        if (this.resultSet == null)
                        {
                            throw new SQLException("Msgpack JMP_RS_DATA expected first", "0700C");
                        }
                        resultSet.rowCount = up.readInt();
                        break;
                    case 1021: {                             // output parameter values
                        int len = up.readInt();
                        up.readArrayBegin();
                        for(int i=0; i<len; i++){

                            int index;
                            int size;

                            up.readArrayBegin();

                            index = up.readInt();
                            Param param = getParam(index);
                            if (param == null){
                                throw new SQLException(Driver.DM_ERROR_PREFIX +
                                        "it was NOT bound as OUTPUT param.");
                            }

                            Object obj = null;
                            size = 0;
                            if(up.getNextType() == ValueType.NIL){
                                obj =null;
                                up.readNil();
                            }else{
                                switch(param.serverType){
                                    // long data
                                    case -10:
                                    case -4:
                                    case -1:
                                    case 301: {
                                        ValueType t = up.getNextType();
                                        switch(t){
                                            case INTEGER:
                                                obj = up.readInt();
                                                size = (Integer)obj;
                                                break;
                                            case NIL:
                                                obj = null;
                                                up.readNil();
                                                size = 0;
                                                break;
                                            case ARRAY:
                                                obj = up.readByteArray();
                                                size = ((byte[])obj).length;
                                                break;
                                            default:
                                                break;
                                        }
                                        break;
                                    }
                                    // character data
                                    case -9:
                                    case -8:
                                    case 1:
                                    case 12:
                                        if(param.sqlType == -8){
                                            byte[] byteData = up.readByteArray();

                                            int dataEndPos = findTerminator(byteData);
                                            obj = new String(byteData, 0, dataEndPos, JdbcCommon.DM_UNICODE);
                                            size = ((String)obj).length();
                                        }else{
                                            byte[] byteData = up.readByteArray();

                                            int dataEndPos = findTerminator(byteData);
                                            obj = new String(byteData, 0, dataEndPos);
                                        }
                                        break;
                                    case -5:
                                        obj = up.readLong();
                                        size = 8;
                                        break;
                                    // binary data
                                    case -3:
                                    case -2:
                                        if (param.sqlType == 1){
                                            byte[] byteData = up.readByteArray();

                                            int dataEndPos = findTerminator(byteData);
                                            obj = new String(byteData, 0, dataEndPos);
                                        }else{
                                            obj = up.readByteArray();
                                            size = ((byte[])obj).length;
                                        }
                                        break;
                                    case 2:
                                    case 3: {
                                        // decimals come as strings
                                        String strValue = up.readString();
                                        obj = new BigDecimal(strValue);
                                        size = strValue.length();
                                        break;
                                    }
                                    case 4:
                                        obj = up.readInt();
                                        size = 4;
                                        break;
                                    case 5:
                                        obj = up.readShort();
                                        size = 2;
                                        break;
                                    case 6:
                                    case 7: {
                                        String tmpStr = up.readString();
                                        size = 4;
                                        obj = Float.parseFloat(tmpStr);
                                        break;
                                    }
                                    case 8: {
                                        String tmpStr2 = up.readString();
                                        size = 4;
                                        obj = Double.parseDouble(tmpStr2);
                                        break;
                                    }
                                    case 9:
                                    case 91: {
                                        String dateStr = up.readString();
                                        size = dateStr.length();
                                        obj = Date.valueOf(dateStr);
                                        break;
                                    }
                                    case 10:
                                    case 92: {
                                        String timeStr = up.readString();
                                        size = timeStr.length();
                                        obj = timeStr;
                                        SimpleDateFormat fm = _conn.timeOutputFormat;
                                        try{
                                            obj = new Time(fm.parse(timeStr).getTime());
                                        }catch(ParseException pe){
                                            pe.printStackTrace();
                                        }
                                        break;
                                    }
                                    case 11:
                                    case 93: {
                                        String timestampStr = up.readString();
                                        size = timestampStr.length();
                                        obj = Timestamp.valueOf(timestampStr);
                                        break;
                                    }
                                    default: {
                                        String dataVal = up.readString();
                                        size = dataVal.length();
                                        obj = dataVal;
                                        break;
                                    }
                                }
                            }
                            addOutParam(new Param(index, 4, param.sqlType, param.cType, obj, size));
                            up.readArrayEnd();
                        }
                        up.readArrayEnd();
                        break;
                    }

                    default:
                        break;
                }
            }
        }catch(IOException ioe){
            ioe.printStackTrace();
            throw new SQLException(ioe);
        }

        if(!updateCountList.isEmpty()){
            int[] result = new int[updateCountList.size()];
            for(int i=0; i<result.length; i++){
                result[i] = updateCountList.get(i).intValue();
            }
            return result;
        }
        return null;

    }

    private static void writeParams(Packer pk, int activeParamCount, Param[] params) throws IOException{
        pk.write(1012);                                      // parameter values
        pk.write(activeParamCount);

        pk.writeArrayBegin(activeParamCount);
        for(int i=0;i<params.length;i++){
            Param e = params[i];
            if (e == null){
                continue;
            }
            pk.writeArrayBegin(6);
            pk.write(e.index);
            pk.write(e.mode);

            pk.write(e.sqlType);
            if (e.sqlType == -2 && e.serverType == -1) {
                // the client type is sent instead of the column type
                pk.write(e.cType);
            }else{
                pk.write(e.serverType);
            }
            pk.write(e.size);
            if(e.value == null){
                pk.writeNil();
            }else{
                switch(e.cType){
                    case -10:
                        if(e.value instanceof String){
                            byte[] strByte;
                            if(e.sqlType == -8){
                                strByte=((String)(e.value)).getBytes(JdbcCommon.DM_UNICODE);
                            }else{
                                strByte = ((String)(e.value)).getBytes();
                            }
                            pk.write(strByte);
                            e.size = strByte.length;
                        }else{
                            pk.writeNil();
                        }
                        break;
                    case -9:
                    case -8:
                    case 1:
                    case 12:
                        // strings are written as bytes
                        {
                            byte[] strByte;
                            if(e.sqlType == -8){
                                strByte=((String)(e.value)).getBytes(JdbcCommon.DM_UNICODE);
                            }else{
                                strByte = ((String)(e.value)).getBytes();
                            }
                            pk.write(strByte);
                            e.size = strByte.length;
                        }
                        break;
                    case -5:
                        if (e.value instanceof Number)
                            pk.write(((Number)e.value).longValue());
                        else
                            pk.write(e.value.toString());
                        break;
                    case -4:
                        if (e.value instanceof byte[]){
                            pk.write((byte[])e.value);
                        }else if(e.value instanceof String){
                            byte[] strByte;
                            if(e.sqlType == -8){
                                strByte=((String)(e.value)).getBytes(JdbcCommon.DM_UNICODE);
                            }else{
                                strByte = ((String)(e.value)).getBytes();
                            }
                            pk.write(strByte);
                            e.size = strByte.length;
                        }else{
                            pk.writeNil();
                        }
                        break;
                    case -2:
                        pk.write((byte[])e.value);
                        break;
                    case -1:
                        if(e.value instanceof String){
                            byte[] strByte;
                            if(e.sqlType == -8){
                                strByte=((String)(e.value)).getBytes(JdbcCommon.DM_UNICODE);
                            }else{
                                strByte = ((String)(e.value)).getBytes();
                            }
                            pk.write(strByte);
                            e.size = strByte.length;
                        }else{
                            pk.writeNil();
                        }
                        break;
                    case 3:
                    case 9:
                    case 10:
                    case 11:
                        pk.write((String)e.value);
                        break;
                    case 4:
                        if (e.value instanceof Number)
                            pk.write(((Number)e.value).intValue());
                        else
                            pk.write(e.value.toString());
                        break;
                    case 5:
                        if (e.value instanceof Number)
                            pk.write(((Number)e.value).shortValue());
                        else
                            pk.write(e.value.toString());
                        break;
                    case 6:
                        pk.write(e.value.toString());
                        break;
                    case 8:
                        pk.write(e.value.toString());
                        break;
                    default:
                        if(e.value instanceof byte[])
                            pk.write((byte[])e.value);
                        else if(e.value instanceof String){
                            byte[] strByte;
                            if(e.sqlType == -8){
                                strByte=((String)(e.value)).getBytes(JdbcCommon.DM_UNICODE);
                            }else{
                                strByte = ((String)(e.value)).getBytes();
                            }
                            pk.write(strByte);
                            e.size = strByte.length;
                        }else
                            pk.write(e.value.toString());
                        break;
                }
            }
            // end of one parameter
            pk.writeArrayEnd();
        }
        pk.writeArrayEnd();
    }

    private boolean executeWithParams(Param[] params) throws SQLException{
        checkClosed(this.isClosed());
        HDBCI_t hdbc = getConnectionHdbc();

        CDCB_t dcbp = hdbc.dcbp;

        this.outParams.clear();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Packer pk = msgpack.createPacker(os);
        try{
            pk.write(1244940852);                    // message mark
            pk.write(4);                             // execute request
            pk.write(1000);                          // statement id
            pk.write(statementId);
            int activeParamCount = 0;
            for(int i=0;params!=null&&i<params.length;i++){
                Param e = params[i];
                if (e==null) continue;
                activeParamCount++;
            }
            if (activeParamCount > 0){
                writeParams(pk, activeParamCount, params);
            }


            // resultset type
            pk.write(1005);
            pk.write(1);
            pk.write(0);
            pk.write(fetchSize);
            pk.write(1296715082);
            pk.write(877278282);                     // end of message
        }catch(IOException ioe){
            throw new SQLException(ioe);
        }
        byte[] mpdata = os.toByteArray(); //mpdata is msgpack.

        rsql_t sqlinfo=new rsql_t();
        sqlinfo.mark=1364414803;
        sqlinfo.func=50;
        sqlinfo.dlen[0]= mpdata.length;
        sqlinfo.iword[0] = mpdata.length;
        sqlinfo.dword = -1;
        if (debug){
            System.out.println("send="+bytesToHex(mpdata));
        }
        // send
        int major_code, l;
        byte[] info;
        synchronized(dcbp.neti) {

            dcbp.neti.midSend(sqlinfo);
            dcbp.neti.midSend(mpdata, mpdata.length);
            dcbp.neti.midCall();

            rmsg_t_full msg = new rmsg_t_full();
            dcbp.neti.midRecv(msg);

            major_code = msg.rc;
            l = msg.dlen[0];
            info = new byte[l];
            dcbp.neti.midRecv(info, l);
        }

        if(major_code == 99){

            // the server asks for the data of the parameters it names
            int paramIndex;
            while(major_code == 99 && (paramIndex = paramData())!=0){
                Param setParam = params[paramIndex-1];

                checkClosed(this.isClosed());
                super.putData(setParam.cType, setParam.value);
            }

        }else{
            parseResponse(major_code, info);
        }

        if(this.resultSet != null)
            return true;
        return false;
    }
    public boolean execute() throws SQLException {
        logger.finer("ENTRY");
        return executeWithParams(params);
    }

    /**
     * Adds the current set of parameters as a batch element.
     *
     * @throws SQLException if the statement returns a result set.
     */

    public void addBatch() throws SQLException {
        logger.finer("ENTRY");
        if (metaData != null){
            throw new SQLException("Not support batch execute for statement with resultset returned.");
        }else{
            if (this.batchParams!=null){
                this.batchParams.addElement(this.params);
                this.params = new Param[_pmd.getParameterCount()];
                return;
            }

            this.batchParams = new Vector<Param[]>();
            this.batchParams.addElement(this.params);
            this.params = new Param[_pmd.getParameterCount()];
        }
    }

    private int[] executeBatchParams() throws SQLException{
        Iterator<Param[]> itr = batchParams.iterator();
        int[] allUpdCount = new int[batchParams.size()];
        int curIdx = 0;
        while (itr.hasNext()){
            int[] updCount = executeBatchChunk(itr);
            System.arraycopy(updCount, 0, allUpdCount, curIdx, updCount.length);
            curIdx = curIdx + updCount.length;
        }
        return allUpdCount;
    }

    private int[] executeBatchChunk(Iterator<Param[]> itr) throws SQLException {
        int paramCount = 0;
        HDBCI_t hdbc = getConnectionHdbc();
        CDCB_t dcbp = hdbc.dcbp;

        this.outParams.clear();

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Packer pk = msgpack.createPacker(os);
        try{
            int activeParamCount = 0;
            pk.write(1244940852);                    // message mark
            // at least one parameter set, then more while the request stays below 64512 bytes
            while(itr.hasNext() && (paramCount <= 0 || os.size() < 64512)){
                paramCount++;
                Param[] tmpParams = itr.next();

                pk.write(4);                         // execute request
                pk.write(1000);                      // statement id
                pk.write(statementId);

                activeParamCount = 0;
                for(int i=0; tmpParams!=null && i<tmpParams.length;i++){
                    Param e = tmpParams[i];
                    if (e==null) continue;
                    activeParamCount++;
                }
                if(activeParamCount > 0){
                    writeParams(pk, activeParamCount, tmpParams);
                }
                pk.write(1296715082);
            }

            // resultset type
            pk.write(1005);
            pk.write(1);
            pk.write(0);
            pk.write(fetchSize);

            pk.write(1296715082);
            pk.write(877278282);                     // end of message
        }catch(IOException ioe){
            throw new SQLException(ioe);
        }
        byte[] mpdata = os.toByteArray(); //mpdata is msgpack.

        rsql_t sqlinfo=new rsql_t();

        sqlinfo.mark=1364414803;
        sqlinfo.func=50;
        sqlinfo.dlen[0]= mpdata.length;
        sqlinfo.iword[0] = mpdata.length;
        sqlinfo.dword = -1;
        if (debug){
            System.out.println("send="+bytesToHex(mpdata));
        }
        int major_code, infoLength; byte[] info;
        synchronized(dcbp.neti) {

            dcbp.neti.midSend(sqlinfo);
            dcbp.neti.midSend(mpdata, mpdata.length);
            dcbp.neti.midCall();

            rmsg_t_full msg = new rmsg_t_full();
            dcbp.neti.midRecv(msg);

            major_code = msg.rc;
            infoLength = msg.dlen[0];
            info = new byte[infoLength];
            dcbp.neti.midRecv(info, infoLength);
        }

        int[] updCount;
        updCount = parseResponse(major_code, info);

        return updCount;
    }

    public int[] executeBatch() throws SQLException{
        logger.finer("ENTRY");
        if (metaData != null){
            throw new SQLException("Not support batch execute for statement with resultset returned.");
        }else{
            if (batchParams==null || batchParams.size()==0){
                return new int[]{executeUpdate()};
            }
        }

        // the batch runs in one transaction
        boolean oldAuto = _conn.getAutoCommit();
        _conn.setAutoCommit(false);
        int[] updateCount = null;
        try{
            if (batchSupported){
                updateCount = executeBatchParams();
            }else{
                int idx = 0;
                updateCount = new int[batchParams.size()];
                for (Param[] oneBatchParams: batchParams){
                    executeWithParams(oneBatchParams);
                    updateCount[idx++] = getUpdateCount();
                }
            }
            _conn.commit();
            batchParams=null;
            this.params = new Param[_pmd.getParameterCount()];
        }catch(SQLException sqle){
            try{
                _conn.rollback();
            }catch(Exception e){
                e.printStackTrace();
            }
            throw sqle;
        }finally{
            _conn.setAutoCommit(oldAuto);
        }
        return updateCount;
    }


    /**
     * Sets the parameter to Java Reader type value.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param reader the java.io.Reader Object containing the UNICODE data
     * @param length the number of characters in the stream
     * @throws SQLException if a database access error occurs
     */
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + reader);
        setCharacterStream(parameterIndex, reader, (long)length);
    }


    /**
     * Not supported.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x an SQL REF value
     * @throws SQLException always, this operation is not supported
     */
    public void setRef(int parameterIndex, Ref x) throws SQLException{
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX +
                getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void setRef(int parameterIndex, Ref x)");
    }

    /**
     * Sets the designated parameter to the given Blob object.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x a Blob object
     * @throws SQLException if a database access error occurs
     */
    public void setBlob(int parameterIndex, java.sql.Blob x) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        addParam(new Param(parameterIndex, 1, -2, -4, x, -2, x.length()));
    }

    /**
     * Sets the designated parameter to the given Clob object.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x a Clob object
     * @throws SQLException if a database access error occurs
     */
    public void setClob(int parameterIndex, java.sql.Clob x) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        addParam(new Param(parameterIndex, 1, -8, -1, x, -2, x.length()));
    }

    /**
     * Not supported.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x an Array object that maps an SQL ARRAY value
     * @throws SQLException always, this operation is not supported
     */
    public void setArray(int parameterIndex, Array x) throws SQLException{
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX +
                getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void setArray(int parameterIndex, Array x)");
    }

    /**
     * Sets the designated parameter to the given java.sql.Date value, shifted by the difference between the raw offsets of the default time zone and the calendar's time zone.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @param cal the Calendar object the driver can use to construct the date
     * @throws SQLException if a database access error occurs
     */
    public void setDate(int parameterIndex, java.sql.Date x, Calendar cal) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x + "," + cal);
        long time1 = cal.getTimeZone().getRawOffset();
        long time2 = TimeZone.getDefault().getRawOffset();
        setDate(parameterIndex, new Date(x.getTime() - (time2 - time1)));
    }



    /**
     * Sets the designated parameter to the given java.sql.Time value, shifted by the difference between the raw offsets of the default time zone and the calendar's time zone.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @param cal the Calendar object the driver can use to construct the time
     * @throws SQLException if a database access error occurs
     */
    public void setTime(int parameterIndex, java.sql.Time x, Calendar cal) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x + "," + cal);
        long time1 = cal.getTimeZone().getRawOffset();
        long time2 = TimeZone.getDefault().getRawOffset();
        setTime(parameterIndex, new Time(x.getTime() - (time2 - time1)));
    }

    /**
     * Sets the designated parameter to the given java.sql.Timestamp value, shifted by the difference between the raw offsets of the default time zone and the calendar's time zone.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @param cal the Calendar object the driver can use to construct the timestamp
     * @throws SQLException if a database access error occurs
     */
    public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + x + "," + cal);
        long time1 = cal.getTimeZone().getRawOffset();
        long time2 = TimeZone.getDefault().getRawOffset();
        setTimestamp(parameterIndex, new Timestamp(x.getTime() - (time2 - time1)));
    }

    /**
     * Not supported.
     * @param paramIndex the first parameter is 1, the second is 2, ...
     * @param sqlType a value from java.sql.Types
     * @param typeName The fully-qualified name of an SQL user-defined type
     * @throws SQLException always, this operation is not supported
     */
    public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX +
                getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void setNull(int parameterIndex, int sqlType, String typeName)");
    }

    /**
     * Not supported.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the java.net.URL object to be set
     * @throws SQLException always, this operation is not supported
     */
    public void setURL(int parameterIndex, URL x) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX +
                getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void setURL(int parameterIndex, URL x)");
    }

    /**
     * Retrieves the number, types and properties of this PreparedStatement object's parameters.
     * @return a ParameterMetaData object, or null when the statement has no parameters
     * @throws SQLException never thrown here
     */
    public java.sql.ParameterMetaData getParameterMetaData() throws SQLException{
        logger.finer("ENTRY");
        return _pmd;
    }

    /**
     * Not supported.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @throws SQLException always, this operation is not supported
     */
    public void setRowId(int parameterIndex, RowId x) throws SQLException{
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX +
                getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void setRowId(int parameterIndex, RowId x)");
    }

    /**
     * Sets the designated parameter to the given String object, the same way as setString.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @throws SQLException if a database access error occurs
     */
    public void setNString(int parameterIndex, String x) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        setString(parameterIndex,x);
    }

    /**
     * Sets the designated parameter to a Reader object, the same way as setCharacterStream.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param value the parameter value
     * @param length the number of characters in the parameter data.
     * @throws SQLException if a database access error occurs
     */
    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + value);
        setCharacterStream(parameterIndex, value, length);
    }

    /**
     * Sets the designated parameter to a java.sql.NClob object.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @throws SQLException if a database access error occurs
     */
    public void setNClob(int parameterIndex, java.sql.NClob x) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        addParam(new Param(parameterIndex, 1, -2, -4, x, -2, x.length()));
    }

    /**
     * Sets the designated parameter to a Reader object holding CLOB data.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param reader the parameter value
     * @param length the number of characters in the data.
     * @throws SQLException if a database access error occurs
     */
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + reader);
        addParam(new Param(parameterIndex, 1, -2, -1, reader, -2, length));
    }

    /**
     * Sets the designated parameter to an InputStream holding BLOB data.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @param length the number of bytes in the parameter data.
     * @throws SQLException if a database access error occurs
     */
    public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + x);
        addParam(new Param(parameterIndex, 1, -2, -4, x, -2, length));

    }


    /**
     * Sets the designated parameter to a Reader object holding NCLOB data.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param value the parameter value
     * @param length the number of characters in the parameter data.
     * @throws SQLException if a database access error occurs
     */
    public void setNClob(int parameterIndex, Reader value, long length) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + value);
        addParam(new Param(parameterIndex, 1, -2, -4, value, -2, length));
    }

    /**
     * Not supported.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param xmlObject a SQLXML object that maps an SQL XML value
     * @throws SQLException always, this operation is not supported
     */
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException{
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX +
                getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "void setSQLXML(int parameterIndex, SQLXML xmlObject)");
    }

    /**
     * Sets the value of the designated parameter with the given object, converted to the given SQL type.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the parameter value
     * @param targetSqlType the SQL type (as defined in java.sql.Types) to be sent to the database.
     * @param scale not used
     * @throws SQLException if the conversion is not supported or a database access error occurs.
     */
    public void setObject( int parameterIndex, Object x, int targetSqlType, int scale ) throws SQLException
    {
        logger.finer("ENTRY :" + parameterIndex + "," + x);

        if (x == null)
        {
            setNull(parameterIndex, targetSqlType);
        }
        else
        {
            boolean value = false;
            BigInteger bi = null;
            String className;

            if(x instanceof byte[]){
                className = new String("byte[]");
            }else{
                className = new String(x.getClass().getName());
            }

            if (className.equalsIgnoreCase("java.lang.Boolean"))
            {
                if (x.toString().equalsIgnoreCase("true"))
                {
                    value = true;
                    bi = BigInteger.ONE;
                }
                else
                {
                    value = false;
                    bi = BigInteger.ZERO;
                }
            }

            try{
                switch ( targetSqlType )
                {
                    case Types.BIT:
                        if(className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.lang.Boolean") )
                        {
                            if(x.toString().equalsIgnoreCase("true"))
                                setBoolean(parameterIndex, true);
                            else
                                setBoolean(parameterIndex, false);
                        }
                        else if(className.equalsIgnoreCase("java.lang.Integer") || className.equalsIgnoreCase("java.lang.Long") || className.equalsIgnoreCase("java.lang.Short") || className.equalsIgnoreCase("java.math.BigDecimal") )
                        {
                            if(x.toString().equalsIgnoreCase("1"))
                                setBoolean(parameterIndex, true);
                            else
                                setBoolean(parameterIndex, false);
                        }
                        else if (className.equalsIgnoreCase("java.lang.Float"))
                        {
                            if (Float.valueOf(0.0F).compareTo((Float)x) == 0)
                                setBoolean(parameterIndex, false);
                            else
                                setBoolean(parameterIndex, true);
                        }
                        else if (className.equalsIgnoreCase("java.lang.Double"))
                        {
                            if (Double.valueOf(0.0).compareTo((Double)x) == 0)
                                setBoolean(parameterIndex, false);
                            else
                                setBoolean(parameterIndex, true);
                        }
                        else
                        {
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");
                        }
                        break;
                    case Types.SMALLINT:
                        if (className.equalsIgnoreCase("java.lang.Float"))
                            setShort(parameterIndex, new Float(x.toString()).shortValue());
                        else if (className.equalsIgnoreCase("java.lang.Double"))
                            setShort(parameterIndex, new Double(x.toString()).shortValue());
                        else if (className.equalsIgnoreCase("java.lang.Boolean"))
                            setShort(parameterIndex, (short)(value ? 1 : 0));
                        else if(className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.lang.Integer") || className.equalsIgnoreCase("java.lang.Short") || className.equalsIgnoreCase("java.lang.Long") || className.equalsIgnoreCase("java.math.BigDecimal") )
                            setShort(parameterIndex, new Short(x.toString()));
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    case Types.INTEGER:
                        if (className.equalsIgnoreCase("java.lang.Float"))
                            setInt(parameterIndex, new Float(x.toString()).intValue());
                        else if (className.equalsIgnoreCase("java.lang.Double"))
                            setInt(parameterIndex, new Double(x.toString()).intValue());
                        else if (className.equalsIgnoreCase("java.lang.Boolean"))
                            setInt(parameterIndex, (value ? 1 : 0));
                        else if(className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.lang.Integer") ||  className.equalsIgnoreCase("java.lang.Short") || className.equalsIgnoreCase("java.lang.Long")   || className.equalsIgnoreCase("java.math.BigDecimal"))
                            setInt(parameterIndex, new Integer(x.toString()));
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    case Types.BIGINT:
                        if (className.equalsIgnoreCase("java.lang.Float"))
                            setLong(parameterIndex, new Float(x.toString()).longValue());
                        else if (className.equalsIgnoreCase("java.lang.Double"))
                            setLong(parameterIndex, new Double(x.toString()).longValue());
                        else if (className.equalsIgnoreCase("java.lang.Boolean"))
                            setLong(parameterIndex, (value ? 1 : 0));
                        else if(className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.lang.Integer") ||  className.equalsIgnoreCase("java.lang.Short") || className.equalsIgnoreCase("java.lang.Long")   || className.equalsIgnoreCase("java.math.BigDecimal"))
                            setLong(parameterIndex, new Long(x.toString()));
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    case Types.FLOAT:
                    case Types.REAL:
                    case Types.DOUBLE:
                        if(className.equalsIgnoreCase("java.lang.Boolean") )
                            setDouble(parameterIndex, (value ? 1 : 0));
                        else if(className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.lang.Integer") || className.equalsIgnoreCase("java.lang.Short") || className.equalsIgnoreCase("java.lang.Long")   || className.equalsIgnoreCase("java.math.BigDecimal") || className.equalsIgnoreCase("java.lang.Float")|| className.equalsIgnoreCase("java.lang.Double"))
                            setDouble(parameterIndex, new Double(x.toString()));
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");
                        break;
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        if(className.equalsIgnoreCase("java.lang.Integer") || className.equalsIgnoreCase("java.lang.Long") ||  className.equalsIgnoreCase("java.lang.Short") )
                            setLong(parameterIndex, ((Number)x).longValue());
                        else if(className.equalsIgnoreCase("java.lang.Float") || className.equalsIgnoreCase("java.lang.Double") || className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.math.BigDecimal") )
                            setBigDecimal(parameterIndex, new BigDecimal(x.toString()));
                        else if(className.equalsIgnoreCase("java.lang.Boolean") )
                            setBigDecimal(parameterIndex, new BigDecimal(bi.toString()));
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    case Types.LONGVARCHAR:
                        if(className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.math.BigDecimal") || className.equalsIgnoreCase("java.lang.Boolean") || className.equalsIgnoreCase("java.lang.Integer") || className.equalsIgnoreCase("java.lang.Short") || className.equalsIgnoreCase("java.lang.Long")   || className.equalsIgnoreCase("java.lang.Float") || className.equalsIgnoreCase("java.lang.Double") || className.equalsIgnoreCase("java.sql.Date") || className.equalsIgnoreCase("java.sql.Time") || className.equalsIgnoreCase("java.sql.Timestamp"))
                        {
                            String strValue = x.toString();
                            addParam(new Param(parameterIndex, 1, -1, strValue, strValue.length()));
                        }
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    case Types.CHAR:
                    case Types.VARCHAR:
                        if(className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.math.BigDecimal") || className.equalsIgnoreCase("java.lang.Boolean") || className.equalsIgnoreCase("java.lang.Integer") || className.equalsIgnoreCase("java.lang.Short") || className.equalsIgnoreCase("java.lang.Long")   || className.equalsIgnoreCase("java.lang.Float") || className.equalsIgnoreCase("java.lang.Double") || className.equalsIgnoreCase("java.sql.Date") || className.equalsIgnoreCase("java.sql.Time") || className.equalsIgnoreCase("java.sql.Timestamp"))
                            setString(parameterIndex, x.toString());
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    case Types.BINARY:
                        if(className.equalsIgnoreCase("java.lang.String") )
                            setBytes(parameterIndex, ((String)x).getBytes());
                        else if(className.equalsIgnoreCase("byte[]") )
                            setBytes(parameterIndex, (byte[])x);
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");
                        break;
                    case Types.VARBINARY:
                    case Types.LONGVARBINARY :
                    {
                        byte[] bytes = null;
                        if(className.equalsIgnoreCase("java.lang.String"))
                            bytes = ((String)x).getBytes();
                        else if(className.equalsIgnoreCase("byte[]") )
                            bytes = (byte[]) x;
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        if (bytes.length > 8000)
                        {
                            setBinaryStream(parameterIndex, new ByteArrayInputStream( bytes ), bytes.length);
                        }
                        else{
                            setBytes(parameterIndex, bytes);
                        }
                        break;
                    }
                    case Types.TINYINT:
                        if (className.equalsIgnoreCase("java.lang.Float"))
                            setByte(parameterIndex, new Float(x.toString()).byteValue());
                        else if (className.equalsIgnoreCase("java.lang.Double"))
                            setByte(parameterIndex, new Double(x.toString()).byteValue());
                        else if (className.equalsIgnoreCase("java.lang.Boolean"))
                            setByte(parameterIndex, (byte)(value ? 1 : 0));
                        else if(className.equalsIgnoreCase("java.lang.String") || className.equalsIgnoreCase("java.lang.Integer") ||  className.equalsIgnoreCase("java.lang.Short") || className.equalsIgnoreCase("java.lang.Long")   || className.equalsIgnoreCase("java.math.BigDecimal"))
                            setByte(parameterIndex, new Byte(x.toString()));
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    case Types.DATE:
                        if(className.equalsIgnoreCase("java.lang.String") )
                            setDate(parameterIndex, Date.valueOf(x.toString()));
                        else if(className.equalsIgnoreCase("java.sql.Timestamp") )
                            setDate(parameterIndex, new Date(Timestamp.valueOf(x.toString()).getTime()));
                        else if(className.equalsIgnoreCase("java.sql.Date") )
                            setDate(parameterIndex, (Date)x);
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");
                        break;
                    case Types.TIMESTAMP:
                        if(className.equalsIgnoreCase("java.lang.String") )
                            setTimestamp(parameterIndex, Timestamp.valueOf(x.toString()));
                        else if(className.equalsIgnoreCase("java.sql.Date") )
                            setTimestamp(parameterIndex, new Timestamp(Date.valueOf(x.toString()).getTime()));
                        else if(className.equalsIgnoreCase("java.sql.Timestamp") )
                            setTimestamp(parameterIndex, (Timestamp)x);
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    case Types.TIME:
                        if(className.equalsIgnoreCase("java.lang.String") )
                            setTime(parameterIndex, Time.valueOf(x.toString()));
                        else if(className.equalsIgnoreCase("java.sql.Timestamp") )
                            setTime(parameterIndex, new Time(Timestamp.valueOf(x.toString()).getTime()));
                        else if(className.equalsIgnoreCase("java.sql.Time") )
                            setTime(parameterIndex, (Time)x);
                        else
                            JDBCError("JERR_UNSUPPORTED_CONVERSION");

                        break;
                    default:
                        throw new SQLException( Driver.DM_ERROR_PREFIX +  "Unknown SQL Type for PreparedStatement.setObject (SQL Type=" + targetSqlType );
                }
            }catch(SQLException ex){
                throw new SQLException("SQL Exception : " + ex.getMessage());
            }
            catch(Exception ex){
                throw new SQLException("Unexpected exception : " + ex.getMessage());
            }
        }
    }
    /**
     * Sets the designated parameter to the given ASCII input stream, which will have the specified number of bytes.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the Java input stream that contains the ASCII parameter value
     * @param length the number of bytes in the stream
     * @throws SQLException if parameterIndex does not correspond to a parameter marker in the SQL statement or a database access error occurs
     */
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException{

        logger.finer("ENTRY :" + parameterIndex + "," + x);
        if (parameterIndex <= 0 || parameterIndex > _pmd.getParameterCount())
            JDBCError("JERR_INV_PARAM_NUM"," 1 ~ " +_pmd.getParameterCount());

        addParam(new Param(parameterIndex, 1, 1, -1, x, -2, length));
    }



    /**
     * Sets the designated parameter to the given binary input stream, which will have the specified number of bytes.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param inputStream the Java input stream that contains the binary parameter value
     * @param length the number of bytes in the stream
     * @throws SQLException if a database access error occurs
     */
    public void setBinaryStream(int parameterIndex, InputStream inputStream, long length) throws SQLException {
        logger.finer("ENTRY :" + parameterIndex + "," + inputStream);
        addParam(new Param(parameterIndex, 1, -2, -4, inputStream, -2, length));
    }


    /**
     * Sets the designated parameter to the given Reader object, which is the given number of characters long.
     * @param parameterIndex the first parameter is 1, the second is 2,..
     * @param reader the java.io.Reader object that contains the UNICODE data used as the designated parameter
     * @param length the number of characters in the stream
     * @throws SQLException if a database access error occurs
     */
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + reader);

        int dbType = _pmd.params[parameterIndex-1].odbcType;
        addParam(new Param(parameterIndex, 1, -8, dbType, reader, -2, length));
    }

    /**
     * Sets the designated parameter to the given ASCII input stream; the length is taken from InputStream.available().
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param x the Java input stream object from where ASCII parameter value could be read.
     * @throws SQLException if the stream can not be read or a database access error occurs
     */
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + x);

        try{
            setAsciiStream(parameterIndex, x, (long)x.available());
        }catch(IOException ioe){
            ioe.printStackTrace();
            throw new SQLException(ioe);
        }
    }

    /**
     * Sets the designated parameter to the given binary input stream; the length is taken from InputStream.available().
     *
     * @param parameterIndex the first parameter is 1, the second is 2...
     * @param x the java.io.InputStream object from where the bytes are collected.
     * @throws SQLException if the stream can not be read or a database access error occurs
     */
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + x);

        try{
            setBinaryStream(parameterIndex, x, (long)x.available());
        }catch(IOException ioe){
            ioe.printStackTrace();
            throw new SQLException(ioe);
        }
    }

    /**
     * Sets the designated parameter to the given Reader object of unknown length.
     *
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param value the java.io.Reader object that contains the UNICODE data used as the designated parameter
     * @throws SQLException if a database access error occurs
     */
    public void setCharacterStream(int parameterIndex, Reader value)  throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + value);

        setCharacterStream(parameterIndex, value, Long.MAX_VALUE);
    }
    /**
     * Sets the designated parameter to a Reader object, the same way as setCharacterStream.
     *
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param value the java.io.Reader object that contains the UNICODE data used as the designated parameter
     * @throws SQLException if a database access error occurs
     */
    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + value);
        setCharacterStream(parameterIndex, value);
    }

    /**
     * Sets the designated parameter to the CLOB data read from reader, the same way as setCharacterStream.
     *
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param reader the java.io.Reader object that contains the UNICODE data used as the designated parameter
     * @throws SQLException if a database access error occurs
     */
    public void setClob(int parameterIndex, Reader reader)  throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + reader);
        setCharacterStream(parameterIndex, reader);
    }

    /**
     * Sets the designated parameter to the BLOB data read from an InputStream, the same way as setBinaryStream.
     *
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param inputStream the java.io.InputStream object that contains the binary data used as the designated parameter
     * @throws SQLException if a database access error occurs
     */
    public void setBlob(int parameterIndex, InputStream inputStream) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + inputStream);
        setBinaryStream(parameterIndex, inputStream);
    }

    /**
     * Sets the designated parameter to the NCLOB data read from reader, the same way as setNCharacterStream.
     * @param parameterIndex the first parameter is 1, the second is 2, ...
     * @param reader the java.io.Reader object that contains the UNICODE data used as the designated parameter
     * @throws SQLException if a database access error occurs
     */
    public void setNClob(int parameterIndex, Reader reader) throws SQLException{
        logger.finer("ENTRY :" + parameterIndex + "," + reader);
        setNCharacterStream(parameterIndex, reader);
    }
}
