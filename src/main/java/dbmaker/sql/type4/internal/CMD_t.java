/*
 * A singly linked chain node, each holding five CCMD_t slots via next.
 */
package dbmaker.sql.type4.internal;

public class CMD_t {
  public static final int CH_UNIT_SZ = 5;
  CCMD_t[] units;
  CMD_t next;
  {
    units = new CCMD_t[CH_UNIT_SZ];
  }
}
