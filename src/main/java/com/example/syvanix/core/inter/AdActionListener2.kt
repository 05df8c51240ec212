/*
 * Adds close, click and reward callbacks; only onAdClosed and onAdImpression need implementing.
 */
package com.example.syvanix.core.inter

import com.example.syvanix.bean.Ticke

interface AdActionListener2: AdActionListener1 {


    fun onAdClosed(showErrorInfo: String? = null)


    fun onAdClicked(ticke: Ticke) {}

    fun onRewarded() {}
}
