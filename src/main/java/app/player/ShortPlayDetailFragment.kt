/*
 * Shows one ShortPlay, read from the "data" argument, as a card with its cover image. On the first
 * resume it embeds a player as a child fragment in video_content: a VideoPlayerFragment when
 * LocalPlayCache has a bean for the play id, otherwise an SDK detail fragment. Later resumes only
 * restart that player. Pausing hides the frame layout, pauses the player and clears the card
 * animation, and destruction stops and releases the player.
 */
package app.player

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.listeners.ViewClickListener
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.shortbox.drama.R
import ui.binding.CardBinding

class ShortPlayDetailFragment: Fragment() {

    private var shortPlay: ShortPlay? = null

    /**
     * Inflated lazily with requireContext, so it must first be touched after attach; onCreateView
     * hands out the same root every time.
     */
    private val binding by lazy {
        CardBinding.inflate(LayoutInflater.from(requireContext()))
    }
    var detailFragment: ShortPlayFragment? = null

    private var animationStarted = false

    private var isResumed = false

    var localPlayer: VideoPlayerFragment? = null

    /**
     * Set after the first onResume even when no player could be built, so player creation is never
     * retried for this instance.
     */
    private var localFragmentAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure reading the argument leaves shortPlay null, and then onResume builds no
        // player.
        try {
            shortPlay = arguments?.getParcelable<ShortPlay>("data")
        } catch (e: Exception){}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            val coverUrl = FeedManager.getPosterOrDefault(shortPlay?.id, shortPlay?.coverImage)
            Glide.with(it).load(coverUrl).placeholder(R.mipmap.img).into(binding.imageView)
        }
        binding.textView.setOnClickListener(
            ViewClickListener(this, 3)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootLayout
    }

    /**
     * Shuts down whichever player exists and drops both references.
     */
    override fun onDestroy() {
        isResumed = false
        super.onDestroy()
        detailFragment?.pausePlay()
        detailFragment?.stopPlay()
        detailFragment?.onDestroy()
        detailFragment = null

        localPlayer?.pausePlayer()
        localPlayer?.releasePlayer()
        localPlayer?.onDestroy()
        localPlayer = null
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Hidden while paused and shown again at the start of onResume.
        binding.frameLayout.visibility = View.GONE
        detailFragment?.pausePlay()
        localPlayer?.pausePlayer()
        // Clearing the flag lets startScaleAnimation run again after the next resume.
        animationStarted = false
        binding.cardView.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.frameLayout.visibility = View.VISIBLE
        context?.let {
            val coverUrl = FeedManager.getPosterOrDefault(shortPlay?.id, shortPlay?.coverImage)
            Glide.with(it).load(coverUrl).placeholder(R.mipmap.img).into(binding.imageView)
        }
        if(!localFragmentAdded) {
            val localBean = LocalPlayCache.getBean(shortPlay?.id)
            if(localBean != null) {
                // The local player is built only when shortPlay is non-null.
                shortPlay?.let {
                    localPlayer = VideoPlayerFragment.newInstance(
                        localBean.playId, localBean.playPath, localBean.pcoa ?: "", 0
                    )
                    localPlayer?.showControls = false
                    localPlayer?.errorReporter = PlayerCallback(this)
                }
            } else {
                // Sets up the SDK page to play a single item from index 1, with the top close
                // button and title and the bottom extra view hidden.
                val configBuilder = PSSDK.DetailPageConfig.Builder()
                    .hideLeftTopCloseAndTitle(true, null)
                    .displayTextVisibility(3, false)
                    .displayTextVisibility(2, false)
                    .playSingleItem(true)
                    .displayBottomExtraView(false)
                    .progressBarMarginToBottom(1055)
                    .startPlayIndex(1)
                shortPlay?.let {
                    detailFragment =  PSSDK.createDetailFragment(it, configBuilder.build(), ShortPlayDetailListener(
                        this
                    ))
                }
            }
            // Drops any child already tagged "locaPlayFragment" before a new one is added. This
            // transaction is committed only when such a child is found.
            childFragmentManager.beginTransaction().let {
                val locFrag = childFragmentManager.findFragmentByTag("locaPlayFragment")
                if(locFrag != null) {
                    it.remove(locFrag)
                    it.commit()
                }
            }
            // The SDK fragment takes precedence, though on this first pass at most one of the two
            // players has been created.
            childFragmentManager.beginTransaction().apply {
                if(detailFragment != null) {
                    add(R.id.video_content, detailFragment!!, null)
                } else if(localPlayer != null) {
                    add(R.id.video_content, localPlayer!!, "locaPlayFragment")
                }
            }.commit()
            localFragmentAdded = true
        }
        // Playback is started or resumed on every resume, not only on the first one.
        isResumed = true
        detailFragment?.startPlay()
        localPlayer?.resumePlayer()
    }
    companion object {
        /**
         * Runs at most once between pauses. fillAfter keeps the card at its final scale after the
         * animation ends.
         */
        fun startScaleAnimation(fragment: ShortPlayDetailFragment) {
            if (!fragment.animationStarted) {
                fragment.context?.let { context ->
                    val scaleAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.scaleanime)
                    scaleAnimation.fillAfter = true
                    fragment.binding.cardView.startAnimation(scaleAnimation)
                }
                fragment.animationStarted = true
            }
        }
    }

    /**
     * Public and never changed in this class.
     */
    var isPlaying = false
}
