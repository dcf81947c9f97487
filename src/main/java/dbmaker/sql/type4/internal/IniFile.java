/*
 * Finds an INI-style file by name, reads it into trimmed lines and groups its key=value pairs into
 * named sections held in a map. The constructor resolves the path and then calls loadFile followed
 * by parseLines, so lookups see data only after both have run. Section headers are uppercased at
 * load and keys are uppercased when stored, so getValue and deleteValue match only uppercase
 * names, while values keep their case.
 */
package dbmaker.sql.type4.internal;

import dbmaker.sql.type4.Driver;
import dbmaker.sql.type4.JdbcCommon;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Vector;

public class IniFile extends JdbcCommon
{
    /**
     * Key-to-value map for one bracketed section; the map is its only state.
     */
    public class Section
    {
    	HashMap<String, String> values = new HashMap<String,String> ();
    	
    	public Section(String name)
    	{
    	}

		public void add(String key, String value) {
			values.put(key, value);
		}

		public String get(String key) {
			return values.get(key);
		}
		
		/**
		 * Returns null for a missing key; a value that is not a decimal integer makes
		 * Integer.parseInt throw NumberFormatException.
		 */
		public Integer getInt(String key)
		{
			String v = values.get(key);
			if (v != null)
				return Integer.parseInt(v);
			return null;
		}
    }

    protected Vector<String> lines;
    protected HashMap<String, Section> sections = new HashMap<String, Section>();
    protected String fileName;
    protected boolean saveOnChange = false;

    public IniFile(String name)
    {
    	this(name, false);
    }
    
    public IniFile(String name, boolean asave)
    {
    	saveOnChange = asave;
        fileName = name;
        String s = name;
        // The search below runs only for a relative name that does not exist from the working
        // directory; an absolute name is used as given, even if no file is there.
        if(!(new File(s)).isAbsolute() && !(new File(s)).exists())
        {
            //  2'. DBMAKER 환경변수 기준 위치에서 찾는다
            String s1 = System.getenv("DBMAKER");
            File file;
            if(s1 != null && (file = new File((new StringBuilder(String.valueOf(s1))).append(File.separatorChar).append(s).toString())).exists())
            {
                s = file.getAbsolutePath();
            } else
            {
                //  3. 라이브러리 위치 기준으로 찾는다 (e.g. dbmaker.jar, dbmaker.jar 상위경로)
                if((file = findFileNearCode(s)) != null && file.exists())
                {
                    s = file.getAbsolutePath();
                } else
                {
                    //  4'. Unix인 경우 설치경로 /home/dbmaker/${DBMAKER_VER}에서 찾는다
                    String s2;
                    File file1;
                    // The Unix test is File.separatorChar being '/'. A null or empty
                    // DM_VERSION_INFO falls back to 5.4, which gives /home/dbmaker/5.4/ followed
                    // by the name.
                    if(File.separatorChar == '/' && 
                        (file1 = new File((new StringBuilder("/home/dbmaker/")).append(((s2 = Driver.DM_VERSION_INFO) == null || s2.length() == 0) ? "5.4" : s2).append(File.separatorChar).append(s).toString())).exists())
                    {
                        s = file1.getAbsolutePath();
                    } else
                    {
                        //  5. 여기까지 왔으면 그냥 현재 상대경로
                        s = (new File(s)).getAbsolutePath();
                    }
                }
            }
        }
        
        File f;
        // If no file exists at the resolved path, nothing is loaded, sections stay empty and
        // lookups return null.
        if((f=new File(s)).exists())
        {
            logger.finer((new StringBuilder("IniFile path=")).append(f.getAbsolutePath()).toString());
            loadFile(f);
            parseLines();
        }
    }

    /**
     * Resolves name against the directory this class was loaded from: the parent of a jar file, or
     * the class folder itself. Returns null when the location is missing, cannot become a URI, or
     * any runtime exception occurs.
     */
    private static File findFileNearCode(String name)
    {
        try
        {
            URL codeSource;
            if((codeSource = IniFile.class.getProtectionDomain().getCodeSource().getLocation()) == null)
                return null;
            
            File src = (new File(codeSource.toURI())).getAbsoluteFile();
            File base = src.isFile()?src.getParentFile():src;
            if (base == null) return null;
            File f = new File (base, name);
            return f;

        }
        catch(URISyntaxException uriex)
        {
        }
        catch(RuntimeException rex) //  getProtectionDomain() may throws
        {
        }
        return null;
    }

