/*
 * Runs a first-launch setup screen. It picks a starting language from the saved choice or the
 * device locale, lets the user switch language in a list and toggle six genre and gender tags,
 * then saves both and moves on to MainActivity. The int checkType is the shared language id
 * (0–13): updateLabels renders it, the adapter click changes it, and setChekcData turns it into a
 * code such as "en" or "zh-rTW". Confirm and Skip both run sendPoint and then setChekcData, which
 * stores the choices and calls showAD. If an interstitial is ready it is shown first, and its
 * close or failure leads to startMainAc, which sets the SDK content languages and opens
 * MainActivity after three seconds.
 */
package com.example.syvanix.function.language

import ads.InterstitialAds
import ads.reporting.AdEventReporter as AnalyticsHub
import app.adapter.LanguageAdapter
import app.config.AppPrefs
import app.config.GlobalState
import app.config.MainPresenter
import app.config.RemoteConfigReader
import app.dialog2.LoadingDialogManager
import app.home2.FeedManager
import app.media.MediaManager
import ui.binding.ActivityFirstLanguageBinding

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bytedance.sdk.shortplay.api.PSSDK
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.view.MyAutoRcLayoutManager
import com.shortbox.drama.R

import java.util.Locale

/**
 * Screen state lives in plain fields, so nothing here survives the activity being recreated. A
 * rebuild reruns onCreate, which recomputes the language and starts typeCheck empty again.
 */
class FIsrtLanguageActivity : BaseActivity2() {

    val binding: ActivityFirstLanguageBinding by lazy {
        ActivityFirstLanguageBinding.inflate(layoutInflater)
    }
    /**
     * Currently shown language id, the same numbering used by updateLabels, the adapter list and
     * setChekcData. Starts at 1 and is overwritten in onCreate before anything reads it.
     */
    @JvmField
    var checkType: Int = 1
    /**
     * Language ids handed to the adapter, in display order; onCreate fills it exactly once.
     */
    var list: MutableList<Int> = mutableListOf()
    /**
     * Ids of the toggled tags in the order they were picked: 1 male, 2 female, 3 urban, 4 ancient,
     * 5 third gender, 6 non-binary. Each toggle handler adds or removes its id, so an id is never
     * present twice.
     */
    @JvmField
    var typeCheck: MutableList<Int> = mutableListOf()
    /**
     * Language that Skip falls back to: the saved language, or the device locale's when none has
     * been saved yet. It is 1 (en) until onCreate sets it.
     */
    var nomLaug: Int = 1
    /**
     * InterstitialAds keeps its listener in one shared place, so any listener set on it outlives
     * this activity.
     */
    val adTabUitss: InterstitialAds by lazy {
        InterstitialAds()
    }
    val rcAdapter: LanguageAdapter by lazy {
        LanguageAdapter(this)
    }
    /**
     * Created in onCreate and switched off there with setActive(false); nothing else in this class
     * uses it.
     */
    var qxutls : MainPresenter? =null

