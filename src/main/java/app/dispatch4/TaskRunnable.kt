/*
 * A Runnable that holds one target object and an integer kind, and on run() picks a branch by that
 * kind and casts the target to the type that branch expects. Kind 0 ends a first-launch language
 * screen. Kinds 1 and 2 work on Compose view internals, with kind 2 diffing semantics nodes to
 * send accessibility events. The other kinds either forward the target to a single handler or, for
 * any value above 28 or below 0, scan an activity's clickable views. A target of the wrong type
 * for its kind fails with ClassCastException inside run(), so whoever posts the task must pair the
 * kind with a matching object.
 */
package app.dispatch4

import android.content.Context
import android.content.Intent
import android.net.Network
import android.view.MotionEvent
import java.util.Objects
import androidx.compose.ui.platform.AndroidComposeView
import app.ad.visibility.ClickListenerBinder
import app.ad.visibility.ClickableViewScanner
import app.ad.visibility.ViewHierarchyScanner
import app.config.AppPrefs
import app.frame.ComposeAccessibilityDelegate
import app.frame.NodeSnapshot
import app.frame.ScrollScopeRecord
import app.frame.SemanticsUtils
import callbacks.ResultListener
import com.bumptech.glide.FocusAndPrefsHelpers
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.language.FIsrtLanguageActivity
import com.example.syvanix.utils.notify.MyFirebaseBredService
import com.inmobi.media.C0
import com.inmobi.media.Cc
import com.inmobi.media.D0
import com.inmobi.media.G
import com.inmobi.media.G1
import com.inmobi.media.G7
import com.inmobi.media.I1
import com.inmobi.media.J
import com.inmobi.media.Jf
import com.inmobi.media.Kf
import com.inmobi.media.O2
import com.inmobi.media.P4
import com.inmobi.media.U4
import com.inmobi.media.a2
import com.inmobi.media.e0
import com.inmobi.media.e1
import com.inmobi.media.e4
import com.inmobi.media.g3
import com.inmobi.media.ga
import com.inmobi.media.k
import com.inmobi.media.nf
import com.inmobi.media.p5
import com.inmobi.media.t3
import com.inmobi.media.v1
import com.inmobi.media.z1
import com.zeus.gmc.sdk.mobileads.layout.b.b_2
import com.zeus.gmc.sdk.mobileads.layout.b.c
import guard.CrashGuard
import io.bidmachine.media3.common.util.NetworkTypeObserver
import launch.LaunchRecorder
import privacy.SensitiveDataChecker
import richtext.SelectionRange
import scrolling.ScrollReadBlock
import semantics.NodeAction
import semantics.NodeActions
import semantics.NodeRole
import semantics.SemanticNode
import semantics.SemanticsKeys
import startup.StartupSteps
import status.ResultCode
import uiutil.ActivityViews

/**
 * 按 [taskKind] 把任务分派给 [target] 对应的处理逻辑。
 */
