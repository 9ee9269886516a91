/*
 * Defines a small fixed palette of button styles and a Material3 Button wrapper that uses the
 * chosen style's color as the container color, with 4 dp corners and a single text label.
 */
package com.dalroza.xiaozhang.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Only the container color varies by style; the content color is left to ButtonDefaults.
 */
enum class PixelButtonStyle(val color: Color) {
    PRIMARY(Color(0xFF3A6EA5)),
    SECONDARY(Color(0xFF6B7B8C)),
    DANGER(Color(0xFFB23A3A))
}

@Composable
fun PixelButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: PixelButtonStyle = PixelButtonStyle.PRIMARY,
    enabled: Boolean = true,
) {
    Button(
        onClick, modifier, enabled,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = style.color),
    ) { Text(text) }
}
