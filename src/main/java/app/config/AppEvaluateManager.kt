/*
 * Runs an in-app rating flow. showEvaluateIfEligible checks a stored viewing record and, if it
 * qualifies, opens a five-option rating sheet. Options btn1–btn3 lead to a feedback sheet with a
 * text field. Options btn4–btn5 make sure a SaveAdBean row exists for dramaId and then start the
 * Play in-app review. Each sheet is built once by its build method, cached in a field and reused,
 * so it keeps the context from its first build; dramaId must be set by showEvaluateIfEligible
 * before requestInAppReview runs.
 */
package app.config

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.factory.AppUtils
import com.example.syvanix.bean.SaveAdBean
import com.example.syvanix.bean.SaveAdDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.home.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.shortbox.drama.R
import ads.reporting.AdEventReporter

class AppEvaluateManager(activity: FragmentActivity) {
    @JvmField
    var closeable: CloseableResource? = null
    /**
     * Filled by requestInAppReview with the database row for dramaId, which is created if it is
     * missing.
     */
    var adBean: SaveAdBean? = null
    var adDao: SaveAdDao? = null
    /**
     * Set from the page argument of showEvaluateIfEligible, or 0 when that is null, and used as
     * the database key in requestInAppReview.
     */
    var dramaId = 0L
    /**
     * launchReviewFlow needs an Activity, so the host is kept here and the context parameters are
     * used only for views and resources.
     */
    val activity: Activity = activity
    /**
     * Each dialog stays null until its build method runs, and after that the same instance is
     * shown on every call.
     */
    var msgDialog: BottomSheetDialog? = null
    var resultDialog: BottomSheetDialog? = null
    var evaluateDialog: BottomSheetDialog? = null
    @JvmField
    var evaluated: Boolean = false


    /**
     * Does nothing once evaluateDialog exists, so the texts, listeners and captured context all
     * come from the first call.
     */
    fun buildEvaluateDialog(context: Context) {
        if (evaluateDialog == null) {
            evaluateDialog = BottomSheetDialog(context)
            val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_apr_main_layout, null)
            // Right-to-left layout is chosen only when WelcomeActivity2.isArabic is set, and
            // left-to-right otherwise.
            if (WelcomeActivity2.isArabic) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                view.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }

