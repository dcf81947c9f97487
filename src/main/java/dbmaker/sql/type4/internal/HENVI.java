/*
 * Top-level environment handle that pairs HENVI_MARK with a newly built ENV_t and counts the
 * connection handles created on it in conn.
 */
package dbmaker.sql.type4.internal;

public class HENVI
{

    public HENVI()
    {
        mark = 1212501590;
        envp = new ENV_t();
    }

    public static final int HENVI_MARK = 1212501590;
    public int mark;
    public short rc;
    public short conn;
    public ENV_t envp;
}