    /**
     * Rewrites every visible label for the id in checkType. An id outside 0–13 matches no branch
     * and leaves the texts as they were. It reads only checkType, so callers must set that field
     * first, as onCreate and the adapter click both do.
     */
    fun updateLabels() {
        when (checkType) {
            0->{
                binding.maleText.text = "男频"
                binding.femaleText.text = "女频"
                binding.urbanText.text = "都市"
                binding.ancientText.text = "古代"
                binding.thirdGenderText.text = "第三性别"
                binding.nonBinaryText.text = "非二元"
                binding.skipText.text = "跳过"
                binding.personalizeText.text = "个性化定制"
                binding.subtitle.text = "为了帮助我们定制适合您的内容，请选择以下信息"
                binding.languageTitle.text = "看剧语言"
                binding.pickTitle.text = "pick你的看剧内容"
                binding.confirmButton.text = "完成定制"
            }
            1-> {
                binding.maleText.text = "Male"
                binding.femaleText.text = "Female"
                binding.urbanText.text = "Urban"
                binding.ancientText.text = "Ancient times"
                binding.thirdGenderText.text = "Third Gender"
                binding.nonBinaryText.text = "Non-Binary"
                binding.skipText.text = "Skip"
                binding.personalizeText.text = "Personalized customization"
                binding.subtitle.text = "To help us customize the content suitable for you, please select the following information"
                binding.languageTitle.text = "Language for watching dramas"
                binding.pickTitle.text = "Pick your drama content"
                binding.confirmButton.text = "Customize"
            }
            2-> {
                binding.maleText.text = "Nam"
                binding.femaleText.text = "Nữ"
                binding.urbanText.text = "Đô thị"
                binding.ancientText.text = "Thời cổ đại"
                binding.thirdGenderText.text = "Giới tính thứ ba"
                binding.nonBinaryText.text = "Phi nhị nguyên"
                binding.skipText.text = "Bỏ qua"
                binding.personalizeText.text = "Tùy chỉnh cá nhân hóa"
                binding.subtitle.text = "Để giúp chúng tôi tùy chỉnh nội dung phù hợp với bạn, vui lòng chọn thông tin sau đây"
                binding.languageTitle.text = "Ngôn ngữ xem phim truyền hình"
                binding.pickTitle.text = "Chọn nội dung xem phim truyền hình của bạn"
                binding.confirmButton.text = "Tùy chỉnh"
            }
            3-> {
                binding.maleText.text = "Pria"
                binding.femaleText.text = "Wanita"
                binding.urbanText.text = "Perkotaan"
                binding.ancientText.text = "Zaman kuno"
                binding.thirdGenderText.text = "Genus ketiga"
                binding.nonBinaryText.text = "Non-biner"
                binding.skipText.text = "Lewati"
                binding.personalizeText.text = "Kustomisasi pribadi"
                binding.subtitle.text = "Untuk membantu kami menyesuaikan konten yang cocok untuk Anda, silakan pilih informasi berikut"
                binding.languageTitle.text = "Bahasa untuk menonton drama"
                binding.pickTitle.text = "Pilih konten drama Anda"
                binding.confirmButton.text = "Kustomisasi"
            }
            4->{
                binding.maleText.text = "ชาย"
                binding.femaleText.text = "หญิง"
                binding.urbanText.text = "เมือง"
                binding.ancientText.text = "ยุคโบราณ"
                binding.thirdGenderText.text = "เพศที่สาม"
                binding.nonBinaryText.text = "นอนไบนารี"
                binding.skipText.text = "ข้าม"
                binding.personalizeText.text = "การปรับแต่งแบบส่วนบุคคล"
                binding.subtitle.text = "เพื่อช่วยให้เราปรับแต่งเนื้อหาที่เหมาะสำหรับคุณ กรุณาเลือกข้อมูลดังต่อไปนี้"
                binding.languageTitle.text = "ภาษาดูละคร"
                binding.pickTitle.text = "เลือกเนื้อหาดูละครของคุณ"
                binding.confirmButton.text = "ปรับแต่ง"
            }
            5-> {
                binding.maleText.text = "男頻"
                binding.femaleText.text = "女頻"
                binding.urbanText.text = "都市"
                binding.ancientText.text = "古代"
                binding.thirdGenderText.text = "第三性别"
                binding.nonBinaryText.text = "非二元"
                binding.skipText.text = "跳過"
                binding.personalizeText.text = "個性化定制"
                binding.subtitle.text = "為了幫助我們定制適合您的內容，請選擇以下資訊"
                binding.languageTitle.text = "看劇語言"
                binding.pickTitle.text = "Pick您的看劇內容"
                binding.confirmButton.text = "定制"

            }
            6->{
                binding.maleText.text = "男性"
                binding.femaleText.text = "女性"
                binding.urbanText.text = "都市"
                binding.ancientText.text = "古代"
                binding.thirdGenderText.text = "第三の性"
                binding.nonBinaryText.text = "非二元性"
                binding.skipText.text = "スキップ"
                binding.personalizeText.text = "パーソナライズ設定"
                binding.subtitle.text = "以下の情報を選択してコンテンツをカスタマイズしてください"
                binding.languageTitle.text = "視聴言語"
                binding.pickTitle.text = "ドラマコンテンツを選択"
                binding.confirmButton.text = "カスタマイズ"
            }
            7->{
                binding.maleText.text = "남성"
                binding.femaleText.text = "여성"
                binding.urbanText.text = "도시"
                binding.ancientText.text = "고대"
                binding.thirdGenderText.text = "제3의 성"
                binding.nonBinaryText.text = "비이진성"
                binding.skipText.text = "건너뛰기"
                binding.personalizeText.text = "맞춤 설정"
                binding.subtitle.text = "당신을 위한 맞춤 콘텐츠를 위해 아래 정보를 선택해 주세요"
                binding.languageTitle.text = "시청 언어"
                binding.pickTitle.text = "시청할 콘텐츠 선택"
                binding.confirmButton.text = "설정"
            }
            8->{
                binding.maleText.text = "Masculino"
                binding.femaleText.text = "Feminino"
                binding.urbanText.text = "Urbano"
                binding.ancientText.text = "Antigo"
                binding.thirdGenderText.text = "Terceiro gênero"
                binding.nonBinaryText.text = "Não-binário"
                binding.skipText.text = "Pular"
                binding.personalizeText.text = "Personalização"
                binding.subtitle.text = "Selecione as informações abaixo para personalizar conteúdo para você"
                binding.languageTitle.text = "Idioma de visualização"
                binding.pickTitle.text = "Escolha seu conteúdo de drama"
                binding.confirmButton.text = "Personalizar"
            }
            9->{
                binding.maleText.text = "masculina"
                binding.femaleText.text = "femenina"
                binding.urbanText.text = "Ciudad"
                binding.ancientText.text = "Antiguo"
                binding.thirdGenderText.text = "Tercer sexo"
                binding.nonBinaryText.text = "No binarios"
                binding.skipText.text = "Saltar"
                binding.personalizeText.text = "Personalización personalizada"
                binding.subtitle.text = "Para ayudarnos a personalizar el contenido adecuado para usted, elija la siguiente información"
                binding.languageTitle.text = "Lenguaje dramático"
                binding.pickTitle.text = "Recoger el contenido de su obra"
                binding.confirmButton.text = "Personalizado"
            }
            10->{
                binding.maleText.text = "Мужской"
                binding.femaleText.text = "Женский"
                binding.urbanText.text = "Городской"
                binding.ancientText.text = "Древний"
                binding.thirdGenderText.text = "Третий пол"
                binding.nonBinaryText.text = "Небинарный"
                binding.skipText.text = "Пропустить"
                binding.personalizeText.text = "Персонализация"
                binding.subtitle.text = "Чтобы настроить контент под вас, выберите следующую информацию"
                binding.languageTitle.text = "Язык просмотра"
                binding.pickTitle.text = "Выберите свой драматический контент"
                binding.confirmButton.text = "Настроить"
            }
            11->{
                binding.maleText.text = "পুরুষ"
                binding.femaleText.text = "মহিলা"
                binding.urbanText.text = "শহর"
                binding.ancientText.text = "প্রাচীন সময়"
                binding.thirdGenderText.text = "তৃতীয় লিঙ্গ"
                binding.nonBinaryText.text = "নন-বাইনারি"
                binding.skipText.text = "এড়িয়ে যান"
                binding.personalizeText.text = "ব্যক্তিগতকরণ"
                binding.subtitle.text = "আপনার জন্য উপযুক্ত কনটেন্ট কাস্টমাইজ করতে, নিম্নলিখিত তথ্যগুলি নির্বাচন করুন"
                binding.languageTitle.text = "দেখার ভাষা"
                binding.pickTitle.text = "আপনার ড্রামা কনটেন্ট নির্বাচন করুন"
                binding.confirmButton.text = "কাস্টমাইজ করুন"
            }
            12->{
                binding.maleText.text = "Masculin"
                binding.femaleText.text = "Féminin"
                binding.urbanText.text = "Urbain"
                binding.ancientText.text = "Ancien"
                binding.thirdGenderText.text = "Troisième genre"
                binding.nonBinaryText.text = "Non-binaire"
                binding.skipText.text = "Passer"
                binding.personalizeText.text = "Personnalisation"
                binding.subtitle.text = "Pour personnaliser le contenu adapté à vos préférences, veuillez sélectionner les informations suivantes"
                binding.languageTitle.text = "Langue de visionnage"
                binding.pickTitle.text = "Choisissez votre contenu dramatique"
                binding.confirmButton.text = "Personnaliser"
            }
            13->{
                binding.maleText.text = "ذكر"
                binding.femaleText.text = "أنثى"
                binding.urbanText.text = "حضري"
                binding.ancientText.text = "قديم"
                binding.thirdGenderText.text = "الجنس الثالث"
                binding.nonBinaryText.text = "غير ثنائي"
                binding.skipText.text = "تخطي"
                binding.personalizeText.text = "تخصيص"
                binding.subtitle.text = "لمساعدتنا في تخصيص المحتوى المناسب لك، يرجى اختيار المعلومات التالية"
                binding.languageTitle.text = "لغة المشاهدة"
                binding.pickTitle.text = "اختر محتوى الدراما الخاص بك"
                binding.confirmButton.text = "تخصيص"
            }
        }

    }

