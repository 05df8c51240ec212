/*
 * Handles clicks on the first-language screen, with one behaviour per caseId given at
 * construction. The handlers for the type1 to type4 chips keep the activity's typeCheck collection
 * and each chip's selected state in step, so a chip is selected exactly when its number is in
 * typeCheck. The type5 and type6 chips only flip their selected state. Two other cases pass 1 or 0
 * to setChekcData, and the second first logs a skip event.
 */
package app.dispatch4;

import ads.reporting.AdEventReporter;

import AnalyticsEvents.EventParam;

import android.view.View;

import com.example.syvanix.function.language.FIsrtLanguageActivity;

import java.util.List;

/**
 * Click handler of the first-language screen: toggles the type chips, confirms or skips.
 */
public final class LanguageChipClickListener implements View.OnClickListener {

    public final int caseId;
    public final FIsrtLanguageActivity activity;

    public LanguageChipClickListener(FIsrtLanguageActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final FIsrtLanguageActivity activity = this.activity;
        switch (caseId) {
            case 0:
                // Casting 4 to Object picks remove(Object), so the value 4 is removed; a plain
                // remove(4) on a List would drop the element at index 4 instead.
                if (activity.typeCheck.contains(4)) {
                    activity.typeCheck.remove((Object) 4);
                    activity.getBinding().type4.setSelected(false);
                } else {
                    activity.getBinding().type4.setSelected(true);
                    activity.typeCheck.add(4);
                }
                return;
            case 1:
                final int DEFAULT_INDEX = FIsrtLanguageActivity.DEFAULT_INDEX;
                // Unlike the type1 to type4 chips, this toggle leaves typeCheck unchanged, so
                // type5 does not appear in it.
                activity.getBinding().type5.setSelected(!activity.getBinding().type5.isSelected());
                return;
            case 2:
                final int DEFAULT_INDEX1 = FIsrtLanguageActivity.DEFAULT_INDEX;
                // Same as type5: only the selected flag flips, and typeCheck is not updated.
                activity.getBinding().type6.setSelected(!activity.getBinding().type6.isSelected());
                return;
            case 3:
                final int DEFAULT_INDEX3 = FIsrtLanguageActivity.DEFAULT_INDEX;
                // Passes 1 here, where the skip path passes 0; only this path goes on to call
                // sendPoint.
                activity.setChekcData(1);
                activity.sendPoint();
                return;
            case 4:
                final int DEFAULT_INDEX2 = FIsrtLanguageActivity.DEFAULT_INDEX;
                AdEventReporter reporter = AdEventReporter.INSTANCE;
                EventParam[] params = {new EventParam("action", "skip"),
                        new EventParam("tabs", "")};
                reporter.getClass();
                // Logged under tabs_page before setChekcData(0), with action set to skip and tabs
                // sent as an empty string.
                AdEventReporter.trackEvent("tabs_page", params);
                activity.setChekcData(0);
                return;
            case 5:
                if (activity.typeCheck.contains(1)) {
                    activity.typeCheck.remove((Object) 1);
                    activity.getBinding().type1.setSelected(false);
                } else {
                    activity.getBinding().type1.setSelected(true);
                    activity.typeCheck.add(1);
                }
                return;
            case 6:
                if (activity.typeCheck.contains(2)) {
                    activity.typeCheck.remove((Object) 2);
                    activity.getBinding().type2.setSelected(false);
                } else {
                    activity.getBinding().type2.setSelected(true);
                    activity.typeCheck.add(2);
                }
                return;
            // Reached for caseId 7 and for any value outside 0 to 6; it toggles the type3 chip
            // against the number 3 in typeCheck.
            default:
                if (activity.typeCheck.contains(3)) {
                    activity.typeCheck.remove((Object) 3);
                    activity.getBinding().type3.setSelected(false);
                } else {
                    activity.getBinding().type3.setSelected(true);
                    activity.typeCheck.add(3);
                }
                return;
        }
    }
}
