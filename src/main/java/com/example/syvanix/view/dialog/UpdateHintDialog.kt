/*
 * Shows a full-screen update prompt with an update button and an exit button, passing each step to
 * AnalysisShorft.sendPointShort under the "update" event. The host registers an OnUpdateListener:
 * the update click calls onUpdate, while the exit click and every dismissal call onKill. onStart
 * restyles the window each time the dialog starts, and show and dismiss are overridden to tolerate
 * calls made after state is saved.
 */
package com.example.syvanix.view.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.syvanix.R
import com.example.syvanix.databinding.DialogUpdateBinding
import com.example.syvanix.http.AnalysisShorft

class UpdateHintDialog : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogUpdateBinding
    /**
     * The listener is held only in this field, so an instance that never had setOnUpdateListener
     * called ignores clicks and dismissals through the safe calls.
     */
    private var onUpdateListener: OnUpdateListener? = null

    interface OnUpdateListener {
        fun onKill()
        fun onUpdate()
    }

    fun setOnUpdateListener(onUpdateListener: OnUpdateListener) {
        this.onUpdateListener = onUpdateListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * This runs from onViewCreated, after onCreateView has assigned binding; calling it earlier
     * would read the uninitialized lateinit binding.
     */
    fun initViews() {
        binding.tUpdate.setOnClickListener(this)
        binding.tExit.setOnClickListener(this)
        //弹窗展示，上报埋点
        AnalysisShorft.sendPointShort("update",
            "action" to "pop_show",
        )
    }

    override fun onClick(v: View?) {
        // Both branches test the clicked view's id, so a null view matches neither.
        if (v?.id == R.id.tUpdate) {
            // 立即更新
            onUpdateListener?.onUpdate()
            AnalysisShorft.sendPointShort("update",
                "action" to "pop_click",
            )
        }
        if (v?.id == R.id.tExit) {
            //退出
            AnalysisShorft.sendPointShort("update",
                "action" to "pop_ exit",
            )
            onUpdateListener?.onKill()
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dialog = dialog
            if (dialog?.window != null) {
                val window = dialog.window
                activity?.let {
                    // The colour is resolved from the activity, so this step is skipped once the
                    // activity is destroyed.
                    if (it.isDestroyed == false) {
                        window?.navigationBarColor = ContextCompat.getColor(
                            it, R.color.black
                        )
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    window?.setNavigationBarContrastEnforced(false)
                }
                window?.setDimAmount(0.8f)
                // MATCH_PARENT in both directions with a transparent background lets the inflated
                // layout fill the whole window above the 0.8 dim, instead of the default dialog
                // frame.
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window?.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal reaches onKill, not only the exit button.
        onUpdateListener?.onKill()
    }

    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing this fragment first, committed at once, lets show be called again on an
            // instance that is already added; any exception is printed and the dialog stays
            // hidden.
            manager.beginTransaction().remove(this).commitNowAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
