/*
 * Shows the account-deletion page. On creation it sets the lazily built binding's root as the
 * content view and installs a window-insets listener on the main view. It then reports an
 * account_delete page_show event and attaches click handlers to three views of the binding.
 */
package com.example.syvanix.function.subscribe;

import adlayout.AdLayoutHolder;

import app.callbacks.BindingSupplier;

import androidx.core.view.ViewCompat;

import ads.mediation.LazyFactory;

import ads.reporting.AdEventReporter;

import vip.AdDelayedTask;

import ui.binding.LinearTextBinding;

import kotlin.Pair;
import kotlin.Lazy;

import android.os.Bundle;
import android.view.View;

import com.example.syvanix.function.BaseActivity2;
import com.shortbox.drama.R;

import org.jetbrains.annotations.Nullable;

public final class AccountDeleteActivity extends BaseActivity2 {
    public static final int DEFAULT_STATE = 0;

    /**
     * Built on the first getValue call and then cached, so every getBinding call returns the same
     * binding.
     */
    public final Lazy bindingDelegate = LazyFactory.lazy(new BindingSupplier(this, 20));
    public boolean deleting;

    public final LinearTextBinding getBinding() {
        return (LinearTextBinding) bindingDelegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);

        // Looked up only after setContentView, because findViewById searches the content that was
        // just set.
        View main = findViewById(R.id.main);
        int overScrollMode = View.OVER_SCROLL_ALWAYS;
        ViewCompat.setOnApplyWindowInsetsListener(main, new AdLayoutHolder(8));

        AdEventReporter.INSTANCE.trackEvent("account_delete", new Pair[]{new Pair<>("action", "page_show")});

        // All three listeners get this activity; they differ only by the integer 0, 1 or 2.
        getBinding().linearLayout.setOnClickListener(new AdDelayedTask(this, 0));
        getBinding().textTwo.setOnClickListener(new AdDelayedTask(this, 1));
        getBinding().textOne.setOnClickListener(new AdDelayedTask(this, 2));
    }
}
