/*
 * Shows a game countdown in a text view. A PausableCountDown built from countDownFromMilliSecs
 * updates the text on each tick, turns it red under ten seconds, and on finish shows a fixed
 * string and tells the optional CountDownCardController. The duration comes from the constructor
 * argument or the layout attribute, with a default of 60 000 ms. It must be set before
 * initCountDownView runs, because that is where the countdown is built. Start, pause and the
 * remaining-time query all go to the current PausableCountDown.
 */
package com.zalralix.koolkatz.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalralix.koolkatz.R;
import com.zalralix.koolkatz.interfaces.CountDownCardController;
import com.zalralix.koolkatz.utils.PausableCountDown;
import com.zalralix.koolkatz.utils.UiUtils;

public class CountDownView extends FrameLayout {

    private CountDownCardController countDownCardController;

    /**
     * Countdown length in milliseconds; it is read only when initCountDownView builds the
     * PausableCountDown.
     */
    private long countDownFromMilliSecs = 0;

    @BindView(R.id.countDownTextView)
    TextView countDownTextView;

    private PausableCountDown pausableCountDown;

    public CountDownView(@NonNull Context context) {
        // 60 * 1000 = 60 000 ms, one minute.
        this(context, 60 * 1000);
    }

    public CountDownView(Context context, long countDownFrom) {
        super(context);

        // Set before init, because initCountDownView passes this value to the new
        // PausableCountDown.
        this.countDownFromMilliSecs = countDownFrom;

        initCountDownView(context);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownView, defStyleAttr, 0);
        try {
            // Reads the first attribute of the CountDownView styleable, falling back to 60 000 ms
            // when the layout does not set it.
            countDownFromMilliSecs = a.getInt(0, (60 * 1000));
        } finally {
            // TypedArray must be recycled even if the read fails, hence the finally.
            a.recycle();
        }

        initCountDownView(context);
    }

    private void initCountDownView(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_count_down_game, this);

        ButterKnife.bind(this);

        pausableCountDown = new PausableCountDown(countDownFromMilliSecs) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Turn red for the last ten seconds
                if(millisUntilFinished < (10 * 1000)){
                    countDownTextView.setTextColor(getResources().getColor(R.color.red));
                }else{
                    countDownTextView.setTextColor(getResources().getColor(R.color.white));
                }

                countDownTextView.setText(UiUtils.getCounterText(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Resets to white, since the last tick left the text red.
                countDownTextView.setTextColor(getResources().getColor(R.color.white));
                countDownTextView.setText(getResources().getString(R.string.meouw));

                if(countDownCardController != null){
                    countDownCardController.countDownFinished();
                }
            }
        };

        // Shows the full starting time before any tick arrives.
        setInitialCounterState();
    }

    public void reInitiateCountDownView(Context context){
        // Builds a fresh PausableCountDown from the same countDownFromMilliSecs and resets the
        // text; the old countdown is no longer referenced here.
        initCountDownView(context);
    }

    public void pauseCountDown(){
        pausableCountDown.pause();
    }

    public void startCountDown(){
        pausableCountDown.start();
    }

    public void setCountDownCardController(CountDownCardController countDownCardController) {
        this.countDownCardController = countDownCardController;
    }

    public int getRemainingMilliSecs(){
        return pausableCountDown.getRemainingTime();
    }

    public void setInitialCounterState(){
        countDownTextView.setTextColor(getResources().getColor(R.color.white));
        // Color is reset too, so a view reused after a red finish starts white.
        countDownTextView.setText(pausableCountDown.getInitialTimeText());
    }
}
