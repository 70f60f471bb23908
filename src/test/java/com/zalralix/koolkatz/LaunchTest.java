/*
 * Launches the menu with nothing stored and checks its defaults: the Anonymous Cat name, a visible
 * edit icon and kitten as the chosen difficulty, all read from the activity's fields once setup()
 * has taken it through create, start and resume.
 */
package com.zalralix.koolkatz;

import android.view.View;

import com.zalralix.koolkatz.game.DifficultyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void menuShowsAnonymousCatTheEditIconAndKittenWhenNothingIsStored() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Anonymous Cat", menu.catName.getText().toString());
        assertEquals(View.VISIBLE, menu.editImageView.getVisibility());
        assertEquals(DifficultyManager.KITTEN, menu.difficultyManager.getSelectedDifficulty());
    }
}
