/*
 * Keeps the reader's shared state: the sorted chapter list with its ids, each chapter's pages, and
 * which chapter and page is current. updateLayoutMetrics measures a TextView to set linesPerPage
 * and charsPerLine, and it must run before paginateChapter, which otherwise returns without
 * storing pages. paginateChapter splits a chapter's text into paragraphs and then lines, groups
 * the lines into pages and stores them under the chapter id. currentPage reads those pages back
 * through currentChapterId and currentIndex, and the chapter lookups use the lists filled by
 * setChapters.
 */
package app.novel

import app.config.AppPrefs
import android.text.TextUtils
import android.widget.TextView
import com.example.syvanix.bean.novel.NovelPlayBean
import com.example.syvanix.bean.novel.NovelZjBean

object NovelPager {
    /**
     * Each chapter id maps to its pages in order, with the page index running from 0.
     */
    val pagesByChapter = LinkedHashMap<Long, List<NovelPlayBean>>()//分页的结果
    var currentIndex: Int = 0
    @JvmField var currentChapterId: Long = 0

    val chapterIds = ArrayList<Long>()//所有章节
    val chapters = ArrayList<NovelZjBean>()//所有章节
    val beansByChapterId = LinkedHashMap<Long, NovelPlayBean>()

    val linesByTextSize = LinkedHashMap<Int, Int>()
    var linesPerPage = 0
    var charsPerLine = 0
    var isTraditional = true
    const val normIndex = 700003
    var simpleMode = true
    var startIndex = 1
    var pendingChapterId = 0L

    @JvmField var pageMarker = normIndex
    var hasPendingPages = false
    var chapterIndex = 1
    var pagingDone = false
    var ifTimeShow = false
    var isChinese = false
    @JvmField var isTestMode = false
    var savedSimpleMode = true

    val altAdUnit: Boolean get() = !isTraditional

    /**
     * Sorts the given list in place by NovelZjBean's own ordering, so it must really be mutable; a
     * null list leaves the chapter lists as they were.
     */
    fun setChapters(fromList: List<NovelZjBean>?) {
        if (fromList != null) {
            (fromList as MutableList<NovelZjBean>).sort()
            chapterIds.clear()
            chapters.clear()
            chapters.addAll(fromList)
            for (chapter in chapters) {
                // chapterIds stays aligned by index with chapters, so a chapter with a null id is
                // stored as 0.
                chapterIds.add(chapter.chapterid ?: 0)
            }
        }
    }

    fun updateLayoutMetrics(text: TextView) {
        linesPerPage = visibleLineCount(text)
        if (linesPerPage <= 0) {
            // When the view has no layout yet, falls back to the line count remembered for the
            // saved text size, or else to 20.
            linesPerPage = linesByTextSize.get(
                AppPrefs.getNovelSet().textSize ?: 20
            )?:20
        }
        val paint = text.paint
        val viewWidth: Int = text.width - text.paddingLeft - text.paddingRight
        val textWidth = viewWidth * 1f
        if (simpleMode) {
            // Counts how many full-width glyphs fit; for example, 600 px of usable width over a 30
            // px glyph gives 20.
            charsPerLine = (textWidth / paint.measureText("我")).toInt()
        } else {
            charsPerLine = (textWidth / paint.measureText("我")).toInt()
            val measureText = paint.measureText("A") //大写
            val lowet = paint.measureText("a") //a
            // The other mode allows twice as many characters per line and keeps two lines spare on
            // each page.
            charsPerLine = charsPerLine * 2
            linesPerPage -= 2
        }
        // Before layout the width is 0, so no line count is kept and nothing is paginated.
        if (charsPerLine <= 0) {
            linesPerPage = 0
        }
    }

