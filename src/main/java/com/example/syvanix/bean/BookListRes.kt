/*
 * Models a response as code, msg, an optional BookList and a total, where the BookList carries a
 * nullable list of BookInfo records. Every field is a nullable var set from the constructor, so
 * callers must null-check each level, and the toString calls cascade from the response to the list
 * to each book.
 */
package com.example.syvanix.bean

class BookListRes(code: Int?, msg: String?, data: BookList?, total: Int?) {
    var code: Int? = code
    var msg: String? = msg
    var data: BookList? = data
    var total: Int? = total

    override fun toString(): String {
        return "BookListRes(code=$code, msg=$msg, data=$data, total=$total)"
    }

    class BookList(naem: String?, books: List<BookInfo>?) {
        var naem: String? = naem
        var books: List<BookInfo>? = books

        override fun toString(): String {
            // Prints only books, so naem never appears in the output.
            return "BookList(books=$books)"
        }
    }

    class BookInfo(
        author: String?,
        source: String?,
        book_id: String?,
        name: String?,
        category: String?,
        keyword: List<String>?,
        sex: Int?,
        end: Int?,
        update_ts: Long?,
        info: String?,
        cover: String?
    ) {
        var author: String? = author
        var source: String? = source
        var book_id: String? = book_id
        var name: String? = name
        var category: String? = category
        var keyword: List<String>? = keyword
        var sex: Int? = sex
        var end: Int? = end
        var update_ts: Long? = update_ts
        var info: String? = info
        var cover: String? = cover

        override fun toString(): String {
            // Prints all eleven fields, with keyword shown through the List's own toString.
            return "BookInfo(author=$author, source=$source, book_id=$book_id, name=$name, category=$category, keyword=$keyword, sex=$sex, end=$end, update_ts=$update_ts, info=$info, cover=$cover)"
        }
    }

}
