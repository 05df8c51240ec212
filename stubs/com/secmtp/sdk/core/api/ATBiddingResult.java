// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.core.api;

/** A custom network's client-side bid: its price and token, or why it did not bid. */
public final class ATBiddingResult {
    public final boolean isSuccess;
    public final double price;
    public final String token;
    public final Object notice;
    public final ATAdConst.CURRENCY currency;
    public final String errorMsg;

    private ATBiddingResult(boolean isSuccess, double price, String token, Object notice, ATAdConst.CURRENCY currency, String errorMsg) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.token = token;
        this.notice = notice;
        this.currency = currency;
        this.errorMsg = errorMsg;
    }

    public static ATBiddingResult success(double price, String token, Object notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(true, price, token, notice, currency, null);
    }

    public static ATBiddingResult fail(String errorMsg) {
        return new ATBiddingResult(false, 0, null, null, null, errorMsg);
    }
}
