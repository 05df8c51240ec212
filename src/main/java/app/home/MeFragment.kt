/*
 * Builds the Me tab: a VIP profile card, a three-column grid of saved records, and rows that each
 * get a MeClickListener with its own index. The binding and the adapter are created lazily through
 * MySetBinder and read back with casts. onViewCreated wires the listeners, sets up the grid and
 * obtains reDao. onResume, which runs after it, reloads records of type "1" and recomputes the VIP
 * card each time the tab becomes visible.
 */
package app.home

import ads.reporting.AdEventReporter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.BaseItemAdapter
import app.ads.dispatch.MultiTypeListener
import app.billing2.ProductCatalogHelper
import app.config.AppPrefs
import app.config.GlobalState
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.function.MyApplication
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.Gson
import com.shortbox.drama.R
import ui.binding.MeBinding

class MeFragment : Fragment() {

    /**
     * Both lazies go through MySetBinder, with case 0 for the view binding and case 1 for the list
     * adapter.
     */
    private val binding = lazy(MySetBinder(this, 0))
    val adapter = lazy(MySetBinder(this, 1))
    val gson = Gson()
    private fun getBinding(): MeBinding = binding.value as MeBinding

    /**
     * The binding lives in a lazy owned by the fragment instance, so every call returns the same
     * root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return getBinding().root
    }

    var recyclerView: RecyclerView? = null




    override fun onResume() {
        super.onResume()

        // Any failure while loading, including reDao not yet being initialized, is swallowed, and
        // the grid keeps what it showed before.
        try {
            val list = reDao.getAllDataByType("1")
            // Sorting in place relies on the record type's natural ordering.
            list.sort()
            (adapter.value as BaseItemAdapter).setData(list)
            if(list.size > 0){
                recyclerView?.visibility = View.VISIBLE
            }else{
                recyclerView?.visibility = View.GONE
            }
        }catch (e: Exception){}

        GlobalState.subtitle = "me_tab"
        MyApplication.homeAdShown = false
        val userInfo = AppPrefs.getUserInfo()
        // Name and avatar are always reset to the tourist defaults. Only the id comes from user
        // info, and it is empty when there is none.
        getBinding().nameView.text = resources.getString(R.string.tourist)
        getBinding().idView.text = userInfo?.arch_mu ?: ""
        getBinding().avatar.setImageResource(R.mipmap.set_tx_log_l)

        val times = userInfo?.zeta_gra ?: 0L
        val overdueTimes = userInfo?.ana_omeg ?: 0L
        val closeAuto = userInfo?.ste_val_babo ?: ""

        // The VIP card appears only when zeta_gra is later than ana_omeg and ste_val_babo is
        // non-empty. With no user info both times are 0, so the plain card is shown.
        if (times > overdueTimes && closeAuto.isNotEmpty()) {
            getBinding().cardLayout.setBackgroundResource(R.mipmap.vip_card_vip_bg)
            getBinding().vipBadge.visibility = View.GONE
            getBinding().vipMsgView.setTextColor(Color.parseColor("#FFFFFF"))
            // seconds per day
            val t = 24L * 60L * 60L
            val endTime = userInfo?.ana_omeg ?: 0L
            val startTime = userInfo?.orga_arch_beav ?: 0L
            // Integer division gives whole days, truncated. For example, a span of 277200 s
            // divided by 86400 gives 3.
            var overdue_time = (endTime - startTime) / t
            val endTime1 = userInfo?.zeta_gra ?: 0L
            val startTime1 = userInfo?.ana_omeg ?: 0L
            // The span from ana_omeg to zeta_gra is positive in this branch, but it is 0 whole
            // days when it is under 86400 s.
            var day_number = (endTime1 - startTime1) / t

            // When coug_chee_stre is true, the message shows the orga_arch_beav-to-ana_omeg span
            // plus one, so 6 whole days shows 7. Otherwise it shows day_number, or vip_msg_5 when
            // that is below 1.
            if (userInfo?.coug_chee_stre == true) {
                overdue_time = overdue_time + 1
                // resources throws when the fragment is not attached, hence the context check
                // before each string lookup.
                if (context != null) {
                    // The %s placeholder is filled by plain text replacement, not by format
                    // arguments.
                    getBinding().vipMsgView.text = resources.getString(R.string.vip_info_msg).replace("%s", overdue_time.toString())
                }
            } else {
                if(day_number < 1){
                    if (context != null) {
                        getBinding().vipMsgView.text = resources.getString(R.string.vip_msg_5)
                    }
                }else{
                    if (context != null) {
                        getBinding().vipMsgView.text = resources.getString(R.string.vip_msg_3).replace("%s", day_number.toString())
                    }
                }
            }
            getBinding().vipKView.visibility = View.VISIBLE
            getBinding().vipKView.setBackgroundResource(R.mipmap.vip_k)
        }else{
            getBinding().cardLayout.setBackgroundResource(R.mipmap.vip_card_nom_bg)
            getBinding().vipBadge.visibility = View.VISIBLE
            getBinding().vipMsgView.setTextColor(Color.parseColor("#ffff7635"))
            if (context != null) {
                getBinding().vipMsgView.text = resources.getString(R.string.vip_ts_msg)
            }

            // Outside VIP, vipKView shows the no-VIP image only when ste_val_babo is set.
            if (!userInfo?.ste_val_babo.isNullOrEmpty()) {
                getBinding().vipKView.visibility = View.VISIBLE
                getBinding().vipKView.setBackgroundResource(R.mipmap.vip_no_k)
            } else {
                getBinding().vipKView.visibility = View.GONE
            }
        }


        view?.findViewById<TextView>(R.id.model)?.setText(R.string.ui_model_open)

        // The show event fires on every resume while the card is visible, and onViewCreated
        // decides that visibility from productConfig.
        if (getBinding().cardLayout.visibility == View.VISIBLE) {
            AdEventReporter.trackEvent("my_vip_entrance", "action" to "show")
        }
    }

    /**
     * Set in onViewCreated and read in onResume.
     */
    lateinit var reDao: SaveDao


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These indexes match MeClickListener's branches. Index 7 has no case of its own and lands
        // in its privacy-options default.
        view.findViewById<LinearLayout>(R.id.more_layout)!!.setOnClickListener(MeClickListener(this,0))
        view.findViewById<LinearLayout>(R.id.zj_layout)!!.setOnClickListener(MeClickListener(this,2))
        view.findViewById<LinearLayout>(R.id.yy_layout)!!.setOnClickListener(MeClickListener(this,3))
        view.findViewById<LinearLayout>(R.id.ui_model)!!.setOnClickListener(MeClickListener(this,4))
        getBinding().agreementView.setOnClickListener(MeClickListener(this,5))
        getBinding().accountView.setOnClickListener(MeClickListener(this,6))
        getBinding().privacyView.setOnClickListener(MeClickListener(this,7))

