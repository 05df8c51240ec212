/*
 * Immutable holder for one space string, compared by value as a data class.
 */
package com.example.syvanix.jj

data class Alcohol(val space:String)
