package com.example.syvanix.bean.firebaseConfig

import androidx.annotation.Keep

/**
 * 应用内更新配置：开关与需要检查更新的版本号区间。
 */
@Keep
data class AppUpdateConfig(
    val is_open: Boolean? = null,
    val version_min: Int? = null,
    val version_max: Int? = null
)
