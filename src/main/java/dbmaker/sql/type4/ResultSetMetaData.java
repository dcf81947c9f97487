package dbmaker.sql.type4;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

import org.msgpack.type.ValueType;
import org.msgpack.unpacker.Unpacker;

/**
 * An object that can be used to get information about the types and properties of the columns in a ResultSet object.
 */
public class ResultSetMetaData extends JdbcCommon implements java.sql.ResultSetMetaData {

    /**
     * Description of a single column, read from a msgpack array.
     */
    final class ColumnInfo {

        String catalogName = null;
        long displaySize = 0;
        String label = null;
        String columnName = null;
        int type = 0;
        String typeName = null;
        int precision = 0;
        int scale = 0;
        String schema = null;
        String table = null;
        boolean autoIncrement = false;
        boolean caseSensitive = false;
        boolean currency = false;
        boolean definitelyWritable = false;
        int nullable = 0;
        boolean readOnly = false;
        boolean searchable = false;
        boolean signed = false;
        boolean writable = false;
        int odbcType = 1;
        String className = null;

        ColumnInfo(Unpacker msunp) throws SQLException {
            try {

                msunp.readArrayBegin();

                catalogName = msunp.readString();
                displaySize = msunp.readLong();
                label = msunp.readString();
                columnName = msunp.readString();
                odbcType = msunp.readInt();
                typeName = msunp.readString();
                precision = msunp.readInt();
                scale = msunp.readInt();
                schema = msunp.readString();
                table = msunp.readString();
                autoIncrement = msunp.readInt() == 1;
                caseSensitive = msunp.readInt() == 1;
                currency = msunp.readInt() == 1;

                definitelyWritable = msunp.readInt() == 1;
                writable = msunp.readInt() == 2; // true if read-write

                readOnly = msunp.readInt() == 0;

                int tempIsNullable = msunp.readInt();
                if (tempIsNullable == columnNullable) {
                    nullable = columnNullable;
                } else if (tempIsNullable == columnNoNulls) {
                    nullable = columnNoNulls;
                }

                else {
                    nullable = columnNullableUnknown;
                }

                searchable = msunp.readInt() != 0;
                signed = msunp.readInt() != 1;

                type = JdbcCommon.odbc2JavaType(odbcType);

                className = JdbcCommon.mapClass(type);

                msunp.readArrayEnd();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                throw new SQLException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new SQLException(e);
            }
        }
    }

    ColumnInfo[] columns = null;
    private dbmaker.sql.type4.Statement statement = null;
    boolean hasColumnMap = false;

    ResultSetMetaData(Unpacker msunpacker, dbmaker.sql.type4.Statement stmt) throws SQLException {
        super(stmt._conn);

        this.statement = stmt;
        this.hasColumnMap = this.statement.colMapLength() > 0;
        ColumnInfo info = null;
        try {
            ValueType value;
            value = msunpacker.getNextType();
            if (value != ValueType.ARRAY) {
                throw new SQLException(Driver.DM_ERROR_PREFIX + "Msgpack array expected, " + value,
                        "0700C");
            }

            int columnNum = 0;
            columnNum = msunpacker.readArrayBegin();
            columns = new ColumnInfo[columnNum];
            for (int i = 0; i < columnNum; i++) {
                info = new ColumnInfo(msunpacker);
                columns[i] = info;
            }
            msunpacker.readArrayEnd();
        } catch (IOException e) {
            e.printStackTrace();
            throw new SQLException(e);
        }

    }

