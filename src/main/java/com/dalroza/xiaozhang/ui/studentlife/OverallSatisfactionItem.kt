/*
 * Adapts the overall satisfaction card into a lazy list item; reading state.value here makes the
 * item recompose on each new state.
 */
package com.dalroza.xiaozhang.ui.studentlife

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalroza.xiaozhang.domain.studentlife.StudentLifeState

@Composable
internal fun LazyItemScope.OverallSatisfactionItem(state: State<StudentLifeState>) = OverallSatisfactionCard(state.value)
