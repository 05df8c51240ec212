/*
 * Plays one video from a URL inside a fragment, drawing frames through a TextureView into a
 * TTVideoEngine and reporting load, play, pause, error and completion to an optional PlayListener.
 * The URL, cover, video id and start offset arrive in the argument Bundle built by newInstance and
 * are read in onCreate. onViewCreated builds a fresh engine, attaches the engine callback and
 * surface listener, then wires the tap, retry and seek controls. Once the texture is available,
 * setPlayMsg binds a Surface and the source, then plays or only prepares depending on isShow.
 * onResume and onPause flip isShow, which the playing callback checks so a page that is not
 * visible pauses itself.
 */
package com.example.syvanix.function.video

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.example.syvanix.databinding.FragmentLocalVideoPlayBinding
import com.example.syvanix.function.MyApplication
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineCallback
import com.ss.ttvideoengine.source.DirectUrlSource

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.jvm.JvmStatic

class LocalVideoPlayFragment : Fragment() {
    /**
     * Inflated lazily from requireContext, so the first access must happen while the fragment is
     * attached; onCreateView returns this binding's root.
     */
    val mybinding by lazy { FragmentLocalVideoPlayBinding.inflate(LayoutInflater.from(requireContext())) }

    var ttVideoEngine: TTVideoEngine?=null

    private var videoNetId:String = ""

    var isLoadErr:Boolean = false
    var isPlaying:Boolean = false
    var isLoadVideoSuc:Boolean = false
    private var videp_path :String = ""
    private var surfacett:SurfaceTexture?=null
    private var playSurface:Surface?=null
    var isInitSuc:Boolean = false
    private var coverUrl:String?=null
    var myLis:PlayListener?=null
    var isShow:Boolean = false
    var playTime:Int = 0//播放的时长   秒
    /**
     * Fraction of the video already played, from 0 to 1 with two decimals, refreshed only by
     * setSeekBarNum.
     */
    var progress:Double = 0.0
    var allTime:Int = 0   //总时长  毫秒
    var isShowSeekBar:Boolean = true
    var isBtmO:Boolean = false
    var startPlayTime:Long = 0// 为0就是从0开始播放
    var isFirstShow:Boolean = true//是否是首次播放


