/*
 * Builds, places and hit-tests the child views of a custom ad layout inside the container `a`,
 * scaling every element from the layout spec's design width and height to the container's real
 * pixel size. isVisible decides whether each element and click area is shown, based on the shared
 * pageState: fullscreen, current position, looping and muted. layoutItems creates views on first
 * need and keeps them in viewCache keyed by their ObjectLayout. As that state changes, it detaches
 * or re-adds those views. findItemAt maps a touch point back to the topmost visible click area,
 * and setupTouch installs the touch listener and moves the content view into the container before
 * running a layout pass.
 */
package ad.render;

import core.EntityInsertionAdapter;

import app.mp4.extractor.AdCreative;
import app.mp4.extractor.ColorUtils;

import controller.HomeFragment;

import home.SearchHistory;

import objects.ImageResource;

import app.novel.ui.CallbackDispatcher;

import ad.sdk.support.ImageKey;

import app.events.AdPlaybackController;

import app.layout.model.AnimatedImageObject;
import app.layout.model.CountCircleStyle;
import app.layout.model.CustomLayoutConfig;
import app.layout.model.ItemSpec;
import app.layout.model.ObjectLayout;
import app.layout.model.ProgressBarImages;
import app.layout.model.TextObjectConfig;

import app.imageloader.CacheFileSlot;
import app.imageloader.ImageCacheConfig;

import app.collections.SortComparator;

import app.util.CommonHelpers;

import ads.mediation.ProxyHolder;

import crash.report.CrashReporter;

import listeners.NoLongClickListener;
import listeners.TouchListener;

import ad.interstitial.InterstitialCallback;

import views.ResultUtils;

import drawables.AdLogger;

