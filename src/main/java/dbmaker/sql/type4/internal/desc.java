/*
 * Reads one descriptor field, identified by the SQL_DESC_* ids named in the code, for
 * apiGetDescField. It first checks the validity mark, clears old error state, folds the field id
 * into a row of desc_flags and rejects fields this descriptor type cannot read. Next it refuses
 * the read while a statement using the descriptor is still running, picks the one-based record,
 * and dispatches on the field id. Values come from the record, from typeTable plus STP.gbTPDATA,
 * or from the header. Errors are registered through SQLAPI._apiErr, whose value is returned, and
 * success returns 0.
 */
package dbmaker.sql.type4.internal;

import java.sql.SQLException;

public class desc {
	/**
	 * Descriptor kinds, used as the column index of desc_flags and compared against descType; ND
	 * is the highest value apiGetDescField accepts.
	 */
	public static final int DESC_APD = 0;
	
	public static final int DESC_ARD = 1;
	public static final int DESC_IPD = 2;
	public static final int DESC_IRD = 3;
	
	public static final int ND = 4;

	/**
	 * Access bits stored in desc_flags: bit 1 allows reading and bit 2 allows writing, so DESCF_RW
	 * is 3.
	 */
	public static final int DESCF_N = 0;
	public static final int DESCF_R = 1;
	public static final int DESCF_W = 2;
	public static final int DESCF_RW = 3;//(DESCF_R | DESCF_W)

	/**
	 * Bit inside a record's nullable value that marks an auto-increment column;
	 * SQL_DESC_AUTO_UNIQUE_VALUE tests it and SQL_DESC_NULLABLE masks it off.
	 */
	public static final long FG_AUTO_INCREMENT_ON = 2;
	
	public static final int INVALID = (-1);
		
	/**
	 * Validity value that isInvDESC compares with mark; a descriptor whose mark differs is treated
	 * as invalid.
	 */
	public static final int DESC_MARK = 1129530692;

	public int mark;
	public int jk0000;
	public short lrc;
	public short rc;

	public int jk0001;
	public long oword1;
	public long oword2;
	public long oword3;
	public long oword4;
	public String fname;
	public String errarg; 
	public int jk0002;
    public cdiag_t diag = new cdiag_t();

    /**
     * recCnt and descCnt bound the record numbers apiGetDescField accepts; the other header values
     * are returned as they are for the header field ids.
     */
    public short allocType;
    public short recCnt;
    public int bindType;
    public short[] paryStatus;
    public int[] pbindOffset;
    public int[] prowPrecd;
    public int arySize;
    public short descType;
    public short descCnt;
    /**
     * Owning command; its dcbp block supplies the busy check and the catalog name.
     */
    public CCMD_t cmdp;

	/**
	 * Resets diagnostics, the four oword values, fname and errarg only when rc is nonzero, so a
	 * descriptor with no pending error is left untouched.
	 */
	public void clearErrInfo(){
		if(rc != 0){
			diag.clear();
			
			oword4 = oword3 = oword2 = oword1 = 0;
			fname = null;
			errarg = null;
		}
	}

	// access flags (DESCF_*) per field index (rows) and descriptor type (columns).
	private static int[][] desc_flags = { 
		{ 1, 1, 1, 1, 1 },
		{ 3, 3, 3, 1, 3 },
		{ 3, 3, 3, 1, 3 },
		{ 3, 3, 3, 1, 3 },
		{ 3, 3, 0, 0, 3 },
		{ 3, 3, 3, 1, 3 },
		{ 3, 3, 3, 1, 3 },
		{ 3, 3, 3, 1, 3 },
		{ 0, 0, 1, 1, 0 },
		{ 3, 3, 0, 0, 3 },
		{ 3, 3, 2, 0, 3 },
		{ 0, 0, 3, 1, 0 },
		{ 0, 0, 3, 1, 0 },
		{ 3, 3, 3, 1, 3 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 1, 1, 0 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 0, 1, 0 },
		{ 3, 3, 0, 0, 3 },
		{ 3, 3, 3, 3, 3 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 0, 1, 0 },
		{ 3, 3, 0, 0, 3 },
		{ 3, 3, 0, 0, 3 },
		{ 3, 3, 3, 1, 3 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 1, 1, 0 },
		{ 3, 3, 3, 1, 3 },
		{ 0, 0, 0, 1, 0 },
		{ 3, 3, 3, 1, 3 },
		{ 0, 0, 3, 0, 0 },
		{ 0, 0, 3, 3, 0 },
		{ 0, 0, 1, 1, 0 },
		{ 0, 0, 1, 1, 0 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 0, 1, 0 },
		{ 0, 0, 1, 1, 0 } };

	
	/**
	 * Entry of typeTable; sqlType is narrowed to short and is -1 for types with no STP.gbTPDATA
	 * entry, and displaySize is the default SQL_DESC_DISPLAY_SIZE.
	 */
	static final class TypeInfo {
		TypeInfo(int stype, int pflen, int dls, int bgl) {
			sqlType = (short) stype;
			displaySize = dls;
		}