            evaluateDialog?.setContentView(view)
            evaluateDialog?.setOnDismissListener {
            }
            val tvE1=view.findViewById<TextView>(R.id.bg)
            tvE1.setBackgroundResource(R.mipmap.apr_dialog_bg2)
            val tvE2=view.findViewById<TextView>(R.id.msg)
            tvE2.text = context.resources.getString(R.string.apr_msg)
            val tvE3=view.findViewById<TextView>(R.id.tv1)
            tvE3.text=context.resources.getString(R.string.apr_1)
            val tvE4=view.findViewById<TextView>(R.id.tv2)
            tvE4.text=context.resources.getString(R.string.apr_2)
            val tvE5=view.findViewById<TextView>(R.id.tv3)
            tvE5.text=context.resources.getString(R.string.apr_3)
            val tvE6=view.findViewById<TextView>(R.id.tv4)
            tvE6.text=context.resources.getString(R.string.apr_4)
            val tvE7=view.findViewById<TextView>(R.id.tv5)
            tvE7.text=context.resources.getString(R.string.apr_5)
            val tvE8=view.findViewById<TextView>(R.id.close)
            // Every click path dismisses this sheet before any other sheet is opened, so only one
            // sheet shows at a time.
            tvE8.setOnClickListener {
                evaluateDialog?.dismiss()
            }
            // The three lower options send the user to the feedback sheet and not to the Play
            // review.
            val tvE9=view.findViewById<LinearLayout>(R.id.btn1)
            tvE9.setOnClickListener {
                evaluateDialog?.dismiss()
                showOpinionDialog(context)
            }
            val tvE10=view.findViewById<LinearLayout>(R.id.btn2)
            tvE10.setOnClickListener {
                evaluateDialog?.dismiss()
                showOpinionDialog(context)
            }
            val tvE11=view.findViewById<LinearLayout>(R.id.btn3)
            tvE11.setOnClickListener {
                evaluateDialog?.dismiss()
                showOpinionDialog(context)
            }
            // The two upper options go to requestInAppReview instead.
            val tvE12=view.findViewById<LinearLayout>(R.id.btn4)
            tvE12.setOnClickListener {
                evaluateDialog?.dismiss()
                requestInAppReview(context)
            }
            val tvE13=view.findViewById<LinearLayout>(R.id.btn5)
            tvE13.setOnClickListener {
                evaluateDialog?.dismiss()
                requestInAppReview(context)
            }
            evaluateDialog?.setContentView(view)
            // Touches outside the sheet do not close it, so it closes through the close view or an
            // option button.
            evaluateDialog?.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Follows the same build-once rule as buildEvaluateDialog; btn1 gets the close label, and both
     * btn1 and close only dismiss the sheet.
     */
    fun buildResultDialog(context: Context) {
        if (resultDialog == null) {
            resultDialog = BottomSheetDialog(context)
            val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_apr_res_layout, null)
            if (WelcomeActivity2.isArabic) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                view.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            resultDialog?.setContentView(view)
            resultDialog?.setOnDismissListener {
            }
            val tvE1 =view.findViewById<TextView>(R.id.bg)
            tvE1.setBackgroundResource(R.mipmap.apr_dialog_bg2)
            val tvE2 = view.findViewById<TextView>(R.id.msg)
            tvE2.text = context.resources.getString(R.string.res_msg)
            val tvE3 = view.findViewById<TextView>(R.id.btn1)
            tvE3.text = context.resources.getString(R.string.close)
            val tvE4 = view.findViewById<TextView>(R.id.close)
            tvE4.setOnClickListener {
                resultDialog?.dismiss()
            }
            val tvE5 = view.findViewById<TextView>(R.id.btn1)
            tvE5.setOnClickListener {
                resultDialog?.dismiss()
            }
            resultDialog?.setContentView(view)
            resultDialog?.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Follows the same build-once rule; the sheet holds an EditText with a hint, a commit button
     * and a "no" button.
     */
    fun buildMsgDialog(context: Context) {
        if (msgDialog == null) {
            msgDialog = BottomSheetDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_apr_msg_dialog, null)
            if (WelcomeActivity2.isArabic) {
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                view.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            msgDialog?.setContentView(view)
            msgDialog?.setOnDismissListener {
            }
            val tvE1=view.findViewById<TextView>(R.id.bg)
            tvE1.setBackgroundResource(R.mipmap.apr_dialog_bg2)
            val tvE2=view.findViewById<TextView>(R.id.msg)
            tvE2.text = context.resources.getString(R.string.apr_send_msg)
            val tvE3=view.findViewById<TextView>(R.id.btn1)
            tvE3.text = context.resources.getString(R.string.apr_commit)
            val tvE4=view.findViewById<TextView>(R.id.btn2)
            tvE4.text = context.resources.getString(R.string.apr_no)
            val tvE5=view.findViewById<EditText>(R.id.et_msg)
            tvE5.hint = context.resources.getString(R.string.apr_input)
            tvE3.setOnClickListener {

            }
            tvE4.setOnClickListener {
                msgDialog?.dismiss()
            }
            val tvE8=view.findViewById<TextView>(R.id.close)
            // The safe call skips the listener when the inflated layout has no close view.
            tvE8?.setOnClickListener {
                msgDialog?.dismiss()
            }
            msgDialog?.setContentView(view)
            msgDialog?.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Shows the rating dialog at most once per stored record: seeNum must reach
     * MainActivity.evaluateDepth and isShow must not be set. Returns true only when the dialog was
     * shown.
     */
    fun showEvaluateIfEligible(context: Context?, page: Long?): Boolean {
        // dramaId is updated before the null-context check, so even a call that returns false
        // changes the key that requestInAppReview will use.
        dramaId = page ?: 0L
        if(context==null)return false
        try {
            val fb=AppPrefs.getUserSeeEndOneEp()
            if(fb?.isShow==true)return false
            // A missing record counts as 0 views. For example, with evaluateDepth 5, seeNum 4
            // returns false and seeNum 5 goes on.
            val count=fb?.seeNum?:0
            if(count<MainActivity.evaluateDepth)return false
            // The flag is saved back as Gson JSON under the same key before the dialog is shown,
            // so a later call returns false even if showing fails.
            fb?.isShow = true
            if (fb != null) {
                AppPrefs.getPrefs().edit { putString("setUserSeeEndOneEp",AppPrefs.getGson().toJson(fb)) }
            }
            buildEvaluateDialog(context)
            // The drama_id value is the text "null" when page is null, while dramaId is 0 in that
            // case.
            AdEventReporter.trackEvent("app_evaluate", Pair("evaluate", "evaluate_show"), Pair("drama_id", page.toString()))
            evaluateDialog?.show()
            return true
        }catch (ex: Exception){}
        return false

    }

    /**
     * Builds the result sheet if needed, logs an evaluation_end event with res as "from", and then
     * shows the sheet; exceptions are dropped.
     */
    fun showResultDialog(context: Context, res: String) {
        try {
            buildResultDialog(context)
            AdEventReporter.trackEvent(
                "app_evaluate",
                Pair("evaluation_end", "show"),
                Pair("from", res)
            )
            resultDialog?.show()
        } catch (_: Exception) {

        }
    }

    /**
     * Reached from the three lower rating options.
     */
    fun showOpinionDialog(context: Context) {
        try {
            buildMsgDialog(context)
            AdEventReporter.trackEvent("app_evaluate", Pair("opinion", "opinion_show"))
            msgDialog?.show()
        } catch (_: Exception) {

        }
    }

    fun requestInAppReview(context: Context) {
                try {
                    // The database is opened from the application context, so the row does not
                    // depend on the activity's lifetime.
                    val db= SaveDatabase.getDataBase(AppUtils.getApp())
                    adDao=db.getAdDao()
                    adBean = adDao?.getAdDataById(dramaId)
                    if(adBean==null){
                        // A new row starts as SaveAdBean(dramaId, 0, 0) and is inserted only when
                        // no row with that id exists.
                        adBean= SaveAdBean(dramaId,0,0)
                        adDao?.addData(adBean!!)
                    }
                    val reviewManager = ReviewManagerFactory.create(AppUtils.getApp())
                    // The review info is requested asynchronously, and the flow is launched only
                    // if that request succeeds; a failed task is ignored. Play may still decide
                    // not to show the review UI.
                    val request = reviewManager.requestReviewFlow()
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            reviewManager.launchReviewFlow(activity, task.result)
                        }
                    }
                }catch (e:Exception){
                    // Only exceptions thrown synchronously here reach this block, and the only
                    // step taken is closing closeable.
                    closeable?.close()
                }

    }
}
