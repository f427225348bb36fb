/*
 * Bridges an Android Activity to a MIDlet whose hooks subclasses supply. onCreate sets up a
 * full-screen window, optionally builds the GL view, publishes the activity statically and clears
 * Display statics before midletCreate. onPause, onResume and onDestroy forward to the MIDlet
 * hooks. Key and touch events go to Display.myDisplayableCanvas when one is set, otherwise to
 * Android. A static Handler switches the content to the GL view on a glViewCommand message.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.InputStream;

import javax.microedition.lcdui.Display;

public abstract class xyzApplicationImpl extends Activity
{
	public static Activity androidActivity;

	/**
	 * Message code that myViewUpdateHandler acts on; onCreate stamps it onto glViewSet.
	 */
	public static final int glViewCommand = 257;
	public static GLView myGLView;
	/**
	 * Only given glViewCommand when uses3DGraphics is true; otherwise its what stays 0 and the
	 * handler ignores it.
	 */
	public static Message glViewSet = new Message();

	/**
	 * Returns null, after logging, when MIDlet.getResourceID yields 0. Needs androidActivity,
	 * which onCreate sets.
	 */
	public static InputStream getResourceAsStreamWrapper(String resourceFilename)
	{
		InputStream returnInputStream;
		int resourceID = MIDlet.getResourceID(resourceFilename);
		if(resourceID == 0)
		{
			System.out.println("BR ERROR: Resource not found - " + resourceFilename);
			returnInputStream = null;
		}
		else
		{
			returnInputStream = androidActivity.getResources().openRawResource(resourceID);
		}
		return returnInputStream;
	}
	
	public abstract int keyMapping(int keyCode);
	public abstract void midletCreate();
	public abstract void midletStartApp();
	public abstract void midletPauseApp();
	public abstract void midletDestroyApp();
	public abstract boolean uses2DGraphics();
	public abstract boolean uses3DGraphics();
	public abstract void resetStatics();
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
		// Full screen without title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, so these calls come before the
		// GL view can be shown.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Enable the progress indicator feature.
		requestWindowFeature(Window.FEATURE_PROGRESS);

    	if(uses3DGraphics())
    	{
	        myGLView = new GLView(this);
	        glViewSet.what = glViewCommand;
	        // With both 2D and 3D, the GL view is built but not shown here; sending glViewSet to
	        // myViewUpdateHandler shows it later.
	        if(!uses2DGraphics())
	        {
	        	// Only 3D graphics: show the GL view directly.
	    		setContentView(myGLView);
	        }
    	}

        // Statics are reset before midletCreate so state left in them by an earlier activity
        // instance in the same process is not reused.
        androidActivity = this;
        Display.myDisplay = null;
        Display.myDisplayable = null;
        Display.myDisplayableCanvas = null;
        Display.myVibrator = null;

		MIDlet.androidActivity = this;
		resetStatics();

		midletCreate();
    }
	
    @Override
	protected void onDestroy()
	{
    	midletDestroyApp();
		super.onDestroy();
    }

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean returnVal = false;
		// Back always goes to Android so its default handling still runs; without a canvas, every
		// key does.
		if((Display.myDisplayableCanvas == null) || (keyCode == KeyEvent.KEYCODE_BACK))
		{
			returnVal = super.onKeyDown(keyCode, event);
		}
		else
		{	
			// Check for repeated key presses
			if(event.getRepeatCount() == 0)
			{
				// Single down key press.
				Display.myDisplayableCanvas.keyPressedAndroid(keyMapping(keyCode));
			}
			else
			{
				// Held down key press.
				Display.myDisplayableCanvas.keyRepeatedAndroid(keyMapping(keyCode));
			}
			// The event is consumed so Android does not also act on it.
			returnVal = true;
		}
		return(returnVal);
	}
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
    	boolean returnVal = false;
		if((Display.myDisplayableCanvas == null) || (keyCode == KeyEvent.KEYCODE_BACK))
		{
			returnVal = super.onKeyUp(keyCode, event);
		}
		else
		{	
			// Releases are not split by repeat count; each release maps to one keyReleasedAndroid
			// call.
			Display.myDisplayableCanvas.keyReleasedAndroid(keyMapping(keyCode));
			returnVal = true;
		}
		return(returnVal);
	}
    
	@Override
	protected void onPause()
	{
		midletPauseApp();
		super.onPause();
	}

	@Override
    protected void onResume()
	{
		super.onResume();
		// Also runs right after onCreate, so this is the MIDlet's one start on first launch.
		midletStartApp();
	}

    @SuppressWarnings("deprecation")
	@Override
    public boolean onTouchEvent(MotionEvent event)
	{
    	if(Display.myDisplayableCanvas != null)
    	{
			// Only the three plain actions match; any other action value falls through to super.
			// Coordinates are rounded, e.g. 10.6 becomes 11.
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					Display.myDisplayableCanvas.pointerPressedAndroid(Math.round(event.getX()), Math.round(event.getY()));
					return true;
				case MotionEvent.ACTION_MOVE:
					Display.myDisplayableCanvas.pointerDraggedAndroid(Math.round(event.getX()), Math.round(event.getY()));
					return true;
				case MotionEvent.ACTION_UP:
					Display.myDisplayableCanvas.pointerReleasedAndroid(Math.round(event.getX()), Math.round(event.getY()));
					return true;
			}
    	}
        return super.onTouchEvent(event);
    }
        
	/**
	 * Sets the content to myGLView for glViewCommand; other codes are ignored.
	 */
	public static Handler myViewUpdateHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case glViewCommand:
						androidActivity.setContentView(myGLView);
					break;
			}
			super.handleMessage(msg);
		}
	};
}
