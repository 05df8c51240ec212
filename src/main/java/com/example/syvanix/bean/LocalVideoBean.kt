/*
 * Groups a drama_id, primary and secondary type labels, an overall score and a ShortPlay SDK
 * object into one mutable holder. Every field can be null.
 */
package com.example.syvanix.bean

import com.bytedance.sdk.shortplay.api.ShortPlay

class LocalVideoBean {
  var drama_id : Long? = null
    var primary_type : String? = null
    var secondary_type : String? = null
    var all_score : Float? = null
    var playBean : ShortPlay? = null
    /**
     * This is the only constructor, so each instance starts from five explicit arguments, and any
     * of them may be null.
     */
    constructor(drama_id:Long?,
                primary_type:String?,secondary_type: String?,
                all_score:Float?,playBean: ShortPlay?){
        this.drama_id = drama_id
        this.primary_type = primary_type
        this.secondary_type = secondary_type
        this.all_score = all_score
        this.playBean = playBean
    }

    override fun toString(): String {
        return "LocalVideoBean(drama_id=$drama_id, primary_type=$primary_type, secondary_type=$secondary_type, all_score=$all_score,  playBean=$playBean)"
    }


}