    /**
     * Replaces lines with a new list on each call, trimming every line and uppercasing section
     * headers. An IOException is printed and keeps the lines read before it.
     */
    public void loadFile(File file)
    {
        lines = new Vector<String>();
        BufferedReader bufferedreader = null;
        try
        {
            String s;
            for(bufferedreader = new BufferedReader(new InputStreamReader(new FileInputStream(file))); (s = bufferedreader.readLine()) != null;)
            {
                s = s.trim();
                if(isaSubject(s))
                    s = new String(s.toUpperCase());
                lines.add(s);
            }

        }
        catch(IOException ioexception)
        {
            System.out.println(new StringBuilder("IniFile load failed: ") .append(ioexception.getMessage()).toString());
            ioexception.printStackTrace();
        }
        finally
        {
            if(bufferedreader != null)
            {
                try
                {
                    bufferedreader.close();
                }
                catch(IOException closeexception)
                {
                }
            }
        }
    }

    /**
     * A header seen a second time sets flagSkip, so assignments under a repeated header are
     * ignored and the first occurrence of a section wins.
     */
    public void parseLines()
    {
        Section section = null;
        boolean	flagSkip = false;
        for(int i = 0; i < lines.size(); i++)
        {
            String s = (String)lines.elementAt(i);
            if(isaSubject(s))
            {
            	// Strips the brackets, so "[DB1]" gives the section name DB1.
            	String name = s.substring(1, s.length() - 1);
            	if ((section = (Section)sections.get(name)) != null)
            	{
            		flagSkip = true;
            	}
            	else
            	{
            		flagSkip = false;
            		section = new Section(name);
            		sections.put(name, section);
            	}
            }
            else if(isanAssignment(s) && !flagSkip && section != null) 
            {	            	
                addAssignment(section, s);
            }
        }
    }

    /**
     * Splits at the first '=', so "A = b=c" gives key A and value "b=c". An empty key or value
     * returns false and stores nothing.
     */
    public boolean addAssignment(Section section, String sLine)
    {
    	int i;
        String sKey;
        String sValue;
        i = sLine.indexOf("=");
        sKey = (sLine.substring(0, i)).trim();

        sValue = new String(sLine.substring(i + 1, sLine.length()).trim());

        int	j = sValue.indexOf(' ');
        while (j == 0)
        {
        	sValue = new String(sValue.substring(j + 1, sValue.length()).trim());
        	j = sValue.indexOf(' ');
        }

        if(sValue.length() == 0)
            return false;
        if(sKey.length() == 0)
            return false;

        sKey = sKey.trim();
        return addValue(section, sKey, sValue, false);
    }

    /**
     * Stores the key uppercased, so a later duplicate key in the same section replaces the earlier
     * value.
     */
    protected boolean addValue(Section section, String sKey, String sValue, boolean flag)
    {
    	boolean returnValue = false;

        if(sKey != null && sKey.length() != 0)
        {
            section.add(sKey.toUpperCase(), sValue);
            returnValue = true;
        }
        return returnValue;
    }

    protected boolean isaSubject(String s)
    {
        if(s.startsWith("[") && s.endsWith("]"))
            return true;
        else
            return false;
    }

    /**
     * A line counts as an assignment when it contains '=' and does not start with ';', '/' or '#',
     * which mark comment lines.
     */
    protected boolean isanAssignment(String s)
    {
        if(s.indexOf("=") != -1 && !s.startsWith(";") && !s.startsWith("/") && !s.startsWith("#"))
            return true;
        else
            return false;
    }

    /**
     * Vector.clone gives a shallow copy, so callers can reorder or trim the list without changing
     * this object's lines.
     */
    public Vector getLines()
    {
        return (Vector)lines.clone();
    }

    /**
     * Returns a section's keys as an array in HashMap order, or null when the section does not
     * exist.
     */
    public Object[] getVariables(String name)
    {
    	Section s = sections.get(name);
        return s!=null?s.values.keySet().toArray():null;
    }
    
    /**
     * Returns the live Section, so changes made through it show up in later lookups.
     */
    public Section getSession(String name)
    {
        return sections.get(name);
    }

    public Object[] getSubjects()
    {
        return sections.keySet().toArray();
    }

    public String getValue(String subject, String variable)
    {
    	Section sec;
    	if ((sec=sections.get(subject)) != null)
    		return sec.get(variable);
        return null;
    }

    public void deleteValue(String subject, String variable)
    {
    	Section sec = sections.get(subject);
        if(sec != null)
            sec.values.remove(variable);
    }

}
