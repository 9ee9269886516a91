/*
 * Emits one trait chip per student trait, in list order, into the caller's flow row; an empty
 * trait list emits nothing.
 */
package com.dalroza.xiaozhang.ui.student

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.dalroza.xiaozhang.domain.model.Student

internal class StudentCardTraits(
    val student: Student,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun FlowRowScope.invoke() {
        student.traits.forEach { trait ->
            TraitChip(trait)
        }
    }
}
