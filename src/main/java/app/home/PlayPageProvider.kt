/*
 * Zero-argument factory: index 0 inflates an unattached FragmentVideoPlayBinding, 1 returns the
 * activity-scoped HomeViewModel, and anything else builds a new AppEvaluateManager. The fragment
 * must be attached, and callers cast the Any result.
 */
package app.home

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.config.AppEvaluateManager
import com.example.syvanix.databinding.FragmentVideoPlayBinding

class PlayPageProvider(
    private val opts: DramaFeedFragment,
    private val index: Int
) : (() -> Any) {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val binding = FragmentVideoPlayBinding.inflate(LayoutInflater.from(opts.requireContext()), null, false)
                binding
            }

            1 -> opts.requireActivity().run { ViewModelProvider(this).get(HomeViewModel::class.java) }
            else -> AppEvaluateManager(opts.requireActivity())
        }
    }
}
