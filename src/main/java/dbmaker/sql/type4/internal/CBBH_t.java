/*
 * Handle block chained to neighbours through prev and next, carrying a CDCB_t reference, return
 * codes, error words and diagnostics. A block counts as valid only when its mark equals CBBH_MARK,
 * which isInvCBBH tests.
 */
package dbmaker.sql.type4.internal;

public class CBBH_t {
	
	 /**
	  * Value mark must hold for isInvCBBH to return false; the constructor leaves mark at 0, so a
	  * caller must set it before the block passes the check.
	  */
	 public static final int CBBH_MARK		= 1212301891;
	     
	 /*******************************************************************
	  * Declare for control struction
	 ********************************************************************/
	 public int 			mark;		// internal flag        
	 public int			jk00;
	 public CDCB_t		dcbp;		// pointer of cdcb
	 public short	lrc;
	 public short	rc;
	 public long oword1;
	 public long oword2;
	 public long oword3;
	 public long oword4;
	 public String fname;
	 public String errarg;
	 public int jk0;
	
	 public cdiag_t			diag;		// diagnostic information
      
	 public short		iBBH;		// index
	 public short		jk1;
	 
	
	 public int			jk2;
	 public int			szBlob;		// data size
     
     public CBBH_t   		prev;       // previous
     public CBBH_t   		next;       // next
     public static boolean isInvCBBH( CBBH_t cbbh)
     {
            if ( cbbh == null ){
                    return true;
            }
            else	if ( cbbh.mark != CBBH_MARK ) {
                    return true;
            }
            else{
                    return false;
            }
      }
    public CBBH_t(){
    	prev = null;
    	next = null;
    }
}
