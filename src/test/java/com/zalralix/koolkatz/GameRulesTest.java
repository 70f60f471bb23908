/*
 * Checks the game's rules outside any activity: the pausable countdown, the countdown view, the
 * score formula and the stored personal best. JUnit makes a new instance for each test, so the
 * shared finishes counter starts at zero every time.
 */
package com.zalralix.koolkatz;

import android.preference.PreferenceManager;

import com.zalralix.koolkatz.game.ScoreCalculator;
import com.zalralix.koolkatz.game.TopScoreManager;
import com.zalralix.koolkatz.ui.view.CountDownView;
import com.zalralix.koolkatz.utils.PausableCountDown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zalralix.koolkatz.Host.idle;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    /**
     * Incremented by the finish callbacks in both countdown tests.
     */
    private int finishes;

    @Test
    public void countDownResumesFromTheTimeLeftAndFinishesOnce() {
        PausableCountDown countDown = new PausableCountDown() {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finishes++;
            }
        };
        countDown.start();
        idle(20_000);
        countDown.pause();
        // The 60 s idled while paused must leave both the finish count and the remaining time
        // unchanged.
        idle(60_000);
        assertEquals(0, finishes);
        assertEquals(40_900, countDown.getRemainingTime());

        countDown.start();
        // 41 000 ms is more than the 40 900 ms left, so the countdown finishes during this span.
        idle(41_000);
        assertEquals(1, finishes);

        // Pausing and starting again after the finish, then idling 2 s, must not call onFinish a
        // second time.
        countDown.pause();
        countDown.start();
        idle(2000);
        assertEquals(1, finishes);
    }

    private static String clock(CountDownView view) {
        // Reads the text the view shows, such as "5 Secs" or "Meouw".
        return view.<android.widget.TextView>findViewById(R.id.countDownTextView).getText().toString();
    }

    @Test
    public void countDownViewCountsFromItsGivenTimeWhicheverConstructorBuildsIt() {
        CountDownView given = new CountDownView(RuntimeEnvironment.getApplication(), 5000);
        // The controller's only callback counts how often the view reports the end.
        given.setCountDownCardController(() -> finishes++);
        assertEquals("5 Secs", clock(given));
        given.startCountDown();
        // 6 s covers the 5 s given, so the view finishes once and shows "Meouw".
        idle(6000);
        assertEquals(1, finishes);
        assertEquals("Meouw", clock(given));

        CountDownView plain = new CountDownView(RuntimeEnvironment.getApplication());
        CountDownView styled = new CountDownView(RuntimeEnvironment.getApplication(), null, 0);
        plain.startCountDown();
        styled.startCountDown();
        idle(2000);
        // 58 after 2 s shows that both constructors without a time start from 60 s.
        assertEquals("58 Secs", clock(plain));
        assertEquals("58 Secs", clock(styled));
    }

    @Test
    public void scoreIsTheTimeLeftTimesTheDifficultyInWholeThousandths() {
        // 30 000 × 5 / 1000 = 150; 199 × 5 = 995, and integer division by 1000 gives 0.
        assertEquals(150, ScoreCalculator.calculateScore(30_000, 5));
        assertEquals(0, ScoreCalculator.calculateScore(199, 5));
    }

    @Test
    public void personalBestKeepsOnlyAHigherScore() {
        // Backed by the application's default preferences, which Robolectric does not carry over
        // from other tests.
        TopScoreManager best = new TopScoreManager(
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        best.setUsersNewTopScore(100);
        // 50 and later 0 are below 100 and must leave it stored; only 150 replaces it.
        best.setUsersNewTopScore(50);
        assertEquals(100, best.getUsersTopScore());
        best.setUsersNewTopScore(0);
        assertEquals(100, best.getUsersTopScore());
        best.setUsersNewTopScore(150);
        assertEquals(150, best.getUsersTopScore());
    }
}
