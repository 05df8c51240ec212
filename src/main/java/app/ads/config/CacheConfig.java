/*
 * Immutable holder for one cache setup: a version number, an enabled flag, and encoder, decoder
 * and source/sink objects that are set once and read through public final fields.
 */
package app.ads.config;

import app.mp4.extractor.ClickListener;
import ad.sdk.support.ImageKey;
import app.layout.model.CustomLayoutConfig;

public final class CacheConfig {
    /**
     * The source argument is stored as sourceFactory and sink as sinkFactory; both are
     * CustomLayoutConfig, while decoder and sinkEncoder share the ImageKey type.
     */
    public CacheConfig(final int version, final boolean enabled, final ClickListener encoder, final ImageKey decoder, final CustomLayoutConfig source, final ImageKey sinkEncoder, final CustomLayoutConfig sink) {
        this.version = version;
        this.enabled = enabled;
        this.encoder = encoder;
        this.decoder = decoder;
        this.sourceFactory = source;
        this.sinkEncoder = sinkEncoder;
        this.sinkFactory = sink;
    }

    public final int version;
    public final boolean enabled;
    public final ClickListener encoder;
    public final ImageKey decoder;
    public final CustomLayoutConfig sourceFactory;
    public final ImageKey sinkEncoder;
    public final CustomLayoutConfig sinkFactory;
}
