package com.dalroza.xiaozhang.ui.teacher

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.teacherdev.ActiveTraining

private class TrainingItemContent(private val items: List<*>) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every element must be an ActiveTraining. Any other value, or null, makes this cast
        // throw.
        val training = items[index] as ActiveTraining
        TrainingCard(training = training)
    }
}
