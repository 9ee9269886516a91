package com.dalroza.xiaozhang.ui.scholarship

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * As a top-level value, every use shares one lambda instance across recompositions.
 */
val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "最近获奖记录",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

val lambda2: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "动态",
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * An item with height only, no content.
 */
val lambda3: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(80.dp))
}

/**
 * Fixed gray close icon; the description is the only text screen readers get for it.
 */
val lambda4: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = "取消",
        modifier = Modifier.size(18.dp),
        tint = Color.Gray
    )
}
