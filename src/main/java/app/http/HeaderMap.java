package app.http;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A response's headers: each lower-case name with its values. */
public final class HeaderMap {
    public final Map<String, List<String>> values;

    public HeaderMap(Map<String, List<String>> values) {
        this.values = values;
    }

    /** The first value of name, or null. */
    public String get(String name) {
        List<String> list = values.get(name.toLowerCase(Locale.ROOT));
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
