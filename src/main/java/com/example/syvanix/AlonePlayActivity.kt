/*
 * Shows one drama from the JSON in the launch intent: the JSON is parsed into a ShortPlay,
 * analytics are sent, and an AlonePlayListFragment is added to the content layout. The companion
 * flags are shared by the whole process. onCreate sets allowToNext, isCreat and isPlay to true,
 * onDestroy clears isPlay, and dispatchTouchEvent reads allowToNext to block upward swipes. A
 * receiver for the close-play action finishes the activity; it is registered in onCreate and
 * unregistered in onDestroy. Each onStop reports how many dramas are saved and how many episodes
 * were watched.
 */
package com.example.syvanix

import com.example.syvanix.function.MyApplication
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.utils.AdmobYsUtils
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.AppraiseUtils
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.TimerBroadcastReceiver
import com.example.syvanix.utils.VideoDataUtils
import com.example.syvanix.view.AlonePlayListFragment
import com.google.gson.Gson

class AlonePlayActivity : BaseActivity2() {
    companion object {
        var isCreat = false
        var isPlay = false
        var form: String = ""
        var allowToNext: Boolean = true
    }

    private val reDao: SaveDao? by lazy {
        SaveDatabase.getDataBase(this).getRecordDao()
    }

    /**
     * Adds up watched episodes over all type "1" records by removing "null" from each seeIndexList
     * and splitting on commas, so "1,2,3" counts 3. A record whose parsing throws is skipped, and
     * any other exception drops the report silently.
     */
    private fun sendAllSeeVideoNum() {
        try {
            val levels = reDao?.getAllVideoDataByType("1")
            var seeNum = 0
            if (levels != null) {
                levels.forEachIndexed { index, s ->
                    try {
                        seeNum += s.seeIndexList.replace("null","").split(",").size
                    } catch (_: Exception) {
                    }
                }
            }
            AnalysisShorft.sendPointShort(
                "drama_data",
                "quantity",
                (levels?.size ?: 0).toString(),
                "episodes",
                seeNum.toString()
            )
        } catch (_: Exception) {
        }
    }

    val appraiseUtils: AppraiseUtils by lazy {
        AppraiseUtils(this@AlonePlayActivity)
    }

    val ysGG: AdmobYsUtils by lazy {
        AdmobYsUtils()
    }

    /**
     * With no "json" extra this is an empty string, which Gson parses to null, so initFragment
     * then adds no fragment.
     */
    val dataJson: String by lazy {
        intent.getStringExtra("json") ?: ""
    }

    /**
     * Episode position handed to the fragment; it is 1 when the extra is absent.
     */
    val index: Int by lazy {
        intent.getIntExtra("index", 1)
    }

    var frag: AlonePlayListFragment? = null


    val isShowDialog by lazy {
        intent.getBooleanExtra("isshow",false)
    }


    // Counts saved dramas plus this one if it is new, and reports the 2nd and 5th
    private fun sendPint(id:Long){
        val levels = SaveDatabase.getDataBase(this).getRecordDao().getAllVideoDataByType("1")
        var dramaI: Int = levels.size
        var isHavesql = false
        // return@forEach only moves on to the next element and does not stop the loop. For
        // example, with 4 saved dramas and a new id, dramaI becomes 5 and drama5_show is sent; if
        // the id is already saved it stays 4 and nothing is sent.
        levels.forEach {
            if (it.id == id){
                isHavesql = true
                return@forEach
            }
        }
        if (isHavesql){

        }else{
            dramaI+=1
        }
        when(dramaI){
            2->AnalysisShorft.sendAcPotion("drama2_show",10)
            5->AnalysisShorft.sendAcPotion("drama5_show",11)
        }
    }

    /**
     * Position of the last ACTION_DOWN; the vertical drag in dispatchTouchEvent is measured from
     * initialYsp.
     */
    private var initialXsp: Float = 0f
    private var initialYsp: Float = 0f

    /**
     * Set when a move was blocked, so the next ACTION_UP shows the hint toast once and is
     * swallowed as well.
     */
    private var isNoToNext = false

    // Blocks upward swipes while moving to the next episode is not allowed
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                initialXsp = ev.x
                initialYsp = ev.y
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                // A negative deltaY means the finger moved up from where it went down. For
                // example, down at y=800 and now at y=650 gives -150, which is blocked.
                val deltaY = ev.y - initialYsp
                if (!allowToNext){
                    if (deltaY < 0) {
                        isNoToNext = true
                        return false
                    }
                }
            } else if (ev.action == MotionEvent.ACTION_UP) {
                if (isNoToNext){
                    isNoToNext=false
                    try {
                        Toast.makeText(this,resources.getString(R.string.xj_sx_msg),Toast.LENGTH_SHORT).show()
                    }catch (_:Exception){}
                    return false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


   /**
    * Saves the drama id in CacheData as the last one viewed and reports it. It then gives the
    * fragment its data before adding it to content_layout.
    */
   fun initFragment() {
        val shortPlays = Gson().fromJson(dataJson, ShortPlay::class.java)

        if (shortPlays!=null){
            CacheData.end_video_id = shortPlays.id.toString()
            sendPint(shortPlays.id)
            AnalysisShorft.sendPointShort("drama_event","action","join","drama_id",""+shortPlays.id)


            frag = AlonePlayListFragment()
            frag!!.initData(shortPlays,index,isShowDialog)
            val transaction = supportFragmentManager.beginTransaction()
            if (frag != null) {
                transaction.add(R.id.content_layout, frag!!)
            }
            transaction.commit()

        }
    }




    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        setContentView(R.layout.activity_alone_play)
        // Runs after setContentView so that R.id.content_layout exists when the fragment is added.
        initFragment()

        // The companion flag outlives earlier instances, so it is reset to true for each new
        // screen.
        allowToNext=true
        isCreat = true
        isPlay = true
        MyApplication.sendPointForAcQd(3)
        val myFilter = IntentFilter(TimerBroadcastReceiver.br_Action_closePlay)
        // The lazy myRedc returns the same instance here and in onDestroy, so the receiver that is
        // unregistered is the one registered.
        registerReceiver(myRedc, myFilter,RECEIVER_EXPORTED)

       ysGG.loadAdmobNative()
        MainActivity.showBtmTj = false
        AnalysisShorft.sendAcPotion("enter_drama",3)
        try {
            VideoDataUtils.setDataChange()
            // VideoDataUtils.setNoSaveId(true) is called only when the shared form value is
            // exactly "deeplink" or "no_deeplink".
            if (form.equals("deeplink")||form.equals("no_deeplink")){
                VideoDataUtils.setNoSaveId(true)
            }
        }catch (e:Exception){}
    }

    val myRedc: PlayBreadRecver by lazy {
        PlayBreadRecver()
    }

    override fun onDestroy() {
        super.onDestroy()
        isPlay = false
        unregisterReceiver(myRedc)
    }


    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        CacheData.end_event = "drama_show"
        MainActivity.getConfigMsg()
        MySpUtils.setUserActiveMsg()
    }

    override fun onStop() {
        super.onStop()
        // Runs every time the activity leaves the foreground, so the counts can be reported many
        // times in one session.
        sendAllSeeVideoNum()
    }


    /**
     * Every broadcast that matches the close-play filter finishes this screen; the intent's
     * contents are not checked.
     */
    inner class PlayBreadRecver : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

}
