/*
 * Callback contract with two notifications: an ad load succeeded or failed.
 */
package ads;

public interface AdEventListener {
    void onLoadSuccess();

    void onLoadFailure();
}
