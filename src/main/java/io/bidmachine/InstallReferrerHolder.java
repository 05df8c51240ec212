/*
 * Builds an InstallReferrerClient from the given context at construction and keeps it; it is not
 * connected here.
 */
package io.bidmachine;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerHolder {

    public final InstallReferrerClient installReferrerClient;

    public InstallReferrerHolder(Context context) {
        installReferrerClient = InstallReferrerClient.newBuilder(context).build();
    }

}
