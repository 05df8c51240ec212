package work

/** The name under which the app holds WorkManager's StartStopToken of one work generation. */
typealias StartToken = androidx.work.impl.StartStopToken
