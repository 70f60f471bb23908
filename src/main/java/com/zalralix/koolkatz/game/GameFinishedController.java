/*
 * Callback through which CardManager reports the game ending by timeout or cleared board.
 */
package com.zalralix.koolkatz.game;

public interface GameFinishedController {

    void timeIsUp();

    void cardsCleared();

}
