/*
 * Lifecycle owner that also exposes its back-press dispatcher as an AdInstance.
 */
package app.adrenderer.callbacks;

import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {
    AdInstance getOnBackPressedDispatcher();
}
