// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.IabClickCallback;
import io.bidmachine.rendering.model.PrivacySheetParams;

/** Hears what an MRAID view does. */
public interface MraidViewListener {
    void onLoaded(MraidView view);

    void onLoadFailed(MraidView view, IabError error);

    void onShown(MraidView view);

    void onShowFailed(MraidView view, IabError error);

    void onExpand(MraidView view);

    void onExpired(MraidView view, IabError error);

    void onClose(MraidView view);

    void onOpenUrl(MraidView view, String url, IabClickCallback callback);

    void onPlayVideo(MraidView view, String url);

    void onCalendarEvent(MraidView view, String data, IabClickCallback callback);

    void onStorePicture(MraidView view, String url, IabClickCallback callback);

    void onOpenPrivacySheet(MraidView view, PrivacySheetParams params);
}
