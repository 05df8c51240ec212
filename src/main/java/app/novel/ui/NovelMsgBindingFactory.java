/*
 * Supplies one of three values for NovelMsgActivity each time invoke runs, chosen by an index
 * fixed at construction. Index 0 inflates activity_novel_msg detached from any parent, checks each
 * required child in a fixed order, and wraps them in a TextGridBinding, throwing on the first one
 * that is absent. Index 1 returns a new NovelPlayBreadRecver, an inner-class instance tied to the
 * activity. Every other index returns the "bookid" long extra, boxed, or 0 when it is absent.
 * Nothing is cached between calls.
 */
package app.novel.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.syvanix.function.novel.NovelMsgActivity;
import com.shortbox.drama.R;

import ui.binding.TextGridBinding;
import bindingutil.ViewFinder;
import callbacks.NoArgLambda;

/**
 * 按 index 提供：0 — 页面绑定；1 — NovelPlayBreadRecver；其他 — intent 中的 bookid
 */
public final class NovelMsgBindingFactory implements NoArgLambda {
    /**
     * Chooses the invoke branch. Only 0 and 1 are special; any other int, such as 2 or -5, returns
     * the book id.
     */
    private final int index;
    /**
     * Provides the inflater, the intent and the outer instance for the inner receiver class, all
     * used at invoke time.
     */
    private final NovelMsgActivity activity;

