/*
 * A bottom-anchored, full-width frame that wraps the given linear layout for the report dialog
 * and, on newer Android versions, pads itself by the bottom inset.
 */
package com.elvovia.ad.internal.view;

import app.novel.MultiModeListener;

import app.dispatch2.PopupHelper;
import insets.InsetsCompat;
import app.dispatch2.OverScrollMode;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elvovia.ad.AdReportDialogActivity;

public final class AdReportLayout extends FrameLayout {

    public AdReportLayout(AdReportDialogActivity activity, LinearLayout layout) {
        super(activity);
        initLayout(layout);
    }

    /**
     * All four paddings are overwritten, so any padding set elsewhere on the view is lost; the
     * white background also fills the padded strip at the bottom.
     */
    public static InsetsCompat applyInsets(View v, InsetsCompat insets) {
        // 下端のインセットのみ余白として適用する。
        final int left = 0;
        final int top = 0;
        final int right = 0;
        final int bottom = insets.impl.getInsets(2).bottom;
        v.setPadding(left, top, right, bottom);
        v.setBackgroundColor(Color.WHITE);
        return InsetsCompat.CONSUMED;
    }

    public void initLayout(LinearLayout container) {
        // 配置する位置を設定する。
        // 画面の最下位に表示されるようにする。
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,  // 常に幅いっぱいに広げる。
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        setLayoutParams(params);
        // Below VANILLA_ICE_CREAM no insets listener is set, so this class applies no bottom
        // padding there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // insetsコールバックを設定する。
            MultiModeListener listener = new MultiModeListener(23);
            int overScrollMode = OverScrollMode.OVER_SCROLL_ALWAYS;
            PopupHelper.setInsetsListener(this, listener);
        }
        // The container is added only after this frame's own layout params are in place.
        addView(container);
    }
}
