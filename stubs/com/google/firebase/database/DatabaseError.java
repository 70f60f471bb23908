package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError (see FirebaseDatabase), the reason a read was cancelled.
 */
public class DatabaseError {
}
