/*
 * Loads category definitions from the asset type_data.json into allTypeList and renders category
 * names in the language saved in shared preferences. setNormdata must run before lookups; it reads
 * the language into laug, then parses the list. getTypeById finds a drama in
 * VideoDataUtils.normList and passes its secondary_type, a comma-separated list of zh names, to
 * getTYpeByName. That method returns the localized names joined with "·".
 */
package com.example.syvanix.utils.videoPlay

import android.content.Context
import com.example.syvanix.bean.video.DiyTypeBean
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.MyApplication
import com.google.gson.reflect.TypeToken

/**
 * 视频分类工具类
 */
object VideoNormTypeUtils {
 val allTypeList = mutableListOf<DiyTypeBean>()
 var laug  = ""




 fun getLaug_2(){
  // When no language is saved, laug is "", which getTypeName treats as English.
  laug =    MyApplication.instacn.getSharedPreferences("data", Context.MODE_PRIVATE)?.getString(LanguageActivity.KEY_LAU,"") ?: ""
 }

    fun setNormdata(){
        // All exceptions are swallowed, so a failed load leaves allTypeList in whatever state it
        // reached, and lookups then return "".
        try {
            getLaug_2()
            val stream = MyApplication.instacn.assets.open("type_data.json")
            val byte = ByteArray(stream.available())
            stream.read(byte)
            stream.close()
            val jsonS = String(byte).trim()
            val jsonToList = VideoDataUtils.gson.fromJson<List<DiyTypeBean>>(
                jsonS, object : TypeToken<List<DiyTypeBean>>() {}.type
            )
            allTypeList.clear()

            allTypeList.addAll(jsonToList)

        }catch (e:Exception){

        }
    }

    fun getAllList(): List<DiyTypeBean> {
        return allTypeList
    }



 /**
  * Uses the "in" code to select inType. Any code not listed, including "", falls back to en, and a
  * null bean gives "".
  */
 fun getTypeName(it:DiyTypeBean?): String {
  return  when(laug){
   "zh-rCN"->{
    it?.zh?:""
   }
   "zh-rTW"->{
    it?.zhTw?:""
   }
   "ar"->{
    it?.ar?:""
   }
   "bn"->{
    it?.bn?:""
   }
   "en"->{
    it?.en?:""
   }
   "es"->{
    it?.es?:""
   }
   "fr"->{
    it?.fr?:""
   }
   "in"->{
    it?.inType?:""
   }
   "ja"->{
    it?.ja?:""
   }
   "ko"->{
    it?.ko?:""
   }
   "pt"->{
    it?.pt?:""
   }
   "ru"->{
    it?.ru?:""
   }
   "th"->{
    it?.th?:""
   }
   "vi"->{
    it?.vi?:""
   }
   else->{
    it?.en?:""
   }

  }

 }


    /**
     * Each comma-separated piece is matched exactly, without trimming, against zh. Only the first
     * matching bean counts, and pieces with no match are skipped. For example "A,B", where both
     * match, gives "nameA·nameB".
     */
    fun getTYpeByName(types:String):String{
        try {
            val list = types.split(",")
            if (list.isEmpty())return ""
            val strBuilder = StringBuilder()
            list.forEach {
                for (typeBean in allTypeList) {
                    if (it==typeBean.zh){
                        if (strBuilder.isEmpty()){
                            strBuilder.append(getTypeName(typeBean))
                        }else{
                            strBuilder.append("·").append(getTypeName(typeBean))
                        }
                        break
                    }
                }
            }
            return strBuilder.toString()

        }catch (e:Exception){
            return ""
        }
    }


    /**
     * Returns "" when no drama in normList has this id; a null secondary_type is passed on as "".
     */
    fun getTypeById(id: Long):String{
        val bean = VideoDataUtils.normList.firstOrNull {
            it.drama_id == id
        } ?: return ""

        return getTYpeByName(bean.secondary_type?:"")

    }


}
