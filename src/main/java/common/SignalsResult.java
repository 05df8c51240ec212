package common;

import java.util.HashMap;

/**
 * The signals collected for an ad request, keyed by name, and the error of a failed collection.
 */
public final class SignalsResult {
    public final HashMap<String, Object> signals = new HashMap<>();
    public String error;
}
