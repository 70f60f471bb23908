package com.zalralix.koolkatz.net;

import com.google.gson.annotations.SerializedName;

/**
 * Class to contain the returned items structure from the flickr json
 */

public class PhotoItem {

    @SerializedName("media")
    private Url url;

    public String getURL() {
        // The "media" object must be present in the item, or this dereferences null.
        return url.getPhotoURL();
    }
}
