/*
 * Keeps a List in a final field, storing the reference as passed.
 */
package app.media.loader;

import java.util.List;

public final class ListHolder {
    public final List items;

    public ListHolder(List items) {
        this.items = items;
    }
}
