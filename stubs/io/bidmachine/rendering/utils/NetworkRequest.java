// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.utils;

/** A fire-and-forget tracking request; with no ad server, none is sent. */
public final class NetworkRequest<T> {
    public enum Method { Get, Post }

    private final String url;
    private final Method method;
    private final String userAgent;

    NetworkRequest(String url, Method method, String userAgent) {
        this.url = url;
        this.method = method;
        this.userAgent = userAgent;
    }

    public static final class Builder<T> {
        private final String url;
        private final Method method;
        private String userAgent;

        public Builder(String url, Method method) {
            this.url = url;
            this.method = method;
        }

        public Builder<T> setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public NetworkRequest<T> send() {
            return new NetworkRequest<>(url, method, userAgent);
        }
    }
}
