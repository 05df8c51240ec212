package tracking

import java.util.concurrent.atomic.AtomicBoolean

/** A switch that the SDK's feature check sets: whether the feature is on. */
object FeatureFlag {
    @JvmField
    val enabledFlag = AtomicBoolean(false)
}
