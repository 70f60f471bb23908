package com.zalralix.koolkatz.net;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Data Transfer Object to transfer leaderboard data
 */
public class TopScoreDTO implements Comparable<TopScoreDTO>, Serializable {
	String uid;
	String catName;
	int score;

	public  TopScoreDTO() {
	    // firebase requires a parameter-less constructor to deserialize this class
    }

	public TopScoreDTO(String uid, String catName, int score) {
		this.uid = uid;
		this.catName = catName;
		this.score = score;
	}

	public String getUid() {
		return uid;
	}

	public String getCatName() {
		return catName;
	}

	public int getScore() {
		return score;
	}


	@Override
	public int compareTo(@NonNull TopScoreDTO scoreDTO) {
		// Subtracting in reverse gives descending order: this.score 5 against 8 gives 3, so the 8
		// sorts first.
		return scoreDTO.getScore() - this.score;
	}
}
