/*
 * Captures List<LocalNotifyVideoBean> as a runtime-readable generic type via Guava TypeToken
 * subclassing.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.notify.LocalNotifyVideoBean
import com.google.common.reflect.TypeToken

class MySpUtilsGetLocalNotifyList1 : TypeToken<List<LocalNotifyVideoBean>>(){}
