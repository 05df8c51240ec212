/*
 * Runs a novel search screen that shows a list of suggestions when the query is empty and the
 * results of a search by name when it is not. onCreate wires a single adapter whose item clicks
 * either open a book result or, for a plain string, copy it into the input field and run
 * startSearch. Both startSearch and loadSearchWords fill that same adapter. searchItems caches the
 * fetched suggestion result, so clearing the query later reuses it instead of fetching again.
 */
package com.example.syvanix.function.novel

import com.example.syvanix.utils.adUtils.pangle.PangleAdManager
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ActivityNovelSearchBinding
import com.example.syvanix.bean.firebaseConfig.ConfigBean
import com.example.syvanix.function.BaseActivity2
import com.shortbox.drama.R
import config.DramaUtil
import app.config.GlobalState
import app.novel.BookListFetcher
import app.novel.NovelPager
import app.novel.ui.NovelSearchAdapter
import ads.reporting.AdEventReporter

class NovelSearchActivity : BaseActivity2() {

    companion object {
        /**
         * Callers set this before launch, and each resume sends it as the "from" field of the show
         * event. It lives in the companion, so it keeps its last value across instances.
         */
        var from = ""
    }

    private val binding: ActivityNovelSearchBinding by lazy { ActivityNovelSearchBinding.inflate(layoutInflater) }

    // 搜索词列表，初始化为空列表，而不是 null
    @JvmField
    var isLoading = false
    @JvmField
    val searchItems= arrayListOf<Any>()  // 使用 ArrayList
    val adapter: NovelSearchAdapter by lazy { NovelSearchAdapter(this) }

    /**
     * When this is null, no search words are collected, and loadSearchWords takes its empty
     * branch.
     */
    private val configState: ConfigBean? by lazy { ConfigStateHolderFactory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        DramaUtil.setForceStrongUserMap()
        binding.backButton.setBackgroundResource(getBackIconId())
        binding.tvTitle.setBackgroundResource(R.mipmap.ser_log)
        binding.rvError.visibility = View.GONE
        binding.rvSearch.layoutManager = LinearLayoutManager(this)
        binding.rvSearch.adapter = adapter

        adapter.setOnItemClickListener(object : NovelSearchAdapter.OnItemClicker {
            override fun onItemClicker(view: View, entity: Any, position: Int) {
                // Entities that are neither a NovelSearchResult nor a String are ignored.
                when (entity) {
                    is NovelSearchResult -> {
                        GlobalState.subtitle = "novels_click"
                        // Completed results pass View.GONE as an extra argument to assembleBook,
                        // while the others use its default.
                        if (entity.isCompleted()) {
                            BookRepositoryFactory.assembleBook(entity, View.GONE)
                        } else {
                            BookRepositoryFactory.assembleBook(entity)
                        }
                    }
                    is String -> {
                        // The tapped word is put into the field first, because startSearch reads
                        // its query from the field.
                        binding.edComment.setText(entity)
                        startSearch()
                    }
                }
            }
        })
        if (!adapter.hasEmptyView()) {
            adapter.setEmptyView(R.layout.no_data_novel_search_layout)
        }
        binding.btnSearch.setOnClickListener {
            startSearch()
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        loadSearchWords()
    }

    override fun onResume() {
        super.onResume()
        DramaUtil.setForceNoAppOpenUserMap()
        GlobalState.subtitle = "novels_search"
        AdEventReporter.trackEvent("novels_search", "show" to "show",
            "from" to from)
    }


    fun loadSearchWords() {
        isLoading = false
        // Once the cache is filled, this path returns early and skips refreshForceAdUserSet.
        if (searchItems.size > 0) {
            adapter.setItems(searchItems)
            return
        }
        PangleAdManager.refreshForceAdUserSet(this)
        val searchWords = java.util.ArrayList<String>()  // 使用 ArrayList
        if (NovelPager.isTraditional) {
            configState?.novel_command?.search_zh?.let { searchWords.addAll(it) }
        } else {
            configState?.novel_command?.search_en?.let { searchWords.addAll(it) }
        }
        if (searchWords.size>0){
            // The whole callback result is appended to searchItems as one entry. The cache only
            // fills when the callback fires, so a second call before then fetches again.
            BookListFetcher.loadBooks(searchWords.toTypedArray(), 50) { books ->
                searchItems.add(books)
                adapter.setItems(searchItems)
            }
        }else{
            // When there are no words to fetch, this undoes the refreshForceAdUserSet call made
            // above.
            PangleAdManager.clearForceAdUserSet()
        }

    }

    fun startSearch() {
        // Whitespace-only text counts as non-empty and is searched as it stands.
        if (binding.edComment.text.toString().isNotEmpty()) {
            binding.layoutHistory.visibility = View.GONE
            binding.awsEd.visibility = View.GONE
            PangleAdManager.refreshForceAdUserSet(this)
            // Results replace the adapter contents but leave searchItems untouched, so emptying
            // the field brings the suggestions back.
            BookListFetcher.searchByName(binding.edComment.text.toString()) { books ->
                adapter.setItems(books)
            }
        } else {
            binding.layoutHistory.visibility = View.VISIBLE
            binding.awsEd.visibility = View.VISIBLE
            loadSearchWords()
        }
    }
}
