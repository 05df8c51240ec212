// Stand-in for the Moloco SDK's metrics messages (com.moloco.sdk.MetricsRequest, protobuf-lite), with the
// builder methods that the app's merged classes call. The messages keep their fields; they are
// not encoded (nothing is sent). Called members only.
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

public final class MetricsRequest {
    private MetricsRequest() {}

    public static final class PostMetricsRequest {
        private PostMetricsRequest() {}

        /** A counter event: its name, tags and count. */
        public static final class CountEvent extends GeneratedMessageLite<CountEvent, CountEvent.Builder> {
            private static final CountEvent DEFAULT_INSTANCE = new CountEvent();

            static {
                registerDefaultInstance(CountEvent.class, DEFAULT_INSTANCE);
            }
            public String name = "";
            public final List<String> tags = new ArrayList<>();
            public int count;

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            protected void makeImmutable() {}

            @Override
            protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new CountEvent();
                    case NEW_BUILDER:
                        return new Builder();
                    default:
                        return Messages.dynamicMethod(method, DEFAULT_INSTANCE);
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<CountEvent, Builder> {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                protected void copyOnWriteInternal() {}

                public Builder setName(String name) {
                    instance.name = name;
                    return this;
                }

                public Builder addAllTags(Iterable<String> tags) {
                    for (String tag : tags) instance.tags.add(tag);
                    return this;
                }

                public Builder setCount(int count) {
                    instance.count = count;
                    return this;
                }
            }
        }

        /** A timer event: its name, tags and time in milliseconds. */
        public static final class TimerEvent extends GeneratedMessageLite<TimerEvent, TimerEvent.Builder> {
            private static final TimerEvent DEFAULT_INSTANCE = new TimerEvent();

            static {
                registerDefaultInstance(TimerEvent.class, DEFAULT_INSTANCE);
            }
            public String name = "";
            public final List<String> tags = new ArrayList<>();
            public long elapsedTimeMillis;

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            protected void makeImmutable() {}

            @Override
            protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new TimerEvent();
                    case NEW_BUILDER:
                        return new Builder();
                    default:
                        return Messages.dynamicMethod(method, DEFAULT_INSTANCE);
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<TimerEvent, Builder> {
                Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                protected void copyOnWriteInternal() {}

                public Builder setName(String name) {
                    instance.name = name;
                    return this;
                }

                public Builder addAllTags(Iterable<String> tags) {
                    for (String tag : tags) instance.tags.add(tag);
                    return this;
                }

                public Builder setElapsedTimeMillis(long elapsedTimeMillis) {
                    instance.elapsedTimeMillis = elapsedTimeMillis;
                    return this;
                }
            }
        }
    }

    /** The answers that a message without an encoding schema gives its base class. */
    private static final class Messages {
        static Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object defaultInstance) {
            switch (method) {
                case GET_DEFAULT_INSTANCE:
                    return defaultInstance;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException("not encoded: " + method);
            }
        }
    }
}
