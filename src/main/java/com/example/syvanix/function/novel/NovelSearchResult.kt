package com.example.syvanix.function.novel

import com.example.syvanix.bean.novel.BookListRes

/** A book found by the novel search: the rows of the search list are the books of the list answer. */
typealias NovelSearchResult = BookListRes.BookInfo
