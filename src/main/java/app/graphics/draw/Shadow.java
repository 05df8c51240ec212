/*
 * Immutable value type for a shadow: a packed color, a packed offset and a blur radius. equals,
 * hashCode and toString all use these three fields, so two Shadows that compare equal also get the
 * same hash. None is built once at class load from Brush.fromArgb of a fixed argb value,
 * Offset.zero and a radius of 0.
 */
package app.graphics.draw;

import app.geometry.Offset;
import app.util.CommonHelpers;
import app.text.StringHelpers;

import org.jetbrains.annotations.NotNull;

public final class Shadow {

    public static final Shadow None;

    public final long color;
    public final long offset;
    public final float blurRadius;

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }

        Shadow shadow = (Shadow) obj;

        // Color and offset are packed longs and are compared through their own helpers rather than
        // by object identity.
        if (!Color.areEqual(this.color, shadow.color)) {
            return false;
        }

        equals = Offset.areEqual(this.offset, shadow.offset);

        if (!equals) {
            return false;
        }

        // Plain float comparison: a NaN radius makes two separate Shadow objects unequal, while
        // the identity check above still returns true for the same object.
        return this.blurRadius == shadow.blurRadius;
    }

    @Override
    public final int hashCode() {
        ClipHelper clipHelper = Color.Companion;

        return Float.hashCode(this.blurRadius) +
                CommonHelpers.hashLong(Long.hashCode(this.color) * 31, 31, this.offset);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Shadow(color=");
        sb.append(Color.describe(this.color));
        sb.append(", offset=");
        sb.append(Offset.describe(this.offset));
        sb.append(", blurRadius=");

        // Produces text such as "Shadow(color=..., offset=..., blurRadius=2.0)"; StringHelpers
        // appends the radius and the closing parenthesis.
        return StringHelpers.appendAndBuild(sb, this.blurRadius, ')');
    }

    @NotNull
    public static final AlonePlayViewModel Companion = new AlonePlayViewModel();

    static {
        // Static initializer that builds the shared None instance from a fixed color, a zero
        // offset and no blur.
        long argb = Brush.fromArgb(4278190080L);
        Offset.Companion.getClass();

        None = new Shadow(argb, Offset.zero, 0.0f);
    }

    public Shadow(long j, long j2, float f) {
        this.color = j;
        this.offset = j2;
        this.blurRadius = f;
    }
}
