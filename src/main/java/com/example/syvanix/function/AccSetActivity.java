/*
 * Shows a screen built from a lazily created layout binding with left and right sections, each
 * given a click listener built with this activity and index 0 or 1. Insets are applied to the view
 * with id main through a callback. Two dialogs are also held lazily and are built on the first
 * call of their getter.
 */
package com.example.syvanix.function;

import app.callbacks.BindingSupplier;

import ads.mediation.LazyFactory;

import androidx.core.view.ViewCompat;

import app.home.ServiceFactory;

import ui.binding.ThreeLinearBinding;

import app.main.AppCallbacks;

import app.factory.AccClickListener;

import app.dialog2.CouponCountdownDialog;
import app.dialog2.VipDiscountDialog;

import kotlin.Lazy;

import android.os.Bundle;
import android.view.View;

import com.shortbox.drama.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccSetActivity extends BaseActivity2 {

    public static final int DEFAULT_STATE = 0;

    /** The screen's state as its click listeners read it: always the default. */
    public static final int classFlag = DEFAULT_STATE;

    /**
     * The binding is created on the first getValue call. onCreate reads it three times and relies
     * on every read returning that same binding, so the listeners attach to the views that were
     * placed on screen.
     */
    public final Lazy bindingLazy = LazyFactory.create(new BindingSupplier(this, 14));
    public final Lazy dialog1Lazy = LazyFactory.create(new ServiceFactory(28));
    public final Lazy dialog2Lazy = LazyFactory.create(new ServiceFactory(29));

    @NotNull
    public final VipDiscountDialog getDialog1() {
        return (VipDiscountDialog) dialog1Lazy.getValue();
    }

    @NotNull
    public final CouponCountdownDialog getDialog2() {
        return (CouponCountdownDialog) dialog2Lazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Lazy binding = bindingLazy;
        setContentView(((ThreeLinearBinding) binding.getValue()).rootLayout);
        View mainView = findViewById(R.id.main);
        AppCallbacks appCallbacks = new AppCallbacks(15);
        int i = View.OVER_SCROLL_ALWAYS;
        ViewCompat.setOnApplyWindowInsetsListener(mainView, appCallbacks);
        ((ThreeLinearBinding) binding.getValue()).leftLayout.setOnClickListener(new AccClickListener(this, 0));
        ((ThreeLinearBinding) binding.getValue()).rightLayout.setOnClickListener(new AccClickListener(this, 1));
    }
}
