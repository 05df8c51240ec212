/*
 * Shows a display-mode picker: a back button, a header image, and three mode items, each with a
 * marker image. The selected mode lives in the integer field type. onCreate sets type to 0 on
 * every creation and wires four click listeners, told apart by index 0 to 3. It then calls
 * applyTypeVisibility to show the current mode's marker and reports a show event.
 */
package com.example.syvanix.function;

import app.callbacks.BindingSupplier;

import ads.mediation.LazyFactory;

import androidx.core.view.ViewCompat;

import ads.reporting.AdEventReporter;

import app.main.AppCallbacks;

import app.config.NoOpHolder;
import app.config.AppPrefs;

import kotlin.Pair;
import kotlin.Lazy;

import binding.MainBinding;

import app.factory.UiModeClickListener;

import android.os.Bundle;
import android.view.View;

import com.shortbox.drama.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UiModleSetActivity extends BaseActivity2 {

    public static final int DEFAULT_MODE = 0;

    /**
     * Selected mode, 0 to 2 for the three markers. setType only stores the value, so
     * applyTypeVisibility has to be called afterwards for the markers on screen to follow it.
     */
    public int type;

    public final Lazy bindingLazy = LazyFactory.create(new BindingSupplier(this, 15));

    @NotNull
    public final MainBinding getBinding() {
        return (MainBinding) bindingLazy.getValue();
    }

    public final int getType() {
        return type;
    }

    public final void setType(int i) {
        type = i;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        View mainView = findViewById(R.id.main);
        AppCallbacks appCallbacks = new AppCallbacks(18);
        int i = View.OVER_SCROLL_ALWAYS;
        ViewCompat.setOnApplyWindowInsetsListener(mainView, appCallbacks);
        AppPrefs.INSTANCE.getClass();
        // Reset to the default on every creation, so image0 is the marker shown whenever the
        // screen opens, whatever mode was picked before.
        type = 0;
        NoOpHolder.INSTANCE.getClass();
        getBinding().imageFirst.setBackgroundResource(getBackIconId());
        getBinding().imageSecond.setBackgroundResource(R.mipmap.novel_dialog_top_bg);
        getBinding().imageFirst.setOnClickListener(new UiModeClickListener(this, 0));
        getBinding().imageItem0.setOnClickListener(new UiModeClickListener(this, 1));
        getBinding().imageItem1.setOnClickListener(new UiModeClickListener(this, 2));
        getBinding().imageItem2.setOnClickListener(new UiModeClickListener(this, 3));
        applyTypeVisibility();
        // device_mode_type is the literal 0 and is not read from type, although type is also 0 at
        // this point.
        AdEventReporter.INSTANCE.trackEvent("dark_mode", new Pair[]{new Pair<>("show", "show"), new Pair<>("device_mode_type", 0)});
    }

    // Shows only the marker of the selected mode and reports modes 1 and 2
    public final void applyTypeVisibility() {
        int i = type;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. A type outside 0 to 2 matches no
        // branch, so the markers keep their last state and no event is sent. For type 1, only
        // image1 shows and mode_type 1 is reported.
        if (i == 0) {
            getBinding().image0.setVisibility(0);
            getBinding().image1.setVisibility(8);
            getBinding().image2.setVisibility(8);
        } else if (i == 1) {
            getBinding().image0.setVisibility(8);
            getBinding().image1.setVisibility(0);
            getBinding().image2.setVisibility(8);
            AdEventReporter.INSTANCE.trackEvent("dark_mode", new Pair[]{new Pair<>("dark_mode_click", "click"), new Pair<>("mode_type", 1)});
        } else if (i == 2) {
            getBinding().image0.setVisibility(8);
            getBinding().image1.setVisibility(8);
            getBinding().image2.setVisibility(0);
            AdEventReporter.INSTANCE.trackEvent("dark_mode", new Pair[]{new Pair<>("dark_mode_click", "click"), new Pair<>("mode_type", 2)});
        }
    }
}
