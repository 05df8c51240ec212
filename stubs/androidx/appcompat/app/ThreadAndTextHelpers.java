// Stand-in for a helper class that the app's merged classes call in this package: a started
// HandlerThread, and text joined from parts. Called members only.
package androidx.appcompat.app;

public final class ThreadAndTextHelpers {
    private ThreadAndTextHelpers() {}

    /** A started HandlerThread of the given name, so its looper is ready at once. */
    public static android.os.HandlerThread startedHandlerThread(String name) {
        android.os.HandlerThread thread = new android.os.HandlerThread(name);
        thread.start();
        return thread;
    }

    /** The five parts joined in order. */
    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
