package actionmode

import android.content.Context
import androidx.appcompat.view.SupportActionModeWrapper

/** A platform action mode that wraps an AppCompat one; [wrappedMode] is the wrapped mode. */
class ActionModeWrapper(context: Context, @JvmField val wrappedMode: ActionModeRef) :
    SupportActionModeWrapper(context, wrappedMode)
