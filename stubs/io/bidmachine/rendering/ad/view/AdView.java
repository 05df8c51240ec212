// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import. No ad is rendered. Called members only.
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;

/** The view an ad is rendered in; it keeps the broken-creative report and the privacy sheet shown. */
public class AdView extends FrameLayout {
    private BrokenCreativeEvent brokenCreativeEvent;
    private PrivacySheetParams privacySheet;

    public AdView(Context context) {
        super(context);
    }

    /** Records that the creative is broken. */
    public static void onBrokenCreative(AdView view, BrokenCreativeEvent event) {
        view.brokenCreativeEvent = event;
    }

    /** Shows the privacy sheet with the given parameters. */
    public static void showPrivacySheet(AdView view, PrivacySheetParams params) {
        view.privacySheet = params;
    }

    public BrokenCreativeEvent getBrokenCreativeEvent() {
        return brokenCreativeEvent;
    }

    public PrivacySheetParams getPrivacySheet() {
        return privacySheet;
    }
}
