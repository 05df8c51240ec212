package app.ads.gam

import app.home.TaskRunner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener

/**
 * A GAM ad's listener for [holder], the ad being loaded; [listener] hears how the load ends. A
 * failed load is reported to a BidMachine load listener as no fill (TaskRunner 14).
 */
open class GamAdListener(@JvmField val holder: Any, @JvmField val listener: Any?) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        if (listener is InternalLoadListener) {
            TaskRunner(14, this, error).run()
        }
    }
}
