package com.example.syvanix.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.config.RemoteConfigReader
import com.example.syvanix.http.AnalysisShorft

/**
 * The floating offer icon of the feed and the player ("ad_okspin"): shown only where the remote
 * config opens it, and reporting its shows and clicks with the screen it sits on.
 */
class PinClickImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var scene = ""

    init {
        // Placeholder art: a round amber badge.
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#FFB300"))
        }
    }

    private fun isOpen(): Boolean {
        val config = RemoteConfigReader.getAdOkSpinConfig() ?: return false
        return if (scene == "drama") config.drama_open else config.feed_open
    }

    /** "feed" or "drama": picks the switch of the config and names the screen in the reports. */
    fun initUi(scene: String) {
        this.scene = scene
        visibility = if (isOpen()) View.VISIBLE else View.GONE
    }

    fun show() {
        if (!isOpen()) return
        visibility = View.VISIBLE
        AnalysisShorft.sendPointShort("ad_okspin", "action" to "show", "position" to scene)
    }

    fun click() {
        AnalysisShorft.sendPointShort("ad_okspin", "action" to "click", "position" to scene)
    }
}
