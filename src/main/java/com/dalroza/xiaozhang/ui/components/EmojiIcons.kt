/*
 * Maps a fixed set of medal and season emojis to drawable resources. It looks one up by exact
 * string, or splits a known emoji off the front of a text and returns null when none matches.
 */
package com.dalroza.xiaozhang.ui.components

import com.dalroza.xiaozhang.R

/** emoji → 像素图标 */
object EmojiIcons {
    private val icons = mapOf(
        "🥇" to R.drawable.ic_medal_gold,
        "🥈" to R.drawable.ic_medal_silver,
        "🥉" to R.drawable.ic_medal_bronze,
        "🌸" to R.drawable.ic_spring,
        "☀️" to R.drawable.ic_summer,
        "🍂" to R.drawable.ic_autumn,
        "❄️" to R.drawable.ic_winter,
    )

    /**
     * The match is by exact string, so an emoji written with a different variation selector does
     * not match.
     */
    fun getDrawableRes(emoji: String): Int? = icons[emoji]

    /** 文字以已知 emoji 开头时返回 (emoji, 其余文字) */
    fun extractLeadingEmoji(text: String): Pair<String, String>? =
        icons.keys.firstOrNull { text.startsWith(it) }?.let { it to text.removePrefix(it).trimStart() }
}
