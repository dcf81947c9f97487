/*
 * Static transition tables: a function number and a current state select a short list of rows, and
 * each row pairs a set of condition bits with a new state and a return code. gbCmdstate_table is
 * the entry point. Its first index is the function number marked in its trailing comments, the
 * second index is the current state from 0 to 12, and the third picks a row in that state's array.
 * Row 0 of every row array is a header whose state field counts the rows after it, so the rows to
 * examine run from index 1 up to that count. A null at the function level or the state level means
 * no rows exist for that pair. The int constants name the sixteen bits that are ORed together into
 * each row's flags value.
 */
package dbmaker.sql.type4.internal;

/**
 * Has no instance state and no methods; every member is a public static field that is filled when
 * the class initializes. A full lookup takes three steps: gbCmdstate_table[function], then
 * [state], then [row]. Either of the first two steps can return null, and reading row 0 through a
 * null reference throws NullPointerException.
 */
public class state_h{
    /*
     * One row of a state transition table. Row 0 of each per-state array is a
     * header whose state field holds the number of rows that follow it.
     */
    public static class entry_t {
        /**
         * In a transition row this is an OR of the bit constants below; for example 640 =
         * 0x0200|0x0080, which is p and nr. Header rows follow a different pattern: the value is 0
         * when no following row has a non-zero code (AllocConnect_S1), 1 when one does
         * (BindCol_S0), and 2 when two do (Execute_S5). It is an int, so it can hold ef at 0x8000,
         * which a signed short cannot.
         */
        int flags;    // condition bits (see the constants below)
        /**
         * In a transition row this is the state to move to: 0 to 12 in these tables, or -1, which
         * appears only in rows whose flags are 16. In a header row it is the count of rows that
         * follow, for example 13 in ParamData_S10, whose array has 14 elements.
         */
        short state;   // new state
        /**
         * This is 0 in every header row here. Among transition rows the non-zero values used are
         * 5104, 5304, 5307, 5313, 5363, 5375 and 5376, and all of them fit in a short.
         */
        short code;   // return code, 0 for none

        /**
         * Takes state and code as plain ints, so the table literals need no casts. Both are
         * narrowed to short, and every value written in these tables survives unchanged: counts
         * and states of at most 13, codes of at most 5376, and -1.
         */
        entry_t(int flags, int state, int code){
            this.flags = flags;
            // The narrowing cast wraps silently for values outside -32768 to 32767 instead of
            // failing; -1 stays -1.
            this.state = (short) state;
            this.code = (short) code;
        }
    }

    // Bitmap Value in flags
    public static final int allcnd   = 0x0000;
    /**
     * Bit 0x0001. As a condition in a transition row it appears alone only in
     * GetStmtOptionRN_S6/S7, GetData_S6/S7 and SetPosST_S6/S7. In each of those it keeps the
     * current state and yields code 5307. A header whose flags equal 1 is using the count pattern
     * described above, not this bit.
     */
    public static final int b        = 0x0001;
    /**
     * Bit 0x0002. It is used alone in Cancel_S8 to S10, where it moves to state 6. It also appears
     * combined as 10 = sf|e and 2050 = s|sf in the ParamData and PutDataST rows.
     */
    public static final int sf       = 0x0002;
    /**
     * Bit 0x0010, the same value as i, so a row whose flags are 16 does not show which name it
     * stands for. Such rows either go to state -1 with no code or keep the state with code 5363.
     */
    public static final int c        = 0x0010;
    /**
     * Bit 0x0004. Rows that use it alone go to state 8 in ExecDirect, Execute, BulkOperations and
     * SetPosST, and to state 9 in ParamData. It is also combined into 516 = p|d in Execute_S4.
     */
    public static final int d        = 0x0004;
    /**
     * Bit 0x0008. Alone it sends rows to state 1 in ExecDirect, Prepare, Columns, ForeignKeys and
     * PrimaryKeys. It is combined into most ParamData and PutDataST rows, for example 72 = np|e
     * and 1544 = p|r|e.
     */
    public static final int e        = 0x0008;
    /**
     * Declared with the same value as c, 0x0010, so either name yields the flags value 16.
     */
    public static final int i        = 0x0010;  // Same as c
    /**
     * Bit 0x0020. It appears alone in GetData_S6/S7 (state kept), ExtendedFetchST_S5/S7 (to 7) and
     * FetchScroll_S5/S6 (to 6). It is also part of 96 = nf|np and 544 = p|nf in Fetch_S5/S6.
     */
    public static final int nf       = 0x0020;
    /**
     * Bit 0x0040. Alone and uncoded it sends rows to state 1 in Cancel, FreeStmtC, TransactC and
     * CloseCursor. Alone with code 5313 it keeps the state in Execute_S4 to S7 and
     * SetStmtOptionSL_S8 to S12.
     */
    public static final int np       = 0x0040;
    /**
     * Bit 0x0080. It never appears alone in these tables, only in combinations such as 640 = p|nr,
     * 2176 = s|nr, 2688 = p|s|nr and 648 = p|nr|e.
     */
    public static final int nr       = 0x0080;
    /**
     * Bit 0x0100. It appears only in the state 11 and state 12 arrays. There a row of 256 keeps
     * the state and carries code 5313, the only coded row in those arrays.
     */
    public static final int o        = 0x0100;
    /**
     * Bit 0x0200. Alone it keeps the state with code 5307 in Execute_S5 to S7, or with 5376 in
     * SetStmtOptionSL_S8 to S12. In FreeStmtC, TransactC and CloseCursor it moves to state 2 or 3
     * with no code.
     */
    public static final int p        = 0x0200;
    /**
     * Bit 0x0400. It appears only in combinations: 1536 = p|r, 3072 = r|s, 3584 = p|r|s and 1544 =
     * p|r|e.
     */
    public static final int r        = 0x0400;
    /**
     * Bit 0x0800, the most common single condition. A row of 2048 usually keeps the current state,
     * as in NumResultCols_S2 to S7. In some tables it moves instead: to 5 in Columns_S1 to S4, to
     * 10 in PutDataST_S9/S10, and to 4 or 5 in Execute_S2/S3.
     */
    public static final int s        = 0x0800;
    /**
     * Bit 0x1000. It is used only in GetStmtOptionRN_S6 and S7, where a row of 4096 keeps the
     * state with no code.
     */
    public static final int v        = 0x1000;
    /**
     * Bit 0x2000, the same value as se. Alone (8192) it sends rows to state 11, except in
     * Cancel_S11, where it goes to 12. It is combined as 8256 = x|np and 8704 = x|p in the
     * fetch-related arrays.
     */
    public static final int x        = 0x2000;
    /**
     * Declared with the same value as x, 0x2000, so flags of 8192 read the same under either name.
     */
    public static final int se       = 0x2000;  // Same as x
    /**
     * Bit 0x4000. It is used alone in Cancel_S8 to S10, moving to state 5. It is combined as 16392
     * = sb|e and 18432 = sb|s, and both of those also lead to state 5.
     */
    public static final int sb       = 0x4000;
    /**
     * Bit 0x8000, the top of the sixteen distinct bits these eighteen names cover. Its value,
     * 32768, is above Short.MAX_VALUE and fits only because flags is an int. Alone it moves to
     * state 7 in Cancel_S8 to S10, and so do 32776 = ef|e and 34816 = ef|s.
     */
    public static final int ef      = 0x8000;


