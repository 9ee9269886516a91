package com.dalroza.xiaozhang.ui.teaching

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Kept as top-level values so every recomposition reuses the same lambda instances, letting
 * Compose skip callers whose arguments are unchanged. lambda1 to lambda5 are section-header items
 * for a lazy list.
 */
internal val lambda1: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("教学强度") }
internal val lambda2: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("文理方向（高二起生效）") }
internal val lambda3: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("作息政策") }
internal val lambda4: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("特殊项目") }
internal val lambda5: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("其他") }
internal val lambda6: @Composable ((LazyItemScope).() -> Unit) = { Spacer(Modifier.height(32.dp)) }
/**
 * lambda7 and lambda8 carry spoken labels ("decrease", "increase") at 18dp.
 */
internal val lambda7: @Composable (() -> Unit) = { Icon(Icons.Filled.Remove, contentDescription = "减少", modifier = Modifier.size(18.dp)) }
internal val lambda8: @Composable (() -> Unit) = { Icon(Icons.Filled.Add, contentDescription = "增加", modifier = Modifier.size(18.dp)) }
/**
 * lambda9 to lambda12 pass a null description, so screen readers skip these 16dp icons.
 */
internal val lambda9: @Composable (() -> Unit) = { Icon(Icons.Filled.Remove, contentDescription = null, modifier = Modifier.size(16.dp)) }
internal val lambda10: @Composable (() -> Unit) = { Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(16.dp)) }
internal val lambda11: @Composable (() -> Unit) = { Icon(Icons.Filled.Remove, contentDescription = null, modifier = Modifier.size(16.dp)) }
internal val lambda12: @Composable (() -> Unit) = { Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(16.dp)) }
