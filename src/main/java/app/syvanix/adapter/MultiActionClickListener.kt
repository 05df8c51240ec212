/*
 * One click listener dispatches on actionId and casts target and payload to the types that action
 * expects, so each action must be paired with matching objects or the cast throws
 * ClassCastException. The hot-item action serializes a ShortPlay to JSON and opens
 * AlonePlayActivity. The chapter action scrolls a chapter list to its last entry. The mute action
 * toggles a VideoController and swaps the speaker icon. The remaining actions pass the click on to
 * external helpers.
 */
package app.syvanix.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeFragment
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.novel.NovelMsgActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.google.android.gms.ads.VideoController
import com.inmobi.media.N8
import com.inmobi.media.n8
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b_2
import com.shortbox.drama.R

/**
 * actionId selects the branch in onClick; any value outside the four constants reaches the else
 * branch.
 */
class MultiActionClickListener(
    val actionId: Int, val target: Any, // 目标对象
    val payload: Any  // 附加数据
) : View.OnClickListener {

    companion object {
        const val ACTION_HOT_ITEM = 0
        const val ACTION_ZJ_SCROLL = 1
        const val ACTION_AD_PRIVACY = 2
        const val ACTION_AD_MUTE = 3
    }

    override fun onClick(v: View) {
        when (actionId) {
            ACTION_HOT_ITEM -> {
                target as ShortPlayBannerAdapter
                if (target.fragment!=null){

                    payload as ShortPlay
                    // The wrapper's target must be a HomeFragment; inside apply, gson,
                    // requireContext and startActivity resolve on that fragment.
                    val fragment = target.fragment!!.target as HomeFragment
                    fragment.apply {
                        val json = gson.toJson(payload,ShortPlay::class.java)
                        // fromSource is a static field and is set before launch; the ShortPlay
                        // travels as the "json" extra.
                        AlonePlayActivity.fromSource = "hot"
                        val intent = Intent(requireContext(),AlonePlayActivity::class.java)
                        intent.putExtra("json",json)
                        startActivity(intent)
                        HomeFragment.trackDramaShow(payload, "hot_click")
                    }
                }

            }

            ACTION_ZJ_SCROLL -> {
                target as View
                payload as NovelMsgActivity
                try{
                    val zjRc = target.findViewById<RecyclerView>(R.id.zj_rc)
                    // The target position is the last index of zjAdapter's data; any exception
                    // here is ignored, and the click then does nothing.
                    zjRc.scrollToPosition(payload.zjAdapter.data.size - 1)
                }catch(_:Exception){}
            }

            ACTION_AD_PRIVACY -> {
                N8.a(target as N8, payload as n8, v)
            }

            ACTION_AD_MUTE -> {
                target as VideoController
                val isMute = target.isMuted
                payload as ImageView
                // Reads the current mute state and flips it, then shows the icon for the new
                // state: unmuting shows voice-on and muting shows voice-off.
                if (isMute){
                    target.mute(false)
                    payload.setImageResource(R.drawable.ic_share_ad_voice_on)
                }else{
                    target.mute(true)
                    payload.setImageResource(R.drawable.ic_share_ad_voice_off)
                }
            }

            else -> { // 默认情况：交给 moloco 广告渲染器处理点击

                b_2.a(target as b_2, payload as String, v)
            }
        }
    }
}
