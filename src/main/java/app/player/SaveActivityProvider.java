/*
 * Supplies either a SaveBinding or a SaveAdapter for SaveActivity through Function0.invoke().
 * Index 0 inflates activity_save, looks up its required children one by one and wraps the root
 * plus back, novel, top and video in a SaveBinding. Every other index returns a new SaveAdapter
 * for the activity.
 */
package app.player;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.syvanix.function.video.SaveActivity;
import com.shortbox.drama.R;

import kotlin.jvm.functions.Function0;
import ui.binding.SaveBinding;
import ui.binding.ViewFinder;

public final class SaveActivityProvider implements Function0<Object> {
    public final int index;
    public final SaveActivity activity;

    public SaveActivityProvider(SaveActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
	public final Object invoke() {
        SaveActivity activity = this.activity;
        switch (this.index) {
            case 0: {
                View view = activity.getLayoutInflater().inflate(R.layout.activity_save, null, false);
                // Each required child is checked in turn; the first missing one is reported below
                int id = R.id.back;
                // id is set before each lookup, so a failed lookup leaves it pointing at the
                // missing view for the error message.
                TextView back = (TextView) ViewFinder.findChildView(R.id.back, view);
                if (back != null) {
                    id = R.id.back_layout;
                    // back_layout, layout and rc are required but only checked for presence, not
                    // handed to the binding.
                    if ((LinearLayout) ViewFinder.findChildView(R.id.back_layout, view) != null) {
                        id = R.id.layout;
                        if ((LinearLayout) ViewFinder.findChildView(R.id.layout, view) != null) {
                            // The root cast to RelativeLayout comes after two child checks, so a
                            // missing back or back_layout is reported before a wrong root type
                            // causes ClassCastException.
                            RelativeLayout root = (RelativeLayout) view;
                            id = R.id.novel;
                            TextView novel = (TextView) ViewFinder.findChildView(R.id.novel, view);
                            if (novel != null) {
                                id = R.id.rc;
                                if ((RecyclerView) ViewFinder.findChildView(R.id.rc, view) != null) {
                                    id = R.id.top;
                                    TextView top = (TextView) ViewFinder.findChildView(R.id.top, view);
                                    if (top != null) {
                                        id = R.id.video;
                                        TextView video = (TextView) ViewFinder.findChildView(R.id.video, view);
                                        if (video != null) {
                                            return new SaveBinding(root, back, novel, top, video);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                // Any missing view ends inflation with this exception, whose message carries the
                // resource name from getResourceName.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                return new SaveAdapter(activity);
        }
    }
}