    public NovelMsgBindingFactory(NovelMsgActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Returns Object; the caller casts to TextGridBinding, NovelPlayBreadRecver or Long to match
     * its index.
     */
    @Override public Object invoke() {
        NovelMsgActivity activity = this.activity;
        switch (index) {
            case 0: {
                NovelMsgCompanion companion = NovelMsgActivity.Companion;
                // Inflated with a null parent and attachToRoot false, so the tree comes back
                // detached and every call builds a new one.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_novel_msg, null, false);
                // id is set before each lookup, so it names the view whose check failed. For
                // example, with author and back present but code absent, the exception names code.
                int id = R.id.author;
                // A null lookup falls out of all the nested ifs to the throw. A view of another
                // class raises ClassCastException at its cast instead.
                TextView author = (TextView) ViewFinder.findChildViewById(R.id.author, view);
                if (author != null) {
                    id = R.id.back;
                    TextView back = (TextView) ViewFinder.findChildViewById(R.id.back, view);
                    if (back != null) {
                        id = R.id.code;
                        TextView code = (TextView) ViewFinder.findChildViewById(R.id.code, view);
                        if (code != null) {
                            id = R.id.err_layout;
                            RelativeLayout errLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.err_layout, view);
                            if (errLayout != null) {
                                id = R.id.iv;
                                ImageView iv = (ImageView) ViewFinder.findChildViewById(R.id.iv, view);
                                if (iv != null) {
                                    id = R.id.jj_more;
                                    TextView jjMore = (TextView) ViewFinder.findChildViewById(R.id.jj_more, view);
                                    if (jjMore != null) {
                                        id = R.id.key;
                                        TextView key = (TextView) ViewFinder.findChildViewById(R.id.key, view);
                                        if (key != null) {
                                            // The layout root must itself be a RelativeLayout. The
                                            // cast happens after key is found and before msg is
                                            // looked up.
                                            RelativeLayout root = (RelativeLayout) view;
                                            id = R.id.msg;
                                            TextView msg = (TextView) ViewFinder.findChildViewById(R.id.msg, view);
                                            if (msg != null) {
                                                id = R.id.num;
                                                TextView num = (TextView) ViewFinder.findChildViewById(R.id.num, view);
                                                if (num != null) {
                                                    id = R.id.play;
                                                    TextView play = (TextView) ViewFinder.findChildViewById(R.id.play, view);
                                                    if (play != null) {
                                                        id = R.id.rc;
                                                        RecyclerView rc = (RecyclerView) ViewFinder.findChildViewById(R.id.rc, view);
                                                        if (rc != null) {
                                                            id = R.id.save;
                                                            TextView save = (TextView) ViewFinder.findChildViewById(R.id.save, view);
                                                            if (save != null) {
                                                                id = R.id.share;
                                                                TextView share = (TextView) ViewFinder.findChildViewById(R.id.share, view);
                                                                if (share != null) {
                                                                    id = R.id.title;
                                                                    TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                                                                    if (title != null) {
                                                                        id = R.id.to_more;
                                                                        LinearLayout toMore = (LinearLayout) ViewFinder.findChildViewById(R.id.to_more, view);
                                                                        if (toMore != null) {
                                                                            id = R.id.top_layout;
                                                                            // top_layout is required but not kept; its absence
                                                                            // alone is enough to abort with its name.
                                                                            if ((LinearLayout) ViewFinder.findChildViewById(R.id.top_layout, view) != null) {
                                                                                id = R.id.type;
                                                                                TextView type = (TextView) ViewFinder.findChildViewById(R.id.type, view);
                                                                                if (type != null) {
                                                                                    id = R.id.zw_tv14;
                                                                                    TextView zwTv14 = (TextView) ViewFinder.findChildViewById(R.id.zw_tv14, view);
                                                                                    if (zwTv14 != null) {
                                                                                        id = R.id.zw_tv16;
                                                                                        TextView zwTv16 = (TextView) ViewFinder.findChildViewById(R.id.zw_tv16, view);
                                                                                        if (zwTv16 != null) {
                                                                                            id = R.id.zw_tv18;
                                                                                            TextView zwTv18 = (TextView) ViewFinder.findChildViewById(R.id.zw_tv18, view);
                                                                                            if (zwTv18 != null) {
                                                                                                id = R.id.zw_tv20;
                                                                                                TextView zwTv20 = (TextView) ViewFinder.findChildViewById(R.id.zw_tv20, view);
                                                                                                if (zwTv20 != null) {
                                                                                                    id = R.id.zw_tv22;
                                                                                                    TextView zwTv22 = (TextView) ViewFinder.findChildViewById(R.id.zw_tv22, view);
                                                                                                    if (zwTv22 != null) {
                                                                                                        id = R.id.zw_tv24;
                                                                                                        TextView zwTv24 = (TextView) ViewFinder.findChildViewById(R.id.zw_tv24, view);
                                                                                                        if (zwTv24 != null) {
                                                                                                            id = R.id.zw_tv26;
                                                                                                            TextView zwTv26 = (TextView) ViewFinder.findChildViewById(R.id.zw_tv26, view);
                                                                                                            if (zwTv26 != null) {
                                                                                                                // Root comes first, then the children in lookup
                                                                                                                // order, leaving out top_layout; the seven zw_tv
                                                                                                                // views run 14 through 26. Most arguments are
                                                                                                                // TextViews, so a reordering would compile yet bind
                                                                                                                // the wrong views.
                                                                                                                return new TextGridBinding(root,
                                                                                                                        author, back, code, errLayout, iv,
                                                                                                                        jjMore, key, msg, num, play,
                                                                                                                        rc, save, share, title, toMore,
                                                                                                                        type, zwTv14, zwTv16, zwTv18, zwTv20,
                                                                                                                        zwTv22, zwTv24, zwTv26);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only reached after a failed lookup; the name is the full resource name of the id
                // the chain left behind.
                String resourceName = view.getResources().getResourceName(id);
                // Reports just the first missing view in lookup order.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                NovelMsgCompanion companion = NovelMsgActivity.Companion;
                // activity.new creates an instance of the activity's inner class bound to that
                // activity, a new one on each call.
                return activity.new NovelPlayBreadRecver();
            }
            default: {
                NovelMsgCompanion companion = NovelMsgActivity.Companion;
                // getLongExtra gives 0 when "bookid" is absent, so a missing id and an id of 0
                // look the same to the caller. The value is boxed to fit the Object return.
                return Long.valueOf(activity.getIntent().getLongExtra("bookid", 0L));
            }
        }
    }
}
