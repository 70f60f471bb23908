package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, which no registry here serves. Crash reporting is not rebuilt: with() takes
 * the kits it is handed and starts none of them.
 */
public class Fabric {

    public static Fabric with(Context context, Object... kits) {
        return new Fabric();
    }
}
