package app.report

import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy
import org.json.JSONObject

/** A view and its children as the JSON tree that app indexing sends. */
object ViewTreeDumper {
    @JvmStatic
    fun dumpNode(view: View): JSONObject = ViewHierarchy.getDictionaryOfView(view)
}
