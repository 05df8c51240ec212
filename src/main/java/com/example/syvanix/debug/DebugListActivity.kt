/*
 * Shows a screen of labelled test actions, each of which opens a dialog, the rating prompt, a
 * video screen, or loads or shows a Pangle splash or interstitial ad. onCreate inflates the
 * layout, and initView builds the fixed list of Item entries. DebugAdapter hands each entry to a
 * DebugItemViewHolder, whose row click runs that entry's action. Other code opens the screen
 * through the companion start method.
 */
package com.example.syvanix.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.syvanix.databinding.DebugListActivityBinding
import com.example.syvanix.databinding.ItemDebugListBinding
import com.example.syvanix.function.video.BackVideoShowActivity
import com.example.syvanix.utils.AppraiseUtils
import com.example.syvanix.utils.adUtils.pangle.PangleAdManager
import com.example.syvanix.view.dialog.VipExpireDialog
import com.example.syvanix.view.dialog.VipYhDialog
import com.example.syvanix.view.dialog.VipZkDialog

class DebugListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before initView reads it; any earlier
        // access throws UninitializedPropertyAccessException.
        binding = DebugListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }

        // List order is the display order, and each lambda captures the activity, so actions run
        // against this screen.
        val items = listOf(
            Item("订阅弹窗") {
                VipYhDialog().show(this, "", "", "", "")
            },
            Item("订阅折扣") {
                VipZkDialog().show(this, "", 1L)
            },
            Item("订阅到期") {
                VipExpireDialog().show(this, "", "", "")
            },
            Item("引导好评") {
                AppraiseUtils(this).showAprMain(this)
            },
            Item("返回推荐") {
                startActivity(Intent(this, BackVideoShowActivity::class.java))
            },
            Item("pangle开屏-加载") {
                PangleAdManager.loadSplashAd(this)
            },
            Item("pangle开屏-展示") {
                // The show entries act only when the matching canShow check returns true;
                // otherwise the tap does nothing.
                if (PangleAdManager.canShowSplashAd()) PangleAdManager.showSplashAd(this)
            },
            Item("pangle插屏-加载") {
                PangleAdManager.loadInterstitialAd(this)
            },
            Item("pangle插屏-展示") {
                if (PangleAdManager.canShowInterstitialAd()) PangleAdManager.showInterstitialAd(this)
            },
        )

        binding.recycler.adapter = DebugAdapter(items)
    }

    /**
     * action defaults to null; such a row still shows its text, but a click on it does nothing.
     */
    data class Item(val text: String, val action: (() -> Unit)? = null)

    /**
     * Holds a fixed list and never posts change notifications, so the row count is always
     * items.size.
     */
    class DebugAdapter(val items: List<Item>) : RecyclerView.Adapter<DebugItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugItemViewHolder {
            // Inflating with the parent but attachToRoot false lets the row take the parent's
            // layout params while RecyclerView adds the view itself.
            val binding = ItemDebugListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return DebugItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DebugItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    class DebugItemViewHolder(val binding: ItemDebugListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Item) {
            binding.tv.text = item.text
            // The listener is replaced on every bind, so a recycled holder runs the action of the
            // item it currently shows.
            binding.root.setOnClickListener {
                item.action?.invoke()
            }
        }
    }

    companion object {
        /**
         * Works from any AppCompatActivity, and both DebugAction handlers launch the screen this
         * way.
         */
        fun start(activity: AppCompatActivity) {
            val intent = Intent(activity, DebugListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    lateinit var binding: DebugListActivityBinding

}
