/*
 * Three dialog helpers and one list adapter. UpdateDialogFragment is a full-screen update prompt
 * whose exit button and dismissal both end the process once mainHolder is set.
 * DialogActionListener handles the close and settings buttons of a notification popup held by a
 * QxDialogHelper, and always dismisses it and clears its dialog reference. LoadingDialog is a
 * singleton that keeps at most one loading dialog or one pending delayed task, tearing down the
 * previous one before each show. TypeItemProvider renders type names and highlights the row whose
 * position equals the owning dialog's selectedIndex.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.core.content.ContextCompat
import app.config.GlobalState
import app.config.MainPresenter
import app.frame.NavBarHelper
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import app.novel.ui.NovelOnClickListener
import app.task2.EpisodeListener
import ui.binding.ViewFinder
import ads.reporting.AdEventReporter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.video.DiyTypeBean
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import app.adapter.BaseItemAdapter
import com.shortbox.drama.R
import crash.report.CrashReporter
import java.util.Timer
import kotlin.system.exitProcess

/**
 * Update prompt whose views are bound in onCreateView and wired to this listener in onViewCreated,
 * so binding must be set before the view is created; mainHolder decides whether exit and dismiss
 * terminate the app.
 */
class UpdateDialogFragment : DialogFragment(), View.OnClickListener {
    lateinit var binding: CrashReporter
    var mainHolder: EpisodeListener? = null
    /**
     * Buttons are told apart by view id. Update only reaches checkAppUpdate when mainHolder is
     * set, and its target must be a MainActivity or the cast throws. Exit is always tracked but
     * only kills the process with a holder attached.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.tUpdate) {
            mainHolder?.let {
                val activity = it.target as MainActivity
                activity.checkAppUpdate()
            }
            AdEventReporter.trackEvent("update", Pair("action", "pop_click"))
        }
        if (v?.id == R.id.tExit) {
            AdEventReporter.trackEvent("update", Pair("action", "pop_ exit"))
            if (mainHolder != null) {
                exitProcess(0)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_update, container, false)
        // id always holds the view being looked up, so a missing view falls through to the throw
        // carrying its name. For example, if iIcon exists but tC does not, id is R.id.tC and the
        // message names that resource.
        var id = R.id.iIcon
        if (ViewFinder.findChildView(R.id.iIcon, root) != null) {
            id = R.id.tC
            if (ViewFinder.findChildView(R.id.tC, root) != null) {
                id = R.id.tExit
                val tExit = ViewFinder.findChildView(R.id.tExit, root)
                if (tExit != null) {
                    id = R.id.tHint
                    if (ViewFinder.findChildView(R.id.tHint, root) != null) {
                        id = R.id.tTitle
                        if (ViewFinder.findChildView(R.id.tTitle, root) != null) {
                            id = R.id.tUpdate
                            val tUpdate = ViewFinder.findChildView(R.id.tUpdate, root)
                            if (tUpdate != null) {
                                val layout = root as RelativeLayout
                                // Reached only when all six views exist; the root is assumed to be
                                // a RelativeLayout, and only tExit and tUpdate are kept for click
                                // wiring.
                                this.binding = CrashReporter(23, layout, tExit, tUpdate)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.tertiary as TextView).setOnClickListener(this)
        (binding.secondary as TextView).setOnClickListener(this)
        AdEventReporter.trackEvent("update", Pair("action", "pop_show"))
    }

    /**
     * Window styling runs on every start, after the dialog window exists. The navigation bar
     * colour is skipped for a destroyed activity, and the contrast helper is only called on API 29
     * and above.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val dialog = getDialog()
            var window: Window? = null
            if (dialog != null) {
                window = dialog.getWindow()
            }
            if (window != null) {
                activity?.let {
                    if (!it.isDestroyed) {
                        window.navigationBarColor =
                            ContextCompat.getColor(it, R.color.black)
                    }
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    NavBarHelper.disableNavBarContrast(window)
                }
                window.setDimAmount(0.8f)
                // -1 is MATCH_PARENT in both directions, and the transparent background lets the
                // layout and the 0.8 dim fill the screen.
                window.setLayout(-1, -1)
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    /**
     * Any dismissal, including back press, ends the process while mainHolder is non-null, matching
     * the exit button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mainHolder != null) {
            exitProcess(0)
        }
    }

    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removing this fragment first and catching every exception keeps a repeated show from
     * failing; failures are only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Drop any previously attached instance before showing again
            manager.beginTransaction().remove(this).commitNowAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * action 0 is the close button; any other value opens the app's notification settings.
 */
class DialogActionListener(
    val dialogHolder: QxDialogHelper,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                AdEventReporter.trackEvent("notify_pop", Pair("action", "close"))

                val holder = dialogHolder
                try {
                    holder.dialog?.dismiss()
                } catch (e: Exception) {}
                holder.dialog = null

                // Closing restores the subtitle saved in lastEvent, whereas the settings path
                // clears it.
                GlobalState.subtitle = holder.lastEvent
            }
            else -> {
                val obj = dialogHolder
                val tracker = obj.tracker
                // With no tracker the settings screen is not opened, but the click is still
                // tracked and the dialog dismissed.
                if (tracker != null) {
                    val main = tracker.presenter as MainPresenter

                    GlobalState.subtitle = ""
                    val channelName = GlobalState.channelName
                    AdEventReporter.trackEvent("bye", Pair("action", "copyright_show"),
                        Pair("drama_id", channelName),)

                    MainPresenter.settingsOpened = true
                    MyApplication.copyrightHidden = true
                    // NEW_TASK is added because the start goes through the presenter's context
                    // rather than an activity.
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                        putExtra("android.provider.extra.APP_PACKAGE", main.context.packageName)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    main.context.startActivity(intent)
                }

                AdEventReporter.trackEvent("notify_pop", Pair("action", "click"))

                try {
                    dialogHolder.dialog?.dismiss()
                } catch (e: Exception) {}
                dialogHolder.dialog = null
            }
        }
    }
}

