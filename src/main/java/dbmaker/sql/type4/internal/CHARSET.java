/*
 * Chooses the client character set by resolving a numeric lcode from an lcode, a charset name or
 * the JVM default locale. utInitCharsetByLcode reads the name straight from lcodeEntries and
 * builds the Charset; utSetDefClicharset derives an lcode from the locale and then calls it.
 * utInitCharsetByName and utCheckCliLcode resolve names through findLcode, which tries
 * lcodeEntries first and then the sorted maxBytesTable, reporting hits there as l_multicode.
 * Methods return 0 on success and 5391, or -1 in utInitCharsetByLcode, on failure;
 * codeword.isSupport must accept a code before it is stored as usable.
 */
package dbmaker.sql.type4.internal;

import java.nio.charset.Charset;
import java.util.Locale;

public class CHARSET {

    public int lcode;
    public int initFlag;
    public String name;
    public short[] pCliChSy;
    public byte maxbytes;
    public byte fEncodeType;
    public short serverlcode;

    public Charset charset;
    /**
     * Indexed directly by lcode, and findLcode returns the matching position as the code, so entry
     * i must hold the name for code i; for example lcode 10 gives "UTF-8".
     */
    private LcodeEntry[] lcodeEntries = { new LcodeEntry(l_ascii, "ASCII"), new LcodeEntry(l_big5, "BIG5"),
            new LcodeEntry(l_sjis, "SHIFT-JIS"), new LcodeEntry(l_gbk, "GBK"), new LcodeEntry(l_latin1, "ISO-8859-1"),
            new LcodeEntry(l_latin2, "ISO-8859-2"), new LcodeEntry(l_latin5, "ISO-8859-5"),
            new LcodeEntry(l_latin7, "ISO-8859-7"), new LcodeEntry(l_ujis, "EUC-JP"),
            new LcodeEntry(l_gb18030, "GB18030"), new LcodeEntry(l_utf8, "UTF-8"),
            new LcodeEntry(l_multicode, "MULTICODE") };

    /**
     * Matched case-insensitively against the text after '.' in the locale string; the first match
     * wins, and both "EUCJP" and "EUC-JP" give l_ujis.
     */
    private LcodeEntry[] localeCharsetEntries = { new LcodeEntry(l_ascii, "ASCII"),
            new LcodeEntry(l_big5, "BIG5"), new LcodeEntry(l_latin1, "ISO-8859-1"),
            new LcodeEntry(l_latin2, "ISO-8859-2"), new LcodeEntry(l_latin5, "ISO-8859-5"),
            new LcodeEntry(l_latin7, "ISO-8859-7"), new LcodeEntry(l_sjis, "SHIFT-JIS"),
            new LcodeEntry(l_ujis, "EUCJP"), new LcodeEntry(l_ujis, "EUC-JP"), new LcodeEntry(l_gbk, "GBK"),
            new LcodeEntry(l_gb18030, "GB18030"), new LcodeEntry(l_utf8, "UTF-8") };

    /**
     * Matched against the whole locale string and then its part before '_'; codes here are lg_
     * values, so "fr_FR" fails whole, matches "FR" by prefix and yields lg_west.
     */
    private LcodeEntry[] languageEntries = { new LcodeEntry(lg_english, "EN"), new LcodeEntry(lg_japanese, "JA"),
            new LcodeEntry(lg_SChinese, "ZH_CN"), new LcodeEntry(lg_TChinese, "ZH_TW"),
            new LcodeEntry(lg_greece, "EL_GR"), new LcodeEntry(lg_west, "PT"), new LcodeEntry(lg_west, "DE"),
            new LcodeEntry(lg_west, "ES"), new LcodeEntry(lg_west, "FR"), new LcodeEntry(lg_west, "IT"),
            new LcodeEntry(lg_west, "da_DK"), new LcodeEntry(lg_west, "fi_FI"), new LcodeEntry(lg_west, "is_IS"),
            new LcodeEntry(lg_west, "NL"), new LcodeEntry(lg_west, "NO"), new LcodeEntry(lg_west, "SV"),
            new LcodeEntry(lg_NE, "cs_CZ"), new LcodeEntry(lg_NE, "hu_HU"), new LcodeEntry(lg_NE, "pl_PL"),
            new LcodeEntry(lg_NE, "ro_RO"), new LcodeEntry(lg_NE, "hr_HR"), new LcodeEntry(lg_NE, "sk_SK"),
            new LcodeEntry(lg_NEU, "bg_BG"), new LcodeEntry(lg_NEU, "mk_MK"), new LcodeEntry(lg_NEU, "ru_RU"),
            new LcodeEntry(lg_NEU, "SR"), new LcodeEntry(lg_NEU, "uk_UA") };

    /**
     * Pairs a numeric code with a name, used by all three lookup tables above.
     */
    final class LcodeEntry {
        int code;
        String javaName;

        LcodeEntry(int code, String javaName) {
            this.code = code;
            this.javaName = javaName;
        }
    }

    /**
     * Charset name with the largest number of bytes one character can take in it.
     */
    final class MaxBytesEntry {
        String name;
        int maxBytes;

