/*
 * Holds an XA transaction id as a format id plus global and branch byte arrays. The constructor
 * rejects combined lengths over 128 bytes, and sameXid compares two ids by value.
 */
package dbmaker.sql.type4.xa;

import dbmaker.sql.type4.JdbcCommon;

import java.sql.SQLException;
import java.util.Arrays;

public class Xid extends JdbcCommon implements javax.transaction.xa.Xid {
    /**
     * The limit applies to the sum of both arrays, and a null array counts as 0. For example, 64 +
     * 64 bytes is accepted and 100 + 29 = 129 throws.
     */
    public static final int XIDDATASIZE = 128;
    protected byte[] gtrId;
    protected byte[] bqQal;
    protected int formatId;
    protected boolean isClose;

    public Xid(int formatId, byte[] gtrId, byte[] bqQal) throws SQLException {
        logger.finer("new a Xid object");
        int len = 0;
        if (gtrId != null)
            len = len + gtrId.length;
        if (bqQal != null)
            len = len + bqQal.length;
        if (len > XIDDATASIZE)
            throw new SQLException("invalid length");

        this.formatId = formatId;
        // The arrays are stored by reference, and the getters return the same arrays, so changing
        // them outside changes this id.
        this.gtrId = gtrId;
        this.bqQal = bqQal;
        this.isClose = false;
    }

    @Override
    public int getFormatId() {
        logger.finer("Xid.getFormatId()");
        return formatId;
    }

    @Override
    public byte[] getGlobalTransactionId() {
        logger.finer("Xid.getGlobalTransactionId()");
        return gtrId;
    }

    @Override
    public byte[] getBranchQualifier() {
        logger.finer("Xid.getBranchQualifier()");
        return bqQal;
    }

    /**
     * Matches only this package's Xid type. Arrays.equals compares contents, so two equal copies
     * match and two null arrays also count as equal.
     */
    public boolean sameXid(javax.transaction.xa.Xid xid) {
        if (xid instanceof Xid && formatId == ((Xid) xid).formatId && Arrays.equals(gtrId, ((Xid) xid).gtrId)
                && Arrays.equals(bqQal, ((Xid) xid).bqQal))
            return true;
        return false;
    }
}
