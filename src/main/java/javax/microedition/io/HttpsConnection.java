package javax.microedition.io;

import java.io.IOException;

/**
 * An HTTP connection over TLS.
 */
public interface HttpsConnection extends HttpConnection
{
	/**
	 * How the TLS session was set up; may throw IOException like the other calls.
	 */
	SecurityInfo getSecurityInfo() throws IOException;
}
