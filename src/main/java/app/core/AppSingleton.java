/*
 * Lazily creates one shared instance using double-checked locking on a volatile field.
 */
package app.core;

public final class AppSingleton {
    public static volatile AppSingleton instance;

    public static void initInstance() {
        // The unlocked check skips locking once the instance exists, and the second check inside
        // the lock stops two threads from both creating it.
        if (instance == null) {
            synchronized (AppSingleton.class) {
                if (instance == null) {
                    instance = new AppSingleton();
                }
            }
        }
    }
}
