/*
 * Shows one recommended drama as a page of the home pager, using a ShortPlay parsed from the JSON
 * argument. It draws the cover, title, description and a blurred backdrop, then embeds one child
 * player: a LocalVideoPlayFragment when VideoLocalPTUtils has a bean for the id, otherwise the
 * PSSDK detail fragment. Playback follows three gates: isShow (set by onResume and onPause), the
 * shared HomePlayVpAdapter.isShowVp and isPlayOver. checkPlayState pauses the player whenever any
 * gate forbids playing. When playback ends or fails, setPlayOverDa records the id in shared and
 * persisted state and reveals the replay overlay. Clicks on the page or on the overlay open
 * AlonePlayActivity.
 */
package com.example.syvanix.function.home

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.R
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.databinding.FragmentHomeVpPlayBinding
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.function.video.LocalVideoPlayFragment
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils
import com.example.syvanix.utils.videoPlay.VoiceUtils
import com.example.syvanix.view.adapter.HomePlayVpAdapter
import com.google.gson.Gson

class HomeVpPlayFragment : Fragment() {
    /**
     * Raw ShortPlay JSON from the arguments. onViewCreated parses it, and initLocalPlayFragment
     * creates nothing when it is null.
     */
    private var param1: String? = null

    /**
     * Inflated on first access with requireContext, so it must first be touched while attached;
     * onCreateView returns this same root every time.
     */
    val mybinding by lazy {
        FragmentHomeVpPlayBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }
    var json = Gson()
    /**
     * initView sets at most one of frag and locaPlayFragment, and the other stays null; the
     * methods below reach both through safe calls so only the live player is driven.
     */
    var frag: ShortPlayFragment? = null
    var locaPlayFragment: LocalVideoPlayFragment? = null
    /**
     * True only between onResume and onPause; checkPlayState and the play analytics both read it.
     */
    var isShow = false
    private var shortPlay: ShortPlay? = null
    /**
     * Stamped just before either player is created.
     */
    private var startTime: Long = 0
    /**
     * Holds the raw `current` value of the last onProgressChange, passed on as playTime when the
     * page is opened by a click.
     */
    var pangelePlayTime: Long = 0      //穿山甲播放时长

    // 播放ID
    var playId: Long = 0

