/*
 * Replaces both in-memory notification lists with the given lists and saves each one as JSON in
 * preferences. It then reloads the shown-count from preferences.
 */
package app.notify

import app.config.AppPrefs
import com.example.syvanix.bean.notify.LocalNotifyVideoBean
import com.example.syvanix.bean.notify.NotifyBean
import com.example.syvanix.utils.notify.MyNitifyUtils.Companion as NotifyHelper
import java.util.ArrayList

object NotifyListStore {

    /**
     * The casts to List<NotifyBean> and List<LocalNotifyVideoBean> are unchecked, so elements of
     * another type are not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    fun saveNotifyLists(
        networkList: ArrayList<Any>,
        localList: ArrayList<Any>
    ) {

        NotifyHelper.tj_list.apply {
            clear()
            addAll(networkList as List<NotifyBean>)
        }

        AppPrefs.getPrefs().edit().apply {
            putString(
                "setNotifList",
                AppPrefs.getGson().toJson(NotifyHelper.tj_list)
            )
        }.apply()

        NotifyHelper.localVideoList.apply {
            clear()
            addAll(localList as List<LocalNotifyVideoBean>)
        }

        AppPrefs.getPrefs().edit().apply {
            putString(
                "setLocalNotifyList",
                AppPrefs.getGson().toJson(localList)
            )
        }.apply()

        // The count is read back from preferences and falls back to 0 when no value is stored.
        NotifyHelper.showTJNum =
            AppPrefs.getPrefs().getInt("setShowTjNotifNum", 0)
    }
}
