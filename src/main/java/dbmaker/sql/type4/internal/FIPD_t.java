/*
 * Empty record type with only a default constructor; IPD_t holds an array of it.
 */
package dbmaker.sql.type4.internal;

public class FIPD_t
{

    public FIPD_t()
    {
    }
}
