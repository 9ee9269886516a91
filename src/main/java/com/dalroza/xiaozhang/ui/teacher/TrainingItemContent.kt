/*
 * Renders a lazy-list card for the active training at a given index.
 */
package com.dalroza.xiaozhang.ui.teacher

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.teacherdev.ActiveTraining

internal class TrainingItemContent(private val items: List<*>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each index must hold an ActiveTraining, or the cast throws.
        val training = items[index] as ActiveTraining
        TrainingCard(training = training)
    }
}
