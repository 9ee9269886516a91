/*
 * Inserts a fixed 32dp vertical gap as a lazy list item, separating consecutive sections of the
 * list.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SectionSpacer() {
    Spacer(Modifier.height(32.dp))
}
