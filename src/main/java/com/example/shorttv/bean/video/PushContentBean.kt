/*
 * Models push content as a nested tree in which the content holds pushes, each push holds items,
 * and each item can carry two UiStyle objects. All fields are nullable. getMediaBean turns one
 * item into a MediaBean with non-null strings.
 */
package com.example.shorttv.bean.video

import com.example.shorttv.bean.notify.media.MediaBean
import com.google.gson.JsonParser

/**
 * 推送内容
 */
data class PushContentBean(
    val sdrun : Int?,
    val minfla : String?,
    val dassi : List<Push>?,
) {

    data class Push(
        val sclic : Long?,
        val senvi : Long?,
        val sadvic : String?,
        val sdiet : Int?,
        val scomm : String?,
        val ptask : List<PushItem>?,
    )

    data class PushItem(
        val thelp : Long?,
        val mtime : String?,
        val ssyste : String?,
        val jextre : String?,
        val tsurpr : String?,
        val cpeo : String?,//描述
        val ecou : UiStyle?,
        val ffeel : UiStyle?,
        val bdistr : String?,
        val tsmil : String?,
    ) {

        /**
         * Reads the "text" member of the JSON object in state. Unparsable or non-object input, or
         * any other exception, gives null.
         */
        private fun safeGetJsonText(state: String) : String? {
            return try{
                JsonParser.parseString(state).asJsonObject["text"]?.asString
            }catch (ex : Exception){
                null
            }
        }

        fun getMediaBean() : MediaBean {
            val title = ssyste ?: ""
            // A null or unparsable subtitle or description becomes an empty string.
            val subTitle = tsurpr?.let {
                safeGetJsonText(it)?:""
            }?:""
            val desc = cpeo?.let {
                safeGetJsonText(it)?:""
            }?:""

            // Local copies of the properties let the null checks below smart-cast.
            val ecou = this@PushItem.ecou
            val ffeel = this@PushItem.ffeel

            // Falls back in order through ecou.ipower, ecou.igran, ffeel.ipower and then
            // ffeel.igran. For example, if ecou.ipower is blank and ecou.igran is "a", the result
            // is "a".
            val picUrl =
                if (ecou != null && !ecou.ipower.isNullOrBlank()) {
                    ecou.ipower
                } else if (ecou != null && !ecou.igran.isNullOrBlank()) {
                    ecou.igran
                } else if (ffeel != null && !ffeel.ipower.isNullOrBlank()) {
                    ffeel.ipower
                } else {
                    ffeel?.igran ?: ""
                }
            return MediaBean(
                title = title,
                subTitle = subTitle,
                desc = desc,
                picUrl = picUrl
            )
        }

    }

    data class UiStyle(
        val ujacke : String?,
        val ipower : String?,
        val igran : String?
    )

}
