/*
 * Empty class with only a default constructor.
 */
package dbmaker.sql.type4.internal;

public class InputStr_t
{

    public InputStr_t()
    {
    }
}
