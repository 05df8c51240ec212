/*
 * Singleton that exposes fixed shader settings: sampling mode 3 and the DECAL tile mode.
 */
package app.graphics.draw;

import android.graphics.Shader;

import org.jetbrains.annotations.NotNull;

public final class ShaderDefaults {

    @NotNull
    public static final ShaderDefaults INSTANCE = new ShaderDefaults();

    public final int getSamplingMode() {
        // Reading the static Companion field makes the JVM initialize RenderConfig before the
        // constant is returned.
        RenderConfig.Companion.getClass();
        return 3;
    }

    @NotNull
    public final Shader.TileMode getDecalTileMode() {
        return Shader.TileMode.DECAL;
    }
}
