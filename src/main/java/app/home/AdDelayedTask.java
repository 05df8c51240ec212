/*
 * Handles a VideoNetAllResBean result for HomeViewModel by caching the bean's lspee list in
 * LocalPlayCache, setting playStatusPending and calling launchCoroutine. Kind 0 does this only
 * when the bean and its dassi are present; otherwise it registers a kind-1 instance with
 * DownloadManager. Kind 1 caches whatever arrives, even a null list, and never registers again, so
 * a result is retried at most once.
 */
package app.home;

import com.example.syvanix.bean.video.VideoNetAllResBean;

import java.util.List;

import app.callbacks.Callbacks;
import app.home2.LocalPlayCache;
import kotlin.Unit;
import app.feed.DownloadManager;

public final class AdDelayedTask implements Callbacks.ContentLambda {
    public final int kind;
    public final HomeViewModel viewModel;

    public AdDelayedTask(HomeViewModel homeViewModel, int i9) {
        this.kind = i9;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i9 = this.kind;
        VideoNetAllResBean videoNetAllResBean = (VideoNetAllResBean) obj;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i9) {
            case 0:
                // A non-null bean whose dassi is null also takes the retry branch.
                if ((videoNetAllResBean != null ? videoNetAllResBean.getDassi() : null) != null) {
                    LocalPlayCache localPlayCache = LocalPlayCache.INSTANCE;
                    VideoNetAllResBean.DdrivBean dassi = videoNetAllResBean.getDassi();
                    localPlayCache.getClass();
                    LocalPlayCache.cacheBeans(dassi != null ? dassi.getLspee() : null);
                    // playStatusPending is set before launchCoroutine, so it is already true when
                    // the coroutine is started.
                    homeViewModel.playStatusPending = true;
                    homeViewModel.launchCoroutine();
                } else {
                    DownloadManager.INSTANCE.getClass();
                    DownloadManager.registerCallback(new AdDelayedTask(homeViewModel, 1));
                }
                // Every path returns Unit.INSTANCE.
                return Unit.INSTANCE;
            default:
                LocalPlayCache localPlayCache2 = LocalPlayCache.INSTANCE;
                VideoNetAllResBean.DdrivBean dassi2;
                // Here a null bean or a null dassi yields a null list, which is passed straight to
                // cacheBeans.
                List<VideoNetAllResBean.LsummPlayBean> lspee = (videoNetAllResBean == null || (dassi2 = videoNetAllResBean.getDassi()) == null) ? null : dassi2.getLspee();
                localPlayCache2.getClass();
                LocalPlayCache.cacheBeans(lspee);
                homeViewModel.playStatusPending = true;
                homeViewModel.launchCoroutine();
                return Unit.INSTANCE;
        }
    }
}
