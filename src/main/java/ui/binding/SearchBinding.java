/*
 * Binds activity_search. inflate inflates the layout, finds twelve children of the RelativeLayout
 * root by id and passes them to the constructor, whose field names do not follow the ids. None of
 * the lookups is checked, so an id absent from the layout leaves its field null. A view of the
 * wrong class throws ClassCastException during construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.shortbox.drama.R;

public final class SearchBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ConstraintLayout constraintLayout;

    public final LinearLayout linearLayout;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final EditText searchField;

    public final TextView infoText;

    public final TextView subtitleText;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textTwo;

    public final TextView titleText;

    /**
     * Five TextView and three RecyclerView parameters share types with their neighbours, so a
     * reordered call compiles but binds the wrong views.
     */
    public SearchBinding(RelativeLayout rootView, TextView textOne, TextView textTwo,
            TextView textThree, EditText searchField, ConstraintLayout constraintLayout,
            RecyclerView firstList, TextView titleText, TextView subtitleText,
            RecyclerView secondList, LinearLayout linearLayout, RecyclerView thirdList,
            TextView infoText) {
        this.rootLayout = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.searchField = searchField;
        this.constraintLayout = constraintLayout;
        this.firstList = firstList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondList = secondList;
        this.linearLayout = linearLayout;
        this.thirdList = thirdList;
        this.infoText = infoText;
    }

    /**
     * Inflates activity_search: the back, clear, clear-history and search buttons, the logo, the
     * search field, and the history, result and recommendation lists with their panels.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent. The root must be a RelativeLayout for this cast to succeed.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_search, null, false);
        // Mapping by position: log fills textOne, search fills textTwo, top fills textThree and et
        // fills searchField. histLayout and histRc become constraintLayout and firstList, and back
        // and clear become titleText and subtitleText. ser_rc becomes secondList, tj_layout and
        // tj_rc become linearLayout and thirdList, and clearHist becomes infoText.
        return new SearchBinding(root, root.findViewById(R.id.log), root.findViewById(R.id.search),
                root.findViewById(R.id.top), root.findViewById(R.id.et), root.findViewById(R.id.histLayout),
                root.findViewById(R.id.histRc), root.findViewById(R.id.back), root.findViewById(R.id.clear),
                root.findViewById(R.id.ser_rc), root.findViewById(R.id.tj_layout), root.findViewById(R.id.tj_rc),
                root.findViewById(R.id.clearHist));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
