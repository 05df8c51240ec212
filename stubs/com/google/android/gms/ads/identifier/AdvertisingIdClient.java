// Stand-in for Google Play services' advertising ID client (play-services-ads-identifier, which no
// registry here serves): this machine has no Google Play services, so asking for the ID fails as it
// does on a device without them. Called members only.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services are not available");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
