package share

import android.os.Bundle
import com.facebook.share.model.ShareContent
import java.util.UUID

/** The parameters that a share dialog call hands to the Facebook app. */
object ShareParams {
    /** The call's id and whether a data error fails the share; the content itself is only passed on. */
    @JvmStatic
    fun build(callId: UUID?, content: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putString("com.facebook.platform.protocol.CALL_ID", callId?.toString())
        bundle.putBoolean("DATA_FAILURES_FATAL", shouldFailOnDataError)
        return bundle
    }

    @JvmStatic
    fun create(callId: UUID?, content: ShareContent<*, *>, shouldFailOnDataError: Boolean): Bundle =
        build(callId, content, shouldFailOnDataError)
}
