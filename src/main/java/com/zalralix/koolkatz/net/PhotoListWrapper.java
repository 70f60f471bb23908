package com.zalralix.koolkatz.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class to contain the returned items structure from the flickr json
 */

public class PhotoListWrapper {

    /**
     * Maps the feed's top-level "items" array.
     */
    @SerializedName("items")
    List<PhotoItem> items;

    public List<PhotoItem> getItems() {
        return items;
    }
}
