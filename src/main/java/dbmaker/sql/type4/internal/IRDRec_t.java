/*
 * Result-column record: the FALL_t type attributes plus name, label, owner, table and base column
 * strings, nullability, case sensitivity and further flags.
 */
package dbmaker.sql.type4.internal;

public class IRDRec_t extends FALL_t
{

    public IRDRec_t()
    {
    }

    public int caseSen;
    public short unnamed;
    public String name;
    public int descLen;
    public short nullable;
    public String basecol;
    public String label;
    public String owner;
    public String tbname;
    public short parmType;
    public short sdtType;
    public int jk41;
    public int jk42;
}
