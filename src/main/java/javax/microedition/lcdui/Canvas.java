package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;

import javax.microedition.midlet.MIDlet;

/**
 * A screen the MIDlet paints itself. paint draws into an off-screen bitmap the size of the
 * display, and an Android view shows that bitmap; keys and touches reach the MIDlet through the
 * ...Android entry points that xyzApplicationImpl calls.
 */
public abstract class Canvas extends Displayable
{
	private final Bitmap screen;
	private final View view;
	private boolean repaintPending;

	protected Canvas()
	{
		DisplayMetrics metrics = MIDlet.androidActivity.getResources().getDisplayMetrics();
		// Sized once, to the display at construction; the field is final, so it never follows a
		// later size change.
		screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		view = new View(MIDlet.androidActivity)
		{
			@Override
			protected void onDraw(android.graphics.Canvas canvas)
			{
				// Paints any pending request first, so repaint() shows even if the game never
				// calls serviceRepaints.
				serviceRepaints();
				// Same lock as serviceRepaints, so Android never copies a half-painted bitmap.
				synchronized (screen)
				{
					canvas.drawBitmap(screen, 0, 0, null);
				}
			}
		};
	}

	@Override
	public View getView()
	{
		return view;
	}

	protected abstract void paint(Graphics g);

	/**
	 * Asks for a paint; it happens at the next serviceRepaints, on whichever thread calls it, or
	 * when Android next draws the view.
	 */
	public final void repaint()
	{
		// Set before the invalidate is posted, so onDraw sees the request.
		repaintPending = true;
		view.postInvalidate();
	}

	public final void serviceRepaints()
	{
		// Serialises paints from the game's thread and from onDraw.
		synchronized (screen)
		{
			if (repaintPending)
			{
				// Cleared before painting, so a repaint() made during paint asks for another one.
				repaintPending = false;
				// A fresh Graphics each time: black, default font, no clip.
				paint(new Graphics(new android.graphics.Canvas(screen)));
			}
		}
	}

	/**
	 * True while this canvas is the current displayable and its view is visible.
	 */
	public boolean isShown()
	{
		return (Display.myDisplayable == this) && view.isShown();
	}

	@SuppressWarnings("deprecation")
	public void setFullScreenMode(boolean mode)
	{
		view.setSystemUiVisibility(mode ? View.SYSTEM_UI_FLAG_FULLSCREEN : View.SYSTEM_UI_FLAG_VISIBLE);
	}

	// The MIDP event handlers do nothing unless a subclass overrides them.
	protected void keyPressed(int keyCode) {}
	protected void keyRepeated(int keyCode) {}
	protected void keyReleased(int keyCode) {}
	protected void pointerPressed(int x, int y) {}
	protected void pointerDragged(int x, int y) {}
	protected void pointerReleased(int x, int y) {}

	public void keyPressedAndroid(int keyCode)
	{
		keyPressed(keyCode);
	}

	public void keyRepeatedAndroid(int keyCode)
	{
		keyRepeated(keyCode);
	}

	public void keyReleasedAndroid(int keyCode)
	{
		keyReleased(keyCode);
	}

	public void pointerPressedAndroid(int x, int y)
	{
		pointerPressed(x, y);
	}

	public void pointerDraggedAndroid(int x, int y)
	{
		pointerDragged(x, y);
	}

	public void pointerReleasedAndroid(int x, int y)
	{
		pointerReleased(x, y);
	}
}
