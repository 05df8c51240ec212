/*
 * Packs many small callbacks into one Function1 class. caseId picks the branch that runs, and
 * captured holds the single object that branch works on, cast to the type that branch expects.
 * Branches that use p1 cast it to their own argument type, so pairing a caseId with the wrong
 * captured value or argument fails with ClassCastException. Most branches act by side effect and
 * return Unit. Cases 4, 5, 6, 7, 12 and 21 return a computed value or a new object instead. Any
 * caseId outside 0 to 23 cancels the captured ListenableFuture.
 */
package snapshots

import android.view.Choreographer
import androidx.work.HHIHIIHI_2
import animation.AnimationDefaults
import animation.EnterExitState
import animation.TransitionSpecs
import app.collections.NodeRegistry
import app.coroutines.Failed
import app.coroutines.ResourceHolder
import app.frame.FrameRegistration
import app.frame.ScopeTracker
import app.frame.TrackedScope
import app.graphics.draw.GraphicsLayerScope
import app.graphics.draw.LayerProperties
import app.ui.callbacks.CompletionCallback
import app.ui.callbacks.EffectDisposer
import app.ui.callbacks.Segment
import cache.DiskCache
import calls.PendingCall
import canvas.DrawScope
import com.google.common.util.concurrent.ListenableFuture
import events.UnitSignal
import focus.FocusProperties
import focus.FocusTargetNode
import font.FontResolver
import font.TypefaceRequest
import input.InputModeManagerImpl
import io.bidmachine.rendering.internal.detector.brokencreative.a
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import jobs.CancellationHelpers
import layout.LayoutNode
import network.Connection
import observers.ScopeInvalidation
import org.json.JSONObject
import painting.PainterNode
import runtime.EffectHost
import runtime.FrameClock
import runtime.Recomposer
import runtime.RecomposerState
import runtime.ValueRecorder
import semantics.SemanticsPropertyReceiver
import semantics.SemanticsSetters
import semantics.SemanticsSource
import util.Assertions