    /* Function Name: SQLAllocConnect   */
    public static entry_t AllocConnect_S1[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    /**
     * Holds the same two rows as AllocConnect_S1: a header counting one row, then a row with no
     * condition bits that moves to state 0 and returns no code. All of S1 to S12 are built this
     * way.
     */
    public static entry_t AllocConnect_S2[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S3[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S4[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S5[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S6[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S7[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S8[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S9[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S10[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S11[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t AllocConnect_S12[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    /**
     * Indexed by current state 0 to 12. Slot 0 is null, so state 0 has no row array for this
     * function. Every other state resets to 0 with no code.
     */
    public static entry_t[][] AllocConnect = {
        null,
        AllocConnect_S1,
        AllocConnect_S2,
        AllocConnect_S3,
        AllocConnect_S4,
        AllocConnect_S5,
        AllocConnect_S6,
        AllocConnect_S7,
        AllocConnect_S8,
        AllocConnect_S9,
        AllocConnect_S10,
        AllocConnect_S11,
        AllocConnect_S12
    };
     /* Function Name: SQLAllocEnv   */
     public static entry_t[] AllocEnv_S1 = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     /**
      * AllocEnv_S1 to S12 repeat AllocConnect row for row. AllocEnv_S1 is declared with the
      * entry_t[] name form and the others with name[]; Java gives both forms the same type.
      */
     public static entry_t AllocEnv_S2[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S3[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S4[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S5[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S6[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S7[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S8[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S9[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S10[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S11[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t AllocEnv_S12[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     /**
      * As in AllocConnect, slot 0 is null, and states 1 to 12 each point to a separate array
      * holding identical rows.
      */
     public static entry_t[][] AllocEnv = {
        null,
        AllocEnv_S1,
        AllocEnv_S2,
        AllocEnv_S3,
        AllocEnv_S4,
        AllocEnv_S5,
        AllocEnv_S6,
        AllocEnv_S7,
        AllocEnv_S8,
        AllocEnv_S9,
        AllocEnv_S10,
        AllocEnv_S11,
        AllocEnv_S12
     };

     /* Function Name: SQLAllocStmt   */
     public static entry_t AllocStmt_S0[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 1, 0) };

     /**
      * Only state 0 has rows. AllocStmt_S0 holds a header counting one row and one unconditioned
      * row that moves to state 1 with no code, which matches the header flags of 0. States 1 to 12
      * are null.
      */
     public static entry_t[][] AllocStmt = {
         AllocStmt_S0,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         null
     };

     /* Function Name: SQLBindCol   */
     public static entry_t BindCol_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * From state 8 onward BindCol keeps the state and only yields code 5313; the header flags of
      * 1 matches that single coded row. Worked case: in state 9, BindCol_S9 gives new state 9 and
      * code 5313.
      */
     public static entry_t BindCol_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t BindCol_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t BindCol_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t BindCol_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t BindCol_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * Slots 1 to 7 are null. BindCol therefore has rows only for state 0, which stays at 0 with
      * code 5104, and for states 8 to 12.
      */
     public static entry_t[][] BindCol = {
        BindCol_S0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        BindCol_S8,
        BindCol_S9,
        BindCol_S10,
        BindCol_S11,
        BindCol_S12
     };
     /* Function Name: SQLCancel   */
     public static entry_t Cancel_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * Six conditional rows, none of them coded, so the header flags are 0. The flags decode as
      * 640 = p|nr to 2, 2 = sf to 6, 32768 = ef to 7, 16384 = sb to 5, 64 = np to 1 and 1536 = p|r
      * to 3. Both 640 and 1536 contain p.
      */
     public static entry_t Cancel_S8[] = {
         new entry_t(0, 6, 0),
         new entry_t(640, 2, 0),
         new entry_t(2, 6, 0),
         new entry_t(32768, 7, 0),
         new entry_t(16384, 5, 0),
         new entry_t(64, 1, 0),
         new entry_t(1536, 3, 0) };

     /**
      * Row for row the same as Cancel_S8. States 8, 9 and 10 share one set of exits but each has
      * its own array objects.
      */
     public static entry_t Cancel_S9[] = {
         new entry_t(0, 6, 0),
         new entry_t(640, 2, 0),
         new entry_t(2, 6, 0),
         new entry_t(32768, 7, 0),
         new entry_t(16384, 5, 0),
         new entry_t(64, 1, 0),
         new entry_t(1536, 3, 0) };

     /**
      * The third copy of the Cancel_S8 rows, used for state 10.
      */
     public static entry_t Cancel_S10[] = {
         new entry_t(0, 6, 0),
         new entry_t(640, 2, 0),
         new entry_t(2, 6, 0),
         new entry_t(32768, 7, 0),
         new entry_t(16384, 5, 0),
         new entry_t(64, 1, 0),
         new entry_t(1536, 3, 0) };

     /**
      * Holds a single row: 8192, bit x (also named se), which moves state 11 to 12 with no code.
      * Unlike the state 11 arrays of ColAttributes and similar functions, it has no o row and no
      * c/i row.
      */
     public static entry_t Cancel_S11[] = {
         new entry_t(0, 1, 0),
         new entry_t(8192, 12, 0) };

     /**
      * Row arrays exist for state 0 and for states 8 to 11; states 1 to 7 and state 12 are null.
      */
     public static entry_t[][] Cancel = {
         Cancel_S0,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         Cancel_S8,
         Cancel_S9,
         Cancel_S10,
         Cancel_S11,
         null
     };
    /* Function Name: SQLColAttributes   */
    public static entry_t ColAttributes_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * State 1 stays 1 with code 5313. ColAttributes is the first function in this class whose
     * array has a non-null entry for every state from 0 to 12.
     */
    public static entry_t ColAttributes_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    /**
     * Differs from state 1 only in its code, 5375; that code appears elsewhere only in
     * DescribeCol_S2.
     */
    public static entry_t ColAttributes_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5375) };

    /**
     * Two uncoded rows: s (2048) keeps state 3 and x (8192) moves to 11. States 5, 6 and 7 use the
     * same two rows, with the s row keeping their own state.
     */
    public static entry_t ColAttributes_S3[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 3, 0),
        new entry_t(8192, 11, 0) };

    /**
     * State 4 keeps itself with code 5307, while states 1 and 8 to 10 use 5313.
     */
    public static entry_t ColAttributes_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5307) };

    /**
     * Same as ColAttributes_S3 except that the s row keeps state 5; the x row still goes to 11.
     */
    public static entry_t ColAttributes_S5[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 5, 0),
        new entry_t(8192, 11, 0) };

    /**
     * The s row keeps state 6 and the x row goes to 11, both with no code.
     */
    public static entry_t ColAttributes_S6[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 6, 0),
        new entry_t(8192, 11, 0) };

    /**
     * The s row keeps state 7 and the x row goes to 11, both with no code.
     */
    public static entry_t ColAttributes_S7[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 7, 0),
        new entry_t(8192, 11, 0) };

    /**
     * States 8, 9 and 10 each keep themselves with code 5313 through one unconditioned row.
     */
    public static entry_t ColAttributes_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t ColAttributes_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t ColAttributes_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    /**
     * The header shows flags 1 and a count of 2. The o row (256) keeps state 11 and yields 5313,
     * the only coded row; the c/i row (16) sets new state -1 with no code. The value -1 is outside
     * the 0 to 12 index range of the per-function arrays.
     */
    public static entry_t ColAttributes_S11[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 11, 5313),
        new entry_t(16, -1, 0) };

    /**
     * Mirrors ColAttributes_S11 for state 12: o keeps 12 with code 5313, and c/i gives -1.
     */
    public static entry_t ColAttributes_S12[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 12, 5313),
        new entry_t(16, -1, 0) };

    /**
     * All thirteen slots are filled, S0 to S12 in index order. The position in this array, not the
     * suffix of the name, is what ties a row array to a state.
     */
    public static entry_t[][] ColAttributes = {
        ColAttributes_S0,
        ColAttributes_S1,
        ColAttributes_S2,
        ColAttributes_S3,
        ColAttributes_S4,
        ColAttributes_S5,
        ColAttributes_S6,
        ColAttributes_S7,
        ColAttributes_S8,
        ColAttributes_S9,
        ColAttributes_S10,
        ColAttributes_S11,
        ColAttributes_S12
    };
     /* Function Name: SQLConnect   */
     public static entry_t Connect_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5304) };

     /**
      * Connect uses the same pattern in all thirteen states: one unconditioned row whose new state
      * equals the slot index, with code 5304. Example: state 6 reads Connect_S6 and gets state 6
      * and code 5304, so the state does not change.
      */
     public static entry_t Connect_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5304) };

     public static entry_t Connect_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5304) };

     public static entry_t Connect_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5304) };

     public static entry_t Connect_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5304) };

     public static entry_t Connect_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5304) };

