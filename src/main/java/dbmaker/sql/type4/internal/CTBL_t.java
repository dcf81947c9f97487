/*
 * Holds per-table cursor and layout state, linked into a doubly linked list through next and prev.
 * A handle counts as valid only while mark equals CTBL_MARK, which apiChkCTBL checks; clear resets
 * the state, zeroing mark so the handle then fails that check.
 */
package dbmaker.sql.type4.internal;

import java.util.ArrayList;

public class CTBL_t{
  public static final int CTBL_MARK = 1279415363;

  public int mark;
  public CTBL_t next;
  public CTBL_t  prev;
  public CDCI_t  dcbp;
  public int     hCmd;
  public int     recSz;  
  public short   curstate;
  public short   openmode;
  public int pfhSz;
  public int npfhtup;
  public int nCol;
  public short   nIdx;
  public short   nbtCols;
  public short   nNull;
  public byte     fgSetXfd;
  public byte      jk1;
  public RecInfo_t[] pRecInfo;
  public int[] pNullInfo;
  public dciCur_t pfh;
  public dciCur_t pfhRdLk;           /* last pfh lock for reading  */
  public ColInfo_t[] pcolinfo;
  public int     npctup;
  public byte[] pSendBuf;
  public int sendbufSz;
  public short   lrc;
  public short lockmode;
  public dbmColInfo_t[] pdbmColInfo;
  public short[] btColAry;
  public ArrayList<Short> nullAry;
  public int szWhere;
  public String pWhere;
  public byte[] tbOwner;
  public byte[] tbName;
  public int stcache;
  public int     set_nxtche;
  public int     set_sttche;
  public int     set_prvche;
  public CDCI_t tbdcbp;
  public dbmIdxInfo_t pdbmIdxInfo[] = null;
  public int nXfdCol;
  public int xfdRecSz;
  public ArrayList<String> pBlobFile;
  public ArrayList<Short> bcolTyp;
  public int jk2[];
  {
    // Fixed-size buffers are allocated at construction: 32 shorts, 128-byte owner and table name
    // arrays, and four ints.
    btColAry = new short[32];
    tbOwner = new byte[128];
    tbName = new byte[128];
    pfh = new dciCur_t();
    jk2 = new int[4];
  }
  
  public void clear(){
    mark = 0;
    next = null;
    prev = null;
    dcbp = null;
    hCmd = 0;
    recSz = 0;
    curstate = 0;
    openmode = 0;
    pfhSz = 0;
    npfhtup = 0;
    nCol = 0;
    nIdx = 0;
    nbtCols = 0;
    nNull = 0;
    fgSetXfd = 0;
    jk1 = 0;    
    pNullInfo = null;
    npctup = 0;
    sendbufSz = 0;
    lrc = 0;
    lockmode = 0;
    pdbmColInfo = null;
    // clear reallocates btColAry and jk2 but sets tbOwner and tbName to null, so code that writes
    // into those byte arrays after clear must allocate them again.
    btColAry=new short[32];
    nullAry = null;
    szWhere = 0;
    pWhere = null;
    tbOwner = null;
    tbName = null;
    stcache = 0;
    set_nxtche = 0;
    set_sttche = 0;
    set_prvche = 0;
    tbdcbp = null;
    pdbmIdxInfo = null;
    nXfdCol = 0;
    xfdRecSz = 0;
    pBlobFile = null;
    bcolTyp = null;
    jk2 = new int[4];
  }
  
  public void close(){
  }
  
  public static int apiChkCTBL(CDCI_t dcbp, CTBL_t pTbl){
    // Returns 5511 for a null handle or a wrong mark, else 0.
    if( pTbl == null || pTbl.mark != CTBL_MARK){
      return 5511;
    }
    return 0;
  }

  
}
