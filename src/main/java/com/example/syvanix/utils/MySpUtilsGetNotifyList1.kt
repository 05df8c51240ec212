/*
 * Captures List<NotifyBean> as a runtime-readable generic type via Guava TypeToken subclassing.
 */
package com.example.syvanix.utils

import com.example.syvanix.bean.notify.NotifyBean
import com.google.common.reflect.TypeToken

class MySpUtilsGetNotifyList1 : TypeToken<List<NotifyBean>>(){}
