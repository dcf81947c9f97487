/*
 * Registers a JDBC driver for jdbc:dbmaker:type4: URLs and turns such a URL plus connection
 * properties into a Connection. connect first splits the URL with parseUrl into host, port,
 * database name and extra attributes. It then merges an optional dmjdbct4.properties file with the
 * caller's properties under case-insensitive keys and folds the URL attributes in, taking user and
 * password from them only where the properties gave none. Before the Connection is built, an
 * error-log code found among the properties can initialize the error-message tables of the new
 * handle. Version details come from constants or, through getDMVersion, from a jar manifest.
 */
package dbmaker.sql.type4;

import dbmaker.sql.type4.internal.HDBCI_t;
import dbmaker.sql.type4.internal.HENVI;
import dbmaker.sql.type4.internal.SQLAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URL;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Driver extends JdbcCommon implements java.sql.Driver {
	public final static short DM_VERSION = 54;
	/**
	 * getDMVersion overwrites this with the manifest's Implementation-Version once one is found,
	 * so later callers see that value.
	 */
	public static String DM_VERSION_INFO = "5.4";
	public static String DM_PRODUCT_NAME = "DBMaker";
	/**
	 * Built once when the class initializes, so assigning DM_PRODUCT_NAME afterwards leaves this
	 * prefix unchanged.
	 */
	public static String DM_ERROR_PREFIX = "[" + DM_PRODUCT_NAME + "] ";

	public final static int majorVersion = 1;
	public final static int minorVersion = 0;
	protected static final String TYPE4_PROTOCOLSTR = "jdbc:dbmaker:type4:";
	protected static final String TYPE4_PROTOCOLSTR_DBMASTER = "jdbc:dbmaster:type4:";

	@SuppressWarnings("serial")
	public class CaselessProperties extends Properties {
		@Override
		public Object put(Object key, Object val) {
			return super.put(((String) key).toUpperCase(), val);
		}

		public String getProperty(String key) {
			return super.getProperty(key.toUpperCase());
		}

		public String getProperty(String key, String def) {
			return super.getProperty(key.toUpperCase(), def);
		}

		/**
		 * Copies through put so each key is upper-cased; when two keys differ only in case, the
		 * one enumerated later overwrites the earlier.
		 */
		public void putAll(Properties p) {
			if (!p.isEmpty()) {
				Enumeration<Object> e = p.keys();
				while (e.hasMoreElements()) {
					String key = e.nextElement().toString();
					this.put(key, p.getProperty(key));
				}
			}
		}

	}
	
	/**
	 * Returns a new caseless map; the argument itself is not modified.
	 */
	public CaselessProperties copyToCaselessProperties(Properties prop) {	
		CaselessProperties ret = new CaselessProperties();
		if (!prop.isEmpty()) {
			ret.putAll(prop);
		}
		return ret;
	}

	static {
		// Runs once at class load: when DriverManager has a log writer, the shared logger is
		// routed to it at every level, and then one instance registers itself so DriverManager can
		// hand it URLs; an SQLException from registration is ignored.
		PrintWriter wr;
		if ((wr = DriverManager.getLogWriter()) != null) {
			logger.addHandler(new LogWriterHandler(wr));
			logger.setLevel(Level.ALL);
		}
		Driver driver = new Driver();
		try {
			DriverManager.registerDriver(driver);
		} catch (SQLException e) {
		}
	}

	public Driver() {
		super(null);
	}

	public boolean acceptsURL(String url) throws SQLException {
		logger.finer("ENTRY :" + url);
		// Only the exact lowercase prefix is accepted here; everything after it is examined later
		// by connect.
		return url.startsWith(TYPE4_PROTOCOLSTR);
	}

	// Splits the URL into host, port, database name and the remaining ";"-separated attributes
	private static ArrayList<String> parseUrl(String url) {

		ArrayList<String> r = new ArrayList<String>();
		if (url.length() < TYPE4_PROTOCOLSTR.length())
			return null;
		String use = url.substring(0, TYPE4_PROTOCOLSTR.length());
		if (use.compareToIgnoreCase(TYPE4_PROTOCOLSTR) != 0) {
			return null;
		}
		int pos = TYPE4_PROTOCOLSTR.length();
		String host = null;
		String port = null;
		String dbname = null;
		String rest = null;		
		if (url.length() >= pos + 2 && url.substring(pos, pos + 2).equals("//")) {			
			pos = pos + 2;
			try {
				// The host part must end with a slash; "//srv:2345" with no slash after it returns
				// null.
				int i = url.indexOf("/",pos);
				if (i < 0)
					return null;
				rest = url.substring(pos, i);
				pos = i + 1;
				// The first colon splits host from port; "srv" with no colon leaves port null.
				i = rest.indexOf(":");
				if (i >= 0) {
					host = rest.substring(0, i);
					port = rest.substring(i + 1);
				}
				else {
					host = rest;
				}
			} catch (Exception e) {
				return null;
			}
		}
		r.add(host);
		r.add(port);
		rest = url.substring(pos);
		// StringTokenizer skips empty pieces, so ";;" adds no attribute and a leading ";" makes
		// the next piece the database name.
		StringTokenizer strTok = new StringTokenizer(rest, ";");
		while (strTok.hasMoreTokens()) {
			if (dbname == null) {
				dbname = strTok.nextToken();
				r.add(dbname);
			}
			else {
				String attr = strTok.nextToken();
				r.add(attr);
			}
		}
		// A URL with no database name, such as "...//srv/", is rejected.
		if (dbname == null || dbname.length() == 0)
			return null;
		return r;
	}

	/**
	 * Looks first in the directory named by the DBMAKER environment variable, then in the working
	 * directory; returns a CaselessProperties, possibly partly filled if reading failed, or null
	 * when neither file exists.
	 */
	private Properties loadProperties() {

		File fp = null;
		String DBMAKER = System.getenv("DBMAKER");
		if (DBMAKER != null) {
			fp = new File(DBMAKER + File.separator + "dmjdbct4.properties");
		}

		if (fp == null || (!fp.exists())) {
			fp = new File("dmjdbct4.properties");
		}

		if (fp.exists()) {
			Properties prop = new CaselessProperties();
			try (FileInputStream in = new FileInputStream(fp)) {
				prop.load(in);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {				
				e.printStackTrace();
			}
			return prop;
		}
		
		return null;
	}

	public java.sql.Connection connect(String url, Properties info) throws SQLException {
		if (logger.isLoggable(Level.FINER))
			logger.finer("ENTRY :" + url);
		// A null result means the URL is not for this driver, and connect then returns null
		// instead of throwing, as JDBC expects.
		ArrayList<String> r = parseUrl(url);
		int index = 0;
 		if (r == null) {
			return null;
		}

		String host = null;
		String port = null;
		String dbName = null;
		String user = null;
		String password = null;
		String errLogCode = null;
		try {			
			
			host = r.get(index++);
			port = r.get(index++);			
			dbName = r.get(index++);

			// The caller's properties are added over the file's, so for the same key the caller's
			// value wins.
			CaselessProperties pProp = (CaselessProperties) loadProperties();
			if(pProp != null) {
				pProp.putAll(info);
				info = pProp;
			}
			// Makes the lookups below ignore case even when no file was found.
			if (!(info instanceof CaselessProperties))
				info = copyToCaselessProperties(info);
			user = info.getProperty("user");
			password = info.getProperty("password");
			if (dbName == null || dbName.length() == 0) {
				throw SQLAPI.createException(5337);
			}
			
			HENVI henv = new HENVI();
			HDBCI_t dbcInfo = new HDBCI_t(henv);
			if (r.size() > 3) {				
				for (int index4 = 3; index4 < r.size(); index4++) {
					String line = r.get(index4);
					// Splitting on spaces and '=' accepts both "UID=a" and "UID = a"; a key
					// without a value is skipped, and only the first two tokens count, so
					// "PWD=a=b" yields a.
					StringTokenizer strTok = new StringTokenizer(line, " =");
					String key = null;
					String value = null;
					if (strTok.hasMoreTokens())
						key = strTok.nextToken();
					if (key == null)
						continue;
					if (strTok.hasMoreTokens())
						value = strTok.nextToken();
					if (value == null)
						continue;

					// Both error-log keys are stored under ERRLCODE; UID/USER and PWD/PASSWORD
					// fill user or password only while still unset, so values from the properties
					// take precedence over the URL.
					if (key.compareToIgnoreCase("DB_ERRLCODE") != 0 && key.compareToIgnoreCase("ERRLCODE") != 0) {
						if (key.compareToIgnoreCase("UID") == 0 && user == null) {
							user = value;
						}
						else if (key.compareToIgnoreCase("USER") == 0 && user == null) {
							user = value;
						}
						else if (key.compareToIgnoreCase("PWD") == 0 && password == null) {
							password = value;
						}
						else if (key.compareToIgnoreCase("PASSWORD") == 0 && password == null) {
							password = value;
						}
					}
					else {
						key = "ERRLCODE";
					}
					// Every attribute, UID and PWD included, is also written into info, replacing
					// any property with the same key.
					info.put(key.toUpperCase(), value);
				}
			}
			// Missing credentials are passed on as empty strings.
			if(user == null) user = "";
			if(password == null) password = "";

			// The error-message tables are set up only when finited is 0 and an ERRLCODE or
			// DB_ERRLCODE property exists; a nonzero result from utInitErrmsg raises error 10851,
			// otherwise the resource bundle for its locale is loaded and finited becomes 1.
			if (dbcInfo.dcbp.pDBCharsetInfo.errmsg.finited != 1) {
				if (!info.isEmpty()) {
					errLogCode = info.getProperty("ERRLCODE");
					if (errLogCode == null)
						errLogCode = info.getProperty("DB_ERRLCODE");
					if (errLogCode != null) {
						if (dbcInfo.dcbp.pDBCharsetInfo.errmsg.finited == 0) {
								int errcode = dbcInfo.dcbp.pDBCharsetInfo.errmsg.utInitErrmsg(errLogCode);
								if (errcode != 0) {
										throw SQLAPI.createException(10851);
								}
								else {
										getResourceBundle(dbcInfo.dcbp.pDBCharsetInfo.errmsg.err_map.locale);
										dbcInfo.dcbp.pDBCharsetInfo.errmsg.finited = 1;
								}
						}
					}
				}
			}

			Connection ret = new Connection(dbcInfo, url, host, port, dbName, user, password, info);
			ret.setURL(url);			
			return ret;

		} catch (Exception e) {
			// Every failure is logged at SEVERE; an SQLException passes through unchanged and
			// anything else is wrapped in one.
			logger.log(Level.SEVERE, e.getMessage(), e);
			if (e instanceof SQLException)
				throw (SQLException) e;
			throw new SQLException(e);
		}

	}

	public int getMajorVersion() {
		logger.finer("ENTRY");
		return majorVersion;
	}

	public int getMinorVersion() {
		logger.finer("ENTRY");
		return minorVersion;
	}

	@Override
	public Logger getParentLogger()
			throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException(DM_ERROR_PREFIX
				+ getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
				+ "Logger getParentLogger()");
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
			throws SQLException {
		throw new SQLFeatureNotSupportedException(DM_ERROR_PREFIX
				+ getResourceBundle().getString("JERR_UNSUPPORT_OPERATION")
				+ "DriverPropertyInfo[] getPropertyInfo(String arg0, Properties arg1)");
	}

	public boolean jdbcCompliant() {
		logger.finer("ENTRY");
		return false;
	}

	public static String getDMVersion() {
		logger.finer("ENTRY");
		// A new instance serves only to reach the class loader; Manifest.txt is tried before
		// META-INF/MANIFEST.MF, and when neither exists the current DM_VERSION_INFO is returned.
		URL urlManifest = new Driver().getClass().getClassLoader()
				.getResource("Manifest.txt");
		if (urlManifest == null) {
			urlManifest = new Driver().getClass().getClassLoader()
					.getResource("META-INF/MANIFEST.MF");
		}
		if (urlManifest == null)
			return DM_VERSION_INFO;

		// A read error is printed and the previous DM_VERSION_INFO returned; a manifest without
		// Implementation-Version also leaves it unchanged.
		try (InputStream in = urlManifest.openStream()) {
			Manifest manifest = new Manifest(in);
			Attributes attr = manifest.getMainAttributes();
			String ver = attr.getValue("Implementation-Version");
			if (ver != null)
				DM_VERSION_INFO = ver;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return DM_VERSION_INFO;
	}
}
