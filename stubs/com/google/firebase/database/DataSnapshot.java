package com.google.firebase.database;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;

/**
 * Stand-in for Firebase's DataSnapshot (see FirebaseDatabase): the JSON read from one node, null
 * for an empty node.
 */
public class DataSnapshot {

    private final Gson gson;
    private final String json;

    DataSnapshot(Gson gson, String json) {
        this.gson = gson;
        this.json = json;
    }

    /**
     * Converts the node to the type that the indicator's subclass names; an empty node gives null.
     */
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        if (json == null) {
            return null;
        }
        ParameterizedType indicatorType = (ParameterizedType) typeIndicator.getClass().getGenericSuperclass();
        return gson.fromJson(json, indicatorType.getActualTypeArguments()[0]);
    }
}
