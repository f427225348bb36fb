package com.company.TennisSlam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Robolectric as the game's host: starts the real activity with the media player and the
 * accelerometer a phone has, and plays taps, keys and tilts into it while the game's own threads
 * run in real time.
 */
public final class GameHost
{
	public final ActivityController<xyzApplication> controller;
	public final xyzApplication activity;
	private final ShadowSensorManager sensors;
	private final Sensor accelerometer;

	private GameHost()
	{
		// Robolectric's media player plays a raw resource only once it is told its length. Its clock
		// runs far ahead of real time here, so sounds are made long enough to last out any test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		// Sensors are registered before the activity starts, so the game finds an accelerometer
		// when it asks for one.
		sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		// setup runs create, start, resume and makes the activity visible.
		controller = Robolectric.buildActivity(xyzApplication.class).setup();
		activity = controller.get();
	}

	/**
	 * Starts the game and waits for its main menu.
	 */
	public static GameHost launch()
	{
		GameHost host = new GameHost();
		host.waitFor(() -> Tilt.game_state == Tilt.GAMESTATE_MENU);
		return host;
	}

	public Tilt game()
	{
		// A static, so it always holds the canvas of the latest launch.
		return TennisMidlet.canvas;
	}

	/**
	 * Lets the game run for ms, handing Android's main-thread work on as it comes.
	 */
	public void pause(long ms)
	{
		long end = System.currentTimeMillis() + ms;
		do
		{
			// Runs queued main-thread work, such as the invalidations repaint() posts; nothing
			// drains it otherwise.
			ShadowLooper.idleMainLooper();
			// A real sleep, so the game's own threads move on.
			SystemClock.sleep(10);
		}
		while (System.currentTimeMillis() < end);
	}

	/**
	 * Waits up to 30 s for the condition, then lets two more ticks be drawn; says whether it was met.
	 */
	public boolean waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 30000;
		boolean met;
		// met holds the last reading, so a condition that turns true at the deadline still counts.
		while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end)
		{
			pause(20);
		}
		pause(120);
		return met;
	}

	public void touch(int action, int x, int y)
	{
		long now = SystemClock.uptimeMillis();
		// Coordinates are screen pixels, the same as the canvas bitmap's.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	public void tap(int x, int y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Held long enough for the game to see the press before the release.
		pause(120);
		touch(MotionEvent.ACTION_UP, x, y);
		pause(120);
	}

	public void key(int keyCode)
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		pause(120);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		pause(120);
	}

	/**
	 * An accelerometer reading, in m/s^2 along x, y and z.
	 */
	public void tilt(float x, float y, float z)
	{
		// Delivered straight to the registered listeners on this thread.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
		pause(120);
	}

	/**
	 * What the screen shows now.
	 */
	public Bitmap screen()
	{
		// Assumes a 320 by 480 display; drawing the view runs onDraw, which first paints any
		// pending repaint.
		Bitmap shot = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		Display.myDisplayableCanvas.getView().draw(new android.graphics.Canvas(shot));
		return shot;
	}

	public int pixel(int x, int y)
	{
		// Alpha is dropped so colours compare as 0xRRGGBB.
		return screen().getPixel(x, y) & 0xFFFFFF;
	}

	/**
	 * Whether any pixel from left, top up to right, bottom (not included) has the colour.
	 */
	public boolean anyPixel(int left, int top, int right, int bottom, int colour)
	{
		Bitmap shot = screen();
		for (int y = top; y < bottom; y++)
		{
			for (int x = left; x < right; x++)
			{
				if ((shot.getPixel(x, y) & 0xFFFFFF) == colour)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Ends the activity, and with it the game's thread.
	 */
	public void destroy()
	{
		// The full teardown in order; the pause gives the game's threads time to wind down.
		controller.pause().stop().destroy();
		pause(100);
	}
}
