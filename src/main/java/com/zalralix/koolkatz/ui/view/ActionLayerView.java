/*
 * Drives the overlay shown over the game. bind switches between a tappable go or continue prompt,
 * and hides the overlay while the game runs; bindWithScore replaces the prompt with the earned
 * score and buttons that fade in. Show and hide run alpha fades on root: a pulse on container
 * starts after a prompt fades in, and is cleared on hide or when the score layer shows. Taps and
 * button clicks reach the host through ActionLayerController, taken from the Context when it
 * implements that interface. The fade listeners, bind and the click handlers all read state, so
 * the order in which it is set decides which branch each takes.
 */
package com.zalralix.koolkatz.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalralix.koolkatz.R;
import com.zalralix.koolkatz.TopScoreActivity;
import com.zalralix.koolkatz.game.GameStates;
import com.zalralix.koolkatz.interfaces.ActionLayerController;
import com.zalralix.koolkatz.net.TopScoreDTO;
import com.zalralix.koolkatz.utils.AnimationHelper;

import java.util.UUID;

/**
 * Overlay over the game that shows a "go" or "continue" prompt, or the final score with buttons in
 * state FINISHED_CARDS_CLEARED. While in that state, bind and taps on the overlay do nothing until
 * replay or back to menu sets state to READY.
 */
public class ActionLayerView extends RelativeLayout {

    /**
     * Last bound GameStates value. The code handles READY (go prompt), PAUSED (continue prompt),
     * STARTED (hidden) and FINISHED_CARDS_CLEARED (score layer).
     */
    private int state;

    /**
     * Kept so the fade-in listener can start the pulse animation after the constructor has
     * returned.
     */
    private Context context;

    /**
     * Null when the Context does not implement ActionLayerController, so every call on it is
     * null-checked.
     */
    private ActionLayerController actionLayerController;

    /**
     * Score shown by bindWithScore; checkTopScores sets it to -1 after opening the list, so a
     * score is attached to the intent at most once.
     */
    private int earnedScore;

    @BindView(R.id.actionTextView)
    TextView actionTextView;

    @BindView(R.id.scoreTextView)
    TextView scoreTextView;

    @BindView(R.id.container)
    RelativeLayout container;

    @BindView(R.id.scoreContainer)
    LinearLayout scoreContainer;

    @BindView(R.id.buttonContainer)
    LinearLayout buttonContainer;

    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Read without a null check in checkTopScores, so setSharedPreferences must be called before
     * that button can be tapped with a pending score.
     */
    SharedPreferences sharedPreferences;

    public ActionLayerView(@NonNull Context context) {
        super(context);
        initActionLayer(context);
    }

    public ActionLayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initActionLayer(context);
    }

    public ActionLayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initActionLayer(context);
    }

    private void initActionLayer(Context context){
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_layer_action, this);

        // Must follow inflate, because binding looks up the views that inflate just added to this
        // layout.
        ButterKnife.bind(this);

        if(context instanceof ActionLayerController){
            actionLayerController = (ActionLayerController)context;
        }
    }

    public void showActionLayer(){
        AnimationHelper.alphaFadeInAnimation(root, new AnimationHelper.SimpleAnimationListener() {
            @Override
            public void onAnimationStart() {
                root.setVisibility(VISIBLE);
                // In the score state no pulse should run, so any pulse left from an earlier prompt
                // is stopped as the layer appears.
                if(state == GameStates.FINISHED_CARDS_CLEARED){
                    container.clearAnimation();
                }
            }

            @Override
            public void onAnimationEnd() {
                if(state != GameStates.FINISHED_CARDS_CLEARED) {
                    AnimationHelper.startPulseAnim(context, container);
                }
            }
        });
    }

    public void hideActionLayer(){
        AnimationHelper.alphaFadeOutAnimation(root, new AnimationHelper.SimpleAnimationListener() {
            @Override
            public void onAnimationStart() {
                // Stops the pulse first so it does not keep animating container while root fades
                // out.
                container.clearAnimation();
            }

            @Override
            public void onAnimationEnd() {}
        });
    }

    public void bind(int state){
        // The score layer stays until replay or back to menu
        if(this.state == GameStates.FINISHED_CARDS_CLEARED){
            return;
        }

        // Resets the score layer's pieces, so a prompt never shows leftover score or buttons from
        // before a replay.
        scoreContainer.setVisibility(GONE);
        buttonContainer.setVisibility(GONE);
        actionTextView.setVisibility(VISIBLE);

        switch(state){
            case GameStates.READY:
                actionTextView.setText(getResources().getText(R.string.go));
                showActionLayer();
                break;
            case GameStates.PAUSED:
                actionTextView.setText(getResources().getText(R.string.continue_game));
                showActionLayer();
                break;
            case GameStates.STARTED:
                hideActionLayer();
        }

        // Stored after the switch, so the guard at the top of the next call still checks the state
        // that was shown before.
        this.state = state;
    }

    /**
     * Setting state to FINISHED_CARDS_CLEARED before showActionLayer makes its listener skip the
     * pulse, and makes bind and root taps no-ops.
     */
    public void bindWithScore(int earnedScore){
        this.earnedScore = earnedScore;
        state = GameStates.FINISHED_CARDS_CLEARED;
        actionTextView.setVisibility(GONE);
        scoreContainer.setVisibility(VISIBLE);
        scoreTextView.setText(String.valueOf(earnedScore));
        showActionLayer();
        showButtons();
    }

    private void showButtons(){
        // buttonContainer was set GONE by bind; the fade-in brings it back for the score layer.
        AnimationHelper.alphaFadeInAnimation(buttonContainer);
    }

    @OnClick(R.id.root)
    public void instantlyHideActionLayer(){
        if(state == GameStates.FINISHED_CARDS_CLEARED){
            return;
        }

        // A tap on the prompt hides it at once and lets the host resume or start play through
        // actionLayerHidden.
        hideActionLayer();
        if(actionLayerController != null){
            actionLayerController.actionLayerHidden();
        }
    }

    @OnClick(R.id.checkTopScores)
    public void checkTopScores(){
        Intent intent = new Intent(getContext(), TopScoreActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing TopScoreActivity in the task, closing the
        // activities above it instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //add extra only if there is a score not yet submitted.
        if(earnedScore != -1){
            // Each submission gets a fresh random UUID as its id; the name falls back to
            // "Anonymous Cat" when no "cat_name" is stored. For example, a score of 420 with no
            // stored name yields a DTO for "Anonymous Cat" with 420.
            TopScoreDTO topScoreDTO = new TopScoreDTO(
                    String.valueOf(UUID.randomUUID()),
                    sharedPreferences.getString("cat_name", "Anonymous Cat"),
                    earnedScore);

            intent.putExtra("TopScoreDTO", topScoreDTO);
        }

        earnedScore = -1;

        this.getContext().startActivity(intent);
    }

    @OnClick(R.id.replayButton)
    public void replay(){
        hideActionLayer();
        if(actionLayerController != null){
            actionLayerController.scoredAndReplay();
        }
        // Leaving the score state here is what lets the next bind and root taps act again.
        state = GameStates.READY;
    }

    @OnClick(R.id.backToMenu)
    public void backToMenu(){
        ((Activity)getContext()).onBackPressed();
        state = GameStates.READY;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
