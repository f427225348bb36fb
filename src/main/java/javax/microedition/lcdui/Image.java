package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.xyzApplicationImpl;

/**
 * A picture held as an Android bitmap: decoded from PNG data, or mutable and drawn on.
 */
public class Image
{
	final Bitmap bitmap;

	private Image(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	public static Image createImage(byte[] imageData, int imageOffset, int imageLength)
	{
		// BitmapFactory returns null for bytes it cannot decode.
		Bitmap decoded = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength);
		if (decoded == null)
		{
			// Unchecked, so callers need not catch anything for bad bytes.
			throw new IllegalArgumentException("Image data could not be decoded");
		}
		return new Image(decoded);
	}

	/**
	 * Reads a PNG from the MIDlet's resources, such as "/Default.png".
	 */
	public static Image createImage(String name) throws IOException
	{
		// Null when no such resource exists.
		InputStream in = xyzApplicationImpl.getResourceAsStreamWrapper(name);
		if (in == null)
		{
			throw new IOException("No resource " + name);
		}
		try
		{
			Bitmap decoded = BitmapFactory.decodeStream(in);
			if (decoded == null)
			{
				throw new IOException("Resource " + name + " could not be decoded");
			}
			return new Image(decoded);
		}
		finally
		{
			// Closed whether decoding returned or threw.
			in.close();
		}
	}

	/**
	 * A mutable image, white all over.
	 */
	public static Image createImage(int width, int height)
	{
		Bitmap blank = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// New ARGB bitmaps start transparent, so white is filled in.
		blank.eraseColor(0xFFFFFFFF);
		return new Image(blank);
	}

	public Graphics getGraphics()
	{
		// A new Graphics per call, black with the default font and no clip.
		return new Graphics(new android.graphics.Canvas(bitmap));
	}

	public int getWidth()
	{
		return bitmap.getWidth();
	}

	public int getHeight()
	{
		return bitmap.getHeight();
	}
}
