// Stand-in for an internal type of the Five ad SDK (relocated here as com.elvovia.ad) under the name that the
// app's merged classes name; the native ad's view, a plain placeholder. Called members only.
package com.elvovia.ad;

import android.content.Context;
import android.widget.FrameLayout;

/** A native ad's view around its [container], kept at the ad's height-to-width ratio. */
public class NativeMainView extends FrameLayout {
    public final Object errorSink;
    public final int kind;
    public double heightToWidthRatio;

    public NativeMainView(Context context, FrameLayout container, Object errorSink, int kind) {
        super(context);
        this.errorSink = errorSink;
        this.kind = kind;
        addView(container);
    }

    public void setConfigHeightToWidthRatio(double ratio) {
        heightToWidthRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightToWidthRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * heightToWidthRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
