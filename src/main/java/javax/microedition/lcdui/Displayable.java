package javax.microedition.lcdui;

/**
 * Something the Display can show.
 */
public abstract class Displayable
{
	/**
	 * The Android view that shows this displayable.
	 */
	public abstract android.view.View getView();
}
