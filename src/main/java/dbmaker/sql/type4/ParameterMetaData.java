/*
 * Parameter metadata is read once from msgpack input: the constructor expects an array that holds
 * one array per parameter, and each ParamInfo reads its fields in a fixed order. The getters then
 * answer from that array by 1-based parameter number and read nothing further. getParameterType
 * and getParameterClassName map the stored ODBC type to its java.sql.Types value and class name.
 */
package dbmaker.sql.type4;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import org.msgpack.type.ValueType;
import org.msgpack.unpacker.Unpacker;

public class ParameterMetaData extends JdbcCommon implements java.sql.ParameterMetaData {
    
	final class ParamInfo {
	int mode;
	int odbcType;
	int precision;
	int scale;
	String typeName;
	int nullable;
	int signed;
	String className;
	
	/**
	 * Fields are read by position and must arrive in this order: mode, ODBC type, precision,
	 * scale, type name, nullable, signed.
	 */
	ParamInfo(Unpacker unpacker) throws SQLException {
	    try {
		unpacker.readArrayBegin();
		mode = unpacker.readInt();
		odbcType = unpacker.readInt();
		precision = unpacker.readInt();
		scale = unpacker.readInt();
		typeName = unpacker.readString();
		nullable = unpacker.readInt();
		signed = unpacker.readInt();
		// The class name is derived locally from the ODBC type, not read from the input.
		className = mapClass(odbc2JavaType(odbcType));
		unpacker.readArrayEnd();
	    } catch (UnsupportedEncodingException e) {
		e.printStackTrace();
		throw new SQLException(e);
	    } catch (IOException e) {
		e.printStackTrace();
		throw new SQLException(e);
	    }
	}
    }
    
    ParamInfo[] params = null;
    
    public ParameterMetaData(Connection conn, Unpacker up) throws SQLException {
	super(conn);
	try {
	    // Input that is not an array fails with SQLState 0700C, and the message names the type
	    // found.
	    if (up.getNextType() == ValueType.ARRAY) {
		int count = up.readArrayBegin();
		params = new ParamInfo[count];
		for (int i=0; i<count; i++)
		    params[i] = new ParamInfo(up);	
		up.readArrayEnd();
	    }
	    else {
		throw new SQLException(Driver.DM_ERROR_PREFIX + "Msgpack array expected, " + up.getNextType(), "0700C");
	    }
	} catch (IOException e) {
	    e.printStackTrace();
	    throw new SQLException(e);
	}
    }

	public <T> T unwrap(Class<T> iface) throws SQLException {

		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
			+ getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "<T> T unwrap(Class<T> iface)");

	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {

		throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
			+ getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
			+ "boolean isWrapperFor(Class<?> iface)");

	}

	@Override
	public int getParameterCount() throws SQLException {

		logger.finer("ENTRY");
		// Zero when no parameter array was stored.
		if (params != null)
		    return params.length;
		return 0;
	}

	@Override
	public int isNullable(int param) throws SQLException {
		
		logger.finer("ENTRY :" + param);
		// param is 1-based, so parameter 1 reads params[0]; as for every getter here, it must lie
		// within 1..getParameterCount().
		return params[param - 1].nullable;
	}

	@Override
	public boolean isSigned(int param) throws SQLException {

		logger.finer("ENTRY :" + param);
		// Only the value 1 counts as signed; any other number gives false.
		if (params[param - 1].signed == 1) return true;
		return false;
	}

	@Override
	public int getPrecision(int param) throws SQLException {

		logger.finer("ENTRY :" + param);
		return params[param - 1].precision;
	}

	@Override
	public int getScale(int param) throws SQLException {

		logger.finer("ENTRY :" + param);
		return params[param - 1].scale;
	}

	@Override
	public int getParameterType(int param) throws SQLException {

		logger.finer("ENTRY :" + param);
		// The stored ODBC code is converted again on each call.
		return odbc2JavaType(params[param - 1].odbcType);
	}

	@Override
	public String getParameterTypeName(int param) throws SQLException {

		logger.finer("ENTRY :" + param);
		return params[param - 1].typeName;
	}

	@Override
	public String getParameterClassName(int param) throws SQLException {

		logger.finer("ENTRY :" + param);
		return params[param - 1].className;
	}

	@Override
	public int getParameterMode(int param) throws SQLException {

		logger.finer("ENTRY :" + param);
		// The mode is returned exactly as read from the input.
		return params[param - 1].mode;
	}
}
