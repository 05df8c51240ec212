package pubsub

import java.lang.reflect.Method
import java.util.Locale

/** What the analytics pipe reads of the system. */
object SystemProps {
    /** The static method (taking a ContentResolver) that tells whether the user joined the experience plan; none on this system. */
    @JvmField
    var experiencePlanMethod: Method? = null

    /** The device's region code (upper case), from its locale. */
    @JvmStatic
    fun getRegion(): String = Locale.getDefault().country.uppercase(Locale.ROOT)
}
