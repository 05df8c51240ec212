package com.example.syvanix.utils

import com.google.common.reflect.TypeToken

/**
 * Subclassing keeps the ArrayList<Int> argument readable at runtime despite erasure.
 */
class MySpUtilsGetChooseType1:TypeToken<ArrayList<Int>>()
