/*
 * Handles a VideoNetAllResBean result for a ShortPlayFeedFragment. When the response carries a
 * non-empty list, the first item's getFistOutTime value becomes the fragment's lastRefreshTime,
 * and the whole list is handed to LocalPlayCache.cacheBeans. Otherwise both are left unchanged,
 * and pendingRefresh is cleared either way.
 */
package app.home;

import com.example.syvanix.bean.video.VideoNetAllResBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.home2.LocalPlayCache;

import java.util.List;

public final class FirstPlayTimeHandler implements Function1<VideoNetAllResBean, Unit> {
    public final ShortPlayFeedFragment fragment;
    public FirstPlayTimeHandler(ShortPlayFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(VideoNetAllResBean response) {
        List incomingCard;
        long lastRefresh;
        VideoNetAllResBean.LsummPlayBean firstItem;
        ShortPlayFeedFragment target = this.fragment;
        if (response != null && response.getDassi() != null) {
            incomingCard = response.getDassi().getLspee();
            if ((incomingCard != null && !incomingCard.isEmpty() ? 1 : 0)!= 0) {
                firstItem = (VideoNetAllResBean.LsummPlayBean) response.getDassi().getLspee().get(0);
                lastRefresh = firstItem.getFistOutTime();
                target.lastRefreshTime = lastRefresh;
                List<VideoNetAllResBean.LsummPlayBean> beans = response.getDassi().getLspee();
                LocalPlayCache.cacheBeans(beans);
            }
        }
        // Runs for null, empty and filled responses alike, so a failed or empty load still clears
        // the pending flag.
        target.pendingRefresh = false;
        return Unit.INSTANCE;
    }
}