    /**
     * Tells the short-play SDK which content languages to serve. The list always holds the current
     * locale first, with "en" sometimes added as a second language by remote config.
     */
    fun initSdk() {
        // A missing video config or field counts as false.
        val isEsPlusEn = RemoteConfigReader.getVideoSetConfig()?.es_plus_en?:false


        // This reads FeedManager's locale, not checkType, so the SDK and the isArabic flag follow
        // whatever locale FeedManager reports at the moment of the call.
        var value =     FeedManager.currentLocale
        if (value=="ar") {
            WelcomeActivity2.isArabic=true
        }else{
            WelcomeActivity2.isArabic=false
        }
        val langList = arrayListOf<String>()

        // Primary language based on user settings
        langList.add(value)
        // Example: locale "es" with es_plus_en true gives ["es", "en"]; with it false, just
        // ["es"].
        if ((isEsPlusEn)&&(value=="es") ){
            langList.add("en")
        }
        // A separate flag that adds English after Russian, Bengali, French or Arabic. For example,
        // "fr" with plus_en true gives ["fr", "en"].
        var isOpenPlusEn= RemoteConfigReader.getVideoSetConfig()?.plus_en?:false
        if (isOpenPlusEn){
            if ((value=="ru")||(value=="bn")||(value=="fr")||(value=="ar")){
                langList.add("en")
            }
        }

        PSSDK.setContentLanguages(langList)
    }


