/*
 * Parameter record: the inherited FALL_t type attributes plus a package-private name.
 */
package dbmaker.sql.type4.internal;

public class IPDRec_t extends FALL_t
{

    public IPDRec_t()
    {
    }

    String name;
}
