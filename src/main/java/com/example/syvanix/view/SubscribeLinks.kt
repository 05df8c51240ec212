package com.example.syvanix.view

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens an offer page's link: an intent: link as the intent it describes, any other in a browser. */
fun toSubscribe(link: String, activity: Activity) {
    val intent = if (link.startsWith("intent")) {
        Intent.parseUri(link, Intent.URI_INTENT_SCHEME)
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse(link))
    }
    activity.startActivity(intent)
}
