// Stand-in for Firebase's component library (com.google.firebase.inject), part of the Firebase stand-in.
// Called members only.
package com.google.firebase.inject;

/** Gives a component's instance. */
public interface Provider<T> {
    T get();
}
