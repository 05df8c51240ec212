/*
 * Enumerates six pin images, each pairing a mipmap resource with a 1-based index, and exposes the
 * constants as a list built once.
 */
package com.example.syvanix.view;

import app.collect.ItemList;

import carousel.AnalyticsParam;

import app.util.common.CommonUtils;

import androidx.annotation.Keep;

import com.shortbox.drama.R;

import org.jetbrains.annotations.NotNull;

@Keep
public enum PinImage {
    /**
     * The index runs from 1 to 6 in declaration order, one more than ordinal().
     */
    Image1(R.mipmap.pin_1, 1),
    Image2(R.mipmap.pin_2, 2),
    Image3(R.mipmap.pin_3, 3),
    Image4(R.mipmap.pin_4, 4),
    Image5(R.mipmap.pin_5, 5),
    Image6(R.mipmap.pin_6, 6);

    /**
     * Created at class initialization, so getEntries returns the same list on every call.
     */
    private static final ItemList ENTRIES = CommonUtils.enumEntriesOf(values());

    @NotNull
    public static final AnalyticsParam Companion = new AnalyticsParam();

    private final int icon;
    private final int index;

    PinImage(int icon, int index) {
        this.icon = icon;
        this.index = index;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getIndex() {
        return index;
    }

    @NotNull
    public static ItemList getEntries() {
        return ENTRIES;
    }

    public final void dis() {

    }
}
