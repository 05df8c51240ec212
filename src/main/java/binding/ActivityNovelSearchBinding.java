/*
 * Inflates activity_novel_search without a parent and looks up each child view once, in the
 * constructor, keeping them as final fields. The field names do not follow the layout ids. back,
 * top, log, tj_rc, et, start, ll and layout map in order to backButton, tvTitle, rvError,
 * rvSearch, edComment, btnSearch, layoutHistory and awsEd.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.shortbox.drama.R;

/**
 * Binds activity_novel_search under the names the novel search screen uses: the back and search
 * buttons, the search field, the result list, the title, the error line, the history list and the
 * suggestion area.
 */
public final class ActivityNovelSearchBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView rvError;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final EditText edComment;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final LinearLayout layoutHistory;
    @NonNull
    public final RelativeLayout awsEd;

    /**
     * Private, so a binding is made only through inflate.
     */
    private ActivityNovelSearchBinding(@NonNull RelativeLayout root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.back);
        this.tvTitle = root.findViewById(R.id.top);
        this.rvError = root.findViewById(R.id.log);
        this.rvSearch = root.findViewById(R.id.tj_rc);
        this.edComment = root.findViewById(R.id.et);
        this.btnSearch = root.findViewById(R.id.start);
        this.layoutHistory = root.findViewById(R.id.ll);
        this.awsEd = root.findViewById(R.id.layout);
    }

    @NonNull
    public static ActivityNovelSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, so the caller must
        // attach getRoot() itself. The cast throws ClassCastException unless the layout's root is
        // a RelativeLayout.
        return new ActivityNovelSearchBinding(
                (RelativeLayout) inflater.inflate(R.layout.activity_novel_search, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
