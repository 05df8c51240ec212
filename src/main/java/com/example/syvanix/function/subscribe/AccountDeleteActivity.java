package com.example.syvanix.function.subscribe;

import adlayout.AdLayoutHolder;

import app.callbacks.BindingSupplier;

import app.dispatch2.OverScrollMode;
import app.dispatch2.PopupHelper;

import mediation.LazyFactory;

import ads.reporting.AdEventReporter;

import vip.AdDelayedTask;

import ui.binding.LinearTextBinding;

import core.EventParam;
import core.LazyValue2;

import android.os.Bundle;
import android.view.View;

import com.example.syvanix.function.BaseActivity2;
import com.shortbox.drama.R;

import org.jetbrains.annotations.Nullable;

public final class AccountDeleteActivity extends BaseActivity2 {
    public static final int DEFAULT_STATE = 0;

    /**
     * Resolved on first getBinding() call, so the setContentView line in onCreate creates the
     * binding before any listener is attached.
     */
    public final LazyValue2 bindingDelegate = LazyFactory.lazy(new BindingSupplier(this, 20));
    public boolean deleting;

    public final LinearTextBinding getBinding() {
        return (LinearTextBinding) bindingDelegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);

        View main = findViewById(R.id.main);
        int overScrollMode = OverScrollMode.OVER_SCROLL_ALWAYS;
        PopupHelper.setInsetsListener(main, new AdLayoutHolder(8));

        // Sent on every onCreate, so recreating the activity, for example after rotation, reports
        // page_show again.
        AdEventReporter.trackEvent("account_delete", new EventParam[]{new EventParam("action", "page_show")});

        // Each view gets its own task instance, told apart only by the int argument.
        getBinding().linearLayout.setOnClickListener(new AdDelayedTask(this, 0));
        getBinding().textTwo.setOnClickListener(new AdDelayedTask(this, 1));
        getBinding().textOne.setOnClickListener(new AdDelayedTask(this, 2));
    }
}
