/*
 * Lifecycle observer with no state that forwards each owner and event it receives straight to
 * LifecycleHandler.handleStateChange.
 */
package com.kwai.network.adcore;

import androidx.lifecycle.HHHIHIHIHHH_2;
import androidx.lifecycle.HHIHIIHI_2;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateAdapter implements HHHIHIHIHHH_2 {
    @Override // androidx.lifecycle.HHHIHIHIHHH_2
    public final void onStateChanged(LifecycleOwner source, HHIHIIHI_2 event) {
        LifecycleHandler.handleStateChange(source, event);
    }
}
