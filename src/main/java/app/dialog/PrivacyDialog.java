/*
 * Shows a bottom sheet of ad privacy actions whose texts, links, token and listener are set by
 * callers in public fields before the dialog is created. onCreate decides which rows appear:
 * advertiser info and token copying need a region code of RU plus a non-empty value, the policy
 * link and disclaimer need only a non-empty value, and the close row always shows. Row clicks go
 * through onClick, which opens links in an external viewer, copies the token to the clipboard or
 * dismisses, while show and dismiss events are forwarded to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.shortbox.drama.R;

import java.util.Locale;

import ads.reporting.AdEventReporter;

/**
 * Bottom dialog with ad privacy information: advertiser link, privacy token, policy link and disclaimer
 */
public final class PrivacyDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    public PrivacyDialogListener listener;
    public String token;
    public String advertiserUrl;
    public String policyUrl;
    public String copyTokenText;
    public String advertiserText;
    public String policyText;
    public String closeText;
    public String disclaimerText;

    public PrivacyDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Starts a VIEW intent for the URL, and an empty URL or a null context does nothing.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it, and any exception, such as no
     * app handling the URI, is caught and dropped.
     */
    public static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url) && context != null) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.getMessage();
            }
        }

    }

    /**
     * Dispatches by view id; the disclaimer row also gets this listener but matches no branch, so
     * tapping it does nothing.
     */
    public void onClick(View view) {
        if (view != null) {
            if (view.getId() == R.id.advertiser_info) {
                openUrl(this.getContext(), this.advertiserUrl);
            } else {
                Context context;
                if (view.getId() == R.id.copy_token) {
                    context = this.getContext();
                    // Copies only with a context and a non-empty token, under the clip label
                    // privacy_token.
                    if (context != null && !TextUtils.isEmpty(this.token)) {
                        ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("privacy_token", this.token));
                    }

                } else if (view.getId() == R.id.privacy_policy) {
                    openUrl(this.getContext(), this.policyUrl);
                } else {
                    if (view.getId() == R.id.close) {
                        this.dismiss();
                    }

                }
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_privacy_layout);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // 16dp of left and right padding on the decor view keeps the full-width sheet off the
            // screen edges.
            window.getDecorView().setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, this.getContext().getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, this.getContext().getResources().getDisplayMetrics()), 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The sheet is full width, wraps its height and is pinned to the bottom.
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }

        // Advertiser info and token are offered only when the device region is Russia
        boolean isRussia = true;
        String country = "";
        Context context = this.getContext();
        // Region lookup takes the first non-empty value among three system properties, then the
        // SIM country ISO, then the default locale country; for example, an empty first property
        // and RU in ro.product.locale.region stop the chain there.
        country = AdEventReporter.getSystemProperty("ro.miui.region");
        if (TextUtils.isEmpty(country)) {
            country = AdEventReporter.getSystemProperty("ro.product.locale.region");
        }

        if (TextUtils.isEmpty(country)) {
            country = AdEventReporter.getSystemProperty("persist.sys.country");
        }

        if (TextUtils.isEmpty(country) && context != null) {
            // A failing telephony lookup leaves country empty, so the locale fallback still runs.
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                country = tm.getSimCountryIso();
            } catch (Exception e) {
            }
        }

        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }

        // The comparison ignores case, so a SIM ISO of ru counts as well as RU.
        if (context == null || TextUtils.isEmpty(country) || !"RU".equalsIgnoreCase(country)) {
            isRussia = false;
        }

        TextView textView = this.findViewById(R.id.close);
        textView.setText(this.closeText);
        textView.setOnClickListener(this);
        textView = this.findViewById(R.id.advertiser_info);
        // link holds the advertiser URL here and the token below; a row whose condition fails is
        // set to GONE, which removes it from the layout.
        String link = this.advertiserUrl;
        if (isRussia && !TextUtils.isEmpty(link)) {
            textView.setText(this.advertiserText);
            textView.setOnClickListener(this);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView = this.findViewById(R.id.copy_token);
        link = this.token;
        if (isRussia && !TextUtils.isEmpty(link)) {
            textView.setText(this.copyTokenText);
            textView.setOnClickListener(this);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView = this.findViewById(R.id.privacy_policy);
        if (!TextUtils.isEmpty(this.policyUrl)) {
            textView.setText(this.policyText);
            textView.setOnClickListener(this);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        textView = this.findViewById(R.id.text_disclaimer);
        if (!TextUtils.isEmpty(this.disclaimerText)) {
            textView.setText(this.disclaimerText);
            textView.setOnClickListener(this);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        // Touches outside do not close the dialog; whichever way it does close, onDismiss reports
        // it.
        this.setCanceledOnTouchOutside(false);
        this.setOnDismissListener(this);
        this.setOnShowListener(this);
    }

    /**
     * Forwarded only when a listener is set, and otherwise ignored.
     */
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.listener != null) {
            this.listener.onPrivacyDialogDismiss();
        }

    }

    public void onShow(DialogInterface dialogInterface) {
        if (this.listener != null) {
            this.listener.onPrivacyDialogShow();
        }

    }
}