/**
 * Shared state guarantees a single loading UI: either a visible dialog or a Timer with its pending
 * task, both reset by showLoading and dismissAll.
 */
object LoadingDialog {
    var dialog: Dialog? = null
    var timeoutTimer: Timer? = null
    var timeoutTask: DelayedUiTask? = null

    fun showLoading(context: Context, hasError: Boolean) {
        // Cancelling both timer and task before replacing them stops an earlier delayed task from
        // firing over the new dialog.
        if (dialog != null || timeoutTimer != null) {
            timeoutTimer?.cancel()
            timeoutTimer = null
            timeoutTask?.cancel()
            timeoutTask = null
            if (dialog != null && dialog!!.isShowing) {
                try {
                    dialog?.dismiss()
                } catch (ignored: Exception) {}
            }
            dialog = null
        }
        if (hasError){
            // Show the loading dialog after a short delay
            timeoutTimer = Timer()
            val task = DelayedUiTask(context, 1)
            timeoutTask = task
            // The task runs 500 ms later on the Timer's background thread, so a dismissAll within
            // that window cancels it before it runs.
            timeoutTimer?.schedule(task, 500)
        } else {
            // The immediate path builds a dialog that tapping outside cannot cancel, leaving the
            // close view as the way out.
            dialog = Dialog(context, R.style.AppTheme_Dialo4)
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.net_loading_dialog, null)
            val close = view.findViewById<TextView>(R.id.close)
            close.setOnClickListener(NovelOnClickListener(1))
            dialog?.setContentView(view)
            dialog?.setCanceledOnTouchOutside(false)
            try {
                dialog?.show()
            } catch (ignored: Exception) {}
        }
    }

    /**
     * Exposed as a static method for Java callers; it is safe to call when nothing is showing,
     * since every step tolerates nulls.
     */
    @JvmStatic
    fun dismissAll() {
        timeoutTimer?.cancel()
        timeoutTimer = null
        timeoutTask?.cancel()
        timeoutTask = null
        try {
            dialog?.dismiss()
        } catch (ignored: Exception) {
        }
        dialog = null
    }
}

/**
 * Selection is read from the dialog on each bind, so changing selectedIndex needs a rebind to
 * update the highlight.
 */
class TypeItemProvider(val dialog: TypeCheckDialog) :
    BaseItemAdapter(R.layout.item_type_layout, 0) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        holder.setText(R.id.tv, VideoNormTypeUtils.getTypeName(item as DiyTypeBean))
        val select = holder.getView<TextView>(R.id.tv)
        val index = getItemPosition(item)
        // The selected row gets the selected state and dark text #0C1119; all other rows get white
        // text.
        select.setSelected(dialog.selectedIndex == index)
        if (dialog.selectedIndex == index) {
            holder.setTextColor(R.id.tv, Color.parseColor("#0C1119"))

        } else {
            holder.setTextColor(R.id.tv, Color.parseColor("#ffffff"))
        }
    }
}
