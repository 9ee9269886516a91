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
 * Compose skip callers whose arguments are unchanged. intensityHeader to otherHeader are section-header items
 * for a lazy list.
 */
internal val intensityHeader: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("教学强度") }
internal val scienceRatioHeader: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("文理方向（高二起生效）") }
internal val schedulePolicyHeader: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("作息政策") }
internal val specialProgramHeader: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("特殊项目") }
internal val otherHeader: @Composable ((LazyItemScope).() -> Unit) = { SectionTitle("其他") }
internal val bottomSpacer: @Composable ((LazyItemScope).() -> Unit) = { Spacer(Modifier.height(32.dp)) }
/**
 * scienceRatioMinusIcon and scienceRatioPlusIcon carry spoken labels ("decrease", "increase") at 18dp.
 */
internal val scienceRatioMinusIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Remove, contentDescription = "减少", modifier = Modifier.size(18.dp)) }
internal val scienceRatioPlusIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Add, contentDescription = "增加", modifier = Modifier.size(18.dp)) }
/**
 * The special-program icons pass a null description, so screen readers skip these 16dp icons.
 */
internal val olympiadMinusIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Remove, contentDescription = null, modifier = Modifier.size(16.dp)) }
internal val olympiadPlusIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(16.dp)) }
internal val artExamMinusIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Remove, contentDescription = null, modifier = Modifier.size(16.dp)) }
internal val artExamPlusIcon: @Composable (() -> Unit) = { Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(16.dp)) }