		short sqlType;
		int displaySize;
	}
	// indexed by SQL type + 10; sqlType is the type index into STP.gbTPDATA.
	private static TypeInfo[] typeTable = { 
		new TypeInfo(19, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE),
		new TypeInfo(18, -1, -1, -1),
		new TypeInfo(17, -1, -1, -1),
		new TypeInfo(-1, -1, -1, -1),
		new TypeInfo(12, 80, Integer.MAX_VALUE, Integer.MAX_VALUE),
		new TypeInfo(22, 19, 20, 8),
		new TypeInfo(8, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE),
		new TypeInfo(-1, -1, -1, -1),
		new TypeInfo(7, -1, -1, -1),
		new TypeInfo(6, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE),
		new TypeInfo(-1, -1, -1, -1),
		new TypeInfo(0, -1, -1, -1),
		new TypeInfo(-1, -1, -1, -1),
		new TypeInfo(13, -1, 42, 42),
		new TypeInfo(1, 10, 11, 4),
		new TypeInfo(2, 5, 6, 2),
		new TypeInfo(-1, -1, -1, -1),
		new TypeInfo(3, 7, 13, 4),
		new TypeInfo(4, 15, 22, 8),
		new TypeInfo(10, 10, 11, 6),
		new TypeInfo(11, 8, 15, 6),
		new TypeInfo(14, 29, 29, 16),
		new TypeInfo(5, -1, -1, -1),
	};

	/**
	 * Turns a status code into the API result: 0 passes straight through, anything else is
	 * registered on the descriptor through SQLAPI._apiErr and that call's value is returned.
	 */
	private static int apiResult(desc desc, int rc) {
		return (rc == 0 ? 0 : SQLAPI._apiErr(desc, rc, 0, 0, 0));
	}

