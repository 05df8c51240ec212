// Stand-in for the native side of the APM Insight crash SDK (com.apmps.insight), whose native library
// no registry serves. No native library is loaded here: the dumps write nothing and no native crash
// handler is installed. Called members only.
package com.apmps.insight.nativecrash;

public final class NativeImpl {
    private NativeImpl() {}

    /** Dumps the last lines of logcat into a file. */
    public static void a(String path, String lines, String mode) {}

    /** Starts the native callback thread: 0 when started, negative on failure. */
    public static int b() {
        return 0;
    }

    /** Notes that the native handler is ready. */
    public static void d() {}

    /** Dumps the process's meminfo into a file. */
    public static void d(String path) {}

    /** Whether the native library is loaded. */
    public static boolean e() {
        return false;
    }

    /** Dumps the process's open files into a file. */
    public static void e(String path) {}

    /** Dumps the process's memory maps into a file. */
    public static void f(String path) {}

    /** Starts watching for native crashes. */
    public static void g() {}

    /** Dumps the process's threads into a file. */
    public static void g(String path) {}

    /** Starts watching for ANRs. */
    public static void i() {}

    /** Marks the end of the start-up. */
    public static void k() {}

    /** Reacts to a change of the network. */
    public static void l() {}
}
