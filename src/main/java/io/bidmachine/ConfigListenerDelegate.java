/*
 * Implements ConfigListener by holding a SdkControllers.SdkController as its delegate; it has no
 * methods besides its constructor.
 */
package io.bidmachine;

public final class ConfigListenerDelegate implements ConfigListener {

    public final SdkControllers.SdkController delegate;

    public ConfigListenerDelegate(SdkControllers.SdkController sdkController) {
        this.delegate = sdkController;
    }
}
