/*
 * Puts a loaded image into the custom notification layouts and then shows the notification; if the
 * load is cleared, the notification is shown without the image. Both paths read the bean and the
 * layouts from shared refs at call time, so values the caller assigns before the load finishes are
 * the ones used.
 */
package app.notify

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews
import app.image.ImageLoadTarget
import app.transition.ImageTransition
import com.example.syvanix.bean.notify.NotifyBean
import com.shortbox.drama.R
import kotlin.jvm.internal.Ref

class NotifyImageLoadTarget(
    val smallIconRef: Ref.ObjectRef<Any?>,
    val largeIconRef: Ref.ObjectRef<Any?>,
    val notifier: NotifyHelper,
    val beanRef: Ref.ObjectRef<Any?>,
    val contentIntent: PendingIntent
) : ImageLoadTarget() {

    /**
     * A cleared load still shows the notification, using the layouts as they currently are.
     */
    override fun onLoadCleared(drawable: Drawable?) {

        notifier.showCustomNotification(
            beanRef.element as NotifyBean,
            smallIconRef.element as RemoteViews,
            largeIconRef.element as RemoteViews?,
            contentIntent
        )
    }

    override fun onResourceReady(
        resource: Any?,
        transition: ImageTransition<in Any>?
    ) {

        // A non-Bitmap resource throws here; the large layout may be null, in which case it is
        // skipped when the image is set.
        val bitmap = resource as Bitmap

        (smallIconRef.element as RemoteViews)
            .setImageViewBitmap(R.id.iv, bitmap)

        (largeIconRef.element as RemoteViews?)
            ?.setImageViewBitmap(R.id.iv, bitmap)

        notifier.showCustomNotification(
            beanRef.element as NotifyBean,
            smallIconRef.element as RemoteViews,
            largeIconRef.element as RemoteViews?,
            contentIntent
        )
    }
}