    /**
     * 按行拆分后把每页保存。目前是计算一页固定高度*宽度
     * */
    fun paginateChapter(
        txt: String?,
        zjName: String,
        zjNumber: String,
        zjId: Long
    ) {
        if (txt == null || txt.isEmpty()) return
        if (linesPerPage == 0) return
        // The whole chapter text is also kept as a single bean with page index 0.
        beansByChapterId.put(zjId, NovelPlayBean(txt,zjId,0,zjName,zjNumber))
        var textSplit = ArrayList<String>()
        // The first separator found wins, checked in this order: CRLF, a paragraph with an empty
        // paragraph, a paragraph break, then a plain newline.
        if (txt.contains("\r\n")) {
            textSplit.addAll(txt.split("\r\n"))
        } else if (txt.contains("</p><p></p><p>")) {
            textSplit.addAll(txt.split("</p><p></p><p>"))
        } else if (txt.contains("</p><p>")) {
            textSplit.addAll(txt.split("</p><p>"))
        } else {
            textSplit.addAll(txt.split("\n"))
        }
        // startPoint marks where a paragraph begins so later steps can tell it from a wrapped
        // continuation; on saved pages it becomes the onePoint indent.
        var onePoint = ""
        var startPoint = ""
        if (simpleMode) {
            onePoint = "        "
            startPoint = "灬灬"
        } else {
            startPoint = "$%"
            onePoint = "    "
        }
        val newText = ArrayList<String>()
        for (tx in textSplit) { //按行填入
            // The marker counts toward the line length.
            var tx = startPoint + tx.replace("<p>","").replace("</p>","")
            if (tx.length <= charsPerLine) {
                newText.add(tx)
            } else {
                val sb = StringBuilder()
                for (i in tx.indices) {
                    val cha = tx[i]
                    if (simpleMode) {
                        TextUtils.isDigitsOnly(cha.toString())
                    } else {
                        if (cha.toString() == " "
                            || cha.isLowerCase()
                            || cha.isUpperCase()
                        ) {
                        } else {

                        }
                    }
                    sb.append(cha)
                    if (simpleMode) {
                        // Breaks hard every charsPerLine characters; with 20 per line, a
                        // 45-character paragraph becomes lines of 20, 20 and 5.
                        if (sb.length > charsPerLine - 1) {
                            val tt = sb.toString()
                            newText.add(tt)
                            sb.setLength(0)
                        }
                    } else {
                        // Breaks only at a space once the line has reached charsPerLine, so words
                        // stay whole and a line may run longer than the limit.
                        if (sb.length > charsPerLine - 1 && cha.toString() == " ") {
                            val tt = sb.toString()
                            newText.add(tt)
                            sb.setLength(0)
                        }
                    }
                }
                if (sb.length > 0) {
                    val tt = sb.toString()
                    newText.add(tt)
                }
            }
        }
        //如果把标题计算在内需要加上标题和作者占用2行

        val pages : ArrayList<NovelPlayBean> = ArrayList()
        //////得到分页的文本
        var index = 0
        var currentPageLineCount = 0 //标题和作者的行数

        // The title and the chapter number each take one line, but only on the first page, since
        // the count resets to 0 after every page.
        if (zjName.length > 0) currentPageLineCount += 1
        if (zjNumber.length > 0) currentPageLineCount += 1

        val currentPage = StringBuilder()
        for (tt in newText) {

            if (simpleMode) {
                currentPage.append(tt).append("\n")
            } else { //带哨兵判定的
                // Wrapped lines are joined without a newline so the view reflows them; only a new
                // paragraph starts on a fresh line.
                if (tt.startsWith(startPoint)) {
                    if (currentPage.length > 0) {
                        currentPage.append("\n")
                        currentPage.append(tt)
                    } else {
                        currentPage.append(tt)
                    }
                } else {
                    currentPage.append(tt)
                }
            }

            currentPageLineCount++ //行数增加
            if (currentPageLineCount >= linesPerPage) {
                val string1 = currentPage.toString()
                val string2 = string1.replace(startPoint, onePoint) //去掉标记
                pages.add(NovelPlayBean(string2,zjId,index,zjName,zjNumber))
                currentPage.setLength(0)
                index++
                currentPageLineCount = 0
            }
        }
        //最后一页 去掉空行
        val s1 = currentPage.toString().replace(" ", "")
        val s2 = s1.replace(startPoint, "")
        if ((s2.replace("\n", "")
                .replace("\r", "")
                .isNotEmpty())
        ) {
            val string1 = currentPage.toString()
            val string2 = string1.replace(startPoint, onePoint) //去掉标记
            pages.add(NovelPlayBean(string2,zjId,index,zjName,zjNumber))
        }
        currentPage.setLength(0)

        //分页结果
        pagesByChapter.put(zjId,pages)
    }


    /**
     * Returns null when the current chapter has no pages; an index past the end is clamped and
     * saved, so with 5 pages an index of 8 becomes 4.
     */
    fun currentPage(): NovelPlayBean? {
        val currentPages = ArrayList<NovelPlayBean>()
        val chapterPages = pagesByChapter.get(currentChapterId)
        if (chapterPages != null) {
            currentPages.addAll(chapterPages)
        }
        if (currentPages.size <= 0) {
            return null
        } else if (currentIndex < currentPages.size) {
            return currentPages[currentIndex]
        } else {
            currentIndex = currentPages.size - 1
            return currentPages[currentIndex]
        }
    }

    fun visibleLineCount(text: TextView): Int {
        // Without a layout this returns 0; otherwise it counts the lines from the top to the
        // bottom of the visible area, both included.
        val layout = text.layout ?: return 0
        val top = text.scrollY
        val bottom = top + text.height
        var first = layout.getLineForVertical(top)
        var last = layout.getLineForVertical(bottom)
        return last - first + 1
    }

    /**
     * Finds the id's position in chapterIds and returns the chapter at that same index, or null
     * when the id is absent.
     */
    fun getChapterBean(id: Long?):NovelZjBean? {
        if (chapters.isEmpty() || chapterIds.isEmpty()) {
            return null
        }
        val i = chapterIds.indexOf(id)
        if (i.let { chapters.size > it } == true && i >= 0) {
            return chapters.get(i)
        }
        return null
    }

    /**
     * Returns 0 for an empty list, but -1 when the current chapter id is not in a non-empty list.
     */
    fun currentChapterIndex() : Int {
        if (chapterIds.isEmpty()) {
            return 0
        }
        return chapterIds.indexOf(currentChapterId)
    }
}
