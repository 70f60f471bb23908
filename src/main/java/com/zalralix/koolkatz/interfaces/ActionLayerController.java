package com.zalralix.koolkatz.interfaces;

/**
 * provides an interface to get callbacks when the action layer has finished all it's actions
 */
public interface ActionLayerController {

    /**
     * Called once the action layer has finished all its actions and is hidden.
     */
    void actionLayerHidden();

    void scoredAndReplay();
}
