/*
 * A step that carries a fixed result code: getPosition returns it, and enqueue ignores its report
 * and returns this same instance.
 */
package app.playback;

import app.datastore.AdEventReporter;

import crash.report.CrashReporter;

public final class ResultStep extends AdEventReporter {
    public final int resultCode;

    @Override
    public final int getPosition() {
        return this.resultCode;
    }

    @Override
    public final ResultStep enqueue(CrashReporter adGroup) {
        return this;
    }

    public ResultStep(int resultCode) {
        this.resultCode = resultCode;
    }
}
