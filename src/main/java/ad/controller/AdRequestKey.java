/*
 * Identifies an ad request by its key string and enabled flag, and carries mutable priority, mode
 * and policy settings. The mode and policy getters return UNSPECIFIED in place of null.
 */
package ad.controller;

import java.util.EnumSet;
import java.util.Objects;

public final class AdRequestKey {
    public final String key;
    public int priority = 1;
    public boolean enabled = false;
    public RequestMode mode;
    public TriState policyValue;
    public RequestPolicy policy;

    public AdRequestKey(String key) {
        EnumSet.noneOf(AdFormat.class);
        this.key = key;
    }

    public RequestMode getMode() {
        return mode == null ? RequestMode.UNSPECIFIED : mode;
    }

    public TriState getPolicy() {
        return policyValue == null ? TriState.UNSPECIFIED : policyValue;
    }

    /**
     * Only key and enabled count, so keys that differ only in priority, mode or policy compare
     * equal. Changing enabled after insertion into a hash set changes the hash, for example from
     * 31*h to 31*h+1.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        AdRequestKey adRequestKey = (AdRequestKey) o;

        if (enabled != adRequestKey.enabled) return false;
        return Objects.equals(key, adRequestKey.key);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }
}
