package dbmaker.sql.type4.internal;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;

public class CDCI_t {
	
	/*******************************************************************
	* Declare for control struction
	********************************************************************/
	public static final int CDCI_BREAKCONN = -99999;
    public static final int CDCI_MARK		= 1229145155;
	
		public int 			mark;			// internal flag 
		
		public short	lrc;
		public short	rc;
		public long oword1;
		public long oword2;
		public long oword3;
		public long oword4;
		public String fname;
		public String errarg;
		public int jk0;
		
		
		public String  		dbName; 	// database name
		public String  		usrName;  	// client user name
	    public String           	passwd;             // password
	
	    public HENVI         	henv;               // environment handle
	    public HDBCI_t          hdbc;               // connection handle
	    public CCMD_t        	hstmt;              // statement handle
	    public int          		hSess;              // session handle
	
	    public NETI_t   neti;               // network interface
	
	    public short       		fgCommit;           // autocommit mode
	    public short        	fgCBMode;           // callback mode
	    public short        	fgDumpDebugInfo;    // debug message
	    public short			fgBegin;			// whether begin re exec ok
	    
	    
		public int			def_nxtche;
		
		
		public ArrayList<CTBL_t> tblp = new ArrayList<>();	// list of CTBL variable
		
		public byte			fgIdCap;	// id capitalize flag
		public byte			fgudcur;	// client use c mode when updating

		public boolean 		fgtbCon;	// whether table connected
		public byte 	    fgSQLLockEscalation;// flag for SQLLockEscalation
		public int			def_sttche;
		public int			def_prvche;
		public int 			SPStatus;		// Result status of SP
		

	    public LinkedList<CDCI_t>       dciConList = new LinkedList<>();
		
		public short       	idlen;        		// length of identification string
		public char        	fgUTFBE; //UTF16 Byte Order
		public char			jk2;
		public CHARSET		cliChinfo;    
		public int[]            jk3;
		
	public CDCI_t(){
		jk3 = new int[3];
	}
	
	public static int apiChkCDCI(CDCI_t  cdci) throws SQLException
	  {
	         if ((cdci == null)  || (cdci.mark != CDCI_t.CDCI_MARK)) {
	                 throw SQLAPI.createException(null); // bad handle 
	         }
	         else {
	                if ( cdci.hSess == 0 ) {
	                        cdci.rc = 25350; // no session
	                       throw SQLAPI.createException(cdci);
	                }else{
	                        return 0;
	                }
	         }
	   }
	public void recvErrInfo(NETI_t  neti) throws SQLException {
         this.oword1= neti.midRecvLong();
         this.oword2= neti.midRecvLong();
         this.oword3= neti.midRecvLong();
         this.oword4= neti.midRecvLong();
         
         byte[] tmpName = new byte[12];
         byte[] tmpErrArg = new byte[256];
         neti.midRecv(tmpName, 12);
         neti.midRecv(tmpErrArg, 256);
         
         this.fname= (new String(tmpName)).trim();
         this.errarg= (new String(tmpErrArg)).trim();
         this.jk0 = neti.midRecvInt();
       }
}
