/*
 * A white vertical menu that shows one tappable text row per label-and-action pair, a small
 * spacer, and a rounded cancel button at the bottom. Every size passes through adjustValue on the
 * dimens object, and the cancel path dismisses the dialog owner held by the dismiss action.
 * buildItems runs once from the constructor, so rows appear in the order of the given list.
 */
package com.elvovia.ad.internal.view;

import dispatch.NovelByTypeCompanion;

import dialog.DialogHost;

import listener.ClickListenerAdapter;

import adview.ui.AdActionHandler;
import adview.ui.AdStyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public final class ChoiceListLayout extends LinearLayout {

    /**
     * Declared as AdActionHandler but cast to NovelByTypeCompanion at each use, so the object
     * passed in must be of that type or the first cast throws ClassCastException.
     */
    public final AdActionHandler dimens;
    /**
     * Likewise cast to NovelByTypeCompanion, and its owner to DialogHost, when the menu is
     * dismissed.
     */
    public final AdStyle dismissAction;

    public ChoiceListLayout(
            Activity activity,
            ArrayList<Pair<String, Runnable>> items,
            AdActionHandler dimens,
            AdStyle dismissAction) {
        super(activity);
        this.dimens = dimens;
        this.dismissAction = dismissAction;
        buildItems(activity, items);
    }

    /**
     * Runs the Runnable held in the pair's second slot; the clicked view is ignored, and a second
     * element that is not a Runnable fails with ClassCastException.
     */
    public static void runPairAction(Pair item, View view) {
        ((Runnable) item.second).run();
    }

    public void buildItems(
            Activity activity, ArrayList<Pair<String, Runnable>> items) {
        setOrientation(VERTICAL);

        // The same adjusted value pads all four sides of the menu.
        int adjustedPadding = ((NovelByTypeCompanion) this.dimens).adjustValue(8);
        setPadding(adjustedPadding, adjustedPadding, adjustedPadding, adjustedPadding);
        setBackgroundColor(Color.WHITE);
        // 項目追加　（クリックイベントも登録）
        for (Pair<String, Runnable> item : items) {
            String actionName = item.first;
            // Each row gets its own listener built around its own pair, so a tap runs only that
            // row's action.
            View.OnClickListener onSelectItem = new ClickListenerAdapter(item, 8);
            TextView view = new TextView(activity);

            int verticalPadding = ((NovelByTypeCompanion) this.dimens).adjustValue(8);
            int horizontalPadding = ((NovelByTypeCompanion) this.dimens).adjustValue(16);
            view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            view.setText(actionName);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(onSelectItem);
            view.setClickable(true);
            view.setFocusable(true);

            // A white rectangle is the resting background and the light gray ripple appears on
            // press, so the row looks like the menu until touched.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            shapeDrawable.getPaint().setColor(Color.WHITE);
            Drawable drawableLeft = new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), shapeDrawable, null);
            view.setBackground(drawableLeft);

            addView(view);
        }
        // 空白追加
        View emptySpace = new View(activity);
        emptySpace.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ((NovelByTypeCompanion) this.dimens).adjustValue(5)));
        addView(emptySpace);
        // 閉じるボタンを追加
        String cancelText = activity.getString(android.R.string.cancel);
        Button closeButton = new Button(activity);
        closeButton.setText(cancelText);
        closeButton.setTextColor(Color.BLACK);
        View.OnClickListener onCancelItem = new ClickListenerAdapter(this, 9);
        closeButton.setOnClickListener(onCancelItem);

        // 影を消す
        closeButton.setStateListAnimator(null);
        closeButton.setElevation(0);

        // 角丸に変更する。
        GradientDrawable newDrawable = new GradientDrawable();
        newDrawable.setShape(GradientDrawable.RECTANGLE);
        newDrawable.setColor(Color.WHITE);
        // Corner radius and border width are scaled through adjustValue too, keeping them in step
        // with the paddings.
        newDrawable.setCornerRadius(((NovelByTypeCompanion) this.dimens).adjustValue(8));
        newDrawable.setStroke(((NovelByTypeCompanion) this.dimens).adjustValue(2), Color.LTGRAY);
        Drawable drawableRight = new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), newDrawable, null);
        closeButton.setBackground(drawableRight);

        addView(closeButton);
    }

    /**
     * Dismisses the dialog by casting the dismiss action's owner to DialogHost.
     */
    @SuppressWarnings("unused")
    public void onCancel(View view) {
        ((DialogHost) ((NovelByTypeCompanion) this.dismissAction).owner).dismiss();
    }
}
