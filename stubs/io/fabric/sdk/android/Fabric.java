package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric, which no registry here serves. Crash reporting is not rebuilt: with() only
 * keeps the kits it is handed.
 */
public class Fabric {

    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric(kits);
    }
}
