package gam

import com.google.android.gms.ads.AdValue

/** GAM helpers: the paid event of an ad value, the price an ad's response carries. */
object GamAdUtils {
    /** A paid event: the value in the currency's units, and its currency. */
    class PaidEvent(@JvmField val value: Double, @JvmField val currency: String?, @JvmField val precision: Int)

    @JvmStatic
    fun toPaidEvent(adValue: AdValue): PaidEvent =
        PaidEvent(adValue.valueMicros / 1_000_000.0, adValue.currencyCode, adValue.precisionType)

    /**
     * The price that [ad] holds at the end of the chain of fields named in [path], read in turn;
     * null when a field is missing or the last one is not a number.
     */
    @JvmStatic
    fun extractPrice(ad: Any, path: Array<String>): Double? {
        var current: Any? = ad
        for (name in path) {
            val owner = current ?: return null
            val field = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
                .mapNotNull { type -> type.declaredFields.firstOrNull { it.name == name } }
                .firstOrNull() ?: return null
            field.isAccessible = true
            current = field.get(owner)
        }
        return (current as? Number)?.toDouble()
    }
}
