/*
 * Builds the personal settings screen, with navigation rows, a subscription card, a consent
 * privacy-options row and a small grid of recently saved items. onViewCreated wires the click
 * listeners, sets the consent row and card visibility, sets up the grid (which also assigns
 * reDao), applies the light or dark icon set, and finally wires the card click. onResume runs
 * after that, so reDao is already set when it reloads the grid from the database and refreshes the
 * consent row, the UI-mode label and the card-impression event. Literal strings for intents,
 * logging, events, extras and colors come from decode over shortTable.
 */
package com.example.syvanix.function.home

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.databinding.FragmentMySetBinding
import com.example.syvanix.function.AccSetActivity
import com.example.syvanix.function.Language.LanguageActivity
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.UiModleSetActivity
import com.example.syvanix.function.novel.NovelMsgActivity
import app.novel.ui.launch
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.function.video.HistoryActivity
import com.example.syvanix.function.video.SaveActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.subscribeTo.GooglePlayBeanUtis
import com.example.syvanix.http.subscribeTo.GooglePlayNetUtils
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.WindowUiUtils
import com.example.syvanix.view.dialog.NetLoadingDialog
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson

class MySetFragment : Fragment() {

    /**
     * Created once per fragment instance and inflated without a parent, so every onCreateView
     * returns this same root and views reached through the binding or through findViewById on that
     * root are the same objects.
     */
    val mybinding: FragmentMySetBinding by lazy {
        FragmentMySetBinding.inflate(LayoutInflater.from(requireContext()))
    }
    var rcc: RecyclerView? = null
    lateinit var reDao: SaveDao
    /**
     * Created on first use; it receives this fragment so item binding can read resources and a
     * context for image loading.
     */
    val rcAdapter: BaseQuickAdapter<SaveShortPlay, BaseViewHolder> by lazy {
        SetRcAdapter(this, R.layout.item_see_layout)
    }

    var gson: Gson
    init {
        gson = Gson()
    }


    companion object {

        /**
         * Source data for every decode call in this class; each call reads its own slice, so
         * editing these values changes intent actions, extras, event names and colors at once.
         */
        private val shortTable = shortArrayOf(
            3055, 2476, 2533, 2558, 2533, 2531, 2549, 2548, 2480, 2534, 2545, 2530, 2478,
            2020, 2021, 2047, 2040, 2019, 2046, 2037, 1223, 1222, 1244, 1243, 1216, 1245, 1238, 3042, 3067, 3047, 3046,
            2044, 2043, 2033, 2032, 2029, 955, 953, 942, 947, 949, 948, 2259, 2268, 2265, 2259, 2267, 3157, 3137, 3175,
            3150, 3153, 3144, 3175, 3165, 3158, 3148, 3146, 3161, 3158, 3163, 3165, 1763, 1780, 1760, 1764, 1784, 1763,
            1780, 1746, 1790, 1791, 1765, 1780, 1769, 1765, 1721, 1727, 1727, 1727, 1720, 2921, 2918, 2924, 2938, 2919,
            2913, 2924, 2854, 2913, 2918, 2940, 2925, 2918, 2940, 2854, 2921, 2923, 2940, 2913, 2919, 2918, 2854, 2910,
            2881, 2893, 2911, 1522, 1518, 1518, 1514, 1513, 1440, 1461, 1461, 1518, 1512, 1460, 1535, 1535, 1461, 1512,
            1494, 1499, 1485, 1520, 1501, 1392, 1377, 1394, 1395, 1381, 1320, 1326, 1326, 1326, 1321, 1405, 1405, 1405,
            1405, 1405, 1315, 1336, 1343, 1319, 1405, 1405, 1386, 1951, 1939, 1947, 1948, 1666, 1685, 1716, 1681, 1695,
            3098, 3101, 3093, 3103, 3090, 3079, 3094, 3073, 2831, 2823, 2877, 2838, 2819, 2816, 909, 911, 924, 906, 930,
            911, 919, 897, 923, 922, 2022, 2020, 2035, 2030, 2024, 2025, 2178, 2201, 2206, 2182, 1403, 1391, 1353, 1376,
            1407, 1382, 1353, 1395, 1400, 1378, 1380, 1399, 1400, 1397, 1395, 1992, 2007, 2011, 1993, 2952, 3015, 3025,
            3008, 2969, 2955, 2954, 716, 643, 661, 644, 733, 719, 718, 1288, 1389, 1389, 1389, 1389, 1389, 1389, 2655,
            2653, 2636, 2667, 2636, 2634, 2641, 2646, 2655, 2576, 2582, 2582, 2582, 2577, 2343, 2417, 2560, 2646, 919,
            978, 978, 978, 978, 899, 898, 903, 897
        )

        @JvmStatic
        fun newInstance(): MySetFragment {
            return MySetFragment()

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily built binding root instead of inflating with inflater and container.
        return mybinding.root
    }


    /**
     * Does nothing while the fragment has no activity; otherwise the form's result only reaches
     * showUmpResult, which logs it.
     */
    fun showUmpDialog() {
        val activity = this.activity
        if (activity != null) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { formError ->
                showUmpResult(formError)
            }
        }

    }

