package dbmaker.sql.type4.internal;

public class cdiag_t
{
	public int nErr;			// number of diagnostic records
	public int fgGetErrTbl;		// 1: the error table has been fetched
	public int nElm;			// allocated entries of DiagErrTbl
	public errElm_t[] DiagErrTbl;
	public int erridx;
	public int funcno;
	public int rowc;

	public void clear()
	{
		erridx = nErr = funcno = rowc = 0;
		fgGetErrTbl = 0;
	}
}
