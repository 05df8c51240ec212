/*
 * Lets the user pick one type from VideoNormTypeUtils.getAllList in a bottom sheet and reports the
 * chosen row position, or -1 for none, to MyTypeCheckListener. The sheet and its list are built
 * once, on the first showTypeCheckDialog, and kept for later shows; each show only resets
 * checkTypeIndex and redraws the rows. Row taps toggle checkTypeIndex, the adapter's convert reads
 * it to mark the selected row, and the confirm button dismisses the sheet before passing the value
 * on.
 */
package com.example.syvanix.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.video.DiyTypeBean
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.utils.WindowUiUtils
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import com.example.syvanix.view.MyAutoRcLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class DiyTypeCheckDialog {

    private var aprDialog: BottomSheetDialog? = null
    /**
     * Selected row position in typeAdapter; -1 means nothing is selected.
     */
    var checkTypeIndex=-1
    var lisss: MyTypeCheckListener? = null
    fun setVpLisen(lis: MyTypeCheckListener?) {
        this.lisss = lis
    }

    /**
     * Lazy, so the same adapter, with its list and click handler, serves every show of the sheet.
     */
    private val typeAdapter by lazy {
        object : BaseQuickAdapter<DiyTypeBean, BaseViewHolder>(
            R.layout.item_type_layout,
            null
        ) {
            override fun convert(
                holder: BaseViewHolder,
                item: DiyTypeBean
            ) {
                holder.setText(
                    R.id.tv,
                    VideoNormTypeUtils.getTypeName(item)
                )
                val iv=holder.getView<TextView>(R.id.tv)
               val index=getItemPosition(item)
                // Only the row whose position equals checkTypeIndex is selected and gets dark
                // text; every other row gets white text, and with -1 no row matches.
                iv.isSelected= this@DiyTypeCheckDialog.checkTypeIndex ==index
                if(checkTypeIndex ==index){
                    holder.setTextColor(R.id.tv, Color.parseColor("#0C1119"))
                }else{
                    holder.setTextColor(R.id.tv,Color.parseColor("#ffffff"))
                }

            }
        }
    }

    /**
     * 创建 apr对话框
     */
    fun createAprDialog(context: Context) {
        // Everything below runs only for the first context passed in; later calls leave the
        // existing sheet, backgrounds and layout direction as they were.
        if (aprDialog == null) {
            aprDialog = BottomSheetDialog(context,)



            val view: View = LayoutInflater.from(
                context
            ).inflate(R.layout.dialog_type_check_layout
                , null)

            // The direction is read from WelcomeActivity2.isArabic only at creation time.
            if(WelcomeActivity2.isArabic) {
                view.rootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }else{
                view.rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }


            // A value of 1 picks the light top background; any other value picks the default one.
            if (WindowUiUtils.getIsLightErr(context) == 1) {

                view.findViewById<TextView>(R.id.top_view).setBackgroundResource(R.mipmap.y_top_light_bg)

            } else {
                view.findViewById<TextView>(R.id.top_view).setBackgroundResource(R.mipmap.apr_dialog_bg2)

            }
            view.findViewById<RelativeLayout>(R.id.layout).setBackgroundResource(R.drawable.apr_dialog_bg)

            aprDialog?.setContentView(view)






            aprDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            })

            view.findViewById<TextView>(R.id.msg).text=context.resources.getString(R.string.all)
            view.findViewById<TextView>(R.id.btn).text=context.resources.getString(R.string.sure)

            val rc=view.findViewById<RecyclerView>(R.id.rc)
            val manager=
                MyAutoRcLayoutManager()

            // Auto-measure lets the RecyclerView size itself from the layout of its children.
            manager.isAutoMeasureEnabled=true
            rc!!.layoutManager=manager
            rc.adapter=typeAdapter

            typeAdapter.setList(
                VideoNormTypeUtils.getAllList()
            )


            view.findViewById<TextView>(R.id.close).setOnClickListener {
                try {
                    aprDialog?.dismiss()
                } catch (e:Exception){
                }
            }
            // Confirm dismisses first and then reports checkTypeIndex, which is -1 if the user
            // deselected every row; the close button reports nothing.
            view.findViewById<TextView>(R.id.btn).setOnClickListener {
                try {
                    aprDialog?.dismiss()
                } catch (e:Exception){
                }

                lisss?.check(checkTypeIndex)
            }

            // Tapping the selected row clears it: with checkTypeIndex 2, tapping row 2 sets -1 and
            // tapping row 4 sets 4; every row is then redrawn so the old highlight goes away.
            typeAdapter.setOnItemClickListener { _, _, position ->
                if(checkTypeIndex ==position){
                    checkTypeIndex =-1
                }else{
                    checkTypeIndex=position
                }
                typeAdapter.notifyDataSetChanged()

            }




            aprDialog?.setContentView(view)


            // Outside taps do not close the sheet.
            aprDialog?.setCanceledOnTouchOutside(false)
        }
    }

    fun showTypeCheckDialog(context: Context,checkTypeIndex_: Int) {
        // Failures while building or showing are caught and dropped.
        try {


            // Set before building, so the first bind of a new sheet already shows the caller's
            // selection; the notify below redraws a reused sheet.
            checkTypeIndex = checkTypeIndex_
            createAprDialog(context)
            typeAdapter.notifyDataSetChanged()

            aprDialog?.show()


        } catch (e: Exception) {
        }
    }

    /**
     * Receives the selected position from the confirm button, with -1 meaning no type selected.
     */
    abstract class MyTypeCheckListener  {
        abstract fun check(gradeId: Int) //选择事件

    }
}
