package ui.host

import android.app.Activity
import android.content.Intent

/** What a login or share flow starts its activities from: an activity or a fragment's. */
interface ActivityHost {
    fun getActivity(): Activity?

    fun startForResult(intent: Intent, requestCode: Int)
}
