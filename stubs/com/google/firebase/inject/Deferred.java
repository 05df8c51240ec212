// Stand-in for Firebase's component library (com.google.firebase.inject), part of the Firebase stand-in.
// Called members only.
package com.google.firebase.inject;

/** A component that may become available later; its handlers are called when it does. */
public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
