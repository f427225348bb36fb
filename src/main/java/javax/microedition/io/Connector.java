/*
 * Picks the connection class by URL scheme: names starting "https:" get an HttpsConnectionImpl and
 * all others an HttpConnectionImpl, each opened for reading and writing.
 */
package javax.microedition.io;

import java.io.IOException;

/**
 * Opens connections by URL: http and https.
 */
public class Connector
{
	public static final int READ = 1;
	public static final int WRITE = 2;
	public static final int READ_WRITE = READ | WRITE;

	public static Connection open(String name) throws IOException
	{
		if (name.startsWith("https:"))
		{
			return new HttpsConnectionImpl(name, READ_WRITE, false);
		}
		return new HttpConnectionImpl(name, READ_WRITE, false);
	}
}
