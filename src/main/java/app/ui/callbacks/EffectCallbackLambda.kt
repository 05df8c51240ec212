/*
 * Implements about thirty unrelated one-argument callbacks in a single class: caseId picks the
 * body, and the two captured values are cast to whatever types that body expects, so a wrong
 * pairing fails with ClassCastException only when the callback runs. Several branches register
 * something (a child transition, an animation, a listener, insets wiring, component callbacks) and
 * return an EffectDisposeResult that carries a numeric tag and the same two values for later
 * undoing. Other branches do the undoing themselves, removing waiters, awaiters, frame callbacks
 * or a layout listener, usually while holding the owner's lock. The remaining branches read the
 * argument as a semantics receiver, placement scope, drawing scope, event or result.
 */
package app.ui.callbacks

import actions.ActionLambda
import collections.ValueSet
import composition.ComposableLambdas
import coroutines.CancellableWaiter
import coroutines.DeferredValue
import disk.DiskCache
import drawing.DrawDefaults
import drawing.DrawingScope
import entries.SharedEntry
import fonts.DefaultFamily
import fonts.FontResolverImpl
import fonts.GenericFamily
import fonts.TypefaceRequest
import fonts.TypefaceResult
import graphics.AndroidPathShape
import graphics.LayerBlockModifier
import graphics.LayerModifier
import graphics.PaintBrush
import handlers.ClickHandler
import handlers.HandlerAction
import insets.WindowInsetsHolder
import listeners.ListenerOwner
import listeners.OwnerListener
import loading.TypefaceCache
import lru.ResultCache
import model.SelectionValue
import model.ValueHandler
import nodes.ModifierChain
import nodes.ZIndexNode
import owner.ContentDrawer
import owner.ModifierHost
import owner.NodeOwner
import placement.PlaceableItem
import placement.PlacingScope
import platform.ChoreographerFrameClock
import platform.CompositionContentLambda
import platform.ConfigurationCallbacks
import platform.FrameCallbackDispatcher
import app.frame.LifecycleDisposableHolder
import platform.ViewTreeOwners
import pointer.DispatchState
import pointer.TouchDispatcher
import pointer.TouchInteropFilter
import runtime.DerivedValue
import runtime.FrameAwaiter
import runtime.FrameClock
import runtime.LoopState
import runtime.MutableValueState
import runtime.RecomposeLoop
import runtime.ValueRecorder
import runtime.ValueState
import semantics.AccessibilityActionData
import semantics.SemanticsActions
import semantics.SemanticsKeys
import semantics.SemanticsProps
import semantics.SemanticsReceiver
import snapshots.TrackedState
import sync.SyncLock
import text.TextValue
import typeface.TypefaceLoader
import viewcompat.ViewCompatBridge
import viewcompat.ViewInsetsBridge

import android.content.Context
import android.os.Build
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginFragment

import io.bidmachine.util.`ViewUtilsKt$awaitLayout$2$listener$1`

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * One-argument lambda shared by many call sites; [caseId] selects which body runs
 * with the two captured values.
 */
