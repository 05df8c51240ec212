/*
 * Builds and runs a feedback dialog that lists dislike reasons as tappable rows, with a free-text
 * field whose length FeedbackTextWatcher caps at maxLength and shows as a counter. Callers must
 * set context, maxLength and a non-null dislikeItems list before the dialog is created, because
 * onCreate reads them; listener is optional. onCreate loads the reason texts from a string-array
 * resource, pairs each with an id from colorIds by position, and adds one row per reason.
 * Submitting reports each selected option to the listener with the typed text, and any other
 * dismissal reports id -1 with an empty string.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.shortbox.drama.R;

import java.util.ArrayList;


/**
 * This class provides functionality for the dislike dialog
 * Includes events, listeners
 */
public final class FeedbackDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Dislike reasons offered in the dialog
     */
    public ArrayList<DislikeOption> dislikeItems;

    /**
     * Collection of predefined dislike reason texts
     */
    public String[] feedbackContent;

    /**
     * Reason identifiers assigned to the options in order
     */
    public int[] colorIds;
    public Context context;
    public DislikeListener listener;
    public LinearLayout contentLayout;
    public Button submitButton;
    public Button cancelButton;

    /**
     * Text input field for additional dislike reasons
     */
    public EditText inputEditText;

    /**
     * Text field for character counter
     */
    public TextView textCount;

    /**
     * Flag for successful feedback submission
     */
    public boolean submitted;

    /**
     * The maximum number of characters in feedback
     */
    public int maxLength;

    public FeedbackDialog(Context context, int theme) {
        super(context, theme);
    }

    public final int dp(float value) {
        // The dip value in pixels, truncated to int; it needs the context field to be set.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.context.getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel only dismisses, and since submitted stays false, onDismiss then reports id -1.
        if (id == R.id.dialog_cancle_btn) {
            this.dismiss();
        } else if (id == R.id.dialog_submit_btn) {
            if (this.listener != null) {
                // Calls onDislikeSelected once per selected option, each time with the same input
                // text; if no option is selected, the listener gets no selection call here.
                for (int i = 0; i < this.dislikeItems.size(); ++i) {
                    DislikeOption option = this.dislikeItems.get(i);
                    if (option.selected) {
                        this.listener.onDislikeSelected(option.id, this.inputEditText.getText().toString());
                    }
                }
            }

            // Must be set before dismiss so that onDismiss skips the -1 callback.
            this.submitted = true;
            this.dismiss();
        }

    }

    /**
     * This method is responsible for customising the size and position of the window depending on the orientation of the device
     */
    private void fixWindowSize(Window window, Context context) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        int orientation = context.getResources().getConfiguration().orientation;
        // Landscape centers the window horizontally, 392dp wide and full height (-1 is
        // MATCH_PARENT); portrait pins it to the bottom, full width, with height wrapping content
        // (-2 is WRAP_CONTENT). Any other orientation value leaves the parameters unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.width = this.dp(392.0F);
            params.height = -1;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.gravity = Gravity.BOTTOM;
            params.width = -1;
            params.height = -2;
        }
        window.setAttributes(params);
    }

    /**
     * This method is responsible for creating the UI and the interaction between the user and the dissatisfaction window
     */
    public void onCreate(Bundle configuration) {
        super.onCreate(configuration);
        this.setContentView(R.layout.dialog_feedback_layout);
        Window window = this.getWindow();
        if (window != null) {
            // Starts with wrap-content size; fixWindowSize then overrides it for landscape or
            // portrait.
            window.setLayout(-2, -2);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setWindowAnimations(R.style.dialogAnimation);
            window.getDecorView().setPadding(0, 0, 0, 0);
            this.fixWindowSize(this.getWindow(), this.context);
        }

        this.contentLayout = this.findViewById(R.id.selected_content_layout);
        this.cancelButton = this.findViewById(R.id.dialog_cancle_btn);
        this.submitButton = this.findViewById(R.id.dialog_submit_btn);
        this.inputEditText = this.findViewById(R.id.input_et);
        this.textCount = this.findViewById(R.id.char_tv);
        this.cancelButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.submitButton.setEnabled(false);
        // Shows the current length over the limit, e.g. an empty field with maxLength 200 reads
        // 0/200.
        this.textCount.setText(this.inputEditText.getText().length() + "/" + this.maxLength);
        // From here on, any edit longer than maxLength is cut back to maxLength characters and the
        // counter refreshed; with maxLength left at 0, nothing can be typed.
        this.inputEditText.addTextChangedListener(new FeedbackTextWatcher(this));
        Resources resources = this.context.getResources();
        this.feedbackContent = resources.getStringArray(R.array.feedback_content);
        // Ids are assigned by position: the first reason gets 11 and the sixth 16, while reasons
        // past the sixth keep DislikeOption's default id of 0.
        this.colorIds = new int[]{11, 12, 14, 17, 18, 16};

        for (int index = 0; index < this.feedbackContent.length; ++index) {
            DislikeOption option = new DislikeOption();
            option.name = this.feedbackContent[index];
            if (index < this.colorIds.length) {
                option.id = this.colorIds[index];
            }

            option.selected = false;
            // Options are appended in order, so an option's index in dislikeItems equals its row
            // index, which is also the index handed to the row's click handler with this dialog.
            this.dislikeItems.add(option);
            String contentName = option.name;
            RelativeLayout item = new RelativeLayout(this.context);
            item.setId(View.generateViewId());
            item.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
            item.setPadding(0, this.dp(16.0F), 0, this.dp(16.0F));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setOnClickListener(new AdLayoutHolder(this, index));
            TextView textView = new TextView(this.context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // The 72dp end margin keeps the single, ellipsized line of text clear of the 24dp icon
            // added to the same row.
            layoutParams.setMarginEnd(this.dp(72.0F));
            textView.setLayoutParams(layoutParams);
            textView.setText(contentName);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.feedback_title_color));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            item.addView(textView);
            ImageView imageView = new ImageView(this.context);
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(this.dp(24.0F), this.dp(24.0F));
            imageLayoutParams.addRule(21);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setImageResource(R.drawable.unselected_icon);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            item.addView(imageView);
            this.contentLayout.addView(item);
        }

        // onDislikeShow fires from onCreate once all rows are built, not from an OnShowListener.
        if (this.listener != null) {
            this.listener.onDislikeShow();
        }

        this.setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // On dismissal, onDislikeDismiss comes first, then onDislikeSelected(-1, "") unless submit
        // was pressed; with no listener, nothing is reported.
        if (this.listener != null) {
            this.listener.onDislikeDismiss();
            if (!this.submitted) {
                this.listener.onDislikeSelected(-1, "");
            }
        }

    }
}
