package com.example.syvanix.utils.videoPlay

/** Parses the text as a number; text that is not one gives 0. */
fun String.tryInt(): Int = trim().toIntOrNull() ?: 0

fun String.tryLong(): Long = trim().toLongOrNull() ?: 0L

fun String.tryDouble(): Double = trim().toDoubleOrNull() ?: 0.0

fun tryInt(text: String): Int = text.tryInt()

fun tryDouble(text: String): Double = text.tryDouble()
