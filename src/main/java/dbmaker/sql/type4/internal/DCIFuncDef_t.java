/*
 * Describes a logged function by name, syntax, message and argument codes, ordered by funcname.
 * Because compareTo accepts a String, another definition, or any object via toString, a bare name
 * can be compared directly with a definition.
 */
package dbmaker.sql.type4.internal;

/****************************** Function Definition ***********************************/

public class DCIFuncDef_t implements Comparable{
  public static final int DCILG_FUNC_NAME_LEN = 35;
  public static final int DCILG_MAX_SYNTAX_LEN = 60;
  public static final int DCILG_MAX_ARG_NUM = 10;
  
  public String funcname;
  public int fgdmllog;
  public String syntax;
  public String msg;
  /**
   * The name-only constructor keeps ten zeroed argument codes; the full constructor replaces this
   * array with the caller's reference.
   */
  public int[] args = new int[DCILG_MAX_ARG_NUM];
  
  public DCIFuncDef_t( String funcname ){
    this.funcname = funcname;
  }
  
  public DCIFuncDef_t( String funcname, int fgdmllog, String syntax, String msg, int numOfArg, int[] args ){
    this.funcname = funcname;
    this.fgdmllog = fgdmllog;
    this.syntax = syntax;
    this.msg = msg;
    this.args = args;
  }
  
  public int compareTo( Object o ){
    if( o instanceof String ){
      return funcname.compareTo( (String) o );
    }
    else if( o instanceof DCIFuncDef_t ){
      return funcname.compareTo( ( (DCIFuncDef_t) o ).funcname );
    }
    else {
      return funcname.compareTo( o.toString() );
    }
  }
}
