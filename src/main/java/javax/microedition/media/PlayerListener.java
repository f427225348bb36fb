/*
 * Receives player events, named by the string constants below, with the player and any event data.
 */
package javax.microedition.media;

/**
 * Told of a player's events.
 */
public interface PlayerListener
{
	String STARTED = "started";
	String STOPPED = "stopped";
	String END_OF_MEDIA = "endOfMedia";
	String CLOSED = "closed";

	void playerUpdate(Player player, String event, Object eventData);
}