class TaskRunnable(@JvmField val target: Any, @JvmField val taskKind: Int) : Runnable {
    /**
     * Reads target and taskKind once per call, so one instance gives the same result each time it
     * is run.
     */
    override fun run() {
        val obj = target
        when (taskKind) {
            // Marks the language step done, clears the "setIsRequstQx" flag, records the first
            // launch, then opens MainActivity and closes the language screen.
            0 -> {
                StartupSteps.completeLanguageStep()
                val editor = AppPrefs.getPrefs().edit()
                editor.putBoolean("setIsRequstQx", false)
                // apply() writes the preference asynchronously, so the navigation below does not
                // wait on disk.
                editor.apply()
                LaunchRecorder.recordFirstLaunch()
                val activity = obj as FIsrtLanguageActivity
                val intent = Intent(activity, MainActivity::class.java)
                // The "fromLag" extra is set to true so MainActivity receives it on this path.
                intent.putExtra("fromLag", true)
                activity.startActivity(intent)
                // finish() after startActivity removes the language screen from the back stack.
                activity.finish()
            }
            1 -> {
                val composeView = obj as AndroidComposeView
                // The flag is cleared before the check below, so it is already false even if the
                // check throws.
                composeView.IHHIHHHHHHIHI_3 = false
                // The stored event must be non-null (!! throws otherwise) and must be a
                // hover-exit. Any other action fails with IllegalStateException before it is
                // passed on.
                val lastEvent = composeView.HHHHIIIHIIH!!
                if (lastEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.HHHI(lastEvent)
            }
            2 -> {
                val delegate = obj as ComposeAccessibilityDelegate
                val view = delegate.view
                // Layout is brought up to date before the semantics tree is read, so the snapshot
                // below matches what is on screen.
                view.measureAndLayout(true)
                delegate.sendStructureChangeEvents(view.semanticsOwner.IHIHHHIH(), delegate.previousRoot)
                val newNodes = delegate.currentNodes()
                val scrollScopes = delegate.scrollScopes
                // The old scroll scopes are copied before the live list is cleared. Each id that
                // still carries a scroll range is then re-added, reusing its old record when one
                // exists, so scopes for nodes that lost their range drop out.
                val oldScrollScopes = ArrayList(scrollScopes)
                scrollScopes.clear()
                val previousNodes = delegate.previousNodes
                // 对比新旧语义节点，按变化的属性发送无障碍事件
                for (id in newNodes.keys) {
                    // Only ids present in both the new tree and the previous snapshot are
                    // compared. Newly added nodes are skipped here.
                    val oldNode = previousNodes[id] ?: continue
                    val newNode = newNodes[id]?.node!!
                    val newConfig = newNode.unmergedConfig
                    val oldConfig = oldNode.config
                    var propertyChanged = false
                    // propertyChanged collects whether this node needs a generic content-change
                    // event after all its keys are checked.
                    for (entry in newConfig) {
                        val key = entry.key
                        var isNewScope = false
                        if (key == SemanticsKeys.horizontalScrollRange || key == SemanticsKeys.verticalScrollRange) {
                            // A node seen with a scroll range for the first time gets a fresh
                            // record and counts as new, so its scroll key is handled below even if
                            // the value looks equal.
                            var scope = SemanticsUtils.findById(id, oldScrollScopes)
                            if (scope == null) {
                                scope = ScrollScopeRecord(id, scrollScopes)
                                isNewScope = true
                            }
                            scrollScopes.add(scope)
                        }
                        // Keys whose value equals the old config's value are skipped, so only
                        // changed properties produce events.
                        if (!isNewScope && entry.value == FocusAndPrefsHelpers.HIHHHIH(oldConfig, key)) {
                            continue
                        }
                        if (key == SemanticsKeys.paneTitle) {
                            val paneTitle = entry.value as String
                            // A pane title change is reported only if the old node already had a
                            // pane title. A newly appearing pane is announced in the loop after
                            // this one.
                            if (oldConfig.contains(SemanticsKeys.paneTitle)) {
                                delegate.sendPaneChangeEvents(id, 8, paneTitle)
                            }
                        } else if (key == SemanticsKeys.stateDescription || key == SemanticsKeys.toggleableState) {
                            // Sends event type 2048 twice to the same virtual id, once with 64 and
                            // once with 0. The progress-range branch below does the same.
                            delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 64)
                            delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 0)
                        } else if (key == SemanticsKeys.progressRange) {
                            delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 64)
                            delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 0)
                        } else if (key == SemanticsKeys.selected) {
                            val role = FocusAndPrefsHelpers.HIHHHIH(newNode.config(), SemanticsKeys.role) as NodeRole?
                            if (role != null && NodeRole.matches(role.value, 4)) {
                                // A node that became selected gets a type-4 event filled from the
                                // merged node's content description and text. A node that became
                                // unselected gets a single 2048/0 event.
                                if (FocusAndPrefsHelpers.HIHHHIH(newNode.config(), SemanticsKeys.selected) == true) {
                                    val event = delegate.createEvent(delegate.toVirtualViewId(id), 4)
                                    // Built with the flag set to true, so contentDescription and
                                    // text are read from the merged config rather than the node's
                                    // unmerged one.
                                    val mergedNode = SemanticNode(newNode.outerNode, true)
                                    val descriptions = FocusAndPrefsHelpers.HIHHHIH(
                                        mergedNode.config(),
                                        SemanticsKeys.contentDescription
                                    ) as List<*>?
                                    val description = if (descriptions != null) FocusAndPrefsHelpers.HIIIH(descriptions) else null
                                    val texts = FocusAndPrefsHelpers.HIHHHIH(mergedNode.config(), SemanticsKeys.text) as List<*>?
                                    val text = if (texts != null) FocusAndPrefsHelpers.HIIIH(texts) else null
                                    if (description != null) {
                                        event.contentDescription = description
                                    }
                                    if (text != null) {
                                        event.text.add(text)
                                    }
                                    delegate.sendEvent(event)
                                } else {
                                    delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 0)
                                }
                            } else {
                                delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 64)
                                delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 0)
                            }
                        } else if (key == SemanticsKeys.contentDescription) {
                            // The new content description list is passed along with the 2048/4
                            // event, which assumes the value is a List of String.
                            @Suppress("UNCHECKED_CAST")
                            delegate.sendEventForVirtualView(
                                delegate.toVirtualViewId(id),
                                2048,
                                4,
                                entry.value as List<String>
                            )
                        } else if (key == SemanticsKeys.editableText) {
                            // Only text fields get a detailed text-change event with the edited
                            // range. Other nodes get a plain 2048/2 event.
                            if (SemanticsUtils.isTextField(newNode)) {
                                val oldText: CharSequence = ComposeAccessibilityDelegate.textOf(oldConfig) ?: ""
                                val newText: CharSequence = ComposeAccessibilityDelegate.textOf(newConfig) ?: ""
                                val oldLength = oldText.length
                                val newLength = newText.length
                                // minLength caps both scans so neither index runs past the shorter
                                // text.
                                val minLength = if (oldLength > newLength) newLength else oldLength
                                // 找出相同前缀和相同后缀的长度，算出改动区间
                                var startCount = 0
                                // Counts the shared prefix. For old "cat" and new "cart",
                                // minLength is 3 and the scan stops at index 2 ('t' vs 'r'), so
                                // startCount is 2.
                                while (startCount < minLength && oldText[startCount] == newText[startCount]) {
                                    startCount++
                                }
                                var endCount = 0
                                // Counts the shared suffix, but never into the prefix already
                                // matched. For "cat" to "cart" the bound is 3 - 2 = 1 and the last
                                // chars match ('t' and 't'), so endCount is 1.
                                while (endCount < minLength - startCount &&
                                    oldText[oldLength - 1 - endCount] == newText[newLength - 1 - endCount]
                                ) {
                                    endCount++
                                }
                                // For the example, removedCount = 3 - 1 - 2 = 0 and addedCount = 4
                                // - 1 - 2 = 1 at fromIndex 2, which describes the single 'r'
                                // inserted.
                                val removedCount = oldLength - endCount - startCount
                                val addedCount = newLength - endCount - startCount
                                val event = delegate.createEvent(delegate.toVirtualViewId(id), 16)
                                event.fromIndex = startCount
                                event.removedCount = removedCount
                                event.addedCount = addedCount
                                event.beforeText = oldText
                                // beforeText holds the full old text, while the new text is passed
                                // through trimText before it goes into the event.
                                event.text.add(ComposeAccessibilityDelegate.trimText(newText))
                                delegate.sendEvent(event)
                            } else {
                                delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 2)
                            }
                        } else if (key == SemanticsKeys.textSelectionRange) {
                            // A missing text value becomes an empty string, so the length passed
                            // below is 0 rather than a crash.
                            val selectionText = ComposeAccessibilityDelegate.textOf(newConfig)?.text ?: ""
                            val range = newConfig.get(SemanticsKeys.textSelectionRange) as SelectionRange
                            val virtualId = delegate.toVirtualViewId(id)
                            // The selection range is packed into one Long. The high 32 bits and
                            // low 32 bits are sent as two ints, so packed (3 shl 32) or 7 gives 3
                            // and 7.
                            val packed = range.packedValue
                            delegate.sendEvent(
                                delegate.createSelectionChangedEvent(
                                    virtualId,
                                    (packed shr 32).toInt(),
                                    (packed and 0xffffffffL).toInt(),
                                    selectionText.length,
                                    ComposeAccessibilityDelegate.trimText(selectionText) as String
                                )
                            )
                            // Runs after the selection event is sent, for the same node.
                            delegate.sendPendingTraversedEvent(newNode.id)
                        } else if (key == SemanticsKeys.horizontalScrollRange || key == SemanticsKeys.verticalScrollRange) {
                            delegate.notifySubtreeChanged(newNode.layoutNode)
                            // The record must exist here, because the earlier scroll-key check in
                            // this same pass added it to scrollScopes.
                            val scope = SemanticsUtils.findById(id, scrollScopes)!!
                            Objects.requireNonNull(FocusAndPrefsHelpers.HIHHHIH(newConfig, SemanticsKeys.horizontalScrollRange))
                            Objects.requireNonNull(FocusAndPrefsHelpers.HIHHHIH(newConfig, SemanticsKeys.verticalScrollRange))
                            // Reads are observed only while the record is still in its own list of
                            // scopes, with scrollEventCallback as the change handler and
                            // ScrollReadBlock as the block whose reads are tracked.
                            if (scope.allScopes.contains(scope)) {
                                view.snapshotObserver.observeReads(
                                    scope,
                                    delegate.scrollEventCallback,
                                    ScrollReadBlock(scope, delegate)
                                )
                            }
                        } else if (key == SemanticsKeys.focused) {
                            // Gaining focus sends a type-8 event. Losing focus sends nothing
                            // extra, while the 2048/0 event after it is sent in both cases.
                            if (entry.value as Boolean) {
                                delegate.sendEvent(delegate.createEvent(delegate.toVirtualViewId(newNode.id), 8))
                            }
                            delegate.sendEventForVirtualView(delegate.toVirtualViewId(newNode.id), 2048, 0)
                        } else {
                            // Custom actions are compared by their labels when the old config also
                            // had some. When there were none before, an empty new list counts as
                            // no change and a non-empty one reaches the line that sets
                            // propertyChanged to true.
                            if (key == NodeActions.customActions) {
                                val newActions = newConfig.get(NodeActions.customActions) as List<*>
                                val oldActions = FocusAndPrefsHelpers.HIHHHIH(oldConfig, NodeActions.customActions) as List<*>?
                                if (oldActions != null) {
                                    val newLabels = LinkedHashSet<Any?>()
                                    if (newActions.size > 0) {
                                        Objects.requireNonNull(newActions[0])
                                        throw NullPointerException()
                                    }
                                    val oldLabels = LinkedHashSet<Any?>()
                                    if (oldActions.size > 0) {
                                        Objects.requireNonNull(oldActions[0])
                                        throw NullPointerException()
                                    }
                                    propertyChanged = !(newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels))
                                    continue
                                }
                                if (newActions.isEmpty()) {
                                    continue
                                }
                            } else if (entry.value is NodeAction) {
                                val newAction = entry.value as NodeAction
                                val oldValue = FocusAndPrefsHelpers.HIHHHIH(oldConfig, key)
                                // Two actions count as the same when they are one object, or when
                                // both have equal labels and their action functions are either
                                // both null or both non-null.
                                val sameAction = if (newAction === oldValue) {
                                    true
                                } else if (oldValue is NodeAction && newAction.label == oldValue.label) {
                                    val oldFunction = oldValue.action
                                    val newFunction = newAction.action
                                    (newFunction != null || oldFunction == null) && (newFunction == null || oldFunction != null)
                                } else {
                                    false
                                }
                                // Action keys and the remaining keys set propertyChanged directly,
                                // so its value comes from the last such key reached.
                                propertyChanged = !sameAction
                                continue
                            }
                            propertyChanged = true
                        }
                    }
                    if (!propertyChanged) {
                        // 旧节点有而新节点没有的属性也算变化
                        for (oldEntry in oldConfig) {
                            if (!newNode.config().contains(oldEntry.key)) {
                                propertyChanged = true
                                break
                            }
                        }
                    }
                    if (propertyChanged) {
                        delegate.sendEventForVirtualView(delegate.toVirtualViewId(id), 2048, 0)
                    }
                }
                // Any tracked pane whose node is gone or no longer has a pane title is removed,
                // and a type-32 pane event is sent with its last known title, or null if the old
                // snapshot is gone.
                val paneDisplayed = delegate.paneDisplayed
                val paneIterator = paneDisplayed.iterator()
                while (paneIterator.hasNext()) {
                    val paneId = paneIterator.next()
                    val node = delegate.currentNodes()[paneId]?.node
                    if (node != null && node.config().contains(SemanticsKeys.paneTitle)) {
                        continue
                    }
                    paneDisplayed.remove(paneId)
                    val paneConfig = previousNodes[paneId]?.config
                    val title = if (paneConfig != null) {
                        FocusAndPrefsHelpers.HIHHHIH(paneConfig, SemanticsKeys.paneTitle) as String?
                    } else {
                        null
                    }
                    delegate.sendPaneChangeEvents(paneId, 32, title)
                }
                // The previous snapshot is rebuilt from scratch, so the next run compares against
                // this tree.
                previousNodes.clear()
                for (entry in delegate.currentNodes().entries) {
                    val config = entry.value.node.config()
                    // add() returns true only for ids not already tracked, so each pane is
                    // announced with a type-16 event once, when it first appears.
                    if (config.contains(SemanticsKeys.paneTitle) && paneDisplayed.add(entry.key)) {
                        delegate.sendPaneChangeEvents(
                            entry.key,
                            16,
                            entry.value.node.unmergedConfig.get(SemanticsKeys.paneTitle) as String
                        )
                    }
                    previousNodes[entry.key] = NodeSnapshot(entry.value.node, delegate.currentNodes())
                }
                // The root snapshot is stored for the next call to sendStructureChangeEvents.
                delegate.previousRoot = NodeSnapshot(view.semanticsOwner.IHIHHHIH(), delegate.currentNodes())
                // Cleared last, after every event has been sent and every snapshot stored.
                delegate.checkingForChanges = false
            }
            3 -> {
                // Any exception from reporting the push token is swallowed, so the task never
                // fails from this branch.
                val context: Context = obj as MyFirebaseBredService
                try {
                    val applicationContext = context.applicationContext
                    PushTokenReporterHolder.report(applicationContext)
                } catch (e: Exception) {
                }
            }
            // Kinds 4, 5 and 8 to 28 each cast the target to the type their handler takes and hand
            // it over. Kinds 15 and 26 expect a List and a Network respectively.
            4 -> (obj as b_2).a()
            5 -> (obj as c).a()
            6 -> {
                val holder = obj as io.bidmachine.media3.common.util.HIIHHHIHHIIHH_2
                // The listener is read from a reference whose get() can return null. In that case
                // no callback is made.
                val listener = holder.IHIHHHIH.get() as NetworkTypeObserver.Listener?
                listener?.onNetworkTypeChanged(holder.IIHIHIIH.networkType)
            }
            7 -> {
                // The listener always gets a success call carrying ResultCode(25).
                val resultCode = ResultCode(25)
                (obj as ResultListener).onSuccess(resultCode)
            }
            8 -> C0.a(obj as D0)
            9 -> Cc.a(obj as Cc)
            10 -> G.a(obj as J)
            11 -> G1.a(obj as G1)
            12 -> G7.a(obj as G7)
            13 -> I1.a(obj as I1)
            14 -> Jf.a(obj as Kf)
            15 -> O2.a(obj as List<Any?>)
            16 -> P4.a(obj as P4)
            17 -> U4.a(obj as U4)
            18 -> a2.a(obj as a2)
            19 -> com.inmobi.media.b_2.b(obj as com.inmobi.media.b_2)
            20 -> e0.a(obj as e0)
            21 -> e1.a(obj as e1)
            22 -> g3.a(obj as g3)
            23 -> ga.a(obj as ga)
            24 -> nf.a(obj as nf)
            25 -> p5.a(obj as e4)
            26 -> t3.b(obj as Network)
            27 -> v1.b(obj as k)
            28 -> z1.a(obj as z1)
            else -> {
                // Reached for any kind that is not 0 to 28, negative values included, so the
                // target must then be a ClickableViewScanner.
                val scanner = obj as ClickableViewScanner
                // The scan is skipped entirely while CrashGuard reports this class as crashing.
                if (!CrashGuard.isCrashing(ClickableViewScanner::class.java)) {
                    try {
                        val reference = scanner.activityRef
                        // The inner catch swallows ordinary exceptions from the scan. Other
                        // Throwables reach the outer catch and are handed to CrashGuard.
                        try {
                            // The activity reference is read twice. The scan runs only if both the
                            // root view and the activity are non-null.
                            val rootView = ActivityViews.rootView(reference.get())
                            val activity = reference.get()
                            if (rootView != null && activity != null) {
                                for (view in ViewHierarchyScanner.clickableViews(rootView)) {
                                    // Views flagged by SensitiveDataChecker are skipped before
                                    // their text is read.
                                    if (SensitiveDataChecker.isSensitive(view)) continue
                                    val text = ViewHierarchyScanner.textOf(view)
                                    // A listener is attached only to views whose text is 1 to 300
                                    // characters long, tagged with the activity's local class
                                    // name.
                                    if (text.length > 0 && text.length <= 300) {
                                        ClickListenerBinder.attach(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ClickableViewScanner::class.java, e)
                    }
                }
            }
        }
    }
}
