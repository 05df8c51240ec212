/*
 * Binds the activity_novel_play layout. inflate reads the RelativeLayout root and twenty-eight
 * children by id and passes them all to the constructor. It then sets slideLimit on its own, since
 * that view is not a constructor parameter. getContent and getBtzw return the text views held as
 * textFour and textThree. None of the lookups is checked, so any id that is not found leaves its
 * field null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shortbox.drama.R;

import androidx.viewbinding.ViewBinding;

public final class PlayerPagerBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final RelativeLayout headerLayout;

    public final ImageView imageBottom;

    public final ImageView imageExtra;

    public final ImageView iconView;

    public final ImageView imageTop;

    public final FrameLayout frameLayout;

    public final LinearLayout layoutLeft;

    public final RelativeLayout layoutBottom;

    public final RelativeLayout layoutTop;

    public final LinearLayout layoutRight;

    public final RecyclerView recyclerList;

    public final SeekBar seekBar;

    public final TextView infoText1;

    public final TextView infoText2;

    public final TextView subtitleText;

    public final TextView textEight;

    public final TextView textEleven;

    public final TextView textFive;

    public final TextView textFour;

    public final TextView textNine;

    public final TextView textSeven;

    public final TextView textSix;

    public final TextView textTen;

    public final TextView textThree;

    public final TextView titleText;

    public final LinearLayout bottomLayout;

    public final LinearLayout topLayout;

    public final ViewPager2 pager;

    /**
     * Twenty-eight views follow the root, among them thirteen TextViews, four ImageViews and four
     * LinearLayouts. A swapped argument of the same type compiles without error, so the call in
     * inflate must keep this exact order.
     */
    public PlayerPagerBinding(RelativeLayout rootView, TextView titleText,
            TextView subtitleText, LinearLayout layoutLeft, TextView textThree,
            TextView textFour, LinearLayout layoutRight, TextView textFive,
            FrameLayout frameLayout, TextView textSix, ImageView iconView,
            RelativeLayout headerLayout, TextView textSeven, TextView textEight,
            ViewPager2 pager, RecyclerView recyclerList, TextView textNine,
            TextView textTen, SeekBar seekBar, RelativeLayout layoutBottom,
            RelativeLayout layoutTop, ImageView imageBottom, ImageView imageExtra,
            ImageView imageTop, TextView textEleven, TextView infoText1,
            LinearLayout bottomLayout, TextView infoText2, LinearLayout topLayout) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.layoutLeft = layoutLeft;
        this.textThree = textThree;
        this.textFour = textFour;
        this.layoutRight = layoutRight;
        this.textFive = textFive;
        this.frameLayout = frameLayout;
        this.textSix = textSix;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.pager = pager;
        this.recyclerList = recyclerList;
        this.textNine = textNine;
        this.textTen = textTen;
        this.seekBar = seekBar;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.imageBottom = imageBottom;
        this.imageExtra = imageExtra;
        this.imageTop = imageTop;
        this.textEleven = textEleven;
        this.infoText1 = infoText1;
        this.bottomLayout = bottomLayout;
        this.infoText2 = infoText2;
        this.topLayout = topLayout;
    }

    /** The hint shown when a swipe goes past the pages that may be read (not in the constructor). */
    public View slideLimit;

    /** The chapter text, on which the pages are measured. */
    public final TextView getContent() {
        // content is the fifth id looked up in inflate, so it lands in textFour. This getter
        // exposes that field under the layout's name.
        return textFour;
    }

    /** The view under the id btzw. */
    public final TextView getBtzw() {
        // btzw is the fourth id in inflate and so fills textThree.
        return textThree;
    }

    /** Inflates activity_novel_play; its views go to the constructor in the order of their ids. */
    public static PlayerPagerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. A root of any class other than RelativeLayout
        // throws ClassCastException at this cast.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_novel_play, null, false);
        // Ids map to parameters by position. For example, add becomes titleText, back becomes
        // subtitleText, btzw becomes textThree and content becomes textFour, through to zj_layout
        // as topLayout. Each result is cast to its parameter's type, so a view of the wrong class
        // throws here.
        PlayerPagerBinding binding = new PlayerPagerBinding(root, root.findViewById(R.id.add),
                root.findViewById(R.id.back), root.findViewById(R.id.btm_layout), root.findViewById(R.id.btzw),
                root.findViewById(R.id.content), root.findViewById(R.id.err_layout), root.findViewById(R.id.errmsg),
                root.findViewById(R.id.guide_layout), root.findViewById(R.id.hk), root.findViewById(R.id.iv),
                root.findViewById(R.id.left_layout), root.findViewById(R.id.msg), root.findViewById(R.id.name),
                root.findViewById(R.id.play_vp), root.findViewById(R.id.rc), root.findViewById(R.id.reduce),
                root.findViewById(R.id.save), root.findViewById(R.id.seek_bar), root.findViewById(R.id.set_layout),
                root.findViewById(R.id.size_layout), root.findViewById(R.id.tab1), root.findViewById(R.id.tab2),
                root.findViewById(R.id.tab3), root.findViewById(R.id.to_btm), root.findViewById(R.id.to_top),
                root.findViewById(R.id.top_layout), root.findViewById(R.id.vp_fg), root.findViewById(R.id.zj_layout));
        // Assigned after construction, which makes slideLimit the only field here that is not
        // final. It can be replaced later, and it is null if slide_limit is not found.
        binding.slideLimit = root.findViewById(R.id.slide_limit);
        return binding;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
