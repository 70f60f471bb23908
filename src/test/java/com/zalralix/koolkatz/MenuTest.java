/*
 * Drives the main menu in Robolectric: editing the cat name and saving it, showing and hiding the
 * keyboard around that edit, saving on back, and choosing a difficulty. Each test builds the
 * activity through launch(), taps through Host.tap so that the click's queued message runs, and
 * then reads the outcome from the activity's fields, the default shared preferences and the state
 * of the views.
 */
package com.zalralix.koolkatz;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalralix.koolkatz.game.DifficultyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.zalralix.koolkatz.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The preferences the name is expected to be stored in under cat_name, read after an edit to
     * check what was saved.
     */
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * setup() takes the activity through create, start and resume, so its views are bound and on
     * screen.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Asks Robolectric's shadow of the input method manager whether the soft keyboard is shown.
     */
    private static boolean keyboardShown() {
        InputMethodManager keyboard = (InputMethodManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        return shadowOf(keyboard).isSoftInputVisible();
    }

    @Test
    public void catNameIsEditedSavedAndShownAgainAtTheNextLaunch() {
        MainActivity menu = launch();

        // Tapping the edit icon is expected to focus the name field, open the keyboard and hide
        // the icon.
        tap(menu.editImageView);
        assertTrue(menu.catName.hasFocus());
        assertTrue(keyboardShown());
        assertEquals(View.GONE, menu.editImageView.getVisibility());

        menu.catName.setText("Whiskers");
        // Clearing focus ends the edit; after it the keyboard is hidden, the name is stored, and
        // the icon stays gone because the name is not blank.
        menu.catName.clearFocus();
        assertFalse(keyboardShown());
        assertEquals("Whiskers", preferences.getString("cat_name", null));
        assertEquals(View.GONE, menu.editImageView.getVisibility());

        // A fresh activity reads the stored name back into the field.
        assertEquals("Whiskers", launch().catName.getText().toString());
    }

    @Test
    public void blankNameBecomesAnonymousCatAndBringsTheEditIconBack() {
        MainActivity menu = launch();
        tap(menu.editImageView);

        // An empty name is replaced, once focus goes, by Anonymous Cat both on screen and in
        // preferences, and the edit icon comes back.
        menu.catName.setText("");
        menu.catName.clearFocus();

        assertEquals("Anonymous Cat", menu.catName.getText().toString());
        assertEquals("Anonymous Cat", preferences.getString("cat_name", null));
        assertEquals(View.VISIBLE, menu.editImageView.getVisibility());
    }

    @Test
    public void goingBackSavesANameStillBeingEdited() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        tap(menu.editImageView);
        menu.catName.setText("Tom");

        // Back while the field is still being edited must store the typed name before the activity
        // finishes.
        menu.onBackPressed();

        assertEquals("Tom", preferences.getString("cat_name", null));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void tappedDifficultyIsChosenColouredAndShownAsTheAvatar() {
        MainActivity menu = launch();
        // getRootView() climbs to the window's root, so all three containers can be found by id
        // from one view.
        View fragmentView = menu.findViewById(R.id.catContainer).getRootView();
        LinearLayout kitten = fragmentView.findViewById(R.id.kittenContainer);
        LinearLayout cat = fragmentView.findViewById(R.id.catContainer);
        LinearLayout tiger = fragmentView.findViewById(R.id.tigerContainer);
        // Resolved colours to compare with getCurrentTextColor(): the chosen container's name uses
        // colorAction and the others white.
        int action = menu.getResources().getColor(R.color.colorAction);
        int white = menu.getResources().getColor(R.color.white);

        tap(cat);

        assertEquals(DifficultyManager.CAT, menu.difficultyManager.getSelectedDifficulty());
        // The chosen image has no colour filter and is animated; the other two keep a filter and
        // white names.
        assertNull(image(cat).getColorFilter());
        assertNotNull(image(cat).getAnimation());
        assertEquals(action, name(cat).getCurrentTextColor());
        for (LinearLayout other : new LinearLayout[]{kitten, tiger}) {
            assertNotNull(image(other).getColorFilter());
            assertEquals(white, name(other).getCurrentTextColor());
        }
        // getCreatedFromResId tells which drawable resource the avatar was set from.
        assertEquals(R.drawable.cat_photo, shadowOf(menu.catvatar.getDrawable()).getCreatedFromResId());

        tap(tiger);
        assertEquals(DifficultyManager.TIGER, menu.difficultyManager.getSelectedDifficulty());
        assertEquals(R.drawable.tiger_photo, shadowOf(menu.catvatar.getDrawable()).getCreatedFromResId());

        tap(kitten);
        assertEquals(DifficultyManager.KITTEN, menu.difficultyManager.getSelectedDifficulty());
        assertEquals(R.drawable.kitty_photo, shadowOf(menu.catvatar.getDrawable()).getCreatedFromResId());
        // Moving the choice to kitten puts the filter back on the cat image.
        assertNotNull(image(cat).getColorFilter());
    }

    /**
     * Each difficulty container is expected to hold its image at index 0 and its name at index 1;
     * any other order makes these casts throw ClassCastException.
     */
    private static ImageView image(LinearLayout container) {
        return (ImageView) container.getChildAt(0);
    }

    private static TextView name(LinearLayout container) {
        return (TextView) container.getChildAt(1);
    }
}
