package crashcallback

import crashbody.CrashBody

/** Fills a crash report step by step, then saves each step. */
interface CrashBodyCallback {
    fun fillStep(step: Int, body: CrashBody): CrashBody
    fun saveStep(step: Int, body: CrashBody): CrashBody
}
