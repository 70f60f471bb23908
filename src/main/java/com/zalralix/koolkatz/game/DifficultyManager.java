/*
 * Holds the chosen difficulty level and maps it to the drawable shown for that level.
 */
package com.zalralix.koolkatz.game;

import com.zalralix.koolkatz.R;

public class DifficultyManager {

    public static final int KITTEN = 2;
    public static final int CAT = 5;
    public static final int TIGER = 11;

    /**
     * Starts at 0, which matches no level, so getCircularImageResourceId falls back to the kitten
     * photo until a level is set.
     */
    private int selectedDifficulty;

    public DifficultyManager() {
    }

    public int getSelectedDifficulty() {
        return selectedDifficulty;
    }

    public void setSelectedDifficulty(int selectedDifficulty) {
        this.selectedDifficulty = selectedDifficulty;
    }

    public int getCircularImageResourceId() {
        switch (selectedDifficulty) {
            case KITTEN:
                return R.drawable.kitty_photo;
            case CAT:
                return R.drawable.cat_photo;
            case TIGER:
                return R.drawable.tiger_photo;
            default:
                return R.drawable.kitty_photo;
        }
    }
}
