package parsing;

import org.json.JSONObject;

import versions.ServiceVersion;

/**
 * Reads a service version from its JSON.
 */
public final class VersionParser {
    private VersionParser() {
    }

    public static ServiceVersion parse(JSONObject json) {
        return new ServiceVersion(json.optBoolean("supported"), json.optString("version"));
    }
}
