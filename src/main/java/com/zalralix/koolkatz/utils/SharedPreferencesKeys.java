/*
 * String keys under which a cat name and a top score are stored.
 */
package com.zalralix.koolkatz.utils;

public class SharedPreferencesKeys {
    public static final String CAT_NAME = "cat_name";
    public static final String TOP_SCORE = "top_score";
}
