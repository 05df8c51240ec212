/*
 * Shows a back button and a vertical list in one of two modes chosen by the "type" extra. Type 0
 * lists saved history rows read from the local SaveDao through HistAdapter. Any other type lists
 * the books of a BookListRes.BookList, which arrives as a Gson JSON string in the "data" extra and
 * is rendered by OtherAdapter. A tap on a row in either mode sends an analytics point and opens
 * NovelMsgActivity with that row's id. onCreate must parse the extra and obtain the DAO before
 * initView runs, because initView reads both.
 */
package com.example.syvanix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.syvanix.bean.BookListRes
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.databinding.ActivityNovelMoreListBinding
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.google.gson.Gson

class NovelMoreListActivity : BaseActivity2() {

    private val mybinding by lazy {
        ActivityNovelMoreListBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily from the launching intent; a missing extra counts as 0, the history mode.
     */
    val type: Int by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * Null until onCreate parses the "data" extra; it stays null when the extra is missing, empty
     * or fails to parse.
     */
    var data: BookListRes.BookList? = null

    private val histAdapter by lazy {
        HistAdapter(this, R.layout.item_more_layout)
    }

    private val otherAdapter by lazy {
        OtherAdapter(
            this, R.layout.item_more_layout
        )
    }


    /**
     * Set in onCreate just before initView; while null, the history list is also null.
     */
    private var saveDao: SaveDao? = null

    private fun initView() {
        mybinding.back.setOnClickListener {
            finish()
        }
        try {
            mybinding.moreRc.layoutManager =  LinearLayoutManager(this)
            if (type == 0) {
                mybinding.title.text = "观看历史"
                mybinding.moreRc.adapter = histAdapter
                // A click sends the analytics event first and then opens the detail screen; any
                // exception here is swallowed, so a failed tap does nothing.
                histAdapter.setOnItemClickListener { _, _, position ->
                    try {
                        AnalysisShorft.sendPointShort(
                            "content_more",
                            "novels_click", "click", "novels_id",
                            histAdapter.getItem(position).id.toString()
                        )
                        toPlayAc(histAdapter.getItem(position).id)
                    } catch (e: Exception) {
                    }
                }
                // The "1" argument selects which saved records come back; the list is only as
                // current as the moment initView ran.
                val list = saveDao?.getAllNovelDataByType("1")
                // Sorts in place by SaveShortPlay's own ordering before the adapter receives it.
                list?.sort()
                histAdapter.setList(list)
            } else {
                mybinding.moreRc.adapter = otherAdapter
                mybinding.title.text = data?.naem ?: "-"
                otherAdapter.setOnItemClickListener { _, _, position ->
                    try {
                        AnalysisShorft.sendPointShort(
                            "content_more",
                            "novels_click", "click", "novels_id",
                            otherAdapter.getItem(position).book_id ?: "0"
                        )
                        // A missing book_id becomes 0, and a non-numeric one makes toLong throw,
                        // which the catch swallows so no screen opens.
                        toPlayAc((otherAdapter.getItem(position).book_id ?: "0").toLong())
                    } catch (e: Exception) {
                    }
                }
                otherAdapter.setList(data?.books)
            }
        }catch (e: Exception){

        }
    }

    private fun toPlayAc(id: Long) {
        NovelMsgActivity.startActivity(this, id, "more")
    }

    companion object {
        /**
         * Serializes the book list to JSON so it fits in the intent; a null list serializes to the
         * JSON literal null, which Gson parses back to null in onCreate.
         */
        fun startActivity(ac: Activity, type: Int, data: BookListRes.BookList?) {
            val intent = Intent(ac, NovelMoreListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("data", Gson().toJson(data))
            ac.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mybinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The top inset is dropped on purpose, so the content runs under the status bar while
            // the sides and bottom stay clear of system bars.
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
        try {
            intent.getStringExtra("data")?.let {
                if (it.isNotEmpty()) {
                    data = Gson().fromJson(it, BookListRes.BookList::class.java)
                }
            }
        } catch (e: Exception) {
        }
        saveDao = SaveDatabase.getDataBase(this).recordDao
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, including a return from the detail screen, so this screen is
        // recorded as the last one shown.
        CacheData.end_event = "content_more"
        // The label sent here reuses the title logic, but its history text is not the same string
        // as the title set in initView.
        val txt = if (type == 0) "历史观看" else (data?.naem ?: "-")
        AnalysisShorft.sendPointShort("content_more","show","show", "content_name", txt)
    }


}
