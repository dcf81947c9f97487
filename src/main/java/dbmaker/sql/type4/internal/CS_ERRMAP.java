/*
 * Holds the chosen error language, its code, locale and error entry table.
 */
package dbmaker.sql.type4.internal;

public class CS_ERRMAP{
  public int lcode;
  public String lang;
  public String locale;
  public rc_map pErrMap[];
}
