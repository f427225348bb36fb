package com.company.TennisSlam;

import javax.microedition.midlet.xyzApplicationImpl;

public class xyzApplication extends xyzApplicationImpl {
    public TennisMidlet thisMIDlet;

    @Override // javax.microedition.midlet.xyzApplicationImpl
    public boolean uses2DGraphics() {
        return true;
    }

    @Override // javax.microedition.midlet.xyzApplicationImpl
    public boolean uses3DGraphics() {
        return false;
    }

    @Override // javax.microedition.midlet.xyzApplicationImpl
    public void resetStatics() {
        StaticProxy.resetStatics();
    }

    @Override // javax.microedition.midlet.xyzApplicationImpl
    public int keyMapping(int keyCode) {
        switch (keyCode) {
            case 5:
                return -6;
            case 7:
                return 48;
            case 8:
                return 49;
            case 9:
                return 50;
            case 10:
                return 51;
            case 11:
                return 52;
            case 12:
                return 53;
            case 13:
                return 54;
            case 14:
                return 55;
            case 15:
                return 56;
            case 16:
                return 57;
            case 17:
                return 42;
            case 18:
                return 35;
            // Codes 19-23 map to -1..-5, and 66 shares -5 with 23.
            case 19:
                return -1;
            case 20:
                return -2;
            case 21:
                return -3;
            case 22:
                return -4;
            case 23:
                return -5;
            case 66:
                return -5;
            default:
                return keyCode;
        }
    }

    @Override // javax.microedition.midlet.xyzApplicationImpl
    public void midletCreate() {
        this.thisMIDlet = new TennisMidlet();
    }

    @Override // javax.microedition.midlet.xyzApplicationImpl
    public void midletStartApp() {
        // Every lifecycle call is a no-op until midletCreate has built the MIDlet.
        if (this.thisMIDlet != null) {
            this.thisMIDlet.startApp();
        }
    }

    @Override // javax.microedition.midlet.xyzApplicationImpl
    public void midletDestroyApp() {
        if (this.thisMIDlet != null) {
            try {
                // The unconditional flag is passed as true.
                this.thisMIDlet.destroyApp(true);
                // The reference is cleared only if destroyApp returns normally. If it throws, the
                // exception is swallowed and the MIDlet stays referenced.
                this.thisMIDlet = null;
            } catch (Exception ex) {
            }
        }
    }

    @Override // javax.microedition.midlet.xyzApplicationImpl
    public void midletPauseApp() {
        if (this.thisMIDlet != null) {
            this.thisMIDlet.pauseApp();
        }
    }
}
