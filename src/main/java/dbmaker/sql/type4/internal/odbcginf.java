/*
 * Supplies a fixed, in-memory answer table for ODBC info requests. gbGetinfo holds one getinfo_map
 * per info type, giving the type number, a value-type code and the boxed value to hand back.
 * NO_VALUE through CHAR_VALUE are the codes that say how an entry's value is to be read, and the
 * named int masks that follow reappear as decimal literals inside the entries. The class defines
 * no lookup method, so code reading the table has to search it by infotype itself. The array is
 * public, static and not final, and its entries have public fields, so a change made through it is
 * seen by every user in the JVM.
 */
package dbmaker.sql.type4.internal;

public class odbcginf {
	/**
	 * Codes kept in getinfo_map.valuetype. NO_VALUE entries carry a placeholder Integer 0,
	 * SHORT_VALUE entries carry a Short made by a (short) cast, and CHAR_VALUE entries carry a
	 * String. Most LONG_VALUE entries carry a Long from an L literal, but the entry for info type
	 * 48 passes a bare 0, which boxes to Integer.
	 */
	public static final int NO_VALUE = 0x0000;
	public static final int SHORT_VALUE = 0x0001;
	public static final int LONG_VALUE = 0x0002;
	public static final int CHAR_VALUE = 0x0003;
	/**
	 * Most constants from here down are bitmasks that gbGetinfo repeats as decimal literals rather
	 * than by name, so editing a constant does not change the table. For example, 0x007FFFFF is
	 * 8388607, the value given for info type 49, and 0x0001FFFF below is 131071, the value given
	 * for info type 52.
	 */
	public static final int numeric_func_value = 0x007FFFFF;
	public static final int timedate_func_value = 0x0001FFFF;
	public static final int string_func_value = 0x0004FFFF;
	public static final int system_func_value = 0x00000007;
	public static final int fetch_direction_value = 0x0000003F;
	public static final int getdata_extensions_value = 0x00000007;
	public static final int owner_usage_value = 0x0000001B;
	public static final int pos_operations_value = 0x0000001F;
	public static final int pos_statements_value = 0x00000007;
	public static final int scroll_options_value = 0x00000017;
	public static final int subqueries_value = 0x0000001F;
	public static final int txn_isolation_option_value = 0x0000000D;
	public static final int union_value = 0x00000003;
	public static final int td_add_intervals_value = 0x000001FF;
	public static final int td_diff_intervals_value = 0x000001FF;
	/**
	 * 0x000A116B is 655360 + 4459 = 659819, the decimal value listed for info type 86.
	 */
	public static final int alter_tb_value = 0x000A116B;
	public static final int create_domain_value = 0x00000147;
	public static final int create_schema_value = 0x00000003;
	public static final int create_table_value = 0x00001755;
	public static final int datetime_literal_value = 0x00000007;
	public static final int ddl_index_value = 0x00000003;
	public static final int drop_domain_value = 0x00000003;
	public static final int drop_schema_value = 0x00000007;
	/**
	 * 0x000FFE4F equals 1048143, which the table gives to info types 144, 150 and 167.
	 * cursor_attr2_value, 0x00011003 = 69635, is paired with them under 145, 151 and 168.
	 */
	public static final int cursor_attr1_value = 0x000FFE4F;
	public static final int cursor_attr2_value = 0x00011003;
	/**
	 * 0x000EFFC1 is 983040 - 63 = 982977, the value listed for info type 146.
	 */
	public static final int forward_only_cursor_attr1_value = 0x000EFFC1;
	public static final int index_keyword_value = 0x00000003;
	public static final int insert_stmt_value = 0x00000005;
	public static final int oj_capabilities_value = 0x0000006B;
	public static final int datetime_fun_value = 0x00000007;
	public static final int foreign_key_del_rule_value = 0x0000000F;
	public static final int foreign_key_update_rule_value = 0x0000000F;
	public static final int grant_value = 0x00001FE0;
	public static final int predicate_value = 0x00003E07;
	public static final int revoke_value = 0x00007F80;
	public static final int row_val_constructor_value = 0x00000009;
	public static final int string_fun_value = 0x000000CE;
	public static final int bookmark_persistence_value = 0x0000005A;
	/**
	 * sql_cvt_numeric_value and sql_cvt_int_value share 0x00A00D7F = 10485760 + 3455 = 10489215,
	 * so info types 58, 61, 63 and 65, which list that number, match both names.
	 */
	public static final int sql_cvt_numeric_value = 0x00A00D7F;
	public static final int sql_cvt_float_value = 0x00A0017F;
	public static final int sql_cvt_int_value = 0x00A00D7F;
	public static final int sql_cvt_timestamp_value = 0x00220D01;
	/**
	 * 0x00E60F7F = 15077247, listed under info types 56, 70, 122 and 126.
	 */
	public static final int sql_cvt_char_value = 0x00E60F7F;
	public static final int sql_cvt_clob_value = 0x00600301;
	/**
	 * 0x00040C00 is 262144 + 3072 = 265216, the value for info type 71.
	 */
	public static final int sql_cvt_blob_value = 0x00040C00;
	/**
	 * 0x00A40D1F = 10751263, listed under info types 54 and 69.
	 */
	public static final int sql_cvt_binary_value = 0x00A40D1F;
	
