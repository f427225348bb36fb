/*
 * A SurfaceView that registers itself as its own holder callback and requests a GPU surface type;
 * its surface lifecycle callbacks only print a log line.
 */
package javax.microedition.midlet;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GLView extends SurfaceView implements SurfaceHolder.Callback
{
	public SurfaceHolder myHolder;
	
	public GLView(Context context)
	{
		super(context);
		myHolder = getHolder();
		// The holder reports creation, size changes and destruction of the surface back to the
		// three methods below.
		myHolder.addCallback(this);
		myHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		System.out.println("GLView(surfaceChanged)");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		System.out.println("GLView(surfaceCreated)");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		System.out.println("GLView(surfaceDestroyed)");
	}
}
