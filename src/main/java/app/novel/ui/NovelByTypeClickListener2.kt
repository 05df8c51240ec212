/*
 * Handles clicks for NovelByTypeActivity using a fixed action code given at construction. Code 0
 * closes the activity. Codes 1 to 3 switch to tab 0 to 2 with tabType, unless the content layout
 * is visible and that tab already matches types, in which case changeUi runs instead. Codes 4 to 6
 * select one of three filter texts, set activity.code to 2, 1 or 0, show a loading dialog and
 * reload the data. Any other code runs changeUi.
 */
package app.novel.ui

import android.view.View

import androidx.core.view.isVisible
import app.dialog2.LoadingDialogManager
import com.example.syvanix.function.novel.NovelByTypeActivity

class NovelByTypeClickListener2(
    private val activity: NovelByTypeActivity,
    private val actionCode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionCode) {
            0 -> activity.finish()
            1 -> if (!activity.binding.contentLayout.isVisible || activity.types != 0) {
                activity.tabType(0)
            } else {
                activity.changeUi()
            }
            2 -> if (!activity.binding.contentLayout.isVisible || activity.types != 1) {
                activity.tabType(1)
            } else {
                activity.changeUi()
            }
            3 -> if (!activity.binding.contentLayout.isVisible || activity.types != 2) {
                activity.tabType(2)
            } else {
                activity.changeUi()
            }
            // Exactly one of the three texts ends up selected, and code is set before
            // loadData(true) runs.
            4 -> {
                activity.binding.textSecond.isSelected = true
                activity.binding.textThird.isSelected = false
                activity.binding.textFourth.isSelected = false
                activity.code = 2
                LoadingDialogManager.showQuietly(activity)
                activity.loadData(true)
            }
            5 -> {
                activity.binding.textSecond.isSelected = false
                activity.binding.textThird.isSelected = true
                activity.binding.textFourth.isSelected = false
                activity.code = 1
                LoadingDialogManager.showQuietly(activity)
                activity.loadData(true)
            }
            6 -> {
                activity.binding.textSecond.isSelected = false
                activity.binding.textThird.isSelected = false
                activity.binding.textFourth.isSelected = true
                activity.code = 0
                LoadingDialogManager.showQuietly(activity)
                activity.loadData(true)
            }
            else -> activity.changeUi()
        }
    }

}
