/*
 * Integer codes for game phases; GameManager passes the two FINISHED values to finishGame.
 */
package com.zalralix.koolkatz.game;

public class GameStates {
    public static final int READY = -1;
    public static final int STARTED = 0;
    public static final int PAUSED = 1;
    public static final int FINISHED_TIME_UP = 2;
    public static final int FINISHED_CARDS_CLEARED = 3;
}
