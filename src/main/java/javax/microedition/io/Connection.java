package javax.microedition.io;

import java.io.IOException;

/**
 * An open link to somewhere.
 */
public interface Connection
{
	/**
	 * Ends the link; failures surface as IOException.
	 */
	void close() throws IOException;
}
