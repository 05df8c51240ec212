/*
 * Parses an ad check response into a ParsedPayload of its type and items; malformed JSON throws
 * JSONException, and a missing type key throws ResponseException.
 */
package rendering;

import app.runner.AdCheckError;

import errors.ResponseException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payload.ParsedPayload;

/**
 * Reads an ad check response: {"type": ..., "items": [...]}; a response without a type is an
 * error of its own.
 */
public final class ComposableRenderer {
    private ComposableRenderer() {
    }

    public static ParsedPayload parse(String message) throws JSONException, ResponseException {
        JSONObject json = new JSONObject(message);
        if (!json.has("type")) {
            throw new ResponseException(AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_JSON_ERROR);
        }
        ArrayList<Object> items = new ArrayList<>();
        JSONArray array = json.optJSONArray("items");
        // A missing or non-array items value gives an empty list; elements keep their array order
        // and stay as parsed.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(array.get(i));
        }
        return new ParsedPayload(json.getString("type"), items);
    }
}
