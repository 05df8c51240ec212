/*
 * Builds a plain Android Dialog offering renewal and mirrors it right to left when
 * WelcomeActivity2.isArabic is set. show builds the dialog if needed, stores the product id,
 * reports "show", then displays it with an entrance animation. The close and buy buttons each
 * report their action, the buy button also calls BuyListener.toPay, and both then call close.
 * Every report goes through sendPoint under the "refill_popup" event.
 */
package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.syvanix.R
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.subscribeTo.GooglePlayBeanUtis
import com.example.syvanix.utils.MySpUtils

class VipExpireDialog {
    private var loadingDialog22: Dialog? = null
    var lkss: BuyListener? = null
    private var btn: TextView? = null
    private var mainLayout:LinearLayout? = null

    fun setListener(lis: BuyListener) {
        this.lkss = lis
    }

    interface BuyListener {
        fun toPay()
    }

    fun close() {
        try {
            loadingDialog22?.dismiss()
        } catch (_: Exception) {
        }
        // Nulling the field makes the next show inflate a fresh layout and rebind btn and
        // mainLayout. A dialog cancelled by touching outside bypasses this method and is reused.
        loadingDialog22 = null
    }

    fun createLoadingDialog(context: Context) {
        loadingDialog22 = Dialog(context, R.style.AppTheme_Dialo3)
        //填充对话框的布局
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_vip_expire_layout, null)
        val bgLayout = inflate.findViewById<RelativeLayout>(R.id.bgLayout)
        if (WelcomeActivity2.isArabic) {
            inflate.rootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            bgLayout.setBackgroundResource(R.mipmap.dialog_vip_tomeover_bg_r)
        } else {
            inflate.rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            bgLayout.setBackgroundResource(R.mipmap.dialog_vip_tomeover_bg)
        }

        //初始化控件
        btn = inflate.findViewById(R.id.btn)

        mainLayout = inflate.findViewById(R.id.main_layout)

        inflate.findViewById<TextView>(R.id.close).setOnClickListener {
            sendPoint("close")
            close()
        }
        inflate.findViewById<TextView>(R.id.btn).setOnClickListener {
            sendPoint("click")
            lkss?.toPay()
            close()
        }

        // 设置布局
        loadingDialog22?.setContentView(inflate)
        loadingDialog22?.setCanceledOnTouchOutside(true)
    }

    private var pId = ""
    fun show(context: Context, mon: String,name:String,pId: String) {
        try {
            // The id is stored before sendPoint runs, because sendPoint reads this field.
            this.pId = pId
            if (loadingDialog22 == null) {
                createLoadingDialog(context)
            }
            sendPoint("show")

            // The flag is cleared before showing, so it stays cleared even if show throws. Every
            // exception here is swallowed and leaves the dialog hidden.
            MySpUtils.setIsShowExDialog(false)
            loadingDialog22!!.show()
            startShowAnim(context)
        } catch (_: Exception) {
        }
    }

    fun startShowAnim(context: Context?) {
        if (context != null) {
            try {
                val anim =
                    AnimationUtils.loadAnimation(context, R.anim.dialog_show_anim)
                // fillAfter keeps mainLayout at the animation's end state after it finishes.
                anim.fillAfter = true
                mainLayout?.startAnimation(anim)
            }catch (_:Exception){}
        }
    }

    fun sendPoint(action: String) {
        val pId = pId
                // Elvis binds tighter than ==, so pId is compared with each product id, or with ""
                // when that product is null. product_id keeps pId only on a match. For example,
                // pId "x" with subYhProduct id "x" gives "x", and any unmatched id gives "".
                val productId = if (pId == GooglePlayBeanUtis.videoTjProduct?.product_id ?: "") {
                    pId
                }else if (pId == GooglePlayBeanUtis.subYhProduct?.product_id ?: "") {
                    pId
                }else {
                    ""
                }

                val productBean = GooglePlayBeanUtis.getConfigProductBean(this.pId)

                var currenty = ""
                // Currency comes only from the first listData entry and stays empty for an empty
                // list. day falls back to 0 when no config bean exists.
                if(GooglePlayBeanUtis.listData.isNotEmpty()){
                    currenty = GooglePlayBeanUtis.getPriceCode(GooglePlayBeanUtis.listData[0])
                }


                val day = productBean?.day ?: 0
                AnalysisShorft.sendPointShort(
                    "refill_popup",
                    "action" to action,
                    "day" to day,
                    "currency" to currenty,
                    "product_id" to productId
                )
    }
}
