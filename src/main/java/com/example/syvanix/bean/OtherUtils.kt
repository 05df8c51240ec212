/*
 * Provides two stateless helpers: sharing a title as plain text through the system chooser, and a
 * short vibration obtained from the application-wide context rather than a caller's context.
 */
package com.example.syvanix.bean

import android.content.Context
import android.content.Intent
import android.os.Vibrator

import com.example.syvanix.function.MyApplication
import com.shortbox.drama.R

object OtherUtils {

    /**
     * A null context makes this a no-op, and any exception thrown while building or launching the
     * chooser is caught and dropped, so the caller gets no signal that sharing did not happen.
     */
    fun shareUrl(context: Context?, name: String) {
        if (context != null) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // 设置分享格式为纯文本
            shareIntent.setType("text/plain")
            // 尝试添加分享内容，防止异常
            try {
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    context!!.getResources().getString(R.string.share_msg) + "《" + name + "》https://play.google.com/store/apps/details?id=com.shortbox.drama&hl=zh"
                )

                context!!.startActivity(Intent.createChooser(shareIntent, "Micro Drama"))
            } catch (e: Exception) {
            }
        }
    }

    /**
     *  震动
     */
    fun startVibrator() {
          val vibrator : Vibrator? = MyApplication.instacn.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (vibrator != null && vibrator.hasVibrator()) {
                // 400毫秒的震动
                vibrator.vibrate(400)
            }
    }
}
