/*
 * Sustituto del puente JDBC-ODBC (sun.jdbc.odbc.JdbcOdbcDriver), que dejo el JDK en Java 8.
 * No es el puente: acepta "jdbc:odbc:NOMBRE" y pasa la conexion a la URL JDBC que nombra la
 * propiedad de sistema odbc.NOMBRE, como un origen de datos ODBC nombra una base de datos.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver
{
	private static final String PREFIJO = "jdbc:odbc:";

	static
	{
		try
		{
			DriverManager.registerDriver(new JdbcOdbcDriver());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
		{
			return null;
		}
		String nombre = url.substring(PREFIJO.length());
		String destino = System.getProperty("odbc." + nombre);
		if (destino == null)
		{
			throw new SQLException("Origen de datos ODBC no definido: " + nombre + " (propiedad odbc." + nombre + ")");
		}
		// Unlike the bridge, the connection comes from whichever driver serves the target URL.
		return DriverManager.getConnection(destino, info);
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIJO);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
