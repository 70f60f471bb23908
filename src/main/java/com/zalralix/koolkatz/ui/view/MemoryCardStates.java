/*
 * Tap states a MemoryCardView stores in cardState.
 */
package com.zalralix.koolkatz.ui.view;

public class MemoryCardStates {

    public static final int CLEAR = 0;
    public static final int TAPPED = 1;

}
