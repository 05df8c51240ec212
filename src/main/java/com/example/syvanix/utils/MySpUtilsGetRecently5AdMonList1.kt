/*
 * Captures List<Double> as a runtime-readable generic type via Guava TypeToken subclassing.
 */
package com.example.syvanix.utils

import com.google.common.reflect.TypeToken

class MySpUtilsGetRecently5AdMonList1: TypeToken<List<Double>>(){
}
