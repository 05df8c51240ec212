/*
 * Builds a plain Android Dialog for a discounted subscription showing the product name, a price in
 * num1 and a struck-through price in num2, mirrored right to left when WelcomeActivity2.isArabic
 * is set. show builds the dialog if needed, stores pId and popScene, reports "show", fills the
 * texts and displays it with an entrance animation. The close button reports and calls close. The
 * buy button reports and calls BuyListener.toPay but leaves the dialog open. All reports go
 * through sendPoint under the "conditional_subscribe_pop" event, with pop_scene as an extra field.
 */
package com.example.syvanix.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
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

class VipYhDialog {
    private var loadingDialog22: Dialog? = null
    var lkss: BuyListener? = null
    private var num1: TextView? = null
    private var num2: TextView? = null
    private var name: TextView? = null
    private var mainLayout:LinearLayout? = null
    private var pop_scene = ""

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
        // Dropping the Dialog makes the next show inflate a fresh layout and rebind num1, num2,
        // name and mainLayout. A dialog cancelled by touching outside bypasses this method and is
        // reused with its old views.
        loadingDialog22 = null
    }

    fun createLoadingDialog(context: Context) {
        loadingDialog22 = Dialog(context, R.style.AppTheme_Dialo3)
        //填充对话框的布局
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_vipyh_new_layout, null)
        val bgLayout = inflate.findViewById<RelativeLayout>(R.id.bgLayout)
        if (WelcomeActivity2.isArabic) {
            inflate.rootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            bgLayout.setBackgroundResource(R.mipmap.dialog_vip_yh_bg_r)
        } else {
            inflate.rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            bgLayout.setBackgroundResource(R.mipmap.dialog_vip_yh_bg)
        }

        //初始化控件
        num1 = inflate.findViewById(R.id.num1)
        num2 = inflate.findViewById(R.id.num2)
        name = inflate.findViewById(R.id.name)
        mainLayout = inflate.findViewById(R.id.main_layout)

        num2?.apply {
            // The strike-through flag is ORed into the existing flags, so num2 keeps its other
            // paint flags.
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        inflate.findViewById<TextView>(R.id.close).setOnClickListener {
            sendPoint("close")
            close()
        }
        inflate.findViewById<TextView>(R.id.btn).setOnClickListener {
            sendPoint("click")
            // There is no close here, so the dialog stays open after toPay until close is called
            // or the user cancels it.
            lkss?.toPay()
        }
        // 设置布局
        loadingDialog22?.setContentView(inflate)
        loadingDialog22?.setCanceledOnTouchOutside(true)
    }

    private var pId = ""
    fun show(context: Context, num2Text:String?,num1Text:String?,pId:String,popScene: String) {
        try {
            if (loadingDialog22 == null) {
                createLoadingDialog(context)
            }
            // Both fields are set before sendPoint, which reads them. A null num1Text or num2Text
            // simply leaves that TextView empty.
            this.pop_scene = popScene
            this.pId = pId
            sendPoint("show")

            val productName = GooglePlayBeanUtis.getProductName(this.pId)

            name?.text = productName
            num1?.text = num1Text
            num2?.text = num2Text

            // Any exception in this method is swallowed, and the dialog is not shown.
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
                anim.fillAfter = true
                mainLayout?.startAnimation(anim)
            }catch (_:Exception){}
        }
    }

    fun sendPoint(action: String) {
        val pId = pId
                // Because ?: binds tighter than ==, a null product compares as "". product_id
                // keeps pId only when it equals the videoTjProduct or subYhProduct id; otherwise
                // it is "".
                val productId = if (pId == GooglePlayBeanUtis.videoTjProduct?.product_id ?: "") {
                    pId
                }else if (pId == GooglePlayBeanUtis.subYhProduct?.product_id ?: "") {
                    pId
                }else {
                    ""
                }

                val productBean = GooglePlayBeanUtis.getConfigProductBean(this.pId)

                var currenty = ""
                // Currency is taken only from the first listData entry and stays empty for an
                // empty list. day is 0 when getConfigProductBean returns null.
                if(GooglePlayBeanUtis.listData.isNotEmpty()){
                    currenty = GooglePlayBeanUtis.getPriceCode(GooglePlayBeanUtis.listData[0])
                }


                val day = productBean?.day ?: 0
                AnalysisShorft.sendPointShort(
                    "conditional_subscribe_pop",
                    "action" to action,
                    "day" to day,
                    "currency" to currenty,
                    "product_id" to productId,
                    "pop_scene" to pop_scene
                )
    }
}
