/*
 * Captures Map<Long,String> as a runtime-readable generic type via TypeToken subclassing.
 */
package com.example.syvanix.utils

import com.google.common.reflect.TypeToken

class MySpUtilsGetLocalYwIdList1 : TypeToken<Map<Long,String>>(){}
