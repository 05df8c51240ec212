/*
 * Splits chapter text into pages that fit the screen and keeps the reader's shared paging state in
 * a singleton. setZjIdList sets the ordered chapter ids and chapter beans. setZjPageList keeps
 * each chapter's raw text in originalMap and its pages in novellMap, keyed by chapter id.
 * getNextBean, getOldBean and getShowBean use showZjID and showPager to pick a page, and they
 * toggle the scroll flags on NovelScorllVp. setTextSizeNormData must run before pagination so that
 * maxLines and maxSize are set, and initConfig loads the ad and free-chapter counts and the layout
 * language.
 */
package com.example.syvanix.http.novel

import android.content.Context
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.text.format.Formatter
import android.widget.TextView
import com.example.syvanix.bean.firebaseConfig.ConfigBean
import com.example.syvanix.bean.novel.NovelPlayBean
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.MyApplication
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.view.NovelScorllVp
import com.google.gson.Gson
import java.util.Locale
import java.util.regex.Pattern

object NovelUtils {

    /**
     * Copied from isZh by setLuag; decides whether measurement and pagination use the Chinese or
     * non-Chinese rules.
     */
    var showNoavelZh = true

    /**
     * These defaults equal the fallbacks initConfig applies, and initConfig overwrites all five
     * fields.
     */
    var adGGNum: Int = 3
    var jsNum: Int = 1
    var normJsNum: Int = 1
    var isShowNativ: Boolean = false
    var isShowBack: Boolean = false

    var isPinOrderShow: Boolean = false

    //当前章节总页数的小说内容
    val novellMap: MutableMap<Long, MutableList<NovelPlayBean>> = LinkedHashMap()

    //存储原始数据的集合
    val originalMap: MutableMap<Long, NovelPlayBean> = LinkedHashMap()

    //所有章节列表
    val zjIdList: MutableList<Long> = mutableListOf()

    //所有章节数据
    val zjMsgList: MutableList<NovelZjBean> = mutableListOf()

    //当前显示的章节
    var showZjID: Long = 0

    //当前显示的书籍ID
    var showBookId: Long = 0

    //当前页数
    var showPager: Int = 0

    //当前最多的行数
    var maxLines = 0

    //每行最大的字数
    var maxSize = 0

    //字体大小对应的最大行数
    val mapMaxLine: MutableMap<Int, Int> = LinkedHashMap()
    //是否按中文排版
    @get:JvmName("isZhLayout")
    var isZh = true

    /**
     * A separate function is possible only because the property getter is renamed to isZhLayout,
     * which avoids a JVM signature clash with this isZh().
     */
    fun isZh() = isZh

    /**
     * Re-measures the TextView and rebuilds pages from originalMap for the current chapter and its
     * immediate neighbours only; other chapters lose their pages until they are paginated again.
     */
    fun changeSize(tv: TextView) {

        setTextSizeNormData(tv)
        // With zjIdList [10, 20, 30] and showZjID 20 the index is 1, so beforeID is 10 and afterID
        // is 30; at the first or last chapter the missing side becomes 0L.
        var changeZjIndex = zjIdList.indexOf(showZjID)
        changeZjIndex--
        val beforeID = if (0 <= changeZjIndex && changeZjIndex < zjIdList.size) {
            zjIdList[changeZjIndex]
        } else {
            0L
        }
        changeZjIndex++
        changeZjIndex++
        val afterID = if (changeZjIndex < zjIdList.size) {
            zjIdList[changeZjIndex]
        } else {
            0L
        }

        // An id with no originalMap entry yields null content, which setZjPageList ignores without
        // adding pages.
        val curNovelBean = originalMap[showZjID]
        val afterNovelBean = originalMap[afterID]
        val beforeNovelBean = originalMap[beforeID]

        // Cleared so that no pages measured with the old text size remain; originalMap is kept
        // because it holds the source text for the rebuild.
        novellMap.clear()

        setZjPageList(
            curNovelBean?.msg,
            curNovelBean?.chapter ?: "",
            curNovelBean?.volume ?: "",
            curNovelBean?.zjId ?: 0
        )
        setZjPageList(
            beforeNovelBean?.msg,
            beforeNovelBean?.chapter ?: "",
            beforeNovelBean?.volume ?: "",
            beforeNovelBean?.zjId ?: 0
        )
        setZjPageList(
            afterNovelBean?.msg,
            afterNovelBean?.chapter ?: "",
            afterNovelBean?.volume ?: "",
            afterNovelBean?.zjId ?: 0
        )
    }