        MaxBytesEntry(String name, int maxBytes) {
            this.name = name;
            this.maxBytes = maxBytes;
        }
    }

    // sorted by name for the binary search in findMaxBytesEntry
    private MaxBytesEntry[] maxBytesTable = { new MaxBytesEntry("BIG5-HKSCS", 2), new MaxBytesEntry("CP1133", 1),
            new MaxBytesEntry("CP1250", 1), new MaxBytesEntry("CP1251", 1), new MaxBytesEntry("CP1252", 1),
            new MaxBytesEntry("CP1253", 1), new MaxBytesEntry("CP1254", 1), new MaxBytesEntry("CP1255", 1),
            new MaxBytesEntry("CP1256", 1), new MaxBytesEntry("CP1257", 1), new MaxBytesEntry("CP1258", 1),
            new MaxBytesEntry("CP850", 1), new MaxBytesEntry("CP862", 1), new MaxBytesEntry("CP866", 1),
            new MaxBytesEntry("CP874", 1), new MaxBytesEntry("CP932", 2), new MaxBytesEntry("CP936", 2),
            new MaxBytesEntry("CP949", 2), new MaxBytesEntry("CP950", 2), new MaxBytesEntry("EUC-CN", 2),
            new MaxBytesEntry("EUC-KR", 2), new MaxBytesEntry("EUC-TW", 2), new MaxBytesEntry("GEORGIAN-ACADEMY", 1),
            new MaxBytesEntry("GEORGIAN-PS", 1), new MaxBytesEntry("ISO-2022-JP", 2),
            new MaxBytesEntry("ISO-2022-JP-1", 2), new MaxBytesEntry("ISO-2022-JP-2", 2),
            new MaxBytesEntry("ISO-8859-10", 1), new MaxBytesEntry("ISO-8859-13", 1),
            new MaxBytesEntry("ISO-8859-14", 1), new MaxBytesEntry("ISO-8859-15", 1),
            new MaxBytesEntry("ISO-8859-16", 1), new MaxBytesEntry("ISO-8859-3", 1),
            new MaxBytesEntry("ISO-8859-4", 1), new MaxBytesEntry("ISO-8859-6", 1),
            new MaxBytesEntry("ISO-8859-8", 1), new MaxBytesEntry("ISO-8859-9", 1), new MaxBytesEntry("JOHAB", 2),
            new MaxBytesEntry("KOI8-R", 1), new MaxBytesEntry("KOI8-RU", 1), new MaxBytesEntry("KOI8-T", 1),
            new MaxBytesEntry("KOI8-U", 1), new MaxBytesEntry("MACARABIC", 1), new MaxBytesEntry("MACCENTRALEUROPE", 1),
            new MaxBytesEntry("MACCROATIAN", 1), new MaxBytesEntry("MACCYRILLIC", 1), new MaxBytesEntry("MACGREEK", 1),
            new MaxBytesEntry("MACHEBREW", 1), new MaxBytesEntry("MACICELAND", 1), new MaxBytesEntry("MACINTOSH", 1),
            new MaxBytesEntry("MACROMAN", 1), new MaxBytesEntry("MACROMANIA", 1), new MaxBytesEntry("MACTHAI", 1),
            new MaxBytesEntry("MACTURKISH", 1), new MaxBytesEntry("MACUKRAINE", 1), new MaxBytesEntry("MULELAO-1", 1),
            new MaxBytesEntry("PT154", 1), new MaxBytesEntry("TCVN", 1), new MaxBytesEntry("TIS-620", 1),
            new MaxBytesEntry("VISCII", 1) };

    /**
     * Each l_ value equals its position in lcodeEntries; l_multicode marks names resolved only
     * through maxBytesTable.
     */
    public static final int l_ascii = 0;

    public static final int l_big5 = 1;

    public static final int l_sjis = 2;

    public static final int l_gbk = 3;

    public static final int l_latin1 = 4;

    public static final int l_latin2 = 5;

    public static final int l_latin5 = 6;

    public static final int l_latin7 = 7;

    public static final int l_multicode = 11;

    public static final int l_ujis = 8;

    public static final int l_gb18030 = 9;

    public static final int l_utf8 = 10;

    /**
     * utSetDefClicharset stores these into lcode unchanged, so each also selects the lcodeEntries
     * slot with the same number: lg_TChinese 1 gives BIG5, lg_west 4 gives ISO-8859-1.
     */
    public static final int lg_english = 0;

    public static final int lg_TChinese = 1;

    public static final int lg_japanese = 2;

    public static final int lg_SChinese = 3;

    public static final int lg_greece = 7;

    public static final int lg_west = 4;

    public static final int lg_NE = 5;

    public static final int lg_NEU = 6;

    /**
     * lcode and initFlag are set before the support check, so a -1 return still leaves them
     * updated while name and charset keep their earlier values.
     */
    public int utInitCharsetByLcode(int lcode) {
        this.lcode = lcode;
        this.initFlag = 1;

        if (!codeword.isSupport(lcode)) {
            return -1;
        }

        this.name = lcodeEntries[lcode].javaName;
        this.charset = Charset.forName(this.name);
        return 0;
    }

