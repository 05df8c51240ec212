package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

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
     * Three RecyclerViews and six TextViews are passed by position, in an order unlike the fields.
     * Swapping two of one type compiles but binds the wrong views. EditText extends TextView, so
     * searchField would also compile in any TextView slot.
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

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
