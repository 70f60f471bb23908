package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit, which no registry here serves. Crash reporting is not
 * rebuilt: this kit reports nothing.
 */
public class Crashlytics {
}
