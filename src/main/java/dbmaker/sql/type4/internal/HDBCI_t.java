/*
 * Connection handle tied to an environment. The constructor links the handle into the
 * environment's handle list, creates its CDCB_t and increments HENVI.conn. setConnection then
 * passes the JDBC connection to the network layer through dcbp, and checkAsyncOp blocks until
 * asynchronous work on dcbp ends.
 */
package dbmaker.sql.type4.internal;

import dbmaker.sql.type4.Connection;

import java.sql.SQLException;

public class HDBCI_t
{

    /**
     * Relies on dcbp and its neti, which exist only after the constructor has run; the connection
     * is both stored here and handed to neti.
     */
    public void setConnection(Connection connection)
    {
        this.connection = connection;
        dcbp.neti.setConnection(this.connection);
    }

    public HDBCI_t(HENVI henvi)
        throws SQLException
    {
        mark = 1212432963;
        connection = null;
        hSess = -1;
        freeconn = 0;
        junk = 0;
        // Pushes this handle onto the front of the environment's list, so envp.hdbci is always the
        // newest handle and next points to the older ones.
        next = henvi.envp.hdbci;
        henvi.envp.hdbci = this;
        this.henvi = henvi;
        dcbp = new CDCB_t(henvi.envp);
        dcbp.pinuse = 1;
        dcbp.pincon = 0;
        // The control block shares this handle's environment, the same ENV_t whose list now starts
        // with this handle.
        dcbp.envp = henvi.envp;
        dcbp.pdesc = null;
        henvi.conn++;
    }

    /**
     * Sleeps in 1 ms steps while dcbp.fgAsync is positive; a null handle returns at once. An
     * interrupt is printed and the wait continues, so the method returns only when fgAsync drops
     * to zero or below.
     */
    public static void checkAsyncOp(HDBCI_t hdbci)
    {
        if(hdbci == null)
        {
            return;
        } else
        {
            for(; hdbci.dcbp.fgAsync > 0;)
                try
                {
                    Thread.sleep(1L);
                }
                catch(InterruptedException interruptedexception)
                {
                    interruptedexception.printStackTrace();
                }

            return;
        }
    }

    public static final int HDBCI_MARK = 1212432963;
    public int mark;
    public int hSess;
    public HDBCI_t next;
    public HENVI henvi;
    public CDCB_t dcbp;
    public CDCB_t olddcbp;
    public char freeconn;
    public char junk;
    public short rc;
    public int jk0;
    private Connection connection;
}
