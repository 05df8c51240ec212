/*
 * Runs a chain of bottom-sheet dialogs: a main dialog with five choices, a message dialog with a
 * text field, a result dialog, and the Google Play in-app review flow. showAprMain decides from
 * the record kept by MySpUtils whether to show the main dialog. Choices coded 0–2 lead to
 * showMsgDialog, and choices 3–4 lead to showGoogleDialog; both paths can end in showResDialog.
 * Each dialog is built once by its create method and then reused, so its views and captured
 * context stay fixed. The shared isShow flag and the single aprListener tie the dialogs together:
 * a dismissal that hands off to another dialog is not reported as close.
 */
package com.example.syvanix.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.example.syvanix.R
import com.example.syvanix.bean.SaveAdBean
import com.example.syvanix.bean.SaveAdDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.http.AnalysisShorft
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * activity is used only to launch the review flow; when it is null, a successful review request
 * does nothing further and the listener is never told.
 */
class AppraiseUtils(var activity: Activity?) {
    var aprDialog: BottomSheetDialog? = null
    var aprMsgDialog: BottomSheetDialog? = null
 /**
  * Private, unlike the other dialogs, so it can only be shown through showResDialog.
  */
 private var aprResDialog: BottomSheetDialog? = null
    var aprToastDialog: BottomSheetDialog? = null
    // true while one dialog is dismissed to open the next, so the close callback is skipped
    var isShow = false
    /**
     * Set by showAprMain (0 when it gets null), sent with the main dialog's events, and used as
     * the key of the SaveAdBean row.
     */
    var videoID = 0L
    /**
     * adDao and bean are filled by showGoogleDialog, and its review-completion callback reads them
     * later.
     */
    var adDao:SaveAdDao?=null
    var bean:SaveAdBean?=null
    /**
     * Builds the dialog only on the first call; later calls, even with another context, keep the
     * first views and listeners.
     */
    fun createAprDialog(context: Context) {
        if (aprDialog == null) {
            aprDialog = BottomSheetDialog(context)
            val rootView =
                LayoutInflater.from(context).inflate(R.layout.dialog_apr_main_layout, null)
            if (WelcomeActivity2.isArabic) {
                rootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            aprDialog?.setContentView(rootView)

            // When isShow is true, the dismissal is a hand-off and close is skipped. The flag is
            // then reset, so a later plain dismissal reports close.
            aprDialog?.setOnDismissListener {
                if (!isShow) {
                    aprListener?.close()

                }
                isShow = false
            }

            // A value of 1 from getIsLightErr selects the light background; any other value
            // selects the default one.
            if(WindowUiUtils.getIsLightErr(context)==1){
                rootView.findViewById<TextView>(R.id.bg).setBackgroundResource(R.mipmap.y_top_light_bg)
            }else{
                rootView.findViewById<TextView>(R.id.bg).setBackgroundResource(R.mipmap.apr_dialog_bg2

                )
            }
            rootView.findViewById<TextView>(R.id.msg).text =context.resources.getString(R.string.apr_msg)

            rootView.findViewById<TextView>(R.id.tv1).text =context.resources.getString(R.string.apr_1)
            rootView .findViewById<TextView>(R.id.tv2).text =context.resources.getString(R.string.apr_2)

            rootView .findViewById<TextView>(R.id.tv3).text =context.resources.getString(R.string.apr_3)

            rootView .findViewById<TextView>(R.id.tv4).text =context.resources.getString(R.string.apr_4)
            rootView.findViewById<TextView>(R.id.tv5).text =context.resources.getString(R.string.apr_5)

            // isShow is cleared before dismissing, so the dismiss listener reports close to
            // aprListener.
            rootView.findViewById<TextView>(R.id.close).setOnClickListener {
                isShow = false
                try {
                    aprDialog?.dismiss()
                } catch (e: Exception) {
                }

            }

            // Option with code 0. isShow must be set before dismiss so that the listener skips
            // close; then the message dialog opens. Options 2 and 3 do the same with codes 1 and
            // 2.
            rootView.findViewById<LinearLayout>(R.id.btn1).setOnClickListener {
                AnalysisShorft.sendPointShort(
                    "app_evaluate",
                    "evaluate" to "evaluate_click","drama_id" to videoID.toString(),"code" to "0"
                )
                isShow = true
                try {
                    aprDialog?.dismiss()
                } catch (e: Exception) {
                }
                showMsgDialog(context)


            }
            rootView.findViewById<LinearLayout>(R.id.btn2).setOnClickListener {
                AnalysisShorft.sendPointShort(
                    "app_evaluate",
                    "evaluate" to "evaluate_click","drama_id" to videoID.toString(),"code" to "1"
                )
                isShow = true
                try {
                    aprDialog?.dismiss()
                } catch (e: Exception) {
                }
                showMsgDialog(context)
            }
            rootView.findViewById<LinearLayout>(R.id.btn3).setOnClickListener {
                AnalysisShorft.sendPointShort(
                    "app_evaluate",
                    "evaluate" to "evaluate_click","drama_id" to videoID.toString(),"code" to "2"
                )
                isShow = true
                try {
                    aprDialog?.dismiss()
                } catch (e: Exception) {
                }
                showMsgDialog(context)


            }
            // Options with codes 3 and 4 hand off to the Play review flow instead of the message
            // dialog.
            rootView.findViewById<LinearLayout>(R.id.btn4).setOnClickListener {
                AnalysisShorft.sendPointShort(
                    "app_evaluate",
                    "evaluate" to "evaluate_click","drama_id" to videoID.toString(),"code" to "3"
                )
                isShow = true
                try {
                    aprDialog?.dismiss()
                } catch (e: Exception) {
                }
                showGoogleDialog(context)
            }
            rootView.findViewById<LinearLayout>(R.id.btn5).setOnClickListener {
                AnalysisShorft.sendPointShort(
                    "app_evaluate",
                    "evaluate" to "evaluate_click","drama_id" to videoID.toString(),"code" to "4"
                )
                isShow = true
                try {
                    aprDialog?.dismiss()
                } catch (e: Exception) {
                }

                showGoogleDialog(context)

            }


            // Sets the same root view a second time, after all click listeners are attached.
            aprDialog?.setContentView(rootView)


            // Only taps outside the sheet are blocked; any other dismissal still goes through the
            // dismiss listener.
            aprDialog?.setCanceledOnTouchOutside(false)
        }

    }
    /**
     * Built once like the main dialog. It is reached only through showMsgDialog.
     */
    fun createMsgDialog(context: Context) {
        if (aprMsgDialog == null) {
            aprMsgDialog = BottomSheetDialog(context)
            val rootView =
                LayoutInflater.from(context).inflate(R.layout.dialog_apr_msg_dialog, null)
            if (WelcomeActivity2.isArabic) {
                rootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            aprMsgDialog?.setContentView(rootView)

            // Unlike the main dialog's listener, this one does not reset isShow, so the flag keeps
            // the value set by the button that was pressed.
            aprMsgDialog?.setOnDismissListener {

                if (!isShow) {
                    aprListener?.close()
                }
            }


            if(WindowUiUtils.getIsLightErr(context)==1){
                rootView.findViewById<TextView>(R.id.bg).setBackgroundResource(R.mipmap.y_top_light_bg)
            }else{
                rootView.findViewById<TextView>(R.id.bg).setBackgroundResource(R.mipmap.apr_dialog_bg2)
            }
            rootView.findViewById<TextView>(R.id.msg).text =context.resources.getString(R.string.apr_send_msg)


            val c1 =   rootView.findViewById<TextView>(R.id.btn1)
            c1.text =context.resources.getString(R.string.apr_commit)

            val c2  =rootView.findViewById<TextView>(R.id.btn2)
            c2.text =context.resources.getString(R.string.apr_no)

            rootView.findViewById<EditText>(R.id.et_msg).hint =context.resources.getString(R.string.apr_input)

            // Submit button: it sends code 0 with state 0, marks the dismissal as a hand-off, and
            // opens the result dialog with from set to "0".
            c1.setOnClickListener {
                isShow = true

                AnalysisShorft.sendPointShort(
                    "app_evaluate",
                    "opinion" to "opinion_click","code" to "0","state"  to "0"
                )

                try {
                    aprMsgDialog?.dismiss()
                } catch (e: Exception) {
                }
                showResDialog(context,"0")


            }

            // Decline button: isShow is cleared first, so dismissing reports close.
            c2.setOnClickListener {

                    isShow = false
                AnalysisShorft.sendPointShort(
                    "app_evaluate",
                    "opinion" to "opinion_click","code" to "1")

                try {
                            aprMsgDialog?.dismiss()
                        } catch (e: Exception) {
                        }


            }
            // The lookup is nullable, so a layout without a close view simply gets no listener
            // here.
            rootView.findViewById<TextView?>(R.id.close)?.setOnClickListener {

                AnalysisShorft.sendPointShort(
                    "app_evaluate",
                    "opinion" to "opinion_click","code" to "1")
                isShow = false
                try {
                    aprMsgDialog?.dismiss()
                } catch (e: Exception) {
                }
            }

            aprMsgDialog?.setContentView(rootView)

            aprMsgDialog?.setCanceledOnTouchOutside(false)
        }

    }
    /**
     * The result dialog ends the chain, which is why it has no isShow check.
     */
    fun createResDialog(context: Context) {
        if (aprResDialog == null) {
            aprResDialog = BottomSheetDialog(context)
            val rootView =
                LayoutInflater.from(context).inflate(R.layout.dialog_apr_res_layout, null)



            if (WelcomeActivity2.isArabic) {
                rootView.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            aprResDialog?.setContentView(rootView)

            // Every dismissal of the result dialog reports close, whichever path opened it.
            aprResDialog?.setOnDismissListener {
                aprListener?.close()
            }


            if(WindowUiUtils.getIsLightErr(context)==1){
                rootView.findViewById<TextView>(R.id.bg).setBackgroundResource(R.mipmap.y_top_light_bg)
            }else{
                rootView.findViewById<TextView>(R.id.bg).setBackgroundResource(R.mipmap.apr_dialog_bg2)
            }
            rootView.findViewById<TextView>(R.id.msg).text =context.resources.getString(R.string.res_msg)

            rootView.findViewById<TextView>(R.id.btn1).text =context.resources.getString(R.string.close)



            rootView.findViewById<TextView>(R.id.close).setOnClickListener {


                try {

                    aprResDialog?.dismiss()
                } catch (e: Exception) {
                }


            }


            rootView.findViewById<TextView>(R.id.btn1).setOnClickListener {

                try {

                    aprResDialog?.dismiss()
                } catch (e: Exception) {
                }


            }


            aprResDialog?.setContentView(rootView)

            aprResDialog?.setCanceledOnTouchOutside(false)
        }

    }
/**
 * close is called from the dismiss listeners and when the review request fails; resSuc is never
 * called in this class.
 */
interface ApprResListener{
    fun close()

    fun resSuc()

}
    private var aprListener:ApprResListener?=null
    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setResListener(lis:ApprResListener){
        aprListener =lis

    }


    /**
     * Shows the reward count in a fixed highlight color. For example, give_ep missing gives 10,
     * and the span then covers the first "10" in the formatted text. If the number is not found,
     * indexOf returns -1 and setSpan throws, so the plain text is shown instead.
     */
    fun setTvMsg(view: TextView, context: Context) {
        val rewardEp = MySpUtils.getVideoSetCOnfigBean()?.give_ep ?: 10
        val inText = context.resources.getString(R.string.apr_see_free)

        val string =String.format(inText,rewardEp.toString())
        val msg = SpannableString(string)

        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF7935"))
        try {
            msg.setSpan(
                colorSpan,
                string.indexOf(rewardEp.toString()),
                string.indexOf(rewardEp.toString()) + rewardEp.toString().length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        view.text = msg
        }catch (e:Exception){
            view.text =string

        }



    }

    /**
     * Returns true only when the main dialog was actually shown. For example, with seeNum 3 and
     * evaluateDepth 3, the record is marked shown and the dialog appears, so later calls return
     * false. With no record, seeNum counts as 0. Any exception is swallowed and gives false.
     */
    fun showAprMain(context: Context?, videoId:Long?=null):Boolean{

        videoID =videoId?:0L

        if(context!=null){
            try {
                val look  = MySpUtils.getUserSeeEndOneEp()


                if(look==null  || look.isShow!=true){

                    val showNum  = look?.seeNum?:0

                    if(  showNum>=MainActivity.evaluateDepth
                    ){
                        // The record is saved as shown before the dialog opens, so it is offered
                        // once per stored record even if showing fails.
                        look?.isShow =true
                        MySpUtils.setUserSeeEndOneEp(look)

                        createAprDialog(context)
                        AnalysisShorft.sendPointShort("app_evaluate","evaluate" to "evaluate_show","drama_id" to videoId.toString())

                        aprDialog?.show()
                        return true

                    }

                }
            }catch (e:Exception){

            }

        }
        return false

    }
    /**
     * Errors while building or showing the dialog are swallowed, so the caller gets no signal.
     */
    fun showMsgDialog(context: Context){

        try {
            createMsgDialog(context)
            AnalysisShorft.sendPointShort("app_evaluate","opinion" to "opinion_show")
            aprMsgDialog?.show()

        }catch (ex:Exception){

        }


    }

    /**
     * Makes sure a SaveAdBean row exists for videoID, creating one with zeros. It then requests
     * review info and launches the review flow on the activity. When the flow completes, freeEP is
     * set to give_ep (or 10), the row is updated, and the result dialog is shown with from "1". A
     * failed request or an exception reports close.
     */
    fun showGoogleDialog(context: Context) {
        try {
            adDao = SaveDatabase.getDataBase(MyApplication.instacn).adDao
            bean = adDao?.getAdDataById(videoID)
            if(bean==null){
                bean =SaveAdBean(videoID ,0,0)
                adDao?.addData(bean!!)
            }


            val manager = ReviewManagerFactory.create(MyApplication.instacn)

            val request = manager.requestReviewFlow()

            request.addOnCompleteListener { task ->

                if (task.isSuccessful) {

                    val reviewInfo = task.result

                    activity?.let {
                        val flow = manager.launchReviewFlow(it, reviewInfo)
                        // The Play review API does not say whether the user left a review, so the
                        // reward is written whenever the flow completes.
                        flow.addOnCompleteListener { _ ->

                            bean?.freeEP = MySpUtils.getVideoSetCOnfigBean()?.give_ep ?: 10
                            adDao?.updateData(bean)
                            showResDialog(context,"1")


                        }
                    }
                } else {

                    aprListener?.close()

                }
            }


        }catch (e:Exception){
            aprListener?.close()
        }
    }

    /**
     * from is "0" when reached from the message dialog and "1" when reached from the review flow;
     * it is sent with the show event.
     */
    fun showResDialog(context: Context,from:String){
        try {
            createResDialog(context)
            AnalysisShorft.sendPointShort("app_evaluate","evaluation_end" to "show","from" to from)

            aprResDialog?.show()
        }catch (e:Exception){}

    }
}
