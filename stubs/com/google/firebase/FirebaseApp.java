// Stand-in for FirebaseApp: remembers the application context that the other Firebase
// stand-ins (remote config defaults) read resources from.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // A new start (each test's application) replaces the earlier one.
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    /** The default app; throws until initializeApp has run, as Firebase does. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
