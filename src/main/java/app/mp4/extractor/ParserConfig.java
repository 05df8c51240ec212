/*
 * Holds mutable parse state (a list of entries, a count starting at zero and a sample index)
 * beside two shared Guava splitters for ':' and '*'.
 */
package app.mp4.extractor;

import com.google.common.base.Splitter;

import java.util.ArrayList;

public final class ParserConfig {
    public static final Splitter colonSplitter = Splitter.on(':');
    public static final Splitter starSplitter = Splitter.on('*');

    public final ArrayList entries = new ArrayList();
    public int count;
    public int sampleIndex;

    public ParserConfig() {
        this.count = 0;
    }
}
