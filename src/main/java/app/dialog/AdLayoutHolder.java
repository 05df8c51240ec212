package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shortbox.drama.R;

/**
 * Click on one reason row of the feedback dialog: toggles that reason and clears the others, so
 * at most one is selected; submit is enabled while the tapped reason is selected.
 */
public final class AdLayoutHolder implements View.OnClickListener {
    public final FeedbackDialog dialog;
    public final int position;

    public AdLayoutHolder(FeedbackDialog dialog, int position) {
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ViewGroup rows = dialog.contentLayout;
        for (int i = 0; i < rows.getChildCount(); i++) {
            DislikeOption option = dialog.dislikeItems.get(i);
            if (i == position) {
                option.selected = !option.selected;
                dialog.submitButton.setEnabled(option.selected);
            } else {
                option.selected = false;
            }
            View row = rows.getChildAt(i);
            if (row instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) row;
                for (int j = 0; j < group.getChildCount(); j++) {
                    if (group.getChildAt(j) instanceof ImageView) {
                        ((ImageView) group.getChildAt(j)).setImageResource(option.selected ? R.drawable.selected_icon : R.drawable.unselected_icon);
                    }
                }
            }
        }
    }
}