	/* ODBC info type, value type and value for each supported info request */
	public static getinfo_map[] gbGetinfo = {
new	getinfo_map( 20, CHAR_VALUE, "N"),
new	getinfo_map( 19, CHAR_VALUE, "N"),
new	getinfo_map( 116, SHORT_VALUE, (short)0),
new	getinfo_map( 169, LONG_VALUE, 63L),
new	getinfo_map( 117, LONG_VALUE, 0L),
new	getinfo_map( 86, LONG_VALUE, 659819L),
new	getinfo_map( 10021, LONG_VALUE, 0L),
new	getinfo_map( 120, NO_VALUE, 0),
new	getinfo_map( 121, NO_VALUE, 0),
new	getinfo_map( 82, LONG_VALUE, 90L),
new	getinfo_map( 114, SHORT_VALUE, (short)1),
new	getinfo_map( 10003, CHAR_VALUE, "Y"),
new	getinfo_map( 41, CHAR_VALUE, ":"),
new	getinfo_map( 42, CHAR_VALUE, "database"),
new	getinfo_map( 92, LONG_VALUE, 1L),
new	getinfo_map( 10004, CHAR_VALUE, ""),
new	getinfo_map( 87, CHAR_VALUE, "Y"),
new	getinfo_map( 22, SHORT_VALUE, (short)1),
new	getinfo_map( 53, NO_VALUE, 0),
new	getinfo_map( 54, LONG_VALUE, 10751263L),
new	getinfo_map( 55, NO_VALUE, 0),
new	getinfo_map( 56, LONG_VALUE, 15077247L),
new	getinfo_map( 57, NO_VALUE, 0),
new	getinfo_map( 58, LONG_VALUE, 10489215L),
new	getinfo_map( 59, NO_VALUE, 0),
new	getinfo_map( 60, LONG_VALUE, 10486143L),
new	getinfo_map( 61, LONG_VALUE, 10489215L),
new	getinfo_map( 124, NO_VALUE, 0),
new	getinfo_map( 123, NO_VALUE, 0),
new	getinfo_map( 71, LONG_VALUE, 265216L),
new	getinfo_map( 62, LONG_VALUE, 6292225L),
new	getinfo_map( 63, LONG_VALUE, 10489215L),
new	getinfo_map( 64, LONG_VALUE, 10486143L),
new	getinfo_map( 65, LONG_VALUE, 10489215L),
new	getinfo_map( 66, NO_VALUE, 0),
new	getinfo_map( 67, LONG_VALUE, 2231553L),
new	getinfo_map( 68, NO_VALUE, 0),
new	getinfo_map( 69, LONG_VALUE, 10751263L),
new	getinfo_map( 70, LONG_VALUE, 15077247L),
new	getinfo_map( 122, LONG_VALUE, 15077247L),
new	getinfo_map( 125, LONG_VALUE, 6292225L),
new	getinfo_map( 126, LONG_VALUE, 15077247L),
new	getinfo_map( 48, LONG_VALUE, 0),
new	getinfo_map( 74, SHORT_VALUE, (short)2),
new	getinfo_map( 127, NO_VALUE, 0),
new	getinfo_map( 128, NO_VALUE, 0),
new	getinfo_map( 129, NO_VALUE, 0),
new	getinfo_map( 130, LONG_VALUE, 327L),
new	getinfo_map( 131, LONG_VALUE, 3L),
new	getinfo_map( 132, LONG_VALUE, 5973L),
new	getinfo_map( 133, NO_VALUE, 0),
new	getinfo_map( 134, LONG_VALUE, 1L),
new	getinfo_map( 23, SHORT_VALUE, (short)1),
new	getinfo_map( 24, SHORT_VALUE, (short)1),
new	getinfo_map( 10001, LONG_VALUE, 0L),
new	getinfo_map( 25, CHAR_VALUE, "N"),
new	getinfo_map( 119, LONG_VALUE, 7L),
new	getinfo_map( 18, CHAR_VALUE, "5.4"),
new	getinfo_map( 170, LONG_VALUE, 3L),
new	getinfo_map( 26, LONG_VALUE, 1L),
new	getinfo_map( 10002, CHAR_VALUE, "Y"),
new	getinfo_map( 6, CHAR_VALUE, "dbmaker.sql.type4.Driver"),
new	getinfo_map( 77, CHAR_VALUE, "03.00"),
new	getinfo_map( 7, CHAR_VALUE, "05.04.0000"),
new	getinfo_map( 136, NO_VALUE, 0),
new	getinfo_map( 137, NO_VALUE, 0),
new	getinfo_map( 138, NO_VALUE, 0),
new	getinfo_map( 139, LONG_VALUE, 3L),
new	getinfo_map( 140, LONG_VALUE, 7L),
new	getinfo_map( 141, LONG_VALUE, 1L),
new	getinfo_map( 142, NO_VALUE, 0),
new	getinfo_map( 143, LONG_VALUE, 1L),
new	getinfo_map( 144, LONG_VALUE, 1048143L),
new	getinfo_map( 145, LONG_VALUE, 69635L),
new	getinfo_map( 27, CHAR_VALUE, "Y"),
new	getinfo_map( 8, LONG_VALUE, 63L),
new	getinfo_map( 84, SHORT_VALUE, (short)0),
new	getinfo_map( 146, LONG_VALUE, 982977L),
new	getinfo_map( 147, LONG_VALUE, 65536L),
new	getinfo_map( 81, LONG_VALUE, 7L),
new	getinfo_map( 88, SHORT_VALUE, (short)2),
new	getinfo_map( 28, SHORT_VALUE, (short)3),
new	getinfo_map( 29, CHAR_VALUE, "\""),
new	getinfo_map( 148, LONG_VALUE, 3L),
new	getinfo_map( 149, NO_VALUE, 0),
new	getinfo_map( 172, LONG_VALUE, 5L),
new	getinfo_map( 73, CHAR_VALUE, "Y"),
new	getinfo_map( 150, LONG_VALUE, 1048143L),
new	getinfo_map( 151, LONG_VALUE, 69635L),
new	getinfo_map( 89, CHAR_VALUE, "JOIN,OID"),
new	getinfo_map( 113, CHAR_VALUE, "Y"),
new	getinfo_map( 78, LONG_VALUE, 1L),
new	getinfo_map( 10022, LONG_VALUE, 0L),
new	getinfo_map( 34, SHORT_VALUE, (short)128),
new	getinfo_map( 30, SHORT_VALUE, (short)128),
new	getinfo_map( 97, SHORT_VALUE, (short)2000),
new	getinfo_map( 98, SHORT_VALUE, (short)32),
new	getinfo_map( 99, SHORT_VALUE, (short)2000),
new	getinfo_map( 100, SHORT_VALUE, (short)2000),
new	getinfo_map( 101, SHORT_VALUE, (short)2000),
new	getinfo_map( 1, SHORT_VALUE, (short)0),
new	getinfo_map( 31, SHORT_VALUE, (short)128),
new	getinfo_map( 0, SHORT_VALUE, (short)0),
new	getinfo_map( 102, LONG_VALUE, 0L),
new	getinfo_map( 33, SHORT_VALUE, (short)128),
new	getinfo_map( 104, LONG_VALUE, 0L),
new	getinfo_map( 103, CHAR_VALUE, "Y"),
new	getinfo_map( 32, SHORT_VALUE, (short)128),
new	getinfo_map( 105, LONG_VALUE, 2097152L),
new	getinfo_map( 35, SHORT_VALUE, (short)128),
new	getinfo_map( 106, SHORT_VALUE, (short)127),
new	getinfo_map( 107, SHORT_VALUE, (short)128),
new	getinfo_map( 36, CHAR_VALUE, "N"),
new	getinfo_map( 37, CHAR_VALUE, "N"),
new	getinfo_map( 111, CHAR_VALUE, "N"),
new	getinfo_map( 75, SHORT_VALUE, (short)1),
new	getinfo_map( 85, SHORT_VALUE, (short)0),
new	getinfo_map( 49, LONG_VALUE, 8388607L),
new	getinfo_map( 9, SHORT_VALUE, (short)1),
new	getinfo_map( 152, LONG_VALUE, 1L),
new	getinfo_map( 12, SHORT_VALUE, (short)1),
new	getinfo_map( 15, SHORT_VALUE, (short)2),
new	getinfo_map( 73, CHAR_VALUE, "Y"),
new	getinfo_map( 115, LONG_VALUE, 107L),
new	getinfo_map( 90, CHAR_VALUE, "N"),
new	getinfo_map( 38, CHAR_VALUE, "Y"),
new	getinfo_map( 153, LONG_VALUE, 2L),
new	getinfo_map( 154, LONG_VALUE, 3L),
new	getinfo_map( 79, LONG_VALUE, 31L),
new	getinfo_map( 80, LONG_VALUE, 7L),
new	getinfo_map( 40, CHAR_VALUE, "procedure"),
new	getinfo_map( 21, CHAR_VALUE, "Y"),
new	getinfo_map( 93, SHORT_VALUE, (short)3),
new	getinfo_map( 11, CHAR_VALUE, "N"),
new	getinfo_map( 39, CHAR_VALUE, "owner"),
new	getinfo_map( 91, LONG_VALUE, 27L),
new	getinfo_map( 43, LONG_VALUE, 2L),
new	getinfo_map( 44, LONG_VALUE, 23L),
new	getinfo_map( 14, CHAR_VALUE, "\\"),
new	getinfo_map( 94, CHAR_VALUE, "$#@_"),
new	getinfo_map( 118, LONG_VALUE, 1L),
new	getinfo_map( 155, LONG_VALUE, 7L),
new	getinfo_map( 156, LONG_VALUE, 15L),
new	getinfo_map( 157, LONG_VALUE, 15L),
new	getinfo_map( 158, LONG_VALUE, 8160L),
new	getinfo_map( 159, NO_VALUE, 0),
new	getinfo_map( 160, LONG_VALUE, 15879L),
new	getinfo_map( 161, LONG_VALUE, 512L),
new	getinfo_map( 162, LONG_VALUE, 32640L),
new	getinfo_map( 163, LONG_VALUE, 9L),
new	getinfo_map( 164, LONG_VALUE, 206L),
new	getinfo_map( 165, NO_VALUE, 0),
new	getinfo_map( 166, LONG_VALUE, 2L),
new	getinfo_map( 167, LONG_VALUE, 1048143L),
new	getinfo_map( 168, LONG_VALUE, 69635L),
new	getinfo_map( 83, NO_VALUE, 0),
new	getinfo_map( 50, LONG_VALUE, 327679L),
new	getinfo_map( 95, LONG_VALUE, 31L),
new	getinfo_map( 51, LONG_VALUE, 7L),
new	getinfo_map( 45, CHAR_VALUE, "table"),
new	getinfo_map( 109, LONG_VALUE, 511L),
new	getinfo_map( 110, LONG_VALUE, 511L),
new	getinfo_map( 52, LONG_VALUE, 131071L),
new	getinfo_map( 46, SHORT_VALUE, (short)2),
new	getinfo_map( 72, LONG_VALUE, 13L),
new	getinfo_map( 96, LONG_VALUE, 3L),
new	getinfo_map( 10000, CHAR_VALUE, "1995")
	};
	/**
	 * Entries in gbGetinfo are not sorted by infotype (the array starts 20, 19, 116), so a binary
	 * search over it would miss entries. Info type 73 is listed twice, both times as "Y", so a
	 * first-match search and a last-match search give the same answer.
	 */
	public static class getinfo_map {
		/**
		 * Held as a short; every info type in the table, the largest being 10022, fits below
		 * 32767.
		 */
		public short infotype; // /< A ODBC info type SQL_SEARCH_PATTERN_ESCAPE
							// SQL_DM_VER ...
		public short valuetype; // /< SHORT_VALUE, CHAR_VALUE, LONG_VALUE or
								// NO_VALUE
		public Object value;

		/**
		 * Package-private, so only code in dbmaker.sql.type4.internal can build entries. Both ints
		 * are narrowed with a (short) cast, which would wrap a value above 32767 silently instead
		 * of failing.
		 */
		getinfo_map(int infotype, int valuetype, Object value) {
			this.infotype = (short) infotype;
			this.valuetype = (short) valuetype;
			// The object is stored as given; its boxed class follows the literal at the call site,
			// not the valuetype code.
			this.value = value;
		}

	}
}
