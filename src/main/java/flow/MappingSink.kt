package flow

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel

/** Emits each value of an ad view model's state stream into [downstream] ([kind] as the merged classes give it). */
class MappingSink(
    @JvmField val kind: Int,
    private val downstream: FlowSink,
    @JvmField val viewModel: VastAdViewModel,
) : FlowSink {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