    /**
     * The order matters here: the language is resolved and nomLaug fixed before the labels are
     * drawn and the click handlers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Marks this page in the shared GlobalState; onResume sets it again.
        GlobalState.subtitle="tabs_page_show"
        qxutls=MainPresenter(this)

        // English is the fallback when neither the saved value nor the locale matches a known
        // language.
        checkType=1
        val selectLaug= LanguageActivity.getSavedLanguage()

        // An empty saved value means no language has been chosen yet, so the device locale
        // decides.
        if (selectLaug=="" ) {
            val lc = resources.configuration.locale
            val lan = lc.language

            // The full tag, such as "zh-Hans-CN" or "zh-Hant-TW", is needed because the bare
            // language code "zh" cannot tell Simplified from Traditional.
            val langTag = Locale.getDefault().toLanguageTag()
            if (lan == "zh") {

                // Simplified Chinese for "Hans" or "CN" tags, Traditional otherwise

                if (langTag.contains("Hans") || langTag.contains("CN")) {
                    checkType = 0
                        AnalyticsHub.trackEvent("tabs_page", Pair("language_default", "zh-rCN"))


                } else {
                    checkType = 5
                        AnalyticsHub.trackEvent("tabs_page", Pair("language_default", "zh-rTW"))
                }

            }else{
                // The raw locale code is reported even when it has no matching id.
                AnalyticsHub.trackEvent("tabs_page", Pair("language_default", lan))
                // Example: device language "de" matches no branch, so checkType stays 1 and the
                // screen opens in English.
                when(lan){
                    "en"->checkType=1
                    "vi"->checkType=2
                    "in"->checkType=3
                    "th"->checkType=4
                    "zh"->checkType=0
                    "ja"->checkType=6
                    "ko"->checkType=7
                    "pt"->checkType=8
                    "es"->checkType=9
                    "ru"->checkType=10
                    "bn"->checkType=11
                    "fr"->checkType=12
                    "ar"->checkType=13
                }

            }
            // Remembers the locale-derived id so Skip falls back to it even after the user taps
            // other languages.
            nomLaug=checkType
        } else {
            // Saved values use the same codes that setChekcData writes, so a stored choice maps
            // back to its id. For example, "zh-rTW" gives 5.
            when(selectLaug){
                "en"->checkType=1
                "vi"->checkType=2
                "in"->checkType=3
                "th"->checkType=4
                "zh-rCN"->checkType=0
                "zh-rTW"->checkType=5
                "ja"->checkType=6
                "ko"->checkType=7
                "pt"->checkType=8
                "es"->checkType=9
                "ru"->checkType=10
                "bn"->checkType=11
                "fr"->checkType=12
                "ar"->checkType=13
            }
            nomLaug=checkType
        }
        // Must come after checkType is final so the first frame shows the right language.
        updateLabels()

        // 初始化RecyclerView
        val layoutManager = MyAutoRcLayoutManager()
        // Lets the RecyclerView measure itself to fit its items.
        layoutManager.isAutoMeasureEnabled = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = rcAdapter

        // Display order puts both Chinese variants first: position 0 is id 0 (Simplified) and
        // position 1 is id 5 (Traditional), followed by ids 1–4 and 6–13.
        list.add(0)
        list.add(5)
        list.add(1)
        list.add(2)
        list.add(3)
        list.add(4)
        list.add(6)
        list.add(7)
        list.add(8)
        list.add(9)
        list.add(10)
        list.add(11)
        list.add(12)
        list.add(13)



        rcAdapter.setItems(list)

        // The adapter reports the language id, not the row position, so the value can go straight
        // into checkType.
        rcAdapter.onItemClick = { type: Int ->
            checkType = type
            updateLabels()
        }
        // ─────────────────────────────────────────────────────────────
        // 1) Clicks
        // ─────────────────────────────────────────────────────────────
        AnalyticsHub.reportDepth(1,"touch_tabs_page")

        // Confirm keeps whatever language is selected in the list (setChekcData type 1).
        binding.confirmButton.setOnClickListener {
            sendPoint()
            setChekcData(1)
        }
        qxutls?.setActive(false)

        // Skip keeps the default language
        binding.skipText.setOnClickListener {
            sendPoint()
            // Any type other than 1 makes setChekcData restore nomLaug, discarding list taps. The
            // tag selections are still saved.
            setChekcData(2)
        }


        // Each tag view toggles its id in typeCheck, and its selected state is then set from list
        // membership, so the view and the list always agree.
        binding.maleText.setOnClickListener {
            if (typeCheck.contains(1)) typeCheck.remove(1) else typeCheck.add(1)
            binding.maleText.isSelected = typeCheck.contains(1)
        }
        binding.femaleText.setOnClickListener {
            if (typeCheck.contains(2)) typeCheck.remove(2) else typeCheck.add(2)
            binding.femaleText.isSelected = typeCheck.contains(2)
        }
        binding.urbanText.setOnClickListener {
            if (typeCheck.contains(3)) typeCheck.remove(3) else typeCheck.add(3)
            binding.urbanText.isSelected = typeCheck.contains(3)
        }
        binding.ancientText.setOnClickListener {
            if (typeCheck.contains(4)) typeCheck.remove(4) else typeCheck.add(4)
            binding.ancientText.isSelected = typeCheck.contains(4)
        }
        binding.thirdGenderText.setOnClickListener {
            if (typeCheck.contains(5)) typeCheck.remove(5) else typeCheck.add(5)
            binding.thirdGenderText.isSelected = typeCheck.contains(5)
        }
        binding.nonBinaryText.setOnClickListener {
            if (typeCheck.contains(6)) typeCheck.remove(6) else typeCheck.add(6)
            binding.nonBinaryText.isSelected = typeCheck.contains(6)
        }

        // The "show" event is sent once per onCreate, not on every resume.
        AnalyticsHub.trackEvent("tabs_page", Pair("action", "show"),  Pair("tabs", ""))
        GlobalState.titleText="tabs_page"
        // Reports whether notifications were enabled at the time this screen was created.
        val isNotify=   (this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
        if (isNotify){
            AnalyticsHub.trackEvent("permission_state", Pair("notify", "initial_true"))
        }else{
            AnalyticsHub.trackEvent("permission_state", Pair("notify", "initial_flase"))
        }


    }
    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener here stops a later ad event from calling startMainAc on this
        // finished activity.
        adTabUitss.interstitialListener=null
   }

    override fun onResume() {
        super.onResume()
        // Set again on every return to this screen so the shared value names this page once more.
        GlobalState.subtitle="tabs_page_show"
    }

    /**
     * Sends one confirm event per selected tag, in selection order, or a single "default" event
     * when none is selected. Ids 5 and 6 are not in the mapping and are sent with an empty tab
     * name.
     */
    fun sendPoint(){
            if (typeCheck.size > 0) {
                typeCheck.forEach {
                    val titleBegin = when (it) {
                        1 -> "male"
                        2 -> "female"
                        3 -> "city"
                        4 -> "Ancient times"
                        else -> ""
                    }
                    AnalyticsHub.trackEvent("tabs_page", Pair("action", "confirm"),  Pair("tabs", titleBegin))
                }
            }else{
                AnalyticsHub.trackEvent("tabs_page", Pair("action", "confirm"),  Pair("tabs", "default"))
            }

    }
    /**
     * Type 1 saves the language currently picked; any other value saves the starting one. Example:
     * saved "ja" gives nomLaug 6; if the user taps Korean (7), Confirm saves "ko", but Skip saves
     * "ja".
     */
    fun setChekcData(type: Int) {
        if (type!=1){
            checkType=nomLaug
        }
        // Inverse of the mapping in onCreate; an id outside 0–13 becomes an empty string.
        var selectType = when(checkType){
            1->"en"
            2->"vi"
            3->"in"
            4->"th"
            0->"zh-rCN"
            5->"zh-rTW"
            6->"ja"
            7->"ko"
            8->"pt"
            9->"es"
            10->"ru"
            11->"bn"
            12->"fr"
            13->"ar"
            else->""
        }

        // The language is saved before any ad or navigation, so it is stored even if the user
        // leaves during the ad.
        LanguageActivity.saveLanguage(selectType)
        MediaManager.preloadMedia(true,"FirstLanguagePage")
        // Report the chosen language
        AnalyticsHub.trackEvent("tabs_page", Pair("language_click", selectType))


        // Hides any loading dialog before the ad or the wait; startMainAc shows it again.
        LoadingDialogManager.hide()
        val sp = AppPrefs.getPrefs()
        val edit = sp.edit()
        // Tags are stored as a JSON array in selection order. For example, picking female and then
        // third gender stores [2,5], and picking none stores [].
        val setChooseTypeNew = AppPrefs.getGson().toJson(typeCheck)
        edit.putString("setChooseTypeNew", setChooseTypeNew)
        edit.apply()
        // showAD must come last, because every path through it ends in startMainAc and navigation.
        showAD()

    }


