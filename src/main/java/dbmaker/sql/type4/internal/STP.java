package dbmaker.sql.type4.internal;

/**
 * Per-SQL-type attributes, indexed by the type index of desc's type table
 * (0 CHAR, 1 INTEGER, 2 SMALLINT, 3 REAL, 4 DOUBLE, 5 VARCHAR, 6 LONG VARCHAR,
 * 7 BINARY, 8 LONG VARBINARY, 10 DATE, 11 TIME, 12 FILE/TINYINT, 13 DECIMAL,
 * 14 TIMESTAMP, 17 NCHAR, 18 NVARCHAR, 19 NCLOB, 22 BIGINT).
 */
public class STP {
	public static final class TPDATA_t {
		public int usignAttr;	// SQL_DESC_UNSIGNED
		public int caseSen;		// SQL_DESC_CASE_SENSITIVE
		public int srchAttr;	// SQL_DESC_SEARCHABLE
		public int maxScale;
		public String prefix;	// SQL_DESC_LITERAL_PREFIX
		public String suffix;	// SQL_DESC_LITERAL_SUFFIX

		TPDATA_t(int usignAttr, int caseSen, int srchAttr, int maxScale, String prefix, String suffix) {
			this.usignAttr = usignAttr;
			this.caseSen = caseSen;
			this.srchAttr = srchAttr;
			this.maxScale = maxScale;
			this.prefix = prefix;
			this.suffix = suffix;
		}
	}

	public static final TPDATA_t[] gbTPDATA = {
		new TPDATA_t(1, 1, 3, 0, "'", "'"),		// 0 CHAR
		new TPDATA_t(0, 0, 2, 0, null, null),	// 1 INTEGER
		new TPDATA_t(0, 0, 2, 0, null, null),	// 2 SMALLINT
		new TPDATA_t(0, 0, 2, 0, null, null),	// 3 REAL
		new TPDATA_t(0, 0, 2, 0, null, null),	// 4 DOUBLE
		new TPDATA_t(1, 1, 3, 0, "'", "'"),		// 5 VARCHAR
		new TPDATA_t(1, 1, 1, 0, "'", "'"),		// 6 LONG VARCHAR
		new TPDATA_t(1, 0, 2, 0, "X'", "'"),	// 7 BINARY
		new TPDATA_t(1, 0, 0, 0, null, null),	// 8 LONG VARBINARY
		null,
		new TPDATA_t(1, 0, 2, 0, "'", "'"),		// 10 DATE
		new TPDATA_t(1, 0, 2, 0, "'", "'"),		// 11 TIME
		new TPDATA_t(1, 0, 0, 0, null, null),	// 12 FILE, TINYINT
		new TPDATA_t(0, 0, 2, 38, null, null),	// 13 DECIMAL
		new TPDATA_t(1, 0, 2, 0, "'", "'"),		// 14 TIMESTAMP
		null,
		null,
		new TPDATA_t(1, 1, 3, 0, "N'", "'"),	// 17 NCHAR
		new TPDATA_t(1, 1, 3, 0, "N'", "'"),	// 18 NVARCHAR
		new TPDATA_t(1, 1, 1, 0, "N'", "'"),	// 19 NCLOB
		null,
		null,
		new TPDATA_t(0, 0, 2, 0, null, null),	// 22 BIGINT
	};
}
