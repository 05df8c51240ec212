/*
 * Lets the user pick an app language from 14 selection types, saves the chosen code and relaunches
 * the app in it. The saved code sits in the "data" preferences under KEY_LAU, and
 * BaseActivity2.changeAppLanguage reads it to set the locale. checkType holds the chosen type as
 * an index into codes. getIndexByType sets it from the saved code or the system locale, and a list
 * click changes it. The sure button then runs saveLanguage, initSdk and restartApp in that order,
 * because restartApp reapplies the language from the code that saveLanguage has just committed.
 */
package com.example.syvanix.function.language

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.example.syvanix.function.BaseActivity2
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.QxUtlis
import com.shortbox.drama.R
import app.adapter.LanguageAdapter
import bindings.SimpleBinding
import app.home2.FeedManager
import app.config.RemoteConfigReader
import views.ViewFinder

// 语言切换的具体实现类，继承了BaseActivity2
class LanguageActivity : BaseActivity2(){

    private lateinit var binding: SimpleBinding
    val rcAdapter by lazy { LanguageAdapter(this) } // 语言列表的适配器

    var isLight = false

    var sp: SharedPreferences? = null

    var qxutls: QxUtlis? = null

    /**
     * Defaults to 1, which is "en" in codes. The adapter's click callback overwrites it with the
     * clicked item's type.
     */
    var checkType = 1

    /**
     * Holds type values, not positions, in display order. So type 5 ("zh-rTW") shows second even
     * though it is codes[5].
     */
    var list: MutableList<Int> = ArrayList()

