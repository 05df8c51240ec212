/*
 * Packs many no-argument callbacks into one function-reference class. Each instance stores a
 * receiver and an action id, and invoke() switches on the id, casts the receiver to the type that
 * id expects and runs one action on it. The arguments passed to the FunctionReferenceImpl
 * constructor only describe the reference, so behaviour depends on actionId and receiver alone. If
 * an id is paired with the wrong receiver type, nothing fails at construction; invoke() throws
 * ClassCastException at the cast.
 */
package app.adrenderer.callbacks

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.UrlHandler
import kotlinx.coroutines.launch

/**
 * The class also implements () -> Unit, so an instance can be passed wherever a plain no-argument
 * lambda is expected.
 */
class EndRecommendCompanion(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    () -> Unit {

    /**
     * The receiver is cast again on every call and nothing is cached, so each call repeats the
     * action.
     */
    override fun invoke() {
        when (actionId) {
            // Ids 0 and 1 do the same thing: both dismiss an AdInstance receiver.
            0 -> (receiver as AdInstance).dismiss()

            1 -> (receiver as AdInstance).dismiss()

            2 -> (receiver as com.moloco.sdk.internal.publisher.nativead.HIIHHHIHHIIHH_2).handleGeneralAdClick()

            3 -> {
                val holder = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.IHHHIIHH_2
                // Writes false into the holder's value field, replacing whatever it held before.
                holder.IHHI.value = false
            }

            4 -> {
                val controller = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastPlayer
                // Sets this flag to true and then resets finished to false, in that order.
                controller.IHIIIHIHHIIIH.value = true
                controller.finished.value = false
            }

            // The third argument to the block is null. The Job returned by launch is discarded, so
            // invoke() returns without waiting for the handling to run.
            5 -> {
                val controller = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.HHHIHIHIHHH_2
                // Runs the skip-or-close handling on the controller's coroutine scope
                controller.IIIIIHI.launch(
                    block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.IIIHI_2(
                        controller,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.HIHHHIH_2.SkipOrClose,
                        null,
                    ),
                )
            }

            // Passes the receiver as an argument to a function on the same type instead of calling
            // a member on it.
            6 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.IIHIHIIH_2.IIIIIHI(
                receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.IIHIHIIH_2,
            )

            7 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IIIIHII_2).IHHI()

            8 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.HHIIHIHHHIHHH_2).HIIHHHIHHIIHH()

            9 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel).IHHI()

            10 -> {
                // Id 10 fires only the optional onEvent callback; if that callback is null,
                // nothing happens.
                val entity = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.EndCard).IHII
                entity.onEvent?.invoke()
            }

            11 -> {
                // With a null url, neither onClick nor the handler runs. Otherwise onClick fires
                // before the URL is opened, and a urlHandler that is not a UrlHandler throws at
                // the cast.
                val entity = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.EndCard).IHII
                entity.url?.let { src ->
                    entity.onClick?.invoke()
                    (entity.urlHandler as UrlHandler).open(src)
                }
            }

            12 -> {
                // Ids 12 and 13 mirror ids 10 and 11, but read the same-shaped entity from a
                // LinearAdRenderer.
                val entity = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdRenderer).HIIHIHHIIIHH
                entity.onEvent?.invoke()
            }

            13 -> {
                val entity = (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdRenderer).HIIHIHHIIIHH
                entity.url?.let { src ->
                    entity.onClick?.invoke()
                    (entity.urlHandler as UrlHandler).open(src)
                }
            }

            14 -> {
                val controller = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel
                controller.IHIHHHIH()
                // The event is reported only after the preceding call on the model has returned.
                controller.IIHIHIIH(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdStarted.b)
            }

            15 -> {
                val controller = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel
                // Linear and IIHIIHHIH_2 items both forward HIIIIH_2.a to their renderer, and the
                // second also passes true first. DEC, MRAID and empty (null) items only log a
                // warning.
                when (val current = controller.IIIHIIHHHI.value) {
                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.LinearPlaylistItem ->
                        current.renderer.IIIIIHI(
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.HIIIIH_2.a,
                        )

                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IIHIIHHIH_2 ->
                        current.renderer.IIIIIHI(
                            true,
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.HIIIIH_2.a,
                        )

                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.DecPlaylistItem ->
                        MolocoLogger.warn(
                            "AdController",
                            "Empty CTA DEC playlist item reached",
                        )

                    is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.MraidPlaylistItem ->
                        MolocoLogger.warn(
                            "AdController",
                            "Empty CTA Mraid playlist item reached",
                        )

                    // A null current item means there is no playlist entry, which is logged rather
                    // than thrown.
                    null ->
                        MolocoLogger.warn(
                            "AdController",
                            "Empty CTA playlist item reached",
                        )

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            16 -> {
                val controller = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.HIHIHIHHIIHIH
                MolocoLogger.info(
                    "SimplifiedExoPlayer",
                    "Init exo player",
                )
                // If this field is null, the whole block is skipped, including onResume.
                controller.HIHIHIHHIIHIH?.let { player ->
                    if (controller.IIIHIHIIHHHIH == null) {
                        // Pausing at the end of media items stops playback at the end of each item
                        // instead of advancing on its own.
                        val exoPlayer = com.google.android.exoplayer2.ExoPlayer.Builder(controller.IHIHHHIH)
                            .setLooper(controller.IHHHIIHH)
                            .setPauseAtEndOfMediaItems(true)
                            .build()
                        player.setPlayer(exoPlayer)
                        // Storing the player here makes the null check above fail on later calls,
                        // so the player is never built twice.
                        controller.IIIHIHIIHHHIH = exoPlayer
                        // Auto-start is disabled so playback does not begin before the seek; the
                        // play-or-pause choice is made a few lines below.
                        exoPlayer.playWhenReady = false
                        exoPlayer.addListener(controller.IHIIHIHHIH)
                        // The flag picks the volume: true gives 0f (muted) and false gives 1f
                        // (full).
                        exoPlayer.setVolume(if (controller.HIIIIH) 0f else 1f)
                        controller.IHIHHHIH(exoPlayer, controller.HHHI)
                        // The player seeks to the saved position before the play-or-pause choice
                        // is applied.
                        exoPlayer.seekTo(controller.IIHHHIHIHHHI)
                        if (controller.HIIHIHHIIIHH) exoPlayer.play() else exoPlayer.pause()
                        // The duration is only published when the state equals HIIIIH_2.b.
                        if (controller.HHHHI.value ==
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.HIIIIH_2.b
                        ) {
                            val duration = exoPlayer.duration
                            controller.HIIHHHIHHIIHH.value =
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.IIIHIHIIHHHIH_2(duration)
                        }
                    }
                    // Runs on every call, whether the player was just created or already existed.
                    player.onResume()
                }
            }

            17 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.HIHIHIHHIIHIH).IIIIIHI()

            // Ids 18 and 19 pass the same receiver type to two different functions, b and a.
            18 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y.b(
                receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y,
            )

            19 -> com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y.a(
                receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.y,
            )

            // Id 20 destroys the receiver.
            20 -> (receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.HHIIHIHH_2).destroy()

            else -> {
                // Every other id, including negative values and values above 20, lands here. It
                // expects the same receiver type as id 20 and sets its flag to true.
                val holder = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.HHIIHIHH_2
                holder.IHHHIIHH.value = true
            }
        }
    }
}