    /**
     * Ratio of the measured widths of A and a, set by setTextSizeNormData in non-Chinese layout
     * and 1 until then.
     */
    var bigr: Float = 1F

    /**
     * Resets paging and chapter state for a new book and re-enables both scroll directions;
     * showBookId and mapMaxLine are left as they are.
     */
    fun clearCache() {
        NovelScorllVp.nextEnabled = true
        NovelScorllVp.prevEnabled = true
        showPager = 0
        novellMap.clear()
        originalMap.clear()
        zjIdList.clear()
        zjMsgList.clear()
        showZjID = 0
        maxSize = 0
        maxLines = 0
        showFragmentIndex = normIndex
    }

    /**
     * Matches any character in the CJK range U+4E00 to U+9FA5; a null input gives false, and the
     * pattern is compiled again on each call.
     */
    fun containsChinese(input: String?): Boolean {
        val pattern = Pattern.compile("[\\u4E00-\\u9FA5]")
        return input != null && pattern.matcher(input).find()
    }

    // 定义函数：将dp单位转为px单位
    fun dipToPxSt(dp: Float): Int {
        val density = MyApplication.instacn.resources.displayMetrics.density
        // Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * At the last page of a chapter this returns page 0 of the next chapter in zjIdList.
     * NovelScorllVp.nextEnabled is cleared whenever there is nothing further to show.
     */
    fun getNextBean(): NovelPlayBean? {
        val nextPager = showPager + 1
        val list = mutableListOf<NovelPlayBean>()
        // Copies into a new list, so the clear and addAll below never change the list stored in
        // novellMap.
        list.addAll(novellMap[showZjID] ?: emptyList())
        if (list.size <= 0) {
            NovelScorllVp.nextEnabled = false
            return null
        }
        val zjIndex = zjIdList.indexOf(showZjID)

        // Past the last page of this chapter; with 5 pages and showPager 4, nextPager 5 moves to
        // page 0 of the next chapter in zjIdList.
        if (nextPager >= list.size) {
            if (zjIndex + 1 >= zjIdList.size) {
                NovelScorllVp.nextEnabled = false
                return null
            }

            list.clear()
            // The next chapter must already be paginated in novellMap, or null is returned and
            // forward scrolling is disabled.
            list.addAll(novellMap[zjIdList[zjIndex + 1]] ?: emptyList())

            if (list.size <= 0) {
                NovelScorllVp.nextEnabled = false
                return null
            }

            NovelScorllVp.nextEnabled = true
            NovelScorllVp.prevEnabled = true

            return list[0]
        }
        if (zjIndex == zjIdList.size - 1 && showPager == list.size - 1) {
            NovelScorllVp.nextEnabled = false
        } else {
            NovelScorllVp.nextEnabled = true
        }
        NovelScorllVp.prevEnabled = true

        return list[nextPager]
    }

    /**
     * Mirrors getNextBean backwards: from page 0 it returns the last page of the previous chapter,
     * and nextEnabled is re-enabled only when pageScr is true.
     */
    fun getOldBean(pageScr: Boolean): NovelPlayBean? {
        val nextPager = showPager - 1
        val list = mutableListOf<NovelPlayBean>()
        val zjIndex = zjIdList.indexOf(showZjID)

        if (nextPager < 0) {
            if (zjIndex - 1 < 0) {
                NovelScorllVp.prevEnabled = false
                return null
            }
            list.clear()
            list.addAll(novellMap[zjIdList[zjIndex - 1]] ?: emptyList())
            if (list.size <= 0) {
                NovelScorllVp.prevEnabled = false
                return null
            }

            // Last page of the previous chapter, so going back lands on that chapter's end.
            val index = list.size - 1

            if (pageScr) {
                NovelScorllVp.nextEnabled = true
            }

            return list[index]
        }
        list.addAll(novellMap[showZjID] ?: emptyList())
        if (list.size <= 0) {
            NovelScorllVp.prevEnabled = false
            return null
        }
        if (zjIndex == 0 && showPager == 0) {
            NovelScorllVp.prevEnabled = false
        } else {
            NovelScorllVp.prevEnabled = true
        }
        if (pageScr) {
            NovelScorllVp.nextEnabled = true
        }

        return list[nextPager]
    }

    /**
     * If showPager is beyond the chapter's pages, for example 7 when a larger font leaves 5 pages,
     * it is clamped to 4 and written back.
     */
    fun getShowBean(): NovelPlayBean? {
        val list = mutableListOf<NovelPlayBean>()
        list.addAll(novellMap[showZjID] ?: emptyList())
        if (list.size <= 0) return null

        if (showPager < list.size) {
            return list[showPager]
        } else {
            showPager = list.size - 1
            return list[showPager]
        }
    }

    /**
     * Gives 0 for an empty list, but gives -1 when the list is non-empty and lacks showZjID.
     */
    fun getShowZjIndex(): Int {
        return if (zjIdList.isNotEmpty()) {
            zjIdList.indexOf(showZjID)
        } else {
            0
        }
    }


    /**
     * 获取TextView当前显示的行数
     */
    fun getTextViewVisibleLineCount(textView: TextView): Int {
        // Gives 0 before the TextView has been laid out, which makes setTextSizeNormData fall back
        // to mapMaxLine.
        val layout = textView.layout ?: return 0
        val scrollY = textView.scrollY
        val height = textView.height
        val startLine = layout.getLineForVertical(scrollY)
        val endLine = layout.getLineForVertical(scrollY + height)
        return endLine - startLine + 1  // 加1是因为索引从0开始
    }

    /**
     * Returns the dotted address made by Formatter.formatIpAddress, or null when the WiFi manager
     * or its connection info is missing.
     */
    fun getWiFiIPAddress(context: Context): String? {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiInfo = wifiManager?.connectionInfo
        if (wifiInfo != null) {
            val ipAddress: Int = wifiInfo.ipAddress
            return Formatter.formatIpAddress(ipAddress)
        }
        return null
    }

    /**
     * Relies on zjIdList and zjMsgList being parallel, as setZjIdList builds them; gives null for
     * a null id, empty lists or an unknown id.
     */
    fun getZjBeanByID(zjId: Long?): NovelZjBean? {
        if (zjId != null) {
            if (zjMsgList.isNotEmpty() && zjIdList.isNotEmpty()) {
                val zjP = zjIdList.indexOf(zjId)
                return if (zjMsgList.size > zjP && zjP >= 0) {
                    zjMsgList[zjP]
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * A stored config takes precedence; only when none is stored is one built from the bundled
     * novel_data.json and saved, after which the ad and chapter values are copied into the fields.
     */
    fun initConfig() {
        var configData = MySpUtils.getCOnfigBean()
        if (configData == null) {
            configData = ConfigBean(null, null, null, null, null)
            val configLocData: ConfigBean.NovelDateConfig? = try {
                val open = MyApplication.instacn!!.assets.open("novel_data.json")
                // Reads the whole asset in a single read sized by available(); any exception makes
                // the local config null.
                val buffer = ByteArray(open!!.available())
                open.read(buffer)
                open.close()
                val json = String(buffer, charset("UTF-8")).trim()
                val gson = Gson()
                gson.fromJson(json, ConfigBean.NovelDateConfig::class.java)
            } catch (e: Exception) {
                null
            }

            if (configData.novel_command == null) {
                configData.novel_command = configLocData

            } else if (configData.novel_command?.list_zh == null) {
                configData.novel_command?.list_zh = configLocData?.list_zh
            } else if (configData.novel_command?.list_en == null) {
                configData.novel_command?.list_en = configLocData?.list_en
            } else if (configData.novel_command?.banner_zh == null) {
                configData.novel_command?.banner_zh = configLocData?.banner_zh
            } else if (configData.novel_command?.banner_en == null) {
                configData.novel_command?.banner_en = configLocData?.banner_en
            } else if (configData.novel_command?.search_zh == null) {
                configData.novel_command?.search_zh = configLocData?.search_zh
            } else if (configData.novel_command?.search_en == null) {
                configData.novel_command?.search_en = configLocData?.search_en
            }

            MySpUtils.putCOnfigBean(configData)
        }

        // Each missing value falls back to the same default the field declares.
        adGGNum = configData.ad_command?.fullscrn_native_chapter ?: 3
        jsNum = configData.ad_command?.chapter_int ?: 1
        normJsNum = configData.novel_command?.chapter_free ?: 1
        isShowNativ = configData.ad_command?.novel_native ?: false
        isShowBack = configData.ad_command?.back_int_novel ?: false

        setLuag()
    }


    fun isNightModeEnabled(): Boolean {
        val uiMode = MyApplication.instacn!!.resources.configuration.uiMode
        // Masks uiMode so that only the night bits are compared.
        val nightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Sets Chinese layout only when the saved language is zh-rCN or zh-rTW and the device region
     * is in the list below.
     */
    fun setLuag() {
        val sharedPreferences =
            MyApplication.instacn?.getSharedPreferences(
                "data", Context.MODE_PRIVATE
            )
        val localAction =
            sharedPreferences?.getString(LanguageActivity.KEY_LAU, "") ?: ""

        isZh = localAction == "zh-rCN" || localAction == "zh-rTW"

        // When the device region is not in this list, Chinese layout is turned off whatever
        // language was saved.
        if (!"CN,MM,TW,TH,KH,LA,VN,PH,MY,SG,BN,ID,TL".contains(
                Locale.getDefault().country
            )
        ) {
            isZh = false
        }

        showNoavelZh = isZh
    }

    /**
     * Fallback line counts for text sizes 14 to 26 in steps of 2, read by setTextSizeNormData when
     * no lines are visible.
     */
    fun setMapMaxLine(
        size_14: Int,
        size_16: Int,
        size_18: Int,
        size_20: Int,
        size_22: Int,
        size_24: Int,
        size_26: Int
    ) {
        mapMaxLine[14] = size_14
        mapMaxLine[16] = size_16
        mapMaxLine[18] = size_18
        mapMaxLine[20] = size_20
        mapMaxLine[22] = size_22
        mapMaxLine[24] = size_24
        mapMaxLine[26] = size_26
    }

    fun setTextSizeNormData(textView: TextView) {
        // Falls back to mapMaxLine for the stored text size (default 20), and to 20 lines when
        // that size has no entry.
        maxLines = getTextViewVisibleLineCount(textView)

        if (maxLines <= 0) {
            val textsize = MySpUtils.getNovelSet().textSize ?: 20
            maxLines = mapMaxLine[textsize] ?: 20
        }

        val textPaint = textView.paint
        val textWidth =
            textView.width - textView.paddingLeft - textView.paddingRight

        if (showNoavelZh) {
            val width = textPaint.measureText("我")
            // The number of characters as wide as 我 that fit in the content width: 1000px of width
            // and a 50px glyph give 20.
            maxSize = (textWidth / width).toInt()
        } else {
            var width = textPaint.measureText("我")

            maxSize = (textWidth / width).toInt()

            width = textPaint.measureText("A")
            val width2 = textPaint.measureText("a")

            bigr = width / width2

            // Latin letters are narrower, so the count is doubled, for example 20 becomes 40, and
            // two lines are taken off the page height.
            maxSize *= 2
            maxLines -= 2
        }
    }


    /**
     * Sorts the caller's list in place, then rebuilds both parallel lists; a null list leaves them
     * unchanged, and a bean without a chapterid is stored as 0.
     */
    fun setZjIdList(mutableList: MutableList<NovelZjBean>?) {
        if (mutableList != null) {
            mutableList.sort()
            zjIdList.clear()
            zjMsgList.clear()
            zjMsgList.addAll(mutableList)
            for (zjBean in zjMsgList) {
                zjIdList.add(zjBean.chapterid ?: 0)
            }
        }
    }


    /**
     * Splits the chapter into paragraphs, then wraps them into lines of about maxSize characters,
     * then groups the lines into pages of maxLines rows, and stores the result under zjId.
     */
    fun setZjPageList(
        zjContent: String?,
        chapter: String,
        volume: String,
        zjId: Long
    ) {

        // Content is ignored until measurement has set maxLines, so the chapter gets no novellMap
        // entry and navigation treats it as missing.
        if (zjContent == null || zjContent.isEmpty() || maxLines == 0) {
            return
        }
        originalMap[zjId] = NovelPlayBean(zjContent, zjId, 0, chapter, volume)

        val endPageList = mutableListOf<String>()
        // The separators are tried in this order and the first one found is the only one used to
        // split.
        if (zjContent.contains("\r\n")) {
            endPageList.addAll(zjContent.split("\r\n").toList())
        } else if (zjContent.contains("</p><p></p><p>")) {
            endPageList.addAll(zjContent.split("</p><p></p><p>").toList())
        } else if (zjContent.contains("</p><p>")) {
            endPageList.addAll(zjContent.split("</p><p>").toList())
        } else {
            endPageList.addAll(zjContent.split("\n").toList())
        }

        // kongStr2 标记段首，分页完成后替换为缩进 kongStr
        val kongStr: String
        val kongStr2: String
        // The indent is eight spaces for Chinese and four otherwise.
        if (showNoavelZh) {
            kongStr = "        "
            kongStr2 = "灬灬"
        } else {

            kongStr2 = "$%"
            kongStr = "    "
        }
        val newList = mutableListOf<String>()
        for (str in endPageList) {
            // The marker counts toward the length check, so it also takes room on the first line.
            val newStr = "$kongStr2${str.replace("<p>", "").replace("</p>", "")}"
            if (newStr.length <= maxSize) {
                newList.add(newStr)
            } else {
                val newZt = StringBuilder()
                for (itemT in newStr) {
                    val digit = if (showNoavelZh) {
                        TextUtils.isDigitsOnly(itemT.toString())
                    } else {
                        if (itemT.toString() == " ") {
                            false
                        } else if (Character.isLowerCase(itemT)) {
                            false
                        } else Character.isUpperCase(itemT)
                    }

                    newZt.append(itemT)
                    if (showNoavelZh) {
                        // Chinese lines break at every maxSize characters: with maxSize 20, a
                        // 45-character paragraph gives lines of 20, 20 and 5.
                        if (newZt.length > maxSize - 1) {
                            newList.add(newZt.toString())
                            newZt.clear()
                        }
                    } else {
                        // Non-Chinese lines break only at a space after reaching maxSize - 1
                        // characters, so a line can run long until the next space.
                        if (newZt.length > maxSize - 1 && itemT.toString() == " ") {
                            newList.add(newZt.toString())
                            newZt.clear()
                        }
                    }
                }
                if (newZt.isNotEmpty()) {
                    newList.add(newZt.toString())
                }
            }
        }

        val endlist = mutableListOf<NovelPlayBean>()

        var nowSumRow = 0

        // On the first page the chapter and volume titles each take one row; after a page break
        // the count restarts at 0.
        if (chapter.isNotEmpty()) {
            nowSumRow++
        }
        if (volume.isNotEmpty()) {
            nowSumRow++
        }


        var page = 0
        val novellStrBuider = StringBuilder()
        for (item in newList) {
            // Chinese lines end in newlines; other lines are joined with no separator and get a
            // newline only before a new paragraph, so the TextView wraps them.
            if (showNoavelZh) {
                novellStrBuider.append(item).append("\n")
            } else {
                if (item.startsWith(kongStr2)) {
                    if (novellStrBuider.isNotEmpty()) {
                        novellStrBuider.append("\n").append(item)
                    } else {
                        novellStrBuider.append(item)
                    }
                } else {
                    novellStrBuider.append(item)
                }
            }
            nowSumRow++
            if (nowSumRow >= maxLines) {
                val newlineStr = novellStrBuider.toString()
                // The marker becomes the real indent only in the finished page text.
                val contentStr =
                    newlineStr.replace(kongStr2, kongStr)
                val novelBean =
                    NovelPlayBean(contentStr, zjId, page, chapter, volume)
                endlist.add(novelBean)
                novellStrBuider.clear()
                nowSumRow = 0
                page++
            }
        }

        // A leftover page is kept only if it still has visible text after spaces, markers and line
        // breaks are removed.
        if (novellStrBuider.toString().replace(" ", "").replace(kongStr2, "")
                .replace("\n", "").replace("\r", "").isNotEmpty()
        ) {

            val newlineStr = novellStrBuider.toString()

            val contentStr = newlineStr.replace(kongStr2, kongStr)

            val novelBean = NovelPlayBean(contentStr, zjId, page, chapter, volume)
            endlist.add(novelBean)
        }
        novellStrBuider.clear()
        // Replaces any earlier pages stored for this chapter.
        novellMap[zjId] = endlist
    }

    /**
     * The default fragment index, which clearCache restores to showFragmentIndex.
     */
    const val normIndex = 700003
    var showFragmentIndex: Int = normIndex

}
