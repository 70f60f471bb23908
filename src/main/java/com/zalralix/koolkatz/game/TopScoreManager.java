/*
 * Keeps one best score under the "top_score" key, replacing it only with a strictly higher value.
 */
package com.zalralix.koolkatz.game;

import android.content.SharedPreferences;

/**
 * Responsible for getting and setting the user's top score in the given sharedPreferences.
 */
public class TopScoreManager {

    SharedPreferences sharedPreferences;

    public TopScoreManager(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setUsersNewTopScore(int scoreToCheck) {
        int topScore = sharedPreferences.getInt("top_score", 0);
        // Ties and lower scores leave the stored value untouched; a missing key reads as 0, and
        // apply writes the change asynchronously.
        if (topScore < scoreToCheck) {
            sharedPreferences.edit().putInt("top_score", scoreToCheck).apply();
        }
    }

    public int getUsersTopScore() {
        return sharedPreferences.getInt("top_score", 0);
    }
}
