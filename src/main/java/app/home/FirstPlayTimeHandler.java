package app.home;

import com.example.syvanix.bean.video.VideoNetAllResBean;

import app.home2.LocalPlayCache;

import java.util.List;

public final class FirstPlayTimeHandler implements Callbacks.ContentLambda {
    public final ShortPlayFeedFragment fragment;
    public FirstPlayTimeHandler(ShortPlayFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        List incomingCard;
        String lastRefresh;
        VideoNetAllResBean.LsummPlayBean firstItem;
        VideoNetAllResBean response = (VideoNetAllResBean) value;
        ShortPlayFeedFragment target = this.fragment;
        if (response != null && response.getDassi() != null) {
            incomingCard = response.getDassi().getLspee();
            // A null response, null dassi or empty list leaves lastRefreshTime and the cache
            // unchanged.
            if ((incomingCard != null && !incomingCard.isEmpty() ? 1 : 0)!= 0) {
                firstItem = (VideoNetAllResBean.LsummPlayBean) response.getDassi().getLspee().get(0);
                // Only the first item's time is recorded as the last refresh.
                lastRefresh = firstItem.getFistOutTime();
                target.lastRefreshTime = lastRefresh;
                List<VideoNetAllResBean.LsummPlayBean> beans = response.getDassi().getLspee();
                LocalPlayCache.cacheBeans(beans);
            }
        }
        // Cleared on every path, including empty or missing responses, so a failed load does not
        // leave a refresh marked pending.
        target.pendingRefresh = false;
        return null;
    }
}
