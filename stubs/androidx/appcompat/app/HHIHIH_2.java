// Stand-in for a helper of AppCompat under the made-up name that the app's merged classes call: a
// null check of its argument (it throws NullPointerException for null), and a started HandlerThread.
// Called members only.
package androidx.appcompat.app;

public final class HHIHIH_2 {
    private HHIHIH_2() {}

    public static void HIHHHIH(Object value) {
        value.getClass();
    }

    /** A started HandlerThread of the given name, so its looper is ready at once. */
    public static android.os.HandlerThread IIIIIHI(String name) {
        android.os.HandlerThread thread = new android.os.HandlerThread(name);
        thread.start();
        return thread;
    }

    /** The five parts joined in order. */
    public static String HIIIIH(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
