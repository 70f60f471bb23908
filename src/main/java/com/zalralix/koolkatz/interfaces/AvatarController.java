package com.zalralix.koolkatz.interfaces;

/**
 * provides an interface to give an Activity control over the avatar image
 */
public interface AvatarController {

    /**
     * Receives a drawable resource id for the avatar image.
     */
    void setAvatarImageSrc(int srcId);
}