    /**
     * Current position in milliseconds as a Long, or 0 when no engine exists.
     */
    fun getPlayTime_2():Long{
        return ttVideoEngine?.getCurrentPlaybackTime()?.toLong()?: 0
    }
    fun setSeekBarBtm0(isBtmO:Boolean){
        this.isBtmO = isBtmO
    }
    fun setPlayListener(lss:PlayListener){
        this.myLis = lss
    }
    /**
     * Does nothing until allTime is above 1, which first happens when the playing callback stores
     * the duration. The work is posted to the main thread and isAdded is checked again there
     * because the fragment may detach before it runs. Example: at 30000 ms of 120000, the seek bar
     * gets 25, progress 0.25 and playTime 30.
     */
    fun setSeekBarNum(){
        if (!isAdded)return
        if (allTime>1){
            mybinding.playTv.post { //因为这个是主线程，所以这里不用担心崩溃的问题了
                if (isAdded){
                    val currentTime = ttVideoEngine?.getCurrentPlaybackTime() ?: 0
                    mybinding.seekBar.progress = currentTime*100/allTime
                    if (allTime>0){
                        val current = BigDecimal(currentTime)
                        val total = BigDecimal(allTime)
                        // Divides at scale 2 rounding half up, so 1000 of 3000 gives 0.33.
                        progress = current.divide(total,2,RoundingMode.HALF_UP).toDouble()
                    }
                    playTime = currentTime/1000
                }
            }
        }
    }
    fun isShowSeekBar(isShow:Boolean){
        isShowSeekBar = isShow
    }
    /**
     * Speed is applied only when the engine exists and the MyApplication flag is set; when
     * detached the call is ignored.
     */
    fun setVideoSpeed(speed:Float){
        if (!isAdded)return
        val playbackParams = PlaybackParams()
        playbackParams.setSpeed(speed)
        if (MyApplication.isInitPangleSdkSuc)
        ttVideoEngine?.setPlaybackParams(playbackParams)
    }
    fun showOrHideSet(isShow:Boolean){
        if (!isAdded)return
        if (isShow){
            mybinding.setLayout.visibility = View.VISIBLE
        }else{
            mybinding.setLayout.visibility = View.GONE
        }
    }
    /**
     * Saves the current position into startPlayTime before stopping and sets isFirstShow again, so
     * the next playing callback seeks the new URL back to that point. Passing false means a hidden
     * page binds the source without preparing it.
     */
    fun setResolution(videoId:String,playUrl:String){//切换分辨率
        videoNetId = videoId
        videp_path = playUrl
        isFirstShow = true
        if (MyApplication.isInitPangleSdkSuc) {
            startPlayTime = ttVideoEngine?.currentPlaybackTime?.toLong() ?: 0
            ttVideoEngine?.stop()
        }
        setPlayMsg(false)
    }
    /**
     * playTv is shown even when the flag blocks the pause call.
     */
    fun videoToPause(){
        if (!isAdded)return
        if (MyApplication.isInitPangleSdkSuc) {
            ttVideoEngine?.pause()
        }
        mybinding.playTv.visibility = View.VISIBLE
    }
    /** Stops and frees the engine when the page leaves; a later page builds its own. */
    fun videoToRelease(){
        if (MyApplication.isInitPangleSdkSuc) {
            // Exceptions from stop or release are dropped so the reference below is still cleared.
            try {
                ttVideoEngine?.stop()
                ttVideoEngine?.release()
            } catch (e: Exception) {
            }
        }
        ttVideoEngine = null
    }
    /**
     * Acts only on a shown page, and the engine starts only after onSurfaceTextureAvailable has
     * stored surfacett.
     */
    fun videoToPlay(){
        if (!isAdded)return
        if (isShow){
            if (MyApplication.isInitPangleSdkSuc && surfacett!=null) {
                ttVideoEngine?.start()
            }
            mybinding.playTv.visibility = View.GONE
        }

    }

    /**
     * Only the offline case changes state; with a network available, nothing is reset here.
     */
    fun checkNetwork() {
        if (!VideoDataUtils.isNetworkAvailable()){
            isLoadErr = true
            myLis?.playErr("no_net")
            mybinding.loadingView.visibility = View.GONE
            mybinding.loadingView.pauseAnimation()
            mybinding.errLayout.visibility = View.VISIBLE
            isPlaying = false
            isLoadVideoSuc = false
        }
    }


