/*
 * Declares three ad platform constants with no fields or behavior of their own.
 */
package com.example.syvanix.bean

enum class AdPlatform {
    TOPON,
    ADMOB,
    HOUSEIN
}
