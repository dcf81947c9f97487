/*
 * Decodes one column's description from a fixed 156-byte record read through the package's
 * DataInputStream, whose convert flag is set from the caller.
 */
package dbmaker.sql.type4.internal;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;

/* Column Info Block */
public class ColInfo_t implements NetObject{      /* size: 156 Bytes */
  public String coName;
  public short sdtTyp;              /**  < SDT datatype>     */  
  public short jk0;                   //Align Bytes    
  public int engTyp;                 /**  < Engine Sql Datatype>    */
  public int coLen;   
  public int precision ;
  public short scale;
  public short isNull;                //1: Yes, others: No
  public int offset;               
  public int jk1;                     //Align Bytes
  
  public byte[] getBytes( boolean convert ) throws SQLException {
    return null;
  }

  public void fromBytes( boolean convert, byte[] b ) throws SQLException {
    // Layout: 128-byte name, then fields in declaration order, 128+2+2+4+4+4+2+2+4+4 = 156,
    // matching getSize.
    ByteArrayInputStream bais = new ByteArrayInputStream(b);
    DataInputStream stream = new DataInputStream(bais);
    stream.setConvert(convert);    
    try{    
      byte[] tmp = new byte[128];
      stream.read(tmp);
      // The name keeps all 128 bytes, trailing zero bytes included, decoded with the platform
      // default charset.
      coName = new String( tmp );
      sdtTyp = stream.readShort();
      jk0 = stream.readShort();
      engTyp = stream.readInt();
      coLen = stream.readInt();
      precision = stream.readInt();
      scale = stream.readShort();
      isNull = stream.readShort();
      offset = stream.readInt();
      jk1 = stream.readInt();
      stream.close();
    }catch(IOException e){
      // Any read failure is rethrown as an SQLException wrapping the IOException.
      e.printStackTrace();
      throw new SQLException(e);
    }
    
  }

  public int getSize() {
    return 156;
  }
}
