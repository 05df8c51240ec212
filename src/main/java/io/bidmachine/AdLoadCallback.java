/*
 * Receives an ad load's outcome: a bid response on success, an error otherwise.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.utils.BMError;

public interface AdLoadCallback {

    void onLoadSuccess(@NonNull BidAdResponse bidAdResponse);

    void onLoadFail(@NonNull BMError error);
}
