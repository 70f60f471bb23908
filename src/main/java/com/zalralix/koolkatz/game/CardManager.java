/*
 * Builds the shuffled deck for one game and runs the pairing logic as cards are tapped. tapCard
 * holds up to two selected cards, then after a delay fades out a matching pair or flips a
 * mismatched pair back. Matched pairs leave the shared board map, and emptying it reports a
 * cleared board, while countDownFinished reports time up and blocks further taps.
 */
package com.zalralix.koolkatz.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;

import com.zalralix.koolkatz.R;
import com.zalralix.koolkatz.interfaces.CountDownCardController;
import com.zalralix.koolkatz.ui.view.MemoryCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * card manager sets up (when game bases constructor is called). Then game calls its method
 * when user taps on memory image view
 *
 */
public class CardManager implements CountDownCardController {

    /**
     * Must be an Activity, since saveCardHeightAndWidth casts it to read the display size.
     */
    private final Context context;

    private int cardHeight;
    private int cardWidth;

    /**
     * False while two cards are face up and their delayed handling is pending; tapCard itself
     * checks only gameOver, so this is read through isCanTouchThis.
     */
    private boolean canTouchThis = true;
    private boolean gameOver = false;

    private MemoryCardView selectedCard1;
    private MemoryCardView selectedCard2;

    /**
     * Pair index to image URL; keys must run 0 to size-1 when cards are built, and matched pairs
     * are removed, so its size is the number of pairs left.
     */
    private HashMap<Integer, String> downLoadedUrlsToFillBoard;

    private List<MemoryCardView> memoryCardViewList = new ArrayList<>();

    private final GameFinishedController gameFinishController;


    public CardManager(Context context
            , HashMap<Integer, String> downLoadedUrlsToFillBoard
            , GameFinishedController gameFinishController) {
        this.context = context;
        this.downLoadedUrlsToFillBoard = downLoadedUrlsToFillBoard;
        this.gameFinishController = gameFinishController;

        saveCardHeightAndWidth();
        createMemoryCardViews();

    }

    private void saveCardHeightAndWidth() {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        int screenHeight = size.y;

        int padding = (int) context.getResources().getDimension(R.dimen._8sdp);
        // Three cards across: a 1080 px wide screen with 24 px padding gives (1080 - 24) / 3 = 352
        // px.
        cardWidth = (screenWidth - padding) / 3;

        int headerSize = (int) context.getResources().getDimension(R.dimen._90sdp);
        // Six rows below the header: 1920 px high minus a 270 px header gives 1650 / 6 = 275 px.
        cardHeight = (screenHeight - headerSize) / 6;
    }

    public void createMemoryCardViews() {

        for (int i = 0; i < downLoadedUrlsToFillBoard.size(); i++) {

            String imageUrl = downLoadedUrlsToFillBoard.get(i);

            // each image appears on two cards
            MemoryCardView firstCard = new MemoryCardView(context, imageUrl, this, i);
            memoryCardViewList.add(firstCard);
            MemoryCardView secondCard = new MemoryCardView(context, imageUrl, this, i);
            memoryCardViewList.add(secondCard);

        }

        // Shuffling after both copies are added scatters each pair; each view keeps its pair
        // index.
        Collections.shuffle(memoryCardViewList);
    }

    public void tapCard(MemoryCardView currentCardSelected) {

        if (gameOver) return;

        // Tapping the first selected card again deselects it rather than comparing.
        if (currentCardSelected.equals(selectedCard1)) {
            selectedCard1 = null;
            return;
        }

        if (selectedCard1 == null) {
            selectedCard1 = currentCardSelected;
        } else if (selectedCard2 == null) {
            // Taps are locked until the delayed handling below finishes; a third tap while both
            // slots are filled matches no branch and does nothing.
            canTouchThis = false;
            selectedCard2 = currentCardSelected;
            // Cards match by image URL, not by urlIndex.
            if (selectedCard2.getImageUrl().equals(selectedCard1.getImageUrl())) {

                // A no-argument Handler posts to the calling thread's looper, so tapCard must run
                // on a looper thread such as the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //remove cards from board
                        selectedCard1.animate().alpha(0.0f).start();
                        selectedCard2.animate().alpha(0.0f).start();

                        removeFromUrls(selectedCard1.getUrlIndex());
                        selectedCard1 = null;
                        selectedCard2 = null;
                        canTouchThis = true;
                    }
                }, 750);

            } else {
                // The first card flips back at 750 ms and the second at 1000 ms; only the later
                // callback re-enables taps, once both are face down.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedCard1.flipBack();
                        selectedCard1 = null;
                    }
                }, 750);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectedCard2.flipBack();
                        selectedCard2 = null;
                        canTouchThis = true;
                    }
                }, 1000);
            }
        }
    }


    public boolean isCanTouchThis() {
        return canTouchThis;
    }

    public boolean isGameOver() {
        return gameOver;
    }

    @Override
    public void countDownFinished() {

        // Set first so later taps return at once and removeFromUrls no longer reports a cleared
        // board.
        gameOver = true;
        if (selectedCard1 != null) selectedCard1.flipBack();
        if (selectedCard2 != null) selectedCard2.flipBack();

        gameFinishController.timeIsUp();
    }

    public List<MemoryCardView> getMemoryCardViewList() {
        return memoryCardViewList;
    }


    /**
     * Each key is a pair's index; the board is cleared once every pair is gone, unless time ran
     * out first.
     */
    private void removeFromUrls(int index) {
        downLoadedUrlsToFillBoard.remove(Integer.valueOf(index));
        if (downLoadedUrlsToFillBoard.size() == 0 && !gameOver) gameFinishController.cardsCleared();
    }

    public int getCardWidth() {
        return cardWidth;
    }

    public int getCardHeight() {
        return cardHeight;
    }
}
