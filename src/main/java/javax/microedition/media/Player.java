/*
 * Declares a media player. realize, prefetch and start are the steps whose states rise from
 * UNREALIZED (100) to STARTED (400), with CLOSED as 0. Listeners join through addPlayerListener.
 */
package javax.microedition.media;

/**
 * Plays one piece of media, moving through the states below.
 */
public interface Player
{
	int CLOSED = 0;
	int UNREALIZED = 100;
	int REALIZED = 200;
	int PREFETCHED = 300;
	int STARTED = 400;

	void addPlayerListener(PlayerListener playerListener);

	void realize() throws MediaException;

	void prefetch() throws MediaException;

	void start() throws MediaException;

	void stop() throws MediaException;

	void deallocate();

	void close();

	int getState();

	void setLoopCount(int count);

	long setMediaTime(long now) throws MediaException;

	Control getControl(String controlType);
}