     public static entry_t Connect_S6[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 6, 5304) };

     public static entry_t Connect_S7[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 7, 5304) };

     public static entry_t Connect_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5304) };

     public static entry_t Connect_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5304) };

     public static entry_t Connect_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5304) };

     public static entry_t Connect_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5304) };

     public static entry_t Connect_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5304) };

     /**
      * Has no null slots; every state from 0 to 12 returns code 5304 without a state change.
      */
     public static entry_t[][] Connect = {
        Connect_S0,
        Connect_S1,
        Connect_S2,
        Connect_S3,
        Connect_S4,
        Connect_S5,
        Connect_S6,
        Connect_S7,
        Connect_S8,
        Connect_S9,
        Connect_S10,
        Connect_S11,
        Connect_S12
    };
    /* Function Name: SQLDescribeCol   */
    public static entry_t DescribeCol_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * DescribeCol_S0 to S12 repeat ColAttributes_S0 to S12 row for row, including code 5375 in
     * state 2 and the -1 exit in states 11 and 12.
     */
    public static entry_t DescribeCol_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    public static entry_t DescribeCol_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5375) };

    /**
     * Same as ColAttributes_S3: s keeps state 3 and x moves to 11, with header flags 0 because
     * neither row is coded.
     */
    public static entry_t DescribeCol_S3[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 3, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t DescribeCol_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5307) };

    public static entry_t DescribeCol_S5[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 5, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t DescribeCol_S6[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 6, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t DescribeCol_S7[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 7, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t DescribeCol_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t DescribeCol_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t DescribeCol_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    /**
     * The o row keeps state 11 with code 5313, and the c/i row goes to -1 without a code.
     */
    public static entry_t DescribeCol_S11[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 11, 5313),
        new entry_t(16, -1, 0) };

    public static entry_t DescribeCol_S12[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 12, 5313),
        new entry_t(16, -1, 0) };

    /**
     * A full thirteen-slot array with the same layout as ColAttributes.
     */
    public static entry_t[][] DescribeCol = {
        DescribeCol_S0 ,
        DescribeCol_S1 ,
        DescribeCol_S2 ,
        DescribeCol_S3 ,
        DescribeCol_S4 ,
        DescribeCol_S5 ,
        DescribeCol_S6 ,
        DescribeCol_S7 ,
        DescribeCol_S8 ,
        DescribeCol_S9 ,
        DescribeCol_S10,
        DescribeCol_S11,
        DescribeCol_S12
    };
    /* Function Name: SQLDisconnect   */
    public static entry_t Disconnect_S1[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    /**
     * Disconnect_S1 to S7 each hold one unconditioned row that moves to state 0 without a code,
     * the same as AllocConnect.
     */
    public static entry_t Disconnect_S2[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t Disconnect_S3[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t Disconnect_S4[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t Disconnect_S5[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t Disconnect_S6[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t Disconnect_S7[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    /**
     * From state 8 on, Disconnect no longer resets the state; it keeps 8 and yields 5313. States 9
     * to 12 have the same form.
     */
    public static entry_t Disconnect_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t Disconnect_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t Disconnect_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t Disconnect_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t Disconnect_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * Slot 0 is null. States 1 to 7 reset to 0, and states 8 to 12 keep their state with code
     * 5313.
     */
    public static entry_t[][] Disconnect = {
        null,
        Disconnect_S1,
        Disconnect_S2,
        Disconnect_S3,
        Disconnect_S4,
        Disconnect_S5,
        Disconnect_S6,
        Disconnect_S7,
        Disconnect_S8,
        Disconnect_S9,
        Disconnect_S10,
        Disconnect_S11,
        Disconnect_S12
    };

    /* Function Name: SQLError   */
    public static entry_t Error_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * Only state 0 has rows, which keep state 0 with code 5104; the other twelve slots are null.
     */
    public static entry_t[][] Error = {
        Error_S0,
        null,
        null,
        null ,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    };
    /* Function Name: SQLExecDirect   */
    public static entry_t ExecDirect_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * Five uncoded rows: 3072 = r|s to 5, 2176 = s|nr to 4, 4 = d to 8, 8 = e to 1, and 8192 = x
     * to 11. ExecDirect_S2, S3 and S4 repeat these rows exactly, so states 1 to 4 share their
     * exits.
     */
    public static entry_t ExecDirect_S1[] = {
        new entry_t(0, 5, 0),
        new entry_t(3072, 5, 0),
        new entry_t(2176, 4, 0),
        new entry_t(4, 8, 0),
        new entry_t(8, 1, 0),
        new entry_t(8192, 11, 0) };

    /**
     * A copy of ExecDirect_S1 for state 2, with the same five rows and targets.
     */
    public static entry_t ExecDirect_S2[] = {
        new entry_t(0, 5, 0),
        new entry_t(3072, 5, 0),
        new entry_t(2176, 4, 0),
        new entry_t(4, 8, 0),
        new entry_t(8, 1, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t ExecDirect_S3[] = {
        new entry_t(0, 5, 0),
        new entry_t(3072, 5, 0),
        new entry_t(2176, 4, 0),
        new entry_t(4, 8, 0),
        new entry_t(8, 1, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t ExecDirect_S4[] = {
        new entry_t(0, 5, 0),
        new entry_t(3072, 5, 0),
        new entry_t(2176, 4, 0),
        new entry_t(4, 8, 0),
        new entry_t(8, 1, 0),
        new entry_t(8192, 11, 0) };

    /**
     * States 5, 6 and 7 keep themselves with code 5307 through a single unconditioned row.
     */
    public static entry_t ExecDirect_S5[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 5, 5307) };

    public static entry_t ExecDirect_S6[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 6, 5307) };

    public static entry_t ExecDirect_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5307) };

    /**
     * States 8, 9 and 10 keep themselves with code 5313.
     */
    public static entry_t ExecDirect_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t ExecDirect_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t ExecDirect_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    /**
     * The o row keeps state 11 and yields 5313; the c/i row goes to -1.
     */
    public static entry_t ExecDirect_S11[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 11, 5313),
        new entry_t(16, -1, 0) };

    public static entry_t ExecDirect_S12[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 12, 5313),
        new entry_t(16, -1, 0) };

    /**
     * Has no null slots. States 1 to 4 share one set of exits, while states 5 to 7 and 8 to 10
     * each keep their state with a fixed code.
     */
    public static entry_t[][] ExecDirect = {
        ExecDirect_S0,
        ExecDirect_S1,
        ExecDirect_S2,
        ExecDirect_S3,
        ExecDirect_S4,
        ExecDirect_S5,
        ExecDirect_S6,
        ExecDirect_S7,
        ExecDirect_S8,
        ExecDirect_S9,
        ExecDirect_S10,
        ExecDirect_S11,
        ExecDirect_S12
    };
    /* Function Name: SQLExecute   */
    public static entry_t Execute_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * State 1 keeps itself with code 5313.
     */
    public static entry_t Execute_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    /**
     * Three uncoded rows: s (2048) to 4, d (4) to 8 and x (8192) to 11. Execute_S3 differs only in
     * its s row, which goes to 5.
     */
    public static entry_t Execute_S2[] = {
        new entry_t(0, 3, 0),
        new entry_t(2048, 4, 0),
        new entry_t(4, 8, 0),
        new entry_t(8192, 11, 0) };

    /**
     * The same as Execute_S2 except that s leads to 5 instead of 4.
     */
    public static entry_t Execute_S3[] = {
        new entry_t(0, 3, 0),
        new entry_t(2048, 5, 0),
        new entry_t(4, 8, 0),
        new entry_t(8192, 11, 0) };

    /**
     * Six rows. The header flags are 1 because only the np row (64) has a code, 5313, and that row
     * keeps state 4. The others are 3584 = p|r|s to 5, 2688 = p|s|nr to 4, 516 = p|d to 8, 520 =
     * p|e to 2, and 8704 = p|x to 11. Every row except np includes p.
     */
    public static entry_t Execute_S4[] = {
        new entry_t(1, 6, 0),
        new entry_t(64, 4, 5313),
        new entry_t(3584, 5, 0),
        new entry_t(2688, 4, 0),
        new entry_t(516, 8, 0),
        new entry_t(520, 2, 0),
        new entry_t(8704, 11, 0) };

    /**
     * The header flags are 2 because both rows carry codes. The p row (512) keeps state 5 with
     * 5307, and the np row (64) keeps state 5 with 5313. Execute_S6 and S7 repeat this for their
     * own states.
     */
    public static entry_t Execute_S5[] = {
        new entry_t(2, 2, 0),
        new entry_t(512, 5, 5307),
        new entry_t(64, 5, 5313) };

    /**
     * The p row keeps state 6 with 5307, and the np row keeps state 6 with 5313.
     */
    public static entry_t Execute_S6[] = {
        new entry_t(2, 2, 0),
        new entry_t(512, 6, 5307),
        new entry_t(64, 6, 5313) };

    public static entry_t Execute_S7[] = {
        new entry_t(2, 2, 0),
        new entry_t(512, 7, 5307),
        new entry_t(64, 7, 5313) };

    public static entry_t Execute_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t Execute_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t Execute_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    /**
     * The o row keeps state 11 with 5313; the c/i row moves to -1.
     */
    public static entry_t Execute_S11[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 11, 5313),
        new entry_t(16, -1, 0) };

    public static entry_t Execute_S12[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 12, 5313),
        new entry_t(16, -1, 0) };

    /**
     * A full thirteen-slot array. States 2 to 7 and 11 to 12 have conditional rows, and the rest
     * have one unconditioned row.
     */
    public static entry_t[][] Execute = {
        Execute_S0 ,
        Execute_S1 ,
        Execute_S2 ,
        Execute_S3 ,
        Execute_S4 ,
        Execute_S5 ,
        Execute_S6 ,
        Execute_S7 ,
        Execute_S8 ,
        Execute_S9 ,
        Execute_S10,
        Execute_S11,
        Execute_S12
    };
    /* Function Name: SQLFetch   */
    public static entry_t Fetch_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * States 1, 2 and 3 keep themselves with code 5313; state 4 differs by using 5307.
     */
    public static entry_t Fetch_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    public static entry_t Fetch_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5313) };

    public static entry_t Fetch_S3[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 3, 5313) };

    /**
     * State 4 keeps itself with code 5307.
     */
    public static entry_t Fetch_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5307) };

    /**
     * Six uncoded rows: s (2048) to 6, 96 = nf|np to 1, 544 = p|nf to 3, 8256 = x|np to 1, 8704 =
     * x|p to 3, and 8192 = x to 11. The bit of the 8192 row is contained in both 8256 and 8704,
     * and nf is contained in both 96 and 544.
     */
    public static entry_t Fetch_S5[] = {
        new entry_t(0, 6, 0),
        new entry_t(2048, 6, 0),
        new entry_t(96, 1, 0),
        new entry_t(544, 3, 0),
        new entry_t(8256, 1, 0),
        new entry_t(8704, 3, 0),
        new entry_t(8192, 11, 0) };

    /**
     * Holds the same rows as Fetch_S5. From state 6, an s row keeps state 6 and every other row
     * leaves by the same exits.
     */
    public static entry_t Fetch_S6[] = {
        new entry_t(0, 6, 0),
        new entry_t(2048, 6, 0),
        new entry_t(96, 1, 0),
        new entry_t(544, 3, 0),
        new entry_t(8256, 1, 0),
        new entry_t(8704, 3, 0),
        new entry_t(8192, 11, 0) };

    /**
     * State 7 keeps itself with code 5313.
     */
    public static entry_t Fetch_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5313) };

    public static entry_t Fetch_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t Fetch_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t Fetch_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t Fetch_S11[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 11, 5313),
        new entry_t(16, -1, 0) };

    public static entry_t Fetch_S12[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 12, 5313),
        new entry_t(16, -1, 0) };

    /**
     * A full thirteen-slot array; of states 1 to 10, only 5 and 6 hold conditional rows.
     */
    public static entry_t[][] Fetch = {
        Fetch_S0 ,
        Fetch_S1 ,
        Fetch_S2 ,
        Fetch_S3 ,
        Fetch_S4 ,
        Fetch_S5 ,
        Fetch_S6 ,
        Fetch_S7 ,
        Fetch_S8 ,
        Fetch_S9 ,
        Fetch_S10,
        Fetch_S11,
        Fetch_S12
    };
    /* Function Name: SQLFreeConnect / FreeConnectST   */
    public static entry_t FreeConnectST_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5313) };

    /**
     * FreeConnectST keeps the current state with code 5313 in all thirteen states. That includes
     * state 0, where most functions in this class use 5104 instead.
     */
    public static entry_t FreeConnectST_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    public static entry_t FreeConnectST_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5313) };

    public static entry_t FreeConnectST_S3[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 3, 5313) };

    public static entry_t FreeConnectST_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5313) };

    public static entry_t FreeConnectST_S5[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 5, 5313) };

    public static entry_t FreeConnectST_S6[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 6, 5313) };

    public static entry_t FreeConnectST_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5313) };

    public static entry_t FreeConnectST_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t FreeConnectST_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t FreeConnectST_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t FreeConnectST_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t FreeConnectST_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * Has no null slots, and no row in FreeConnectST changes the state.
     */
    public static entry_t[][] FreeConnectST = {
        FreeConnectST_S0 ,
        FreeConnectST_S1 ,
        FreeConnectST_S2 ,
        FreeConnectST_S3 ,
        FreeConnectST_S4 ,
        FreeConnectST_S5 ,
        FreeConnectST_S6 ,
        FreeConnectST_S7 ,
        FreeConnectST_S8 ,
        FreeConnectST_S9 ,
        FreeConnectST_S10,
        FreeConnectST_S11,
        FreeConnectST_S12
    };
    /* Function Name: FreeEnv / SQLFreeEnv   */
    public static entry_t FreeEnv_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5313) };

    /**
     * FreeEnv_S0 to S12 match FreeConnectST_S0 to S12 row for row: each keeps the state with code
     * 5313.
     */
    public static entry_t FreeEnv_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    public static entry_t FreeEnv_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5313) };

    public static entry_t FreeEnv_S3[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 3, 5313) };

    public static entry_t FreeEnv_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5313) };

    public static entry_t FreeEnv_S5[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 5, 5313) };

    public static entry_t FreeEnv_S6[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 6, 5313) };

    public static entry_t FreeEnv_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5313) };

    public static entry_t FreeEnv_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t FreeEnv_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t FreeEnv_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t FreeEnv_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t FreeEnv_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * The same thirteen-slot layout as FreeConnectST.
     */
    public static entry_t[][] FreeEnv = {
        FreeEnv_S0 ,
        FreeEnv_S1 ,
        FreeEnv_S2 ,
        FreeEnv_S3 ,
        FreeEnv_S4 ,
        FreeEnv_S5 ,
        FreeEnv_S6 ,
        FreeEnv_S7 ,
        FreeEnv_S8 ,
        FreeEnv_S9 ,
        FreeEnv_S10 ,
        FreeEnv_S11 ,
        FreeEnv_S12
    };

    /* Function Name: FreeStmtC / SQLFreeStmt   */
    public static entry_t FreeStmtC_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * Two uncoded rows: np (64) to state 1 and p (512) to state 2. In FreeStmtC_S5 to S7 the p row
     * goes to 3 instead, while np still goes to 1.
     */
    public static entry_t FreeStmtC_S4[] = {
        new entry_t(0, 2, 0),
        new entry_t(64, 1, 0),
        new entry_t(512, 2, 0) };

    /**
     * The np row goes to 1 and the p row to 3; S6 and S7 repeat these rows.
     */
    public static entry_t FreeStmtC_S5[] = {
        new entry_t(0, 2, 0),
        new entry_t(64, 1, 0),
        new entry_t(512, 3, 0) };

    public static entry_t FreeStmtC_S6[] = {
        new entry_t(0, 2, 0),
        new entry_t(64, 1, 0),
        new entry_t(512, 3, 0) };

    public static entry_t FreeStmtC_S7[] = {
        new entry_t(0, 2, 0),
        new entry_t(64, 1, 0),
        new entry_t(512, 3, 0) };

    /**
     * States 8 to 12 keep themselves with code 5313.
     */
    public static entry_t FreeStmtC_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t FreeStmtC_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t FreeStmtC_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t FreeStmtC_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t FreeStmtC_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * States 1, 2 and 3 are null; state 0 keeps 0 with code 5104.
     */
    public static entry_t[][] FreeStmtC = {
        FreeStmtC_S0 ,
        null,
        null,
        null,
        FreeStmtC_S4 ,
        FreeStmtC_S5 ,
        FreeStmtC_S6 ,
        FreeStmtC_S7 ,
        FreeStmtC_S8 ,
        FreeStmtC_S9 ,
        FreeStmtC_S10 ,
        FreeStmtC_S11 ,
        FreeStmtC_S12
    };
    /* Function Name: SQLGetCursorName   */
    public static entry_t GetCursorName_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * From state 8 to 12, GetCursorName keeps the state with code 5313.
     */
    public static entry_t GetCursorName_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t GetCursorName_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t GetCursorName_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t GetCursorName_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t GetCursorName_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * Row arrays exist only for state 0 and states 8 to 12; states 1 to 7 are null.
     */
    public static entry_t[][] GetCursorName = {
        GetCursorName_S0 ,
        null,
        null,
        null,
        null,
        null,
        null ,
        null ,
        GetCursorName_S8 ,
        GetCursorName_S9 ,
        GetCursorName_S10 ,
        GetCursorName_S11 ,
        GetCursorName_S12
    };
    /* Function Name: SQLNumResultCols   */
    public static entry_t NumResultCols_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * State 1 keeps itself with code 5313.
     */
    public static entry_t NumResultCols_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    /**
     * The s row (2048) keeps state 2 and the x row (8192) moves to 11, neither with a code. States
     * 3 to 7 use the same two rows, with the s row keeping their own state.
     */
    public static entry_t NumResultCols_S2[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 2, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t NumResultCols_S3[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 3, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t NumResultCols_S4[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 4, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t NumResultCols_S5[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 5, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t NumResultCols_S6[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 6, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t NumResultCols_S7[] = {
        new entry_t(0, 2, 0),
        new entry_t(2048, 7, 0),
        new entry_t(8192, 11, 0) };

    public static entry_t NumResultCols_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t NumResultCols_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t NumResultCols_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    /**
     * The o row keeps state 11 with code 5313; the c/i row goes to -1.
     */
    public static entry_t NumResultCols_S11[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 11, 5313),
        new entry_t(16, -1, 0) };

    public static entry_t NumResultCols_S12[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 12, 5313),
        new entry_t(16, -1, 0) };

    /**
     * A full thirteen-slot array with the same state 11 and 12 exits as ColAttributes.
     */
    public static entry_t[][] NumResultCols = {
        NumResultCols_S0 ,
        NumResultCols_S1 ,
        NumResultCols_S2 ,
        NumResultCols_S3 ,
        NumResultCols_S4 ,
        NumResultCols_S5 ,
        NumResultCols_S6 ,
        NumResultCols_S7 ,
        NumResultCols_S8 ,
        NumResultCols_S9 ,
        NumResultCols_S10 ,
        NumResultCols_S11 ,
        NumResultCols_S12
    };
    /* Function Name: SQLPrepare   */
    public static entry_t Prepare_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * Three uncoded rows: 3072 = r|s to 3, 2176 = s|nr to 2, and 8192 = x to 11.
     */
    public static entry_t Prepare_S1[] = {
        new entry_t(0, 3, 0),
        new entry_t(3072, 3, 0),
        new entry_t(2176, 2, 0),
        new entry_t(8192, 11, 0) };

    /**
     * Like Prepare_S1, except that the s|nr row is replaced by an e row (8) to state 1; r|s still
     * goes to 3 and x to 11.
     */
    public static entry_t Prepare_S2[] = {
        new entry_t(0, 3, 0),
        new entry_t(3072, 3, 0),
        new entry_t(8, 1, 0),
        new entry_t(8192, 11, 0) };

    /**
     * Four rows that combine both sets: r|s to 3, s|nr to 2, e to 1, and x to 11. Prepare_S4 is
     * identical.
     */
    public static entry_t Prepare_S3[] = {
        new entry_t(0, 4, 0),
        new entry_t(3072, 3, 0),
        new entry_t(2176, 2, 0),
        new entry_t(8, 1, 0),
        new entry_t(8192, 11, 0) };

    /**
     * A copy of Prepare_S3 for state 4.
     */
    public static entry_t Prepare_S4[] = {
        new entry_t(0, 4, 0),
        new entry_t(3072, 3, 0),
        new entry_t(2176, 2, 0),
        new entry_t(8, 1, 0),
        new entry_t(8192, 11, 0) };

    /**
     * States 5, 6 and 7 keep themselves with code 5307.
     */
    public static entry_t Prepare_S5[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 5, 5307) };

    public static entry_t Prepare_S6[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 6, 5307) };

    public static entry_t Prepare_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5307) };

    public static entry_t Prepare_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t Prepare_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t Prepare_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t Prepare_S11[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 11, 5313),
        new entry_t(16, -1, 0) };

    public static entry_t Prepare_S12[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 12, 5313),
        new entry_t(16, -1, 0) };

    /**
     * A full thirteen-slot array.
     */
    public static entry_t[][] Prepare = {
        Prepare_S0 ,
        Prepare_S1 ,
        Prepare_S2 ,
        Prepare_S3 ,
        Prepare_S4 ,
        Prepare_S5 ,
        Prepare_S6 ,
        Prepare_S7 ,
        Prepare_S8 ,
        Prepare_S9 ,
        Prepare_S10 ,
        Prepare_S11 ,
        Prepare_S12
    };
    /* Function Name: SQLRowCount   */
    public static entry_t RowCount_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * The header flags are 0, and one uncoded, unconditioned row keeps state 1. RowCount_S2 and S3
     * do the same for their own states.
     */
    public static entry_t RowCount_S1[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 1, 0) };

    public static entry_t RowCount_S2[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 2, 0) };

    public static entry_t RowCount_S3[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 3, 0) };

    /**
     * States 8 to 12 keep themselves with code 5313.
     */
    public static entry_t RowCount_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t RowCount_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t RowCount_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t RowCount_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t RowCount_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * States 4 to 7 are null, so RowCount has no rows for them.
     */
    public static entry_t[][] RowCount = {
        RowCount_S0 ,
        RowCount_S1 ,
        RowCount_S2 ,
        RowCount_S3 ,
        null,
        null ,
        null ,
        null ,
        RowCount_S8 ,
        RowCount_S9 ,
        RowCount_S10 ,
        RowCount_S11 ,
        RowCount_S12
    };
    /* Function Name: SQLSetCursorName   */
    public static entry_t SetCursorName_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * States 4 to 7 keep themselves with code 5307.
     */
    public static entry_t SetCursorName_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5307) };

    public static entry_t SetCursorName_S5[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 5, 5307) };

    public static entry_t SetCursorName_S6[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 6, 5307) };

    public static entry_t SetCursorName_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5307) };

    /**
     * States 8 to 12 keep themselves with code 5313.
     */
    public static entry_t SetCursorName_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t SetCursorName_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t SetCursorName_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t SetCursorName_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t SetCursorName_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * States 1 to 3 are null; state 0 keeps 0 with code 5104.
     */
    public static entry_t[][] SetCursorName = {
        SetCursorName_S0 ,
        null,
        null,
        null,
        SetCursorName_S4 ,
        SetCursorName_S5 ,
        SetCursorName_S6 ,
        SetCursorName_S7 ,
        SetCursorName_S8 ,
        SetCursorName_S9 ,
        SetCursorName_S10 ,
        SetCursorName_S11 ,
        SetCursorName_S12
    };
    /* Function Name: SQLTransact   */
    public static entry_t TransactC_S4[] = {
        new entry_t(0, 2, 0),
        new entry_t(64, 1, 0),
        new entry_t(512, 2, 0) };

    /**
     * The np row goes to 1 and the p row to 3; TransactC_S4 differs only in sending p to 2.
     * TransactC_S4 to S7 match FreeStmtC_S4 to S7 row for row.
     */
    public static entry_t TransactC_S5[] = {
        new entry_t(0, 2, 0),
        new entry_t(64, 1, 0),
        new entry_t(512, 3, 0) };

    public static entry_t TransactC_S6[] = {
        new entry_t(0, 2, 0),
        new entry_t(64, 1, 0),
        new entry_t(512, 3, 0) };

    public static entry_t TransactC_S7[] = {
        new entry_t(0, 2, 0),
        new entry_t(64, 1, 0),
        new entry_t(512, 3, 0) };

    /**
     * States 8 to 12 keep themselves with code 5313.
     */
    public static entry_t TransactC_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t TransactC_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t TransactC_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t TransactC_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t TransactC_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * Slots 0 to 3 are null, so TransactC has rows only for states 4 to 12.
     */
    public static entry_t[][] TransactC = {
        null ,
        null,
        null,
        null,
        TransactC_S4 ,
        TransactC_S5 ,
        TransactC_S6 ,
        TransactC_S7 ,
        TransactC_S8 ,
        TransactC_S9 ,
        TransactC_S10 ,
        TransactC_S11 ,
        TransactC_S12
    };
    /* Function Name: SQLBulkOperations   */
    public static entry_t BulkOperations_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * States 1, 2 and 3 keep themselves with code 5313.
     */
    public static entry_t BulkOperations_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    public static entry_t BulkOperations_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5313) };

    public static entry_t BulkOperations_S3[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 3, 5313) };

    /**
     * State 4 keeps itself with code 5307.
     */
    public static entry_t BulkOperations_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5307) };

    /**
     * Three uncoded rows: s (2048) keeps state 5, d (4) goes to 8, and x (8192) goes to 11.
     * BulkOperations_S6 has the same rows, with s keeping state 6.
     */
    public static entry_t BulkOperations_S5[] = {
        new entry_t(0, 3, 0),
        new entry_t(2048, 5, 0),
        new entry_t(4, 8, 0),
        new entry_t(8192, 11, 0) };

    /**
     * The s row keeps state 6, d moves to 8 and x moves to 11, all without a code.
     */
    public static entry_t BulkOperations_S6[] = {
        new entry_t(0, 3, 0),
        new entry_t(2048, 6, 0),
        new entry_t(4, 8, 0),
        new entry_t(8192, 11, 0) };

    /**
     * State 7 keeps itself with code 5313, not the 5307 used for state 4.
     */
    public static entry_t BulkOperations_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5313) };

    public static entry_t BulkOperations_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t BulkOperations_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t BulkOperations_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t BulkOperations_S11[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 11, 5313),
        new entry_t(16, -1, 0) };

    public static entry_t BulkOperations_S12[] = {
        new entry_t(1, 2, 0),
        new entry_t(256, 12, 5313),
        new entry_t(16, -1, 0) };

    /**
     * A full thirteen-slot array.
     */
    public static entry_t[][] BulkOperations = {
        BulkOperations_S0 ,
        BulkOperations_S1 ,
        BulkOperations_S2 ,
        BulkOperations_S3 ,
        BulkOperations_S4 ,
        BulkOperations_S5 ,
        BulkOperations_S6 ,
        BulkOperations_S7 ,
        BulkOperations_S8 ,
        BulkOperations_S9 ,
        BulkOperations_S10 ,
        BulkOperations_S11 ,
        BulkOperations_S12
    };
    /* Function Name: SQLFreeStmtD / SQLFreeStmt   */
    public static entry_t FreeStmtD_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * FreeStmtD_S1 to S7 each move to state 0 with no code through one unconditioned row.
     */
    public static entry_t FreeStmtD_S1[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t FreeStmtD_S2[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t FreeStmtD_S3[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t FreeStmtD_S4[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t FreeStmtD_S5[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t FreeStmtD_S6[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    public static entry_t FreeStmtD_S7[] = {
        new entry_t(0, 1, 0),
        new entry_t(0, 0, 0) };

    /**
     * States 8 to 12 keep themselves with code 5313 instead of resetting to 0.
     */
    public static entry_t FreeStmtD_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t FreeStmtD_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t FreeStmtD_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t FreeStmtD_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t FreeStmtD_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * A full thirteen-slot array; state 0 keeps 0 with code 5104.
     */
    public static entry_t[][] FreeStmtD = {
        FreeStmtD_S0 ,
        FreeStmtD_S1 ,
        FreeStmtD_S2 ,
        FreeStmtD_S3 ,
        FreeStmtD_S4 ,
        FreeStmtD_S5 ,
        FreeStmtD_S6 ,
        FreeStmtD_S7 ,
        FreeStmtD_S8 ,
        FreeStmtD_S9 ,
        FreeStmtD_S10 ,
        FreeStmtD_S11 ,
        FreeStmtD_S12
    };
    /* Function Name: SQLFreeStmtU / SQLFreeStmt   */
    public static entry_t FreeStmtU_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * FreeStmtU has rows only at state 0 and states 8 to 12; from state 8 on it keeps the state
     * with code 5313.
     */
    public static entry_t FreeStmtU_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t FreeStmtU_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t FreeStmtU_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t FreeStmtU_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t FreeStmtU_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * States 1 to 7 are null.
     */
    public static entry_t[][] FreeStmtU = {
        FreeStmtU_S0 ,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        FreeStmtU_S8 ,
        FreeStmtU_S9 ,
        FreeStmtU_S10 ,
        FreeStmtU_S11 ,
        FreeStmtU_S12
    };
    /* Function Name: SQLGetStmtOption / SQLGetStmtOptionRN   */
    public static entry_t GetStmtOptionRN_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * States 1 to 5 keep themselves with code 5307.
     */
    public static entry_t GetStmtOptionRN_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5307) };

    public static entry_t GetStmtOptionRN_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5307) };

    public static entry_t GetStmtOptionRN_S3[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 3, 5307) };

    public static entry_t GetStmtOptionRN_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5307) };

    public static entry_t GetStmtOptionRN_S5[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 5, 5307) };

    /**
     * The header flags are 2 for the two coded rows: b (1) keeps state 6 with 5307, and c/i (16)
     * keeps state 6 with 5363. The v row (4096) keeps state 6 with no code. None of the rows
     * changes the state; they differ only in the code.
     */
    public static entry_t GetStmtOptionRN_S6[] = {
        new entry_t(2, 3, 0),
        new entry_t(1, 6, 5307),
        new entry_t(16, 6, 5363),
        new entry_t(4096, 6, 0) };

    /**
     * Same rows as GetStmtOptionRN_S6, keeping state 7.
     */
    public static entry_t GetStmtOptionRN_S7[] = {
        new entry_t(2, 3, 0),
        new entry_t(1, 7, 5307),
        new entry_t(16, 7, 5363),
        new entry_t(4096, 7, 0) };

    public static entry_t GetStmtOptionRN_S8[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 8, 5313) };

    public static entry_t GetStmtOptionRN_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    public static entry_t GetStmtOptionRN_S10[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 10, 5313) };

    public static entry_t GetStmtOptionRN_S11[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 11, 5313) };

    public static entry_t GetStmtOptionRN_S12[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 12, 5313) };

    /**
     * A full thirteen-slot array.
     */
    public static entry_t[][] GetStmtOptionRN = {
        GetStmtOptionRN_S0 ,
        GetStmtOptionRN_S1 ,
        GetStmtOptionRN_S2 ,
        GetStmtOptionRN_S3 ,
        GetStmtOptionRN_S4 ,
        GetStmtOptionRN_S5 ,
        GetStmtOptionRN_S6 ,
        GetStmtOptionRN_S7 ,
        GetStmtOptionRN_S8 ,
        GetStmtOptionRN_S9 ,
        GetStmtOptionRN_S10 ,
        GetStmtOptionRN_S11 ,
        GetStmtOptionRN_S12
    };
    /* Function Name: SQLSetStmtOption / SQLSetStmtOptionSL   */
    public static entry_t SetStmtOptionSL_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * States 2 and 3 keep themselves with code 5376; there is no state 1 array for this function.
     */
    public static entry_t SetStmtOptionSL_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5376) };

    public static entry_t SetStmtOptionSL_S3[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 3, 5376) };

    /**
     * States 4 to 7 keep themselves with code 5307.
     */
    public static entry_t SetStmtOptionSL_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5307) };

    public static entry_t SetStmtOptionSL_S5[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 5, 5307) };

    public static entry_t SetStmtOptionSL_S6[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 6, 5307) };

    public static entry_t SetStmtOptionSL_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5307) };

    /**
     * Two coded rows, so the header flags are 2. The np row (64) keeps state 8 with 5313, and the
     * p row (512) keeps state 8 with 5376. S9 to S12 repeat this for their own states.
     */
    public static entry_t SetStmtOptionSL_S8[] = {
        new entry_t(2, 2, 0),
        new entry_t(64, 8, 5313),
        new entry_t(512, 8, 5376) };

    public static entry_t SetStmtOptionSL_S9[] = {
        new entry_t(2, 2, 0),
        new entry_t(64, 9, 5313),
        new entry_t(512, 9, 5376) };

    public static entry_t SetStmtOptionSL_S10[] = {
        new entry_t(2, 2, 0),
        new entry_t(64, 10, 5313),
        new entry_t(512, 10, 5376) };

    public static entry_t SetStmtOptionSL_S11[] = {
        new entry_t(2, 2, 0),
        new entry_t(64, 11, 5313),
        new entry_t(512, 11, 5376) };

    public static entry_t SetStmtOptionSL_S12[] = {
        new entry_t(2, 2, 0),
        new entry_t(64, 12, 5313),
        new entry_t(512, 12, 5376) };
    /**
     * Slot 1 is the only null slot.
     */
    public static entry_t[][] SetStmtOptionSL = {
        SetStmtOptionSL_S0 ,
        null,
        SetStmtOptionSL_S2 ,
        SetStmtOptionSL_S3 ,
        SetStmtOptionSL_S4 ,
        SetStmtOptionSL_S5 ,
        SetStmtOptionSL_S6 ,
        SetStmtOptionSL_S7 ,
        SetStmtOptionSL_S8 ,
        SetStmtOptionSL_S9 ,
        SetStmtOptionSL_S10 ,
        SetStmtOptionSL_S11 ,
        SetStmtOptionSL_S12
    };
     /* Function Name: SQLSetConnectOption / SQLSetConnectOptionIC   */
     public static entry_t SetConnectOptionIC_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     /**
      * SetConnectOptionIC covers only states 8 to 12, and each keeps the state with code 5313.
      */
     public static entry_t SetConnectOptionIC_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t SetConnectOptionIC_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t SetConnectOptionIC_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t SetConnectOptionIC_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * States 0 to 7 are null.
      */
     public static entry_t[][] SetConnectOptionIC = {
         null ,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         SetConnectOptionIC_S8 ,
         SetConnectOptionIC_S9 ,
         SetConnectOptionIC_S10 ,
         SetConnectOptionIC_S11 ,
         SetConnectOptionIC_S12
     };
     /* Function Name: SQLGetStmtOption / SQLGetStmtOptionGP   */
     public static entry_t GetStmtOptionGP_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * State 1 keeps itself with code 5313.
      */
     public static entry_t GetStmtOptionGP_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     /**
      * States 2 and 3 keep themselves with no code through one unconditioned row; the header flags
      * are 0.
      */
     public static entry_t GetStmtOptionGP_S2[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 2, 0) };

     public static entry_t GetStmtOptionGP_S3[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 3, 0) };

     /**
      * State 4 keeps itself with code 5313, while states 5 to 7 use 5307.
      */
     public static entry_t GetStmtOptionGP_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5313) };

     public static entry_t GetStmtOptionGP_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5307) };

     public static entry_t GetStmtOptionGP_S6[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 6, 5307) };

     public static entry_t GetStmtOptionGP_S7[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 7, 5307) };

     public static entry_t GetStmtOptionGP_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t GetStmtOptionGP_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t GetStmtOptionGP_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t GetStmtOptionGP_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t GetStmtOptionGP_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] GetStmtOptionGP = {
         GetStmtOptionGP_S0 ,
         GetStmtOptionGP_S1 ,
         GetStmtOptionGP_S2 ,
         GetStmtOptionGP_S3 ,
         GetStmtOptionGP_S4 ,
         GetStmtOptionGP_S5 ,
         GetStmtOptionGP_S6 ,
         GetStmtOptionGP_S7 ,
         GetStmtOptionGP_S8 ,
         GetStmtOptionGP_S9 ,
         GetStmtOptionGP_S10 ,
         GetStmtOptionGP_S11 ,
         GetStmtOptionGP_S12
     };
     /* Function Name: SQLTransact / SQLTransactP   */
     public static entry_t TransactP_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     /**
      * TransactP matches SetConnectOptionIC: rows only for states 8 to 12, each keeping the state
      * with code 5313.
      */
     public static entry_t TransactP_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t TransactP_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t TransactP_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t TransactP_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * States 0 to 7 are null.
      */
     public static entry_t[][] TransactP = {
         null ,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         TransactP_S8 ,
         TransactP_S9 ,
         TransactP_S10 ,
         TransactP_S11 ,
         TransactP_S12
     };
     /* Function Name: SQLSetStmtOption / SQLSetStmtOptionSP   */
     public static entry_t SetStmtOptionSP_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * SetStmtOptionSP keeps states 1 to 6 and 8 to 12 with code 5313, including states 4 to 6,
      * where many other functions use 5307.
      */
     public static entry_t SetStmtOptionSP_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     public static entry_t SetStmtOptionSP_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5313) };

     public static entry_t SetStmtOptionSP_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5313) };

     public static entry_t SetStmtOptionSP_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5313) };

     public static entry_t SetStmtOptionSP_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5313) };

     public static entry_t SetStmtOptionSP_S6[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 6, 5313) };

     /**
      * There is no SetStmtOptionSP_S7, so the state 8 array follows S6 directly.
      */
     public static entry_t SetStmtOptionSP_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t SetStmtOptionSP_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t SetStmtOptionSP_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t SetStmtOptionSP_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t SetStmtOptionSP_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * Slot 7 is the only null slot.
      */
     public static entry_t[][] SetStmtOptionSP = {
         SetStmtOptionSP_S0 ,
         SetStmtOptionSP_S1 ,
         SetStmtOptionSP_S2 ,
         SetStmtOptionSP_S3 ,
         SetStmtOptionSP_S4 ,
         SetStmtOptionSP_S5 ,
         SetStmtOptionSP_S6 ,
         null,
         SetStmtOptionSP_S8 ,
         SetStmtOptionSP_S9 ,
         SetStmtOptionSP_S10 ,
         SetStmtOptionSP_S11 ,
         SetStmtOptionSP_S12
     };
     /* Function Name: SQLColAttribute / SQLColAttributeCT   */
     public static entry_t ColAttributeCT_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * State 1 keeps itself with code 5313; there is no state 2 array.
      */
     public static entry_t ColAttributeCT_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     /**
      * The s row keeps state 3 and the x row moves to 11, the same as ColAttributes_S3.
      */
     public static entry_t ColAttributeCT_S3[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 3, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t ColAttributeCT_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5307) };

     public static entry_t ColAttributeCT_S5[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t ColAttributeCT_S6[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 6, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t ColAttributeCT_S7[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 7, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t ColAttributeCT_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t ColAttributeCT_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t ColAttributeCT_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t ColAttributeCT_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t ColAttributeCT_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * Slot 2 is the only null slot; every other row array matches ColAttributes.
      */
     public static entry_t[][] ColAttributeCT = {
         ColAttributeCT_S0 ,
         ColAttributeCT_S1 ,
         null,
         ColAttributeCT_S3 ,
         ColAttributeCT_S4 ,
         ColAttributeCT_S5 ,
         ColAttributeCT_S6 ,
         ColAttributeCT_S7 ,
         ColAttributeCT_S8 ,
         ColAttributeCT_S9 ,
         ColAttributeCT_S10 ,
         ColAttributeCT_S11 ,
         ColAttributeCT_S12
     };
     /* Function Name: SQLSetConnectOption / SQLSetConnectOptionEC   */
     public static entry_t SetConnectOptionEC_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     /**
      * Like IC and NC, SetConnectOptionEC has rows only for states 8 to 12, each keeping the state
      * with code 5313.
      */
     public static entry_t SetConnectOptionEC_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t SetConnectOptionEC_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t SetConnectOptionEC_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t SetConnectOptionEC_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * States 0 to 7 are null.
      */
     public static entry_t[][] SetConnectOptionEC = {
         null ,
         null,
         null,
         null,
         null,
         null,
         null,
         null,
         SetConnectOptionEC_S8 ,
         SetConnectOptionEC_S9 ,
         SetConnectOptionEC_S10 ,
         SetConnectOptionEC_S11 ,
         SetConnectOptionEC_S12
     };
     /* Function Name: SQLColumns   */
     public static entry_t Columns_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * The s row (2048) goes to 5 and the x row (8192) to 11, both uncoded. Unlike most s rows in
      * these tables, this one changes the state.
      */
     public static entry_t Columns_S1[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8192, 11, 0) };

     /**
      * Three rows: s to 5, e (8) to 1, and x to 11. Columns_S3 and S4 repeat them.
      */
     public static entry_t Columns_S2[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t Columns_S3[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t Columns_S4[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     /**
      * States 5 to 7 keep themselves with code 5307.
      */
     public static entry_t Columns_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5307) };

     public static entry_t Columns_S6[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 6, 5307) };

     public static entry_t Columns_S7[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 7, 5307) };

     public static entry_t Columns_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t Columns_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t Columns_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t Columns_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t Columns_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] Columns = {
         Columns_S0 ,
         Columns_S1 ,
         Columns_S2 ,
         Columns_S3 ,
         Columns_S4 ,
         Columns_S5 ,
         Columns_S6 ,
         Columns_S7 ,
         Columns_S8 ,
         Columns_S9 ,
         Columns_S10 ,
         Columns_S11 ,
         Columns_S12
     };
     /* Function Name: SQLGetData   */
     public static entry_t GetData_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * States 1 to 3 keep themselves with code 5313, and states 4 and 5 with 5307.
      */
     public static entry_t GetData_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     public static entry_t GetData_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5313) };

     public static entry_t GetData_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5313) };

     public static entry_t GetData_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5307) };

     public static entry_t GetData_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5307) };

     /**
      * Five rows, with header flags 2 for the two coded ones. b (1) keeps state 6 with 5307, and
      * c/i (16) keeps it with 5363. s (2048) and nf (32) keep state 6 without a code, and x (8192)
      * goes to 11.
      */
     public static entry_t GetData_S6[] = {
         new entry_t(2, 5, 0),
         new entry_t(1, 6, 5307),
         new entry_t(16, 6, 5363),
         new entry_t(2048, 6, 0),
         new entry_t(32, 6, 0),
         new entry_t(8192, 11, 0) };

     /**
      * Same rows as GetData_S6, keeping state 7.
      */
     public static entry_t GetData_S7[] = {
         new entry_t(2, 5, 0),
         new entry_t(1, 7, 5307),
         new entry_t(16, 7, 5363),
         new entry_t(2048, 7, 0),
         new entry_t(32, 7, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t GetData_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t GetData_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t GetData_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t GetData_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t GetData_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] GetData = {
         GetData_S0 ,
         GetData_S1 ,
         GetData_S2 ,
         GetData_S3 ,
         GetData_S4 ,
         GetData_S5 ,
         GetData_S6 ,
         GetData_S7 ,
         GetData_S8 ,
         GetData_S9 ,
         GetData_S10 ,
         GetData_S11 ,
         GetData_S12
     };



/* Function Name: SQLGetStmtOption / SQLGetStmtOptionOT   */
public static entry_t GetStmtOptionOT_S0[]= {
    new entry_t(1, 1, 0),
    new entry_t(0, 0, 5104) };

/**
 * GetStmtOptionOT keeps states 8 to 12 with code 5313.
 */
public static entry_t GetStmtOptionOT_S8[]= {
    new entry_t(1, 1, 0),
    new entry_t(0, 8, 5313) };

public static entry_t GetStmtOptionOT_S9[]= {
    new entry_t(1, 1, 0),
    new entry_t(0, 9, 5313) };

public static entry_t GetStmtOptionOT_S10[]= {
    new entry_t(1, 1, 0),
    new entry_t(0, 10, 5313) };

public static entry_t GetStmtOptionOT_S11[]= {
    new entry_t(1, 1, 0),
    new entry_t(0, 11, 5313) };

public static entry_t GetStmtOptionOT_S12[]= {
    new entry_t(1, 1, 0),
    new entry_t(0, 12, 5313) };

/**
 * States 1 to 7 have no arrays; state 0 keeps 0 with code 5104.
 */
public static entry_t[][] GetStmtOptionOT = {
    GetStmtOptionOT_S0 ,
    null,
    null,
    null,
    null,
    null,
    null ,
    null ,
    GetStmtOptionOT_S8 ,
    GetStmtOptionOT_S9 ,
    GetStmtOptionOT_S10 ,
    GetStmtOptionOT_S11 ,
    GetStmtOptionOT_S12

};

    /* Function Name: SQLParamData   */
    public static entry_t ParamData_S0[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 0, 5104) };

    /**
     * ParamData keeps each of states 1 to 7 with code 5313.
     */
    public static entry_t ParamData_S1[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 1, 5313) };

    public static entry_t ParamData_S2[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 2, 5313) };

    public static entry_t ParamData_S3[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 3, 5313) };

    public static entry_t ParamData_S4[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 4, 5313) };

    public static entry_t ParamData_S5[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 5, 5313) };

    public static entry_t ParamData_S6[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 6, 5313) };

    public static entry_t ParamData_S7[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 7, 5313) };

    /**
     * Eight uncoded rows: d (4) to 9, 72 = np|e to 1, 648 = p|nr|e to 2, 1544 = p|r|e to 3, 16392
     * = sb|e to 5, 10 = sf|e to 6, 32776 = ef|e to 7, and 8192 = x to 11. Every row except d and x
     * includes e.
     */
    public static entry_t ParamData_S8[] = {
            new entry_t(0, 8, 0),
            new entry_t(4, 9, 0),
            new entry_t(72, 1, 0),
            new entry_t(648, 2, 0),
            new entry_t(1544, 3, 0),
            new entry_t(16392, 5, 0),
            new entry_t(10, 6, 0),
            new entry_t(32776, 7, 0),
            new entry_t(8192, 11, 0)
    };

    /**
     * State 9 keeps itself with code 5313.
     */
    public static entry_t ParamData_S9[] = {
        new entry_t(1, 1, 0),
        new entry_t(0, 9, 5313) };

    /**
     * Thirteen uncoded rows, the largest count in these tables. The s group is 2176 = s|nr to 4,
     * 2050 = s|sf to 6, 34816 = ef|s to 7, 3072 = r|s to 5, and 18432 = sb|s to 5. The e group
     * repeats the six e rows of ParamData_S8 with the same targets, and d to 9 and x to 11
     * complete the set.
     */
    public static entry_t ParamData_S10[] = {
            new entry_t(0, 13, 0),
            new entry_t(4, 9, 0),
            new entry_t(2176, 4, 0),
            new entry_t(2050, 6, 0),
            new entry_t(34816, 7, 0),
            new entry_t(3072, 5, 0),
            new entry_t(18432, 5, 0),
            new entry_t(10, 6, 0),
            new entry_t(32776, 7, 0),
            new entry_t(16392, 5, 0),
            new entry_t(72, 1, 0),
            new entry_t(648, 2, 0),
            new entry_t(1544, 3, 0),
            new entry_t(8192, 11, 0)
    };

    /**
     * The o row keeps state 11 with code 5313; the c/i row goes to -1.
     */
    public static entry_t ParamData_S11[] = {
            new entry_t(1, 2, 0),
            new entry_t(256, 11, 5313),
            new entry_t(16, -1, 0)
    };

    public static entry_t ParamData_S12[] = {
            new entry_t(1, 2, 0),
            new entry_t(256, 12, 5313),
            new entry_t(16, -1, 0)
    };
    /**
     * A full thirteen-slot array.
     */
    public static entry_t[][] ParamData = {
        ParamData_S0   ,
        ParamData_S1   ,
        ParamData_S2   ,
        ParamData_S3   ,
        ParamData_S4   ,
        ParamData_S5   ,
        ParamData_S6   ,
        ParamData_S7   ,
        ParamData_S8   ,
        ParamData_S9   ,
        ParamData_S10  ,
        ParamData_S11  ,
        ParamData_S12
    };


    /* Function Name: SQLPutData / SQLPutDataST   */
     public static entry_t PutDataST_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * States 1 to 8 keep themselves with code 5313.
      */
     public static entry_t PutDataST_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     public static entry_t PutDataST_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5313) };

     public static entry_t PutDataST_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5313) };

     public static entry_t PutDataST_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5313) };

     public static entry_t PutDataST_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5313) };

     public static entry_t PutDataST_S6[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 6, 5313) };

     public static entry_t PutDataST_S7[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 7, 5313) };

     public static entry_t PutDataST_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     /**
      * Eight rows, as the header counts; the comma after the last row is legal in a Java array
      * initializer and adds no element. s (2048) goes to 10. Then come the six e rows shared with
      * ParamData_S8 (648 to 2, 10 to 6, 32776 to 7, 16392 to 5, 1544 to 3, 72 to 1), and x goes to
      * 11.
      */
     public static entry_t PutDataST_S9[] = {
         new entry_t(0, 8, 0),
         new entry_t(2048, 10, 0),
         new entry_t(648, 2, 0),
         new entry_t(10, 6, 0),
         new entry_t(32776, 7, 0),
         new entry_t(16392, 5, 0),
         new entry_t(1544, 3, 0),
         new entry_t(72, 1, 0),
         new entry_t(8192, 11, 0),
    };

     /**
      * Identical to PutDataST_S9, trailing comma included; here the s row keeps state 10.
      */
     public static entry_t PutDataST_S10[] = {
         new entry_t(0, 8, 0),
         new entry_t(2048, 10, 0),
         new entry_t(648, 2, 0),
         new entry_t(10, 6, 0),
         new entry_t(32776, 7, 0),
         new entry_t(16392, 5, 0),
         new entry_t(1544, 3, 0),
         new entry_t(72, 1, 0),
         new entry_t(8192, 11, 0),
    };

     public static entry_t PutDataST_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

    public static entry_t PutDataST_S12[] = {
            new entry_t(1, 2, 0),
            new entry_t(256, 12, 5313),
            new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] PutDataST = {
         PutDataST_S0    ,
         PutDataST_S1    ,
         PutDataST_S2    ,
         PutDataST_S3    ,
         PutDataST_S4    ,
         PutDataST_S5    ,
         PutDataST_S6    ,
         PutDataST_S7    ,
         PutDataST_S8    ,
         PutDataST_S9    ,
         PutDataST_S10   ,
         PutDataST_S11   ,
         PutDataST_S12
     };

     /* Function Name: SQLSetConnectOption / SQLSetConnectOptionNC   */
     public static entry_t SetConnectOptionNC_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     /**
      * SetConnectOptionNC keeps states 8 to 12 with code 5313, like IC and EC.
      */
     public static entry_t SetConnectOptionNC_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t SetConnectOptionNC_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t SetConnectOptionNC_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t SetConnectOptionNC_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * States 0 to 7 are null.
      */
     public static entry_t[][] SetConnectOptionNC = {
         null    ,
         null    ,
         null    ,
         null    ,
         null    ,
         null    ,
         null    ,
         null    ,
         SetConnectOptionNC_S8   ,
         SetConnectOptionNC_S9   ,
         SetConnectOptionNC_S10  ,
         SetConnectOptionNC_S11  ,
         SetConnectOptionNC_S12
     };


     /* Function Name: SQLSetStmtOption / SQLSetStmtOptionST    */
     public static entry_t SetStmtOptionST_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * SetStmtOptionST keeps states 8 to 12 with code 5313.
      */
     public static entry_t SetStmtOptionST_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t SetStmtOptionST_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t SetStmtOptionST_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t SetStmtOptionST_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t SetStmtOptionST_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * States 1 to 7 are null.
      */
     public static entry_t[][] SetStmtOptionST = {
         SetStmtOptionST_S0  ,
         null    ,
         null    ,
         null    ,
         null    ,
         null    ,
         null    ,
         null    ,
         SetStmtOptionST_S8  ,
         SetStmtOptionST_S9  ,
         SetStmtOptionST_S10 ,
         SetStmtOptionST_S11 ,
         SetStmtOptionST_S12
     };
     /* Function Name:SQLDescribeParam      */
     public static entry_t DescribeParam_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * State 1 keeps itself with code 5313.
      */
     public static entry_t DescribeParam_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     /**
      * The s row keeps state 2 and the x row moves to 11; S3 is the same for state 3.
      */
     public static entry_t DescribeParam_S2[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 2, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t DescribeParam_S3[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 3, 0),
         new entry_t(8192, 11, 0) };

     /**
      * A single row: s (2048) keeps state 4, with no x row, unlike S2 and S3. States 5 to 7 follow
      * the same form.
      */
     public static entry_t DescribeParam_S4[] = {
         new entry_t(0, 1, 0),
         new entry_t(2048, 4, 0) };

     public static entry_t DescribeParam_S5[] = {
         new entry_t(0, 1, 0),
         new entry_t(2048, 5, 0) };

     public static entry_t DescribeParam_S6[] = {
         new entry_t(0, 1, 0),
         new entry_t(2048, 6, 0) };

     public static entry_t DescribeParam_S7[] = {
         new entry_t(0, 1, 0),
         new entry_t(2048, 7, 0) };

     public static entry_t DescribeParam_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t DescribeParam_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t DescribeParam_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t DescribeParam_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t DescribeParam_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] DescribeParam = {
         DescribeParam_S0    ,
         DescribeParam_S1    ,
         DescribeParam_S2    ,
         DescribeParam_S3    ,
         DescribeParam_S4    ,
         DescribeParam_S5    ,
         DescribeParam_S6    ,
         DescribeParam_S7    ,
         DescribeParam_S8    ,
         DescribeParam_S9    ,
         DescribeParam_S10   ,
         DescribeParam_S11   ,
         DescribeParam_S12
     };

     /* Function Name: SQLExtendedFetch / SQLExtendedFetchST      */
     public static entry_t ExtendedFetchST_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * States 1 to 3 keep themselves with code 5313, and state 4 with 5307.
      */
     public static entry_t ExtendedFetchST_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     public static entry_t ExtendedFetchST_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5313) };

     public static entry_t ExtendedFetchST_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5313) };

     public static entry_t ExtendedFetchST_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5307) };

    /**
     * Five uncoded rows: s (2048) and nf (32) both go to 7, 8256 = x|np to 1, 8704 = x|p to 3, and
     * 8192 = x to 11.
     */
    public static entry_t ExtendedFetchST_S5[] = {
            new entry_t(0, 5, 0),
            new entry_t(2048, 7, 0),
            new entry_t(32, 7, 0),
            new entry_t(8256, 1, 0),
            new entry_t(8704, 3, 0),
            new entry_t(8192, 11, 0)
    };
    /**
     * State 6 keeps itself with code 5313, so ExtendedFetchST does not share the exits of
     * Fetch_S6.
     */
    public static entry_t ExtendedFetchST_S6[] = {
            new entry_t(1, 1, 0),
            new entry_t(0, 6, 5313)
    };

    /**
     * Identical to ExtendedFetchST_S5; here the s and nf rows keep state 7.
     */
    public static entry_t ExtendedFetchST_S7[] = {
            new entry_t(0, 5, 0),
            new entry_t(2048, 7, 0),
            new entry_t(32, 7, 0),
            new entry_t(8256, 1, 0),
            new entry_t(8704, 3, 0),
            new entry_t(8192, 11, 0)
    };

     public static entry_t ExtendedFetchST_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t ExtendedFetchST_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t ExtendedFetchST_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t ExtendedFetchST_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t ExtendedFetchST_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] ExtendedFetchST = {
         ExtendedFetchST_S0     ,
         ExtendedFetchST_S1     ,
         ExtendedFetchST_S2     ,
         ExtendedFetchST_S3     ,
         ExtendedFetchST_S4     ,
         ExtendedFetchST_S5     ,
         ExtendedFetchST_S6     ,
         ExtendedFetchST_S7     ,
         ExtendedFetchST_S8     ,
         ExtendedFetchST_S9     ,
         ExtendedFetchST_S10    ,
         ExtendedFetchST_S11    ,
         ExtendedFetchST_S12
     };

     /* Function Name:SQLForeignKeys      */
     public static entry_t ForeignKeys_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * ForeignKeys_S1 to S4 reproduce Columns_S1 to S4: s to 5 and x to 11, plus an e row to 1
      * from S2 onward.
      */
     public static entry_t ForeignKeys_S1[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t ForeignKeys_S2[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t ForeignKeys_S3[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t ForeignKeys_S4[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t ForeignKeys_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5307) };

     public static entry_t ForeignKeys_S6[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 6, 5307) };

     public static entry_t ForeignKeys_S7[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 7, 5307) };

     public static entry_t ForeignKeys_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t ForeignKeys_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t ForeignKeys_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t ForeignKeys_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t ForeignKeys_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] ForeignKeys = {
         ForeignKeys_S0    ,
         ForeignKeys_S1    ,
         ForeignKeys_S2    ,
         ForeignKeys_S3    ,
         ForeignKeys_S4    ,
         ForeignKeys_S5    ,
         ForeignKeys_S6    ,
         ForeignKeys_S7    ,
         ForeignKeys_S8    ,
         ForeignKeys_S9    ,
         ForeignKeys_S10   ,
         ForeignKeys_S11   ,
         ForeignKeys_S12
     };

     /* Function Name: SQLNumParams     */
     public static entry_t NumParams_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * State 1 keeps itself with code 5313.
      */
     public static entry_t NumParams_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     /**
      * The s row keeps state 2 and the x row goes to 11; S3 to S7 are the same with their own
      * state.
      */
     public static entry_t NumParams_S2[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 2, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t NumParams_S3[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 3, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t NumParams_S4[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 4, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t NumParams_S5[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t NumParams_S6[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 6, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t NumParams_S7[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 7, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t NumParams_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t NumParams_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t NumParams_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t NumParams_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t NumParams_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] NumParams = {
         NumParams_S0    ,
         NumParams_S1    ,
         NumParams_S2    ,
         NumParams_S3    ,
         NumParams_S4    ,
         NumParams_S5    ,
         NumParams_S6    ,
         NumParams_S7    ,
         NumParams_S8    ,
         NumParams_S9    ,
         NumParams_S10   ,
         NumParams_S11   ,
         NumParams_S12
     };

     /* Function Name: SQLPrimaryKeys     */
     public static entry_t PrimaryKeys_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * PrimaryKeys_S0 to S12 match Columns and ForeignKeys row for row.
      */
     public static entry_t PrimaryKeys_S1[] = {
         new entry_t(0, 2, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t PrimaryKeys_S2[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t PrimaryKeys_S3[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t PrimaryKeys_S4[] = {
         new entry_t(0, 3, 0),
         new entry_t(2048, 5, 0),
         new entry_t(8, 1, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t PrimaryKeys_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5307) };

     public static entry_t PrimaryKeys_S6[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 6, 5307) };

     public static entry_t PrimaryKeys_S7[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 7, 5307) };

     public static entry_t PrimaryKeys_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t PrimaryKeys_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t PrimaryKeys_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t PrimaryKeys_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t PrimaryKeys_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] PrimaryKeys = {
         PrimaryKeys_S0    ,
         PrimaryKeys_S1    ,
         PrimaryKeys_S2    ,
         PrimaryKeys_S3    ,
         PrimaryKeys_S4    ,
         PrimaryKeys_S5    ,
         PrimaryKeys_S6    ,
         PrimaryKeys_S7    ,
         PrimaryKeys_S8    ,
         PrimaryKeys_S9    ,
         PrimaryKeys_S10   ,
         PrimaryKeys_S11   ,
         PrimaryKeys_S12
     };

     /* Function Name: SQLSetPos / SQLSetPosST    */
     public static entry_t SetPosST_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * States 1 to 3 keep themselves with code 5313, and states 4 and 5 with 5307.
      */
     public static entry_t SetPosST_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     public static entry_t SetPosST_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5313) };

     public static entry_t SetPosST_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5313) };

     public static entry_t SetPosST_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5307) };

     public static entry_t SetPosST_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5307) };

     /**
      * The header flags are 2 for the coded rows: b (1) keeps state 6 with 5307, and c/i (16)
      * keeps it with 5363. The s row keeps 6, d (4) goes to 8, and x goes to 11.
      */
     public static entry_t SetPosST_S6[] = {
         new entry_t(2, 5, 0),
         new entry_t(1, 6, 5307),
         new entry_t(16, 6, 5363),
         new entry_t(2048, 6, 0),
         new entry_t(4, 8, 0),
         new entry_t(8192, 11, 0) };

     /**
      * Same rows as SetPosST_S6 for state 7.
      */
     public static entry_t SetPosST_S7[] = {
         new entry_t(2, 5, 0),
         new entry_t(1, 7, 5307),
         new entry_t(16, 7, 5363),
         new entry_t(2048, 7, 0),
         new entry_t(4, 8, 0),
         new entry_t(8192, 11, 0) };

     public static entry_t SetPosST_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t SetPosST_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t SetPosST_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t SetPosST_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t SetPosST_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] SetPosST = {
         SetPosST_S0    ,
         SetPosST_S1    ,
         SetPosST_S2    ,
         SetPosST_S3    ,
         SetPosST_S4    ,
         SetPosST_S5    ,
         SetPosST_S6    ,
         SetPosST_S7    ,
         SetPosST_S8    ,
         SetPosST_S9    ,
         SetPosST_S10   ,
         SetPosST_S11   ,
         SetPosST_S12
     };

     /* Function Name: SQLBindParam     */
     public static entry_t BindParam_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * BindParam has rows at state 0 and at states 8 to 12; from state 8 it keeps the state with
      * code 5313.
      */
     public static entry_t BindParam_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t BindParam_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t BindParam_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t BindParam_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t BindParam_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * States 1 to 7 are null.
      */
     public static entry_t[][] BindParam = {
         BindParam_S0   ,
         null           ,
         null           ,
         null           ,
         null           ,
         null           ,
         null           ,
         null           ,
         BindParam_S8   ,
         BindParam_S9   ,
         BindParam_S10  ,
         BindParam_S11  ,
         BindParam_S12
     };

     /* Function Name: SQLCloseCursor     */
     public static entry_t CloseCursor_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * States 1 to 4 keep themselves with code 5307.
      */
     public static entry_t CloseCursor_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5307) };

     public static entry_t CloseCursor_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5307) };

     public static entry_t CloseCursor_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5307) };

     public static entry_t CloseCursor_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5307) };

     /**
      * The np row goes to 1 and the p row to 3, as in FreeStmtC_S5; S6 and S7 match.
      */
     public static entry_t CloseCursor_S5[] = {
         new entry_t(0, 2, 0),
         new entry_t(64, 1, 0),
         new entry_t(512, 3, 0) };

     public static entry_t CloseCursor_S6[] = {
         new entry_t(0, 2, 0),
         new entry_t(64, 1, 0),
         new entry_t(512, 3, 0) };

     public static entry_t CloseCursor_S7[] = {
         new entry_t(0, 2, 0),
         new entry_t(64, 1, 0),
         new entry_t(512, 3, 0) };

     public static entry_t CloseCursor_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t CloseCursor_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t CloseCursor_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t CloseCursor_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t CloseCursor_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] CloseCursor = {
         CloseCursor_S0     ,
         CloseCursor_S1     ,
         CloseCursor_S2     ,
         CloseCursor_S3     ,
         CloseCursor_S4     ,
         CloseCursor_S5     ,
         CloseCursor_S6     ,
         CloseCursor_S7     ,
         CloseCursor_S8     ,
         CloseCursor_S9     ,
         CloseCursor_S10    ,
         CloseCursor_S11    ,
         CloseCursor_S12
     };

     /* Function Name: SQLFreeHandle     */
     public static entry_t FreeHandle_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * FreeHandle_S1 to S7 reset to state 0 with no code, like FreeStmtD and Disconnect.
      */
     public static entry_t FreeHandle_S1[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t FreeHandle_S2[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t FreeHandle_S3[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t FreeHandle_S4[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t FreeHandle_S5[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t FreeHandle_S6[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t FreeHandle_S7[] = {
         new entry_t(0, 1, 0),
         new entry_t(0, 0, 0) };

     public static entry_t FreeHandle_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t FreeHandle_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t FreeHandle_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t FreeHandle_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t FreeHandle_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * A full thirteen-slot array.
      */
     public static entry_t[][] FreeHandle = {
         FreeHandle_S0     ,
         FreeHandle_S1     ,
         FreeHandle_S2     ,
         FreeHandle_S3     ,
         FreeHandle_S4     ,
         FreeHandle_S5     ,
         FreeHandle_S6     ,
         FreeHandle_S7     ,
         FreeHandle_S8     ,
         FreeHandle_S9     ,
         FreeHandle_S10    ,
         FreeHandle_S11    ,
         FreeHandle_S12
     };

     /* Function Name: SQLGetDiagField     */
     public static entry_t GetDiagField_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * States 1 to 3 keep themselves with code 5313.
      */
     public static entry_t GetDiagField_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     public static entry_t GetDiagField_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5313) };

     public static entry_t GetDiagField_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5313) };

     public static entry_t GetDiagField_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t GetDiagField_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t GetDiagField_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t GetDiagField_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t GetDiagField_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * States 4 to 7 are null.
      */
     public static entry_t[][] GetDiagField = {
         GetDiagField_S0     ,
         GetDiagField_S1     ,
         GetDiagField_S2     ,
         GetDiagField_S3     ,
         null                ,
         null                ,
         null                ,
         null                ,
         GetDiagField_S8     ,
         GetDiagField_S9     ,
         GetDiagField_S10    ,
         GetDiagField_S11    ,
         GetDiagField_S12
     };

     /* Function Name: SQLSetConnectAttr     */
     public static entry_t SetConnectAttr_S5[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 5, 5307) };

     /**
      * SetConnectAttr has rows from state 5 on: states 5 to 7 keep the state with 5307, and states
      * 8 to 12 with 5313.
      */
     public static entry_t SetConnectAttr_S6[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 6, 5307) };

     public static entry_t SetConnectAttr_S7[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 7, 5307) };

     public static entry_t SetConnectAttr_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t SetConnectAttr_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t SetConnectAttr_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t SetConnectAttr_S11[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 11, 5313) };

     public static entry_t SetConnectAttr_S12[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 12, 5313) };

     /**
      * Slots 0 to 4 are null.
      */
     public static entry_t[][] SetConnectAttr = {
         null,
         null,
         null,
         null,
         null,
         SetConnectAttr_S5     ,
         SetConnectAttr_S6     ,
         SetConnectAttr_S7     ,
         SetConnectAttr_S8     ,
         SetConnectAttr_S9     ,
         SetConnectAttr_S10    ,
         SetConnectAttr_S11    ,
         SetConnectAttr_S12
     };

     /* Function Name: SQLFetchScroll    */
     public static entry_t FetchScroll_S0[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 0, 5104) };

     /**
      * States 1 to 3 keep themselves with code 5313, and state 4 with 5307.
      */
     public static entry_t FetchScroll_S1[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 1, 5313) };

     public static entry_t FetchScroll_S2[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 2, 5313) };

     public static entry_t FetchScroll_S3[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 3, 5313) };

     public static entry_t FetchScroll_S4[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 4, 5307) };

     /**
      * Five uncoded rows: s (2048) and nf (32) to 6, 8256 = x|np to 1, 8704 = x|p to 3, and 8192 =
      * x to 11. It shares the s row and the three x rows with Fetch_S5, but has nf to 6 where
      * Fetch has its 96 and 544 rows.
      */
     public static entry_t FetchScroll_S5[] = {
         new entry_t(0, 5, 0),
         new entry_t(2048, 6, 0),
         new entry_t(32, 6, 0),
         new entry_t(8256, 1, 0),
         new entry_t(8704, 3, 0),
         new entry_t(8192, 11, 0) };

     /**
      * Same rows as FetchScroll_S5; from state 6 the s and nf rows keep state 6.
      */
     public static entry_t FetchScroll_S6[] = {
         new entry_t(0, 5, 0),
         new entry_t(2048, 6, 0),
         new entry_t(32, 6, 0),
         new entry_t(8256, 1, 0),
         new entry_t(8704, 3, 0),
         new entry_t(8192, 11, 0) };

     /**
      * State 7 keeps itself with code 5313.
      */
     public static entry_t FetchScroll_S7[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 7, 5313) };

     public static entry_t FetchScroll_S8[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 8, 5313) };

     public static entry_t FetchScroll_S9[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 9, 5313) };

     public static entry_t FetchScroll_S10[] = {
         new entry_t(1, 1, 0),
         new entry_t(0, 10, 5313) };

     public static entry_t FetchScroll_S11[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 11, 5313),
         new entry_t(16, -1, 0) };

     public static entry_t FetchScroll_S12[] = {
         new entry_t(1, 2, 0),
         new entry_t(256, 12, 5313),
         new entry_t(16, -1, 0) };

     /**
      * The last per-function array; the trailing comments of gbCmdstate_table place it at index
      * 93, its final slot.
      */
     public static entry_t[][] FetchScroll = {
         FetchScroll_S0     ,
         FetchScroll_S1     ,
         FetchScroll_S2     ,
         FetchScroll_S3     ,
         FetchScroll_S4     ,
         FetchScroll_S5     ,
         FetchScroll_S6     ,
         FetchScroll_S7     ,
         FetchScroll_S8     ,
         FetchScroll_S9     ,
         FetchScroll_S10    ,
         FetchScroll_S11    ,
         FetchScroll_S12
     };

     /*******************************/
     /* Command State Table         */
     /*******************************/
     public static entry_t[][][] gbCmdstate_table = {
        null,                                                               //  00
        AllocConnect, AllocEnv, AllocStmt, BindCol, Cancel,                 //  01~05
        ColAttributes, Connect, DescribeCol, Disconnect, Error,             //  06~10
        ExecDirect, Execute, Fetch, FreeConnectST, FreeEnv,                 //  11~15
        FreeStmtC, GetCursorName, NumResultCols, Prepare, RowCount,         //  16~20
        SetCursorName, null,                                                //  21~22
        TransactC, BulkOperations,                                          //  23~24
        FreeStmtD, FreeStmtU, GetStmtOptionRN, null, SetStmtOptionSL,       //  25~29
        SetConnectOptionIC,                                                 //  30
        GetStmtOptionGP, null, null,                                        //  31~33
        TransactP, SetStmtOptionSP, ColAttributeCT, SetConnectOptionEC,     //  34~37
        null, null,                                                         //  38~39
        Columns, null, null, GetData, null, null,                           //  40~45
        GetStmtOptionOT, null, ParamData, PutDataST, SetConnectOptionNC,    //  46~50
        SetStmtOptionST,                                                    //  51
        null, null, null, null, null, null,                                 //  52~57
        DescribeParam,                                                      //  58
        ExtendedFetchST,                                                    //  59
        ForeignKeys,                                                        //  60
        null, null,                                                         //  61~62
        NumParams,                                                          //  63
        null,                                                               //  64
        PrimaryKeys,                                                        //  65
        null, null, SetPosST, null, null, null,                             //  66~71
        BindParam,                                                          //  72
        null, null, CloseCursor,                                            //  73~75
        null, null,                                                         //  76~77
        FreeHandle,                                                         //  78
        null, null, null, null, null, null,                                 //  79~84
        GetDiagField,                                                       //  85
        null, null,                                                         //  86~87
        SetConnectAttr,                                                     //  88
        null, null, null, null,                                             //  89~92
        FetchScroll                                                         //  93
     };
}//end state_h
