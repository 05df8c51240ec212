package app.novel.ui

import android.app.Activity
import android.content.Intent
import com.example.syvanix.function.novel.NovelMsgActivity

fun NovelMsgActivity.Companion.launch(activity: Activity, bookid: Long, from: String, content: String = "") {
    val intent = Intent(activity, NovelMsgActivity::class.java)
    intent.putExtra("bookid", bookid)
    // from and contentName are static fields, so they are set before the start. contentName is
    // reset (to the given content, if any) so a value from an earlier launch is not carried over.
    NovelMsgActivity.from = from
    NovelMsgActivity.contentName = content
    activity.startActivity(intent)
}
