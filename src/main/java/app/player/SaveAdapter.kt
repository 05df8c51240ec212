/*
 * Binds one saved-item row: an optional date header, the title, progress text and a cover image.
 * The activity supplies a shared Calendar and formatter for the date, and its dataCode picks
 * between the novel texts and the default play texts.
 */
package app.player

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.function.video.SaveActivity
import com.shortbox.drama.R
import app.adapter.BaseItemAdapter
import app.home2.FeedManager

class SaveAdapter(val activity: SaveActivity) : BaseItemAdapter(R.layout.item_save_layout) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val item2 = item as SaveShortPlay
        if (item2.isShowTIme) {
            helper.setGone(R.id.time,false)
        // The shared calendar is set to the save time and formatted, then reset to now and
        // formatted again; equal strings mean the save falls on today's formatted date, which
        // shows the today label.
        activity.cal.setTimeInMillis(item2.saveTime)
        val form = activity.formatter.format(activity.cal.getTime())
        activity.cal.setTimeInMillis(System.currentTimeMillis())
        val today = activity.formatter.format(activity.cal.getTime())

        if (form == today) {
            helper.setText(R.id.time, R.string.today)
        } else {
            helper.setText(R.id.time, form)
        }} else{
            helper.setGone(R.id.time,true)
        }
        var name=item2.title
        // A null title shows as a dash.
        if(name==null)name="-"
        helper.setText(R.id.name,name)

       // dataCode 1 hides the log view and uses the novel strings.
       if(activity.dataCode==1){
           helper.setGone(R.id.log,true)

        helper.setText(R.id.playTv,activity.resources.getString(R.string.novel_play_now))
        helper.setBackgroundResource(R.id.save,R.mipmap.nv_save_ok)

           // The novel text shows seeIndex plus one, so an index of 4 reads 5, whereas the other
           // branch shows seeIndex unchanged.
           helper.setText(R.id.msg1,activity.resources.getString(R.string.Watch_page_novel).replace("%s",  (item2.seeIndex + 1).toString(), false))
            // progressState 1 picks the over label and any other value over_no; both are followed
            // by the total count.
            if (item2.progressState==1){
                helper.setText(R.id.msg2,activity.resources.getString(R.string.over)+" | "+activity.resources.getString(R.string.novel_zj).replace("%s", ""+item2.total, false))
            }else{
                helper.setText(R.id.msg2,activity.resources.getString(R.string.over_no)+" | "+activity.resources.getString(R.string.novel_zj).replace("%s", ""+item2.total, false))
            }
        } else {
           helper.setGone(R.id.log,false)
           helper.setText(R.id.playTv,activity.resources.getString(R.string.play_now))
           helper.setBackgroundResource(R.id.save,R.mipmap.log_save)

           helper.setText(R.id.msg1,activity.resources.getString(R.string.Watch_page).replace("%s",  (item2.seeIndex).toString(), false))
            if (item2.progressState==1){
                helper.setText(R.id.msg2,activity.resources.getString(R.string.over)+" | "+activity.resources.getString(R.string.ji).replace("%s", ""+item2.total, false))
            }else{
                helper.setText(R.id.msg2,activity.resources.getString(R.string.over_no)+" | "+activity.resources.getString(R.string.ji).replace("%s", ""+item2.total, false))
            }
        }

        // FeedManager supplies the cover from the item's id and its own cover image, and a
        // placeholder shows until the image loads.
        Glide.with(activity).load(FeedManager.getPosterOrDefault(item2.id,item2.coverImage)).placeholder(R.mipmap.img).into(helper.getView<View>(R.id.iv) as ImageView)
    }
}
