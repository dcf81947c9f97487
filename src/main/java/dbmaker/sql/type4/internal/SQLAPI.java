/*
 * Turns numeric driver error codes into java.sql.SQLException objects, using handle objects as the
 * place where error details wait between steps. _apiErr writes a code, the caller's file and line,
 * and three extra words onto the handle it is given. The createException overloads then look the
 * code up in rc_map for its message text and SQLSTATE, add location details for internal errors,
 * and clear the handle's error fields. apiErr does both steps in one call. Because the handle
 * fields are shared state, they must be filled before createException reads them.
 */
package dbmaker.sql.type4.internal;

import dbmaker.sql.type4.Driver;

import java.sql.SQLException;
import java.util.ResourceBundle;

public class SQLAPI
{
	public static final int SQL_OV_ODBC2 = 2;
	public static final int SQL_OV_ODBC3 = 3;

	/**
	 * The CDCI overload compares fgDumpDebugInfo with 1, the ON value here, to decide whether to
	 * add location details to errors that are not internal.
	 */
	public static final int SQL_DUMP_DEBUG_INFO_ON = 1;
	public static final int SQL_DUMP_DEBUG_INFO_OFF = 0;
	public static final int SQL_DUMP_DEBUG_INFO_DEFAULT = 1;

	public static final int SQL_SET_CHKHVUDF_OFF	   	= 0;
	public static final int SQL_SET_CHKHVUDF_ON	    	= 1;
	public static final int SQL_SET_CHKHVUDF_DEFAULT	= 0;


    //*************************************************************************
    public static SQLException createException ( CDCI_t pCdci )
    {
		String  errmsg, sqlstate;
		int     rc, lrc;
		rc_map  err;

		// A null handle, or one whose mark field differs from the fixed check value, gives a
		// generic HY000 error with code 5103, and none of the handle's other fields are read.
		if ( pCdci == null || pCdci.mark != 1229145155 )
		{
			return new SQLException(Driver.DM_ERROR_PREFIX + "invalid handle", "HY000", 5103);
		}
		// A handle whose rc is zero has no recorded error and is reported the same way as an
		// invalid handle.
		if ( (rc = pCdci.rc ) == 0 )
			return new SQLException(Driver.DM_ERROR_PREFIX + "invalid handle", "HY000", 5103);

		if ( rc == 0 )
			return null;

		// rc_map supplies the default message text, the SQLSTATE, the symbolic name and the fgArg
		// flag for the code.
		err = rc_map.get(rc);
		errmsg   = err.errmsg;
		sqlstate = err.sqlstate;

		// internal errors carry the underlying error code in oword4
		if ( rc == 6211 || rc == 16209 || rc == 6231 )
		{
			// Example: rc 6211 with a nonzero code in oword4 replaces rc by that code, and the
			// text becomes "(outer message) inner message". When oword4 is zero, the outer code
			// and text stay.
			lrc = (int) (pCdci.oword4);
			rc_map lerr = rc_map.get(lrc);
			if ( lrc != 0 )
			{
				rc = lrc;
				errmsg = String.format("(%s) %s", err.errmsg, lerr.errmsg);
			}
		}

		// fgArg is read from the outer entry even when rc was replaced by the inner code.
		if ( err.fgArg == 0 )
			pCdci.errarg = null;

		// Location details are added when debug dumping is on for this handle or when the possibly
		// replaced rc counts as internal.
		if ( pCdci.fgDumpDebugInfo == 1 ||  ERR.isInternalError(rc) )
		{
			if ( err.fgArg != 0 )
			{
				// %.8s keeps at most eight characters of fname, so "SQLAPI.java" prints as
				// "SQLAPI.j". oword1 holds the line recorded by _apiErr, followed by the three
				// extra words.
				errmsg = String.format("%s %s [%.8s %d],%d,%d,%d",
					                   errmsg, pCdci.errarg, pCdci.fname,
					                   pCdci.oword1,
					                   pCdci.oword2,
					                   pCdci.oword3,
					                   pCdci.oword4
					                   );

			}
			else
			{
				errmsg = String.format("%s [%.8s %d],%d,%d,%d",
					                   errmsg, pCdci.fname,
					                   pCdci.oword1,
					                   pCdci.oword2,
					                   pCdci.oword3,
					                   pCdci.oword4
					                   );

			}
		}
		else
		{
			if ( err.fgArg != 0 )
			{
				errmsg = String.format("%s %s", errmsg, pCdci.errarg);
			}
			else
			{
				errmsg = String.format("%s", errmsg);
			}
		}
		
		// SAVE info. in SQLEXCEPTION, and reset org. info in CDCI_t handle.
    	SQLException e = new SQLException(errmsg, sqlstate, rc);
    	
    	// The exception is built first, then the handle's error fields are cleared so the next
    	// error recorded on it starts from zero and null.
    	pCdci.rc = 0;
    	pCdci.lrc = 0;
    	pCdci.oword1 = 0;
    	pCdci.oword2 = 0;
    	pCdci.oword3 = 0;
    	pCdci.oword4 = 0;
    	pCdci.fname = null;
    	pCdci.errarg = null;

    	return e;
    }

