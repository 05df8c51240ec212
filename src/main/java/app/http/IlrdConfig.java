package app.http;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** Named lists of string values, as the parameters of a url. */
public interface IlrdConfig {
    void clear();

    boolean contains(String name);

    void appendAll(String name, Iterable<String> values);

    List<String> getAll(String name);

    Set<String> names();

    Set<Map.Entry<String, List<String>>> entries();

    boolean isCaseInsensitive();

    boolean isEmpty();
}
