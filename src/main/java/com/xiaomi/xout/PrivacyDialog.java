/*
 * A bottom dialog offering up to four links: advertiser info, copy token, privacy policy and a
 * disclaimer, plus a close button. setData stores the URLs, token, labels and listener; initView
 * reads them during onCreate, on the first show, and hides each item whose data is empty, with
 * advertiser info and token also requiring the RU region. Tapping advertiser info or privacy
 * policy opens its URL in another app, the token is copied to the clipboard, and close dismisses.
 * Show and dismiss events are passed on to PrivacyDialogListener.
 */
package com.xiaomi.xout;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shortbox.drama.R;
import com.xiaomi.xout.util.AndroidUtils;

public class PrivacyDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    public static final String TAG = "PrivacyDialog";
    public String mToken;
    /**
     * URL opened when advertiser info is tapped; empty or null hides that item.
     */
    public String mAdvertiserInfo;
    /**
     * URL opened when the privacy policy item is tapped; empty or null hides that item.
     */
    public String mPrivacyPolicy;
    /**
     * Labels shown on the items; the matching URL or token fields decide whether each item is
     * visible.
     */
    public String mTextToken;
    public String mTextAdvertiserInfo;
    public String mTextPrivacyPolicy;
    public String mTextClose;
    public String mTextDisclaimer;
    public PrivacyDialogListener mDialogListener;

    public PrivacyDialog(@NonNull Context context) {
        this(context, 0);
    }

    public PrivacyDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_layout);
        initWindows();
        initView();
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    public final void initWindows() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The window is full width, so 16dp side padding on the decor view insets the content from
        // the screen edges.
        window.getDecorView().setPadding(convertDpToPx(16), 0, convertDpToPx(16), 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    public final void initView() {
        // Advertiser info and token are only shown in the RU region
        boolean isRegionRu = AndroidUtils.isRegionRU(getContext());
        TextView tvClose = findViewById(R.id.close);
        tvClose.setText(mTextClose);
        tvClose.setOnClickListener(this);
        TextView tvAd = findViewById(R.id.advertiser_info);
        // Each item gets both text and a click listener only when shown; hidden items are GONE so
        // they take no space.
        if (isShowAdvertiserInfo(mAdvertiserInfo, isRegionRu)) {
            tvAd.setText(mTextAdvertiserInfo);
            tvAd.setOnClickListener(this);
            tvAd.setVisibility(View.VISIBLE);
        } else {
            tvAd.setVisibility(View.GONE);
        }

        TextView tvToken = findViewById(R.id.copy_token);
        if (isShowToken(mToken, isRegionRu)) {
            tvToken.setText(mTextToken);
            tvToken.setOnClickListener(this);
            tvToken.setVisibility(View.VISIBLE);
        } else {
            tvToken.setVisibility(View.GONE);
        }

        TextView tvPrivacyPolicy = findViewById(R.id.privacy_policy);
        if (isShowPrivacyPolicy(mPrivacyPolicy)) {
            tvPrivacyPolicy.setText(mTextPrivacyPolicy);
            tvPrivacyPolicy.setOnClickListener(this);
            tvPrivacyPolicy.setVisibility(View.VISIBLE);
        } else {
            tvPrivacyPolicy.setVisibility(View.GONE);
        }
        TextView tvDisclaimer = findViewById(R.id.text_disclaimer);
        // Unlike the others, the disclaimer is shown based on its label alone.
        if (!TextUtils.isEmpty(mTextDisclaimer)) {
            tvDisclaimer.setText(mTextDisclaimer);
            tvDisclaimer.setOnClickListener(this);
            tvDisclaimer.setVisibility(View.VISIBLE);
        } else {
            tvDisclaimer.setVisibility(View.GONE);
        }
    }

    public final boolean isShowToken(String token, boolean isRegionRu) {
        // Example: a non-empty token outside the RU region is still hidden.
        return isRegionRu && !TextUtils.isEmpty(token);
    }

    public final boolean isShowAdvertiserInfo(String ad, boolean isRegionRu) {
        return isRegionRu && !TextUtils.isEmpty(ad);
    }

    public final boolean isShowPrivacyPolicy(String policy) {
        return !TextUtils.isEmpty(policy);
    }

    public int convertDpToPx(float f) {
        // Truncates after scaling, e.g. 16dp at density 2.75 gives 44px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                f,
                getContext().getResources().getDisplayMetrics()
        );
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Each visible item was given this listener in initView, so the id decides the action.
        if (view.getId() == R.id.advertiser_info) {
            jumpByUrl(getContext(), mAdvertiserInfo);
        } else if (view.getId() == R.id.copy_token) {
            copyToken(getContext(), mToken);
        } else if (view.getId() == R.id.privacy_policy) {
            jumpByUrl(getContext(), mPrivacyPolicy);
        } else if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    public final void jumpByUrl(Context context, String url) {
        // Empty URLs and null contexts return quietly.
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the view intent start even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "PrivacyTokenView jump exception：" + e.getMessage());
        }
    }

    public final void copyToken(Context context, String token) {
        if (context == null || TextUtils.isEmpty(token)) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip with the token as plain text under the label
        // "privacy_token".
        clipboardManager.setPrimaryClip(ClipData.newPlainText("privacy_token", token));
    }

    /**
     * Stores every value initView needs; initView reads them only in onCreate, so call this before
     * the first show for the views to reflect them.
     */
    public void setData(String token, String advertiserInfo, String privacyPolicy, String textToken,
                        String textAdvertiserInfo, String textPrivacyPolicy, String textDisclaimer, String textClose, PrivacyDialogListener listener) {
        mToken = token;
        mAdvertiserInfo = advertiserInfo;
        mPrivacyPolicy = privacyPolicy;
        mTextToken = textToken;
        mTextAdvertiserInfo = textAdvertiserInfo;
        mTextPrivacyPolicy = textPrivacyPolicy;
        mTextDisclaimer = textDisclaimer;
        mTextClose = textClose;
        mDialogListener = listener;
    }

    public interface PrivacyDialogListener{
        void onPrivacyDialogShow();
        void onPrivacyDialogDismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The listener is optional; with none set, show and dismiss are not reported.
        if (mDialogListener != null){
            mDialogListener.onPrivacyDialogShow();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mDialogListener != null){
            mDialogListener.onPrivacyDialogDismiss();
        }
    }
}
