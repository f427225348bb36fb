package javax.microedition.media;

import javax.microedition.midlet.MIDlet;

/**
 * Makes players for the MIDlet's sounds.
 */
public final class Manager
{
	/**
	 * A player for the sound resource that locator names, such as "/ur366".
	 */
	public static Player createPlayer(String locator) throws MediaException
	{
		// An unknown name gives resource id 0, which is passed on as it is.
		return new PlayerImpl(MIDlet.getResourceID(locator));
	}
}
