/*
 * ScaleProvider that ignores both sizes passed to it and always returns 1.0 on both axes, packed
 * into one long.
 */
package app.ui.layout;

import floats.FloatUtil;

public final class FixedScale implements ScaleProvider {

    @Override
    public long computeScale(long j, long j2) {
        return FloatUtil.pack(1.0f, 1.0f);
    }

    /**
     * Any two FixedScale instances are equal because they carry the same constant 1.0, and
     * hashCode hashes that same constant to match.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FixedScale && Float.valueOf(1.0f).equals(Float.valueOf(1.0f)));
    }

    public int hashCode() {
        return Float.hashCode(1.0f);
    }

    public String toString() {
        return "FixedScale(value=1.0)";
    }
}
