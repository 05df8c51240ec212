/*
 * Reveals a view progressively from one edge. Each frame it erases the part of the view not yet
 * revealed with a CLEAR paint, and lays a white linear gradient over the revealed strip so the
 * leading edge glows; that glow fades out over the last tenth of progress. The direction read in
 * parseParams picks both the gradient built in onSizeChanged and the branch taken while drawing.
 * Progress is read from the render context on every draw, and onSizeChanged has to run before the
 * first useful draw because the sizes and gradient are set only there.
 */
package com.bytedance.adsdk.ugeno.transition;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.bytedance.adsdk.ugeno.core.RenderContext;
import com.bytedance.adsdk.ugeno.animation.PropertyName;

/**
 * RubInEffect 是一个实现基于“擦除”或“揭示”效果的视图过渡效果类。
 * 它可以根据设置的方向（如左到右、右到左等）实现不同方向的视图揭示效果。
 */
public class RubInEffect extends TransitionEffect {

    // 用于擦除的Paint对象
    private Paint paint;
    // 线性渐变Shader，用于实现揭示效果的渐变
    private LinearGradient gradient;
    // 动画的方向，如 "left", "right", "top", "bottom"
    private String direction;
    // View宽高
    private float viewWidth, viewHeight;
    // 擦除效果的混合模式
    private PorterDuffXfermode clearMode;
    // 绘制渐变的Paint
    private Paint gradientPaint;
    // 用于渐变效果的矩阵
    private Matrix matrix;
    // 参与动画的View
    private View view;

    /**
     * 构造函数，初始化渲染上下文和动画参数
     *
     * @param context 渲染上下文
     * @param params  动画参数，包含动画效果的详细设置
     */
    public RubInEffect(RenderContext context, JSONObject params) {
        // The super constructor already calls parseParams, so direction is assigned before these
        // lines run; giving the direction field an initializer would overwrite that parsed value
        // afterwards.
        super(context, params);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // The view gets a hardware layer so the CLEAR mode erases pixels within the view's own
        // layer.
        this.view = context.getView();
        // 为View启用硬件加速层
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        this.gradientPaint = new Paint();
        this.matrix = new Matrix();
    }



    /**
     * 绘制揭示效果的逻辑，根据设定的方向执行不同的绘制方式
     *
     * @param canvas 用于绘制的画布
     */
    private void drawRubIn(Canvas canvas) {
        try {
            // At zero or negative progress the else branch clears the whole view, so nothing of it
            // shows before the reveal starts.
            if (context.getProgress() > 0) {
                // Sizes are truncated to whole pixels; for a 200 px wide view at progress 0.25,
                // drawWidth is 50.
                int drawWidth = (int) (viewWidth * context.getProgress());
                int drawHeight = (int) (viewHeight * context.getProgress());
                paint.setXfermode(clearMode);
                // A direction outside the four cases draws nothing, though the paint's mode is
                // still set to CLEAR.
                switch (direction) {
                    case "left":
                        // 从右到左揭示
                        canvas.drawRect(0, 0, viewWidth - drawWidth, viewHeight, paint);
                        // Continuing 200 px at 0.25: the clear above covers x 0 to 150. Shifting
                        // the gradient by 150 puts its white end at x 150 and its transparent end
                        // at 350, so the visible 50 px strip is white at its left edge and fades
                        // toward the right.
                        matrix.setTranslate(viewWidth - drawWidth, 0);
                        gradient.setLocalMatrix(matrix);
                        gradientPaint.setShader(gradient);
                        // In the last tenth of progress the glow alpha drops from 255 toward 0:
                        // progress 0.95 gives 255 - 242.25 = 12.75, cast to 12, and progress 1
                        // gives 0.
                        if (context.getProgress() <= 1 && context.getProgress() > 0.9) {
                            gradientPaint.setAlpha((int) (255 - context.getProgress() * 255));
                        }
                        canvas.drawRect(viewWidth, viewHeight, viewWidth - drawWidth, 0, gradientPaint);
                        break;
                    case "right":
                        // 从左到右揭示
                        canvas.drawRect(drawWidth, 0, viewWidth, viewHeight, paint);
                        // The vertical shift has no effect on this horizontal gradient. Only
                        // drawWidth matters: it places the white end at the right edge of the
                        // revealed strip x 0 to drawWidth, with the transparent end a full view
                        // width to its left.
                        matrix.setTranslate(drawWidth, viewHeight);
                        gradient.setLocalMatrix(matrix);
                        gradientPaint.setShader(gradient);
                        if (context.getProgress() <= 1 && context.getProgress() > 0.9) {
                            gradientPaint.setAlpha((int) (255 - context.getProgress() * 255));
                        }
                        canvas.drawRect(0, 0, drawWidth, viewHeight, gradientPaint);
                        break;
                    case "top":
                        // 从下到上揭示
                        canvas.drawRect(0, 0, viewWidth, viewHeight - drawHeight, paint);
                        // This is the left case turned vertical: rows above viewHeight -
                        // drawHeight are cleared, and the gradient is white at the top of the
                        // revealed band.
                        matrix.setTranslate(0, viewHeight - drawHeight);
                        gradient.setLocalMatrix(matrix);
                        gradientPaint.setShader(gradient);
                        if (context.getProgress() <= 1 && context.getProgress() > 0.9) {
                            gradientPaint.setAlpha((int) (255 - context.getProgress() * 255));
                        }
                        canvas.drawRect(viewWidth, viewHeight, 0, viewHeight - drawHeight, gradientPaint);
                        break;
                    case "bottom":
                        // 从上到下揭示
                        canvas.drawRect(0, drawHeight, viewWidth, viewHeight, paint);
                        // This mirrors the top case: rows below drawHeight are cleared, and the
                        // gradient's white end sits at drawHeight, the lower edge of the revealed
                        // band.
                        matrix.setTranslate(0, drawHeight);
                        gradient.setLocalMatrix(matrix);
                        gradientPaint.setShader(gradient);
                        if (context.getProgress() <= 1 && context.getProgress() > 0.9) {
                            gradientPaint.setAlpha((int) (255 - context.getProgress() * 255));
                        }
                        canvas.drawRect(0, 0, viewWidth, drawHeight, gradientPaint);
                        break;
                }
            } else {
                paint.setXfermode(clearMode);
                canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
            }
        } catch (Throwable th) {
            // Any throwable, such as a null gradient when drawing starts before onSizeChanged, is
            // dropped here and leaves that frame partly drawn.
            th.getMessage();
        }
    }

