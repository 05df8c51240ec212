/*
 * Handles the two buttons of MainActivity's continue popup. Type 0 resumes the saved play in
 * AlonePlayActivity, and any other type only closes the popup. Both paths hide the tj layout and
 * clear the static tjLayoutShow flag.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.example.syvanix.bean.SaveShortPlay;
import com.example.syvanix.function.home.MainActivity;
import com.example.syvanix.function.video.AlonePlayActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int type;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int type) {
        this.type = type;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.type;
        MainActivity mainActivity = this.activity;
        switch (action) {
            case 0:
                SaveShortPlay saveShortPlay = mainActivity.currentSavedPlay;
                if (saveShortPlay != null) {
                    // The popup click is tracked as 1 here and as 2 in the dismiss branch. The
                    // static fromSource is set before startActivity, so it already holds
                    // "continue_popup" when the new activity starts.
                    mainActivity.trackContinuePopup(1);
                    AlonePlayActivity.fromSource = "continue_popup";
                    // The saved ysBean is serialized as a ShortPlay and sent as the "json" extra,
                    // with seeIndex sent as the "index" extra.
                    String json = mainActivity.gson.toJson(saveShortPlay.getYsBean(), ShortPlay.class);
                    Intent intent = new Intent(mainActivity, AlonePlayActivity.class);
                    intent.putExtra("json", json);
                    intent.putExtra("index", saveShortPlay.seeIndex);
                    mainActivity.startActivity(intent);
                }
                // Runs even when no play is saved, so the popup closes in every type 0 click.
                mainActivity.setTjLayout(false);
                MainActivity.tjLayoutShow = false;
                break;
            default:
                mainActivity.setTjLayout(false);
                MainActivity.tjLayoutShow = false;
                mainActivity.trackContinuePopup(2);
                break;
        }
    }
}