class EffectCallbackLambda(
    val caseId: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Used by case 22, which ignores the argument. The captured waiter is removed while holding
     * the entry's own lock, so the removal is serialized with any other code that synchronizes on
     * that lock; removing a waiter that is not in the list leaves the list unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun removeAwaiterFromList(value: Any?): Any? {
        val entry = capturedFirst as SharedEntry
        val lock = entry.lock
        val waiter = capturedSecond as CancellableWaiter
        synchronized(lock) {
            (entry.waiters as MutableList<Any?>).remove(waiter)
        }
        return Unit
    }

    /**
     * Used by case 23: the argument is the completion cause and the second captured value is the
     * runner's own failure. If the runner failed with E and the cause is an IOException, E gets it
     * as a suppressed exception; if the cause is a CancellationException, E is kept unchanged; if
     * the runner did not fail, closeCause becomes null whatever the cause was. closeCause is
     * written before ShutDown is published, and both happen under stateLock.
     */
    private fun finishAndShutDown(value: Any?): Any? {
        var cause = value as Throwable?
        val loop = capturedFirst as RecomposeLoop
        val lock = loop.stateLock
        var runnerCause = capturedSecond as Throwable?
        synchronized(lock) {
            if (runnerCause != null) {
                if (cause != null) {
                    // A cancellation is not kept as a suppressed cause
                    if (cause is CancellationException) {
                        cause = null
                    }
                    if (cause != null) {
                        runnerCause.addSuppressed(cause)
                    }
                }
            } else {
                // With no runner failure the incoming cause is dropped entirely rather than
                // recorded.
                runnerCause = null
            }
            loop.closeCause = runnerCause
            loop.stateFlow.publish(LoopState.ShutDown)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The argument means something different in each branch and some branches ignore it; every
        // caseId not listed, including negative ones, falls to the final branch, which removes a
        // layout listener.
        return when (caseId) {
            // The child is added before the dispose result is built, so the result can later undo
            // exactly this registration; tags 0 to 4 match case numbers 0 to 4.
            0 -> {
                val tracker = capturedFirst as TransitionTracker
                val child = capturedSecond as TransitionTracker
                tracker.childTransitions.add(child)
                EffectDisposeResult(0, tracker, child)
            }
            // Unlike cases 0 and 2, nothing is registered here; only the dispose result is
            // returned.
            1 -> {
                EffectDisposeResult(1, capturedFirst as TransitionTracker, capturedSecond as AnimationHandle)
            }
            2 -> {
                val tracker = capturedFirst as TransitionTracker
                val animation = capturedSecond as AnimationEntry
                tracker.childAnimations.add(animation)
                EffectDisposeResult(2, tracker, animation)
            }
            3 -> {
                val owner = capturedFirst as ListenerOwner
                val listeners = owner.listeners
                val listener = capturedSecond as OwnerListener
                listeners.append(listener)
                EffectDisposeResult(3, owner, listener)
            }
            // The holder is reference counted: the first call (count 0 becomes 1) wires the insets
            // listener to the view, and a second call (1 becomes 2) only bumps the count.
            4 -> {
                val holder = capturedFirst as WindowInsetsHolder
                val view = capturedSecond as View
                // Listeners are attached only for the first user of the holder
                if (holder.accessCount == 0) {
                    // This value is read but not used further in this branch.
                    val overScrollMode = ViewCompatBridge.OVER_SCROLL_ALWAYS
                    val listener = holder.insetsListener
                    ViewInsetsBridge.setOnApplyWindowInsetsListener(view, listener)
                    // Insets are requested immediately only for a view already attached to a
                    // window; the attach-state listener is added either way.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    // The insets animation callback is installed only on API level 30 and above.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ViewCompatBridge.setWindowInsetsAnimationCallback(view, listener)
                    }
                }
                holder.accessCount++
                EffectDisposeResult(4, holder, view)
            }
            // The argument is the current modifier chain; the captured chain is appended after it,
            // and the host receives the combined chain.
            5 -> {
                val current = value as ModifierChain
                val combined = current.then(capturedSecond as ModifierChain)
                (capturedFirst as ModifierHost).updateModifier(combined)
                Unit
            }
            // The holder is removed from the owner only when the owner is an AndroidComposeView;
            // for any other owner that step is skipped, but the view is still handed off.
            6 -> {
                val owner = value as NodeOwner
                val view = owner as? AndroidComposeView
                val holder = capturedFirst as AndroidViewHolder
                view?.removeAndroidView(holder)
                // The view must be read before the holder's view is cleared below, otherwise the
                // ref would receive null.
                val removedView = holder.view
                (capturedSecond as Ref.ObjectRef<View?>).element = removedView
                holder.`setView$ui_release`(null)
                Unit
            }
            // The content is drawn first, so the captured path with its brush is painted on top of
            // it.
            7 -> {
                val scope = value as DrawingScope
                (scope as ContentDrawer).drawContent()
                DrawDefaults.drawPathDefault(
                    scope,
                    capturedFirst as AndroidPathShape,
                    capturedSecond as PaintBrush,
                    0.0f,
                    null,
                    60
                )
                Unit
            }
            // Publishes a boolean state to accessibility and attaches an action that carries both
            // the handler and the state.
            8 -> {
                val receiver = value as SemanticsReceiver
                val state: ValueState<*> = capturedFirst as MutableValueState<*>
                // A non-Boolean state value fails the cast here.
                val checked = state.value as Boolean
                val property = SemanticsProps.delegatedProperties[4]
                val key = SemanticsProps.stateKey
                receiver.set(key, checked)
                val action = ActionLambda(4, capturedSecond as ValueHandler, state)
                receiver.set(SemanticsActions.stateAction, AccessibilityActionData(null, action))
                Unit
            }
            // Resolves a typeface synchronously: a null family or a DefaultFamily goes through
            // createDefault, and a GenericFamily goes through createNamed.
            9 -> {
                val resolver = capturedFirst as FontResolverImpl
                val request = capturedSecond as TypefaceRequest
                val adapter = resolver.typefaceAdapter
                val family = request.fontFamily
                val useDefault = if (family == null) true else family is DefaultFamily
                val loader = adapter.loader as TypefaceLoader
                val style = request.fontStyle
                val weight = request.fontWeight
                var result: TypefaceResult? = null
                run loadTypeface@{
                    val typeface = if (useDefault) {
                        loader.createDefault(weight, style)
                    } else {
                        // Other font families are not handled here
                        if (family !is GenericFamily) {
                            // For any other family no result is set, so the check below throws
                            // IllegalStateException.
                            return@loadTypeface
                        }
                        loader.createNamed(family, weight, style)
                    }
                    result = TypefaceResult(typeface, true)
                }
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                result
            }
            // The argument is a finished typeface result that is stored for the captured request.
            10 -> {
                val result = value as TypefaceResult
                val cache = capturedFirst as TypefaceCache
                val lock = cache.lock as SyncLock
                val request = capturedSecond as TypefaceRequest
                synchronized(lock) {
                    // A result that is not cacheable also removes any entry already stored for the
                    // request, so an older result is not kept for it.
                    if (result.isCacheable()) {
                        (cache.resultCache as ResultCache).put(request, result)
                    } else {
                        (cache.resultCache as ResultCache).remove(request)
                    }
                }
                Unit
            }
            // The callback fires only when the selection differs from the stored one, so an equal
            // selection does nothing.
            11 -> {
                val selection = value as SelectionValue
                val state = capturedFirst as MutableValueState<Any?>
                // The state is updated before the callback runs, so a callback that reads it sees
                // the new selection.
                if (state.value != selection) {
                    state.value = selection
                    (capturedSecond as (Any?) -> Any?).invoke(selection)
                }
                Unit
            }
            // The entry is detached while holding the cache's monitor.
            12 -> {
                val cache = capturedFirst as DiskCache
                val entry = capturedSecond as SharedEntry
                synchronized(cache) {
                    entry.detach()
                }
                Unit
            }
            13 -> {
                val event = value as MotionEvent
                val actionMasked = event.actionMasked
                val filter = capturedSecond as TouchInteropFilter
                // actionMasked 0 is MotionEvent.ACTION_DOWN; only the result for that event sets
                // the dispatcher's state, and for every later event the handler's result is
                // ignored.
                if (actionMasked == 0) {
                    val onTouchEvent = filter.onTouchEvent
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    // The result of the down event decides whether the gesture is dispatched
                    val dispatchState = if (onTouchEvent.invoke(event) as Boolean)
                        DispatchState.Dispatching else DispatchState.NotDispatching
                    (capturedFirst as TouchDispatcher).dispatchState = dispatchState
                } else {
                    val onTouchEvent = filter.onTouchEvent
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    onTouchEvent.invoke(event)
                }
                Unit
            }
            // Exposes the captured text as a one-element list and adds a click action built from
            // the handler.
            14 -> {
                val receiver = value as SemanticsReceiver
                val properties = SemanticsProps.delegatedProperties
                val text = capturedFirst as TextValue
                receiver.set(SemanticsKeys.textKey, listOf(text))
                val action = HandlerAction(capturedSecond as ClickHandler, 1)
                receiver.set(SemanticsActions.handlerAction, AccessibilityActionData(null, action))
                Unit
            }
            // The callbacks are registered on the application context, not on the captured
            // context, while the dispose result (tag 5) keeps the captured context.
            15 -> {
                val context = capturedFirst as Context
                val applicationContext = context.applicationContext
                val callbacks = capturedSecond as ConfigurationCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                EffectDisposeResult(5, context, callbacks)
            }
            // Drops a callback that is still pending under the dispatcher lock; case 17 removes
            // one directly from the Choreographer instead.
            16 -> {
                val dispatcher = capturedFirst as FrameCallbackDispatcher
                val callback = capturedSecond as Choreographer.FrameCallback
                synchronized(dispatcher.lock) {
                    dispatcher.pendingCallbacks.remove(callback)
                }
                Unit
            }
            17 -> {
                (capturedFirst as ChoreographerFrameClock).choreographer
                    .removeFrameCallback(capturedSecond as Choreographer.FrameCallback)
                Unit
            }
            // Does nothing once the holder is disposed; otherwise the latest content is always
            // remembered first.
            18 -> {
                val owners = value as ViewTreeOwners
                val holder = capturedFirst as LifecycleDisposableHolder
                if (!holder.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = capturedSecond as Function2<Any?, Any?, Any?>
                    holder.lastContent = content
                    // On the first call the holder only records the lifecycle and observes it;
                    // content is not set on this path.
                    if (holder.addedToLifecycle == null) {
                        holder.addedToLifecycle = lifecycle
                        lifecycle.addObserver(holder)
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        // On later calls the content is set right away only when the lifecycle is
                        // at least CREATED; below that it is just stored in lastContent.
                        val body = ComposableLambdas.lambdaInstance(
                            -2000640158,
                            CompositionContentLambda(holder, content, 1),
                            true
                        )
                        holder.original.setContent(body)
                    }
                }
                Unit
            }
            // Completes a future from a coroutine outcome: a null cause sets the deferred's
            // completed value, a CancellationException cancels the future, and any other throwable
            // is set as its exception.
            19 -> {
                val cause = value as Throwable?
                val completer = capturedFirst as CallbackToFutureAdapter.Completer<Any?>
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        // The completer's references are cleared only when cancelling the delegate
                        // succeeded; a future that already completed keeps them.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    completer.set((capturedSecond as DeferredValue).completedValue())
                }
                Unit
            }
            // Removes the awaiter under the clock's lock; an unset ref throws
            // UninitializedPropertyAccessException instead of removing anything.
            20 -> {
                val clock = capturedFirst as FrameClock
                val lock = clock.lock
                val awaiterRef = capturedSecond as Ref.ObjectRef<Any?>
                synchronized(lock) {
                    val awaiters = clock.awaiters
                    val awaiter = awaiterRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
                    awaiters.remove(awaiter as FrameAwaiter)
                }
                Unit
            }
            // Tracks what a derived value reads: a derived value reading itself is rejected, and
            // each TrackedState read is collected once, because the HashSet ignores duplicates.
            21 -> {
                if (value === (capturedFirst as DerivedValue)) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (value is TrackedState) {
                    (capturedSecond as HashSet<Any?>).add(value)
                }
                Unit
            }
            22 -> removeAwaiterFromList(value)
            23 -> finishAndShutDown(value)
            // Every value is recorded; it is also added to the observed set only when that set is
            // non-null.
            24 -> {
                (capturedFirst as ValueRecorder).record(value)
                val observed = capturedSecond as ValueSet?
                observed?.add(value)
                Unit
            }
            // Ignores the argument and places the item at offset 0,0, using the node's zIndex as
            // read at call time.
            25 -> {
                val zIndex = (capturedSecond as ZIndexNode).zIndex
                PlacingScope.placeAt(capturedFirst as PlaceableItem, 0, 0, zIndex)
                Unit
            }
            // Places the item through the scope and applies the modifier's layer block.
            26 -> {
                val scope = value as PlacingScope
                val layerBlock = (capturedSecond as LayerBlockModifier).layerBlock
                PlacingScope.placeWithLayerBlock(scope, capturedFirst as PlaceableItem, layerBlock)
                Unit
            }
            // Places the item through the scope on the modifier's existing layer.
            27 -> {
                val scope = value as PlacingScope
                val layer = (capturedSecond as LayerModifier).layer
                PlacingScope.placeWithLayer(scope, capturedFirst as PlaceableItem, layer)
                Unit
            }
            // A resultCode of -1 is Activity.RESULT_OK; only then is the result forwarded to the
            // login client under the login request code, and any other code finishes the activity.
            28 -> {
                val result = value as ActivityResult
                val resultCode = result.resultCode
                if (resultCode == -1) {
                    val client = (capturedFirst as LoginFragment).loginClient
                    client.onActivityResult(
                        CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                        resultCode,
                        result.data
                    )
                } else {
                    (capturedSecond as FragmentActivity).finish()
                }
                Unit
            }
            else -> {
                (capturedFirst as View).removeOnLayoutChangeListener(
                    capturedSecond as `ViewUtilsKt$awaitLayout$2$listener$1`
                )
                Unit
            }
        }
    }
}
