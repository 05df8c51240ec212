/*
 * Captures ArrayList<String> as a runtime-readable generic type via TypeToken subclassing.
 */
package com.example.syvanix.utils

import com.google.common.reflect.TypeToken

class MySpUtilsGetSearchHistKey1:TypeToken<ArrayList<String>>()
