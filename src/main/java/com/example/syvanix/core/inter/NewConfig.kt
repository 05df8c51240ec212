/*
 * InitUtils fills a, b and c from AdhyperConfig's a_drop_seq, a_less_num and disable_time.
 */
package com.example.syvanix.core.inter

data class NewConfig(val a:Int, val b:Int, val c:Int)
