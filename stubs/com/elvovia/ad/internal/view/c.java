// Stand-in for an internal type of the Five ad SDK (relocated here as com.elvovia.ad) under the name that the
// app's merged classes name: the list of the ad report screen's choices. Called members only.
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.List;

/** The report choices, one row each: a tap runs the choice's listener (a Runnable). */
public class c extends LinearLayout {
    public final Object muteAdListener;
    public final Object muteChannelListener;

    public c(Context context, List<Pair<String, Object>> choices, Object muteAdListener, Object muteChannelListener) {
        super(context);
        setOrientation(VERTICAL);
        this.muteAdListener = muteAdListener;
        this.muteChannelListener = muteChannelListener;
        for (Pair<String, Object> choice : choices) {
            TextView row = new TextView(context);
            row.setText(choice.first);
            Object listener = choice.second;
            if (listener instanceof Runnable) {
                row.setOnClickListener(v -> ((Runnable) listener).run());
            }
            addView(row);
        }
    }
}
