/*
 * Handles the video response for AlonePlayListFragment. It releases the loading dialog, caches the
 * getLspee list, looks up thirdPlayId for the current short play and shares the drama when one is
 * found. Every other outcome finishes the activity.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.dialog2.LoadingDialogManager;
import app.home2.LocalPlayCache;

import com.example.syvanix.bean.video.VideoNetAllResBean;

public final class VideoResultCallback implements Function1<VideoNetAllResBean, Unit> {

    public final AlonePlayListFragment fragment;

    public VideoResultCallback(AlonePlayListFragment alonePlayListFragment) {
        this.fragment = alonePlayListFragment;
    }

    @Override
    public final Unit invoke(VideoNetAllResBean resBean) {
        LoadingDialogManager.INSTANCE.getClass();
        LoadingDialogManager.release();
        AlonePlayListFragment fragment = this.fragment;
        // Sharing needs flag set and a non-null chain down to getLspee. An empty thirdPlayId also
        // falls through to finishing the activity.
        if (fragment.flag && resBean != null && resBean.getDassi() != null && resBean.getDassi().getLspee() != null) {
            LocalPlayCache.INSTANCE.getClass();
            LocalPlayCache.cacheBeans(resBean.getDassi().getLspee());
            fragment.thirdPlayId = LocalPlayCache.getPlayLabel(fragment.shortPlay.id);
            if (!fragment.thirdPlayId.isEmpty()) {
                fragment.shareDrama();
                return Unit.INSTANCE;
            }
        }
        if (fragment.getActivity() != null) {
            fragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
