/*
 * Base type for sources of advertising ID data. Subclasses fetch the data using a Context and may
 * throw IOException.
 */
package io.bidmachine;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdvertisingInfoProvider {

    public final AtomicBoolean initialized = new AtomicBoolean(true);

    public abstract AdvertisingDataManager$AdvertisingData fetchAdvertisingData(Context context) throws IOException;
}
