/*
 * Configures the error-message language and resolves engine error codes into SQLSTATE, message
 * text and argument flag through a table of error entries. utInitErrmsg must run first: it matches
 * a language string against the built-in table, records language code, locale and UTF-8 flag,
 * initializes the charset, and points pErrMap at rc_map.err_map. cs_RetErr and cs_RetType then
 * search that table, following at most one mapping hop. Results go back through single-element
 * arrays used as out parameters.
 */
package dbmaker.sql.type4.internal;

public class CHARSET_ERR{
  public CHARSET    err_cs = new CHARSET();          /* error message charset */
  public CS_ERRMAP  err_map = new CS_ERRMAP();       /* error message map */
  /**
   * Set to 1 by a successful utInitErrmsg and cleared to 0 on each cs_RetErr call.
   */
  public short freload = 0;     /* need to re-load errmsg? */
  public short finited = 0;
  /**
   * 1 when the language string given to utInitErrmsg ends in ".UTF-8" (any case), otherwise 0.
   */
  public int fU8 = 0;

  /**
   * lcode is passed to the charset initializer, lang is the key matched against the caller's
   * string, and locale is stored on success.
   */
  final class LangEntry {
    int lcode;
    String lang, locale;
    LangEntry(int lcode, String lang, String locale) {
      this.lcode = lcode;
      this.lang = lang;
      this.locale = locale;
    }
  }

  private LangEntry[] langs = {
    /* english */
    new LangEntry(0, "en", "en_US"),
    new LangEntry(0, "en.ASCII", "en_US"),
    new LangEntry(0, "en.ISO-8859-1", "en_US"),
    new LangEntry(0, "en.ISO-8859-2", "en_US"),
    new LangEntry(0, "en.ISO-8859-5", "en_US"),
    new LangEntry(0, "en.ISO-8859-7", "en_US"),
    new LangEntry(0, "en.UTF-8", "en_US"),
    /* japanese */
    new LangEntry(2, "ja", "ja"),
    new LangEntry(2, "ja.SHIFT-JIS", "ja"),
    new LangEntry(2, "ja.SHIFT_JIS", "ja"),
    new LangEntry(2, "ja.UTF-8", "ja"),
    new LangEntry(8, "ja.EUCJP", "ja.EUCJP"),
    new LangEntry(8, "ja.EUC-JP", "ja.EUCJP"),
    /* simplified chinese */
    new LangEntry(3, "zh_CN", "zh_CN"),
    new LangEntry(3, "zh_CN.GBK", "zh_CN"),
    new LangEntry(3, "zh_CN.UTF-8", "zh_CN"),
    new LangEntry(9, "zh_CN.GB18030", "zh_CN"),
    /* traditional chinese */
    new LangEntry(1, "zh_TW", "zh_TW"),
    new LangEntry(1, "zh_TW.BIG5", "zh_TW"),
    new LangEntry(1, "zh_TW.UTF-8", "zh_TW")
  };

  /* dbmcode code mapping */
  private int lookupErr(int errcode, String[] sqlstate, int[] errcode_tr, String[] errmsg, short[] fgArg, short[] fgMapping) {
    int i0=0, i1=0;
    short svmap;
    int nerr;

    // The count comes from rc_map.err_map; both scans stop at nerr-1, so an absent code leaves the
    // index on the last entry rather than running past the end.
    nerr = rc_map.err_map.length;

    if( err_map.pErrMap == null ) err_map.pErrMap = rc_map.err_map;

    for(i0 = 0; i0 < nerr-1 && err_map.pErrMap[i0].errcode != errcode; i0++);

    // For an entry with a mapping, a second scan finds the entry whose code equals the mapping,
    // and that entry supplies every output; if no such entry exists, errcode_tr gets the mapping
    // value, 8062 is returned and the other outputs are left untouched.
    if(err_map.pErrMap[i0].errcode == errcode) {
      if(err_map.pErrMap[i0].mapping != (short)-1) {
        svmap = err_map.pErrMap[i0].mapping;
        for(i1 = 0; i1 < nerr-1 && err_map.pErrMap[i1].errcode != svmap; i1++);
        if(err_map.pErrMap[i1].errcode != svmap) {
          errcode_tr[0] = svmap;
          return(8062);
        }
        i0 = i1;
        // mark that the code was resolved through its map reference
        fgMapping[0] = (short)1;
      }
      sqlstate[0] = err_map.pErrMap[i0].sqlstate;
      errcode_tr[0] = err_map.pErrMap[i0].errcode;
      errmsg[0] = err_map.pErrMap[i0].errmsg;
      fgArg[0] = err_map.pErrMap[i0].fgArg;
    }else{
      /* not found: report the last map entry */
      errcode_tr[0] = errcode;
      // Example: code 12345 absent, so the scan ends at nerr-1, the compare fails, and the caller
      // gets the last entry's message and SQLSTATE with its own code and return 8062.
      errmsg[0] = err_map.pErrMap[nerr-1].errmsg;
      sqlstate[0] = err_map.pErrMap[nerr-1].sqlstate;
      return(8062);
    }

    return(0);
  }