    //*************************************************************************
    public static SQLException createException ( NETI_t pNeti, int rc )
    {
		String  errmsg, sqlstate;
		int     lrc;
		rc_map  err;

 	    err = rc_map.get(rc);
 	    // must use err.errsym to get correct language message
 	    errmsg = null;
 	    // The message is looked up by err.errsym in the connection's resource bundle, so it
 	    // follows the connection's language.
 	    ResourceBundle bundle = pNeti.connection.getResourceBundle();
 	    try {
 	         errmsg = bundle.getString(err.errsym);
 	    } catch (Exception ea) {};

 	    // Any failure of the bundle lookup, such as a missing key, is swallowed and the default
 	    // text from rc_map is used instead.
 	    if ( errmsg == null )
 	       errmsg   = err.errmsg;

		sqlstate = err.sqlstate;

		// internal errors carry the underlying error code in oword4
		if ( rc == 6211 || rc == 16209 || rc == 6231 )
		{
			// The wrapped form is built from err.errmsg in rc_map, not from the localized text, so
			// a translated message is replaced here.
			lrc = (int) (pNeti.oword4);
			rc_map lerr = rc_map.get(lrc);
			if ( lrc != 0 )
			{
				rc = lrc;
				errmsg = String.format("(%s) %s", err.errmsg, lerr.errmsg);
			}
		}

		if ( err.fgArg == 0 )
			pNeti.errarg = null;

		// Unlike the CDCI overload, this overload has no per-handle debug switch, and only
		// internal codes get the location suffix.
		if ( ERR.isInternalError(rc) )
		{
			if ( err.fgArg != 0 )
			{
				errmsg = String.format("%s %s [%.8s %d],%d,%d,%d",
					                   errmsg, pNeti.errarg, pNeti.fname,
					                   pNeti.oword1,
					                   pNeti.oword2,
					                   pNeti.oword3,
					                   pNeti.oword4
					                   );

			}
			else
			{
				errmsg = String.format("%s [%.8s %d],%d,%d,%d",
					                   errmsg, pNeti.fname,
					                   pNeti.oword1,
					                   pNeti.oword2,
					                   pNeti.oword3,
					                   pNeti.oword4
					                   );

			}
		}
		else
		{
			if ( err.fgArg != 0 )
			{
				errmsg = String.format("%s %s", errmsg, pNeti.errarg);
			}
			else
			{
				errmsg = String.format("%s", errmsg);
			}
		}
		
		// SAVE info. in SQLEXCEPTION, and reset org. info in NETI_t handle.
    	SQLException e = null;
    	
    	// Clearing happens before the prefix step, which is safe because errmsg already holds its
    	// own copy of the handle's details.
    	pNeti.rc = 0;
    	pNeti.lrc = 0;
    	pNeti.oword1 = 0;
    	pNeti.oword2 = 0;
    	pNeti.oword3 = 0;
    	pNeti.oword4 = 0;
    	pNeti.fname = null;
    	pNeti.errarg = null;

    	// The prefix is added only once: a message that already names the product is left
    	// unchanged.
    	if ( !errmsg.contains(Driver.DM_PRODUCT_NAME) )
    		errmsg = Driver.DM_ERROR_PREFIX + errmsg;
    	e = new SQLException(errmsg, sqlstate, rc);

    	return e;
    }

