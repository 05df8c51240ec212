/*
 * Defines a source of header maps with two shared instances, NONE and DEFAULT, the latter built
 * once by createDefault.
 */
package app.media.loader;

import java.util.Map;

public interface Headers {

    @Deprecated
    public static final Headers NONE = new EpisodeListFragment(10);
    public static final Headers DEFAULT = createDefault();

    Map getHeaders();

    static Headers createDefault() {
        AdHost adHost = new AdHost();
        adHost.value = AdHost.DEFAULT;
        return new DefaultHeaders();
    }
}
