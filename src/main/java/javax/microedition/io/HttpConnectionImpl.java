/*
 * Adapts a java.net HttpURLConnection to the HttpConnection interface by wrapping one connection
 * object. The constructor opens it from a URL string, keeps it only if it is an HTTP connection,
 * optionally applies a 30 second connect timeout, and enables input and output from the mode bits.
 * Every other method delegates to that one connection, and the URL-part getters return null when
 * the lookup throws. Request method and properties have to be set before a stream is opened or a
 * response value is read, since those calls connect and a connected HttpURLConnection refuses
 * further request changes.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class HttpConnectionImpl implements HttpConnection {

    /**
     * The one wrapped connection, assigned only in the constructor and never null once
     * construction returns.
     */
    private HttpURLConnection myConnection;
    /**
     * In milliseconds, so 30000 is 30 seconds; it is applied only when the constructor's timeout
     * flag is true.
     */
    private static final int connectionTimeout = 30000;

    /**
     * If the URL is malformed, cannot be opened, or is not HTTP, the constructor throws an
     * IOException.
     */
    public HttpConnectionImpl(String url, int mode, boolean timeout) throws IOException {
        try {
            // openConnection only builds the connection object; nothing is sent to the server
            // until connect or a response getter runs.
            URLConnection urlConnection = (new URL(url)).openConnection();
            if (urlConnection instanceof HttpURLConnection) {
                myConnection = (HttpURLConnection) urlConnection;
            }
        } catch (Exception e) {
            // Any failure, such as a MalformedURLException for an unknown scheme, becomes the
            // cause of the IOException.
            throw new IOException(e);
        }
        // A URL that parses but gives a non-HTTP connection, such as a file URL, leaves the field
        // null and is rejected here.
        if (myConnection == null) {
            throw new IOException("Not an HTTP URL: " + url);
        }

        // When the flag is false the connection keeps its default connect timeout.
        if (timeout) {
            myConnection.setConnectTimeout(connectionTimeout);
        }
        // The mode is a bit mask, so a mode that carries both the write and the read bit enables
        // both directions.
        if ((mode & Connector.WRITE) > 0) {
            myConnection.setDoOutput(true);
        }
        if ((mode & Connector.READ) > 0) {
            myConnection.setDoInput(true);
        }
    }

    public void close() throws IOException {
        myConnection.disconnect();
    }

    public long getDate() throws IOException {
        return myConnection.getDate();
    }

    public String getEncoding() {
        return myConnection.getContentEncoding();
    }

    public long getExpiration() throws IOException {
        return myConnection.getExpiration();
    }

    public String getFile() {
        String file = null;
        try {
            file = myConnection.getURL().getFile();
        } catch (Exception ignored) {
        }
        return file;
    }

    /**
     * On HttpURLConnection index 0 is the status line, whose key from getHeaderFieldKey(0) is
     * null.
     */
    public String getHeaderField(int n) throws IOException {
        return myConnection.getHeaderField(n);
    }

    public String getHeaderField(String name) throws IOException {
        return myConnection.getHeaderField(name);
    }

    /**
     * The default is returned when the header is missing or cannot be parsed as a date.
     */
    public long getHeaderFieldDate(String name, long def) throws IOException {
        return myConnection.getHeaderFieldDate(name, def);
    }

    public int getHeaderFieldInt(String name, int def) throws IOException {
        return myConnection.getHeaderFieldInt(name, def);
    }

    public String getHeaderFieldKey(int n) throws IOException {
        return myConnection.getHeaderFieldKey(n);
    }

    public String getHost() {
        String host = null;
        try {
            host = myConnection.getURL().getHost();
        } catch (Exception ignored) {
        }
        return host;
    }

    public long getLastModified() throws IOException {
        return myConnection.getLastModified();
    }

    /**
     * getContentLength returns -1 when the length is unknown, and that value is widened to long
     * unchanged.
     */
    public long getLength() {
        return myConnection.getContentLength();
    }

    /**
     * A URL with no explicit port gives the protocol's default port; 80 is returned if the lookup
     * throws.
     */
    public int getPort() {
        int port = 80;
        try {
            port = myConnection.getURL().getPort();
            if (port == -1) {
                port = myConnection.getURL().getDefaultPort();
            }
        } catch (Exception ignored) {
        }
        return port;
    }

    public String getProtocol() {
        String protocol = null;
        try {
            protocol = myConnection.getURL().getProtocol();
        } catch (Exception ignored) {
        }
        return protocol;
    }

    public String getQuery() {
        String query = null;
        try {
            query = myConnection.getURL().getQuery();
        } catch (Exception ignored) {
        }
        return query;
    }

    public String getRef() {
        String ref = null;
        try {
            ref = myConnection.getURL().getRef();
        } catch (Exception ignored) {
        }
        return ref;
    }

    public String getRequestMethod() {
        return myConnection.getRequestMethod();
    }

    public String getRequestProperty(String key) {
        return myConnection.getRequestProperty(key);
    }

    /**
     * Reading the response code connects and sends the request if that has not happened yet.
     */
    public int getResponseCode() throws IOException {
        return myConnection.getResponseCode();
    }

    public String getResponseMessage() throws IOException {
        return myConnection.getResponseMessage();
    }

    public String getType() {
        return myConnection.getContentType();
    }

    public String getURL() {
        // Unlike the other URL getters, this one has no try block, so an exception reaches the
        // caller.
        return myConnection.getURL().toString();
    }

    /**
     * Each call opens the underlying stream again through openInputStream and wraps it.
     */
    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(openOutputStream());
    }

    public InputStream openInputStream() throws IOException {
        // connect is ignored when the connection is already open, so opening input after output
        // reuses the same request.
        myConnection.connect();
        return myConnection.getInputStream();
    }

    public OutputStream openOutputStream() throws IOException {
        myConnection.connect();
        // The output stream is only available when the constructor set doOutput from the write
        // bit.
        return myConnection.getOutputStream();
    }

    public void setRequestMethod(String method) throws IOException {
        // Must run before connect; a connected HttpURLConnection rejects a new method with a
        // ProtocolException.
        myConnection.setRequestMethod(method);
    }

    public void setRequestProperty(String key, String val) throws IOException {
        myConnection.setRequestProperty(key, val);
    }

}
