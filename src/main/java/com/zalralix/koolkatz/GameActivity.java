/*
 * Runs one memory-card round. It reads a map of photo URLs from the launching intent, builds a
 * GameManager whose card views fill the grid, and shows the action layer in the READY state.
 * Hiding the layer starts the countdown, and both the pause button and onPause stop it and show
 * the PAUSED layer. The manager reports the end through finishGame: on time-up a retry dialog
 * appears, and on clearing every card a score is computed from the remaining time and difficulty,
 * then stored and shown. A restart fades the grid out, swaps in a new manager, refills the grid
 * and fades it back in.
 */
package com.zalralix.koolkatz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalralix.koolkatz.core.KoolKatzApp;
import com.zalralix.koolkatz.game.DifficultyManager;
import com.zalralix.koolkatz.game.GameManager;
import com.zalralix.koolkatz.game.GameStates;
import com.zalralix.koolkatz.game.ScoreCalculator;
import com.zalralix.koolkatz.game.TopScoreManager;
import com.zalralix.koolkatz.interfaces.ActionLayerController;
import com.zalralix.koolkatz.ui.view.ActionLayerView;
import com.zalralix.koolkatz.ui.view.CountDownView;
import com.zalralix.koolkatz.ui.view.MemoryCardView;
import com.zalralix.koolkatz.utils.AnimationHelper;
import com.zalralix.koolkatz.utils.PopUpHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class GameActivity extends AppCompatActivity implements ActionLayerController {

    @BindView(R.id.cardBoardGrid)
    protected GridLayout cardGridLayout;

    @BindView(R.id.countDownView)
    protected CountDownView countDownView;

    @BindView(R.id.loadingView)
    protected ProgressBar loadingView;

    @BindView(R.id.actionLayer)
    protected ActionLayerView actionLayerView;

    @BindView(R.id.pauseView)
    protected ImageView pauseView;

    @BindView(R.id.personalHighPoints)
    protected TextView personalHighPoints;

    /**
     * Map from card index to photo URL, handed to every GameManager built here; it stays null if
     * the intent has no "photo_list" extra.
     */
    HashMap<Integer, String> downloadedUrls;
    private GameManager gameManager;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    DifficultyManager difficultyManager;

    /**
     * Not injected: onCreate builds it from the injected SharedPreferences, so it exists only
     * after injection.
     */
    TopScoreManager topScoreManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        ((KoolKatzApp)getApplication()).getKoolKatzMainComponent().inject(this);

        // Must run before startGame, because setUpGameManager passes these URLs to the new
        // GameManager.
        getHashMapFromIntent();
        // Depends on the inject call above; before it, sharedPreferences is still null.
        topScoreManager = new TopScoreManager(sharedPreferences);
        actionLayerView.setSharedPreferences(sharedPreferences);
        startGame();
    }

    /**
     * The manager must exist before the grid is filled, since fillGridLayoutWithCards reads its
     * card views.
     */
    private void startGame() {
        updatePersonalHighScore();
        setUpGameManager();
        fillGridLayoutWithCards();
        showHideActionLayer(GameStates.READY);
    }

    /**
     * The null check skips binding once the view fields have been cleared, for example when a
     * delayed runnable fires late.
     */
    private void showHideActionLayer(int action) {
        if (actionLayerView != null) {
            actionLayerView.bind(action);
        }
    }

    /**
     * Sequence: reset the counter, fade the grid out, wait 500 ms, then fade it in with new cards,
     * and restart the countdown only when the fade-in ends.
     */
    private void restartGame() {

        countDownView.setInitialCounterState();

        AnimationHelper.alphaFadeOutAnimation(cardGridLayout, new AnimationHelper.SimpleAnimationListener() {

            @Override
            public void onAnimationStart() {
                loadingView.setVisibility(View.VISIBLE);
                // The old manager is replaced while the grid is fading out, and setUpGameManager
                // also points the countdown at the new card manager.
                setUpGameManager();
            }

            @Override
            public void onAnimationEnd() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This runnable fires 500 ms later, when the bound views may already have
                        // been cleared to null, so it stops here.
                        if (cardGridLayout == null) {
                            return;
                        }

                        AnimationHelper.alphaFadeInAnimation(cardGridLayout, new AnimationHelper.SimpleAnimationListener() {
                            @Override
                            public void onAnimationStart() {
                                // The old cards are removed before the new ones are added;
                                // otherwise the grid would hold both sets.
                                cardGridLayout.removeAllViews();
                                fillGridLayoutWithCards();
                                loadingView.setVisibility(View.GONE);
                                showHideActionLayer(GameStates.READY);
                            }

                            @Override
                            public void onAnimationEnd() {
                                countDownView.reInitiateCountDownView(GameActivity.this);
                            }
                        });
                    }
                }, 500);
            }
        });
    }


    private void setUpGameManager() {
        // Each call replaces the manager with an anonymous subclass whose finishGame reacts to how
        // the round ended.
        gameManager = new GameManager(this, downloadedUrls) {
            @Override
            public void finishGame(int reason) {
                switch (reason) {
                    // Time-up: the first listener restarts the round in place, and the second
                    // leaves the screen through onBackPressed.
                    case GameStates.FINISHED_TIME_UP:
                        String message = GameActivity.this.getResources().getString(R.string.meouw);
                        String info = GameActivity.this.getResources().getString(R.string.restart_or_easy);
                        new PopUpHelper().showRetryDialog(GameActivity.this, message, info, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        restartGame();
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GameActivity.this.onBackPressed();
                                    }
                                });
                    break;
                    case GameStates.FINISHED_CARDS_CLEARED:
                        // Freeze the timer first, so the score uses the time left when the last
                        // pair was found.
                        countDownView.pauseCountDown();
                        int score = ScoreCalculator.calculateScore(countDownView.getRemainingMilliSecs(), difficultyManager.getSelectedDifficulty());
                        actionLayerView.bindWithScore(score);
                        // The high-score label is refreshed right after this call, so it shows
                        // whatever TopScoreManager now reports.
                        topScoreManager.setUsersNewTopScore(score);
                        updatePersonalHighScore();
                        break;
                    default:
                        break;
                }
            }
        };
        // Each new manager's cards are the ones the countdown must stop at time-up.
        countDownView.setCountDownCardController(gameManager.getCardManager());
    }

    /**
     * For example, a stored top score of 1200 is shown as "1200 pts".
     */
    private void updatePersonalHighScore() {
        personalHighPoints.setText((String.valueOf(topScoreManager.getUsersTopScore()) + " pts"));
    }

    @OnClick(R.id.pauseView)
    public void onPauseClick() {
        countDownView.pauseCountDown();
        showHideActionLayer(GameStates.PAUSED);
    }

    private void fillGridLayoutWithCards() {
        for (MemoryCardView card : gameManager.getMemoryCardViews()) {
            cardGridLayout.addView(card);
        }
    }

    private void getHashMapFromIntent() {
        if (getIntent() != null) {
            // Unchecked cast of the serializable extra; getSerializableExtra returns null when the
            // key is absent.
            downloadedUrls = (HashMap<Integer, String>) getIntent().getSerializableExtra("photo_list");
        }
    }

    /**
     * The timer stops at once, but the PAUSED layer is only bound 500 ms later, through a posted
     * runnable.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (countDownView != null) {
            countDownView.pauseCountDown();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHideActionLayer(GameStates.PAUSED);
                }
            }, 500);
        }
    }

    /**
     * Called by the action layer when it hides; this is the only place here that starts the
     * countdown.
     */
    @Override
    public void actionLayerHidden() {
        if (countDownView != null)  countDownView.startCountDown();
    }

    /**
     * A replay after scoring reuses the same restart path as the time-up retry dialog.
     */
    @Override
    public void scoredAndReplay() {
        restartGame();
    }

}
