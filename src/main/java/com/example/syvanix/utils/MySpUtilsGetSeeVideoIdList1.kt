/*
 * Captures ArrayList<Long> as a runtime-readable generic type via Guava TypeToken subclassing.
 */
package com.example.syvanix.utils

import com.google.common.reflect.TypeToken

class MySpUtilsGetSeeVideoIdList1 : TypeToken<ArrayList<Long>>(){}
