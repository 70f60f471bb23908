/*
 * Checks that the avatar drawable follows the selected difficulty, and that a manager with nothing
 * selected shows the kitten photo.
 */
package com.zalralix.koolkatz;

import com.zalralix.koolkatz.game.DifficultyManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DifficultyManagerTest {

    @Test
    public void avatarFollowsTheDifficultyAndAnUnsetOneShowsTheKitten() {
        DifficultyManager manager = new DifficultyManager();
        assertEquals(R.drawable.kitty_photo, manager.getCircularImageResourceId());
        // Each row pairs a difficulty with the drawable expected after selecting it; the loop
        // reuses one manager, so each selection overrides the one before.
        int[][] pictures = {
                {DifficultyManager.KITTEN, R.drawable.kitty_photo},
                {DifficultyManager.CAT, R.drawable.cat_photo},
                {DifficultyManager.TIGER, R.drawable.tiger_photo}};
        for (int[] picture : pictures) {
            manager.setSelectedDifficulty(picture[0]);
            assertEquals(picture[1], manager.getCircularImageResourceId());
        }
    }
}
