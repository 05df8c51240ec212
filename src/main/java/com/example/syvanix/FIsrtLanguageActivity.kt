/*
 * Runs the first-launch setup screen. On it the user picks an app language from six choices and
 * any of four content tags, and the choices are saved before moving on to MainActivity.
 * getIndexByType preselects a language from the saved tag in the "data" preferences, or from the
 * device locale if none is saved, and stores it in both checkType and nomLaug. Language taps
 * change checkType and relabel the screen, while tag taps toggle ids in typeCheck. Confirm and
 * skip both go through setChekcData, which saves, then calls showAD, which reaches startMainAc
 * either directly or from the tab ad's over() callback.
 */
package com.example.syvanix

import android.app.NotificationManager
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bytedance.sdk.shortplay.api.PSSDK
import com.example.syvanix.databinding.ActivityFisrtLanguageBinding
import com.example.syvanix.utils.AdTabUit
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.QxUtlis
import com.example.syvanix.view.MyLoadingDialog
import java.util.Locale

//选标签+语言

class FIsrtLanguageActivity : BaseActivity2() {
    /**
     * Created in onCreate and null until then; here it is used only for reqNotif(false).
     */
    var qxutls:QxUtlis? = null
    val binding by lazy {
        ActivityFisrtLanguageBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Bound in onCreate to the "data" preferences. Every read and write below goes through ?., so
     * while it is null, reads give "" and writes do nothing.
     */
    var sp:SharedPreferences? = null
    //1en 0中 3印尼 4泰 5台 2越
    var checkType = 1
    var list: MutableList<Int> = ArrayList<Int>()
    /**
     * Ids of the selected content tags, 1 to 4, kept in the order they were tapped. A click adds
     * an id only when it is absent, so no id appears twice.
     */
    var typeCheck = mutableListOf<Int>()

    /**
     * Runs the language preselection first, then wires the six language rows. Each click sets its
     * code (lug1 5, lug2 0, lug3 3, lug4 1, lug5 4, lug6 2), relabels the texts and moves the
     * highlight. setLugView uses the same row-to-code table, so both must change together.
     */
    private fun initRCView(){
        getIndexByType()
        binding.lug1.setOnClickListener {
            checkType = 5
            setCheckView()
            setLugView()
        }
        binding.lug2.setOnClickListener {
            checkType = 0
            setCheckView()
            setLugView()
        }
        binding.lug3.setOnClickListener {
            checkType = 3
            setCheckView()
            setLugView()
        }
        binding.lug4.setOnClickListener {
            checkType = 1
            setCheckView()
            setLugView()
        }
        binding.lug5.setOnClickListener {
            checkType = 4
            setCheckView()
            setLugView()
        }
        binding.lug6.setOnClickListener {
            checkType = 2
            setCheckView()
            setLugView()

        }
    }
    private fun setLisn(){
        // Skip still stores whatever tags are in typeCheck, because setChekcData saves the list
        // whatever its argument is.
        binding.skip.setOnClickListener {
            AnalysisShorft.sendPointShort("tabs_page","action","skip","tabs","")
            setChekcData(0)

        }
        // Each tag button flips its selected state and its membership in typeCheck together, so
        // the highlight matches the list. Tapping type1 twice adds 1 and then removes it.
        binding.type1.setOnClickListener {
            if(typeCheck.contains(1)){
                typeCheck.remove(1)
                binding.type1.isSelected = false
            }else{
                binding.type1.isSelected = true
                typeCheck.add(1)
            }
        }
        binding.type2.setOnClickListener {
            if(typeCheck.contains(2)){
                typeCheck.remove(2)
                binding.type2.isSelected = false
            }else{
                binding.type2.isSelected = true
                typeCheck.add(2)
            }
        }
        binding.type3.setOnClickListener {
            if(typeCheck.contains(3)){
                typeCheck.remove(3)
                binding.type3.isSelected = false
            }else{
                binding.type3.isSelected = true
                typeCheck.add(3)
            }
        }
        binding.type4.setOnClickListener {
            if(typeCheck.contains(4)){
                typeCheck.remove(4)
                binding.type4.isSelected = false
            }else{
                binding.type4.isSelected = true
                typeCheck.add(4)
            }
        }
    }
    /**
     * Starts from 5, so a device language not matched below (for example "fr") or an unrecognized
     * saved tag leaves code 5. A non-empty saved tag takes priority over the locale. Only the
     * highlight is refreshed at the end; setCheckView is not called, so the texts keep their
     * layout values until a row is tapped.
     */
    fun getIndexByType(){
        checkType = 5
        val tags = sp?.getString(LanguageActivity.KEY_LAU,"")?:""
        if(tags == ""){
            val localeLan: Locale
            val resources = this.getResources()
            val configuration = resources.getConfiguration()
            localeLan = configuration.locale
            val lan = localeLan.getLanguage()
            val lagu_tag = Locale.getDefault().toLanguageTag()
            // The language comes from the resources' configuration locale, but the script or
            // region test uses Locale.getDefault(). "zh-Hans-CN" or "zh-CN" gives 0, while
            // "zh-Hant-TW" or "zh-HK" gives 5.
            if(lan == "zh"){
                if(lagu_tag.contains("Hans")||lagu_tag.contains("CN")){
                    //zh-rCN 简体
                    checkType = 0
                    AnalysisShorft.sendPointShort("tabs_page","language_default","zh-rCN")
                }else{
                    //zh-rTW 繁体
                    checkType = 5
                    AnalysisShorft.sendPointShort("tabs_page","language_default","zh-rTW")
                }
            }else{
                // The detected code is reported before mapping, so the event carries it even when
                // no choice matches.
                AnalysisShorft.sendPointShort("tabs_page","language_default",lan)
                when (lan) {
                    ("zh") -> {
                        checkType = 0
                    }
                    ("en") -> {
                        checkType = 1
                    }
                    ("vi") -> {
                        checkType = 2
                    }
                    ("th") -> {
                        checkType = 4
                    }
                    ("in") -> {
                        checkType = 3
                    }
                }
            }
            // nomLaug follows the device-derived choice here; a saved tag sets it in the else branch.
            nomLaug = checkType
        }else{
            // These are the same strings setChekcData writes, so this is the reverse of that
            // mapping.
            when (tags) {
                ("zh-rCN") -> {
                    checkType = 0
                }
                ("zh-rTW") -> {
                    checkType = 5
                }
                ("en") -> {
                    checkType = 1
                }
                ("vi") -> {
                    checkType = 2
                }
                ("th") -> {
                    checkType = 4
                }
                ("in") -> {
                    checkType = 3
                }
            }
            nomLaug = checkType
        }
        setLugView()
    }
    /**
     * Reads the preferences again rather than the field. Because apply updates the in-memory
     * values at once, the tag just saved by setChekcData is seen here. For example, "zh-rCN"
     * becomes "zh_hans" and "zh-rTW" becomes "zh_hant"; an unknown tag leaves result empty.
     */
    fun initSdk(){
        val sp = getSharedPreferences("data",MODE_PRIVATE)
        val tags = sp?.getString(LanguageActivity.KEY_LAU,"")?:""
        var result = ""
        when (tags) {
            ("zh-rCN") -> {
                result = "zh_hans"
            }
            ("zh-rTW") -> {
                result = "zh_hant"
            }
            ("en") -> {
                result = "en"
            }
            ("vi") -> {
                result = "vi"
            }
            ("th") -> {
                result = "th"
            }
            ("in") -> {
                result = "in"
            }
        }
        PSSDK.setContentLanguage(result)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root by the system bar insets, since edge-to-edge drawing puts content under
        // the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Marks this page as the latest end event; onResume repeats the mark each time the page
        // returns to the foreground.
        CacheData.setEnd_event("tabs_page_show")
        qxutls = QxUtlis(this)
        // Must run before initRCView, because getIndexByType reads the saved tag from sp. With sp
        // still null it would read "" and fall back to the device locale.
        sp = getSharedPreferences("data",MODE_PRIVATE)
        initRCView()
        AnalysisShorft.sendAcPotion("touch_tabs_page",1)
        // Confirm saves first and reports the tag events afterwards. sendPoint still runs even if
        // setChekcData already reached finish, since finish only schedules the close.
        binding.sure.setOnClickListener {
            setChekcData(1)
            sendPoint()
        }
        qxutls?.reqNotif(false)
        setLisn()

        AnalysisShorft.sendPointShort("tabs_page","action","show","tabs","")

        // Reports the notification permission as it stands when the page opens, with one event
        // name for each state.
        val areNotificationsEnabled = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
        when (areNotificationsEnabled) {
            true -> {
                AnalysisShorft.sendPointShort("permission_state","notify","initial_true")
            }
            false -> {
                AnalysisShorft.sendPointShort("permission_state","notify","initial_flase")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CacheData.setEnd_event("tabs_page_show")
    }
    /**
     * Sends one event per selected tag, in tap order. For example, typeCheck [3, 1] sends "city"
     * then "male"; with no tags, a single "default" event is sent.
     */
    fun sendPoint(){
        if(typeCheck.size>0){
            for (i in typeCheck) {
                val point = when(i){
                    1->{
                        "male"
                    }
                    2->{
                        "female"
                    }
                    3->{
                        "city"
                    }
                    4->{
                        "Ancient times"
                    }
                    else->{
                        ""
                    }
                }
                AnalysisShorft.sendPointShort("tabs_page","action","confirm","tabs",point)
            }
        }else{
            AnalysisShorft.sendPointShort("tabs_page","action","confirm","tabs","default")
        }
    }
    /**
     * Relabels every text on the screen in the language of checkType; a code outside 0 to 5 leaves
     * all texts as they are.
     */
    fun setCheckView(){
        when(checkType){
            0->{
                binding.type1.text = "男频"
                binding.type2.text = "女频"
                binding.type3.text = "都市"
                binding.type4.text = "古代"
                binding.skip.text = "跳过"

                binding.iv.text = "个性化定制"
                binding.tv3.text = "为了帮助我们定制适合您的内容，请选择以下信息"
                binding.tv4.text = "看剧语言"
                binding.tv5.text = "pick你的看剧内容"
                binding.sure.text = "完成定制"
            }
            1->{
                binding.type1.text = "Male"
                binding.type2.text = "Female"
                binding.type3.text = "Urban"
                binding.type4.text = "Ancient times"
                binding.skip.text = "Skip"

                binding.iv.text = "Personalized customization"
                binding.tv3.text = "To help us customize the content suitable for you, please select the following information"
                binding.tv4.text = "Language for watching dramas"
                binding.tv5.text = "Pick your drama content"
                binding.sure.text = "Customize"
            }
            2->{
                binding.type1.text = "Nam"
                binding.type2.text = "Nữ"
                binding.type3.text = "Đô thị"
                binding.type4.text = "Thời cổ đại"
                binding.skip.text = "Bỏ qua"

                binding.iv.text = "Tùy chỉnh cá nhân hóa"
                binding.tv3.text = "Để giúp chúng tôi tùy chỉnh nội dung phù hợp với bạn, vui lòng chọn thông tin sau đây"
                binding.tv4.text = "Ngôn ngữ xem phim truyền hình"
                binding.tv5.text = "Chọn nội dung xem phim truyền hình của bạn"
                binding.sure.text = "Tùy chỉnh"
            }
            3->{
                binding.type1.text = "Pria"
                binding.type2.text = "Wanita"
                binding.type3.text = "Perkotaan"
                binding.type4.text = "Zaman kuno"
                binding.skip.text = "Lewati"

                binding.iv.text = "Kustomisasi pribadi"
                binding.tv3.text = "Untuk membantu kami menyesuaikan konten yang cocok untuk Anda, silakan pilih informasi berikut"
                binding.tv4.text = "Bahasa untuk menonton drama"
                binding.tv5.text = "Pilih konten drama Anda"
                binding.sure.text = "Kustomisasi"
            }
            4->{
                binding.type1.text = "ชาย"
                binding.type2.text = "หญิง"
                binding.type3.text = "เมือง"
                binding.type4.text = "ยุคโบราณ"
                binding.skip.text = "ข้าม"

                binding.iv.text = "การปรับแต่งแบบส่วนบุคคล"
                binding.tv3.text = "เพื่อช่วยให้เราปรับแต่งเนื้อหาที่เหมาะสำหรับคุณ กรุณาเลือกข้อมูลดังต่อไปนี้"
                binding.tv4.text = "ภาษาดูละคร"
                binding.tv5.text = "เลือกเนื้อหาดูละครของคุณ"
                binding.sure.text = "ปรับแต่ง"
            }
            5->{
                binding.type1.text = "男頻"
                binding.type2.text = "女頻"
                binding.type3.text = "都市"
                binding.type4.text = "古代"
                binding.skip.text = "跳過"

                binding.iv.text = "個性化定制"
                binding.tv3.text = "為了幫助我們定制適合您的內容，請選擇以下資訊"
                binding.tv4.text = "看劇語言"
                binding.tv5.text = "Pick您的看劇內容"
                binding.sure.text = "定制"
            }
        }
    }
    /**
     * `i` is 1 for confirm; any other value (skip) drops the tapped language and falls back to
     * nomLaug, the saved or device-derived default.
     */
    fun setChekcData(i:Int){
        // When sp is null, edit is null and nothing is saved, but the analytics, tag storage and
        // navigation below still run.
        val edit = sp?.edit()
        if(i!=1){
            checkType = nomLaug
        }
        val localeLan: String
        // Maps the code to the tag that getIndexByType and initSdk read back; for example, 4
        // becomes "th". An unmatched code writes nothing and reports an empty language.
        when (checkType) {
            0 -> {
                localeLan = "zh-rCN"
                edit?.putString(LanguageActivity.KEY_LAU, "zh-rCN")
            }
            5 -> {
                localeLan = "zh-rTW"
                edit?.putString(LanguageActivity.KEY_LAU, "zh-rTW")
            }
            1 -> {
                localeLan = "en"
                edit?.putString(LanguageActivity.KEY_LAU, "en")
            }
            2 -> {
                localeLan = "vi"
                edit?.putString(LanguageActivity.KEY_LAU, "vi")
            }
            4 -> {
                localeLan = "th"
                edit?.putString(LanguageActivity.KEY_LAU, "th")
            }
            3 -> {
                localeLan = "in"
                edit?.putString(LanguageActivity.KEY_LAU, "in")
            }
            else -> {
                localeLan = ""
            }
        }
        AnalysisShorft.sendPointShort("tabs_page","language_click",localeLan)
        MyLoadingDialog.release()
        // Applied before showAD, so the new tag is in the preferences by the time startMainAc
        // calls initSdk.
        edit?.apply()
        // The tag list is stored on both confirm and skip.
        MySpUtils.setChooseType(typeCheck)
        showAD()

    }

    /**
     * Default 1, the English code; overwritten by getIndexByType from the saved tag or the device locale.
     */
    var nomLaug = 1
    /**
     * Highlights only the row whose code equals checkType; a code outside 0 to 5 selects no row.
     */
    fun setLugView(){
        binding.lug1.isSelected = checkType == 5
        binding.lug2.isSelected = checkType == 0
        binding.lug3.isSelected = checkType == 3
        binding.lug4.isSelected = checkType == 1
        binding.lug5.isSelected = checkType == 4
        binding.lug6.isSelected = checkType == 2
    }

    /**
     * Created on first use in showAD and shared with startMainAc, so both set listeners on the
     * same instance.
     */
    val adTabUitss by lazy {
        AdTabUit()
    }

    /**
     * When isRead is true, MainActivity.mainTabQhIsShow is taken from the config's tab_int, or
     * false if the config or field is missing. startMainAc then waits for the ad's over()
     * callback; otherwise it runs at once.
     */
    fun showAD(){
        if(adTabUitss.isRead()){
            MainActivity.mainTabQhIsShow = MySpUtils.getCOnfigBean()?.ad_command?.tab_int?:false
            adTabUitss.setLisnenrs(object : AdTabUit.Lisener{
                override fun over() {
                    startMainAc()
                }

            })
            adTabUitss.showTabAD(this,2)
        }else{
            startMainAc()
        }
    }
    /**
     * Starts MainActivity with fromLag set, then sets the content language from the saved tag. It
     * swaps in a listener whose over() is empty in place of the one from showAD, and finishes this
     * screen.
     */
    fun startMainAc(){

        MySpUtils.setIsRequstQx(false)

        val intent = Intent(this,MainActivity::class.java)
        intent.putExtra("fromLag",true)
        startActivity(intent)
        initSdk()
        adTabUitss.setLisnenrs(object : AdTabUit.Lisener{
            override fun over() {
            }
        })
        finish()

    }
}