  public int cs_RetErr(int errcode, String[] sqlstate, int errcode_tr[], String[] errmsg, short[] fgArg, short[] fgMapping) {
    int i0 = 0;
    
    freload = 0;

    i0 = this.lookupErr(errcode, sqlstate, errcode_tr, errmsg, fgArg, fgMapping);
    // Example: 9050 not found, so 9150's message and SQLSTATE are returned with errcode_tr put
    // back to 9050 and result 0; 8000 not found returns 8062 with the last entry's text already
    // filled in.
    if(i0 == 8062) {
      /* only the special error range 9000 ~ 9100 falls back to error 9150 */
      if(errcode < 9000 || errcode > 9100 ) {
        return(8062);
      }
      // The return value of this second lookup is not checked.
      this.lookupErr(9150, sqlstate, errcode_tr, errmsg, fgArg, fgMapping);
      errcode_tr[0] = errcode;
    }

    return(0);
  }

  public int cs_RetType(int errcode, int[] rettype) {
    int i0 = 0, i1 = 0;
    short svmap;

    /* lookup errcode */
    for(i0 = 0; err_map.pErrMap[i0].errcode != (short)-999 && err_map.pErrMap[i0].errcode != errcode; i0++);
    if(err_map.pErrMap[i0].errcode == errcode) {
      if(err_map.pErrMap[i0].mapping != (short)-1){
        svmap = err_map.pErrMap[i0].mapping;
        for(i1 = 0; err_map.pErrMap[i1].errcode != (short)-999 && err_map.pErrMap[i1].errcode != svmap; i1++);
        if(err_map.pErrMap[i1].errcode != svmap) return(8062);
        i0 = i1;
      }
      rettype[0] = err_map.pErrMap[i0].sqlsym;
    }else {
      rettype[0] = -1;
    }

    return(0);
  }

public int utInitErrmsg
(
String        lang                  /* language */
)
{
  int  i0,rc = 0;
  CHARSET_ERR  cs_err = this;
  boolean fgLang=false;
  int indExt;

  if( lang == null ) lang = "en_US";

  if( lang == null ){
    rc = 5391;
  }else if( lang.length() > 32 ){
    rc = 5391;
  }else{
    indExt = lang.indexOf('_');

    // Each entry is tried first as an exact case-insensitive match, then, if the string contains
    // '_', as the text before '_' joined to everything from the first '.'. Example: "ja_JP.EUC-JP"
    // shortens to "ja.EUC-JP", giving lcode 8 and locale "ja.EUCJP"; "en_US" shortens to "en".
    for(i0=0; i0 < langs.length; i0++) {
      if( lang.compareToIgnoreCase(langs[i0].lang) == 0 ) {
        fgLang = true;
        break;
      }else if( indExt >= 0 ) {
        String szLang = lang.substring(0, indExt);
        int dotPos;
        dotPos = lang.indexOf('.');
        if( dotPos >= 0 ) {
          szLang = szLang + lang.substring(dotPos);
        }
        if( szLang.compareToIgnoreCase(langs[i0].lang) == 0) {
          fgLang = true;
          break;
        }
      }
    }

    if( fgLang == false ) {
      rc = 5391;
    } else {
      cs_err.err_map.lang = langs[i0].lang;
      cs_err.err_map.lcode = langs[i0].lcode;
      fU8 = 0;
      
      int dotPos = lang.indexOf('.');
      // The UTF-8 flag is read from the caller's suffix, not from the matched entry.
      if( dotPos >= 0 ) {
        String tmpcode = lang.substring(dotPos+1);
        if( tmpcode.compareToIgnoreCase("UTF-8") == 0 ){
          fU8 = 1;
        }
      }

      cs_err.err_map.locale = langs[i0].locale;
    }
  }

  if( rc != 0 ){
    rc = 5391;
  } else {
    // A charset initialization failure is also reported as 5391; only on success is the reload
    // flag raised and the table pointer reset.
    rc = cs_err.err_cs.utInitCharsetByLcode(cs_err.err_map.lcode);
    if( rc != 0 ) {
      rc = 5391;
    } else {
      cs_err.freload = 1;
      cs_err.err_map.pErrMap = rc_map.err_map;
    }
  }

  return(rc);
}

}
