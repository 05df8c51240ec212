/*
 * Defers one of three calls until run() executes, chosen by the taskId fixed at construction. The
 * four Any? arguments and the flag are kept as given and cast only inside run(), so an argument of
 * the wrong type shows up as a ClassCastException on whatever thread runs the task.
 */
package app.dispatch6

import android.graphics.Bitmap
import app.request.RequestHolder
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.t2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.facebook.internal.IIIHH_2
import com.facebook.login.widget.HIHIHIHHIIHIH
import com.facebook.login.widget.ProfilePictureView
import com.inmobi.media.F5
import com.inmobi.media.b2
import com.inmobi.media.z2

/**
 * Runs one of several deferred calls, selected by [taskId], with four
 * captured arguments and a flag.
 */
class SecondaryTaskRunnable(
    val taskId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val boolArg: Boolean,
) : Runnable {

    override fun run() {
        // Ids 0 and 1 pick their own branch; every other value, negative ones included, builds a
        // RequestHolder, where secondArg and thirdArg may be null but fourthArg may not.
        when (taskId) {
            0 -> z2.a(
                firstArg as String,
                secondArg as Map<String, Map<String, String>>,
                boolArg,
                thirdArg as F5,
                fourthArg as b2,
            )
            1 -> MaxFullscreenAdImpl.b_2.IIHIHIIH(
                firstArg as MaxFullscreenAdImpl.b_2,
                secondArg as MaxAd,
                boolArg,
                thirdArg as t2,
                fourthArg as MaxError,
            )
            else -> ProfilePictureView.IHIHHHIH(
                (fourthArg as HIHIHIHHIIHIH).IHIHHHIH,
                RequestHolder(
                    firstArg as IIIHH_2,
                    secondArg as Exception?,
                    boolArg,
                    thirdArg as Bitmap?,
                ),
            )
        }
    }
}
