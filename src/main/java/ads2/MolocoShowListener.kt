/*
 * Adapts Moloco show events for one of two consumers, chosen by the constructor used. One
 * constructor passes events to an AdShowTask; the other wraps a Moloco listener in a
 * ShowListenerDelegate. Every callback checks whether adShowTask was initialised and otherwise
 * uses delegate. Each instance therefore reads only the field its constructor set.
 */
package ads2

import androidx.appcompat.app.ShowListenerDelegate
import app.ads.reward.RewardAdListener
import app.task2.AdLayoutHolder as AdShowTask
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

/**
 * Forwards Moloco show events either to an [AdShowTask] or to a wrapped listener.
 */
class MolocoShowListener : InterstitialAdShowListener, AdShowListener {

    /**
     * Exactly one of these lateinit fields is assigned per instance.
     */
    private lateinit var adShowTask: AdShowTask
    private lateinit var delegate: ShowListenerDelegate

    constructor(adShowTask: AdShowTask) {
        this@MolocoShowListener.adShowTask = adShowTask
    }

    constructor(listener: InterstitialAdShowListener) {
        this@MolocoShowListener.delegate = ShowListenerDelegate(listener)
    }

    override fun onAdClicked(ad: MolocoAd) {
        if (::adShowTask.isInitialized) {
            adShowTask.onClicked()
        } else {
            delegate.onAdClicked(ad)
        }
    }

    override fun onAdHidden(ad: MolocoAd) {
        if (::adShowTask.isInitialized) {
            val showListener = adShowTask.showListener
            (showListener as RewardAdListener).onAdError(null)
        } else {
            delegate.onAdHidden(ad)
        }
    }

    override fun onAdShowFailed(error: MolocoAdError) {
        if (::adShowTask.isInitialized){
            // The error text is the error code, a colon and the description with a trailing space,
            // so code 3 with description "timeout" gives "3: timeout ".
            val pair = error.errorType
            (adShowTask.showListener as RewardAdListener).onAdError(
                "${pair.errorCode}: ${error.description} "
            )
        }else {
            delegate.onAdShowFailed(error)
        }
    }

    override fun onAdShowSuccess(ad: MolocoAd) {
        if (::adShowTask.isInitialized){
            adShowTask.onShowSuccess()
        }else {
            delegate.onAdShowSuccess(ad)
        }
    }
}
