package player;

import android.widget.Toast;

import app.billing2.VipBillingManager;
import app.config.AppPrefs;
import app.dialog2.LoadingDialogManager;

import com.example.syvanix.bean.subscribe.GoogleUserInfo;
import com.example.syvanix.bean.subscribe.GoogleUserRes;
import com.example.syvanix.function.video.AlonePlayActivity;
import com.shortbox.drama.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The pay API's answer to the order check after a purchase on the player screen (kind 0): the loading
 * dialog closes; the user info and VIP state it gives are stored and the user is told, or told it failed.
 */
public final class PurchaseCallback implements Function2<Object, Object, Object> {
    private final AlonePlayActivity activity;
    private final int kind;

    public PurchaseCallback(AlonePlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object res, Object status) {
        LoadingDialogManager.release();
        GoogleUserInfo info = res == null ? null : ((GoogleUserRes) res).getEle();
        if (info == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.sub_err), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        AppPrefs.INSTANCE.setUserInfo(info);
        VipBillingManager.INSTANCE.updateVipStatus(info);
        Toast.makeText(activity, activity.getResources().getString(R.string.sub_suc), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
