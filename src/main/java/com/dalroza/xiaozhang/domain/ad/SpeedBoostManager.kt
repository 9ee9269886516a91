/*
 * Gates a high-speed mode behind a rewarded video. requestBoost shows the ad and, on reward,
 * writes an expiry time to preferences, while isBoostActive compares the current clock with that
 * stored time.
 */
package com.dalroza.xiaozhang.domain.ad

import android.content.Context
import com.belrenor.sdk.RewardedVideoAd
import javax.inject.Inject
import javax.inject.Singleton

/** 看完激励视频后限时开放高倍速；到期时间存在 SharedPreferences，重启后仍有效。 */
@Singleton
class SpeedBoostManager @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("speed_boost", Context.MODE_PRIVATE)
    private val ad = RewardedVideoAd(context)

    /**
     * A missing key reads as 0, so a fresh install is never boosted.
     */
    fun isBoostActive(): Boolean = System.currentTimeMillis() < prefs.getLong(KEY_EXPIRES_AT, 0L)

    /** 播放激励视频；看完后加速 [BOOST_DURATION_MS]，结果回调 true，失败回调 false。 */
    fun requestBoost(onResult: (Boolean) -> Unit) {
        // Expiry counts from the reward moment and replaces any earlier value, so a second watch
        // restarts the 30 minutes (30×60×1000 ms) instead of adding to them.
        ad.show(
            onRewarded = {
                prefs.edit().putLong(KEY_EXPIRES_AT, System.currentTimeMillis() + BOOST_DURATION_MS).apply()
                onResult(true)
            },
            onFailed = { onResult(false) },
        )
    }

    companion object {
        const val BOOST_DURATION_MS = 30 * 60 * 1000L
        private const val KEY_EXPIRES_AT = "expires_at"
    }
}