class DispatchLambda(@JvmField val captured: Any?, @JvmField val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(caseId) {
            0 -> {

                val state = p1 as Any
                val capturedApp = captured as StateObserver
                // A paused observer records nothing. Otherwise the read state is added under the
                // current scope while holding lock, and the !! calls throw if there is no current
                // map or scope.
                if (!capturedApp.paused) {
                    synchronized(capturedApp.lock) {
                        val scopeMap = capturedApp.currentMap!!
                        val scope = scopeMap.currentScope!!
                        scopeMap.scopeValues.add(state, scope)
                    }
                }
                Unit
            }

            1 -> {
                val cause = p1 as Throwable?

                val capturedApp = captured as ResourceHolder

                // A null cause means normal completion, so a Failed status is only offered for an
                // actual throwable.
                if (cause != null) {
                    capturedApp.status.offer(Failed(cause))
                }

                // Closes the resource only if the Lazy was already initialized, so completion
                // never creates a resource just to close it.
                if (capturedApp.resource.isInitialized()) {
                    with(capturedApp.resource.value) {
                        this.close()
                    }
                }
                Unit
            }

            2 -> {
                val owner = p1 as LayoutNode
                val capturedApp = captured as NodeRegistry

                capturedApp.track(owner)
                Unit
            }

            3 -> {
                val state = p1 as FocusProperties

                val parentState = (captured as InputModeManagerImpl).inputMode.value.value

                // Focus is disabled only when the input mode value equals 1, and any other value
                // allows it.
                state.canFocus = parentState != 1
                Unit
            }

            4 -> {
                val elem = p1 as TypefaceRequest
                val fontWeight = elem.fontWeight
                // Copies the request with its first constructor argument set to null, keeping
                // weight, style, synthesis and cacheKey, then resolves that copy.
                val element = TypefaceRequest(null, fontWeight, elem.fontStyle, elem.fontSynthesis, elem.cacheKey)

                return@invoke (captured as FontResolver).resolve(element).value
            }

            5 -> {
                val scope = p1 as Segment
                val anim = captured as TransitionSpecs

                // Entering (PreEnter to Visible) uses the enter spec and exiting (Visible to
                // PostExit) uses the exit spec. Any other segment uses the default, and a missing
                // spec also falls back to the default.
                val animState = when {
                    scope.isTransitioning(EnterExitState.PreEnter, EnterExitState.Visible) -> {
                        anim.enterSpec.value?.animationSpec
                    }

                    scope.isTransitioning(EnterExitState.Visible, EnterExitState.PostExit) -> {
                        anim.exitSpec.value?.animationSpec
                    }

                    else -> {
                        AnimationDefaults.defaultSpec
                    }
                }
                return@invoke animState ?: AnimationDefaults.defaultSpec
            }
            6 -> {
                val key = p1 as String
                val capturedApp = captured as JSONObject
                // A key with no value gives null rather than an empty pair.
                val value = capturedApp.opt(key) ?: return@invoke null
                return@invoke try {
                    // Returns a form-encoded pair, so key "a b" with value 1 gives "a+b=1". Any
                    // encoding exception also yields null.
                    URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8")
                } catch (e: Exception) {
                    null
                }
            }
            7 -> {
                val requested = p1 as FocusTargetNode

                val capturedApp = captured as FocusTargetNode

                // Returns false when the search reached the captured node itself. A node without a
                // parent is treated as an error, and any other node is handed to the helper and
                // reported as true.
                if (requested == capturedApp) {
                    return@invoke false
                }
                if (requested.parent == null) {
                    error("Move focus landed at the root.")
                }
                com.bumptech.glide.FocusAndPrefsHelpers.HIHHH(requested)
                return@invoke true
            }
            8 -> {
                val workSpecs = p1 as List<*>
                val processor = captured as a

                a.a(processor, workSpecs)
                Unit
            }
            9 -> {
                val assertionsEnabled = Assertions.assertionsEnabled
                val capturedApp = captured as DiskCache

                // The check only runs when assertions are enabled, and the caller must already
                // hold the monitor of the cache.
                if (assertionsEnabled && !Thread.holdsLock(capturedApp)) {
                    throw AssertionError("Thread " + Thread.currentThread().name + " MUST hold lock on " + capturedApp)
                }
                capturedApp.hasErrors = true
                Unit
            }


            10 -> {
                val t  = p1 as Throwable?

                val capturedApp = captured as PendingCall

                // Completes the pending handle with the throwable (null on success) and clears it,
                // so this call cannot complete the same handle again.
                capturedApp.handle?.complete(t)
                capturedApp.handle = null
                Unit
            }

            11 -> {
                val observer = p1 as TrackedScope
                val state = captured as ScopeTracker
                // Reads are re-observed only while the scope is still listed in its own
                // ownerScopes, so a scope that was removed stops being tracked.
                if (observer in observer.ownerScopes) {
                    state.owner.snapshotObserver.observeReads(observer, state.onScopeChanged, ScopeInvalidation(observer, state))
                }
                Unit
            }

            12 -> {
                // Returns a new EffectDisposer built from the captured registration instead of
                // Unit.
                EffectDisposer(captured as FrameRegistration, 2)
            }

            13 -> {
                val unit = Unit
                (captured as UnitSignal).emit(unit)
                unit
            }

            14 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val content = captured as SemanticsSource

                SemanticsSetters.setProperties(receiver, content.properties)
                Unit
            }

            15 -> {
                val capturedApp = captured as Connection
                capturedApp.failed = true
                Unit
            }

            16 -> {
                val frameCallback = captured as Choreographer.FrameCallback

                FrameClock.choreographer.removeFrameCallback(frameCallback)
                Unit
            }

            17 -> {
                val throwable = p1 as Throwable?
                val error = CancellationHelpers.cancellationException("Recomposer effect job completed", throwable)
                val capturedApp = captured as Recomposer
                synchronized(capturedApp.stateLock) {
                    with(capturedApp) {
                        val oldState = runnerJob
                        // With a runner job still present, the state moves to ShuttingDown, the
                        // runner is cancelled and workContinuation is dropped. A
                        // CompletionCallback then runs once the runner finishes. Without a runner,
                        // the close cause is stored and the state goes straight to ShutDown.
                        if (oldState != null) {
                            state.setValue(RecomposerState.ShuttingDown)
                            oldState.cancel(error)
                            workContinuation = null
                            oldState.invokeOnCompletion(
                                CompletionCallback(23, this, throwable))
                        } else {
                            closeCause = error
                            state.setValue(RecomposerState.ShutDown)
                        }
                    }
                }
                Unit
            }

            18 -> {
                val capturedApp = captured as ValueRecorder

                // A null argument throws NullPointerException here instead of being recorded.
                capturedApp.record(p1!!)
                Unit
            }

            19 -> {
                val sourceSet = captured as MutableSet<Any>
                // Adds to the captured set, where a duplicate leaves it unchanged and null throws.
                sourceSet.add(p1!!)
                Unit
            }

            20 -> {
                val capturedApp = captured as PainterNode
                val element = p1 as DrawScope

                capturedApp.painter.draw(element)
                Unit
            }

            21 -> {
                // Returns a new EffectDisposer for the captured host instead of Unit.
                EffectDisposer(captured as EffectHost, 3)
            }

            22 -> {
                val content = captured as LayerProperties
                val p = p1 as GraphicsLayerScope

                // Copies each listed property from the captured values onto the layer scope.
                p.scaleX = content.scaleX
                p.scaleY = content.scaleY

                p.alpha = content.alpha

                p.translationX = content.translationX
                p.translationY = content.translationY
                p.shadowElevation = content.shadowElevation
                p.rotationX = content.rotationX
                p.rotationY = content.rotationY
                p.rotationZ = content.rotationZ
                p.cameraDistance = content.cameraDistance
                p.transformOrigin = content.transformOrigin
                p.shape = content.shape
                p.clip = content.clip
                p.renderEffect = content.renderEffect
                p.compositingStrategy = content.compositingStrategy
                Unit
            }
            23 -> {
                val e = p1 as Throwable?
                val capturedApp = captured as HHIHIIHI_2

                // A null throwable requires IHIHHHIH to be done already. A cancellation cancels it
                // with interruption, and any other failure is set as its exception, unwrapped one
                // level to its cause when there is one.
                if (e == null) {
                    require(capturedApp.IHIHHHIH.isDone)
                } else if (e is CancellationException) {
                    capturedApp.IHIHHHIH.cancel(true)
                } else {
                    capturedApp.IHIHHHIH.setException(e.cause ?: e)
                }
                Unit
            }
            else -> {
                (captured as ListenableFuture<*>).cancel(false)
                Unit
            }
        }
    }

}
