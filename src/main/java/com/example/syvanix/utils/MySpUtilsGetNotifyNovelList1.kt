/*
 * Captures List<BookListRes.BookInfo> as a runtime-readable generic type via TypeToken
 * subclassing.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.novel.BookListRes
import com.google.common.reflect.TypeToken

class MySpUtilsGetNotifyNovelList1:TypeToken<List<BookListRes.BookInfo>>()
