/*
 * Runs one of two jobs, chosen by the constructor and stored in mode. In mode 0 each run shows one
 * frame of an animated image in the container. It loads that frame's ImageView on first use and
 * caches it in an array. It then reposts itself on the owner's handler after frameDelayMs while
 * frames remain. In mode 1 the generic fields hold four parallel lists, and one run binds labels
 * to views for the first index entries.
 */
package ad.render;

import app.dispatch2.OverScrollMode;
import app.dispatch2.PopupHelper;

import ad.sdk.support.ImageKey;

import app.layout.model.AnimatedImageObject;

import app.runner.AdCheckError;

import app.media.util.ResultUtils;

import crash.report.CrashReporter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ImageSequenceAnimator implements Runnable {
    // 0: shows the frames of an animated image one after another; 1: binds labels to two lists of views
    public final int mode;
    /**
     * These Object fields hold different types per mode: in mode 0 the owner, the image object,
     * the frame container and the ImageView cache; in mode 1 four ArrayLists.
     */
    public final Object owner;
    public final Object labels;
    public final Object container;
    public final Object views;
    /**
     * In mode 0 this is the next frame to show; in mode 1 it is how many list entries to bind.
     */
    public int index;

    public ImageSequenceAnimator(AdLayoutView2 owner, AnimatedImageObject imageObject, FrameLayout container) {
        this.mode = 0;
        this.owner = owner;
        this.labels = imageObject;
        this.container = container;
        // The cache is sized to the frame count and filled lazily, so each frame is loaded at most
        // once per animator, even across loops.
        this.views = new ImageView[imageObject.images.size()];
        this.index = 0;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ImageView[] views = (ImageView[]) this.views;
                ViewGroup container = (FrameLayout) this.container;
                AnimatedImageObject imageObject = (AnimatedImageObject) this.labels;
                AdLayoutView2 owner = (AdLayoutView2) this.owner;

                try {
                    ImageView imageView = views[index];
                    // A slot is loaded only when it is empty and index is still within the image
                    // list.
                    if (imageView == null) {
                        int size = imageObject.images.size();
                        if (size > index) {
                            ImageKey key = (ImageKey) imageObject.images.get(index);
                            imageView = views[index] = owner.adEvent.builder.createLoader(owner.activity, key);
                        }
                    }
                    for (int i = 0; i < container.getChildCount(); i++) {
                        ResultUtils.detach(container.getChildAt(i));
                    }
                    // -1 is MATCH_PARENT, so each frame fills the container in both directions.
                    container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                    // wrap around to the first frame only when the animation loops
                    if (++index >= imageObject.images.size() && imageObject.loop) {
                        index = 0;
                    }
                    if (index < imageObject.images.size()) {
                        owner.handler.postDelayed(this, imageObject.frameDelayMs);
                    }
                } catch (Exception e) {
                    // Any exception, including one from the loader, is reported to the owner and
                    // skips the repost, so the sequence stops at that frame.
                    owner.eventHandler.onEvent(new CrashReporter(21, AdCheckError.RESIZABLE_CUSTOM_LAYOUT_CREATE_ANIMATED_IMAGE, null, e));
                }
                return;
            }

            default:
                // Every list must hold at least index entries; entry i of labels goes to views,
                // and entry i of owner goes to container.
                for (int i = 0; i < index; i++) {
                    View view = (View) ((ArrayList) this.views).get(i);
                    String label = (String) ((ArrayList) this.labels).get(i);
                    int overScrollMode = OverScrollMode.OVER_SCROLL_ALWAYS;
                    PopupHelper.bindLabel(view, label);
                    PopupHelper.bindLabel((View) ((ArrayList) this.container).get(i), (String) ((ArrayList) this.owner).get(i));
                }
                return;
        }
    }

    /**
     * The mode-1 constructor stores its four lists in the generic fields without copying them.
     */
    public ImageSequenceAnimator(int index, ArrayList views, ArrayList labels, ArrayList container, ArrayList owner) {
        this.mode = 1;
        this.index = index;
        this.views = views;
        this.labels = labels;
        this.container = container;
        this.owner = owner;
    }
}
