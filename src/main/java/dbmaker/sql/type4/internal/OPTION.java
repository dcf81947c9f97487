package dbmaker.sql.type4.internal;

public class OPTION
{
	// sodbStartType
	public static final int ENG_WARM = 1;
    public static final int ENG_NEWJNL = 2;
    public static final int ENG_JNLOVER = 3;
    public static final int ENG_MASTER = 4;
    public static final int ENG_SLAVE = 5;
    public static final int ENG_READONLY = 6;
	
    // sodbOpenType
    public static final int ENG_NOBKUP = 0;
    public static final int ENG_BKUP = 1;
    public static final int ENG_BBJNL = 2;
    
    // sodbSqlInfo mode
    public static final int ENG_NO_SQLINFO = 0;        // set nothing
    public static final int ENG_SQLINFO_ITIME = 1;        // set sqlinfo and itime. use itime for dbwarm
    public static final int ENG_SQLINFO = 2;        // set sqlinfo only. not use itime for dbwarm
}
