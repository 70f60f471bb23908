package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase realtime database, which no registry here serves: a small working
 * replacement that keeps, in this process, the JSON of what was last written under each path.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, String> nodes = new HashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized String read(String path) {
        return nodes.get(path);
    }

    synchronized void write(String path, String json) {
        if (json == null) {
            nodes.remove(path);
        } else {
            nodes.put(path, json);
        }
    }
}
