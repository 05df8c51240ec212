/*
 * Builds one of two objects on demand for the owning MeFragment, chosen by the variant given at
 * construction. Variant 0 inflates the fragment_my_set layout and checks that each expected child
 * view exists, looking each one up with ViewFinder.findChildView in a fixed order. It then wraps
 * the root and a subset of those children in a MeBinding. Any other variant returns a new
 * ShortPlayMultiAdapter for the fragment. A missing child aborts variant 0 with a
 * NullPointerException naming that child's resource.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.shortbox.drama.R;

import app.player.ShortPlayMultiAdapter;
import ui.binding.MeBinding;

import kotlin.jvm.functions.Function0;
import ui.binding.ViewFinder;

public final class MySetBinder implements Function0<Object> {
    /**
     * Fixed at construction. 0 selects the layout binding and every other value falls through to
     * the adapter branch, so each call builds a new object of one of those two types or throws.
     */
    public final int variant;
    public final MeFragment fragment;
    public MySetBinder(MeFragment fragment, int index) {
        this.variant = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (variant) {
            case 0: {
                // Inflated with a null parent and attachToRoot false, so the view is returned
                // detached and its root layout parameters are not resolved against any container.
                // The root is later cast to RelativeLayout, so the layout's root must be that
                // type.
                View view = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.fragment_my_set, null, false);
                // Every child is required; the first one missing is reported by its resource name.
                int missingId;
                lookup:
                {
                    // missingId is updated just before each lookup, so when a lookup returns null
                    // and the break leaves the block, it still holds the ID that failed. For
                    // example, if card_layout is found but id_tv is not, the jump happens at the
                    // second check with missingId equal to R.id.id_tv, and the message names that
                    // resource.
                    missingId = R.id.card_layout;
                    RelativeLayout cardLayout = (RelativeLayout) ViewFinder.findChildView(R.id.card_layout, view);
                    if (cardLayout == null) break lookup;
                    missingId = R.id.id_tv;
                    TextView idText = (TextView) ViewFinder.findChildView(R.id.id_tv, view);
                    if (idText == null) break lookup;
                    missingId = R.id.iv_card;
                    // Views checked only for presence, like this one, are not kept. Their absence
                    // fails the binding, but MeBinding never receives them.
                    if ((CardView) ViewFinder.findChildView(R.id.iv_card, view) == null) break lookup;
                    missingId = R.id.log2;
                    if ((TextView) ViewFinder.findChildView(R.id.log2, view) == null) break lookup;
                    missingId = R.id.log3;
                    if ((TextView) ViewFinder.findChildView(R.id.log3, view) == null) break lookup;
                    missingId = R.id.log4;
                    if ((TextView) ViewFinder.findChildView(R.id.log4, view) == null) break lookup;
                    missingId = R.id.log5;
                    if ((TextView) ViewFinder.findChildView(R.id.log5, view) == null) break lookup;
                    missingId = R.id.log6;
                    if ((TextView) ViewFinder.findChildView(R.id.log6, view) == null) break lookup;
                    missingId = R.id.log8;
                    if ((TextView) ViewFinder.findChildView(R.id.log8, view) == null) break lookup;
                    missingId = R.id.model;
                    if ((TextView) ViewFinder.findChildView(R.id.model, view) == null) break lookup;
                    missingId = R.id.more_layout;
                    if ((LinearLayout) ViewFinder.findChildView(R.id.more_layout, view) == null) break lookup;
                    missingId = R.id.name;
                    TextView nameText = (TextView) ViewFinder.findChildView(R.id.name, view);
                    if (nameText == null) break lookup;
                    missingId = R.id.set_layout;
                    LinearLayout setLayout = (LinearLayout) ViewFinder.findChildView(R.id.set_layout, view);
                    if (setLayout == null) break lookup;
                    missingId = R.id.tj_rc;
                    if ((RecyclerView) ViewFinder.findChildView(R.id.tj_rc, view) == null) break lookup;
                    missingId = R.id.to1;
                    if ((TextView) ViewFinder.findChildView(R.id.to1, view) == null) break lookup;
                    missingId = R.id.to2;
                    if ((TextView) ViewFinder.findChildView(R.id.to2, view) == null) break lookup;
                    missingId = R.id.to3;
                    if ((TextView) ViewFinder.findChildView(R.id.to3, view) == null) break lookup;
                    missingId = R.id.to4;
                    if ((TextView) ViewFinder.findChildView(R.id.to4, view) == null) break lookup;
                    missingId = R.id.to5;
                    if ((TextView) ViewFinder.findChildView(R.id.to5, view) == null) break lookup;
                    missingId = R.id.to6;
                    if ((TextView) ViewFinder.findChildView(R.id.to6, view) == null) break lookup;
                    missingId = R.id.to8;
                    if ((TextView) ViewFinder.findChildView(R.id.to8, view) == null) break lookup;
                    missingId = R.id.to_sub;
                    TextView toSubText = (TextView) ViewFinder.findChildView(R.id.to_sub, view);
                    if (toSubText == null) break lookup;
                    missingId = R.id.top;
                    if ((TextView) ViewFinder.findChildView(R.id.top, view) == null) break lookup;
                    missingId = R.id.tv;
                    if ((TextView) ViewFinder.findChildView(R.id.tv, view) == null) break lookup;
                    missingId = R.id.tv2;
                    ImageView tv2Image = (ImageView) ViewFinder.findChildView(R.id.tv2, view);
                    if (tv2Image == null) break lookup;
                    missingId = R.id.tv3;
                    if ((TextView) ViewFinder.findChildView(R.id.tv3, view) == null) break lookup;
                    missingId = R.id.ui_model;
                    if ((LinearLayout) ViewFinder.findChildView(R.id.ui_model, view) == null) break lookup;
                    missingId = R.id.ump_layout;
                    LinearLayout umpLayout = (LinearLayout) ViewFinder.findChildView(R.id.ump_layout, view);
                    if (umpLayout == null) break lookup;
                    missingId = R.id.user_layout;
                    LinearLayout userLayout = (LinearLayout) ViewFinder.findChildView(R.id.user_layout, view);
                    if (userLayout == null) break lookup;
                    missingId = R.id.vip_k;
                    TextView vipKText = (TextView) ViewFinder.findChildView(R.id.vip_k, view);
                    if (vipKText == null) break lookup;
                    missingId = R.id.vipMsg;
                    TextView vipMsgText = (TextView) ViewFinder.findChildView(R.id.vipMsg, view);
                    if (vipMsgText == null) break lookup;
                    missingId = R.id.yy_layout;
                    if ((LinearLayout) ViewFinder.findChildView(R.id.yy_layout, view) == null) break lookup;
                    missingId = R.id.zj_layout;
                    if ((LinearLayout) ViewFinder.findChildView(R.id.zj_layout, view) == null) break lookup;
                    // Reached only when every check passes. The root and ten of the located
                    // children are passed by position, so this order must match the MeBinding
                    // constructor.
                    return new MeBinding((RelativeLayout) view,
                            cardLayout, idText, nameText, setLayout, toSubText,
                            tv2Image, umpLayout, userLayout, vipKText, vipMsgText);
                }
                // Reached only through a break, so missingId names the first child in the check
                // order that was not found.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Every non-zero variant builds an adapter bound to this fragment with the
                // constant 4, and no layout is inflated on this path.
                result = new ShortPlayMultiAdapter(fragment, 4);
        }
        return result;
    }
}