    /**
     * Not supported by this driver.
     * 
     * @param iface
     *            - A Class defining an interface that the result must implement
     * @exception SQLException
     *                - always, as this operation is not supported
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "boolean isWrapperFor(Class<?> arg0)");
    }

    /**
     * Not supported by this driver.
     * 
     * @param iface
     *            - A Class defining an interface that the result must implement
     * @exception SQLException
     *                - always, as this operation is not supported
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLFeatureNotSupportedException(Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + Driver.DM_ERROR_PREFIX
                + getResourceBundle().getString("JERR_UNSUPPORT_OPERATION") + "<T> T unwrap(Class<T> arg0)");
    }

    /**
     * Returns the designated columns's table's catalog name
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return the name of the catalog for the table in which the given column appears or "" if not applicable
     * @exception SQLException
     *                - if a database access error occurs
     */
    public String getCatalogName(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].catalogName;
    }

    /**
     * Returns the fully-qualified name of the Java class whose instances are manufactured if the method
     * ResultSet.getObject is called to retrieve a value from the column. ResultSet.getObject may return a subclass of
     * the class returned by this method.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return the fully-qualified name of the class in the Java programming language that would be used by the method
     *         ResultSet.getObject to retrieve the value in the specified column. This is the class name used for custom
     *         mapping.
     * @exception SQLException
     *                - if a database access error occurs
     */
    public String getColumnClassName(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].className;
    }

    /**
     * Returns the number of columns in this ResultSet object.
     * 
     * @return the number of columns
     * @exception SQLException
     *                - if a database access error occurs
     */
    public int getColumnCount() throws SQLException {
        logger.finer("ENTRY");
        int len = this.statement.colMapLength();
        return len == -1 ? columns.length : len;
    }

    /**
     * Indicates the designated column's normal maximum width in characters.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return the normal maximum number of characters allowed as the width of the designated column
     * @exception SQLException
     *                - if a database access error occurs
     */
    public int getColumnDisplaySize(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return (int) columns[column].displaySize;
    }

    /**
     * Gets the designated column's suggested title for use in printouts and displays.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return the suggested column title
     * @exception SQLException
     *                - if a database access error occurs
     */
    public String getColumnLabel(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].label;
    }

    /**
     * Get the designated column's name.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return column name
     * @exception SQLException
     *                - if a database access error occurs
     */
    public String getColumnName(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].columnName;
    }

    /**
     * Retrieves the designated column's SQL type.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return SQL type from java.sql.Types
     * @exception SQLException
     *                - if a database access error occurs
     */
    public int getColumnType(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].type;
    }

    /**
     * Retrieves the designated column's database-specific type name.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return type name used by the database. If the column type is a user-defined type, then a fully-qualified type
     *         name is returned.
     * @exception SQLException
     *                - if a database access error occurs
     */
    public String getColumnTypeName(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].typeName;
    }

    /**
     * Get the designated column's number of decimal digits.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return precision
     * @exception SQLException
     *                - if a database access error occurs
     */
    public int getPrecision(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].precision;
    }

    /**
     * Gets the designated column's number of digits to right of the decimal point.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return scale
     * @exception SQLException
     *                - if a database access error occurs
     */
    public int getScale(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].scale;
    }

    /**
     * Get the designated column's table's schema.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return schema name or "" if not applicable
     * @exception SQLException
     *                - if a database access error occurs
     */
    public String getSchemaName(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].schema;
    }

    /**
     * Gets the designated column's table name.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return table name or "" if not applicable
     * @exception SQLException
     *                - if a database access error occurs
     */
    public String getTableName(int column) throws SQLException {
        logger.finer("ENTRY :" + column);

        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].table;
    }

    /**
     * Indicates whether the designated column is automatically numbered, thus read-only.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return true if so; false otherwise
     * @exception SQLException
     *                - if a database access error occurs
     */
    public boolean isAutoIncrement(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].autoIncrement;
    }

    /**
     * Indicates whether a column's case matters.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return true if so; false otherwise
     * @exception SQLException
     *                - if a database access error occurs
     */
    public boolean isCaseSensitive(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].caseSensitive;
    }

    /**
     * Indicates whether the designated column is a cash value.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return true if so; false otherwise
     * @exception SQLException
     *                - if a database access error occurs
     */
    public boolean isCurrency(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].currency;
    }

    /**
     * Indicates whether a write on the designated column will definitely succeed.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return true if so; false otherwise
     * @exception SQLException
     *                - if a database access error occurs
     */
    public boolean isDefinitelyWritable(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].definitelyWritable;
    }

    /**
     * Indicates the nullability of values in the designated column.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return the nullability status of the given column; one of columnNoNulls, columnNullable or columnNullableUnknown
     * @exception SQLException
     *                - if a database access error occurs
     */
    public int isNullable(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (this.statement.colMapLength() > 0) {
            column = this.statement.mapColumn(column);
            if (column == 1)
                return columnNoNulls;
        }

        column--;
        return columns[column].nullable;
    }

    /**
     * Indicates whether a column is definitely not writable.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return true if so; false otherwise
     * @exception SQLException
     *                - if a database access error occurs
     */
    public boolean isReadOnly(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].readOnly;
    }

    /**
     * Indicates whether the designated column can be used in a where clause.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return true if so; false otherwise
     * @exception SQLException
     *                - if a database access error occurs
     */
    public boolean isSearchable(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].searchable;
    }

    /**
     * Indicates whether values in the designated column are signed numbers.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return true if so; false otherwise
     * @exception SQLException
     *                - if a database access error occurs
     */
    public boolean isSigned(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].signed;
    }

    /**
     * Indicates whether it is possible for a write on the designated column to succeed.
     * 
     * @param column
     *            - the first column is 1, the second is 2, ...
     * @return true if so; false otherwise
     * @exception SQLException
     *                - if a database access error occurs
     */
    public boolean isWritable(int column) throws SQLException {
        logger.finer("ENTRY :" + column);
        if (hasColumnMap)
            column = this.statement.mapColumn(column);
        column--;
        return columns[column].writable;
    }

}
