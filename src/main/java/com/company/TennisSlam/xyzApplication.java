/*
 * Adapts the xyzApplicationImpl host to a TennisMidlet. It declares 2D-only graphics, routes
 * static resets to StaticProxy, translates Android key codes into the codes the midlet side
 * expects, and forwards lifecycle calls to a single TennisMidlet instance. midletCreate must run
 * first. Until then, and after a successful destroy, the start, pause and destroy calls do nothing
 * because the instance is null.
 */
package com.company.TennisSlam;

import android.view.KeyEvent;

import javax.microedition.midlet.xyzApplicationImpl;

public class xyzApplication extends xyzApplicationImpl {
    public TennisMidlet thisMIDlet;

    @Override
    public boolean uses2DGraphics() {
        return true;
    }

    @Override
    public boolean uses3DGraphics() {
        return false;
    }

    @Override
    public void resetStatics() {
        StaticProxy.resetStatics();
    }

    @Override
    public int keyMapping(int keyCode) {
        // Digit, star and pound keys become their ASCII character codes, so KEYCODE_5 yields 53,
        // the code of '5'.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CALL:
                return -6;
            case KeyEvent.KEYCODE_0:
                return 48;
            case KeyEvent.KEYCODE_1:
                return 49;
            case KeyEvent.KEYCODE_2:
                return 50;
            case KeyEvent.KEYCODE_3:
                return 51;
            case KeyEvent.KEYCODE_4:
                return 52;
            case KeyEvent.KEYCODE_5:
                return 53;
            case KeyEvent.KEYCODE_6:
                return 54;
            case KeyEvent.KEYCODE_7:
                return 55;
            case KeyEvent.KEYCODE_8:
                return 56;
            case KeyEvent.KEYCODE_9:
                return 57;
            case KeyEvent.KEYCODE_STAR:
                return 42;
            case KeyEvent.KEYCODE_POUND:
                return 35;
            // The pad's up, down, left, right and centre map to -1..-5, and Enter shares -5 with
            // the centre.
            case KeyEvent.KEYCODE_DPAD_UP:
                return -1;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return -2;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return -3;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return -4;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return -5;
            case KeyEvent.KEYCODE_ENTER:
                return -5;
            // Unlisted keys pass through unchanged as raw Android codes.
            default:
                return keyCode;
        }
    }

    @Override
    public void midletCreate() {
        // Each call builds a fresh TennisMidlet, replacing any earlier instance without destroying
        // it.
        this.thisMIDlet = new TennisMidlet();
    }

    @Override
    public void midletStartApp() {
        if (this.thisMIDlet != null) {
            this.thisMIDlet.startApp();
        }
    }

    @Override
    public void midletDestroyApp() {
        if (this.thisMIDlet != null) {
            try {
                this.thisMIDlet.destroyApp(true);
                // The reference is cleared only after destroyApp returns normally. If it throws,
                // the exception is swallowed and the instance stays set, so a later destroy calls
                // it again.
                this.thisMIDlet = null;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void midletPauseApp() {
        if (this.thisMIDlet != null) {
            this.thisMIDlet.pauseApp();
        }
    }
}
