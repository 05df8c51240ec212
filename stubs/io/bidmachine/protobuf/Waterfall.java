// Stand-in for the BidMachine SDK's protobuf messages of its ad waterfall (io.bidmachine.protobuf), which no
// registry here serves: plain value holders. Called members only.
package io.bidmachine.protobuf;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;

import java.util.Collections;
import java.util.Map;

/**
 * Holds ad waterfall data as plain values: an ad unit's request agent and custom targeting (null
 * targeting reads back as an empty map), and an estimated price whose builder sets value, currency
 * and precision one by one, so any field left unset reads back as null.
 */
public final class Waterfall {
    private Waterfall() {
    }

    /** The waterfall's setup. */
    public static final class Configuration {
        private Configuration() {
        }

        /** One ad unit to request: its request agent and custom targeting. */
        public static final class AdUnit {
            private final String requestAgent;
            private final Map<String, String> customTargeting;

            public AdUnit(String requestAgent, Map<String, String> customTargeting) {
                this.requestAgent = requestAgent;
                this.customTargeting = customTargeting;
            }

            public String getRequestAgent() {
                return requestAgent;
            }

            public Map<String, String> getCustomTargetingMap() {
                return customTargeting == null ? Collections.<String, String>emptyMap() : customTargeting;
            }
        }
    }

    /** What the waterfall's requests gave. */
    public static final class Result {
        private Result() {
        }

        /** An ad's estimated price: its value, currency and precision, each optional. */
        public static final class EstimatedPrice {
            private final DoubleValue value;
            private final StringValue currency;
            private final UInt32Value precision;

            private EstimatedPrice(Builder builder) {
                this.value = builder.value;
                this.currency = builder.currency;
                this.precision = builder.precision;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public DoubleValue getValue() {
                return value;
            }

            public StringValue getCurrency() {
                return currency;
            }

            public UInt32Value getPrecision() {
                return precision;
            }

            public static final class Builder {
                private DoubleValue value;
                private StringValue currency;
                private UInt32Value precision;

                public Builder setValue(DoubleValue value) {
                    this.value = value;
                    return this;
                }

                public Builder setCurrency(StringValue currency) {
                    this.currency = currency;
                    return this;
                }

                public Builder setPrecision(UInt32Value precision) {
                    this.precision = precision;
                    return this;
                }

                public EstimatedPrice build() {
                    return new EstimatedPrice(this);
                }
            }
        }
    }
}
