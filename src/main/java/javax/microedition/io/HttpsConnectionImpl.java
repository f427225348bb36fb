/*
 * Presents a javax.net.ssl HttpsURLConnection as an HttpsConnection, mirroring the HTTP adapter
 * with a secure connection. The constructor builds the connection from the URL string, rejects
 * anything that is not HTTPS, optionally sets a 30 second connect timeout, and turns on input and
 * output according to the mode mask. Header, response and request methods pass straight to the
 * single wrapped connection, while URL-part getters catch any exception and answer null. Because
 * opening a stream or reading a response connects, request settings belong before those calls.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class HttpsConnectionImpl implements HttpsConnection {

    /**
     * Set once by the constructor and non-null for the lifetime of a constructed object.
     */
    private HttpsURLConnection myConnection;
    /**
     * Thirty seconds expressed in milliseconds, used only when a timeout is requested.
     */
    private static final int connectionTimeout = 30000;

    /**
     * A malformed or non-HTTPS URL, including a plain http one, makes the constructor throw an
     * IOException.
     */
    public HttpsConnectionImpl(String url, int mode, boolean timeout) throws IOException {
        try {
            // No network traffic happens here; the HTTPS handshake waits for the first connect.
            URLConnection urlConnection = (new URL(url)).openConnection();
            if (urlConnection instanceof HttpsURLConnection) {
                myConnection = (HttpsURLConnection) urlConnection;
            }
        } catch (Exception e) {
            // Parsing errors such as a MalformedURLException are kept as the cause of the thrown
            // IOException.
            throw new IOException(e);
        }
        // A plain http URL yields an HttpURLConnection that is not an HttpsURLConnection, so the
        // field stays null and this check throws.
        if (myConnection == null) {
            throw new IOException("Not an HTTPS URL: " + url);
        }

        if (timeout) {
            myConnection.setConnectTimeout(connectionTimeout);
        }
        // Each bit is tested on its own, so a mode carrying both bits sets both flags.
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

    /**
     * getDate, getExpiration and getLastModified on URLConnection return 0 when the header is
     * absent.
     */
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

    public String getHeaderField(int n) throws IOException {
        return myConnection.getHeaderField(n);
    }

    public String getHeaderField(String name) throws IOException {
        return myConnection.getHeaderField(name);
    }

    public long getHeaderFieldDate(String name, long def) throws IOException {
        return myConnection.getHeaderFieldDate(name, def);
    }

    public int getHeaderFieldInt(String name, int def) throws IOException {
        return myConnection.getHeaderFieldInt(name, def);
    }

    /**
     * Index 0 refers to the status line, whose key is null.
     */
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
     * -1 when the server sends no usable content length.
     */
    public long getLength() {
        return myConnection.getContentLength();
    }

    /**
     * A URL with no explicit port gives the protocol's default, 443 for HTTPS; 80 is returned only
     * when the lookup throws.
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
     * This call connects and sends the request if needed, so it can throw for network errors.
     */
    public int getResponseCode() throws IOException {
        return myConnection.getResponseCode();
    }

    public String getResponseMessage() throws IOException {
        return myConnection.getResponseMessage();
    }

    public SecurityInfo getSecurityInfo() throws IOException {
        System.out.println("Missing Method: HttpsConnectionImpl getSecurityInfo()");
        return null;
    }

    public String getType() {
        return myConnection.getContentType();
    }

    /**
     * No exception guard here, in contrast to the other URL getters.
     */
    public String getURL() {
        return myConnection.getURL().toString();
    }

    public DataInputStream openDataInputStream() throws IOException {
        return new DataInputStream(openInputStream());
    }

    public DataOutputStream openDataOutputStream() throws IOException {
        return new DataOutputStream(openOutputStream());
    }

    public InputStream openInputStream() throws IOException {
        // connect does nothing when already connected, so input and output can both be opened on
        // one request.
        myConnection.connect();
        return myConnection.getInputStream();
    }

    public OutputStream openOutputStream() throws IOException {
        // Requires doOutput, which the constructor sets only when the write bit is present.
        myConnection.connect();
        return myConnection.getOutputStream();
    }

    public void setRequestMethod(String method) throws IOException {
        // Must precede connect, because a connected HttpsURLConnection refuses a new request
        // method.
        myConnection.setRequestMethod(method);
    }

    public void setRequestProperty(String key, String val) throws IOException {
        myConnection.setRequestProperty(key, val);
    }

}
