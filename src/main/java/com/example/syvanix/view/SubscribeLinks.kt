package com.example.syvanix.view

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens an offer page's link: an intent: link as the intent it describes, made browsable and with
 * no explicit component or selector; any other in a browser.
 */
fun toSubscribe(link: String, activity: Activity) {
    val intent = if (link.startsWith("intent")) {
        Intent.parseUri(link, Intent.URI_INTENT_SCHEME).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
        }
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse(link))
    }
    activity.startActivity(intent)
}
