/*
 * Gathers an element's enabled flag, content, layouts and images from either a CacheConfig or an
 * ElementData into one shape with final fields. Both constructors apply the same fallbacks:
 * resolvedLayout uses defaultLayout when no alternate is set, and secondaryImage uses
 * primaryImage.
 */
package ad.render;

import app.ads.config.CacheConfig;

import app.layout.model.CustomLayoutConfig;

import app.mp4.extractor.AdCreative;

import ad.sdk.support.ImageKey;

import elements.ElementData;

public final class ElementConfig {
    public final Boolean enabled;
    public final AdCreative content;
    public final CustomLayoutConfig defaultLayout;
    public final CustomLayoutConfig resolvedLayout;
    public final ImageKey primaryImage;
    public final ImageKey secondaryImage;

    public ElementConfig(CacheConfig config) {
        this.enabled = config.enabled;
        this.content = config.encoder;
        this.defaultLayout = config.sourceFactory;
        // Because of these fallbacks, resolvedLayout is null only when defaultLayout is also null;
        // the same holds for secondaryImage and primaryImage.
        this.resolvedLayout = config.sinkFactory != null ? config.sinkFactory : config.sourceFactory;
        this.primaryImage = config.decoder;
        this.secondaryImage = config.sinkEncoder != null ? config.sinkEncoder : config.decoder;
    }

    public ElementConfig(ElementData data) {
        this.enabled = data.enabled;
        this.content = (AdCreative) data.content;
        this.defaultLayout = (CustomLayoutConfig) data.defaultLayout;
        this.resolvedLayout = data.resolvedLayout != null ? (CustomLayoutConfig) data.resolvedLayout : (CustomLayoutConfig) data.defaultLayout;
        this.primaryImage = (ImageKey) data.primaryImage;
        this.secondaryImage = data.secondaryImage != null ? (ImageKey) data.secondaryImage : (ImageKey) data.primaryImage;
    }
}
