package com.google.firebase.database;

/**
 * Stand-in for Firebase's GenericTypeIndicator (see FirebaseDatabase): an anonymous subclass
 * carries the generic type that a DataSnapshot converts to.
 */
public abstract class GenericTypeIndicator<T> {
}
