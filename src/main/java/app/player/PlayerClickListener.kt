/*
 * Handles the clickable controls of a ShortPlayDetailFragment2 through one listener class, where
 * the action code fixed at construction picks the branch that onClick runs. Branches read and
 * change the owner's views, player fragments and play state directly, so each one relies on the
 * owner's nullable members being set or checks them first. The speed bar, quality panel and
 * play/pause branches swap layout visibility and pause or resume whichever of the two player
 * fragments exists. The VIP and share branches open other screens or report analytics events built
 * from the owner's current drama, episode and playback fields.
 */
package app.player

import android.content.Intent
import android.view.View
import android.widget.Toast
import ads.reporting.AdEventReporter
import app.billing2.VipBillingManager
import app.config.AppPrefs
import app.dialog2.LoadingDialog
import app.home2.LocalPlayCache
import com.bytedance.sdk.shortplay.api.PSSDK
import com.example.syvanix.bean.OtherUtils
import com.example.syvanix.bean.subscribe.GoogleUserInfo
import com.example.syvanix.bean.video.VideoNetOneResBean
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.shortbox.drama.R
import com.ss.ttvideoengine.Resolution
import java.util.Collections

/**
 * 播放详情页的各类点击按 action 分发处理。
 */
class PlayerClickListener(@JvmField val owner: ShortPlayDetailFragment2, @JvmField val action: Int) : View.OnClickListener {
    /**
     * Any action code outside 0 to 10 falls through to the share branch.
     */
    override fun onClick(v: View) {
        when (action) {
            // Nothing happens unless the host activity is an AlonePlayActivity.
            0 -> // 返回
                if (owner.getActivity() != null && owner.getActivity() is AlonePlayActivity) {
                    (owner.getActivity() as AlonePlayActivity).toBackAc()
                }

            1 -> // 收藏提示 -> 保存
            {
                // The click is tracked and the controls shown before the favorite is toggled, then
                // layoutFour is swapped for layoutThree; the toast is skipped when the fragment
                // has no context.
                owner.trackAction("collect_prompt_click")
                owner.setControlsVisible(true)
                if (owner.getContext() != null) {
                    Toast.makeText(
                        owner.getContext(),
                        owner.getContext()!!.resources.getString(R.string.save_suc),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                owner.toggleFavorite()
                owner.binding.layoutFour.visibility = View.GONE
                owner.binding.layoutThree.visibility =
                    View.VISIBLE
            }

            2 -> // 收藏
                owner.toggleFavorite()

            3, 4 -> // 选集
            {
                // Both codes open the same episode picker, which needs a loaded shortPlay and a
                // non-null currentFragment; if either is null the click does nothing.
                val p = owner.shortPlay
                if (p != null) {
                    val f: AlonePlayListFragment? =
                        owner.currentFragment as AlonePlayListFragment?
                    if (f != null) f.showEpisodeDialog(p, owner.episodeIndex)
                }
            }

            5 -> // 显示倍速条
            {
                // The speed bar and layoutTwo are shown one at a time, and action 6 reverses this
                // swap.
                owner.binding.layoutSeven.visibility =
                    View.VISIBLE
                owner.binding.layoutTwo.visibility =
                    View.GONE
                owner.trackAction("speed_botton_click")
            }

            6 -> // 倍速取消
            {
                owner.binding.layoutSeven.visibility =
                    View.GONE
                owner.binding.layoutTwo.visibility =
                    View.VISIBLE
            }

            7 -> // 关闭浮层
                owner.binding.layoutSix.visibility =
                    View.GONE

            8 -> // 清晰度
            {
                // The quality list comes from playBean when it is present and otherwise from the
                // SDK play info, so the two paths never both run.
                val playerDetailBean: VideoNetOneResBean.EclimPlayBean? = owner.playBean
                if (playerDetailBean != null) {
                    // The playBean path needs at least one quality entry, while the SDK path below
                    // needs more than one resolution, so a single SDK resolution opens nothing.
                    if (playerDetailBean.getQxdList().size > 0) {
                        if (owner.qxdLayout != null) owner.qxdLayout!!.setVisibility(View.VISIBLE)
                        if (owner.kjLayout != null) owner.kjLayout!!.setVisibility(View.GONE)
                        if (owner.localPlayFragment != null) owner.localPlayFragment!!.setBottomBarVisible(
                            false
                        )
                        // The adapter is filled only while it is empty, and later opens just
                        // redraw the items already added.
                        if (owner.episodeAdapter.items
                                .size <= 0
                        ) {
                            val qxdList = playerDetailBean.getQxdList()
                            if (qxdList.size > 0) owner.episodeAdapter.addData(qxdList)
                        } else owner.episodeAdapter
                            .notifyDataSetChanged()
                        // Playback is paused on whichever player exists while the panel is open.
                        if (owner.playFragment != null) owner.playFragment!!.pausePlay()
                        if (owner.localPlayFragment != null) owner.localPlayFragment!!.pausePlayer()
                    }
                } else {
                    val vi: PSSDK.VideoPlayInfo? =
                        owner.videoPlayInfo
                    if (vi != null) {
                        val re: Array<Resolution>? =
                            vi.supportResolutions
                        if (re != null && re.size > 1) {
                            if (owner.qxdLayout != null) owner.qxdLayout!!.setVisibility(View.VISIBLE)
                            if (owner.kjLayout != null) owner.kjLayout!!.setVisibility(View.GONE)
                            if (owner.localPlayFragment != null) owner.localPlayFragment!!.setBottomBarVisible(
                                false
                            )
                            if (owner.episodeAdapter.items
                                    .size <= 0
                            ) {
                                val tmp: MutableList<Resolution> =
                                    re.toMutableList()
                                if (tmp.size > 0) {
                                    // Resolutions are added in reverse of the SDK order, so [a, b,
                                    // c] shows as c, b, a.
                                    Collections.reverse(tmp)
                                    owner.episodeAdapter.addData(tmp)
                                }
                            } else owner.episodeAdapter.notifyDataSetChanged()
                            if (owner.playFragment != null) owner.playFragment!!.pausePlay()
                            if (owner.localPlayFragment != null) owner.localPlayFragment!!.pausePlayer()
                        }
                    }
                }
            }

            9 -> // VIP入口
            {
                // With no stored user info, a subscription refresh starts behind a loading dialog
                // and FragmentResultCallback(owner, 0) receives the outcome; otherwise the user
                // page opens tagged with source drama_entrance.
                val userVo: GoogleUserInfo? = AppPrefs.getUserInfo()
                AdEventReporter.trackEvent(
                    "my_vip_entrance",
                    Pair("action", "click")
                )
                if (userVo == null) {
                    LoadingDialog.showLoading(
                        owner.requireContext(),
                        false
                    )
                    VipBillingManager.refreshSubscriptionState(
                        false,
                        FragmentResultCallback(
                            owner,
                            0
                        )
                    )
                } else {
                    val intent = Intent(
                        owner.requireActivity(),
                        UserInfoActivity::class.java
                    )
                    intent.putExtra("ssource", "drama_entrance")
                    owner.startActivity(intent)
                }
                // This event is sent after either branch, so each click yields two events; a null
                // shortPlay makes drama_id the text null, leaves language empty and passes null to
                // getLimitLabel.
                AdEventReporter.trackEvent(
                    "drama_event",
                    Pair(
                        "action",
                        "sub_entrance_click"
                    ),
                    Pair(
                        "drama_id",
                        "" + (owner.shortPlay?.id)
                    ),
                    Pair(
                        "episode",
                        "" + owner.episodeIndex
                    ),
                    Pair(
                        "from",
                        AlonePlayActivity.fromSource
                    ),
                    Pair("drama_time", owner.playSeconds),
                    Pair(
                        "resolution",
                        owner.resolution
                    ),
                    Pair(
                        "primary_type",
                        owner.primaryType
                    ),
                    Pair(
                        "secondary_type",
                        owner.secondaryType
                    ),
                    Pair(
                        "drama_type",
                        owner.dramaType
                    ),
                    Pair(
                        "drama_language",
                        owner.shortPlay?.language ?: ""
                    ),
                    Pair(
                        "drama_limit",
                        LocalPlayCache.getLimitLabel(owner.shortPlay?.id)
                    )
                )
            }

            10 -> // 播放暂停
            {
                // playAllowed flips on every tap and decides whether to pause or resume, and both
                // player fragments are driven when both exist.
                if (owner.playAllowed) {
                    owner.playAllowed = false
                    if (owner.playFragment != null) owner.playFragment!!.pausePlay()
                    if (owner.localPlayFragment != null) owner.localPlayFragment!!.pausePlayer()
                } else {
                    owner.playAllowed = true
                    if (owner.playFragment != null) owner.playFragment!!.startPlay()
                    if (owner.localPlayFragment != null) owner.localPlayFragment!!.resumePlayer()
                }
            }

            else -> {
                // 分享
                owner.trackAction("share_click")
                // A null title is shared as an empty string, and the context passed here may be
                // null.
                OtherUtils.shareUrl(
                    owner.getContext(),
                    owner.shortPlay?.title ?: ""
                )
            }
        }
    }
}
