package dbmaker.sql.type4.internal;

public class codeword {
	// the codes held by CHARSET's table, l_ascii .. l_multicode
	public static boolean isSupport(int lcode) {
		return lcode >= CHARSET.l_ascii && lcode <= CHARSET.l_multicode;
	}
}
