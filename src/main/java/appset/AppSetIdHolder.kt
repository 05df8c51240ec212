package appset

/** Keeps the app set id once it is known (developer scope only). */
class AppSetIdHolder {
    @Volatile
    @JvmField
    var appSetId: String? = null
}
