/*
 * Holds a nullable list of nullable entries, each pairing a dramaId with a msgCode.
 */
package com.example.syvanix.bean.firebaseConfig

data class LocalNotifyConfigBean(
    var LocalNotifyConfig: List<LocalNotifyCBean?>?
) {
    data class LocalNotifyCBean(
        var dramaId: Long?,
        var msgCode: Long?
    )
}
