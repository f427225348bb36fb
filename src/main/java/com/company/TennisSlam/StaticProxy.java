/*
 * Calls globalStaticReset on BRHttpConnectionThread, TennisMidlet and Tilt, in that order.
 */
package com.company.TennisSlam;

public class StaticProxy {
    public static void resetStatics() {
        BRHttpConnectionThread.globalStaticReset();
        TennisMidlet.globalStaticReset();
        Tilt.globalStaticReset();
    }
}
