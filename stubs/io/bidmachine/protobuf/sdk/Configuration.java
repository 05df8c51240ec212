// Stand-in for an internal type of the BidMachine SDK (io.bidmachine) under the name that the app's merged
// classes name; only their unreached branches use it. No network. Called members only.
package io.bidmachine.protobuf.sdk;

import java.util.Collections;
import java.util.List;

/** The analytics section of the SDK's init response: its monitors, readers and key. */
public final class Configuration {
    /** A string value of the response. */
    public static final class StringValue {
        private final String value;

        public StringValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final List<Object> monitors;
    private final List<Object> readers;
    private final StringValue bpk;

    public Configuration(List<Object> monitors, List<Object> readers, StringValue bpk) {
        this.monitors = monitors;
        this.readers = readers;
        this.bpk = bpk;
    }

    public List<Object> getMonitorsList() {
        return Collections.unmodifiableList(monitors);
    }

    public List<Object> getReadersList() {
        return Collections.unmodifiableList(readers);
    }

    public StringValue getBpk() {
        return bpk;
    }
}
