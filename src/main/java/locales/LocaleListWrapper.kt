package locales

import android.os.LocaleList

/** A platform locale list. */
class LocaleListWrapper(@JvmField val localeList: LocaleList)
