/*
 * Declares an HTTP exchange: the caller sets the method and headers, may write a body, then reads
 * back the status, headers and body.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An HTTP request and its response.
 */
public interface HttpConnection extends Connection
{
	String GET = "GET";
	String POST = "POST";

	/**
	 * Redirect status codes, by which a caller can tell that a response points elsewhere.
	 */
	int HTTP_MOVED_PERM = 301;
	int HTTP_MOVED_TEMP = 302;
	int HTTP_SEE_OTHER = 303;
	int HTTP_TEMP_REDIRECT = 307;

	void setRequestMethod(String method) throws IOException;

	void setRequestProperty(String key, String value) throws IOException;

	OutputStream openOutputStream() throws IOException;

	DataInputStream openDataInputStream() throws IOException;

	int getResponseCode() throws IOException;

	String getHeaderField(String name) throws IOException;

	String getHost();

	int getPort();

	long getLength();
}