    companion object {
        const val KEY_LAU = "key_luyas"

        // 获取当前 APP 保存的语言代码，没设置过时返回空字符串
        fun getLanguageCode(): String {
            // Returns "" when no code was ever saved, and changeAppLanguage then leaves the locale
            // alone.
            return MyApplication.instacn.getSharedPreferences("data", Context.MODE_PRIVATE)
                .getString(KEY_LAU, "") ?: ""
        }

        fun getSavedLanguage(): String = getLanguageCode()
        fun getCurrentLanguage(): String = getLanguageCode()

        // commit writes at once, so the restarted screens read the new language.
        fun saveLanguage(code: String) {
            MyApplication.instacn.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString(KEY_LAU, code).commit()
        }

        /** Language codes by selection type: 0 zh-rCN, 1 en, 2 vi, ... 13 ar. */
        val codes = listOf("zh-rCN", "en", "vi", "in", "th", "zh-rTW", "ja", "ko", "pt", "es", "ru", "bn", "fr", "ar")
    }
    private var sure: TextView? = null
    public fun getSure(): TextView? {
        return sure
    }
    public fun setSure(sure: TextView?) {
        this.sure = sure
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // 依次检查布局中必需的子 View，缺失时抛出异常
        var missingId = R.id.back
        if (ViewFinder.findChildViewById<TextView>(R.id.back, view) != null) {
            if (ViewFinder.findChildViewById<LinearLayout>(R.id.back_layout, view) != null) {
                if (ViewFinder.findChildViewById<RecyclerView>(R.id.lrc, view) != null) {
                    // The layout root must be a RelativeLayout, and any other root type throws
                    // ClassCastException here.
                    val layout = view as RelativeLayout
                    if (ViewFinder.findChildViewById<TextView>(R.id.sure, view) != null) {
                        if (ViewFinder.findChildViewById<TextView>(R.id.top, view) != null) {
                            binding = SimpleBinding(layout, 20)
                            setContentView(layout)
                            adjustNavigationBar(binding.root)
                            qxutls = QxUtlis(this)
                            findViewById<TextView>(R.id.back).setBackgroundResource(getBackIconId())
                            findViewById<TextView>(R.id.top).visibility = View.GONE
                            isLight = false
                            sp = getSharedPreferences("data", MODE_PRIVATE)
                            val recyclerView = findViewById<RecyclerView>(R.id.lrc)
                            recyclerView.layoutManager = LinearLayoutManager(this)
                            recyclerView.adapter = rcAdapter
                            // The callback only records the type and redraws. Nothing is saved
                            // until the sure button is pressed.
                            rcAdapter.onItemClick = { type: Int ->
                                checkType = type
                                rcAdapter.notifyDataSetChanged()
                            }
                            list.addAll(listOf(0, 5, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13))
                            rcAdapter.setItems(list)
                            // Runs after setItems so the first redraw already marks the current
                            // language.
                            getIndexByType()
                            findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
                                finish()
                            }
                            sure = findViewById(R.id.sure)
                            findViewById<TextView>(R.id.sure).setOnClickListener {
                                // For example, checkType 5 saves "zh-rTW", which changeLenguage
                                // maps to Locale.TRADITIONAL_CHINESE because the code has both
                                // "zh" and "TW".
                                saveLanguage(codes[checkType])
                                initSdk()
                                restartApp()
                            }
                            findViewById<TextView>(R.id.back).visibility = View.VISIBLE
                            return
                        }
                        missingId = R.id.top
                    } else {
                        missingId = R.id.sure
                    }
                } else {
                    missingId = R.id.lrc
                }
            } else {
                missingId = R.id.back_layout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Builds the content-language list from FeedManager.currentLocale and adds "en" when a remote
     * flag allows it. If es_plus_en is true, "es" becomes ["es","en"]. If plus_en is true, "ar"
     * becomes ["ar","en"]. The two flags cover different languages, so "en" is added at most once.
     * With no config both flags are false and the list holds only the locale.
     */
    fun initSdk() {
        val bean: VideoSetConfigBean? = RemoteConfigReader.getVideoSetConfig()
        val esPlusEn = bean?.es_plus_en ?: false
        val lan = FeedManager.currentLocale
        val languages = ArrayList<String>()
        languages.add(lan)
        if (esPlusEn && lan == "es") {
            languages.add("en")
        }
        val plusEn = RemoteConfigReader.getVideoSetConfig()?.plus_en ?: false
        if (plusEn && (lan == "ru" || lan == "bn" || lan == "fr" || lan == "ar")) {
            languages.add("en")
        }
        PSSDK.setContentLanguages(languages)
    }

    /**
     * Clears the cached feed list and resets FeedManager state so the relaunched screens rebuild
     * the feed. It then reapplies the saved language to the application and this context before
     * starting the launcher activity.
     */
    fun restartApp() {
        // 清空全局缓存
        MainActivity.comAllList.clear()
        FeedManager.needsRebuild = true
        FeedManager.isFirstRun = true
        FeedManager.synced = false
        FeedManager.playIds.clear()
        changeAppLanguage()
        val intent = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
        // The !! throws if the package has no launch intent. CLEAR_TASK drops the current task's
        // screens so they are not shown again in the old language.
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }


    override fun onResume() {
        super.onResume()
    }

    fun getIndexByType() {

        // Resetting to 1 first means a saved code that matches no branch leaves English selected.
        checkType = 1

        val code = getLanguageCode()
        when (code){
            "" -> {
                // With no saved code, the system language decides. A Chinese system locale selects
                // 5 (traditional) in Taiwan and Hong Kong, 0 (simplified) elsewhere.
                checkType = when (resources.configuration.locale.language) {
                    "zh" -> {
                        val country = resources.configuration.locale.country
                        if (country == "TW" || country == "HK") 5 else 0
                    }

                    "vi" -> {
                        2
                    }

                    "in" -> {
                        3
                    }

                    "th" -> {
                        4
                    }

                    "ja" -> {
                        6
                    }

                    "ko" -> {
                        7
                    }

                    "pt" -> {
                        8
                    }

                    "es" -> {
                        9
                    }

                    "ru" -> {
                        10
                    }

                    "bn" -> {
                        11
                    }

                    "fr" -> {
                        12
                    }

                    "ar" -> {
                        13
                    }

                    "en" -> {
                        1
                    }

                    else -> {
                        // Any system language outside the list falls back to type 1, English.
                        1
                    }
                }
            }
            "zh-rTW" -> {
                // Each saved code maps back to its own position in codes, so the selection
                // round-trips with saveLanguage.
                checkType = 5
            }

            "zh-rCN" -> {
                checkType = 0
            }
            "en" -> {
                checkType = 1
            }
            "vi" -> {
                checkType = 2
            }
            "in" -> {
                checkType = 3
            }
            "th" -> {
                checkType = 4
            }
            "ja" -> {
                checkType = 6
            }
            "ko" -> {
                checkType = 7
            }
            "pt" -> {
                checkType = 8
            }
            "es" -> {
                checkType = 9
            }
            "ru" -> {
                checkType = 10
            }
            "bn" -> {
                checkType = 11
            }
            "fr" -> {
                checkType = 12
            }
            "ar" -> {
                checkType = 13
            }

        }
        // Redraws the whole list so the adapter can mark the item whose type equals checkType.
        rcAdapter.notifyDataSetChanged()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
