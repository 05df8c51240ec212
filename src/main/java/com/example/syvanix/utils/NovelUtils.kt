/*
 * Holds the novel reader's state as a singleton: the sorted chapter list, each chapter's pages,
 * and the current chapter and page. setTextSizeNormData measures the TextView into maxSize and
 * maxLines, and setZjPageList needs both before it wraps chapter text into lines and pages in
 * novellMap. originalMap keeps the raw text so changeSize can paginate again. getNextBean and
 * getOldBean step across chapters by position in zjIdList, which setZjIdList fills, and set the
 * NovelScorllVp.allowToNext/allowToOld flags. initConfig reads ad and free-chapter counts, and
 * clearCache resets all state.
 */
package com.example.syvanix.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import com.example.syvanix.MyApplication
import com.example.syvanix.R
import com.example.syvanix.bean.ConfigBean
import com.example.syvanix.bean.NovelPlayBean
import com.example.syvanix.bean.NovelZjBean
import com.example.syvanix.view.NovelScorllVp
import com.google.gson.Gson
import java.nio.charset.Charset
import kotlin.math.min

//小说工具类
object NovelUtils {

    //全屏原生广告的章节数配置
    var adGGNum:Int = 3
    //插屏广告的章节数配置
    var jsNum:Int = 1
    //免费章节数配置
    var normJsNum:Int = 1
    //是否显示小说原生广告
    var isShowNativ:Boolean = false
    //返回是否展示插屏广告 开关
    var isShowBack:Boolean = false
    //当前书籍id
    var showBookId = 0L
    //当前章节id
    var showZjID = 0L
    //当前显示哪一页
    var showPager = 0
    //当前显示的fragment下标
    const val normIndex = 700003
    /**
     * Starts at normIndex, and clearCache sets it back to that value.
     */
    var showFragmentIndex:Int = normIndex

    //每行最多能塞下多少个汉字
    var maxSize = 0

    //一页中可显示的文字行数（已减2行）
    var maxLines = 0

    //每章分页后的数据
    val novellMap:MutableMap<Long,MutableList<NovelPlayBean>> = mutableMapOf()

    //所有章节内容 仅做缓存
    val originalMap:MutableMap<Long,NovelPlayBean> = mutableMapOf()

    //当前记录小说章节ID列表
    val zjIdList:MutableList<Long> = mutableListOf()
    //当前记录小说章节列表
    val zjMsgList:MutableList<NovelZjBean> = mutableListOf()

    /**
     * 初始化参数
     */
    fun initConfig(){
        // The stored config wins. The asset is parsed only when nothing has been stored yet.
        var bean:ConfigBean? = MySpUtils.getCOnfigBean()
        if (bean == null){
            try {
                bean = ConfigBean(null, null, null, null, null, null)
                var dat:ConfigBean.NovelDateConfig? = null
                try {
                    //解析文件
                    val assets = MyApplication.instacn.assets
                    val inputStream = assets.open("novel_data.json")
                    // Uses available() as the whole file length and fills the buffer with a single
                    // read.
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    inputStream.close()
                    val ctx = String(buffer,Charset.forName("UTF-8")).trim()
                    // A missing or malformed asset is swallowed, leaving dat null.
                    dat = Gson().fromJson<ConfigBean.NovelDateConfig>(ctx,
                        ConfigBean.NovelDateConfig::class.java)
                }catch (e:Exception){
                }
                try {
                    // Only the first null field in this else-if chain is filled from dat. The bean
                    // is then persisted, so later calls take the stored path.
                    if (bean.recommend_novel_data == null){
                        bean.recommend_novel_data= dat
                    }else if (bean.recommend_novel_data?.list == null){
                        bean.recommend_novel_data?.list = dat?.list
                    }else if (bean.recommend_novel_data?.banner_id_list == null){
                        bean.recommend_novel_data?.banner_id_list = dat?.banner_id_list
                    }else if (bean.recommend_novel_data?.search_id_list == null){
                        bean.recommend_novel_data?.search_id_list = dat?.search_id_list
                    }
                    MySpUtils.putCOnfigBean(bean)
                }catch (e:Exception){
                }
            }catch (e:Exception){
            }
        }
        try {
            // Missing fields fall back to 3 native chapters, 1 interstitial chapter, 1 free
            // chapter, and both switches off.
            adGGNum = bean?.ad_command?.fullscrn_native_chapter ?: 3
            jsNum = bean?.ad_command?.chapter_int ?: 1
            normJsNum = bean?.organize_command?.chapter_free ?: 1
            isShowNativ = bean?.ad_command?.novel_native ?: false
            isShowBack = bean?.ad_command?.back_int_novel ?: false
        }catch (e:Exception){

        }
    }

