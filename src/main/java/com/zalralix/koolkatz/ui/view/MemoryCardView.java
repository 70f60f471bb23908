/*
 * Shows one memory card as a FlipView with a back and a front image, sized by CardManager when
 * built from an image URL. A click flips the card only when it is not already TAPPED, the game is
 * not over, and cardManager.isCanTouchThis() allows it. The flip listener then reports a
 * front-side flip to cardManager.tapCard, and marks the card CLEAR again once it shows its back
 * side. cardState thus blocks repeat taps from the first click until the card is turned back, for
 * example through flipBack.
 */
package com.zalralix.koolkatz.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalralix.koolkatz.R;
import com.zalralix.koolkatz.game.CardManager;
import com.squareup.picasso.Picasso;

import eu.davidea.flipview.FlipView;

public class MemoryCardView extends FrameLayout {

    @BindView(R.id.root)
    protected FrameLayout root;

    @BindView(R.id.flipView)
    protected FlipView flipView;

    @BindView(R.id.cardBack)
    protected ImageView cardBack;

    @BindView(R.id.cardFront)
    protected ImageView cardFront;

    /**
     * Set only by the URL constructor, which also sizes the card from it.
     */
    protected CardManager cardManager;

    /**
     * urlIndex is returned as given by getUrlIndex; cardState holds a MemoryCardStates value and
     * starts at CLEAR (0).
     */
    private int urlIndex, cardState;

    // Used when instantiate from layout xml.
    private Drawable imageSrc;
    private String imageUrl;

    public MemoryCardView(@NonNull Context context) {
        super(context);
        // imageSrc has not been assigned yet, so the front starts without an image.
        initCardView(context, imageSrc);
    }

    public MemoryCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MemoryCardView, 0, 0);
        try {
            // Attribute 0 of the MemoryCardView styleable is the front drawable and attribute 1
            // the image URL.
            imageSrc = a.getDrawable(0);
            imageUrl = a.getString(1);
        } finally {
            a.recycle();
        }

        initCardView(context, imageSrc);
    }

    public MemoryCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCardView(context, imageSrc);
    }

    public MemoryCardView(Context context, String imageUrl, CardManager cardManager, int urlIndex) {
        super(context);

        // Both fields are set before init, because initCardViewWithUrl reads the card size from
        // cardManager.
        this.cardManager = cardManager;
        this.urlIndex = urlIndex;

        initCardViewWithUrl(context, imageUrl);
    }

    private void initCardView(Context context, Drawable imageSrc){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_memory_card, this);
        ButterKnife.bind(this);

        setCardImage(imageSrc);

        setCardViewListener();
    }

    private void initCardViewWithUrl(Context context, String imageUrl){

        this.imageUrl = imageUrl;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_memory_card, this);
        ButterKnife.bind(this);

        // root is inflated into this FrameLayout, so its layout params are
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)root.getLayoutParams();

        layoutParams.width = cardManager.getCardWidth();
        layoutParams.height = cardManager.getCardHeight();

        root.setLayoutParams(layoutParams);

        // Picasso loads the image in the background and puts it into cardFront when it arrives.
        Picasso.get().load(imageUrl).into(cardFront);

        setCardViewListener();
    }

    private void setCardViewListener(){

        flipView.setOnClickListener(new MemoryCardViewClickListener());

        flipView.setOnFlippingListener(new FlipView.OnFlippingListener() {
            @Override
            public void onFlipped(FlipView view, boolean isFrontSide) {
                if(isFrontSide){
                    // Only a flip to the front counts as a tap, so cardManager hears about the
                    // card after it is visible.
                    cardManager.tapCard(MemoryCardView.this);
                }else{
                    // Back side showing again, so the card can be tapped once more.
                    cardState = MemoryCardStates.CLEAR;
                }

            }
        });

    }

    public void setCardImage(Drawable imageSrc){
        cardFront.setImageDrawable(imageSrc);
    }

    public String getImageUrl(){
        return imageUrl;
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void flipBack(){
        // Turns the card to its back side; the flip listener then resets cardState.
        flipView.flip(false);
    }

    public int getUrlIndex() {
        return urlIndex;
    }

    // region Private classes

    private class MemoryCardViewClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // TAPPED blocks repeat clicks while the card is turning or face up; once the game is
            // over no card reacts.
            if(cardState == MemoryCardStates.TAPPED || cardManager.isGameOver()){
                return;
            }

            if(cardManager.isCanTouchThis()){
                // Marked before flipping, so a second click during the animation is ignored.
                cardState = MemoryCardStates.TAPPED;
                flipView.flip(!flipView.isFlipped());
            }
        }
    }

    // endregion
}
