/*
 * Shows a ten-row top score list. onCreate adds ten empty rows and starts a shimmer, passes itself
 * and the score carried by the intent to the injected presenter, and asks it to load. The
 * presenter answers through listUpdated, which binds the model's entries into the rows in order
 * with ranks from 1 and stops the shimmer, or through updateFailed, which shows a network error
 * dialog whose retry loads again. Binding and injection must finish before the presenter calls,
 * which use both the views and the presenter.
 */
package com.zalralix.koolkatz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalralix.koolkatz.core.KoolKatzApp;
import com.zalralix.koolkatz.mvp.TopScoreMVP;
import com.zalralix.koolkatz.net.TopScoreDTO;
import com.zalralix.koolkatz.ui.view.TopListItemView;
import com.zalralix.koolkatz.utils.PopUpHelper;

import io.supercharge.shimmerlayout.ShimmerLayout;

import javax.inject.Inject;

public class TopScoreActivity extends AppCompatActivity implements TopScoreMVP.View {

    @BindView(R.id.topList)
    LinearLayout topList;

    @BindView(R.id.shimmerLayout)
    ShimmerLayout shimmerLayout;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    public TopScoreMVP.Presenter presenter;

    /**
     * Read from the intent extra "TopScoreDTO"; it stays null when the extra is absent and is
     * passed to the presenter as is.
     */
    TopScoreDTO topScoreDTO = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_score);
        ButterKnife.bind(this);
        ((KoolKatzApp)getApplication()).getKoolKatzMainComponent().inject(this);


        if(getIntent() != null){
            topScoreDTO = (TopScoreDTO)getIntent().getSerializableExtra("TopScoreDTO");
        }

        fillTopListLinearLayout();
        shimmerLayout.startShimmerAnimation();
        // The view is set before loadData, so the presenter has somewhere to send listUpdated or
        // updateFailed.
        presenter.setView(this);
        presenter.setUsersHighScore(topScoreDTO);
        presenter.loadData();

    }

    private void fillTopListLinearLayout() {
        // Exactly ten rows are created, and listUpdated fills these existing rows by index rather
        // than adding new ones.
        for(int i = 0; i < 10; i++){
            TopListItemView view = new TopListItemView(this);
            topList.addView(view);
        }
    }

    @OnClick(R.id.backToMenu)
    public void backToMenu(){
        onBackPressed();
    }

    @Override
    public void listUpdated(TopScoreMVP.Model model) {
        // Entry i fills row i, so the model is expected to hold at most ten scores; rows past its
        // size keep their empty state.
        for(int i = 0; i <  model.getTopScores().size(); i++) {
            TopScoreDTO topScoreDTO = model.getTopScores().get(i);
            // ranks start at 1
            ((TopListItemView)this.topList.getChildAt(i)).bind(topScoreDTO, i + 1);
        }

        // The shimmer stops only on success; after a failure it keeps running until a retry
        // succeeds.
        shimmerLayout.stopShimmerAnimation();
    }

    @Override
    public void updateFailed() {
        // runOnUiThread runs the dialog code on the UI thread, right away if already on it,
        // otherwise by posting it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new PopUpHelper().showNetworkErrorDialog(TopScoreActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.loadData();
                    }
                });
            }
        });
    }

}
