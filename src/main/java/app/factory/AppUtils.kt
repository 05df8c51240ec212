/*
 * Exposes the application instance cast to MyApplication, and reports a base event built from
 * MultiCaseLambda(22).
 */
package app.factory

import ads.reporting.AdEventReporter
import app.novel.MultiCaseLambda
import com.example.syvanix.function.MyApplication

val app: MyApplication
    get() = MyApplication.instacn as MyApplication

fun resetHomeFeed() {
    AdEventReporter.reportEvent(AdEventReporter.buildBaseParams(MultiCaseLambda(22)))
}
