package app.notify

import app.config.AppPrefs
import java.util.ArrayList

object NotifyListStore {

    fun saveNotifyLists(
        networkList: ArrayList<Any>,
        localList: ArrayList<Any>
    ) {

        // The in-memory list is replaced, not merged, so the saved JSON holds exactly networkList.
        NotifyHelper.notifyList.apply {
            clear()
            addAll(networkList)
        }

        AppPrefs.getPrefs().edit().apply {
            putString(
                "setNotifList",
                AppPrefs.getGson().toJson(NotifyHelper.notifyList)
            )
        }.apply()

        // The local list is replaced the same way and saved under its own key.
        NotifyHelper.localVideoList.apply {
            clear()
            addAll(localList)
        }

        AppPrefs.getPrefs().edit().apply {
            putString(
                "setLocalNotifyList",
                AppPrefs.getGson().toJson(localList)
            )
        }.apply()

        // The counter is re-read from prefs and becomes 0 when the key is absent.
        NotifyHelper.showTjNotifNum =
            AppPrefs.getPrefs().getInt("setShowTjNotifNum", 0)
    }
}
