/*
 * Shows a preview of the ShortPlay passed in its arguments: a cover image, plus a player added as
 * a child fragment into video_content on the first onResume. The player is a
 * LocalVideoPlayFragment when VideoLocalPTUtils has a bean for the play id, and a PSSDK detail
 * fragment otherwise. isShow is true only while the fragment is resumed. Player callbacks read it
 * to pause any playback that starts while hidden, and to run closeImage once real playback begins.
 * onPause hides the video, pauses it and resets the card animation, and a tap hands over to
 * BackVideoShowActivity.toPlayVideo.
 */
package com.example.syvanix.function.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.R
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.databinding.FragmentBackVideoShowBinding
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils

import kotlin.jvm.JvmStatic

class BackVideoShowFragment : Fragment() {

    /**
     * Set true at the end of onResume and false in onPause and onDestroy; every player callback
     * checks it before letting playback continue.
     */
    private var isShow = false
    /**
     * setVideoView fills at most one of frag and loaclPlayFragment; onResume adds frag if present,
     * otherwise the local one.
     */
    var frag: ShortPlayFragment? = null
    var loaclPlayFragment: LocalVideoPlayFragment? = null

    /**
     * Written only by player callbacks, and forced back to false when playback is caught while the
     * fragment is not shown.
     */
    private var ispLaying = false
    var param1: ShortPlay? = null
    /**
     * Keeps closeImage to one run per resume; onPause clears it together with the card animation.
     */
    var isCloseImg = false
    /**
     * Lazy, so one binding and one root view are kept for the fragment's lifetime; the first
     * access needs an attached context because of requireContext.
     */
    val mybinding by lazy {
        FragmentBackVideoShowBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }


    /**
     * Makes sure the player is created and added only on the first onResume, not on later ones.
     */
    private var isAdd = false


    /**
     * Builds the local player from the bean's playId, playPath and pcoa (empty string when pcoa is
     * null), hides its seek bar and listens for it starting.
     */
    private fun initLocaPlayFragment(bean: VideoNetAllResBean.LsummPlayBean) {
        if (param1 == null) return
        loaclPlayFragment = LocalVideoPlayFragment.newInstance(
                bean.playId,
                bean.playPath,
            bean.pcoa ?: ""
        )

        loaclPlayFragment?.isShowSeekBar(false)

        loaclPlayFragment?.setPlayListener(object : LocalVideoPlayFragment.PlayListener {
            override fun playPreparend() {
            }

            // Playback that starts while the fragment is paused is paused again at once and not
            // counted as playing; otherwise the cover card is animated away.
            override fun playIng() {
                ispLaying = true
                if (!isShow) {
                    loaclPlayFragment?.videoToPause()
                    ispLaying = false
                }
                if (ispLaying) {
                    closeImage()
                }
            }

            override fun onPause() {

            }

            override fun playOver() {
            }

            override fun playErr(errMsg: String) {
            }
        })


    }

    /**
     * fillAfter keeps the card in the animation's end state. Without a context the animation is
     * skipped, but the flag is still set.
     */
    fun closeImage() {
        if (isCloseImg) return
        context?.let {
            val anime = AnimationUtils.loadAnimation(it, R.anim.scaleanime)
            anime.fillAfter = true
            mybinding.ivCard.startAnimation(anime)
        }
        isCloseImg = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failed read is swallowed and param1 stays null, so setVideoView then creates no
        // player.
        try {
            param1 = arguments?.getParcelable(ARG_PARAM1)
        } catch (e: Exception) {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mybinding.root
    }

    /**
     * Pauses, stops and destroys whichever player exists and drops the references, so nothing
     * keeps playing after the fragment is gone.
     */
    override fun onDestroy() {
        isShow = false
        super.onDestroy()
        frag?.pausePlay()
        frag?.stopPlay()
        frag?.onDestroy()
        frag = null
        loaclPlayFragment?.videoToPause()
        loaclPlayFragment?.videoToRelease()
        loaclPlayFragment?.onDestroy()
        loaclPlayFragment = null
    }

    override fun onPause() {
        super.onPause()
        isShow = false


        // The video container stays hidden until the next onResume shows it again.
        mybinding.videoContent.visibility = View.GONE

        frag?.pausePlay()

        loaclPlayFragment?.videoToPause()

        // Clearing the flag and the animation brings the card back, so closeImage can animate it
        // again after the next resume.
        isCloseImg = false
        mybinding.ivCard.clearAnimation()

    }


    override fun onResume() {
        super.onResume()
        mybinding.videoContent.visibility = View.VISIBLE


        context?.let {
            // The cover is reloaded on every resume from getNewCover with the play's id and
            // coverImage, with img shown until it loads.
            Glide.with(it).load(VideoDataUtils.getNewCover(param1?.id, param1?.coverImage))
                .placeholder(R.mipmap.img)
                .into(mybinding.iv)
        }

        if (!isAdd) {
            setVideoView()


            // Removes any child already tagged locaPlayFragment before the new player is added.
            // When none exists this transaction is never committed.
            childFragmentManager.beginTransaction().apply {
                childFragmentManager.findFragmentByTag("locaPlayFragment")?.let {
                    remove(it)
                    commit()
                }
            }

            // The local player gets the locaPlayFragment tag that the removal above looks for;
            // frag is added untagged.
            childFragmentManager.beginTransaction().apply {
                frag?.let {
                    add(R.id.video_content, it)
                } ?: run {
                    loaclPlayFragment?.let {
                        add(R.id.video_content, it, "locaPlayFragment")
                    }
                }
                commit()
            }
            isAdd = true
        }

        // Set before the start calls, so callbacks fired by them see the fragment as shown.
        isShow = true

        frag?.startPlay()
        loaclPlayFragment?.videoToPlay()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            Glide.with(it).load(VideoDataUtils.getNewCover(param1?.id, param1?.coverImage))
                .placeholder(R.mipmap.img)
                .into(mybinding.iv)
        }

        // The tap pauses both players before handing off, so the preview does not keep playing
        // behind the next screen.
        mybinding.zw.setOnClickListener {
            frag?.pausePlay()
            frag?.onPause()

            loaclPlayFragment?.videoToPause()

            // The hand-off happens only when the host is a BackVideoShowActivity; in any other
            // host the tap just pauses.
            if (activity != null && activity is BackVideoShowActivity) {
                (requireActivity() as BackVideoShowActivity).toPlayVideo()
            }
        }

    }

