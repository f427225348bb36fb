package javax.microedition.lcdui;

import android.content.Context;
import android.os.Vibrator;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's screen: shows one Displayable as the activity's content and owns the vibrator.
 */
public class Display
{
	public static Display myDisplay;
	public static Displayable myDisplayable;
	/**
	 * The canvas that xyzApplicationImpl forwards keys and touches to.
	 */
	public static Canvas myDisplayableCanvas;
	public static Vibrator myVibrator;

	/**
	 * One Display for the process; the MIDlet argument is not used.
	 */
	public static Display getDisplay(MIDlet m)
	{
		if (myDisplay == null)
		{
			myDisplay = new Display();
		}
		return myDisplay;
	}

	public void setCurrent(Displayable nextDisplayable)
	{
		myDisplayable = nextDisplayable;
		// Null whenever the current displayable is not a Canvas.
		myDisplayableCanvas = (nextDisplayable instanceof Canvas) ? (Canvas) nextDisplayable : null;
		MIDlet.androidActivity.setContentView(nextDisplayable.getView());
	}

	/**
	 * Vibrates for duration ms; 0 stops the vibration.
	 */
	public boolean vibrate(int duration)
	{
		if (myVibrator == null)
		{
			// Looked up once, on the first vibrate.
			myVibrator = (Vibrator) MIDlet.androidActivity.getSystemService(Context.VIBRATOR_SERVICE);
		}
		if (duration > 0)
		{
			myVibrator.vibrate(duration);
		}
		else
		{
			myVibrator.cancel();
		}
		// Says whether the device has a vibrator at all, not whether this call vibrated.
		return myVibrator.hasVibrator();
	}
}