    //*************************************************************************
    public static SQLException createException ( CCMD_t pCcmd, int rc )
    {
		String  errmsg, sqlstate;
		int     lrc;
		rc_map  err;

		// Same steps as the NETI overload, except that the text always comes from rc_map and no
		// resource bundle is consulted.
		err = rc_map.get(rc);
		errmsg   = err.errmsg;
		sqlstate = err.sqlstate;

		// internal errors carry the underlying error code in oword4
		if ( rc == 6211 || rc == 16209 || rc == 6231 )
		{
			lrc = (int) (pCcmd.oword4);
			rc_map lerr = rc_map.get(lrc);
			if ( lrc != 0 )
			{
				rc = lrc;
				errmsg = String.format("(%s) %s", err.errmsg, lerr.errmsg);
			}
		}

		if ( err.fgArg == 0 )
			pCcmd.errarg = null;

		if ( ERR.isInternalError(rc) )
		{
			if ( err.fgArg != 0 )
			{
				errmsg = String.format("%s %s [%.8s %d],%d,%d,%d",
					                   errmsg, pCcmd.errarg, pCcmd.fname,
					                   pCcmd.oword1,
					                   pCcmd.oword2,
					                   pCcmd.oword3,
					                   pCcmd.oword4
					                   );

			}
			else
			{
				errmsg = String.format("%s [%.8s %d],%d,%d,%d",
					                   errmsg, pCcmd.fname,
					                   pCcmd.oword1,
					                   pCcmd.oword2,
					                   pCcmd.oword3,
					                   pCcmd.oword4
					                   );

			}
		}
		else
		{
			if ( err.fgArg != 0 )
			{
				errmsg = String.format("%s %s", errmsg, pCcmd.errarg);
			}
			else
			{
				errmsg = String.format("%s", errmsg);
			}
		}
		
		// SAVE info. in SQLEXCEPTION, and reset org. info in CCMD_t handle.
    	SQLException e = null;
    	
    	pCcmd.rc = 0;
    	pCcmd.lrc = 0;
    	pCcmd.oword1 = 0;
    	pCcmd.oword2 = 0;
    	pCcmd.oword3 = 0;
    	pCcmd.oword4 = 0;
    	pCcmd.fname = null;
    	pCcmd.errarg = null;

    	if ( !errmsg.contains(Driver.DM_PRODUCT_NAME) )
    		errmsg = Driver.DM_ERROR_PREFIX + errmsg;
    	e = new SQLException(errmsg, sqlstate, rc);

    	return e;
    }

    //*************************************************************************
    public static SQLException createException ( CDCB_t pCdcb, int rc )
    {
		String  errmsg, sqlstate;
		int     lrc;
		rc_map  err;

		// Same steps as the CCMD overload, applied to a CDCB handle.
		err = rc_map.get(rc);
		errmsg   = err.errmsg;
		sqlstate = err.sqlstate;

		// internal errors carry the underlying error code in oword4
		if ( rc == 6211 || rc == 16209 || rc == 6231 )
		{
			lrc = (int) (pCdcb.oword4);
			rc_map lerr = rc_map.get(lrc);
			if ( lrc != 0 )
			{
				rc = lrc;
				errmsg = String.format("(%s) %s", err.errmsg, lerr.errmsg);
			}
		}

		if ( err.fgArg == 0 )
			pCdcb.errarg = null;

		if ( ERR.isInternalError(rc) )
		{
			if ( err.fgArg != 0 )
			{
				errmsg = String.format("%s %s [%.8s %d],%d,%d,%d",
					                   errmsg, pCdcb.errarg, pCdcb.fname,
					                   pCdcb.oword1,
					                   pCdcb.oword2,
					                   pCdcb.oword3,
					                   pCdcb.oword4
					                   );

			}
			else
			{
				errmsg = String.format("%s [%.8s %d],%d,%d,%d",
					                   errmsg, pCdcb.fname,
					                   pCdcb.oword1,
					                   pCdcb.oword2,
					                   pCdcb.oword3,
					                   pCdcb.oword4
					                   );

			}
		}
		else
		{
			if ( err.fgArg != 0 )
			{
				errmsg = String.format("%s %s", errmsg, pCdcb.errarg);
			}
			else
			{
				errmsg = String.format("%s", errmsg);
			}
		}
		
		// SAVE info. in SQLEXCEPTION, and reset org. info in CDCB_t handle.
    	SQLException e = null;
    	
    	pCdcb.rc = 0;
    	pCdcb.lrc = 0;
    	pCdcb.oword1 = 0;
    	pCdcb.oword2 = 0;
    	pCdcb.oword3 = 0;
    	pCdcb.oword4 = 0;
    	pCdcb.fname = null;
    	pCdcb.errarg = null;

    	if ( !errmsg.contains(Driver.DM_PRODUCT_NAME) )
    		errmsg = Driver.DM_ERROR_PREFIX + errmsg;
    	e = new SQLException(errmsg, sqlstate, rc);

    	return e;
    }