    /**
     * 返回当前显示的章节在所有章节中的位置
     */
    fun getShowZjIndex():Int{
        try {
            // Returns -1 when showZjID is not in the list. The 0 is only reached through an
            // exception.
            return zjIdList.indexOf(showZjID)
        }catch (e:Exception){
            return 0
        }
    }

    /**
     * 根据章节id获取章节信息
     */
    fun getZjBeanByID(zjId:Long?):NovelZjBean?{
        try {
            if (zjId == null || zjMsgList.isEmpty()){
                return null
            }
            // Relies on zjIdList and zjMsgList being index-aligned. An unknown id gives index -1,
            // which throws and is turned into null.
            return zjMsgList.get(zjIdList.indexOf(zjId))
        }catch (e:Exception){
            return null
        }
    }


    /**
     * 字号变化后重新分页
     */
    fun changeSize(tv:TextView){
        //重新算下最大行数
        setTextSizeNormData(tv)

        //重新构建数据数据
        val allList = zjIdList
        // If the current id is missing, indexCurr is -1. The previous id then becomes 0L and the
        // next becomes the first chapter.
        var indexCurr = allList.indexOf(showZjID)
        val indexOld = indexCurr - 1
        val indexNext = indexCurr + 1
        //上一章id
        val oldZjid = if (indexOld >= 0 && indexOld < allList.size){
            allList.get(indexOld)
        }else{0L}
        //下一章id
        val nextZjid = if (indexNext < allList.size){
            allList.get(indexNext)
        }else{0L}

        //获取三章数据
        val currBen = originalMap[showZjID]
        val nextBen = originalMap[nextZjid]
        val oldBen = originalMap[oldZjid]

        // Clears before rebuilding. setZjPageList ignores null or empty content, so a neighbour
        // without cached text simply ends up with no pages.
        novellMap.clear()
        setZjPageList(currBen?.msg,currBen?.chapter ?: "",currBen?.volume ?: "",currBen?.zjId?:0L)
        setZjPageList(oldBen?.msg,oldBen?.chapter ?: "",oldBen?.volume ?: "",oldBen?.zjId?:0L)
        setZjPageList(nextBen?.msg,nextBen?.chapter ?: "",nextBen?.volume ?: "",nextBen?.zjId?:0L)
    }






    //数据处理
    fun setZjIdList(list:MutableList<NovelZjBean>?){
        if (list == null){
            return
        }
        //记录所有章节
        list.sort()
        zjIdList.clear()
        zjMsgList.clear()
        zjMsgList.addAll(list)
        for (item in zjMsgList){
            zjIdList.add(item.chapterid ?: 0)
        }
    }

    //数据处理
    fun setZjPageList(content:String?,chapter:String,volume:String,id:Long){
        // Empty content returns early and leaves any earlier pages for this id in place.
        if (content == null || content.length == 0){
            return
        }
        // Caches the whole raw chapter as page 0 so changeSize can paginate it again.
        originalMap[id] = NovelPlayBean(content,id,0,chapter,volume)

        val cont :MutableList<String> = mutableListOf()
        // Splits on CRLF only when present, so text using bare LF still splits into paragraphs.
        if (content.contains("\r\n")){
            cont.addAll(content.split("\r\n"))
        }else{
            cont.addAll(content.split("\n"))
        }
        //根据最大长度分割行数
        val newLineArr :MutableList<String> = mutableListOf()
        for (strItem in cont){
            //1.先把开头加2个占位用的字符
            val str = "\u706c\u706c"+strItem
            //2.判断是否大于最大长度
            if (str.length <= maxSize){
                // A paragraph that fits, including its two placeholder characters, is kept as one
                // line.
                newLineArr.add(str)
            }else{
                // Cuts the paragraph into chunks of maxSize characters. With maxSize 20, a
                // 45-character paragraph gives lines of 20, 20 and 5.
                val sbuff = StringBuilder()
                //循环该段落的每一个文字
                val forNum = str.length
                for (i in 0 until forNum){
                    val strChar = str[i]
                    TextUtils.isDigitsOnly(strChar.toString())
                    sbuff.append(strChar)
                    //判断是不是超过最大长度
                    if (sbuff.length > maxSize - 1){
                        // Fires once the buffer reaches maxSize characters.
                        newLineArr.add(sbuff.toString())
                        sbuff.clear()
                    }
                }
                if (sbuff.length > 0){
                    newLineArr.add(sbuff.toString())
                }
            }
        }


        val list:MutableList<NovelPlayBean> = mutableListOf()
        //章节名和卷名各占一行
        var index = 0
        // The chapter and volume titles take one line each, but only on the first page, because
        // index resets to 0 after every page. With maxLines 10 and both titles set, page one holds
        // 8 text lines and later pages hold 10.
        if (chapter.length > 0){
            index += 1
        }
        if (volume.length > 0){
            index += 1
        }
        val sbuff = StringBuilder()
        //合并每一面
        var pageIndex = 0
        for (item in newLineArr){
            sbuff.append(item)
            sbuff.append("\n")
            index += 1
            // A page is emitted when the line count reaches maxLines. Each two-character
            // placeholder becomes eight spaces to indent its paragraph.
            if (index >= maxLines){
                //满了
                val allText = sbuff.toString().replace("\u706c\u706c","        ")
                val pageBean = NovelPlayBean("${allText}",id,pageIndex,chapter,volume)
                list.add(pageBean)
                sbuff.clear()
                index = 0
                pageIndex ++
            }
        }
        //最后一面 看看有没有文字 有的话就加进去
        val lastText = sbuff.toString().replace(" ","")
            .replace("\u706c\u706c","").replace("\n","")
            .replace("\r","")
        // The leftover buffer becomes a final page only if it has visible text once spaces,
        // placeholders and line breaks are removed. Trailing blank lines therefore produce no
        // page.
        if (lastText.length > 0){
            val allText = sbuff.toString().replace("\u706c\u706c","        ")
            val  dalatPage = NovelPlayBean("${allText}",id,pageIndex,chapter,volume)
            list.add(dalatPage)
        }
        sbuff.clear()
        // Replaces any earlier pages for this chapter id.
        novellMap[id] = list
    }