    /**
     * 解析动画参数中的方向信息
     */
    @Override
    public void parseParams() {
        // Falls back to "left" when the key is absent.
        direction = params.optString("direction", "left");
    }

    /**
     * 实现绘制方法，调用绘制揭示效果的逻辑
     *
     * @param canvas 用于绘制的画布
     */
    @Override
    public void draw(Canvas canvas) {
        // draw and onDraw both route to the same drawRubIn logic.
        drawRubIn(canvas);
    }

    /**
     * 创建属性动画的PropertyValuesHolder，用于控制擦除进度和透明度变化
     *
     * @return 返回创建的PropertyValuesHolder列表
     */
    @Override
    public List<PropertyValuesHolder> createPropertyValues() {
        List<PropertyValuesHolder> list = new ArrayList<>();
        // Both holders run from 0 to 1: one is named "rubIn" and the other uses the name of the
        // library's alpha property.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("rubIn", 0, 1);
        PropertyValuesHolder alpha2 = PropertyValuesHolder.ofFloat(PropertyName.ALPHA.getName(), 0, 1);
        list.add(alpha);
        list.add(alpha2);
        return list;
    }

    /**
     * 当视图大小改变时重新计算渐变区域的大小
     *
     * @param w 新的宽度
     * @param h 新的高度
     */
    @Override
    public void onSizeChanged(int w, int h) {
        this.viewWidth = w;
        this.viewHeight = h;
        // Each gradient runs from transparent one view length away to opaque white at the origin,
        // and drawRubIn shifts it with the matrix so the white end follows the reveal edge. An
        // unknown direction leaves gradient unchanged, which is null on the first call.
        switch (direction) {
            case "left":
                gradient = new LinearGradient(viewWidth, 0, 0, 0, 0, 0xFFFFFFFF, Shader.TileMode.CLAMP);
                break;
            case "right":
                gradient = new LinearGradient(-viewWidth, 0, 0, 0, 0, 0xFFFFFFFF, Shader.TileMode.CLAMP);
                break;
            case "top":
                gradient = new LinearGradient(0, viewHeight, 0, 0, 0, 0xFFFFFFFF, Shader.TileMode.CLAMP);
                break;
            case "bottom":
                gradient = new LinearGradient(0, -viewHeight, 0, 0, 0, 0xFFFFFFFF, Shader.TileMode.CLAMP);
                break;
        }

    }

    /**
     * 在View内容绘制后操作，调用绘制揭示效果的逻辑
     *
     * @param canvas 用于绘制的画布
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Same drawing as draw, so either callback renders the reveal.
        drawRubIn(canvas);
    }

}
