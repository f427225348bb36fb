/*
 * Maps MIDP font requests onto Android text paints. getFont builds a new Font on each call. The
 * constructor turns the face, style and size codes into a typeface, an underline flag and a pixel
 * text size on the font's own Paint. Graphics draws text with that paint, and getHeight and
 * charWidth measure with it.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A system font: one of Android's typefaces at a size picked for the MIDP size.
 */
public final class Font
{
	public static final int FACE_SYSTEM = 0;
	public static final int FACE_MONOSPACE = 32;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int STYLE_UNDERLINED = 4;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private final int face;
	private final int style;
	private final int size;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font(int face, int style, int size)
	{
		this.face = face;
		this.style = style;
		this.size = size;
		// Monospace and proportional get their own families; system and any other face value fall
		// back to the default typeface.
		Typeface family = (face == FACE_MONOSPACE) ? Typeface.MONOSPACE : (face == FACE_PROPORTIONAL) ? Typeface.SANS_SERIF : Typeface.DEFAULT;
		// Bold and italic have the same bits in Typeface's styles.
		paint.setTypeface(Typeface.create(family, style & (STYLE_BOLD | STYLE_ITALIC)));
		paint.setUnderlineText((style & STYLE_UNDERLINED) != 0);
		// Small is 12 px, large is 20 px, and medium or any other value is 16 px.
		paint.setTextSize((size == SIZE_SMALL) ? 12 : (size == SIZE_LARGE) ? 20 : 16);
	}

	public static Font getFont(int face, int style, int size)
	{
		return new Font(face, style, size);
	}

	public int getFace()
	{
		return face;
	}

	public int getStyle()
	{
		return style;
	}

	public int getSize()
	{
		return size;
	}

	public int getHeight()
	{
		// Font spacing is rounded up, so the height never falls short of the line spacing.
		return (int) Math.ceil(paint.getFontSpacing());
	}

	public int charWidth(char ch)
	{
		return Math.round(paint.measureText(String.valueOf(ch)));
	}
}
