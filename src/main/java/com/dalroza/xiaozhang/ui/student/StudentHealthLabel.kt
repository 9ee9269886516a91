/*
 * Holds one student and, when invoked inside composition, renders that student's health status
 * display name. StudentCard builds and invokes it in one step, and only for students whose status
 * is not HEALTHY.
 */
package com.dalroza.xiaozhang.ui.student

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalroza.xiaozhang.domain.model.Student
import com.dalroza.xiaozhang.ui.theme.AccentRed

/**
 * Only the student's health status is shown, as a small red label with tight padding.
 */
internal class StudentHealthLabel(
    val student: Student,
) {
    @Composable
    operator fun invoke() {
        Text(
            student.healthStatus.displayName,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
            style = MaterialTheme.typography.labelSmall,
            color = AccentRed,
        )
    }
}
