package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * MIDP drawing on an Android canvas. x and y name the point that the anchor picks on the drawn
 * thing: its left, centre or right, and its top, centre, baseline or bottom.
 */
public class Graphics
{
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final android.graphics.Canvas canvas;
	private final Paint paint = new Paint();
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	public Graphics(android.graphics.Canvas canvas)
	{
		this.canvas = canvas;
		// The unclipped state is saved so that setClip can go back to it.
		canvas.save();
		paint.setColor(0xFF000000);
	}

	public void setColor(int rgb)
	{
		// MIDP colours carry no alpha; it is forced opaque, so 0x123456 draws as 0xFF123456.
		paint.setColor(0xFF000000 | rgb);
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	public void setClip(int x, int y, int width, int height)
	{
		// Back to the unclipped state first, so each call replaces the clip instead of narrowing
		// the last one.
		canvas.restore();
		canvas.save();
		// Right and bottom are exclusive: (10, 20, 30, 40) clips to x 10..39, y 20..59.
		canvas.clipRect(x, y, x + width, y + height);
	}

	public void fillRect(int x, int y, int width, int height)
	{
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * The outline covers width + 1 by height + 1 pixels, as in MIDP.
	 */
	public void drawRect(int x, int y, int width, int height)
	{
		paint.setStyle(Paint.Style.STROKE);
		// The half-pixel shift centres the hairline on whole pixels; (0, 0, 10, 5) outlines
		// columns 0 to 10 and rows 0 to 5.
		canvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, paint);
	}

	public void drawImage(Image img, int x, int y, int anchor)
	{
		// Drawn at the bitmap's own pixel size, unscaled.
		canvas.drawBitmap(img.bitmap, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), null);
	}

	/**
	 * Draws the width by height region of src at x_src, y_src. Only transform 0 (none) is drawn
	 * as it is; the game asks for no other.
	 */
	public void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor)
	{
		int left = anchorX(x_dest, width, anchor);
		int top = anchorY(y_dest, height, anchor);
		canvas.drawBitmap(src.bitmap, new Rect(x_src, y_src, x_src + width, y_src + height), new Rect(left, top, left + width, top + height), null);
	}

	public void drawString(String str, int x, int y, int anchor)
	{
		Paint text = font.paint;
		// The font's Paint is shared by every Graphics that uses that Font, so the colour is set
		// again on each draw.
		text.setColor(paint.getColor());
		Paint.FontMetricsInt metrics = text.getFontMetricsInt();
		int left = anchorX(x, Math.round(text.measureText(str)), anchor);
		// Android draws text from its baseline. ascent is negative, so TOP moves the baseline down
		// by it and BOTTOM moves it up by the descent. Any anchor without BASELINE or BOTTOM is
		// taken as TOP.
		int baseline = ((anchor & BASELINE) != 0) ? y : ((anchor & BOTTOM) != 0) ? y - metrics.descent : y - metrics.ascent;
		canvas.drawText(str, left, baseline, text);
	}

	public void drawChar(char character, int x, int y, int anchor)
	{
		drawString(String.valueOf(character), x, y, anchor);
	}

	public void drawChars(char[] data, int offset, int length, int x, int y, int anchor)
	{
		drawString(new String(data, offset, length), x, y, anchor);
	}

	private static int anchorX(int x, int width, int anchor)
	{
		// HCENTER wins over RIGHT; neither means LEFT. A width of 5 centred on 10 starts at 8.
		return ((anchor & HCENTER) != 0) ? x - (width >> 1) : ((anchor & RIGHT) != 0) ? x - width : x;
	}

	private static int anchorY(int y, int height, int anchor)
	{
		// VCENTER wins over BOTTOM; anything else, BASELINE included, means top.
		return ((anchor & VCENTER) != 0) ? y - (height >> 1) : ((anchor & BOTTOM) != 0) ? y - height : y;
	}
}
