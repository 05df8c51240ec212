/*
 * Plain holder pairing a ResponseData with a millisecond timestamp and a validity flag.
 */
package app.util.common;

import app.response.ResponseData;

public final class TimedValue {
    public ResponseData value;
    public long timeMillis;
    public boolean valid;

    public TimedValue() {
    }
}