    /**
     * playErr receives "no_net" from checkNetwork or a code and internalCode string from onError;
     * playPreparend follows load state 1, playIng follows playing while shown, onPause follows the
     * paused state and playOver follows completion.
     */
    interface PlayListener{
        fun playErr(msg:String)
        fun playPreparend()
        fun playIng()
        fun playOver()
        fun onPause()
    }
    private fun initView(){
        // Taps are ignored while the loading view is visible, so a tap during buffering or seeking
        // does not toggle play.
        mybinding.fgView.setOnClickListener {
            if (mybinding.loadingView.isVisible){
                return@setOnClickListener
            }
            if (isPlaying){
                videoToPause()
            }else{
                videoToPlay()
            }
        }
        if (isBtmO){
            mybinding.btmZw.visibility = View.GONE
        }else{
            mybinding.btmZw.visibility = View.VISIBLE
        }
        if (isShowSeekBar){
            mybinding.seekBar.visibility = View.VISIBLE
        }else{
            mybinding.seekBar.visibility = View.GONE
        }
        // Retry clears isLoadErr and restarts playback; the error layout is hidden later by the
        // playing callback, not here.
        mybinding.errBtn.setOnClickListener {
            isLoadErr = false
            if (MyApplication.isInitPangleSdkSuc){
                ttVideoEngine?.play()
            }
        }
        context?.let {
            // coverUrl may be null when the argument was missing; it is passed to Glide as it is.
            Glide.with(it).load(coverUrl).into(mybinding.imsg)
        }
        mybinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, prog: Int, fromUser: Boolean) {
                // Seeks only on user drags once the duration is known. The target is integer math:
                // with allTime 95000 and prog 50, it is 950*50 = 47500 ms. The loading view stays
                // until the load or playing callback hides it.
                if (fromUser && allTime>1){
                    mybinding.loadingView.visibility = View.VISIBLE
                    mybinding.loadingView.playAnimation()
                    if (MyApplication.isInitPangleSdkSuc)
                    ttVideoEngine?.seekTo(allTime/100*prog){}
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * Keys match those written by newInstance; a missing string becomes empty (cover stays null)
     * and a missing startTime reads as 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videp_path = it.getString("param1")?:""
            coverUrl = it.getString("cover")
            startPlayTime = it.getLong("startTime")
            videoNetId = it.getString("videoNetId")?:""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return mybinding.getRoot()
    }
    /**
     * Must run after onViewCreated has created ttVideoEngine, or every call here is skipped by the
     * null-safe operators.
     */
    fun initPlayView(){
        ttVideoEngine?.setIntOption(602,1000)
        ttVideoEngine?.setVideoEngineCallback(object : VideoEngineCallback{
            override fun onLoadStateChanged(engine: TTVideoEngine?, loadState: Int) {
                super.onLoadStateChanged(engine, loadState)
                if (loadState == 1){//准备完成
                    mybinding.loadingView.visibility = View.GONE
                    mybinding.loadingView.pauseAnimation()
                    myLis?.playPreparend()
                    isLoadVideoSuc = true
                }

            }
            override fun onError(error: com.ss.ttvideoengine.utils.Error?) {
                super.onError(error)
                myLis?.playErr("code:${error?.code?:-1}"+"  internalCode:${error?.internalCode?:-1}")
            }

            override fun onPlaybackStateChanged(engine: TTVideoEngine?, playbackState: Int) {
                super.onPlaybackStateChanged(engine, playbackState)
                when(playbackState){
                    1->{//正在播放
                        isLoadErr = false
                        isLoadVideoSuc = true
                        if (isShow){//判断播放的页面确实是处于显示状态  滑动快的情况下，很多页面的播放信息是开始执行了，但是已经显示不了了
                            // Duration in milliseconds, cached for seek-bar maths in setSeekBarNum
                            // and the seek listener.
                            allTime = ttVideoEngine?.duration?:0
                            mybinding.errLayout.visibility = View.GONE
                            mybinding.loadingView.visibility = View.GONE
                            mybinding.loadingView.pauseAnimation()
                            mybinding.playTv.visibility = View.GONE
                            mybinding.imsg.visibility = View.GONE
                            myLis?.playIng()
                            isPlaying = true
                            // Only the first playing event after creation or setResolution seeks
                            // to startPlayTime; the seek is posted so it runs after this callback
                            // returns.
                            if (isFirstShow){
                                if (isAdded)
                                {
                                    if (ttVideoEngine!=null&&ttVideoEngine!!.getDuration()>2){//第一次首次播放
                                        mybinding.playTv.post {
                                            if (MyApplication.isInitPangleSdkSuc){
                                                if (isAdded){//在做对象操作前先判断Fragment是否已经从Activity中移除
                                                    ttVideoEngine?.seekTo(startPlayTime.toInt()){}
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Cleared even when no seek was posted, so later resumes keep their
                            // current position.
                            isFirstShow = false
                        }else{
                            if (MyApplication.isInitPangleSdkSuc){
                                ttVideoEngine?.pause()
                            }
                            isPlaying = false
                        }

                    }
                    2->{//视频播放暂停
                        mybinding.playTv.visibility = View.VISIBLE
                        isPlaying = false
                        myLis?.onPause()
                    }
                    3->{//视频播放错误
                        isLoadErr = true
                        isPlaying = false
                        mybinding.loadingView.visibility = View.GONE
                        mybinding.loadingView.pauseAnimation()
                        mybinding.errLayout.visibility = View.VISIBLE
                        isLoadVideoSuc = false
                    }
                }
            }
            override fun onCompletion(engine: TTVideoEngine?) {//视频播放完成
                super.onCompletion(engine)
                myLis?.playOver()
            }

            override fun onCurrentPlaybackTimeUpdate(engine: TTVideoEngine?, time: Int) {
                super.onCurrentPlaybackTimeUpdate(engine, time)
            }
        })
        mybinding.playView.setSurfaceTextureListener(object : TextureView.SurfaceTextureListener{
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                // With no URL, the surface is never recorded, so isInitSuc stays false and
                // onResume will not play.
                if (videp_path.isEmpty())return
                // Posted to the view's queue, so the surface and source are bound on the main
                // thread after this listener returns.
                mybinding.playView.post {
                    isInitSuc = true
                    surfacett = surfaceTexture
                    setPlayMsg(true)
                }
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {

            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the texture itself; surfacett still
                // holds the old reference.
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

            }


        })
    }

    /**
     * Releases the engine and the current Surface when the fragment is destroyed; any engine
     * exception is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (MyApplication.isInitPangleSdkSuc){
            try {
                ttVideoEngine?.pause()
                ttVideoEngine?.stop()
                ttVideoEngine?.release()
                playSurface?.release()
            }catch (e:Exception){

            }
        }
    }

    override fun onPause() {
        super.onPause()
        isLoadErr = false
        isShow = false
        // The cover image is shown again while paused, and isShow false makes a late playing
        // callback pause instead of play.
        mybinding.imsg.visibility = View.VISIBLE
        if (MyApplication.isInitPangleSdkSuc)
        ttVideoEngine?.pause()
    }

    /**
     * Runs the offline check first, then resumes only when a surface exists; the cover stays
     * visible until the playing callback hides it.
     */
    override fun onResume() {
        super.onResume()
        isShow = true
        mybinding.imsg.visibility = View.VISIBLE
        checkNetwork()
        if (isInitSuc){
            if (MyApplication.isInitPangleSdkSuc&&surfacett!=null)
            ttVideoEngine?.play()
        }
    }

    override fun onStart() {
        super.onStart()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any engine left from an earlier view of this fragment before a new one is built.
        videoToRelease()
        // The engine is built only while a context is available; otherwise it stays null and later
        // calls are skipped.
        context?.let { ttVideoEngine = TTVideoEngine(it, 0) }
        initPlayView()
        initView()
    }

    /**
     * Only stores the values; they take effect the next time setPlayMsg runs, and a null argument
     * keeps the old value.
     */
    fun refPlayUrl(vide:String?,url:String?){
        vide?.let {
            videoNetId = it
        }
        url?.let {
            videp_path = it
        }

    }

    /**
     * Returns early until a SurfaceTexture has been recorded. The new Surface is handed to the
     * engine before the old one is released, so the engine is not left holding a released surface.
     * The cache key is the MD5 of the URL, so the same URL reuses one cache entry. A shown page
     * plays at once; a hidden one only prepares, and only when isInit is true.
     */
    fun setPlayMsg(isInit:Boolean) {
        if (MyApplication.isInitPangleSdkSuc){
            val texture = surfacett ?: return
            val oldSurface = playSurface
            playSurface = Surface(texture)
            ttVideoEngine?.setSurface(playSurface)
            oldSurface?.release()
            val source: DirectUrlSource = DirectUrlSource.Builder()
                .setVid(videoNetId)
                .addItem(
                    DirectUrlSource.UrlItem.Builder()
                        .setUrl(videp_path)
                        .setCacheKey(TTVideoEngine.computeMD5(videp_path))
                        .build()
                ).build()
            ttVideoEngine?.setStrategySource(source)
            if (isShow){
                if (isAdded){
                    if (MyApplication.isInitPangleSdkSuc){
                        ttVideoEngine?.play()
                    }
                }
            }else{
                if (isAdded)
                {
                    if (MyApplication.isInitPangleSdkSuc){
                        if (isInit){
                            ttVideoEngine?.prepare()
                        }
                    }

                }

            }
        }
    }
    companion object {

        /**
         * The Long is stored under startTime and becomes the first seek target in
         * onPlaybackStateChanged; its default of 0 starts from the beginning.
         */
        @JvmStatic
        fun newInstance(netid:String,param1:String,cover:String,l:Long = 0)=
            LocalVideoPlayFragment().apply {
                arguments = Bundle().apply {
                    putString("param1",param1)
                    putString("cover",cover)
                    putLong("startTime",l)
                    putString("videoNetId",netid)
                }
            }
    }
}
