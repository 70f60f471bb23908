/*
 * Plays GameActivity end to end under Robolectric, using the preferences and difficulty manager
 * that the component gives the menu, so a test can set the top score, cat name and difficulty
 * before opening the game. Each test opens the game with nine local photo files. It then taps
 * cards, the action layer, the pause icon and dialog buttons, idling to move the clock. Finally it
 * checks the board, the timer text, the score and the activities started. The helpers find cards
 * by photo URL, because the board is shuffled and a card's position says nothing about its pair.
 */
package com.zalralix.koolkatz;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.View;

import com.zalralix.koolkatz.core.KoolKatzApp;
import com.zalralix.koolkatz.game.DifficultyManager;
import com.zalralix.koolkatz.game.GameManager;
import com.zalralix.koolkatz.net.TopScoreDTO;
import com.zalralix.koolkatz.ui.view.MemoryCardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.zalralix.koolkatz.Host.idle;
import static com.zalralix.koolkatz.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * The test application, cast to KoolKatzApp so its main component can inject.
     */
    private final KoolKatzApp app = (KoolKatzApp) RuntimeEnvironment.getApplication();
    private SharedPreferences preferences;
    private DifficultyManager difficulty;
    /**
     * Kept from open so a test can pause and resume the activity.
     */
    private ActivityController<GameActivity> controller;

    /**
     * The component's own objects, as the menu gets them.
     */
    @Before
    public void injectAsTheMenuIs() {
        Host.createContentProviders();
        // The menu is only constructed, never started; it serves just as an injection target.
        MainActivity menu = new MainActivity();
        app.getKoolKatzMainComponent().inject(menu);
        // open writes the difficulty into this manager before building the game, and the board
        // sizes asserted below follow that choice, so the game must read this same manager.
        preferences = menu.sharedPreferences;
        difficulty = menu.difficultyManager;
    }

    /**
     * The nine URLs that the menu hands on, here the feed folder's photos.
     */
    static HashMap<Integer, String> photoList() {
        HashMap<Integer, String> urls = new HashMap<>();
        for (int i = 0; i < 9; i++) {
            // Paths are relative to the test's working directory; cat00.png to cat08.png become
            // file URIs under keys 0 to 8.
            urls.put(i, new File("stubs/feed/photos/cat0" + i + ".png").toURI().toString());
        }
        return urls;
    }

    private GameActivity open(int chosen) {
        // Set before the activity is built, since the board is dealt during setup.
        difficulty.setSelectedDifficulty(chosen);
        Intent intent = new Intent(app, GameActivity.class).putExtra("photo_list", photoList());
        // setup() takes the activity through create, start and resume before the first idle.
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        idle(1000);
        return controller.get();
    }

    private static List<MemoryCardView> cards(GameActivity game) {
        List<MemoryCardView> cards = new ArrayList<>();
        // Cards are read in grid order; every child of the grid is taken to be a MemoryCardView.
        for (int i = 0; i < game.cardGridLayout.getChildCount(); i++) {
            cards.add((MemoryCardView) game.cardGridLayout.getChildAt(i));
        }
        return cards;
    }

    private static MemoryCardView pairOf(MemoryCardView card, List<MemoryCardView> cards) {
        for (MemoryCardView other : cards) {
            // The identity check skips the card itself, so the match is the other card with the
            // same URL.
            if (other != card && other.getImageUrl().equals(card.getImageUrl())) return other;
        }
        throw new AssertionError("no pair for " + card.getImageUrl());
    }

    private static MemoryCardView otherThan(MemoryCardView card, List<MemoryCardView> cards) {
        // Returns the first card with a different photo, which can never form a pair with the
        // given one.
        for (MemoryCardView other : cards) {
            if (!other.getImageUrl().equals(card.getImageUrl())) return other;
        }
        throw new AssertionError();
    }

    private static void flip(MemoryCardView card) {
        tap(card.findViewById(R.id.flipView));
    }

    private static boolean faceUp(MemoryCardView card) {
        return ((eu.davidea.flipview.FlipView) card.findViewById(R.id.flipView)).isFlipped();
    }

    private static String clock(GameActivity game) {
        return game.countDownView.<android.widget.TextView>findViewById(R.id.countDownTextView).getText().toString();
    }

    private static String layerText(GameActivity game) {
        return game.actionLayerView.<android.widget.TextView>findViewById(R.id.actionTextView).getText().toString();
    }

    private static boolean layerShown(GameActivity game) {
        View root = game.actionLayerView.findViewById(R.id.root);
        // Both checks are needed: a layer that is visible but still fading has an alpha below 1
        // and does not count as shown.
        return root.getVisibility() == View.VISIBLE && root.getAlpha() == 1f;
    }

    private static void go(GameActivity game) {
        tap(game.actionLayerView.findViewById(R.id.root));
        // The 400 ms idle lets the tap's effects run before the next check.
        idle(400);
    }

    private static void clearBoard(List<MemoryCardView> cards) {
        // Works on a copy so the caller's list stays whole; each pass removes one matched pair, so
        // six cards take three passes.
        List<MemoryCardView> left = new ArrayList<>(cards);
        while (!left.isEmpty()) {
            MemoryCardView card = left.get(0);
            MemoryCardView pair = pairOf(card, left);
            flip(card);
            flip(pair);
            // 1500 ms after two matching flips, both cards must be fully transparent.
            idle(1500);
            assertEquals(0f, card.getAlpha(), 0f);
            assertEquals(0f, pair.getAlpha(), 0f);
            left.remove(card);
            left.remove(pair);
        }
    }

    @Test
    public void boardDealsTheTigersNinePairsShuffledSizedWithTheirPhotosAndThePersonalBest() {
        // Stored before opening, so the game's personal best label must show it.
        preferences.edit().putInt("top_score", 42).apply();
        GameActivity game = open(DifficultyManager.TIGER);

        List<MemoryCardView> cards = cards(game);
        // 18 cards for the tiger difficulty: two for each of the nine photos.
        assertEquals(18, cards.size());
        Set<String> urls = new HashSet<>();
        for (MemoryCardView card : cards) urls.add(card.getImageUrl());
        assertEquals(new HashSet<>(photoList().values()), urls);
        boolean dealtInPairs = true;
        // Compares positions 0 and 1, 2 and 3, and so on; if every such pair matched, the deal
        // would still be in pair order.
        for (int i = 0; i < cards.size(); i += 2) {
            dealtInPairs &= cards.get(i).getImageUrl().equals(cards.get(i + 1).getImageUrl());
        }
        assertFalse("shuffled", dealtInPairs);
        Point screen = new Point();
        game.getWindowManager().getDefaultDisplay().getSize(screen);
        // Expected card size is the screen less the _8sdp and _90sdp dimensions, split into 3
        // columns and 6 rows for 18 cells; with a 320-pixel width and an 8-pixel dimension, the
        // width would be 312 / 3 = 104, with any remainder dropped.
        int width = (screen.x - (int) game.getResources().getDimension(R.dimen._8sdp)) / 3;
        int height = (screen.y - (int) game.getResources().getDimension(R.dimen._90sdp)) / 6;
        for (MemoryCardView card : cards) {
            View root = card.findViewById(R.id.root);
            assertEquals(width, root.getLayoutParams().width);
            assertEquals(height, root.getLayoutParams().height);
        }
        assertEquals("42 pts", game.personalHighPoints.getText().toString());
        // The photos load asynchronously, so the test waits until every card front holds a
        // drawable.
        Host.waitFor("the photos", () -> {
            for (MemoryCardView card : cards) {
                if (card.<android.widget.ImageView>findViewById(R.id.cardFront).getDrawable() == null) return false;
            }
            return true;
        });
    }

    @Test
    public void goStartsTheClockAndClearingTheBoardScoresTheTimeLeftTimesTheDifficulty() {
        // A stored best of 1 is below the score asserted later, so clearing the board must replace
        // it.
        preferences.edit().putInt("top_score", 1).apply();
        GameActivity game = open(DifficultyManager.KITTEN);
        List<MemoryCardView> cards = cards(game);
        assertEquals(6, cards.size());
        assertTrue(layerShown(game));
        assertEquals("Go!", layerText(game));
        assertEquals("60 Secs", clock(game));
        // Before "Go!" is tapped, 3 s pass without the clock moving.
        idle(3000);
        assertEquals("60 Secs", clock(game));

        go(game);
        assertFalse(layerShown(game));
        idle(2000);
        assertEquals("58 Secs", clock(game));

        MemoryCardView first = cards.get(0);
        MemoryCardView wrong = otherThan(first, cards);
        // Both cards open even though they differ; the mismatch shows only after the second one.
        flip(first);
        assertTrue(faceUp(first));
        flip(wrong);
        assertTrue(faceUp(wrong));
        MemoryCardView third = null;
        // Picks the last card that is neither of the two open ones.
        for (MemoryCardView card : cards) if (card != first && card != wrong) third = card;
        flip(third);
        assertFalse("no third card while two are open", faceUp(third));
        // After 1500 ms the mismatched pair turns face down again.
        idle(1500);
        assertFalse(faceUp(first));
        assertFalse(faceUp(wrong));

        clearBoard(cards);

        // Same formula as ScoreCalculator: the time left in ms times the difficulty, divided by
        // 1000 with the remainder dropped.
        int score = game.countDownView.getRemainingMilliSecs() * DifficultyManager.KITTEN / 1000;
        assertTrue(score > 100);
        assertEquals(String.valueOf(score), game.actionLayerView.<android.widget.TextView>findViewById(R.id.scoreTextView).getText().toString());
        assertEquals(View.VISIBLE, game.actionLayerView.findViewById(R.id.buttonContainer).getVisibility());
        assertTrue(layerShown(game));
        // The new score beat the stored 1, so it becomes both the stored top score and the label.
        assertEquals(score, preferences.getInt("top_score", 0));
        assertEquals(score + " pts", game.personalHighPoints.getText().toString());
        String shown = clock(game);
        // The clock text must be unchanged 5 s later, showing the countdown stopped once the board
        // was cleared.
        idle(5000);
        assertEquals("stopped", shown, clock(game));
    }

    /**
     * After a restart: a new board, the clock back at the start and the "go" layer.
     */
    private static List<MemoryCardView> freshRound(GameActivity game, List<MemoryCardView> oldCards) {
        // The restart gets 3 s before the new board is read.
        idle(3000);
        List<MemoryCardView> newCards = cards(game);
        // None of the old card views is reused; the grid holds new ones.
        for (MemoryCardView card : newCards) assertFalse(oldCards.contains(card));
        assertEquals("60 Secs", clock(game));
        assertEquals("Go!", layerText(game));
        return newCards;
    }

    private static AlertDialog retryDialogAfterTimeUp(GameActivity game) {
        // 61 s covers a full 60 s round even from its start.
        idle(61_000);
        assertEquals("Meouw", clock(game));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void timeUpStopsTheCardsAndTheRetryDialogRestartsWithAFreshBoardAndClock() {
        GameActivity game = open(DifficultyManager.CAT);
        go(game);
        // 51 s after go leaves about 9 s, by which point the timer text must already be red.
        idle(51_000);
        assertEquals(game.getResources().getColor(R.color.red), game.countDownView.<android.widget.TextView>findViewById(R.id.countDownTextView).getCurrentTextColor());
        AlertDialog dialog = retryDialogAfterTimeUp(game);
        assertEquals("Meouw", dialog.<android.widget.TextView>findViewById(R.id.title).getText().toString());
        List<MemoryCardView> oldCards = cards(game);
        flip(oldCards.get(0));
        // After time up, a tapped card stays face down.
        assertFalse(faceUp(oldCards.get(0)));

        dialog.findViewById(R.id.rightButton).performClick();

        List<MemoryCardView> newCards = freshRound(game, oldCards);
        // 12 cards, six pairs, for the cat difficulty.
        assertEquals(12, newCards.size());
        go(game);
        idle(2000);
        assertEquals("58 Secs", clock(game));
        flip(newCards.get(0));
        assertTrue(faceUp(newCards.get(0)));

        // The second round must end the same way, with the dialog shown again.
        retryDialogAfterTimeUp(game);
        idle(1000);
        flip(newCards.get(1));
        assertFalse("the new round ends too", faceUp(newCards.get(1)));
    }

    @Test
    public void retryDialogsOtherButtonGoesBackToTheMenu() {
        GameActivity game = open(DifficultyManager.KITTEN);
        go(game);
        MemoryCardView open = cards(game).get(0);
        flip(open);

        AlertDialog dialog = retryDialogAfterTimeUp(game);
        idle(1000);
        // The card left open at time up has turned back within a second of the dialog.
        assertFalse("an open card turns back at time up", faceUp(open));
        dialog.findViewById(R.id.leftButton).performClick();

        // Clicking the left button puts the game activity into finishing.
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseIconAndLeavingTheScreenStopTheClockUntilContinueIsTapped() {
        GameActivity game = open(DifficultyManager.KITTEN);
        go(game);
        idle(5000);
        // Paused 5 s into the round.
        tap(game.pauseView);
        idle(1000);
        assertTrue(layerShown(game));
        assertEquals("Continue", layerText(game));
        String paused = clock(game);
        // Ten seconds paused must leave the clock text unchanged.
        idle(10_000);
        assertEquals(paused, clock(game));

        go(game);
        // Tapping Continue does not jump the clock; it moves only after the next second.
        assertEquals(paused, clock(game));
        idle(1000);
        assertNotEquals(paused, clock(game));

        // Leaving the screen through onPause must bring the same Continue layer and frozen clock
        // as the pause icon.
        controller.pause();
        idle(1000);
        assertTrue(layerShown(game));
        assertEquals("Continue", layerText(game));
        paused = clock(game);
        idle(10_000);
        assertEquals(paused, clock(game));
        // Resuming alone does not restart the clock; Continue must still be tapped.
        controller.resume();
        go(game);
        assertEquals(paused, clock(game));
        idle(1000);
        assertNotEquals(paused, clock(game));
    }

    @Test
    public void scoreLayerSendsTheScoreToTheTopListOnceReplaysAndGoesBackToTheMenu() {
        // The stored cat name must appear in the score sent to the top list.
        preferences.edit().putString("cat_name", "Whiskers").apply();
        GameActivity game = open(DifficultyManager.KITTEN);
        go(game);
        List<MemoryCardView> cards = cards(game);
        clearBoard(cards);
        // The round just cleared set the stored best, so this is the score the top list must
        // receive.
        int score = preferences.getInt("top_score", 0);

        tap(game.actionLayerView.findViewById(R.id.checkTopScores));
        Intent topScores = shadowOf(game).getNextStartedActivity();
        assertEquals(TopScoreActivity.class.getName(), topScores.getComponent().getClassName());
        TopScoreDTO sent = (TopScoreDTO) topScores.getSerializableExtra("TopScoreDTO");
        assertEquals("Whiskers", sent.getCatName());
        assertEquals(score, sent.getScore());
        // Each score carries a non-empty uid.
        assertFalse(sent.getUid().isEmpty());
        tap(game.actionLayerView.findViewById(R.id.checkTopScores));
        // A second tap still opens the top list but without a score, so each cleared round is sent
        // once.
        assertNull(shadowOf(game).getNextStartedActivity().getSerializableExtra("TopScoreDTO"));

        tap(game.actionLayerView.findViewById(R.id.replayButton));
        List<MemoryCardView> newCards = freshRound(game, cards);
        // Replay keeps the kitten difficulty: six cards.
        assertEquals(6, newCards.size());
        go(game);
        clearBoard(newCards);
        assertTrue(layerShown(game));

        tap(game.actionLayerView.findViewById(R.id.backToMenu));
        assertTrue(game.isFinishing());
    }

    @Test
    public void pairsFollowTheDifficultyAndAnyOtherValueDealsThree() {
        GameActivity game = open(DifficultyManager.KITTEN);
        // Each row is a difficulty value and the pairs expected; 0 and 7 are values the game must
        // handle by falling back to three pairs.
        int[][] pairs = {{DifficultyManager.KITTEN, 3}, {DifficultyManager.CAT, 6}, {DifficultyManager.TIGER, 9}, {0, 3}, {7, 3}};
        for (int[] expected : pairs) {
            difficulty.setSelectedDifficulty(expected[0]);
            // Each manager is built after the difficulty changes, so it reads the current one; the
            // empty finishGame means any finish these managers trigger has no effect.
            GameManager manager = new GameManager(game, photoList()) {
                @Override
                public void finishGame(int finishState) {
                }
            };
            // Two cards per pair, so 3 pairs give 6 cards.
            assertEquals(2 * expected[1], manager.getMemoryCardViews().size());
        }
    }
}
