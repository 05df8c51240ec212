package ad.sdk.support;

import ad.controller.CreativeType2;

import java.util.ArrayList;

/**
 * What an ad request settled on: the ad's key, its creative type and delivery mode, the creative's
 * own resource (currentKey) and every resource its layout uses (keys), which the auxiliary
 * resource cache fetches ahead of showing.
 */
public final class AdRequestContext {
    public final String key;
    public final CreativeType2 type;
    public final int mode;
    public final ImageKey currentKey;
    public final ArrayList<ImageKey> keys;

    public AdRequestContext(String key, CreativeType2 type, int mode, ImageKey currentKey, ArrayList<ImageKey> keys) {
        this.key = key;
        this.type = type;
        this.mode = mode;
        this.currentKey = currentKey;
        this.keys = keys;
    }
}
