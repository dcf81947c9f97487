/*
 * Holds four public int constants, 11, 15, 27 and 12, with no behavior.
 */
package dbmaker.sql.type4.internal;

public class utfmt {
    public final static int MAX_DT_FMT = 11;
    public final static int MAX_TM_FMT = 15;
    public final static int MAX_TS_FMT = 27;
    public final static int MAX_MONTH = 12;
}
