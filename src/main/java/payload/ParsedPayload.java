package payload;

import java.util.ArrayList;

/**
 * An ad check response: what to do (type) and the items to load.
 */
public final class ParsedPayload {
    public final String type;
    public final ArrayList items;

    public ParsedPayload(String type, ArrayList items) {
        this.type = type;
        this.items = items;
    }
}
