// Stand-in for the HyBid (Verve) SDK type of the same name (net.pubnative.lite), which no registry here serves.
// Called members only.
package net.pubnative.lite.sdk.db;

/** Told when the SDK's database has been reset. */
public interface OnDatabaseResetListener {
    void onDatabaseReset();
}
