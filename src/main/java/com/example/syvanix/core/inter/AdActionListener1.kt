/*
 * Declares only the impression callback, which receives a Ticke.
 */
package com.example.syvanix.core.inter

import com.example.syvanix.bean.Ticke

interface AdActionListener1 {

    fun onAdImpression(ticke: Ticke)
}
