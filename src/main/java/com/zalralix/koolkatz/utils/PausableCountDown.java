/*
 * Wraps CountDownTimer so a countdown can pause and resume. Each tick records the time left, pause
 * cancels the running timer, and start builds a new timer from that remaining time. Subclasses
 * receive every tick and at most one finish.
 */
package com.zalralix.koolkatz.utils;

import android.os.CountDownTimer;

public abstract class PausableCountDown {
    CountDownTimer countDownTimer = null;
    boolean isPaused = true;
    /**
     * Defaults to 60900 ms, which getInitialTimeText shows as "60 Secs".
     */
    long countDownFromMilliSecs = COUNTDOWN_FROM;
    long millisRemaining = countDownFromMilliSecs;
    private static final long COUNTDOWN_INTERVAL = 1000;
    private static final long COUNTDOWN_FROM = 60900;
    private boolean isFinished;

    public PausableCountDown() {
        createCountDownTimer();
    }

    public PausableCountDown(long countDownFromMilliSecs) {
        this.countDownFromMilliSecs = countDownFromMilliSecs;
        millisRemaining = countDownFromMilliSecs;
        createCountDownTimer();
    }

    private void createCountDownTimer() {
        countDownTimer =
                new CountDownTimer(millisRemaining, COUNTDOWN_INTERVAL) {

                    @Override
                    public void onTick(long millis) {
                        // A resumed timer starts from the last tick, not from the moment of
                        // pausing: pausing 400 ms after a tick that reported 30000 makes the next
                        // start count down from 30000 again.
                        millisRemaining = millis;
                        PausableCountDown.this.onTick(millis);
                    }

                    @Override
                    public void onFinish() {
                        // only report the first finish
                        if (!isFinished)

                            PausableCountDown.this.onFinish();
                        isFinished = true;

                    }
                };
    }

    abstract public void onTick(long millisUntilFinished);

    abstract public void onFinish();

    public final void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        millisRemaining = 0;
    }

    /**
     * Does nothing unless paused, and the object starts paused, so the first call builds a fresh
     * timer from millisRemaining just as a resume does.
     */
    public final synchronized PausableCountDown start() {
        if (isPaused) {
            createCountDownTimer();
            countDownTimer.start();
            isPaused = false;
        }
        return this;
    }

    public void pause() {
        if (!isPaused) {
            countDownTimer.cancel();
        }
        isPaused = true;
    }

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * The value is narrowed to int, which holds millisecond counts up to about 24 days.
     */
    public int getRemainingTime() {
        return (int) millisRemaining;
    }

    public String getInitialTimeText() {
        return UiUtils.getCounterText(countDownFromMilliSecs);
    }
}
