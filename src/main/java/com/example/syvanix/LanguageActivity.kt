/*
 * Lets the user pick one of six display languages, saves the choice in the "data" preferences
 * under KEY_LAU, and relaunches the app. onCreate loads the preferences before initRCView, which
 * fills the list and calls getIndexByType to mark the saved or system language. Row taps update
 * the shared checkType field, and the confirm button writes the matching string key and calls
 * restartApp. initSdk maps the same stored key to the short-play SDK's content-language code.
 */
package com.example.syvanix

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.shortplay.api.PSSDK
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.utils.QxUtlis
import com.example.syvanix.utils.VideoDataUtils
import com.example.syvanix.view.MyLoadingDialog

class LanguageActivity : BaseActivity2() {

    var qxutls: QxUtlis? = null
    var sp: SharedPreferences? = null
    /**
     * Holds language codes 0–5, not row positions; the order they are added in initRCView sets the
     * row order.
     */
    var list: MutableList<Int> = ArrayList()
    /**
     * Language code currently highlighted; it starts at 1 (English) and is only persisted when the
     * confirm button is pressed.
     */
    var checkType = 1;
    var sure: TextView? = null;


    /**
     * Each row compares its own code with checkType, so the whole list must be refreshed after
     * checkType changes to move the highlight.
     */
    val rcAdapter by lazy {
        object :
            BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_yy_item) {
            override fun convert(holder: BaseViewHolder, item: Int) {

                when (item) {
                    0 -> holder.setText(R.id.tv, "简体中文");
                    1 -> holder.setText(R.id.tv, "English");
                    2 -> holder.setText(R.id.tv, "Tiếng Việt");
                    3 -> holder.setText(R.id.tv, "Indonesia");
                    4 -> holder.setText(R.id.tv, "ภาษาไทย");
                    5 -> holder.setText(R.id.tv, "繁體中文");
                }

                if (item == checkType) {
                    holder.setBackgroundResource(R.id.log, R.mipmap.item_yy_c)
                } else {
                    holder.setBackgroundResource(R.id.log, R.mipmap.item_yy_no)
                }
            }
        }
    }

    private fun initRCView() {
        val lrc: RecyclerView = findViewById(R.id.lrc)
        lrc.layoutManager = LinearLayoutManager(this)
        lrc.adapter = rcAdapter


        rcAdapter.setOnItemClickListener { adapter, view, position ->
            checkType = rcAdapter.getItem(position);
            rcAdapter.notifyDataSetChanged()

            // Show the confirm button label in the selected language
            when (checkType) {
                0 -> {
                    sure?.setText("设置");
                }

                1 -> {
                    sure?.setText("Settings");
                }

                2 -> {
                    sure?.setText("Cài Đặt");
                }

                3 -> {
                    sure?.setText("Pengaturan");
                }

                4 -> {
                    sure?.setText("การตั้งค่า");
                }

                5 -> {
                    sure?.setText("設置");
                }
            }
        }




        // Rows show simplified Chinese, traditional Chinese, English, Vietnamese, Indonesian and
        // Thai, in that order.
        list.add(0)
        list.add(5)
        list.add(1)
        list.add(2)
        list.add(3)
        list.add(4)
        rcAdapter.setList(list)

        // Reads sp, so onCreate assigns sp before it calls initRCView.
        getIndexByType()
    }

    /**
     * Resets to English first, so a stored key or system language that matches no branch leaves
     * English highlighted; the confirm button label is not updated here.
     */
    fun getIndexByType() {
        checkType = 1;
        val data =
            sp?.getString(
                KEY_LAU,
                ""
            ) ?: ""
        // An absent key yields the default value and takes the system-locale branch.
        if (data.equals("")) {
            // No saved choice: fall back to the system language
            val language: String? = resources.configuration.locale.language
            when (language) {
                "zh" -> {
                    val country: String = resources.configuration.locale.country
                    // Chinese is split by region: TW or HK gives 5, and any other country, such as
                    // CN, gives 0.
                    checkType = if (country == "TW" || country == "HK") 5 else 0
                }
                "en" -> {
                    checkType = 1
                }
                "vi" -> {
                    checkType = 2
                }
                "in" -> {
                    // "in" is the language code Android's Locale reports for Indonesian.
                    checkType = 3
                }
                "th" -> {
                    checkType = 4
                }
            }
        } else {
            // These keys must match the ones written by the confirm button; only the two Chinese
            // keys carry a region.
            when (data) {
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
                "zh-rTW" -> {
                    checkType = 5
                }
            }
        }
        rcAdapter.notifyDataSetChanged()


    }

    fun initSdk() {
        val sp =
            getSharedPreferences(
                "data",
                MODE_PRIVATE
            )
        val data = sp?.getString(
            KEY_LAU,
            ""
        ) ?: ""
        // Any key not listed, including an absent one, leaves params empty, and that empty string
        // is passed to the SDK.
        var params = "";
        when (data) {
            "en" -> {
                params = "en"
            }
            "vi" -> {
                params = "vi"
            }
            "in" -> {
                params = "in"
            }
            "th" -> {
                params = "th"
            }
            "zh-rCN" -> {
                params = "zh_hans"
            }
            "zh-rTW" -> {
                params = "zh_hant"
            }
        }
        // For example, a stored "zh-rTW" reaches the SDK as "zh_hant".
        PSSDK.setContentLanguage(params);
    }

    companion object {
        /**
         * Preference key shared by the writer in onCreate and the readers getIndexByType and
         * initSdk.
         */
        val KEY_LAU = "key_luyas"
    }

    override fun onDestroy() {

        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        qxutls = QxUtlis(this);
        sp =
            getSharedPreferences("data", 0)


        // sure is still null at this point, but it is only read later inside click handlers.
        initRCView();
        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            finish();
        }
        sure = findViewById<TextView>(R.id.sure);
        findViewById<TextView>(R.id.sure).setOnClickListener {
            val edit = sp?.edit();
            when (checkType) {
                0 -> {
                    edit?.putString(KEY_LAU, "zh-rCN");
                }
                1 -> {
                    edit?.putString(KEY_LAU, "en");
                }
                2 -> {
                    edit?.putString(KEY_LAU, "vi");
                }
                3 -> {
                    edit?.putString(KEY_LAU, "in");
                }
                4 -> {
                    edit?.putString(KEY_LAU, "th");
                }
                5 -> {
                    edit?.putString(KEY_LAU, "zh-rTW");
                }
            }
            MyLoadingDialog.release();
            // commit writes synchronously, so the new key is stored before restartApp relaunches
            // the app.
            edit?.commit();

            restartApp()
        }
        findViewById<TextView>(R.id.back).visibility = View.VISIBLE
    }

    fun restartApp() {
        VideoDataUtils.setToChnageData(true);
        val packageManager: PackageManager = baseContext.packageManager
        // The !! throws if the package has no launch intent.
        val intent: Intent = packageManager.getLaunchIntentForPackage(baseContext.packageName)!!
        // Clearing the task removes this activity and the ones below it, so the relaunched app
        // starts fresh and reads the saved language.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
