/*
 * Supplies, through invoke, one of two values for BackVideoShowActivity depending on mode: mode 0
 * inflates the activity_back_video_show layout and gathers its root and child views into a
 * TextPagerBinding, while any other mode returns the "videoId" long extra from the activity's
 * intent. Each call builds its result anew from the activity, and the class keeps no state beyond
 * the mode and activity given at construction.
 */
package app.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.example.syvanix.function.video.BackVideoShowActivity;
import com.shortbox.drama.R;

import kotlin.jvm.functions.Function0;
import app.viewbinding.ViewLookup;
import ui.binding.TextPagerBinding;

public final class BackVideoShowBindingFactory implements Function0<Object> {
    /**
     * Selects the branch of invoke: 0 gives the binding, every other value gives the video id.
     */
    public final int mode;
    public final BackVideoShowActivity activity;

    public BackVideoShowBindingFactory(BackVideoShowActivity backVideoShowActivity, int mode) {
        this.mode = mode;
        this.activity = backVideoShowActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = BackVideoShowActivity.START_INDEX;
                // Inflating with a null parent and attachToRoot false leaves the tree detached;
                // nothing here adds it to the window.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_back_video_show, (ViewGroup) null, false);
                // i3 always holds the id being looked up next, so when any lookup returns null and
                // control falls out of the nested checks, the exception names that view; for
                // example a missing log view leaves i3 at R.id.log.
                int i3 = R.id.back;
                TextView textView = (TextView) ViewLookup.findView(R.id.back, inflate);
                if (textView != null) {
                    i3 = R.id.content;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findView(R.id.content, inflate);
                    if (relativeLayout != null) {
                        i3 = R.id.log;
                        TextView textView2 = (TextView) ViewLookup.findView(R.id.log, inflate);
                        if (textView2 != null) {
                            i3 = R.id.log2;
                            TextView textView3 = (TextView) ViewLookup.findView(R.id.log2, inflate);
                            if (textView3 != null) {
                                // The root itself must be a RelativeLayout; if it is not, this
                                // cast fails before the remaining lookups run.
                                RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                i3 = R.id.name;
                                TextView textView4 = (TextView) ViewLookup.findView(R.id.name, inflate);
                                if (textView4 != null) {
                                    i3 = R.id.to_next;
                                    TextView textView5 = (TextView) ViewLookup.findView(R.id.to_next, inflate);
                                    if (textView5 != null) {
                                        i3 = R.id.to_old;
                                        TextView textView6 = (TextView) ViewLookup.findView(R.id.to_old, inflate);
                                        if (textView6 != null) {
                                            i3 = R.id.to_play;
                                            TextView textView7 = (TextView) ViewLookup.findView(R.id.to_play, inflate);
                                            if (textView7 != null) {
                                                i3 = R.id.tv;
                                                TextView textView8 = (TextView) ViewLookup.findView(R.id.tv, inflate);
                                                if (textView8 != null) {
                                                    i3 = R.id.vp;
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewLookup.findView(R.id.vp, inflate);
                                                    if (viewPager2 != null) {
                                                        // Reached only when every lookup above returned a
                                                        // view.
                                                        return new TextPagerBinding(relativeLayout2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, viewPager2);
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
                // getResourceName turns the numeric id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            default:
                int i4 = BackVideoShowActivity.START_INDEX;
                // getLongExtra gives 0 when the intent has no videoId extra, so 0 stands for no id
                // supplied.
                return Long.valueOf(activity.getIntent().getLongExtra("videoId", 0L));
        }
    }
}
