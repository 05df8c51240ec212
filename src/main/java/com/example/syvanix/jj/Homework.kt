/*
 * Wraps one String, drive, giving value equality and copy through the data class.
 */
package com.example.syvanix.jj

data class Homework(
    val drive: String)