import tasks.AdDelayedTask;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvovia.ad.internal.cache.b_2;
import com.elvovia.ad.internal.layouter.a;
import com.elvovia.ad.internal.view.i;
import com.elvovia.ad.internal.view.k;
import com.elvovia.ad.internal.view.l;
import com.elvovia.ad.internal.view.u;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AdLayoutView2 {
    /**
     * Maps each ObjectLayout to the view built for it, so later layout passes reuse the view
     * instead of rebuilding it; hidden objects keep their entry even while detached.
     */
    public final HashMap viewCache = new HashMap();
    public final a container;
    public final u contentView;
    public final Context hostContext;
    public final EntityInsertionAdapter imageFactory;
    public final Handler mainHandler;
    public final AdPlaybackController resourceLoader;
    public final AdEventListener eventHandler;
    public final AdDelayedTask delayedTask;
    public CustomLayoutConfig layoutSpec;
    /**
     * Same object as the BitmapConfigs state passed to the constructor, and read by every
     * visibility check.
     */
    public ProgressState pageState;
    public int lastWidth;
    public int lastHeight;

    public AdLayoutView2(l layoutView, Context context, AdPlaybackController loader, u contentView, AdEventListener handler, EntityInsertionAdapter adapter, String backgroundUrl, AdDelayedTask delayedView, CustomLayoutConfig spec, BitmapConfigs bitmapConfigs) {
        this.container = new a(this, context);
        this.hostContext = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.resourceLoader = loader;
        this.contentView = contentView;
        this.eventHandler = handler;
        this.imageFactory = adapter;
        this.delayedTask = delayedView;
        this.layoutSpec = spec;
        // Held only through a WeakReference, so the registry's listener list does not by itself
        // keep this layout alive.
        bitmapConfigs.registry.listeners.add(new WeakReference(this));
        this.pageState = bitmapConfigs.state;
        layoutView.addView(this.container);

        // createDrawable may yield null, in which case no background view is added and layoutView
        // gets only the container.
        BitmapDrawable backgroundDrawable = AdLogger.createDrawable(backgroundUrl, context.getResources(), loader);
        if (backgroundDrawable != null) {
            FrameLayout backgroundView = new FrameLayout(context);
            // The background frame is made non-clickable and non-focusable so it neither consumes
            // taps nor takes focus.
            backgroundView.setClickable(false);
            backgroundView.setFocusable(false);
            backgroundView.setBackground(backgroundDrawable);
            layoutView.addView(backgroundView);
        }
    }

    /**
     * Returns true only when three rules all pass in order: a position/fullscreen rule from the
     * creative in value, then a looping rule from kind, then a muted rule from mutedKind. A null
     * visibility means always visible, and an unrecognized code in any of the three hides the
     * element.
     */
    public static boolean isVisible(ProgressState state, ColorUtils visibility) {
        boolean visible;
        if (visibility == null) {
            return true;
        }
        AdCreative visibleVal = (AdCreative) visibility.value;
        switch (HomeFragment.typeCode(visibleVal.code)) {
            case 0:
                visible = true;
                break;
            case 1:
                visible = state.fullscreen;
                break;
            case 2:
                visible = !state.fullscreen;
                break;
            // Range rule with both bounds: visible while first <= current < second and not
            // fullscreen, so first 5 and second 10 show at current 5 through 9 and hide at 10 or
            // in fullscreen. A missing first bound hides the element.
            case 3: {
                Integer first = (Integer) visibleVal.first;
                if (first == null) {
                    visible = false;
                } else {
                    Integer second = (Integer) visibleVal.second;
                    if (second != null) {
                        if (first.intValue() <= state.current && state.current < second.intValue() && !state.fullscreen) {
                            visible = true;
                        } else {
                            visible = false;
                        }
                    } else {
                        // With only a lower bound, reaching it or being fullscreen is enough;
                        // first 5 shows at current 5 or later, and at any position while
                        // fullscreen.
                        if (first.intValue() <= state.current || state.fullscreen) {
                            visible = true;
                        } else {
                            visible = false;
                        }
                    }
                }
                break;
            }
            // Lower bound only, but unlike the open-ended range above, fullscreen hides the
            // element instead of showing it.
            case 4: {
                Integer first = (Integer) visibleVal.first;
                if (first != null && first.intValue() <= state.current && !state.fullscreen) {
                    visible = true;
                } else {
                    visible = false;
                }
                break;
            }
            default:
                visible = false;
                break;
        }
        if (visible) {
            switch (HomeFragment.typeCode(visibility.kind)) {
                case 0:
                    visible = true;
                    break;
                case 1:
                    visible = state.looping;
                    break;
                case 2:
                    visible = !state.looping;
                    break;
                default:
                    visible = false;
                    break;
            }
            if (visible) {
                switch (HomeFragment.typeCode(visibility.mutedKind)) {
                    case 0:
                        visible = true;
                        break;
                    case 1:
                        visible = state.muted;
                        break;
                    case 2:
                        visible = !state.muted;
                        break;
                    default:
                        visible = false;
                        break;
                }
                if (visible) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Converts each click area from spec coordinates to container pixels by multiplying by
     * container size over spec size, then tests the point with inclusive edges. Example: spec
     * width 320 and container width 640 give scaleX 2, so an item at x 10 with width 50 covers
     * pixels 20 through 120. Among visible hits the highest layer wins, and on equal layers the
     * earlier item stays because the comparison is strict. Returns null when no visible area
     * contains the point.
     */
    public final ItemSpec findItemAt(float x, float y) {
        a interceptLayout = this.container;
        double scaleX = ((double) interceptLayout.getWidth()) / ((double) this.layoutSpec.width);
        double scaleY = ((double) interceptLayout.getHeight()) / ((double) this.layoutSpec.height);
        ItemSpec result = null;
        Iterator it = ((ArrayList) this.layoutSpec.clicks).iterator();
        while (it.hasNext()) {
            ItemSpec item = (ItemSpec) it.next();
            if (isVisible(this.pageState, item.visibility) && ((double) item.x) * scaleX <= ((double) x) && ((double) x) <= ((double) (item.x + item.width)) * scaleX && ((double) item.y) * scaleY <= ((double) y) && ((double) y) <= ((double) (item.y + item.height)) * scaleY && (result == null || result.layer < item.layer)) {
                result = item;
            }
        }
        return result;
    }

    /**
     * Places every visible object in container pixels; calling it again after a size or state
     * change reuses cached views and updates only what differs.
     */
    public final void layoutItems(int viewWidth, int viewHeight) {
        FrameLayout.LayoutParams existingParams;
        View view;
        // With a zero dimension every scaled size and margin would come out zero, so the pass is
        // skipped entirely.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        CustomLayoutConfig currentSpec = this.layoutSpec;
        // Sorts the spec's object list in place on every pass; the resulting order is the child
        // order the container is brought into below.
        Collections.sort(currentSpec.objects, new SortComparator(13));
        // index counts views placed so far in this pass, which is the child index each view should
        // have; invalidCount becomes 1 at the first mismatch.
        int index = 0;
        int invalidCount = 0;
        for (ObjectLayout objLayout : (ArrayList<ObjectLayout>) currentSpec.objects) {
            view = (View) this.viewCache.get(objLayout);
            if (!isVisible(this.pageState, objLayout.style)) {
                // Hidden objects are detached from their parent but stay in viewCache, so showing
                // them again reuses the same view.
                ResultUtils.detachFromParent(view);
            } else {
                ViewGroup parent = this.container;
                ImageResource spec = objLayout.image;
                // Builds a view only on first use, with the switch on the image resource's kind
                // choosing the view type. A missing payload for the chosen type leaves view null,
                // so the object is skipped for this pass.
                if (view == null) {
                    switch (HomeFragment.typeCode(spec.kind)) {
                        case 0: {
                            TextObjectConfig textObject = (TextObjectConfig) spec.text;
                            if (textObject == null) {
                                break;
                            }
                            // Literal "<br>" tags in the text become line breaks.
                            String textContent = textObject.text.replace("<br>", "\n");
                            int gravityVal = textObject.maxLines;
                            int layoutGravity = 0;
                            switch (HomeFragment.typeCode(gravityVal)) {
                                case 0:
                                    // 17 is the value of Gravity.CENTER; any other gravity code
                                    // throws, naming the code in the message.
                                    layoutGravity = 17;
                                    break;
                                case 1:
                                    layoutGravity = Gravity.START;
                                    break;
                                case 2:
                                    layoutGravity = Gravity.END;
                                    break;
                                default:
                                    throw new RuntimeException("Unsupported gravity ".concat(gravityVal != 1 ? gravityVal != 2 ? gravityVal != 3 ? "null" : "END" : "START" : "CENTER"));
                            }
                            String textColorHex = textObject.textColorArgb;
                            TextView textView = new TextView(this.hostContext);
                            textView.setText(textContent);
                            textView.setTextColor(ResultUtils.parseColor(textColorHex));
                            if (textObject.bold) {
                                textView.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                            // Rounded background of radius 5 filled with the highlight color; when
                            // the visible flag is set, a 1-pixel border in the text color is
                            // added.
                            GradientDrawable bgDrawable = new GradientDrawable();
                            bgDrawable.setColor(ResultUtils.parseColor(textObject.highlightColorArgb));
                            bgDrawable.setCornerRadius(5.0f);
                            if (textObject.visible) {
                                bgDrawable.setStroke(1, ResultUtils.parseColor(textColorHex));
                            }
                            textView.setBackground(bgDrawable);
                            textView.setGravity(layoutGravity);
                            view = textView;
                            break;
                        }
                        case 1: {
                            ImageKey imageKey = (ImageKey) spec.image;
                            if (imageKey == null) {
                                break;
                            }
                            b_2 imageView = this.imageFactory.viewFactory.createView(this.hostContext, imageKey);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            view = imageView;
                            break;
                        }
                        case 2: {
                            u cv = this.contentView;
                            // The shared content view is used only once it is already a child of
                            // the container; until setupTouch moves it there, view stays null and
                            // this object is skipped.
                            if (cv.getParent() == parent) {
                                view = cv;
                            }
                            break;
                        }
                        case 3: {
                            AdCreative htmlContent = (AdCreative) spec.creative;
                            if (htmlContent == null) {
                                break;
                            }
                            WebView webView = new WebView(this.hostContext);
                            view = webView;
                            ImageCacheConfig config = this.imageFactory.cacheConfig;
                            // Wraps the creative's HTML in a page whose viewport width is
                            // htmlContent.code pixels, with no body margin or padding.
                            StringBuilder htmlBuilder = new StringBuilder();
                            htmlBuilder.append("<html><head>");
                            htmlBuilder.append("<meta charset='utf-8' />");
                            htmlBuilder.append(String.format("<meta name='viewport' content='width=%dpx' />", new Object[]{Integer.valueOf(htmlContent.code)}));
                            htmlBuilder.append("</head>");
                            htmlBuilder.append("<body style='margin:0;padding:0'>");
                            String html = (String) htmlContent.second;
                            List imagesList = (ArrayList) htmlContent.first;
                            if (imagesList != null) {
                                Iterator it2 = imagesList.iterator();
                                while (it2.hasNext()) {
                                    ImageKey imageKey = (ImageKey) it2.next();
                                    CacheFileSlot slot = (CacheFileSlot) config.entries.get(imageKey);
                                    if (slot == null) {
                                        continue;
                                    }
                                    boolean isValid = false;
                                    // Reads deleted and scheduled together under the slot's lock
                                    // so both values come from one consistent moment.
                                    synchronized (slot.lock) {
                                        if (!slot.deleted && slot.scheduled) {
                                            isValid = true;
                                        }
                                    }
                                    if (!isValid) {
                                        continue;
                                    }
                                    CrashReporter req = slot.request;
                                    ProxyHolder holder = (ProxyHolder) req.primary;
                                    // getClass() throws NullPointerException if the request's
                                    // primary is null, before payload is read.
                                    holder.getClass();
                                    File basePath = (File) holder.payload;
                                    String subPath = (String) req.secondary;
                                    File imageFile = new File(basePath, subPath);
                                    String absPath = imageFile.getAbsolutePath();
                                    html = html.replace(CommonHelpers.appendTwo(new StringBuilder("{{resource:"), imageKey.resourceName, "}}"), "file://" + absPath);
                                }
                            }
                            String finalHtml = CommonHelpers.appendTwo(htmlBuilder, html, "</body></html>");
                            // JavaScript is on, the page is fitted to the view's width through
                            // wide viewport and overview mode, and zoom is off.
                            WebSettings settings = webView.getSettings();
                            settings.setJavaScriptEnabled(true);
                            settings.setUseWideViewPort(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setSupportZoom(false);
                            webView.setBackgroundColor(-1);
                            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                            view.setVisibility(View.GONE);
                            // Layer type 1 is LAYER_TYPE_SOFTWARE.
                            webView.setLayerType(1, null);
                            view.setOnLongClickListener(new NoLongClickListener());
                            webView.setWebViewClient(new SearchHistory(this, 1));
                            // Loads the assembled page from a string with an empty base URL; after
                            // the settings that follow, the view ends with a transparent
                            // background and is visible.
                            webView.loadDataWithBaseURL("", finalHtml, "text/html", "UTF-8", "");
                            view.setVerticalScrollBarEnabled(false);
                            view.setHorizontalScrollBarEnabled(false);
                            webView.setBackgroundColor(0);
                            view.setVisibility(View.VISIBLE);
                            break;
                        }
                        case 4: {
                            AnimatedImageObject animObj = (AnimatedImageObject) spec.animated;
                            if (animObj == null) {
                                break;
                            }
                            // An empty frame list produces no view, so nothing is cached and the
                            // object is tried again on each later pass.
                            if (animObj.images.size() == 0) {
                                view = null;
                                break;
                            }
                            FrameLayout animationContainer = new FrameLayout(this.hostContext);
                            view = animationContainer;
                            // The animation task runs once immediately on the new container,
                            // before that container is attached to the layout.
                            new FrameAnimationTask(this, animObj, animationContainer).run();
                            break;
                        }
                        case 5: {
                            ProgressBarImages progressImages = (ProgressBarImages) spec.progressImages;
                            if (progressImages == null) {
                                break;
                            }
                            k backImageView = new k(this.hostContext, this.imageFactory.viewFactory, progressImages);
                            view = backImageView;
                            break;
                        }
                        case 6: {
                            CountCircleStyle countCircleStyleData = (CountCircleStyle) spec.countCircle;
                            if (countCircleStyleData == null) {
                                break;
                            }
                            i countdownView = new i(this.hostContext, countCircleStyleData, this.imageFactory.options.logger, this.resourceLoader);
                            view = countdownView;
                            break;
                        }
                        case 7: {
                            InterstitialCallback interstitialData = (InterstitialCallback) spec.strip;
                            if (interstitialData == null) {
                                break;
                            }
                            HorizontalScrollView scrollView = new HorizontalScrollView(this.hostContext);
                            view = scrollView;
                            String backgroundColor = (String) interstitialData.holder;
                            if (backgroundColor != null) {
                                scrollView.setBackgroundColor(ResultUtils.parseColor(backgroundColor));
                            }
                            LinearLayout linearLayout = new LinearLayout(this.hostContext);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            // The inner row is wrap_content wide and match_parent tall, so it can
                            // grow past the scroll view's width and be scrolled horizontally.
                            scrollView.addView(linearLayout, new ViewGroup.LayoutParams(-2, -1));
                            Iterator itImg = ((ArrayList) interstitialData.target).iterator();
                            boolean isFirst = true;
                            while (itImg.hasNext()) {
                                ImageKey imgKey = (ImageKey) itImg.next();
                                ImageView imgView = this.imageFactory.viewFactory.createView(this.hostContext, imgKey);
                                imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                imgView.setAdjustViewBounds(true);
                                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(-2, -1);
                                // Images after the first get a 16-pixel left margin as spacing.
                                if (isFirst) {
                                    isFirst = false;
                                } else {
                                    imgParams.leftMargin = 16;
                                }
                                linearLayout.addView(imgView, imgParams);
                            }
                            break;
                        }
                        case 8: {
                            // Uses the options' placeholder image; without one, no view is built.
                            ImageKey placeholderKey = this.imageFactory.options.placeholder;
                            if (placeholderKey == null) {
                                break;
                            }
                            ImageView placeholderView = this.imageFactory.viewFactory.createView(this.hostContext, placeholderKey);
                            view = placeholderView;
                            break;
                        }
                        default:
                            break;
                    }
                    // Kind 3 is the shared content view, which is laid out but never cached.
                    if (view != null && spec.kind != 3) {
                        // Caching happens only for a non-null view, so an object whose view could
                        // not be built is tried again on every later pass; each cached view is
                        // also registered with delayedTask under its layer.
                        this.viewCache.put(objLayout, view);
                        this.delayedTask.register(view, objLayout.layer);
                    }
                }
                if (view == null) {
                    continue;
                }
                // Sizes and offsets scale from spec units to pixels with integer division, which
                // drops fractions. The first layout parameter, the width, is objLayout.height
                // times viewWidth over spec width, and the height is objLayout.margin times
                // viewHeight over spec height. Example: a spec of 320 by 480 in a 640 by 960 view
                // turns x 10 into a left margin of 20.
                int objHeight = (objLayout.height * viewWidth) / currentSpec.width;
                // For this kind the text size is rescaled on every pass, cached views included, by
                // viewWidth over spec width in float math. Unit 0 is pixels, so size 14 with spec
                // width 320 in a 640-pixel view becomes 28 pixels. A missing text config skips the
                // rest of placement for this object, and index does not advance.
                if (spec.kind == 1) {
                    TextView textViewObj = (TextView) view;
                    TextObjectConfig textObject = (TextObjectConfig) spec.text;
                    if (textObject == null) {
                        continue;
                    }
                    Float scaledTextSize = null;
                    if (textObject.textSize != null) {
                        scaledTextSize = Float.valueOf((float) textObject.textSize.intValue() * viewWidth / currentSpec.width);
                    }
                    if (scaledTextSize != null) {
                        textViewObj.setTextSize(0, scaledTextSize.floatValue());
                    }
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(objHeight, (objLayout.margin * viewHeight) / currentSpec.height);
                layoutParams.leftMargin = (objLayout.x * viewWidth) / currentSpec.width;
                layoutParams.topMargin = (objLayout.y * viewHeight) / currentSpec.height;
                // A view already in the container gets new layout params only when something
                // changed, which avoids needless relayout requests; a view not yet attached is
                // added with them.
                if (spec.kind == 3 || view.getParent() == parent) {
                    existingParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    if (layoutParams.width != existingParams.width || layoutParams.height != existingParams.height || layoutParams.leftMargin != existingParams.leftMargin || layoutParams.topMargin != existingParams.topMargin) {
                        view.setLayoutParams(layoutParams);
                    }
                    // Once one placed view sits at a different child index than its sorted
                    // position, that view and every later attached view are moved to the end in
                    // turn, following the sorted order.
                    if (invalidCount == 0 && parent.indexOfChild(view) != index) {
                        invalidCount = 1;
                    }
                    if (invalidCount != 0) {
                        parent.bringChildToFront(view);
                    }
                } else {
                    parent.addView(view, layoutParams);
                }
                // index advances only for objects that were actually placed.
                index++;
            }
        }
    }

    /**
     * Makes the container the touch target and ensures the content view lives inside it.
     */
    public final void setupTouch() {
        a container = this.container;
        container.getParent();
        container.setClickable(true);

        // Touches go through TouchListener, which receives a CallbackDispatcher bound to this
        // layout along with the host context and resource loader.
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 16);
        TouchListener touchListener = new TouchListener(this.hostContext, dispatcher, this.resourceLoader);
        container.setOnTouchListener(touchListener);
        container.setBackgroundColor(0);

        // If the content view sits elsewhere, it is detached from its old parent and appended to
        // the container. A layout pass then runs at the container's current size, and it does
        // nothing while that size is zero.
        View cv = this.contentView;
        if (cv.getParent() != container) {
            ResultUtils.detachFromParent(cv);
            container.addView(cv);
            layoutItems(container.getWidth(), container.getHeight());
        }
    }
}
