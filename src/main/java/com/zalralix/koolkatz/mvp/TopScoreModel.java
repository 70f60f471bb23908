/*
 * Holds the top-score list it is built with, keeping the same reference without copying, so later
 * changes to that list show through getTopScores.
 */
package com.zalralix.koolkatz.mvp;

import com.zalralix.koolkatz.net.TopScoreDTO;

import java.util.List;

/**
 * model for {@link TopScoreMVP}
 */
public class TopScoreModel implements TopScoreMVP.Model {
    List<TopScoreDTO> topScoreDTOs;

    public TopScoreModel(List<TopScoreDTO> writtenList) {
        this.topScoreDTOs = writtenList;
    }

    @Override
    public List<TopScoreDTO> getTopScores() {
        return topScoreDTOs;
    }
}
