/*
 * Runs one bidding round over a list of ad candidates by loading several in parallel and handing
 * the highest-priced result to a listener. getAllPangleBindingAd first drops cached ads that are
 * over an hour old and sends a request event. It then starts up to maxConcurrentCoroutines loads
 * through startCoroutine. Each finished job frees a slot for the next candidate in list order, and
 * that candidate is loaded only if its floor beats MaxEcpm. Loaded ads go into bIndingresults,
 * keyed by candidate id and shared with the load coroutines. When the jobs drain or allWaitTime
 * expires, getAdWithMaxEcpm marks the winner and the listener receives it, or null.
 */
package com.example.syvanix.utils.adUtils.myAdSdk

import com.example.syvanix.function.MyApplication
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Collections

//聚合广告使用
class BindingAdHelp(
    var list: MutableList<BiddingBean>,
    var keyId:String,
    var allWaitTime: Int,
    var singleTime: Int,
    var maxConcurrentCoroutines: Int,
) {

    /**
     * A candidate whose type is null or 0 is treated as a fallback in the initial loop. id keys
     * the results map, and ecpm is the floor passed to loadAd and compared with MaxEcpm before
     * later candidates start.
     */
    class BiddingBean (var type:Int?,var id: String?,var ecpm:Double?){

        override fun toString(): String {
            return "BiddingBean(type=$type, id=$id, ecpm=$ecpm)"
        }

    }
    //key 为id
    val bIndingresults: MutableMap<String,MyMainAd> = Collections.synchronizedMap(mutableMapOf())
    /**
     * The best adEcpm seen this round. It is reset inside the timeout and raised both by the
     * polling loop and by load callbacks.
     */
    var  MaxEcpm:Double = 0.0
    /**
     * The number of candidates taken from the list so far, so addNum - 1 is the index of the
     * candidate the polling loop looks at next.
     */
    var addNum = 0
    var  allStartTime = 0L
    /**
     * Set to true once the round has its result, which ends the polling loop.
     */
    var isEnd = false

    val testSize: Int
        get() = list.size

    //检查广告是否超时
    fun checkTimeOver(){
        // Keys are collected while the map is locked and removed afterwards, because removing
        // entries during iteration would throw ConcurrentModificationException.
        val removeList = mutableListOf<String>()
        synchronized(bIndingresults) {
        for (entry in  bIndingresults.entries){
            when(entry.value.type){
                // The limit is 60 * 60 * 1000 = 3,600,000 ms, so an ad created 3,600,001 ms ago is
                // dropped.
                MyMainAd.AdType.KpAd,MyMainAd.AdType.TabAd,MyMainAd.AdType.JlAd->{
                    //清楚超过一小时的广告
                    if (System.currentTimeMillis() -entry.value.creatTime > 60 * 60 * 1000){
                        removeList.add(entry.key)
                    }
                }
            }
        }
        }
        for (ll in removeList){
            bIndingresults.remove(ll)
        }
    }

    /**
     * The map is locked by hand because iterating a synchronizedMap's entries is not guarded by
     * the wrapper.
     */
    fun getAdWithMaxEcpm():MyMainAd? = synchronized(bIndingresults) {
        //非穿山甲广告按 0 计算，价格相同时取第一个
        val maxEntry = bIndingresults.entries.maxByOrNull { entry ->
            when(entry.value){
                is PangleAdBean ->{
                    (entry.value as PangleAdBean).adEcpm
                }
                else -> {
                    // Non-Pangle ads score 0.0. maxByOrNull keeps the first of equal maxima, so
                    // ties go to the earliest entry in iteration order, and an empty map yields
                    // null.
                    0.0
                }
            }
        }

        // 设置胜出的广告
        val result = maxEntry?.value
        // result is null only when the map is empty, so whenever this loop runs, every entry is
        // compared against a real winner id.
        for (en in bIndingresults.entries){
            if (en.value.id == result?.id){
                en.value.isWin = true
            }else{
                en.value.isWin = false
            }
        }
        result?.startShowTime = allStartTime
        result?.novel = isNovel(keyId)
        result
    }

    //偏全量
    /*
    *   1：如果当前正在加载数量小于 maxConcurrentCoroutines
    *       开始去加载所有广告
    *   2：当正在加载数量 大于 maxConcurrentCoroutines 的时候
    *       1:允许加载下一广告，去除之前假加载的广告，在需要加载的广告实例化完成后看是否需要继续加载下一广告
    *       2：不允许加在下一广告，进入下方continue等待逻辑
    *   3：直接父协程回调完成，子协程还在进行加载操作
    * */
    suspend fun getAllPangleBindingAd(
        type: MyMainAd.AdType,
        postion: String,
        lisenter: GetBindingAdLisenter?
    ){
        val scope = CoroutineScope(Dispatchers.Default)

        val totalCoroutines = list.size
        val jobs = mutableListOf<Job>()

        //检查广告是否超时
        checkTimeOver()
        // The round start time is later copied to the winner's startShowTime.
        allStartTime = System.currentTimeMillis()
        sendReqqPoint(postion,type)
        try {
            addNum = 0
            // The whole round is bounded by allWaitTime seconds, for example 5 seconds becomes
            // 5000 ms. On expiry, TimeoutCancellationException goes to the catch.
            withTimeout(allWaitTime * 1000L){
                isEnd =false
                MaxEcpm = 0.0
                //先创建maxConcurrentCoroutines 个协程并发运行
                for(num in 0 until maxConcurrentCoroutines){
                    // With 3 candidates and a limit of 5, only 3 are taken and addNum ends at 3.
                    if(list.size > num) {
                        addNum++
                        //判断当前是否正在有广告加载
                        if(list[num].type == null || list[num].type == 0){
                            //兜底广告
                            //判断当前是否有正在加载并且可用的兜底广告
                            val ad = bIndingresults[list[num].id]
                            //如果没有缓存的兜底广告，或者缓存的兜底广告没有胜出过，删除缓存，从新加载
                            if(ad == null || !ad.isWin){
                                // A cached fallback is kept only if it has already won once.
                                // Otherwise it is dropped and loaded again.
                                bIndingresults.remove(list[num].id)
                                startCoroutine(list[num],type,postion,scope,jobs)
                            }
                        }else{
                            //非兜底广告
                            //判断当前是否有正在加载并且可用的广告
                            val ad = bIndingresults[list[num].id]
                            //如果没有缓存的广告，去加载这个广告
                           if(ad == null){
                                startCoroutine(list[num],type,postion,scope,jobs)
                            }else if(ad is PangleAdBean){
                               // A cached priced ad is not reloaded. Its price raises MaxEcpm, so
                               // later candidates with lower floors are skipped.
                               if(ad.adEcpm > MaxEcpm){
                                   MaxEcpm = ad.adEcpm
                               }
                            }

                        }
                    }

                }
                //需要执行的单独线程长时间为超时时间
                // 等待所有协程完成或超时
                while (jobs.isNotEmpty() && !isEnd) {
                    //找到一个运行结束的协程并去掉
                    var removeJob :Job? = null
                    // Only one completed job is removed per 100 ms tick, so each tick starts at
                    // most one new load.
                    for (job in jobs){
                        if(job.isCompleted){
                            removeJob = job
                            break
                        }
                    }
                    if(removeJob != null ){
                        jobs.remove(removeJob)
                        // addNum advances even when the candidate is skipped or already cached.
                        // With 4 candidates and a limit of 2, the first finished job checks
                        // list[2], the next checks list[3], and after that nothing new starts.
                        if(addNum <= totalCoroutines){
                            addNum ++
                            if(list.size > addNum -1 ){
                                val ad = bIndingresults[list[addNum -1].id]
                                //如果没有缓存的广告，去加载这个广告
                                if(ad == null){//判断下个需要创建的广告存不存在
                                    // A null floor counts as 0.0. With MaxEcpm at 12.5, a
                                    // candidate with a floor of 10.0 is not loaded and adds no
                                    // job.
                                    if((list[addNum -1].ecpm ?: 0.0) > MaxEcpm){
                                        startCoroutine(list[addNum -1],type,postion,scope,jobs)
                                    }
                                }else{
                                    if(ad is PangleAdBean){
                                        if(ad.adEcpm > MaxEcpm){
                                            MaxEcpm = ad.adEcpm
                                        }
                                    }
                                }
                            }

                        }
                    }
                    delay(100)
                }
                synchronized(bIndingresults) {
                for (en in bIndingresults.entries){
                    println(en)
                }
                }
                // isEnd is set before the winner is chosen, so the polling loop cannot run again.
                isEnd = true
                val bean = getAdWithMaxEcpm()
                bean?.sendLoadSucPoint()
                lisenter?.onMLoadAdEnd(bean)


                //如果当前已经加载完成，停止所有协程
                scope.cancel()
            }

        }catch (e:Exception){
            // A plain cancellation of the caller is rethrown. A timeout or any other error falls
            // through, and the listener is called with whatever is already cached.
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            //超时或出错时，用已经加载到的广告回调
            isEnd = true
            synchronized(bIndingresults) {
            for (en in bIndingresults.entries){
            }
            }
            val bean = getAdWithMaxEcpm()
            bean?.sendLoadSucPoint()
            lisenter?.onMLoadAdEnd(bean)
        }
    }

    /**
     * Returns true only for the four novel keys listed below.
     */
    fun isNovel(keyId:String):Boolean{
        return when(keyId){
            MyApplication.topOn_novel_jl_en ,
            MyApplication.topO_novel_jl,
            MyApplication.topO_novel_tab,
            MyApplication.topOn_novel_tab_en -> true

            else -> false
        }
    }

    /**
     * Entries are matched by the ad's id rather than by map key, and the search and removal happen
     * under the map lock.
     */
    fun removeAdBean(ad:MyMainAd){
        var removeKey = ""
        synchronized(bIndingresults) {
        for(entry in bIndingresults.entries){
            if(entry.value.id == ad.id){
                removeKey = entry.key
            }
        }
        bIndingresults.remove(removeKey)
        }
    }

    abstract class GetBindingAdLisenter(){
        abstract fun onMLoadAdEnd(ad: MyMainAd?)
    }

    fun sendReqqPoint(postion:String,type:MyMainAd.AdType){
        val palcId = AllAdLoadUtils.getPlemnetIdByKey(keyId)
        // Because this when is an expression with no else branch, AdType must have exactly these
        // three values.
        val typeS = when(type){
            MyMainAd.AdType.KpAd->"splash"
            MyMainAd.AdType.TabAd->"interstitial"
            MyMainAd.AdType.JlAd->"rewarded_video"
        }
        AnalysisShorft.sendAdReqPointShort(postion,
            typeS,
            palcId, "custom_M")

        // The novel event is sent only for non-splash formats on novel keys. adwait_ab falls back
        // to false when the config is absent.
        if(typeS != "splash"){
            if(isNovel(keyId)){
                val isAction = MySpUtils.cOnfigBean?.ad_wait_config?.ad_wait_config ?: false
                AnalysisShorft.sendPointShort("novels_ad_request","position" to postion,
                    "placement_id" to palcId,
                    "format" to typeS,
                    "adwait_ab" to isAction.toString())
            }
        }
    }



    fun startCoroutine(bi:BiddingBean,type: MyMainAd.AdType,postion: String,scope: CoroutineScope,jobs: MutableList<Job>){
        // A candidate with a null id gets no job, which is why bi.id is never null further down.
        val adId = bi.id ?: return
        jobs.add(scope.launch coll@{
            // Each load is bounded by singleTime seconds. withTimeoutOrNull yields null on expiry,
            // so a slow ad is never stored.
            val ad = withTimeoutOrNull(singleTime * 1000L) {
                // These values are written by the load callbacks and polled by the loop below.
                var hasEnd = false
                var resultAd:MyMainAd? = null
                // Only the two binding callbacks end the wait, and the other two callbacks do
                // nothing.
                val ad = PangleAdBean(keyId,adId,type,postion,object :AdLoadLisenter(){
                    override fun onMCGetAdErr(msg: String?) {
                    }

                    override fun onMcLoadAdSucMc(adBean: MyMainAd) {
                    }

                    override fun onBindingGetAdErr() {
                        hasEnd = true
                    }

                    override fun onBindingLoadAdSuc(adBean: MyMainAd) {
                        resultAd = adBean
                        hasEnd = true
                        if(adBean is PangleAdBean){
                            // Locking on the helper instance serializes MaxEcpm updates from
                            // parallel callbacks.
                            synchronized(this@BindingAdHelp) {
                                if(adBean.adEcpm > MaxEcpm){
                                    MaxEcpm = adBean.adEcpm
                                }
                            }
                        }
                    }

                }, null)
                ad.loadAd(bi.ecpm ?: 0.0 )
                // The loop polls every 100 ms. If no binding callback ever fires, only the
                // singleTime timeout ends it.
                while(!hasEnd){
                    delay(100)
                }

                // On a load error this is still null, so nothing is stored.
                resultAd
            }
            if(ad != null ){
                bIndingresults[bi.id ?: ""] = ad
            }

        })
    }

    /**
     * Launches a job that waits a random 3000 to 5000 ms under a 5000 ms timeout, then appends
     * either a completion message or a timeout message to results.
     */
    fun test123(bi:BiddingBean,scope: CoroutineScope,jobs: MutableList<Job>,results: MutableList<String>){
        jobs.add(scope.launch {
            val result = withTimeoutOrNull(5000) {
                // 随机延迟模拟不同响应时间（3000ms-5000ms）
                val delayTime = (3000..5000).random().toLong()
                delay(delayTime)
                "Coroutine ${"$"}${bi.id}  completed"
            }

            if (result != null) {
                results.add(result)
            } else {
                results.add("Coroutine ${bi.id} timed out")
            }
        })
    }
}
