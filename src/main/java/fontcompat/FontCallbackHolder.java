package fontcompat;

import fonts.FontCallback;
import fonts.FontRequest;

/**
 * A font request that tells its callback when the font is retrieved; a null callback drops it.
 */
public final class FontCallbackHolder extends FontRequest {
    public final FontCallback callback;

    public FontCallbackHolder(FontCallback callback) {
        this.callback = callback;
    }
}
