/*
 * Fixed-layout record of link database settings. getBytes serialises it for the NetObject
 * interface by writing its byte arrays back to back. The constructor sizes five of the arrays,
 * while tbOwner and tbName start null and must be set before getBytes.
 */
package dbmaker.sql.type4.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;

public class LinkDbInfo_t
    implements NetObject
{

    public LinkDbInfo_t()
    {
        dbName = new byte[165];
        dbUser = new byte[129];
        passwd = new byte[17];
        svAdr = new byte[165];
        ptNum = new byte[6];
    }

    /**
     * Copies the default-charset bytes of s into the start of dbName, leaving the remaining bytes
     * zero; a name longer than 165 bytes makes arraycopy throw.
     */
    public void setDbName(String s)
    {
        byte abyte0[] = s.getBytes();
        System.arraycopy(abyte0, 0, dbName, 0, abyte0.length);
    }

    public int getSize()
    {
        return 0;
    }

    /**
     * Field order fixes the byte layout. Each array goes through this DataOutputStream's
     * write(byte[], int, int) and is written whole, so the convert flag has no effect on the
     * output. An IOException is rethrown as SQLException.
     */
    public byte[] getBytes(boolean flag)
        throws SQLException
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
        dataoutputstream.setConvert(flag);
        try
        {
            dataoutputstream.write(tbOwner);
            dataoutputstream.write(tbName);
            dataoutputstream.write(dbName);
            dataoutputstream.write(dbUser);
            dataoutputstream.write(passwd);
            dataoutputstream.write(svAdr);
            dataoutputstream.write(ptNum);
            dataoutputstream.close();
        }
        catch(IOException ioexception)
        {
            throw new SQLException(ioexception);
        }
        return bytearrayoutputstream.toByteArray();
    }

    public void fromBytes(boolean flag, byte abyte0[])
        throws SQLException
    {
    }

    public byte tbOwner[];
    public byte tbName[];
    public byte dbName[];
    public byte dbUser[];
    public byte passwd[];
    public byte svAdr[];
    public byte ptNum[];
}
