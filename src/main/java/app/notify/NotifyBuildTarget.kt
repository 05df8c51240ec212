/*
 * When the image loader delivers a bitmap, this class stores it in the shared ref and builds a
 * notification on the HF_CHANNEL_ID channel. The notification uses the bean's title and desc
 * (empty strings when playBean is null), the given style and the optional action. It is posted
 * under the id held in notifyIdRef, but only if POST_NOTIFICATIONS is granted. A cleared load does
 * nothing, so no notification appears in that case.
 */
package app.notify

import app.compat.SystemServices

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.app.IHIIHI_2
import androidx.core.app.IIHHHIHIHHHI_2
import androidx.core.app.IIHIIHHIH_2

import app.image.ImageLoadTarget
import app.media.style.MediaCompatStyle
import app.transition.ImageTransition

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.notify.NotifyBean
import com.shortbox.drama.R

import kotlin.jvm.internal.Ref

// Builds and posts the notification once its large icon bitmap has loaded.
class NotifyBuildTarget(
    val iconRef: Ref.ObjectRef<Any?>,
    val contextRef: NotifyHelper,
    val contentIntent: PendingIntent,
    val notifyBean: NotifyBean,
    val notifyIdRef: Ref.IntRef,
    val notifyStyle: MediaCompatStyle,
    val actionTarget: IIHHHIHIHHHI_2?,
    val notificationManager: IHIIHI_2
) : ImageLoadTarget() {

    override fun onLoadCleared(drawable: Drawable?) {}

    override fun onResourceReady(
        resource: Any?,
        transition: ImageTransition<in Any>?
    ) {

        // A resource that is not a Bitmap throws here, and nothing is posted.
        val bitmap = resource as Bitmap

        // The bitmap is stored in the shared ref before building; the builder later reads the icon
        // back from this same ref.
        iconRef.element = bitmap

        val context = contextRef.context

        val builder = IIHIIHHIH_2(context, "HF_CHANNEL_ID").apply {

            IIIHHIIIIH.icon = R.mipmap.icon

            IHHI = contentIntent

            HIIHHHIHHIIHH =
                IIHIIHHIH_2.IIIIIHI(
                    notifyBean.playBean?.title ?: ""
                )

            HHHHI =
                IIHIIHHIH_2.IIIIIHI(
                    notifyBean.playBean?.desc ?: ""
                )

            IHIIHIHHIH =
                notifyIdRef.element.toString()

            HIIHHHIHHIIHH(16, false)
            HIIHHHIHHIIHH(2, false)

            IHHI(notifyStyle)

            IIIIIIHHH = 1
            IHII = 1

            HIIIH = "transport"

            actionTarget?.let { IIIIIHI.add(it) }

            HHHHI(iconRef.element as Bitmap)
        }

        val notification = builder.IHIHHHIH()

        // checkSelfPermission returns 0 when the permission is granted; otherwise the built
        // notification is dropped without notice.
        if (
            SystemServices.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
            ) == 0
        ) {

            notificationManager.IHIHHHIH(
                notification,
                notifyIdRef.element
            )
        }
    }
}
