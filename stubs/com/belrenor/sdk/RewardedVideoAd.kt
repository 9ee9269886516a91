package com.belrenor.sdk

import android.content.Context

/**
 * Stand-in for the rewarded-video ad service (an outside ad network that cannot be had here).
 * It shows nothing and reports every ad as watched to the end, so the reward path runs.
 */
class RewardedVideoAd(@Suppress("UNUSED_PARAMETER") context: Context) {
    fun show(onRewarded: () -> Unit, @Suppress("UNUSED_PARAMETER") onFailed: (String) -> Unit) = onRewarded()
}
