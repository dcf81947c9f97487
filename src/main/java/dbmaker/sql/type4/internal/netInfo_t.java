/*
 * Plain holder of public mutable fields with no methods, including the port number in ptnum.
 */
package dbmaker.sql.type4.internal;

public class netInfo_t 
{
	public String svadr;
	public String dbdir;
	public int ptnum;			//port num
	public int	dtclt;
	public String skopt;
	public char fgConn;
	public char jk0;
	public short jk1;
	public int netzc;
}