    /**
     * A locally known bean wins. Otherwise a single-item PSSDK detail page is configured: top-left
     * close and title hidden, display texts 3 and 2 off, no bottom extra view, progress bar margin
     * 1055, start index 1.
     */
    fun setVideoView() {
        val beanById = VideoLocalPTUtils.getBeanById(param1?.id)
        if (beanById != null) {
            initLocaPlayFragment(beanById)
        } else {
            val build = PSSDK.DetailPageConfig.Builder().hideLeftTopCloseAndTitle(true, null)
                .displayTextVisibility(3, false).displayTextVisibility(2, false)
                .playSingleItem(true)
                .displayBottomExtraView(false).progressBarMarginToBottom(1055).startPlayIndex(1)

            param1?.let {
                // frag is created only when param1 is non-null.
                frag = PSSDK.createDetailFragment(
                    it,
                    build.build(),
                    object : PSSDK.ShortPlayDetailPageListener {
                        override fun onItemSelected(
                            position: Int,
                            itemType: PSSDK.ShortPlayDetailPageListener.ItemType,
                            from: Int
                        ) {

                        }

                        override fun onPlayFailed(info: PSSDK.ErrorInfo): Boolean {
                            return false
                        }

                        override fun onVideoInfoFetched(
                            play: ShortPlay,
                            index: Int,
                            info: PSSDK.VideoPlayInfo
                        ) {
                            // Fetching video info while the fragment is not shown pauses the
                            // player right away.
                            if (!isShow) {
                                frag?.pausePlay()
                                ispLaying = false
                            }
                        }

                        override fun onVideoPlayCompleted(play: ShortPlay, index: Int) {

                        }

                        override fun onVideoPlayStateChanged(
                            play: ShortPlay,
                            index: Int,
                            state: Int
                        ) {
                            // Only state value 1 sets ispLaying. Then the same rule as the local
                            // player's playIng applies: pause if hidden, otherwise close the card.
                            ispLaying = state == 1
                            if (!isShow) {
                                frag?.pausePlay()
                                ispLaying = false
                            }
                            if (ispLaying) {
                                closeImage()

                            }
                        }

                        // Pauses if hidden, but leaves ispLaying untouched.
                        override fun onShortPlayPlayed(play: ShortPlay, index: Int) {
                            if (!isShow) {
                                frag?.pausePlay()
                            }
                        }

                        override fun onProgressChange(
                            play: ShortPlay,
                            index: Int,
                            progress: Int,
                            maxProgress: Int
                        ) {

                        }

                        override fun onObtainPlayerControlViews(): List<View> {
                            return ArrayList()
                        }

                        override fun showAdIfNeed(
                            play: ShortPlay,
                            index: Int,
                            listener: PSSDK.ShortPlayBlockResultListener
                        ) {

                        }

                        // Returns false for every play and index.
                        override fun isNeedBlock(play: ShortPlay, index: Int): Boolean {
                            return false
                        }

                        override fun onEnterImmersiveMode() {

                        }

                        override fun onExitImmersiveMode() {

                        }

                    })
            }
        }
    }

    /**
     * Stops the PSSDK player but only pauses the local one. Unlike onDestroy, both references are
     * kept.
     */
    fun stopPlayVideoM() {
        frag?.pausePlay()
        frag?.stopPlay()

        loaclPlayFragment?.videoToPause()
    }

    companion object {
        /**
         * newInstance stores the ShortPlay under this key, and onCreate reads it back into param1.
         */
        private const val ARG_PARAM1 = "data"

        @JvmStatic
        fun newInstance(play: ShortPlay) =
            BackVideoShowFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, play)
                }
            }
    }
}