    private fun showUmpResult(formError: FormError?) {
        // When formError is null, Kotlin string concatenation appends the text "null" instead of
        // throwing.
        val msg =
            decode(shortTable, 137, 12, 1360) + formError?.message
        Log.d(decode(shortTable, 149, 4, 2034), msg)
    }

    /**
     * Is called from onViewCreated and again from every onResume, so the row appears or disappears
     * after the consent state changes elsewhere; it is skipped while no context is attached.
     */
    fun checkUmp() {
        val context = this.context
        if (context != null) {
            val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
            val status = consentInformation.privacyOptionsRequirementStatus
            if (status == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                mybinding.umpLayout.visibility = View.VISIBLE
            } else {
                mybinding.umpLayout.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These rows are found through the inflated view while other rows use the binding, and
        // both refer to the same hierarchy.
        view.findViewById<LinearLayout>(R.id.more_layout).setOnClickListener {
            startActivity(Intent(requireContext(), HistoryActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.zj_layout).setOnClickListener {
            startActivity(Intent(requireContext(), SaveActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.yy_layout).setOnClickListener {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.ui_model).setOnClickListener {
            startActivity(Intent(requireContext(), UiModleSetActivity::class.java))
        }
        // Opens whatever handles the decoded action and URI, with no target class set on the
        // intent.
        mybinding.userLayout.setOnClickListener {
            val intent = Intent()
            intent.action = decode(shortTable, 81, 26, 2824)
            val uri = Uri.parse(decode(shortTable, 107, 20, 1434))
            intent.data = uri
            startActivity(intent)
        }
        mybinding.setLayout.setOnClickListener {
            startActivity(Intent(requireContext(), AccSetActivity::class.java))
        }
        mybinding.umpLayout.setOnClickListener {
            showUmpDialog()
        }
        checkUmp()
        var isShowShort = false
        // The card stays hidden when the config bean is null or its flag is null or false; only an
        // explicit true shows it.
        GooglePlayBeanUtis.getProductConfigBean()?.let {
            if (it.is_entrance_visible == true) {
                isShowShort = true
            }
        }
        if (isShowShort) {
            mybinding.cardLayout.visibility = View.VISIBLE
        } else {
            mybinding.cardLayout.visibility = View.GONE
        }
        // Must run before onResume because it assigns reDao, which initData reads.
        initRcView(view)

        // Icon set depends on the current light/dark UI mode
        if (WindowUiUtils.getIsLightErr(context) == 1) {
            view.findViewById<TextView>(R.id.top).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv3).setBackgroundResource(R.mipmap.set_ls_log_l)
            view.findViewById<TextView>(R.id.log2).setBackgroundResource(R.mipmap.set_log1_l)
            view.findViewById<TextView>(R.id.log3).setBackgroundResource(R.mipmap.set_log2_l)
            view.findViewById<TextView>(R.id.log4).setBackgroundResource(R.mipmap.set_log3_l)
            view.findViewById<TextView>(R.id.log5).setBackgroundResource(R.mipmap.set_log4_l)
        } else {
            view.findViewById<TextView>(R.id.top).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv3).setBackgroundResource(R.mipmap.set_ls_log)
            view.findViewById<TextView>(R.id.log2).setBackgroundResource(R.mipmap.set_log1)
            view.findViewById<TextView>(R.id.log3).setBackgroundResource(R.mipmap.set_log2)
            view.findViewById<TextView>(R.id.log4).setBackgroundResource(R.mipmap.set_log3)
            view.findViewById<TextView>(R.id.log5).setBackgroundResource(R.mipmap.set_log4)
        }
        // Runs last, after the card's visibility has been decided.
        initView()

    }


    private fun initView() {
        // Opens UserInfoActivity directly when user info is cached; otherwise it fetches it first
        // behind a loading dialog.
        mybinding.cardLayout.setOnClickListener {
            val user=MySpUtils.getUserInfo()
            // Records the click before any network call, so it is counted even when the fetch
            // fails.
            AnalysisShorft.sendPointShort(decode(shortTable,47,15,3128), decode(shortTable,36,6,986) to decode(shortTable,42,5,2224))
            if (user==null){
                NetLoadingDialog.show(requireContext())
                GooglePlayNetUtils.getUserInfo(false) {
                    NetLoadingDialog.close()
                    // The callback can arrive after the fragment is detached, and requireContext
                    // would throw then, so it stops here after closing the dialog.
                    if (!isAdded) return@getUserInfo
                    // A null result means the fetch gave no user, so a retry message is shown
                    // instead of navigating.
                    if (it==null) {
                        Toast.makeText(requireContext(), resources.getString(R.string.load_rstart), Toast.LENGTH_SHORT).show()
                    }else{
                        startActivity(Intent(requireContext(), UserInfoActivity::class.java))
                    }
                }
            }else startActivity(Intent(requireContext(), UserInfoActivity::class.java))


        }
    }

    /**
     * The name always gets the tourist string and the id shows "-" when no user info is stored.
     */
    fun setUserView() {
        val info = MySpUtils.getUserInfo()
        mybinding.name.text = resources.getString(R.string.tourist)
        mybinding.idTv.text = info?.arch_mu ?: "-"
        mybinding.tv2.setImageResource(R.mipmap.set_tx_log_l)
        // With no stored info both values are 0, so the VIP check fails and the non-VIP card is
        // shown.
        val expireTime = info?.zeta_gra ?: 0L
        val nowTime = info?.ana_omeg ?: 0L
        // VIP styling needs an expiry later than the stored current time and a non-empty
        // ste_val_babo; if either fails, control falls through to the default card.
        if (expireTime > nowTime && !info?.ste_val_babo.isNullOrEmpty()) {
            mybinding.cardLayout.setBackgroundResource(R.mipmap.vip_card_vip_bg)
            mybinding.toSub.visibility = View.GONE
            mybinding.vipMsg.setTextColor(Color.parseColor(decode(shortTable, 225, 7, 1323)))
            // Example: orga_arch_beav 827200 and ana_omeg 1000000 give usedDays 2, and the message
            // shows 3 because usedDays + 1 is used.
            val startTime = info?.orga_arch_beav ?: 0L
            // Times are in seconds; 86400 seconds per day
            val usedDays = ((info?.ana_omeg ?: 0L) - startTime) / 86400
            // Integer division truncates, so zeta_gra 1050000 against ana_omeg 1000000 gives 0 and
            // selects vip_msg_5, while 1100000 gives 1 and that number goes into vip_msg_3.
            val leftDays = ((info?.zeta_gra ?: 0L) - (info?.ana_omeg ?: 0L)) / 86400
            // This flag takes precedence over the remaining-days branches, so such users see days
            // used rather than days left.
            if (info?.coug_chee_stre == true) {
                if (context != null) {
                    mybinding.vipMsg.text = resources.getString(R.string.vip_info_msg)
                        .replace(decode(shortTable, 246, 2, 2306), (usedDays + 1).toString())
                }
            } else if (leftDays < 1L) {
                // Each branch checks context because resources throws on a detached fragment; the
                // text is then left unchanged.
                if (context != null) {
                    mybinding.vipMsg.text = resources.getString(R.string.vip_msg_5)
                }
            } else if (context != null) {
                mybinding.vipMsg.text = resources.getString(R.string.vip_msg_3)
                    .replace(decode(shortTable, 248, 2, 2597), leftDays.toString())
            }
            mybinding.vipK.visibility = View.VISIBLE
            mybinding.vipK.setBackgroundResource(R.mipmap.vip_k)
            // Returning here keeps the default-card styling below from overwriting the VIP
            // styling.
            return
        }
        mybinding.cardLayout.setBackgroundResource(R.mipmap.vip_card_nom_bg)
        mybinding.toSub.visibility = View.VISIBLE
        mybinding.vipMsg.setTextColor(Color.parseColor(decode(shortTable, 250, 9, 948)))
        if (context != null) {
            mybinding.vipMsg.text = resources.getString(R.string.vip_ts_msg)
        }
        // A badge variant is still shown to users with a non-empty ste_val_babo whose expiry has
        // passed.
        if (!info?.ste_val_babo.isNullOrEmpty()) {
            mybinding.vipK.visibility = View.VISIBLE
            mybinding.vipK.setBackgroundResource(R.mipmap.vip_no_k)
        } else {
            mybinding.vipK.visibility = View.GONE
        }
    }

    fun initRcView(view: View) {
        rcc = view.findViewById(R.id.tj_rc)
        // Three columns, scrolling vertically.
        rcc?.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        rcc?.adapter = rcAdapter

        // Reads the item from the adapter's full list, so positions match what convert bound.
        rcAdapter.setOnItemClickListener { _, _, position ->
            val play = rcAdapter.getItem(position)

            activity?.let { ac ->
                if (play.dataCode==1){
                    // dataCode 1 marks a novel record, which opens the novel screen by id; every
                    // other code goes to the video player.
                    NovelMsgActivity.launch(ac, play.id, decode(shortTable,13,7,1932))
                }else{
                    // A static field on the player class, set before the activity starts so the
                    // new screen can read it.
                    AlonePlayActivity.fromSource = decode(shortTable,20,7,1199)
                    // The stored ysBean is serialized as ShortPlay JSON and passed as an extra,
                    // together with the saved seeIndex.
                    val toJson = gson.toJson(rcAdapter.getItem(position).ysBean, ShortPlay::class.java)
                    val intent = Intent(requireContext(), AlonePlayActivity::class.java)
                    intent.putExtra(decode(shortTable,27,4,2952), toJson)
                    intent.putExtra(decode(shortTable,31,5,1941), play.seeIndex)
                    startActivity(intent)
                }
            }
        }

        // Assigned after the adapter setup; initData depends on this lateinit field.
        reDao = SaveDatabase.getDataBase(context).recordDao
    }

    private fun initData() {
        try {
            // If the result is null, the !! on the next line throws and the catch below leaves the
            // grid as it was.
            val saveList = reDao.getAllDataByType(decode(shortTable,0,1,3038))
            // Sorts in place using SaveShortPlay's natural ordering before handing the list to the
            // adapter.
            saveList!!.sort()
            rcAdapter.setList(saveList)

            // Visibility follows the full list size, even though the adapter binds at most three
            // items.
            if (saveList.size > 0) {
                rcc?.visibility = View.VISIBLE
            } else {
                rcc?.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every return to the screen, so records saved or read elsewhere show up without
     * recreating the view.
     */
    override fun onResume() {
        super.onResume()
        initData()
        CacheData.end_event = decode(shortTable, 166, 6, 2914)
        MyApplication.isToTingNoToWelc = false
        checkUmp()
        // UI type values other than 0, 1 and 2 leave the label text unchanged.
        when (MySpUtils.getWindowUIType()) {
            0 -> this.view?.findViewById<TextView>(R.id.model)?.setText(R.string.ui_model_open)
            1 -> this.view?.findViewById<TextView>(R.id.model)?.setText(R.string.ui_model_close)
            2 -> this.view?.findViewById<TextView>(R.id.model)?.setText(R.string.ui_model_auto)
        }
        // The impression event is sent only when onViewCreated left the card visible.
        if (mybinding.cardLayout.visibility == View.VISIBLE) {
            AnalysisShorft.sendPointShort(decode(shortTable,192,15,1302), decode(shortTable,182,6,1927) to decode(shortTable,188,4,2289))
        }
    }
}
