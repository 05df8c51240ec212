package com.example.syvanix.utils.videoPlay

/** Parses the text as a number; text that is not one gives 0. */
fun String.tryInt(): Int = trim().toIntOrNull() ?: 0

fun String.tryLong(): Long = trim().toLongOrNull() ?: 0L

fun String.tryDouble(): Double = trim().toDoubleOrNull() ?: 0.0

@JvmName("tryIntOf")
fun tryInt(text: String): Int = text.tryInt()

@JvmName("tryDoubleOf")
fun tryDouble(text: String): Double = text.tryDouble()
