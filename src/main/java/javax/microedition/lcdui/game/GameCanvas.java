package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Canvas;

/**
 * A canvas for games. Key events always reach keyPressed and its siblings, as a GameCanvas built
 * with suppressKeyEvents false has them.
 */
public abstract class GameCanvas extends Canvas
{
	/**
	 * The flag is accepted and dropped.
	 */
	protected GameCanvas(boolean suppressKeyEvents)
	{
		super();
	}
}
