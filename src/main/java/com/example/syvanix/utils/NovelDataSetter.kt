/*
 * Takes a book-list result and passes its books to MyNitifyUtils.setNovelDate only when code is 0
 * and data and books are non-null. It ignores every other result.
 */
package com.example.syvanix.utils

import android.util.Log

import com.example.syvanix.bean.BookListRes

/**
 * 设置小说广播的方法
 */
object NovelDataSetter: (BookListRes?)->Unit{

    fun onBookListLoaded(res: BookListRes?) {
                if (res != null && res.code == 0) {
                    if(res.data != null){
                        res.data?.books?.let { books->
                            Log.e("main","-------设置小说广播：--222--"+books.size.toString())
                            MyNitifyUtils.setNovelDate(books)
                        }
                    }
                }
    }

    /**
     * 返回结果在这里处理
     */
    override fun invoke(p1: BookListRes?) {
        // Lets the object itself be passed as the operation callback of enqueueBookListByType,
        // which uses the same BookListRes type.
        onBookListLoaded(p1)
    }

}
