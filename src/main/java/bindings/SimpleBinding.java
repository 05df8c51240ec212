package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A screen's binding that holds only its root view; kind tells the screens apart. */
public final class SimpleBinding implements ViewBinding {
    public final View root;
    public final int kind;

    public SimpleBinding(View root, int kind) {
        this.root = root;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
