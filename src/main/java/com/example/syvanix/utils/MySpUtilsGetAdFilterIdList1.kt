package com.example.syvanix.utils

import com.google.common.reflect.TypeToken

/**
 * 广告过滤id列表的类型
 */
class MySpUtilsGetAdFilterIdList1: TypeToken<List<String>>(){
}
