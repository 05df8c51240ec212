/*
 * Wraps one fixed Shader as a BrushBase; createShader ignores the size it is given and returns
 * that same Shader on every call.
 */
package app.graphics.draw;

import android.graphics.Shader;

public final class ShaderBrush extends BrushBase {

    public final Shader shader;

    public ShaderBrush(Shader shader) {
        super();

        this.shader = shader;
    }

    @Override
    public final Shader createShader(long j) {
        return this.shader;
    }
}
