// Stand-in for the Moloco SDK's metrics upload worker (com.moloco.sdk.acm.eventprocessing): no network,
// so it sends nothing and ends as done. Called members only.
package com.moloco.sdk.acm.eventprocessing;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class DBRequestWorker extends Worker {
    public DBRequestWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
