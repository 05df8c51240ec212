package locales

import android.os.LocaleList

/** The app's chosen locales; [EMPTY] when none were chosen. */
class LocaleListHolder(@JvmField val wrapper: LocaleListWrapper) {
    companion object {
        @JvmField
        val EMPTY = LocaleListHolder(LocaleListWrapper(LocaleList.getEmptyLocaleList()))
    }
}
