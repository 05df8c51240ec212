package language

import com.example.syvanix.function.language.LanguageActivity

/** The app language the user saved ("" before the first choice). */
object LanguageStore {
    fun getLanguage(): String = LanguageActivity.getLanguageCode()
}