    /**
     * Uses reflection on internal fields to write the given value into the touch helper's
     * mMaxSwipeVelocity. Only missing-field and access exceptions are caught and printed.
     */
    fun setViewPager2MinimumVelocity(viewPager2: ViewPager2, minimumVelocity: Int) {
        try {
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.setAccessible(true)
            val touchHelperField = RecyclerView::class.java.getDeclaredField("mItemTouchHelper")
            touchHelperField.setAccessible(true)
            val touchHelper = touchHelperField.get(recyclerViewField.get(viewPager2))
            val velocityField = touchHelper.javaClass.getDeclaredField("mMaxSwipeVelocity")
            velocityField.setAccessible(true)
            velocityField.set(touchHelper, minimumVelocity)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取当前显示的页面数据，页码越界时取最后一页
     */
    fun getShowBean():NovelPlayBean?{
        // Works on a copy of the chapter's pages. If showPager is past the end, for example after
        // a larger font leaves fewer pages, it is clamped and written back: with 5 pages and
        // showPager 7, it becomes 4.
        val allItemList = mutableListOf<NovelPlayBean>()
        val bbbb = novellMap.get(showZjID)
        if (bbbb != null){
            allItemList.addAll(bbbb)
        }
        if (allItemList.size <= 0){
            return null
        }
        if (showPager < allItemList.size){
            return allItemList.get(showPager)
        }else{
            showPager = allItemList.size - 1
            return allItemList.get(showPager)
        }
    }

    /**
     * 下一页
     * 根据当前展示的页面算出下一页
     */
    fun getNextBean():NovelPlayBean?{
        //下一页
        val nextPager = showPager + 1
        val mList = mutableListOf<NovelPlayBean>()
        val aaaa = novellMap.get(showZjID)
        if (aaaa != null){
            mList.addAll(aaaa)
        }
        // With no pages for the current chapter, forward paging is turned off.
        if (mList.size <= 0){
            //总不能因为啥原因没加载到章节内容就一直加读吧
            NovelScorllVp.allowToNext = false
            return null
        }
        val index = zjIdList.indexOf(showZjID)

        // Past the last page it moves to the next chapter's first page. That only works if the
        // next chapter is already in novellMap; otherwise it returns null and blocks forward
        // paging.
        if (nextPager >= mList.size){
            //当前章节没有下一页了 取下一章第一页
            val nextIndex = index + 1
            if (nextIndex >= zjIdList.size){
                NovelScorllVp.allowToNext = false
                return null
            }else{
                val aabb = novellMap[zjIdList.get(nextIndex)]
                mList.clear()
                if (aabb != null){
                    mList.addAll(aabb)
                }
                if (mList.size <= 0){
                    NovelScorllVp.allowToNext = false
                    return null
                }else{
                    NovelScorllVp.allowToNext = true
                    NovelScorllVp.allowToOld = true
                    return mList.get(0)
                }
            }
        }else{
            if (index == zjIdList.size - 1 && showPager == mList.size - 1) {
                NovelScorllVp.allowToNext = false
            }else{
                NovelScorllVp.allowToNext = true
            }
            // Any page returned here is preceded by a page in this chapter, so moving back is
            // allowed.
            NovelScorllVp.allowToOld = true
            return mList.get(nextPager)
        }
    }

    //上一页
    fun getOldBean():NovelPlayBean?{
        // Mirrors getNextBean but does not need the current chapter's pages when crossing to the
        // previous chapter.
        val oldPager = showPager - 1
        val mList = mutableListOf<NovelPlayBean>()
        val index = zjIdList.indexOf(showZjID)
        // Before the first page it takes the last page of the previous chapter's cached pages,
        // which must already be paginated.
        if (oldPager < 0){ //当前章节没有上一页了 取上一章最后一页
            val nextIndex = index - 1
            if (nextIndex < 0){
                NovelScorllVp.allowToOld = false
                return null
            }else{
                val aabb = novellMap[zjIdList.get(nextIndex)]
                mList.clear()
                if (aabb != null){
                    mList.addAll(aabb)
                }
                if (mList.size <= 0){
                    NovelScorllVp.allowToOld = false
                    return null
                }else{
                    val size = mList.size - 1
                    NovelScorllVp.allowToNext = true
                    return mList.get(size)
                }
            }
        }else{
            val aaaa = novellMap.get(showZjID)
            if (aaaa != null){
                mList.addAll(aaaa)
            }
            if (mList.size <= 0){
                //总不能因为啥原因没加载到章节内容就一直加读吧
                NovelScorllVp.allowToOld = false
                return null
            }
            if (index == 0 && showPager == 0) {
                NovelScorllVp.allowToOld = false
            }else{
                NovelScorllVp.allowToOld = true
            }
            NovelScorllVp.allowToNext = true
            // oldPager is at least 0 here and below the current page, so it is in range as long as
            // the cached pages still match showPager.
            return mList[oldPager]
        }
    }

    /**
     * Both flags are reset to true. maxSize and maxLines go to 0, so setTextSizeNormData must run
     * again before any pagination.
     */
    fun clearCache(){
        NovelScorllVp.allowToNext = true
        NovelScorllVp.allowToOld = true
        showPager = 0
        novellMap.clear()
        originalMap.clear()
        zjIdList.clear()
        zjMsgList.clear()
        showZjID = 0L
        maxSize = 0
        maxLines = 0
        showFragmentIndex = normIndex
    }

    /**
     * 模糊效果
     */
    fun setImagMh(originalBitmap:Bitmap,context:Context):Bitmap?{
        // The RenderScript context and allocations are destroyed in finally, on both success and
        // failure.
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        try{
            rs = RenderScript.create(context)
            // The blur is written into a new ARGB_8888 bitmap of the same size, and originalBitmap
            // is only read.
            val target = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
            input = Allocation.createFromBitmap(rs, originalBitmap)
            output = Allocation.createFromBitmap(rs, target)
            val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            scriptIntrinsicBlur.setRadius(25.0f)
            scriptIntrinsicBlur.setInput(input)
            scriptIntrinsicBlur.forEach(output)
            output.copyTo(target)
            return target
        }catch (e:Exception){

            // Any failure returns null, so callers must handle a missing blurred bitmap.
            return null
        }finally {
            input?.destroy()
            output?.destroy()
            rs?.destroy()
        }
    }

    fun setTextEndView(textView: TextView,context: Context,text:String){
        try {
            //末尾留一个字符位置放图标
            val ssb = SpannableString(text + " ")
            val drawable = ContextCompat.getDrawable(context,R.mipmap.nv_tobtm)!!
            drawable.setBounds(0,0,drawable.intrinsicWidth,drawable.intrinsicHeight)
            val imageSpan =  ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
            // The span covers only the appended space, from text.length to text.length + 1.
            ssb.setSpan(imageSpan, text.length, text.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.setText(ssb)
        }catch (e:Exception){
            textView.setText(text)
        }
    }
    /**
     * 根据textView尺寸计算每页行数和每行字数
     */
    fun setTextSizeNormData(textView: TextView){
        //1.先取当前textView的高度
        var currH = textView.getHeight()
        if (currH == 0){
            textView.layout(0,0,textView.measuredWidth,textView.measuredHeight) //重新布局view，防止height=0
            currH = textView.getHeight() //当前textView的高度

        }
        //2.行高
        val textHeight = textView.getLineHeight()
        // 3.可展示的行数
        maxLines = (currH / textHeight)
        if (textView.maxLines > 0){
            // When a maxLines attribute is set on the view, it caps the count.
            maxLines = min(maxLines.toDouble(),textView.maxLines.toDouble()).toInt()
        }
        // 4.可用行数减2
        maxLines -= 2
        val paint =  textView.getPaint()
        val textWidth  = paint.measureText("我")
        // Each line is assumed to hold full-width glyphs as wide as this one. A 1080 px width with
        // 40 px padding on each side and a 50 px glyph gives 20 characters per line.
        maxSize = ((textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight()) / textWidth).toInt()
    }
}
