/*
 * Groups client, server and error-message charset state; the client charset starts as the JVM
 * default.
 */
package dbmaker.sql.type4.internal;

import java.nio.charset.Charset;

public class DB_CHARSET_INFO{
  public CHARSET     client;          /* client charset */
  public CHARSET     server;          /* server charset */
  public CHARSET_ERR errmsg;          /* error msg */
  public String cliDef;               //charset
  public String errDef;               //locale
  {
    client=new CHARSET();
    server=new CHARSET();
    errmsg=new CHARSET_ERR();
    client.charset=Charset.defaultCharset();  //default
  }
}
