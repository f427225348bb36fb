package javax.microedition.midlet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The MIDlet's view of its host: the Android activity that runs it, its raw resources, and the
 * platform services a MIDlet may ask for.
 */
public abstract class MIDlet
{
	/**
	 * Every static helper here reads this, so it must be set before any of them runs.
	 */
	public static Activity androidActivity;

	/**
	 * Maps a MIDlet resource name to its raw resource: "/Default.png" is R.raw.default_png.
	 * Returns 0 when there is no such resource.
	 */
	public static int getResourceID(String resourceFilename)
	{
		String name = resourceFilename.startsWith("/") ? resourceFilename.substring(1) : resourceFilename;
		// Raw resource names allow only lowercase and underscores: "/Default.png" becomes
		// "default_png".
		name = name.toLowerCase().replace('.', '_');
		// getIdentifier returns 0 when nothing matches.
		return androidActivity.getResources().getIdentifier(name, "raw", androidActivity.getPackageName());
	}

	public final void notifyDestroyed()
	{
		androidActivity.finish();
	}

	/**
	 * Hands the URL to whichever Android activity views it. Returns false: the MIDlet need not
	 * exit first.
	 */
	public final boolean platformRequest(String url)
	{
		androidActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return false;
	}
}
