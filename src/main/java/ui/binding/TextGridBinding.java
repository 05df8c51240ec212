/*
 * Holds typed references to twenty-three child views under a RelativeLayout root: nineteen text
 * views, an image, a RecyclerView, a RelativeLayout and a LinearLayout. There is no inflate or
 * bind method, so the caller collects each view and passes it in. getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class TextGridBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ImageView imageView;

    public final LinearLayout layoutThree;

    public final RelativeLayout layoutTwo;

    public final RecyclerView recyclerList;

    public final TextView textEight;

    public final TextView textEighteen;

    public final TextView textEleven;

    public final TextView textFifteen;

    public final TextView textFive;

    public final TextView textFour;

    public final TextView textFourteen;

    public final TextView textNine;

    public final TextView textNineteen;

    public final TextView textOne;

    public final TextView textSeven;

    public final TextView textSeventeen;

    public final TextView textSix;

    public final TextView textSixteen;

    public final TextView textTen;

    public final TextView textThirteen;

    public final TextView textThree;

    public final TextView textTwelve;

    public final TextView textTwo;

    /**
     * Texts run textOne to textNineteen in sequence, with layoutTwo and imageView after textThree,
     * recyclerList after textEight and layoutThree after textEleven. Nineteen TextView parameters
     * mean a shifted argument compiles unnoticed, so count positions carefully when calling.
     */
    public TextGridBinding(RelativeLayout rootView, TextView textOne,
            TextView textTwo, TextView textThree,
            RelativeLayout layoutTwo, ImageView imageView,
            TextView textFour, TextView textFive, TextView textSix,
            TextView textSeven, TextView textEight,
            RecyclerView recyclerList, TextView textNine,
            TextView textTen, TextView textEleven,
            LinearLayout layoutThree, TextView textTwelve,
            TextView textThirteen, TextView textFourteen,
            TextView textFifteen, TextView textSixteen,
            TextView textSeventeen, TextView textEighteen,
            TextView textNineteen) {
        this.rootLayout = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.layoutTwo = layoutTwo;
        this.imageView = imageView;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.recyclerList = recyclerList;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.layoutThree = layoutThree;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
    }

    @Override
    public final View getRoot() {
        // Returns the RelativeLayout given as rootView. The binding keeps no state beyond its
        // final view fields.
        return this.rootLayout;
    }
}
