/*
 * Base for drawn transition effects. The constructor stores the params and render context and
 * immediately runs init, which records the "type" string and calls the subclass's parseParams.
 * That hook therefore runs before any subclass constructor body or field initializer. Subclasses
 * then receive sizes through onSizeChanged, draw through draw or onDraw, and supply animator
 * holders from createPropertyValues. The nested factory maps the "type" value to one of four
 * effect classes.
 */
package com.bytedance.adsdk.ugeno.transition;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import java.util.List;

import org.json.JSONObject;

import com.bytedance.adsdk.ugeno.core.RenderContext;

/**
 * 转场效果的抽象基类，定义视图在动画转场过程中绘制特效的实现。
 * 具体的转场效果实现可以继承此类，并重写对应方法来定制视图效果。
 */
public abstract class TransitionEffect {

    protected JSONObject params; // 动画效果所需的参数
    private String type; // 效果类型标识符
    protected RenderContext context; // 渲染上下文，供效果使用

    /**
     * 构造函数，初始化效果类型和渲染上下文
     *
     * @param context 渲染上下文
     * @param params 效果的参数配置
     */
    public TransitionEffect(RenderContext context, JSONObject params) {
        this.params = params;
        this.context = context;
        // Because init runs inside this constructor, a subclass's parseParams may rely only on
        // params and context, not on fields that the subclass sets in its own constructor.
        this.init();
    }

    /**
     * 初始化效果类型和其他效果设置，子类可以重写以提供额外的初始化逻辑
     */
    public void init() {
        // optString yields an empty string rather than null when "type" is missing.
        this.type = params.optString("type");
        this.parseParams();
    }

    /**
     * 解析效果参数的具体实现由子类完成，根据需要提供解析逻辑
     */
    public abstract void parseParams();

    /**
     * 执行视图的动画特效绘制，子类需要实现此方法以定义具体的效果
     *
     * @param canvas 用于绘制效果的画布
     */
    public abstract void draw(Canvas canvas);

    /**
     * 获取效果的类型标识符
     *
     * @return 返回效果类型字符串
     */
    public String getType() {
        return type;
    }

    /**
     * 创建动画属性值的PropertyValuesHolder列表
     * 此方法由子类实现，返回适用于当前效果的动画属性值
     *
     * @return 返回一个PropertyValuesHolder列表
     */
    public abstract List<PropertyValuesHolder> createPropertyValues();

    /**
     * 工厂类，用于创建具体的TransitionEffect实例
     */
    public static class EffectFactory {

        /**
         * 根据效果类型创建对应的TransitionEffect实例
         *
         * @param context 渲染上下文
         * @param params 效果的参数配置
         * @return 返回相应的TransitionEffect实例，类型未知时返回null
         */
        public static TransitionEffect create(RenderContext context, JSONObject params) {
            // With either argument null, no effect is built.
            if (context == null || params == null) {
                return null;
            }
            // A missing type gives an empty string, so the string switch cannot throw; any value
            // other than the four names leaves the result null.
            String type = params.optString("type");
            TransitionEffect transitionEffect = null;
            switch (type) {
                case "shine":
                    transitionEffect = new ShineEffect(context, params);
                    break;
                case "rub_in":
                    transitionEffect = new RubInEffect(context, params);
                    break;
                case "stretch":
                    transitionEffect = new StretchEffect(context, params);
                    break;
                case "ripple":
                    transitionEffect = new RippleEffect(context, params);
                    break;
            }
            return transitionEffect;
        }
    }

    /**
     * 视图尺寸变化时回调
     */
    public abstract void onSizeChanged(int w, int h);

    /**
     * 在画布上绘制效果
     */
    public abstract void onDraw(Canvas canvas);

}
