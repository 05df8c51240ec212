/*
 * A bottom-sheet style dialog that lets the user pick one feedback reason, optionally add up to 80
 * characters of text, and report the choice through OnDislikeListener. onCreate sets the layout,
 * shapes the window for the current orientation, wires the buttons and the live character counter,
 * then builds one HintBean and one tappable row for each string in the feedback_content array.
 * Tapping a row runs changeState, which keeps at most one option selected and enables submit only
 * while one is. Submitting reports the selected code and text, flags the submit, and dismisses;
 * onDismiss then reports code -1 if no submit happened.
 */
package com.xiaomi.xout;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.shortbox.drama.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Upper bound on typed text; both the trimming in the watcher and the counter read it, so
     * changing it before onCreate changes both.
     */
    public int maxLength = 80;
    public LinearLayout mSelectedContentLayout;
    public OnDislikeListener mOnDislikeListener;
    public Context mContext;
    public Button mCancleBtn, mSubmitBtn;
    public EditText mContentEt;
    public TextView mCharTv;
    public String[] mContentData;
    public int[] mCodeData;
    /**
     * Reason codes, assigned to the feedback_content strings by array position in initData.
     */
    public static final int NOT_INTERESTED_CODE = 11;
    public static final int REPETITIVE_CODE = 12;
    public static final int INAPPROPRIATE_CODE = 14;
    public static final int MISLEADING_CODE = 17;
    public static final int ILLEGAL_CONTENT_CODE = 18;
    public static final int OTHER_CODE = 16;
    public List<HintBean> mList = new ArrayList<>();
    /**
     * Set only by the submit button, just before dismiss, so onDismiss can tell a submit from any
     * other close.
     */
    public boolean isSubmitCancle = false;

    public FeedbackDialog(@NonNull Context context) {
        this(context, 0);
    }

    public FeedbackDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback_layout);
        initWindows();
        initView();
        initData();
    }

    public final void initView() {
        mSelectedContentLayout = findViewById(R.id.selected_content_layout);
        mCancleBtn = findViewById(R.id.dialog_cancle_btn);
        mSubmitBtn = findViewById(R.id.dialog_submit_btn);
        mContentEt = findViewById(R.id.input_et);
        mCharTv = findViewById(R.id.char_tv);
        mCancleBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        // Submit stays disabled until changeState selects an option.
        mSubmitBtn.setEnabled(false);
        // Shows the starting count, for example "0/80" for an empty field.
        mCharTv.setText(mContentEt.getText().length() + "/" + maxLength);
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trim input beyond the allowed length
                if (s.length() > maxLength) {
                    // Cuts the excess in place; for an 85-character paste this deletes positions
                    // 80 to 84, leaving 80. The setText call below fires this watcher again, but
                    // the length is then within the limit, so it does not loop.
                    s.delete(maxLength, s.length());
                    mContentEt.setText(s);
                    // setText moves the cursor, so it is put back at the end of the kept text.
                    mContentEt.setSelection(s.length());
                }
                // Runs on every edit, trimmed or not, so the counter matches the field, e.g.
                // "80/80" after the paste above.
                mCharTv.setText(s.length() + "/" + maxLength);
            }
        });
    }

    public void adjustLayoutForOrientation() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = mContext.getResources().getConfiguration().orientation;
        // Landscape shows a 392dp-wide, full-height panel centred horizontally; portrait pins a
        // full-width panel to the bottom. Any other orientation value leaves the attributes as
        // they were.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            lp.width = convertDpToPx(392f);
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(lp);
    }

    public final void initWindows() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // These WRAP_CONTENT sizes are overwritten by adjustLayoutForOrientation below for
        // landscape and portrait.
        window.setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // A transparent window background and zero decor padding let the layout's own background
        // fill the window with no frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.dialogAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        adjustLayoutForOrientation();
    }

    public int convertDpToPx(float f) {
        // Converts using the screen density and truncates, e.g. 16dp at density 2.75 gives 44px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                f,
                mContext.getResources().getDisplayMetrics()
        );
    }

    public final void initData() {
        // Reasons and codes pair up by index; any string past the sixth keeps code 0, the int
        // default, because of the bounds check below.
        mContentData = mContext.getResources().getStringArray(R.array.feedback_content);
        mCodeData = new int[]{NOT_INTERESTED_CODE, REPETITIVE_CODE, INAPPROPRIATE_CODE, MISLEADING_CODE, ILLEGAL_CONTENT_CODE, OTHER_CODE};

        for (int i = 0; i < mContentData.length; i++) {
            HintBean hintBean = new HintBean();
            hintBean.content = mContentData[i];
            if (i < mCodeData.length) {
                hintBean.code = mCodeData[i];
            }
            hintBean.isSelected = false;
            mList.add(hintBean);
            // Rows are added to the layout in the same loop as the beans, which is what lets
            // changeState treat layout child i as mList entry i.
            createView(hintBean.content, i);
        }
        if (mOnDislikeListener != null) {
            // Fires only if the listener was set before the dialog's first show, since this runs
            // from onCreate.
            mOnDislikeListener.onDislikeShow();
        }
        setOnDismissListener(this);
    }

    /**
     * Builds one option row: a single-line label ellipsized at the end, and a 24dp check icon
     * aligned to the row's end.
     */
    public final void createView(String s, final int postion) {
        RelativeLayout hintRL = new RelativeLayout(mContext);
        int generateViewId = View.generateViewId();
        hintRL.setId(generateViewId);
        RelativeLayout.LayoutParams hintRlLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        hintRL.setLayoutParams(hintRlLayoutParams);
        hintRL.setPadding(0, convertDpToPx(16), 0, convertDpToPx(16));
        hintRL.setGravity(Gravity.CENTER_VERTICAL);
        hintRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position ties this row's tap to the matching HintBean.
                changeState(postion);
            }
        });

        TextView hintTV = new TextView(mContext);
        RelativeLayout.LayoutParams hintTvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 72dp end margin keeps a long label clear of the 24dp icon at the row's end.
        hintTvLayoutParams.setMarginEnd(convertDpToPx(72));
        hintTV.setLayoutParams(hintTvLayoutParams);
        hintTV.setText(s);
        hintTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        hintTV.setTextColor(ContextCompat.getColor(mContext, R.color.feedback_title_color));
        hintTV.setMaxLines(1);
        hintTV.setEllipsize(TextUtils.TruncateAt.END);
        hintRL.addView(hintTV);

        ImageView selectIv = new ImageView(mContext);
        RelativeLayout.LayoutParams selectIvLayoutParams = new RelativeLayout.LayoutParams(convertDpToPx(24), convertDpToPx(24));
        selectIvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        selectIv.setLayoutParams(selectIvLayoutParams);
        selectIv.setImageResource(R.drawable.unselected_icon);
        selectIv.setScaleType(ImageView.ScaleType.FIT_XY);
        hintRL.addView(selectIv);

        mSelectedContentLayout.addView(hintRL);
    }

    // Toggles the tapped option and clears all others (single choice)
    public final void changeState(int position) {
        for (int i = 0; i < mSelectedContentLayout.getChildCount(); i++) {
            View child = mSelectedContentLayout.getChildAt(i);
            HintBean hintBean = mList.get(i);
            if (child instanceof ViewGroup) {
                ViewGroup viewgroup = (ViewGroup) child;
                int count = viewgroup.getChildCount();
                for (int j = 0; j < count; j++) {
                    View childView = viewgroup.getChildAt(j);
                    if (childView instanceof ImageView) {
                        ImageView imageView = (ImageView) childView;
                        if (i == position) {
                            hintBean.isSelected = !hintBean.isSelected;
                            // Submit mirrors the tapped row only, which is enough because every
                            // other row is cleared in this same pass.
                            mSubmitBtn.setEnabled(hintBean.isSelected);
                        } else {
                            hintBean.isSelected = false;
                        }
                        imageView.setImageResource(hintBean.isSelected ? R.drawable.selected_icon : R.drawable.unselected_icon);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.dialog_cancle_btn) {
            // Cancel closes without setting isSubmitCancle, so onDismiss reports code -1.
            dismiss();
        } else if (i == R.id.dialog_submit_btn) {
            if (mOnDislikeListener != null) {
                // changeState leaves at most one bean selected, so this reports at most one code,
                // with the typed text.
                for (int index = 0; index < mList.size(); index++) {
                    HintBean hintBean = mList.get(index);
                    if (hintBean.isSelected) {
                        mOnDislikeListener.onDislikeSelected(hintBean.code, mContentEt.getText().toString());
                    }
                }
            }
            // Set before dismiss because dismiss leads to onDismiss, which reads this flag.
            isSubmitCancle = true;
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (mOnDislikeListener == null) {
            return;
        }
        // Dismiss is reported first, then the -1 result when there was no submit.
        mOnDislikeListener.onDislikeDismiss();
        // Dismissed without submitting: report code -1
        if (!isSubmitCancle) {
            mOnDislikeListener.onDislikeSelected(-1, "");
        }
    }

    /**
     * One option's code, label and selection state; mList index matches the row position in
     * mSelectedContentLayout.
     */
    public class HintBean {
        public int code;
        public String content;
        public boolean isSelected;
    }

    /**
     * Must be called before the first show to receive onDislikeShow, since initData reads the
     * listener during onCreate.
     */
    public void setOnDislikelistener(OnDislikeListener mOnDislikeListener){
        this.mOnDislikeListener = mOnDislikeListener;
    }
    public interface OnDislikeListener {
        void onDislikeShow();
        /**
         * code is one of the reason constants, or -1 with empty content when the dialog closed
         * without submit.
         */
        void onDislikeSelected(int code, String content);
        void onDislikeDismiss();
    }
}
