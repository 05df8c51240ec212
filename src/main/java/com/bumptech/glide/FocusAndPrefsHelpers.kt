package com.bumptech.glide

import focus.FocusState
import focus.FocusTargetNode

/** Static helpers of the app's merged code that stand in this package. */
object FocusAndPrefsHelpers {

    /**
     * Clears the focus in the subtree of [node]: true when it is cleared. A captured focus is only
     * cleared when [force] is set.
     */
    @JvmStatic
    fun clearFocus(node: FocusTargetNode, force: Boolean): Boolean {
        return when (node.focusState) {
            FocusState.Active -> {
                node.updateState(FocusState.Inactive)
                true
            }
            FocusState.ActiveParent -> {
                val cleared = node.children.all { clearFocus(it, force) }
                if (cleared) node.updateState(FocusState.Inactive)
                cleared
            }
            FocusState.Captured -> {
                if (force) node.updateState(FocusState.Inactive)
                force
            }
            FocusState.Deactivated, FocusState.DeactivatedParent, FocusState.Inactive -> true
        }
    }

    /** The BidMachine SDK's stored values. */
    @JvmStatic
    fun bidMachinePreferences(context: android.content.Context?): android.content.SharedPreferences =
        context!!.getSharedPreferences("BidMachinePref", android.content.Context.MODE_PRIVATE)

    /** An offset packed into a Long: the x's float bits high, the y's low. */
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)

    /**
     * The app locales that AppCompat stored before Android 13 (the language tags of its locales
     * record file), or "" when none are stored.
     */
    @JvmStatic
    fun storedAppLocales(context: android.content.Context): String {
        val file = java.io.File(context.filesDir, "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
        if (!file.exists()) return ""
        return Regex("application_locales=\"([^\"]*)\"").find(file.readText())?.groupValues?.get(1) ?: ""
    }

    /** The merchant configuration of the "mcfg" object: each key with its value. */
    @JvmStatic
    fun merchantConfig(json: org.json.JSONObject): Map<String, Any?> {
        val config = LinkedHashMap<String, Any?>()
        for (key in json.keys()) config[key] = json.opt(key)
        return config
    }
}
