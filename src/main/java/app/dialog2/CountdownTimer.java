/*
 * Counts down using the Android CountDownTimer and writes the remaining hours, minutes and seconds
 * into the host VipDiscountDialog's binding views. The binding and each view are re-read and
 * null-checked before every write, so a cleared binding or missing view skips only that field;
 * onFinish sets all three fields to "00".
 */
package app.dialog2;

import android.os.CountDownTimer;
import android.widget.TextView;

import countdown.CountdownViews;

import app.adrenderer.callbacks.ValueUtils;

public final class CountdownTimer extends CountDownTimer {

    public final VipDiscountDialog host;

    public CountdownTimer(VipDiscountDialog vipDiscountDialog) {
        // Total length 576,000,000 ms with a 1,000 ms interval, so onTick runs roughly once a
        // second until the time runs out.
        super(576000000L, 1000L);

        this.host = vipDiscountDialog;
    }

    public final void onFinish() {
        CountdownViews timerBinding;
        TextView textView;

        timerBinding = this.host.binding;
        if (timerBinding != null) {
            textView = (TextView) timerBinding.hours;
            if (textView != null) {
                textView.setText("00");
            }
        }

        timerBinding = this.host.binding;
        if (timerBinding != null) {
            textView = (TextView) timerBinding.minutes;
            if (textView != null) {
                textView.setText("00");
            }
        }

        timerBinding = this.host.binding;
        if (timerBinding != null) {
            textView = (TextView) timerBinding.seconds;
            if (textView != null) {
                textView.setText("00");
            }
        }
    }

    /**
     * Hours are not wrapped at 24: the first tick starts near 160 hours (576,000,000 / 3,600,000),
     * shown with three digits. Example 3,725,000 ms: hours 1; 3,725,000 % 3,600,000 = 125,000,
     * divided by 60,000 gives minutes 2; 3,725,000 % 60,000 = 5,000, divided by 1,000 gives
     * seconds 5.
     */
    public final void onTick(long millis) {
        long hours = millis / 3600000L;
        long minutes = millis % 3600000L / 60000L;
        long seconds = millis % 60000L / 1000L;

        CountdownViews timerBinding;
        TextView textView;
        String value;

        timerBinding = this.host.binding;
        if (timerBinding != null) {
            textView = (TextView) timerBinding.hours;
            if (textView != null) {
                value = hours >= 10L ? String.valueOf(hours) : ValueUtils.appendLong(hours, "0");
                textView.setText(value);
            }
        }

        timerBinding = this.host.binding;
        if (timerBinding != null) {
            textView = (TextView) timerBinding.minutes;
            if (textView != null) {
                value = minutes >= 10L ? String.valueOf(minutes) : ValueUtils.appendLong(minutes, "0");
                textView.setText(value);
            }
        }

        timerBinding = this.host.binding;
        if (timerBinding != null) {
            textView = (TextView) timerBinding.seconds;
            if (textView != null) {
                value = seconds >= 10L ? String.valueOf(seconds) : ValueUtils.appendLong(seconds, "0");
                textView.setText(value);
            }
        }
    }
}
