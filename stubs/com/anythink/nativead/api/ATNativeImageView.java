// Stand-in for the TopOn SDK type of the same name (com.anythink): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows no downloaded image: an image url gives a solid placeholder colour. */
public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) { super(context); }
    public ATNativeImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setImage(String url) {
        if (url == null || url.isEmpty()) setImageDrawable(null);
        else setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
    }
}
