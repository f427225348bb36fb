/*
 * Checks the javax.microedition layer directly, with no game launched: each test gets a bare
 * Robolectric activity and then exercises resource lookup, record stores, anchored drawing and
 * clipping, media players, and the connection factory. The tests share only the static activity
 * fields set in the @Before method.
 */
package com.company.TennisSlam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpsConnectionImpl;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.xyzApplicationImpl;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The rules of the javax.microedition layer that the game rests on.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerTest
{
	@Before
	public void host()
	{
		// No GameHost runs here, so one freshly created activity is placed by hand in both static
		// activity fields that the layer classes hold.
		MIDlet.androidActivity = Robolectric.buildActivity(Activity.class).create().get();
		xyzApplicationImpl.androidActivity = MIDlet.androidActivity;
	}

	@Test
	public void resourceNamesMapToRawResourcesOrToNothing() throws Exception
	{
		// Going by these asserts, "/Default.png" resolves to the raw resource default_png, "/ur5"
		// keeps its name, and an unknown name gives 0 instead of throwing.
		assertEquals(R.raw.default_png, MIDlet.getResourceID("/Default.png"));
		assertEquals(R.raw.ur5, MIDlet.getResourceID("/ur5"));
		assertEquals(0, MIDlet.getResourceID("/missing.png"));
		assertEquals(320, Image.createImage("/Default.png").getWidth());
	}

	@Test
	public void recordStoresKeepTheirRecordsWithIdsThatAreNeverReused() throws Exception
	{
		try
		{
			// Opening with create set to false fails on a store that does not exist yet.
			RecordStore.openRecordStore("BRRS1", false);
			fail("a store that was never created");
		}
		catch (RecordStoreNotFoundException expected)
		{
		}
		RecordStore store = RecordStore.openRecordStore("BRRS1", true);
		// Only the slice from offset 1, length 2 is stored, and the first id handed out is 1.
		assertEquals(1, store.addRecord(new byte[] {9, 1, 2, 9}, 1, 2));
		assertEquals(2, store.addRecord(new byte[] {3}, 0, 1));
		store.deleteRecord(2);
		store.closeRecordStore();

		store = RecordStore.openRecordStore("BRRS1", false);
		// The new record gets id 3, not the deleted 2, even across a close and reopen, so the id
		// counter is kept with the store.
		assertEquals(3, store.addRecord(new byte[] {4}, 0, 1));
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		assertEquals(2, store.getNumRecords());
		// With no filter or comparator, the enumeration walks the surviving records 1 and 3:
		// nextRecordId consumes record 1, then nextRecord returns record 3's single byte 4, and
		// nothing is left.
		assertEquals(1, records.nextRecordId());
		assertEquals(4, records.nextRecord()[0]);
		assertTrue(!records.hasNextElement());
		store.deleteRecord(1);
		store.closeRecordStore();
		// After record 1 is deleted, record 3 is the only one left to enumerate.
		assertEquals(3, RecordStore.openRecordStore("BRRS1", false).enumerateRecords(null, null, false).nextRecordId());
	}

	@Test
	public void anchorsPlaceImagesAndSetClipReplacesTheClip()
	{
		Image dot = Image.createImage(4, 2);
		Graphics onDot = dot.getGraphics();
		onDot.setColor(0xFF0000);
		onDot.fillRect(0, 0, 4, 2);
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics(new android.graphics.Canvas(screen));

		// HCENTER|VCENTER puts the 4 x 2 image's centre at (10,10), so it covers x 8..11 and y
		// 9..10, and (12,9) stays transparent.
		g.drawImage(dot, 10, 10, Graphics.HCENTER | Graphics.VCENTER);
		assertEquals(0xFFFF0000, screen.getPixel(8, 9));
		assertEquals(0, screen.getPixel(12, 9));
		// The 2 x 2 region taken from x 1 of the dot, anchored RIGHT|BOTTOM at (20,20), fills x
		// 18..19 and y 18..19, which leaves (17,18) empty.
		g.drawRegion(dot, 1, 0, 2, 2, 0, 20, 20, Graphics.RIGHT | Graphics.BOTTOM);
		assertEquals(0xFFFF0000, screen.getPixel(18, 18));
		assertEquals(0, screen.getPixel(17, 18));

		// The second setClip replaces the first instead of intersecting with it: an intersection
		// would be empty, yet (5,5) turns green, while (0,0) and (6,6) lie outside the 4..5 clip.
		g.setClip(0, 0, 2, 2);
		g.setClip(4, 4, 2, 2);
		g.setColor(0x00FF00);
		g.fillRect(0, 0, 20, 20);
		assertEquals(0, screen.getPixel(0, 0));
		assertEquals(0xFF00FF00, screen.getPixel(5, 5));
		assertEquals(0, screen.getPixel(6, 6));
	}

	@Test
	public void aSoundPlaysAgainAfterItsLastLoopAndClosingReleasesIt() throws Exception
	{
		// Every source gets a 500 ms duration and no preparation delay, and each shadow is
		// collected so the test can end playback itself.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		List<ShadowMediaPlayer> created = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created.add(shadow));
		Player player = Manager.createPlayer("/ur366");
		List<String> events = new ArrayList<String>();
		player.addPlayerListener((source, event, data) -> events.add(event));

		player.start();
		// Firing completion stands for the last loop ending: the player falls back to PREFETCHED
		// and reports END_OF_MEDIA, so a second start is accepted.
		created.get(0).invokeCompletionListener();
		assertEquals(Player.PREFETCHED, player.getState());
		player.start();
		assertEquals(List.of(PlayerListener.STARTED, PlayerListener.END_OF_MEDIA, PlayerListener.STARTED), events);

		// Closing releases the underlying MediaPlayer, whose shadow then reports END.
		player.close();
		assertEquals(ShadowMediaPlayer.State.END, created.get(0).getState());
	}

	@Test
	public void httpsUrlsOpenSecureConnectionsAndBadUrlsFailAsIoErrors() throws Exception
	{
		// A URL with no scheme and one with an unclosed bracket both surface as IOException.
		assertTrue(Connector.open("https://127.0.0.1/") instanceof HttpsConnectionImpl);
		assertThrows(IOException.class, () -> Connector.open("127.0.0.1/score"));
		assertThrows(IOException.class, () -> Connector.open("https://[127.0.0.1/score"));
	}
}
