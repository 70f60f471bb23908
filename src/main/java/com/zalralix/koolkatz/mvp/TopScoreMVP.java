/*
 * Groups the contracts for the top-score screen: a presenter is given a view, loads scores and can
 * take the user's new score, then passes the view a model that holds the resulting list or reports
 * failure.
 */
package com.zalralix.koolkatz.mvp;

import com.zalralix.koolkatz.net.TopScoreDTO;

import java.util.List;

/**
 * super simple MVP bindings for {@link com.zalralix.koolkatz.net.FireBaseManager}
 */
public class TopScoreMVP {


    public interface View   {
        void listUpdated(Model model);

        void updateFailed();
    }


    public interface Presenter {
        void setView(View view);

        void loadData();

        void setUsersHighScore(TopScoreDTO newScoreDTO);
    }

    public interface Model {
        List<TopScoreDTO> getTopScores();
    }
}
