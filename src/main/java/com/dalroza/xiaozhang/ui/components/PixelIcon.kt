/*
 * Composables that draw a pixel drawable in place of an emoji. PixelIcon asks EmojiIcons for the
 * drawable and emits nothing when there is none. PixelIconText splits a leading emoji from its
 * text and puts the icon and the remainder in a row; otherwise it hands the whole text to the
 * caller's slot.
 */
package com.dalroza.xiaozhang.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** 根据 emoji 显示对应的像素图标，无对应图标时不显示 */

@Composable
fun PixelIcon(
    emoji: String,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    contentDescription: String? = null,
) {
    // On a null lookup the composable returns early, so it takes up no space.
    val res = EmojiIcons.getDrawableRes(emoji) ?: return
    Image(
        painter = painterResource(res),
        contentDescription = contentDescription ?: emoji,
        modifier = modifier.size(size),
        contentScale = ContentScale.Fit,
    )
}

/** 带文字的图标行，自动从文字前缀匹配 emoji → drawable */
@Composable
fun PixelIconText(
    text: String,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    textContent: @Composable (String) -> Unit,
) {
    val match = EmojiIcons.extractLeadingEmoji(text)
    if (match != null) {
        val (emoji, rest) = match
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If this emoji has no drawable, nothing is drawn here and only the remainder is
            // shown, so the emoji is dropped from the output.
            PixelIcon(emoji, size = size)
            textContent(rest)
        }
    } else {
        // No leading emoji was found, so the text is passed through unchanged.
        textContent(text)
    }
}
