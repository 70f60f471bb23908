/*
 * Truncating: timeLeft 30000 with CAT (5) gives 150000 / 1000 = 150.
 */
package com.zalralix.koolkatz.game;

public class ScoreCalculator {

    public static int calculateScore(int timeLeft, int difficulty) {
        return (timeLeft * difficulty) / 1000;
    }
}