    /**
     * Goes to MainActivity either directly or after the interstitial. Both the close callback and
     * the show-failure callback lead to startMainAc, so a failed ad never leaves the user stuck
     * here.
     */
    fun showAD() {
        if (adTabUitss.isTabInterReady()) {
            // The remote flag is copied only when an ad is ready; otherwise
            // MainActivity.tabAdEnabled keeps its previous value. A missing config counts as
            // false.
            MainActivity.tabAdEnabled=RemoteConfigReader.getShortConfig()?.ad_command?.tab_int ?:false

            // The listener must be set before the show call so the close or failure callback can
            // reach this screen.
            adTabUitss.interstitialListener = object : InterstitialAds.InterstitialAdListener {
                override fun onAdClosed() {
                    startMainAc()
                }

                override fun onAdShowFailed() {
                    startMainAc()
                }

                override fun onAdShowed() {
                }

                override fun onAdClicked() {
                }
            }
            // Control now waits for the listener callbacks; nothing after this call runs the
            // navigation.
            adTabUitss.showInterstitialAd(this,2, AlonePlayActivity.dramaIdText);

        }else{
            // With no ad ready, navigation starts right away.
            startMainAc()
        }


    }

    /**
     * Applies the SDK languages, then opens MainActivity after a fixed 3000 ms delay while the
     * loading dialog is shown.
     */
    fun startMainAc(){
        // Runs here, after the language has been saved, so the SDK gets its languages before
        // MainActivity starts.
        initSdk()
        // Swapping in a do-nothing listener means a second callback from the same ad, such as a
        // close after a failure, cannot trigger startMainAc again.
        adTabUitss.interstitialListener = object : InterstitialAds.InterstitialAdListener {
            override fun onAdClosed() {
            }

            override fun onAdShowFailed() {
            }

            override fun onAdShowed() {
            }

            override fun onAdClicked() {
            }
        }
        LoadingDialogManager.show(this,false)
        // The delay is posted on a view of this screen. finish then removes this activity so Back
        // from MainActivity does not return here.
        binding.maleText.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        },3000)
    }


}
