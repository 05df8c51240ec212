/*
 * Inflates the share-ad layout with no parent and wraps it, so the caller attaches getRoot()
 * itself, for example as the activity's content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.shortbox.drama.R;

/**
 * Binds activity_share_ad: the container the full-screen native ad is put in.
 */
public final class ActivityShareAdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final FrameLayout adContainer;

    private ActivityShareAdBinding(@NonNull FrameLayout root) {
        this.root = root;
        // The ad container is looked up once, here, among the inflated root's views, and the field
        // is reused after that.
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    @NonNull
    public static ActivityShareAdBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast holds only while the layout's root element is a FrameLayout; any other root
        // throws ClassCastException here.
        return new ActivityShareAdBinding((FrameLayout) inflater.inflate(R.layout.activity_share_ad, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
