/*
 * Wraps a single Long value, tear, in an immutable data class.
 */
package com.example.syvanix.jj

data class Grand(
    val tear: Long
)
