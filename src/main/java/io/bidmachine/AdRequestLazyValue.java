/*
 * Defers a value lookup for an ad request: get calls AdRequest.resolveValue when index is 0 and
 * AdRequest.resolveAlternateValue for any other index, passing the stored request and wrapped
 * LazyValue.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdRequestLazyValue implements LazyValue {

    public final int index;
    public final AdRequest request;
    public final LazyValue value;

    public AdRequestLazyValue(AdRequest request, LazyValue value, int index) {
        this.index = index;
        this.request = request;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0:
                return AdRequest.resolveValue(request, value);
            default:
                return AdRequest.resolveAlternateValue(request, value);
        }
    }
}
