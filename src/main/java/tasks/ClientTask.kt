package tasks

import ad.sdk.support.SdkController

/** A step of a download client, by [kind]: 0 stops its download. */
class ClientTask(@JvmField val client: SdkController, @JvmField val kind: Int) : Runnable {
    override fun run() {
        client.stopDownload(null)
    }
}