	/**
	 * True for null or for an object whose mark differs; apiGetDescField answers 5115 for such a
	 * descriptor without registering an error.
	 */
	public static boolean isInvDESC(desc desc) {
		if (desc != null && desc.mark == 1129530692) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Copies one of nine record-level fields of r into targetvalue[0] and returns 0; any other
	 * fieldId returns 5301 and leaves targetvalue untouched.
	 */
	private static int getRecordField(FALL_t r, short fieldId, Object targetvalue[]) {
		
		switch(fieldId){
		case 1007: 	targetvalue[0] = r.dtIntvCode; break;			// SQL_DESC_DATETIME_INTERVAL_CODE
		case 26:	targetvalue[0] = new Integer(r.dtIntvPrec);break;	// SQL_DESC_DATETIME_INTERVAL_PRECISION
        case 1003:	targetvalue[0] = r.len;break;					// SQL_DESC_LENGTH
        case 32:	targetvalue[0] = r.nPrecRadix; break;			// SQL_DESC_NUM_PREC_RADIX
        case 1013:	targetvalue[0] = r.octLen;break;				// SQL_DESC_OCTET_LENGTH
        case 1005:	targetvalue[0] = r.prec;break;					// SQL_DESC_PRECISION
        case 1006:	targetvalue[0] = r.scale; break;				// SQL_DESC_SCALE
        case 1002:	targetvalue[0] = r.type; break;					// SQL_DESC_TYPE
        case 2:		// SQL_DESC_CONCISE_TYPE
           	// Concise types 9, 10 and 11 are reported as 91, 92 and 93; every other code is
           	// returned unchanged.
           	switch (r.conciseType){
	           	case 9:
	           		targetvalue[0] = (short) 91;
					break;
				case 10:
					targetvalue[0] = (short) 92;
					break;
				case 11:
	           		targetvalue[0] = (short) 93;
					break;
	           	default:
	           		targetvalue[0] = r.conciseType;
					break;
           	}
			break;
		default:
	        return 5301;
		}//end of switch

		return 0;
	}

	// record idx of an IPD.
	private static IPDRec_t ipdRec(IPD_t ipd, int idx) {
		// Records are stored in chunks of 32: idx >> 5 picks the chunk and idx & 31 the slot, so
		// idx 37 is records[1][5].
		return ipd.records[idx >> 5][idx & ((1 << 5) - 1)];
	}

	// record idx of the APD of a command.
	private static APDRec_t apdRec(CCMD_t cmd, int idx) {
		// Same 32-per-chunk layout as ipdRec, read from the command's APD.
		return cmd.apd.records[idx >> 5][idx & ((1 << 5) - 1)];
	}

	// record idx of the ARD of a command.
	private static ARDRec_t ardRec(CCMD_t cmd, int idx) {
		// Same 32-per-chunk layout as ipdRec, read from the command's ARD.
		return cmd.ard.records[idx >> 5][idx & ((1 << 5) - 1)];
	}

	/**
	 * The type must lie in -10..12 or be 301, which is looked up as -6; for example type 4 reads
	 * typeTable[14] and yields 1, and 301 reads typeTable[4] and yields 12.
	 */
	private static int typeIndex(short type) {
		short _type = type;
		if (type == 301)
			_type = -6;

		return ((typeTable[_type + 10]).sqlType);
	}

	/**
	 * Index 1 reads usignAttr, 2 caseSen, 3 srchAttr and 4 maxScale of STP.gbTPDATA[datatype]; any
	 * other index throws the SQLException for 5301.
	 */
	private static int typeAttr(int index, int datatype)
			throws SQLException {
		switch (index) {
		case 1:
			return STP.gbTPDATA[datatype].usignAttr;
		case 2:
			return STP.gbTPDATA[datatype].caseSen;
		case 3:
			return STP.gbTPDATA[datatype].srchAttr;
		case 4:
			return STP.gbTPDATA[datatype].maxScale;
		default:
			break;
		}
		throw SQLAPI.createException(5301);
	}

	/**
	 * Writes the value of field fieldId of record recNumber (0 for header fields) into info[0].
	 * Checks run in a fixed order, validity mark, access table, running statement, record range,
	 * and each failure registers its code on the descriptor before returning.
	 */
	public int apiGetDescField(short recNumber, short fieldId, Object[] info) throws SQLException {
		desc desc = this;
		FALL_t r; /* pointer to current field record */

		if (isInvDESC(desc))
			return 5115;

		// Clears old error fields before any check below can register a new error.
		desc.clearErrInfo();

        short xdt = this.descType;
		
		// check err.	
		int err = 0;
		
		// descType must be a column of desc_flags, 0 to 4, or the read fails with 5308.
		if (xdt < DESC_APD || xdt > ND) {
			err = 5308;
		} else {
			// Folds the sparse field ids into desc_flags rows: 1099 to 0, 1001 and up to id -
			// 1000, 20..1000 unchanged, 13..19 to id + 1, 8..12 to id + 27, 6 to 31, 2 to 30,
			// anything else to 99. For example 1003 maps to row 3 and 9 maps to row 36.
			short xfid = fieldId;
			int ixfid = 0;
			if(xfid == 1099){
				ixfid = 0;
			}else if(xfid >= 1001){
				ixfid = xfid - 1000;
			}else if(xfid >= 20){
				ixfid = xfid;
			}else if(xfid >= 13){
				ixfid = xfid + 1;
			}else if(xfid >= 8){
				ixfid = xfid + 27;
			}else if(xfid == 6){
				ixfid = 31;
			}else if(xfid == 2){
				ixfid = 30;
			}else {
				ixfid = 99;
			}

			// para check.
			if(ixfid > 39 || ixfid < 0) {					
				// Ids that map past row 39, such as 99 or 1045, fail with 5312.
				err = 5312;
			} else {
				// Example: SQL_DESC_OCTET_LENGTH_PTR (1004) lands on row 4, whose IPD and IRD
				// columns are 0, so reading it from those descriptors gives 5369.
				if((desc_flags[ixfid][xdt] & DESCF_R) != 0) {
					err = 0;
				} else {
					err = 5369;
				}
			}
		}
		
		if(err != 0){
			// register the parameter error on the descriptor.
			return SQLAPI._apiErr(desc, err, fieldId, 0, 0);	
		}

		// and then check normal err.
		err = 0;
				
		// if stmt oper is still running/executing...
		{
			boolean errFlag = false;
					
			// With allocType 2 the busy check walks every command in the cmdPtr chain and, within
			// each, units 0..4 up to the first null one; a unit state of 8 or more marks it as
			// running.
			if (desc.allocType == 2) { 
				// err-check for APD.
				if (((APD_t) desc).cmdPtr != null) {
	
					CMD_t cmd = ((APD_t) desc).cmdPtr;
	
					while (cmd != null) {	// loop cmds.
						for (int i = 0; i < 5; i++) {	// relevant interface level in a cmd.	
							if (cmd.units[i] != null) {
								if (cmd.units[i].state >= 8) {
									errFlag = true;
									break;
								}
							} else {
								break;
							}
						}
						if(errFlag){
							break;
						}
						cmd = cmd.next;
					}
				}
			
			}else{ // error-check for IPD, ARD and IRD.
				// Otherwise only the owning command's base state is checked, and only when the
				// connection's stchk is 1.
				if(desc.cmdp.dcbp.stchk == 1 && (CDCB_t.baseState(desc.cmdp.state) >= 8)){
					errFlag = true;
				}
			}
			if(errFlag){
				// A running statement rejects the read with 5313 before any record is touched.
				return SQLAPI._apiErr(desc, 5313, 0, 0, 0);	
			}
		}
		
		// header fields are queried with record number 0, which has no record.
		r = recNumber <= 0 ? null
				: (xdt == DESC_IPD ? ipdRec(((IPD_t) desc), recNumber - 1) : ((IRD_t) desc).records[recNumber - 1]);
		
		switch (fieldId) {
		case 2:		// SQL_DESC_CONCISE_TYPE
		case 26:	// SQL_DESC_DATETIME_INTERVAL_PRECISION
		case 32:	// SQL_DESC_NUM_PREC_RADIX
		case 1002:	// SQL_DESC_TYPE
		case 1003:	// SQL_DESC_LENGTH
		case 1005:	// SQL_DESC_PRECISION
		case 1006:	// SQL_DESC_SCALE
		case 1007:	// SQL_DESC_DATETIME_INTERVAL_CODE
		case 1013:	// SQL_DESC_OCTET_LENGTH
			// Record fields need recNumber 1 or more (5370); a number above both recCnt and
			// descCnt gives 62, so a number within either count is accepted.
			if (recNumber <= 0){
				return SQLAPI._apiErr(desc, 5370, recNumber, 0, 0);
			}
			if (recNumber > desc.recCnt && recNumber > desc.descCnt){
				return SQLAPI._apiErr(desc, 62, recNumber, 0, 0);
			}
			
			// Interval precision on an IPD can only be read when the record type is 10; otherwise
			// the read fails with 5369.
			if (fieldId == 26 && desc.descType == DESC_IPD) {
				if (ipdRec((IPD_t) desc, recNumber - 1).type != 10) {
					return SQLAPI._apiErr(desc, 5369, 0, 0, 0);
				}
			}

			// APD and ARD records are looked up through the owning command's apd and ard rather
			// than through this object's records.
			if (desc.descType == DESC_APD) {		
				if((err = getRecordField(apdRec(((APD_t)desc).cmdp, recNumber - 1), fieldId, info)) != 0){
					return apiResult(desc, err);
				}
				break;
			}
			if (desc.descType == DESC_ARD) {		
				if((err = getRecordField(ardRec(desc.cmdp, recNumber - 1), fieldId, info)) != 0){
					return apiResult(desc, err);
				}
				break;
			}
			// For IPD and IRD the length, octet length and precision come straight from r; the
			// remaining fields go through getRecordField.
			if (fieldId == 1003) {
				info[0] = r.len;
				break;
			}
			if (fieldId == 1013) {
				info[0] = r.octLen;
				break;
			}
			if (fieldId == 1005) {
				info[0] = r.prec;
				break;
			}
			
			if (desc.descType == DESC_IPD){
				if((err = getRecordField(ipdRec(((IPD_t) desc), recNumber - 1), fieldId, info)) != 0){
					return apiResult(desc, err);
				}
				break;
			}
			if((err = getRecordField(((IRD_t) desc).records[recNumber - 1], fieldId, info)) != 0){
				return apiResult(desc, err);
			}
			break;

		case 6:		// SQL_DESC_DISPLAY_SIZE
		case 10:	// SQL_DESC_UPDATABLE
		case 11:	// SQL_DESC_AUTO_UNIQUE_VALUE
		case 13:	// SQL_DESC_SEARCHABLE
		case 15:	// SQL_DESC_TABLE_NAME
		case 16:	// SQL_DESC_SCHEMA_NAME
		case 18:	// SQL_DESC_LABEL
		case 22:	// SQL_DESC_BASE_COLUMN_NAME
		case 23:	// SQL_DESC_BASE_TABLE_NAME
		case 27:	// SQL_DESC_LITERAL_PREFIX
		case 28:	// SQL_DESC_LITERAL_SUFFIX
			{//scope band
				// These result-set fields read the IRD record and only accept numbers up to
				// recCnt.
				if (recNumber <= 0){
					return SQLAPI._apiErr(desc, 5370, recNumber, 0, 0);
				}
				if (recNumber > desc.recCnt){
					return SQLAPI._apiErr(desc, 62, recNumber, 0, 0);
				}
				IRDRec_t rs = ((IRD_t) desc).records[recNumber - 1];
				
				switch (fieldId) {
				case 6:
					{
						// Display size starts from the type table default and is overridden by
						// type: character types 1, 12, -8 and -9 use len, -2 doubles len, and 3
						// uses prec + 3, so a type 3 column with prec 10 reports 13.
						short conciseType = rs.conciseType;
						if (conciseType == 301) {
							conciseType = -6;
						}
						info[0] = typeTable[conciseType + 10].displaySize;
						if (rs.conciseType == 1 || rs.conciseType == 12 || rs.conciseType == -8
								|| rs.conciseType == -9) {
							info[0] = rs.len;
						} else if (rs.conciseType == -2) {
							info[0] = rs.len << 1;
						} else if (rs.conciseType == 3) {
							info[0] = rs.prec + 3;
						}
						err = 0;
						break;
					}
				case 10:
					// SQL_DESC_UPDATABLE is reported as 2 for every record.
					info[0] = (short) 2;
					err = 0;
					break;
				case 11:
					// Tests the auto-increment bit kept inside nullable; the result is an Integer
					// 1 or 0.
					if ((rs.nullable & FG_AUTO_INCREMENT_ON) != 0L) {
						info[0] = 1;
					} else {
						info[0] = 0;
					}
					err = 0;
					break;
				case 13:
					{
						// A type without a STP.gbTPDATA entry (index -1) yields 5301; otherwise
						// srchAttr is returned as a Short.
						int typeIdx = typeIndex(rs.conciseType);
						if (typeIdx == -1) {
							err = 5301;
							break;
						}
						int searchable = typeAttr(3, typeIdx);
						info[0] = new Short((short) searchable);
						err = 0;
						break;
					}
				case 15:
				// Table name and base table name both return tbname.
				case 23:
					info[0] = rs.tbname;
					err = 0;
					break;
				case 16:
					info[0] = rs.owner;
					err = 0;
					break;
				case 18:
					info[0] = rs.label;
					err = 0;
					break;
				case 22:
					info[0] = rs.basecol;
					err = 0;
					break;
				case 27:
					{
						int typeIdx = typeIndex(rs.conciseType);
						if (typeIdx == -1) {
							err = 5301;
							break;
						}
						info[0] = STP.gbTPDATA[typeIdx].prefix;
						err = 0;
						break;
					}
				case 28:
					{
						int typeIdx = typeIndex(rs.conciseType);
						if (typeIdx == -1) {
							err = 5301;
							break;
						}
						info[0] = STP.gbTPDATA[typeIdx].suffix;
						err = 0;
						break;
					}
				default:
					err = 5369;
					break;
				} //end of switch (fieldId)
				
				if (err != 0) {
					return apiResult(desc, err);
				}
				break;
			}//end of band
			
		case 8:		// SQL_DESC_UNSIGNED
		case 9:		// SQL_DESC_FIXED_PREC_SCALE
		case 12:	// SQL_DESC_CASE_SENSITIVE
		case 14:	// SQL_DESC_TYPE_NAME
		case 29:	// SQL_DESC_LOCAL_TYPE_NAME
		case 1008:	// SQL_DESC_NULLABLE
		case 1011:	// SQL_DESC_NAME
		case 1012:	// SQL_DESC_UNNAMED
			{
				if (recNumber <= 0){
					return SQLAPI._apiErr(desc, 5370, recNumber, 0, 0);
				}
				if (recNumber > desc.recCnt && recNumber > desc.descCnt){
					return SQLAPI._apiErr(desc, 62, recNumber, 0, 0);
				}
				// Case sensitivity is 1 for types 1, 12, 301, -1, -8, -9 and -10 and 0 for any
				// other type, stored as an Integer.
				if (fieldId == 12) {
					short conciseType = r.conciseType;
					if (conciseType != 1 && conciseType != 12 && conciseType != 301
							&& conciseType != -1 && conciseType != -8 && conciseType != -9 && conciseType != -10) {
						info[0] = 0;
						break;
					}
					info[0] = 1;
					break;
				}
				// Fixed precision scale is 1 only for type 3.
				if (fieldId == 9) {
					if (r.conciseType == 3) {
						info[0] = (short) 1;
						break;
					}
					info[0] = (short) 0;
					break;
				}
				if (fieldId == 29) {
					// The local type name is returned as the char value 0, not as a String.
					info[0] = '\0';
					break;
				}
				if (fieldId == 1011) {
					if (desc.descType == DESC_IPD) {
						info[0] = ((IPDRec_t) r).name;
						break;
					}
					info[0] = ((IRD_t) desc).records[recNumber - 1].name;
					break;
				}
				if (fieldId == 1008) {
					// IRD nullability drops the auto-increment bit before narrowing, so a nullable
					// value of 3 reports 1; other descriptors report 0.
					if (desc.descType == DESC_IRD) {
						info[0] = new Short((short) (int) (((IRD_t) desc).records[recNumber - 1].nullable & ~FG_AUTO_INCREMENT_ON));
						break;
					}
					info[0] = (short) 0;
					break;
				}
				if (fieldId == 14) {
					info[0] = (short) 0;
					break;
				}
				if (fieldId == 1012) {
					if (desc.descType == DESC_IPD) {
						info[0] = (short) 1;
						break;
					}
					info[0] = (short) 0;
					break;
				}
				// Only SQL_DESC_UNSIGNED reaches this point; it is 1 when the type's usignAttr is
				// nonzero, and 5301 when the type has no STP.gbTPDATA entry.
				int typeIdx = typeIndex(r.conciseType);
				if (typeIdx == -1) {
					return SQLAPI._apiErr(desc, 5301, r.conciseType, 0, 0);
				}
				if (typeAttr(1, typeIdx) != 0) {
					info[0] = (short) 1;
					break;
				}
				info[0] = (short) 0;
				break;
			}

		case 17:	// SQL_DESC_CATALOG_NAME
			if (recNumber <= 0){
				return SQLAPI._apiErr(desc, 5370, recNumber, 0, 0);
			}
			if (recNumber > desc.recCnt){
				return SQLAPI._apiErr(desc, 62, recNumber, 0, 0);
			}
			// The catalog name is the database name of the owning command's connection block;
			// recNumber only has to be in range.
			info[0] = ((IRD_t) desc).cmdp.dcbp.dbname;
			break;

		case 20:	// SQL_DESC_ARRAY_SIZE
		case 21:	// SQL_DESC_ARRAY_STATUS_PTR
		case 24:	// SQL_DESC_BIND_OFFSET_PTR
		case 25:	// SQL_DESC_BIND_TYPE
		case 34:	// SQL_DESC_ROWS_PROCESSED_PTR
		case 1001:	// SQL_DESC_COUNT
		case 1099:	// SQL_DESC_ALLOC_TYPE
			{
				// Header fields ignore recNumber and read this object's own header values through
				// an ARD_t view; array size and count are boxed as Long.
				ARD_t ard = (ARD_t) desc;
				switch (fieldId) {
				case 20:
					info[0] = new Long(ard.arySize);
					err = 0;
					break;
				case 21:
					info[0] = ard.paryStatus;
					err = 0;
					break;
				case 24:
					info[0] = ard.pbindOffset;
					err = 0;
					break;
				case 25:
					info[0] = ard.bindType;
					err = 0;
					break;
				case 34:
					info[0] = ard.prowPrecd;
					err = 0;
					break;
				case 1001:
					info[0] = new Long(ard.recCnt);
					err = 0;
					break;
				case 1099:
					info[0] = ard.allocType;
					err = 0;
					break;
				default:
					err = 5301;
					break;
				}
				if (err != 0) {
					return apiResult(desc, err);
				}
				break;
			}

		case 33:	// SQL_DESC_PARAMETER_TYPE
			{
				if (recNumber <= 0){
					return SQLAPI._apiErr(desc, 5370, recNumber, 0, 0);
				}
				if (recNumber > desc.recCnt){
					return SQLAPI._apiErr(desc, 62, recNumber, 0, 0);
				}
				// The parameter type is reported as 0 for any record in range.
				ipdRec((IPD_t) desc, recNumber - 1);
				info[0] = (short) 0;
				break;
			}

		case 1004:	// SQL_DESC_OCTET_LENGTH_PTR
		case 1009:	// SQL_DESC_INDICATOR_PTR
		case 1010:	// SQL_DESC_DATA_PTR
			{
				if (recNumber <= 0){
					return SQLAPI._apiErr(desc, 5370, recNumber, 0, 0);
				}
				if (recNumber > desc.recCnt){
					return SQLAPI._apiErr(desc, 62, recNumber, 0, 0);
				}
				APDRec_t apdRecord = null;
				ARDRec_t ardRecord = null;
				// Pointer fields come from the APD record when this is an APD and from the ARD
				// record otherwise; SQL_DESC_OCTET_LENGTH_PTR returns the record's lengths.
				if (desc.descType == DESC_APD) {
					apdRecord = apdRec(desc.cmdp, recNumber - 1);
				} else {
					ardRecord = ardRec(desc.cmdp, recNumber - 1);
				}
				if (fieldId == 1010) {
					info[0] = ardRecord != null ? ardRecord.data : apdRecord.data;
					break;
				}
				if (fieldId == 1009) {
					info[0] = ardRecord != null ? ardRecord.indicators : apdRecord.indicators;
					break;
				}
				info[0] = ardRecord != null ? ardRecord.lengths : apdRecord.lengths;
				break;
			}

		default:
			// Field ids that pass the flag table but have no case here are registered as 5312.
			return SQLAPI._apiErr(desc, 5312, fieldId, 0, 0);
		}

		// Every break out of the switch leaves err at 0, so this returns 0 on success.
		return apiResult(desc, err);
	}
	
	/**
	 * True only for IPD and IRD descriptors; desc must not be null.
	 */
	public static boolean isIDesc(desc desc) {
		if(desc.descType == desc.DESC_IPD || desc.descType == desc.DESC_IRD) {
			return true;
		}
		else {
			return false;
		}
	}
}
