/*
 * Runs one of several follow-ups for the short-play detail fragment. Depending on mode, the
 * argument is a GoogleUserRes or a Boolean. The results open the user-info screen or a toast,
 * toggle the loading view, show the host activity's expire dialog, or start a subscription refresh
 * whose callback is a new instance in mode 4.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.billing2.VipBillingManager;
import app.dialog2.LoadingDialog;

import com.example.syvanix.bean.subscribe.GoogleUserRes;
import com.example.syvanix.function.subscribe.UserInfoActivity;
import com.example.syvanix.function.video.AlonePlayActivity;
import com.shortbox.drama.R;

/**
 * Its behaviour is selected by mode. Every branch returns Unit.INSTANCE.
 */
public final class FragmentResultCallback implements Function1<Object, Unit> {

    // selects which of the bundled callbacks runs
    public final int mode;
    public final ShortPlayDetailFragment2 fragment;

    public FragmentResultCallback(ShortPlayDetailFragment2 shortPlayDetailFragment2, int mode) {
        this.mode = mode;
        this.fragment = shortPlayDetailFragment2;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (mode) {
            case 0: {
                GoogleUserRes userRes = (GoogleUserRes) obj;
                LoadingDialog.INSTANCE.getClass();
                // The loading dialogs are dismissed before either outcome, so they close whether
                // the lookup gave a user or null.
                LoadingDialog.dismissAll();
                Fragment fragment = this.fragment;
                // A non-null user opens UserInfoActivity with an ssource extra of drama_entrance.
                // A null user shows load_rstart as a short toast, which is skipped when the
                // fragment has no context.
                if (userRes != null) {
                    Intent intent = new Intent(fragment.requireActivity(), (Class<?>) UserInfoActivity.class);
                    intent.putExtra("ssource", "drama_entrance");
                    fragment.startActivity(intent);
                    break;
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, fragment.getResources().getString(R.string.load_rstart), 0).show();
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ShortPlayDetailFragment2 shortPlayDetailFragment2 = this.fragment;
                if (booleanValue) {
                    // true shows the loading_view found under the binding root. false hides it
                    // with GONE, so it takes no layout space.
                    shortPlayDetailFragment2.getBinding().getRoot().findViewById(R.id.loading_view).setVisibility(View.VISIBLE);
                } else {
                    shortPlayDetailFragment2.getBinding().getRoot().findViewById(R.id.loading_view).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 2: {
                GoogleUserRes userRes = (GoogleUserRes) obj;
                // The activity is cast to AlonePlayActivity, so this mode expects the fragment to
                // be hosted there. With no activity attached, nothing happens.
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    ((AlonePlayActivity) activity).showExpireDialog();
                    break;
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((Boolean) obj).booleanValue();
                VipBillingManager billingManager = VipBillingManager.INSTANCE;
                // Mode 4 falls to the default branch, so whatever refreshSubscriptionState passes
                // to this callback is handled the same way as mode 2.
                FragmentResultCallback callback = new FragmentResultCallback(this.fragment, 4);
                billingManager.getClass();
                VipBillingManager.refreshSubscriptionState(false, callback);
                break;
            default: {
                GoogleUserRes userRes = (GoogleUserRes) obj;
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    ((AlonePlayActivity) activity).showExpireDialog();
                    break;
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
