package com.zalralix.koolkatz.interfaces;

/**
 * provides an interface to get callbacks when the countdown card has finished counting down
 */
public interface CountDownCardController {

    /**
     * Called once the countdown card reaches the end of its count.
     */
    void countDownFinished();
}
