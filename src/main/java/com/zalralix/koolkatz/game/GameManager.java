/*
 * Base for running one game: it reads the injected difficulty, picks how many downloaded images
 * the board uses, and hands them to a new CardManager. CardManager's end-of-game callbacks are
 * mapped to GameStates codes and passed to finishGame, which subclasses implement.
 */
package com.zalralix.koolkatz.game;

import android.app.Activity;
import android.content.Context;

import com.zalralix.koolkatz.core.KoolKatzApp;
import com.zalralix.koolkatz.ui.view.MemoryCardView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public abstract class GameManager implements GameFinishedController {

    private static final int KITTEN_URL_NUMBER = 3;
    private static final int CAT_URL_NUMBER = 6;
    private static final int TIGER_URL_NUMBER = 9;

    @Inject
    DifficultyManager difficultyManager;

    private CardManager cardManager;
    private HashMap<Integer, String> allDownloadedUrls;

    /**
     * Injection must run before getUrlsToFillBoard reads difficultyManager; the context must be an
     * Activity whose application is KoolKatzApp.
     */
    public GameManager(Context context, HashMap<Integer, String> allDownloadedUrls) {
        ((KoolKatzApp) ((Activity) context).getApplication())
                .getKoolKatzMainComponent()
                .inject(this);

        this.allDownloadedUrls = allDownloadedUrls;
        HashMap<Integer, String> urlStringsToPass = getUrlsToFillBoard();
        cardManager = new CardManager(context, urlStringsToPass, this);
    }

    public HashMap<Integer, String> getUrlsToFillBoard() {

        HashMap<Integer, String> urlsToFillBoard = new HashMap<>();
        // Starting at the kitten count means an unrecognised difficulty still yields three pairs;
        // TIGER gives nine pairs, 18 cards, filling the 3 by 6 grid CardManager sizes cards for.
        int totalUrlsToPass = KITTEN_URL_NUMBER;
        switch (difficultyManager.getSelectedDifficulty()) {
            case DifficultyManager.KITTEN:
                totalUrlsToPass = KITTEN_URL_NUMBER;
                break;
            case DifficultyManager.CAT:
                totalUrlsToPass = CAT_URL_NUMBER;
                break;
            case DifficultyManager.TIGER:
                totalUrlsToPass = TIGER_URL_NUMBER;
                break;

        }

        // Copies keys 0 to totalUrlsToPass-1, the same key range CardManager reads back by index.
        for (int i = 0; i < totalUrlsToPass; i++) {
            urlsToFillBoard.put(i, allDownloadedUrls.get(i));
        }
        return urlsToFillBoard;
    }

    public List<MemoryCardView> getMemoryCardViews() {
        return cardManager.getMemoryCardViewList();
    }

    public CardManager getCardManager() {
        return cardManager;
    }

    @Override
    public void cardsCleared() {
        finishGame(GameStates.FINISHED_CARDS_CLEARED);
    }

    @Override
    public void timeIsUp() {
        finishGame(GameStates.FINISHED_TIME_UP);
    }

    public abstract void finishGame(int finishState);
}