    /**
     * Example: default locale "en_US" has no '.', fails the whole-string match, then its prefix
     * "en" matches "EN", giving lcode 0 and "ASCII".
     */
    public void utSetDefClicharset() {
        String locale = Locale.getDefault().toString();
        int lcode = 0;
        // Stays in place whenever utInitCharsetByLcode rejects the chosen code, since only a
        // supported code replaces it.
        this.charset = Charset.defaultCharset(); // utilize default charset for
                                                 // transformation

        boolean matched = false;
        int pos;
        // A '.' at index 0 is not treated as a charset separator; such a locale goes to the
        // language branch.
        if ((pos = locale.indexOf('.')) > 0) { // Has charset name
            String charsetName = locale.substring(pos + 1);
            for (int i = 0; i < localeCharsetEntries.length; i++) {
                if (charsetName.compareToIgnoreCase(localeCharsetEntries[i].javaName) == 0) {
                    matched = true;
                    lcode = localeCharsetEntries[i].code;
                    break;
                }
            }
        } else {
            int pos1 = locale.indexOf('_');
            for (int i = 0; i < languageEntries.length; i++) {
                if (locale.compareToIgnoreCase(languageEntries[i].javaName) == 0) {
                    matched = true;
                    lcode = languageEntries[i].code;
                    break;
                }
            }

            // Only tried when the whole string matched nothing and contains '_'.
            if (matched == false && pos1 >= 0) {
                String charsetName = locale.substring(0, pos1);
                for (int i = 0; i < languageEntries.length; i++) {
                    if (charsetName.compareToIgnoreCase(languageEntries[i].javaName) == 0) {
                        matched = true;
                        lcode = languageEntries[i].code;
                        break;
                    }
                }
            }
        }

        if (matched) {
            utInitCharsetByLcode(lcode);
        } else {
            utInitCharsetByLcode(l_ascii);
        }

        // Written whatever utInitCharsetByLcode returned, so lcode and name reflect the chosen
        // code even if charset stayed the JVM default.
        this.lcode = matched ? lcode : l_ascii;
        this.name = lcodeEntries[this.lcode].javaName;
    }

    /**
     * Upper-cases the input and binary-searches maxBytesTable, which must stay sorted by
     * String.compareTo; that puts "ISO-8859-10" before "ISO-8859-3". Example: "cp936" becomes
     * "CP936" and returns maxBytes 2. Returns null for null or absent names.
     */
    private MaxBytesEntry findMaxBytesEntry(String name) {
        if (name == null) {
            return null;
        }

        String input = name.toUpperCase();
        int left = 0;
        int right = maxBytesTable.length - 1;
        int middle = 0, compareResult = 0;

        while (left <= right) {
            middle = (left + right) >> 1;
            if ((compareResult = input.compareTo(maxBytesTable[middle].name)) > 0) {
                left = middle + 1;
            } else if (compareResult < 0) {
                right = middle - 1;
            } else {
                return maxBytesTable[middle];
            }
        }

        return null;
    }

    /**
     * The lcodeEntries comparison is exact and case-sensitive, so "UTF-8" gives 10 but "utf-8"
     * gives -1, because the table fallback has no UTF-8 entry. A name like "koi8-r" misses
     * lcodeEntries, is found in maxBytesTable and gives l_multicode. Name must be non-null.
     */
    private int findLcode(String name) {
        int code = -1;
        for (int i = 0; i < lcodeEntries.length; i++) {
            if (lcodeEntries[i].javaName.compareTo(name) == 0) {
                code = i;
                break;
            }
        }

        if (code == -1) {
            if (findMaxBytesEntry(name) != null) {
                code = l_multicode;
            }
        }

        return code;
    }

    /**
     * On success sets lcode and name but neither charset nor initFlag. For other codes name is
     * kept as passed and maxbytes is left untouched.
     */
    public int utInitCharsetByName(String name) {
        if (name == null) {
            return 5391;
        }

        int lcode = -1;
        if (!codeword.isSupport(lcode = findLcode(name))) {
            return 5391;
        }

        this.lcode = lcode;

        // Example: "cp950" resolves to l_multicode, so name becomes "CP950" and maxbytes 2. An
        // exact "MULTICODE" also yields l_multicode but is absent from maxBytesTable, so it
        // returns 5391 after lcode was already stored.
        if (lcode == l_multicode) {
            MaxBytesEntry e = null;
            if ((e = findMaxBytesEntry(name)) == null) {
                return 5391;
            }
            this.name = e.name;
            this.maxbytes = (byte) e.maxBytes;
        } else {
            this.name = name;
        }

        return 0;
    }

    /**
     * Upper-cases before lookup, so "utf-8" passes; it only checks that the name resolves,
     * skipping codeword.isSupport and changing no fields. Name must be non-null.
     */
    public int utCheckCliLcode(String name) {
        int lcode = -1;
        if ((lcode = findLcode(name.toUpperCase())) == -1) {
            return 5391;
        }

        return 0;
    }

}
