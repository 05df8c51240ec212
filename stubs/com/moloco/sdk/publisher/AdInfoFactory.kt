// Stand-in for the Moloco SDK's publisher helpers (com.moloco.sdk.publisher), which no registry serves.
// Called members only.
@file:JvmName("AdInfoFactory")

package com.moloco.sdk.publisher

/** The ad info that listeners get for the ad of this ad unit id. */
fun String.createAdInfo(): MolocoAd = MolocoAd(this)
