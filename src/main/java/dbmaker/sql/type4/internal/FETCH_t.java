/*
 * Record with one package-private NEED_t field and no behaviour of its own.
 */
package dbmaker.sql.type4.internal;

public class FETCH_t
{

    public FETCH_t()
    {
    }

    NEED_t need;
}