    /**
     * initView recomputes this from HomePlayVpAdapter.playOVerIds; in this class only
     * setPlayOverDa sets it, and always to true.
     */
    var isPlayOver: Boolean = false
    /**
     * Guards addFragmentView so the child player is attached once per initView; it is set only
     * after a transaction has been built inside the posted block.
     */
    private var isAdd: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(json: String) =
            HomeVpPlayFragment().apply {
                // The JSON is stored under "param1", the key onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", json)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return mybinding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears down whichever child player exists; any exception is swallowed so destroy still
        // completes.
        try {
            frag?.pausePlay()
            frag?.stopPlay()
            frag?.onDestroy()
            locaPlayFragment?.videoToPause()
            locaPlayFragment?.videoToRelease()
            locaPlayFragment?.onDestroy()
        } catch (e: Exception) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
        }
    }

    override fun onPause() {
        super.onPause()
        // isShow is cleared before pausing, so player callbacks arriving later still make
        // checkPlayState pause.
        isShow = false
        toPause()
    }

    override fun onResume() {
        super.onResume()
        // The overlay is refreshed first, and isShow is set before toPlay so the callbacks
        // triggered by starting playback do not pause it again.
        setPlayBtnView()
        isShow = true
        toPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gson = Gson()
        try {
            // On a parse failure shortPlay stays null: the title and description show empty, and
            // no SDK player is created.
            shortPlay = gson.fromJson(param1, ShortPlay::class.java)
        } catch (e: Exception) {
        }

        initView()
        setView()
    }

    private fun setView() {
        mybinding.fg.setOnClickListener {
            // While the replay overlay is visible, taps on this area are ignored and only
            // btnLayout reacts.
            if (mybinding.btnLayout.visibility == View.VISIBLE) return@setOnClickListener
            AlonePlayActivity.fromSource = "hot_recommend_playing_click"
            StratToPlayView(1)
            AnalysisShorft.sendPointShort(
                "home",
                "home" to "hot_recommend_playing_click",
                "drama_id" to "${shortPlay?.id}"
            )
        }
        mybinding.btnLayout.setOnClickListener {
            AlonePlayActivity.fromSource = "hot_recommend_playover_click"
            StratToPlayView(2)
            AnalysisShorft.sendPointShort(
                "home",
                "home" to "hot_recommend_playover_click",
                "drama_id" to "${shortPlay?.id}"
            )
        }

        mybinding.btnVoice.setOnClickListener {
            // Reports the state before toggling: when the sound is currently off, the logged value
            // is "no_mute".
            var voice: String = if (VoiceUtils.isNoVoice) "no_mute" else "mute"

            AnalysisShorft.sendPointShort(
                "home",
                "home" to "hot_recommend_mute_click",
                "hot_recommend_mute_click" to voice,
                "drama_id" to "${shortPlay?.id}"
            )

            // Toggles the global mute, then lets the parent MainVideoListFragment refresh its own
            // voice state.
            VoiceUtils.INSTANCE.setMediaPlaybackVolumeMuted()
            if (isAdded && parentFragment is MainVideoListFragment) {
                (parentFragment as MainVideoListFragment).setVpVoiceLog()
            }

        }

    }

    /**
     * Opens AlonePlayActivity with the drama JSON and an index. Index 1 (tap while playing) also
     * carries the current play time; index 2 (replay overlay) does not.
     */
    fun StratToPlayView(index: Int) {
        setPlayBtnView()
        context?.let {
            val intent = Intent(it, AlonePlayActivity::class.java)
            intent.putExtra("json", json.toJson(shortPlay))
            intent.putExtra("index", index)

            if (index == 1) {                                    //当不是播完时，返回播放时长
                // With the SDK player the time is pangelePlayTime; otherwise it is the local
                // player's getPlayTime_2, or 0 when no player exists.
                if (frag != null) {
                    intent.putExtra("playTime", pangelePlayTime)
                } else {
                    intent.putExtra("playTime", locaPlayFragment?.getPlayTime_2() ?: 0L)
                }
            }
            startActivity(intent)
            // Marks the drama finished without sending the playover point, so the overlay shows
            // when the user returns.
            setPlayOverDa(false)

        }
    }

    private fun initView() {
        // Cleared so that the addFragmentView call at the end of this method attaches the new
        // child.
        isAdd = false
        // Exact match against the entries of the comma-joined string that setPlayOverDa appends
        // ",id" to. A null shortPlay checks "0".
        isPlayOver = HomePlayVpAdapter.playOVerIds.split(",").contains("${shortPlay?.id ?: 0}")
        setVoiceView()
        setPlayBtnView()
        // Deferred until the view is laid out; skipped when the fragment has lost its context by
        // then.
        mybinding.iv.post {
            context?.let {
                val playId: Long? = shortPlay?.id
                val cover = VideoDataUtils.getNewCover(playId,shortPlay?.coverImage)
                Glide.with(it).load(cover)
                    .placeholder(R.mipmap.img)
                    .into(mybinding.iv)

                mybinding.title.text = shortPlay?.title ?: ""
                mybinding.msg.text = shortPlay?.desc ?: ""
                // The callback checks that the key matches this cover, so a blur from another
                // request is never applied; the bitmap is set through a post.
                CacheData.getBlurBitmap(cover, 5f) { bitmap: Bitmap, s ->
                    if (s == cover) {
                        mybinding.mcIv.post {
                            mybinding.mcIv.setImageBitmap(bitmap)
                        }
                    }
                }
            }
        }
        //获取对应ID的数据
        val beanById = VideoLocalPTUtils.getBeanById(shortPlay?.id)
        // A local bean takes precedence over the SDK player.
        if (beanById != null) {
            initLocalPlayFragment(beanById)
        } else {
            // Configures the SDK page for a single episode that does not auto-advance: the close
            // button, title and two text items are hidden, and playback starts at index 1 from 0
            // seconds.
            val builder = PSSDK.DetailPageConfig.Builder()
            builder.hideLeftTopCloseAndTitle(true, null)
                .displayTextVisibility(3, false)
                .displayTextVisibility(2, false)

                .playSingleItem(true)
                .displayBottomExtraView(false)
                .enableAutoPlayNext(false)
                .progressBarMarginToBottom(1055)
                .startPlayAtTimeSeconds(0)
                .startPlayIndex(1)
            // With no parsed ShortPlay, frag stays null and no player gets attached.
            shortPlay?.let {
                startTime = System.currentTimeMillis()
                frag = PSSDK.createDetailFragment(it, builder.build(),
                    object : PSSDK.ShortPlayDetailPageListener {
                        override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean {
                            return false
                        }

                        override fun onEnterImmersiveMode() {
                        }

                        override fun onExitImmersiveMode() {
                        }

                        override fun onItemSelected(
                            index: Int, type: PSSDK.ShortPlayDetailPageListener.ItemType, tag: Int
                        ) {
                        }

                        override fun onObtainPlayerControlViews(): MutableList<View> {
                            return ArrayList()
                        }

                        override fun onPlayFailed(info: PSSDK.ErrorInfo): Boolean {
                            // A playback failure counts as finished and sends the playover point;
                            // the method returns false.
                            setPlayOverDa(true)
                            return false
                        }

                        override fun onProgressChange(
                            p0: ShortPlay?,
                            p1: Int,
                            current: Int,
                            total: Int
                        ) {
                            pangelePlayTime = current.toLong()
                        }

                        // Every playback callback re-checks the gates, so a player that starts
                        // while the page is hidden or finished is paused at once.
                        override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int) {
                            checkPlayState()
                        }

                        override fun onVideoInfoFetched(
                            shortPlay: ShortPlay, index: Int, videoPlayInfo: PSSDK.VideoPlayInfo
                        ) {
                            checkPlayState()
                        }

                        override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {
                            setPlayOverDa(true)
                        }

                        override fun onVideoPlayStateChanged(
                            shortPlay: ShortPlay, index: Int, state: Int
                        ) {
                            checkPlayState()
                            // The play point is sent only for state 1, and only while the page is
                            // visible, the pager is showing and the drama is not finished.
                            if (state == 1 && isShow && HomePlayVpAdapter.isShowVp && !isPlayOver) {
                                AnalysisShorft.sendPointShort(
                                    "home",
                                    "home" to "hot_recommend_play",
                                    "drama_id" to "${shortPlay.id}"
                                )
                            }
                        }

                        override fun showAdIfNeed(
                            shortPlay: ShortPlay,
                            index: Int,
                            shortPlayBlockResultListener: PSSDK.ShortPlayBlockResultListener
                        ) {
                            //请在您认为可以插广告的地方调用广告插屏api
                        }
                    })
            }
        }

        addFragmentView()
    }


    /**
     * Runs on a post to contentLayout and returns early once isAdd is set. The posted block first
     * removes and commits any child tagged "frag", or failing that "locaPlayFragment", then adds
     * the current player in a fresh transaction.
     */
    fun addFragmentView() {
        if (isAdd) return
        mybinding.contentLayout.post(Runnable {
            // If the fragment was detached before the post ran, isAdd stays false so a later call
            // can attach the player.
            if (!this.isAdded) {
                return@Runnable
            }
            var transaction = childFragmentManager.beginTransaction()
            val fragment = childFragmentManager.findFragmentByTag("locaPlayFragment")
            val fragment1 = childFragmentManager.findFragmentByTag("frag")
            if (fragment1 != null) {
                if (fragment1.isAdded) {
                    transaction.remove(fragment1)
                    transaction.commit()
                }
            } else if (fragment != null && fragment.isAdded) {
                transaction.remove(fragment)
                transaction.commit()
            }
            transaction = childFragmentManager.beginTransaction()
            // When both players are null, an empty transaction is committed and isAdd is still
            // set.
            if (frag != null) {
                transaction.add(R.id.content_layout, frag!!, "frag")
            } else if (locaPlayFragment != null) {
                transaction.add(R.id.content_layout, locaPlayFragment!!, "locaPlayFragment")

            }
            // A failing commit is swallowed, and isAdd is set either way.
            try {
                transaction.commit()
            } catch (e: Exception) {
            }
            isAdd = true

        })
    }

    /**
     * Only ever pauses; resuming is left to toPlay.
     */
    public fun checkPlayState() {
        if (!this.isAdded) {
            return
        }
        if (!isShow || !HomePlayVpAdapter.isShowVp || isPlayOver) {
            frag?.pausePlay()
            locaPlayFragment?.videoToPause()
        }
    }

    fun initLocalPlayFragment(bean: VideoNetAllResBean.LsummPlayBean) {
        // Runs only when the raw argument exists; a null pcoa is passed as an empty string.
        param1?.let {
            startTime = System.currentTimeMillis()
            locaPlayFragment = LocalVideoPlayFragment.newInstance(
                bean.playId, bean.playPath, bean.pcoa ?: ""
            )
            // The seek bar is hidden on the home page, and the listener is attached right after
            // creation.
            locaPlayFragment?.isShowSeekBar(false)
            setPlayListener()
        }
    }

    fun setPlayListener() {
        if (locaPlayFragment != null) {
            locaPlayFragment?.setPlayListener(object : LocalVideoPlayFragment.PlayListener {
                override fun onPause() {
                }

                override fun playErr(errMsg: String) {
                    setPlayOverDa(true)
                }

                override fun playIng() {
                    checkPlayState()
                    // Same gates as the SDK state callback, so the play point is sent only while
                    // the page is really visible.
                    if (isShow && HomePlayVpAdapter.isShowVp && !isPlayOver) { //播放开始
                        AnalysisShorft.sendPointShort(
                            "home",
                            "home" to "hot_recommend_play",
                            "drama_id" to "${shortPlay?.id}"
                        )
                    }
                }

                override fun playOver() {
                    setPlayOverDa(true)
                }

                override fun playPreparend() {
                }
            })
        }
    }

    fun setVoiceView() {
        if (isAdded) {
            // The icon mirrors VoiceUtils.isNoVoice and changes only while the fragment is added.
            if (VoiceUtils.isNoVoice) {
                mybinding.btnVoice.setBackgroundResource(R.mipmap.voice_log_no)
            } else {
                mybinding.btnVoice.setBackgroundResource(R.mipmap.voice_log)
            }
        }
    }

    fun setPlayBtnView() {
        // The card, tint, button and blurred backdrop always switch together; btnLayout's
        // visibility also decides whether taps on fg are ignored.
        if (isPlayOver) {
            mybinding.card.visibility = View.VISIBLE
            mybinding.tmMc.visibility = View.VISIBLE
            mybinding.btnLayout.visibility = View.VISIBLE
            mybinding.mcIv.visibility = View.VISIBLE
        } else {
            mybinding.card.setVisibility(View.GONE)
            mybinding.tmMc.setVisibility(View.GONE)
            mybinding.btnLayout.setVisibility(View.GONE)
            mybinding.mcIv.setVisibility(View.GONE)
        }
    }

    fun setPlayOverDa(isPoint: Boolean) {
        if (isAdded) {
            // isChange tells the adapter that the shared finished list changed.
            HomePlayVpAdapter.isChange = true
            isPlayOver = true
            // Appends ",id" on each call, so ids can repeat, for example "" becomes ",42" and then
            // ",42,42"; the exact-match split in initView is unaffected by the repeats.
            HomePlayVpAdapter.playOVerIds = HomePlayVpAdapter.playOVerIds + "," + shortPlay?.id

            // Persists the finished id, using a fixed constant when there is no ShortPlay.
            MySpUtils.setHomePlayOver(shortPlay?.id ?: 12345678L)

            setPlayBtnView()
            // Shows the overlay and pauses the player, because isPlayOver is now true.
            checkPlayState()
            if (isPoint)
                AnalysisShorft.sendPointShort(
                    "home",
                    "home" to "hot_recommend_playover",
                    "drama_id" to "${shortPlay?.id}"
                )
        }
    }

    fun toPause() {
        if (isAdded) {
            frag?.pausePlay()
            locaPlayFragment?.videoToPause()
        }
    }

    fun toPlay() {
        if (isAdded) {
            // A finished drama never restarts here; only the overlay is refreshed.
            if (isPlayOver) {
                setPlayBtnView()
                return
            }
            // The show point is sent and both players are started only while the pager is shown;
            // otherwise only the SDK player is paused.
            if (HomePlayVpAdapter.isShowVp) {
                AnalysisShorft.sendPointShort(
                    "home",
                    "home" to "hot_recommend_show",
                    "drama_id" to "${shortPlay?.id}"
                )
                frag?.startPlay()
                locaPlayFragment?.videoToPlay()
            } else {
                frag?.pausePlay()
            }

        }
    }
}
