/*
 * Holds per-environment state: a mark that isInvENV checks, the creating thread's id, the head of
 * a linked list of connection handles, and a diagnostics record.
 */
package dbmaker.sql.type4.internal;

public class ENV_t
{

    public ENV_t()
    {
        // Every constructed instance carries ENV_MARK, so isInvENV can tell a built environment
        // from null or from a record whose mark differs.
        mark = 1163281750;
        count = 1;
        task = Thread.currentThread().getId();
        hdbci = null;
        pFreeDCB = null;
        next = null;
        junk = 0;
        fgMTS = 0;
        lrc = 0;
        jk0000 = 0;
        ver = 0;
        freeenv = 0;
        jk000 = 0;
        onts = 0;
        fname = null;
        errarg = null;
        jk0 = 0;
        rc = 0;
        jk = 0;
        oword1 = 0L;
        oword2 = 0L;
        oword3 = 0L;
        oword4 = 0L;
        // Diagnostics start with fgGetErrTbl set to 1, and ver ends at 3 while fgVerSet stays 0.
        diag = new cdiag_t();
        diag.fgGetErrTbl = 1;
        fgVerSet = 0;
        ver = 3;
    }

    /**
     * Returns true for an unusable environment: null, or any mark other than ENV_MARK.
     */
    public static boolean isInvENV(ENV_t env)
    {
        if(env == null || env.mark != 1163281750)
            return true;
        else
            return false;
    }

    public static final int ENV_MARK = 1163281750;
    public int mark;
    public short fgVerSet;
    public int ver;
    public char freeenv;
    public int jk000;
    public int onts;
    public long task;
    public short fgMTS;
    public char junk;
    public CDCB_t pFreeDCB;
    public ENV_t next;
    /**
     * Head of a singly linked list of connection handles; each HDBCI_t constructor pushes itself
     * onto the front.
     */
    public HDBCI_t hdbci;
    public int jk0000;
    public short lrc;
    public String fname;
    public String errarg;
    public int jk0;
    public short rc;
    public int jk;
    public long oword1;
    public long oword2;
    public long oword3;
    public long oword4;
    public short count;
    public cdiag_t diag;
}