    //*************************************************************************
    public static SQLException apiErr ( Object pCbbh, int rc, long arg2, long arg3, long arg4 )
    {
    	// Index 2 of the stack trace is the caller of apiErr, since index 0 is getStackTrace and
    	// index 1 is apiErr. That caller's file and line are stored on the handle. The exception
    	// itself is built by the int overload, which does not read the handle.
    	return createException(_apiErr(pCbbh, rc, Thread.currentThread().getStackTrace()[2].getLineNumber(),
    			                       Thread.currentThread().getStackTrace()[2].getFileName(),
    			                       arg2, arg3, arg4
    			                       ));
    }
    public static int _apiErr ( Object pCbbh, int rc, long arg2, long arg3, long arg4 )
    {
    	// Records the caller of this method without building an exception. It returns rc so that
    	// callers can return it directly.
    	return _apiErr(pCbbh, rc, Thread.currentThread().getStackTrace()[2].getLineNumber(),
                Thread.currentThread().getStackTrace()[2].getFileName(),
                arg2, arg3, arg4
                );
    }
    /**
     * Writes the same six fields on each supported handle type. p goes to oword1, and the
     * createException overloads later print these fields as "[fname p],arg2,arg3,arg4".
     */
    public static int _apiErr ( Object pCbbh, int rc, int p, String fname, long arg2, long arg3, long arg4 )
    {
    	if ( pCbbh instanceof CCMD_t )
    	{
    		CCMD_t o = (CCMD_t) pCbbh;
    		
        	// rc is narrowed to short, so codes above 32767 wrap around. 16209 fits unchanged.
        	o.rc = (short) rc;
			o.oword1 = p;
			o.oword2 = arg2;
			o.oword3 = arg3;
			o.oword4 = arg4;
			o.fname = fname;
    	}
    	else if ( pCbbh instanceof CDCB_t )
    	{
    		CDCB_t o = (CDCB_t) pCbbh;

    		o.rc = (short) rc;
    		o.oword1 = p;
    		o.oword2 = arg2;
    		o.oword3 = arg3;
    		o.oword4 = arg4;
    		o.fname = fname;
    	}
    	else if ( pCbbh instanceof ENV_t )
    	{
    		ENV_t o = (ENV_t) pCbbh;

    		o.rc = (short) rc;
    		o.oword1 = p;
    		o.oword2 = arg2;
    		o.oword3 = arg3;
    		o.oword4 = arg4;
    		o.fname = fname;
    	}
    	else if ( pCbbh instanceof desc )
    	{
    		desc o = (desc) pCbbh;

    		o.rc = (short) rc;
    		o.oword1 = p;
    		o.oword2 = arg2;
    		o.oword3 = arg3;
    		o.oword4 = arg4;
    		o.fname = fname;
    	}
    	else
    	{
	    	// Any other type is cast to CBBH_t. An object of an unrelated class throws
	    	// ClassCastException, and a null handle passes the cast but throws
	    	// NullPointerException on the first field write.
	    	CBBH_t o = (CBBH_t) pCbbh;
	    	
	    	o.rc = (short) rc;
			o.oword1 = p;
			o.oword2 = arg2;
			o.oword3 = arg3;
			o.oword4 = arg4;
			o.fname = fname;
    	}
    	
    	// Returning the unchanged int rc lets apiErr pass it straight to createException.
    	return rc;
    }

    //*************************************************************************
    public static SQLException createException ( int rc )
    {
		String  errmsg, sqlstate;
		int     p;
		String  fname;
		rc_map  err;

		// No handle is involved here: the location comes from the caller's stack frame, and the
		// three extra words are printed as zeros.
		err = rc_map.get(rc);
		errmsg   = err.errmsg;
		sqlstate = err.sqlstate;

 	    // Index 2 is the method that called this overload. When that is apiErr, the printed
 	    // location is apiErr's own frame.
 	    fname = Thread.currentThread().getStackTrace()[2].getFileName();
 	    p = Thread.currentThread().getStackTrace()[2].getLineNumber();

    	if ( ERR.isInternalError(rc) )
    	{
    		int arg2 = 0;
    		int arg3 = 0;
    		int arg4 = 0;

    		errmsg = String.format("%s [%.8s %d],%d,%d,%d",
	                   errmsg, fname, p, arg2, arg3, arg4
	                   );
    	}
    	else
    	{
    		errmsg = String.format("%s", errmsg);
    	}

    	if(!errmsg.contains(Driver.DM_PRODUCT_NAME))
    		errmsg = Driver.DM_ERROR_PREFIX + errmsg;
    	
    	SQLException e = new SQLException(errmsg, sqlstate, rc);
    	return e;
    }

    /**
     * Returns a fixed literal and does not read Driver.DM_PRODUCT_NAME, which the prefix checks
     * use.
     */
    public static String DM_GetProductName()
    {
    	return "DBMaker";
    }
}
