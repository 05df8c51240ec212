package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

/**
 * 穿山甲竞价广告配置，只被整体存取。
 */
@Keep
class PangleBindConfig
