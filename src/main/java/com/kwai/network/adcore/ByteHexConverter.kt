/*
 * Converts bytes to lowercase hex, two characters per byte. The shared instance lives in the
 * companion, whose first use also loads the native library named alliance.
 */
package com.kwai.network.adcore

import java.util.Locale

class ByteHexConverter {

    companion object {
        @JvmField
        val instance = ByteHexConverter()
        /**
         * Runs once when the companion initialises; if the library cannot be loaded, that
         * initialisation throws.
         */
        init {
            System.loadLibrary("alliance")
        }
    }

    fun toHex(bytes: ByteArray): String {
        val result: String
        val sb = StringBuilder()
        for (aByte in bytes) {
            // Masking with 0xFF maps negative bytes to 0..255, so -1 gives ff rather than
            // ffffffff; 0x0a gives "a" and is padded to "0a".
            val hex = Integer.toHexString(aByte.toInt() and 0xFF)
            if (hex.length == 1) {
                sb.append("0")
            }
            sb.append(hex.lowercase(Locale.ROOT))
        }
        result = sb.toString()
        return result
    }
}