        context?.let {
            val consentInformation = UserMessagingPlatform.getConsentInformation(it)
            // The privacy row is shown only when the consent SDK reports that a privacy options
            // form is required.
            if (consentInformation.getPrivacyOptionsRequirementStatus() ===ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                getBinding().privacyView.visibility = View.VISIBLE
            }else{
                getBinding().privacyView.visibility = View.GONE
            }
        }
        val config = ProductCatalogHelper.productConfig
        // A null productConfig hides the VIP card, just as a false flag does.
        if (config?.is_entrance_visible == true) {
            getBinding().cardLayout.visibility = View.VISIBLE
        } else {
            getBinding().cardLayout.visibility = View.GONE
        }

        recyclerView = view.findViewById<RecyclerView>(R.id.tj_rc)
        recyclerView?.layoutManager = StaggeredGridLayoutManager( 3,RecyclerView.VERTICAL)
        recyclerView?.adapter = adapter.value as BaseItemAdapter
        (adapter.value as BaseItemAdapter).setOnItemClickListener(MultiTypeListener(this,22))





        // The adapter is attached first, and onResume later fills it from this dao.
        reDao = SaveDatabase.getDataBase(context).getRecordDao()


        view.findViewById<TextView>(R.id.top)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.tv3)!!.setBackgroundResource(R.mipmap.set_ls_log)
        view.findViewById<TextView>(R.id.log2)!!.setBackgroundResource(R.mipmap.set_log1)
        view.findViewById<TextView>(R.id.log3)!!.setBackgroundResource(R.mipmap.set_log2)
        view.findViewById<TextView>(R.id.log4)!!.setBackgroundResource(R.mipmap.set_log3)
        view.findViewById<TextView>(R.id.log5)!!.setBackgroundResource(R.mipmap.set_log4)

        // A click on the VIP card maps to index 1, which opens user info or first refreshes the
        // subscription.
        getBinding().cardLayout.setOnClickListener(MeClickListener(this,1))
    }

    companion object

}
