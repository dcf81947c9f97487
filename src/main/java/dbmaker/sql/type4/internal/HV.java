/*
 * Empty class with only a default constructor and no fields.
 */
package dbmaker.sql.type4.internal;

public class HV
{

    public HV()
    {
    }
}
