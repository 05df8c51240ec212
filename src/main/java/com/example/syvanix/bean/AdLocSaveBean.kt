/*
 * Plain mutable holder whose two values may be null and can change after construction.
 */
package com.example.syvanix.bean

/**
 * 广告位保存数据实体
 */
class AdLocSaveBean(firstShowType: String?, firstClickType: String?) {
    var firstShowType: String? = firstShowType
    var firstClickType: String? = firstClickType
}
