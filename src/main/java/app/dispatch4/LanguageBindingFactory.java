/*
 * Builds one of two objects for the first-language screen each time invoke is called, chosen by
 * the caseId fixed at construction. For caseId 0 it inflates the screen's layout, looks up every
 * required child view in a fixed order and passes them to the ActivityFirstLanguageBinding
 * constructor. Any other caseId yields a ShortPlayMultiAdapter for the same activity. Nothing is
 * cached here, so each call inflates a fresh view tree or creates a fresh adapter.
 */
package app.dispatch4;

import app.player.ShortPlayMultiAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.syvanix.function.language.FIsrtLanguageActivity;
import com.shortbox.drama.R;

import ui.binding.ActivityFirstLanguageBinding;
import ui.view.ViewLookup;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds, depending on caseId, either the view binding of the first-language screen (0)
 * or its adapter (any other value).
 */
public final class LanguageBindingFactory implements Function0 {

    /**
     * Chooses the branch of invoke; it is final, so a given instance always builds the same kind
     * of object.
     */
    public final int caseId;
    /**
     * Activity that supplies the layout inflater for the binding and that the adapter is created
     * with.
     */
    public final FIsrtLanguageActivity activity;

    public LanguageBindingFactory(FIsrtLanguageActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * Returns Object because Function0 is used as a raw type, so callers must cast the result to
     * the binding or to the adapter according to caseId.
     */
    @Override
    public final Object invoke() {
        FIsrtLanguageActivity activity = this.activity;
        switch (caseId) {
            case 0:
                // Inflated with a null parent and attachToRoot false, so the returned tree is not
                // attached to any parent and whoever receives the binding must attach its root.
                View rootView = activity.getLayoutInflater().inflate(R.layout.activity_fisrt_language, null, false);

                // id is overwritten just before each lookup. When a lookup returns null, the
                // nested ifs all fall through to the throw below with id still holding that view's
                // id, so the error names the first missing view.
                int id = R.id.iv;
                TextView iv = (TextView) ViewLookup.findChildViewById(id, rootView);
                if (iv != null) {
                    id = R.id.langRc;
                    RecyclerView langRc = (RecyclerView) ViewLookup.findChildViewById(id, rootView);
                    if (langRc != null) {
                        // layout1, layout2 and layout3 must exist, but the binding does not
                        // receive them.
                        id = R.id.layout1;
                        LinearLayout layout1 = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
                        if (layout1 != null) {
                            id = R.id.layout2;
                            LinearLayout layout2 = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
                            if (layout2 != null) {
                                id = R.id.layout3;
                                LinearLayout layout3 = (LinearLayout) ViewLookup.findChildViewById(id, rootView);
                                if (layout3 != null) {
                                    // The cast comes after the layout3 check, so a layout whose
                                    // root is not a RelativeLayout fails with ClassCastException
                                    // only once every view looked up above has been found.
                                    RelativeLayout root = (RelativeLayout) rootView;
                                    id = R.id.skip;
                                    TextView skip = (TextView) ViewLookup.findChildViewById(id, rootView);
                                    if (skip != null) {
                                        id = R.id.sure;
                                        TextView sure = (TextView) ViewLookup.findChildViewById(id, rootView);
                                        if (sure != null) {
                                            id = R.id.top_bg;
                                            TextView topBg = (TextView) ViewLookup.findChildViewById(id, rootView);
                                            if (topBg != null) {
                                                id = R.id.tv3;
                                                TextView tv3 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                if (tv3 != null) {
                                                    id = R.id.tv4;
                                                    TextView tv4 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                    if (tv4 != null) {
                                                        id = R.id.tv5;
                                                        TextView tv5 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                        if (tv5 != null) {
                                                            id = R.id.type1;
                                                            TextView type1 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                            if (type1 != null) {
                                                                id = R.id.type2;
                                                                TextView type2 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                                if (type2 != null) {
                                                                    id = R.id.type3;
                                                                    TextView type3 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                                    if (type3 != null) {
                                                                        id = R.id.type4;
                                                                        TextView type4 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                                        if (type4 != null) {
                                                                            id = R.id.type5;
                                                                            TextView type5 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                                            if (type5 != null) {
                                                                                id = R.id.type6;
                                                                                TextView type6 = (TextView) ViewLookup.findChildViewById(id, rootView);
                                                                                if (type6 != null) {
                                                                                    // The argument order must match the ActivityFirstLanguageBinding
                                                                                    // constructor. Most of these are TextViews, so a
                                                                                    // wrong order would swap views silently instead of
                                                                                    // failing.
                                                                                    return new ActivityFirstLanguageBinding(root, iv, langRc, skip, sure, tv3, tv4,
                                                                                            tv5, type1, type2, type3, type4, type5, type6);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if langRc is absent, id was last set to R.id.langRc, so getResourceName
                // gives that view's full resource name and the message reports it.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            // Reached for any caseId other than 0, negative values included; it returns a new
            // adapter on every call and inflates nothing.
            default:
                return new ShortPlayMultiAdapter(activity);
        }
    }
}
