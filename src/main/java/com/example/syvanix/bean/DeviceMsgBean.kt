/*
 * Carries six nullable strings and prints all of them in toString; unlike ConfigBean, it has no
 * @Keep annotation.
 */
package com.example.syvanix.bean

class DeviceMsgBean(
    var androidId:String?,
    var brand:String?,
    var model:String?,
    var uuid:String?,
    var buildId:String?,
    var buVerion:String?
) {
    override fun toString(): String {
        return "DeviceMsgBean(androidId=$androidId, brand=$brand, model=$model, uuid=$uuid, buildId=$buildId, buVerion=$buVerion)"
    }
}
