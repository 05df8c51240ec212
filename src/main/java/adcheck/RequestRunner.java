package adcheck;

import app.ads.dispatch.AdRequestHandler;

import org.json.JSONObject;

import network.CryptoKeys;

/**
 * Sends an ad check request: the builder makes its URL and body, the client sends it.
 */
public final class RequestRunner {
    public static final int tag = 0;
    public final RequestBuilder requestBuilder;
    public final HttpClient httpClient;

    public interface RequestBuilder {
        String buildUrl(AdRequestHandler request);

        JSONObject buildBody(AdRequestHandler request);
    }

    public interface HttpClient {
        CryptoKeys execute(String url, String method, String body, String contentType);
    }

    public RequestRunner(RequestBuilder requestBuilder, HttpClient httpClient) {
        this.requestBuilder = requestBuilder;
        this.httpClient = httpClient;
    }
}
