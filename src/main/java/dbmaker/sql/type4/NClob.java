/*
 * NClob variant of Clob whose getSubString reads stored bytes as two-byte characters and decodes
 * them with the DM_UNICODE charset.
 */
package dbmaker.sql.type4;

import java.sql.SQLException;

public class NClob extends Clob implements java.sql.NClob {

	protected NClob(Statement _stmt, int _just_base_object_id,
			int _just_base_object_seq) throws SQLException {

		super(_stmt, _just_base_object_id, _just_base_object_seq);

	}

	public String getSubString(long pos, int length) throws SQLException {
		logger.finer("ENTRY :" + pos + "," + length);

		// pos is 1-based and is checked before the closed state.
		if (pos < 1)
			JDBCError("JERR_INV_START_POS", null);
		if (length < 0)
			JDBCError("JERR_INV_GET_LENGTH", null);
		
		checkClosed(closed);
		
		// Characters are two bytes wide, so positions and lengths are doubled
		byte[] data = getBytes0(((pos-1)<<1), length << 1);
		// For example, pos 3 and length 2 read 4 bytes from byte offset 4.
		try {
			return new String(data, DM_UNICODE);
		} catch (Exception e) {
			throw new SQLException(e.getMessage());
		}
	}

}
