/*
 * Contract for headers that map names to value lists, with lookup, bulk add, clearing, and name
 * and entry sets.
 */
package app.pager.platform;

import java.util.List;
import java.util.Set;

public interface Headers {
    List valuesOf(String str);

    void addAll(String str, Iterable iterable);

    boolean isCaseInsensitive();

    void clear();

    boolean contains(String str);

    Set entries();

    Set names();

    boolean isEmpty();
}
