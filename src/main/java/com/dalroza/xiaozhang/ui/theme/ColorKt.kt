/*
 * Holds the theme palette as top-level Compose Color constants, each an opaque ARGB hex value,
 * reachable from Java as ColorKt.
 */
@file:JvmName("ColorKt")

package com.dalroza.xiaozhang.ui.theme

import androidx.compose.ui.graphics.Color

// 主色调
val Primary = Color(0xFF1A237E)
val PrimaryDark = Color(0xFF0D1442)

// 强调色
val AccentGreen = Color(0xFF4CAF50)
val AccentRed = Color(0xFFF44336)
val AccentOrange = Color(0xFFFF9800)

// 背景色
val BackgroundLight = Color(0xFFFAFAFA)
val BackgroundDark = Color(0xFF121212)
/**
 * Lighter than BackgroundDark, letting cards stand apart from it.
 */
val CardDark = Color(0xFF1E1E1E)

// 文字色
val TextPrimaryLight = Color(0xFF212121)
val TextSecondaryLight = Color(0xFF757575)
val TextPrimaryDark = Color(0xFFFFFFFF)
val TextSecondaryDark = Color(0xFFB0B0B0)
