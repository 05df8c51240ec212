/*
 * Builds the custom view for each tab when a TabLayoutMediator asks for it. The title and the icon
 * resource are both taken from the same position, so both lists must have an entry for every tab.
 * Titles must be CharSequence or null and icons must be Number, or the casts throw.
 */
package app.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.example.syvanix.function.home.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.shortbox.drama.R

class MainTabConfigurator(
    val activity: MainActivity,
    titles: ArrayList<*>,
    icons: ArrayList<*>,
) : TabLayoutMediator.TabConfigurationStrategy {

    val titles: List<*> = titles
    val icons: List<*> = icons

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The view is inflated without a parent. Setting it as the tab's customView attaches it.
        val view: View = LayoutInflater.from(activity).inflate(R.layout.main_btom_layout, null)
        (view.findViewById<View>(R.id.tv) as TextView).text = titles[position] as CharSequence?
        (view.findViewById<View>(R.id.tv) as TextView).maxLines = 1
        (view.findViewById<View>(R.id.tv) as TextView).ellipsize = TextUtils.TruncateAt.END
        view.findViewById<View>(R.id.tv)
        (view.findViewById<View>(R.id.iv) as TextView)
            .setBackgroundResource((icons[position] as Number).toInt())
        // The title is limited to one line and ends with an ellipsis when it is too long.
        tab.customView = view
    }
}
