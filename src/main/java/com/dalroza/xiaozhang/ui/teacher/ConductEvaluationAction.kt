/*
 * Runs a teacher evaluation when invoked as a click callback and shows the numeric result in a
 * snackbar.
 */
package com.dalroza.xiaozhang.ui.teacher

import androidx.compose.material3.SnackbarHostState
import com.dalroza.xiaozhang.domain.teacherdev.TeacherProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConductEvaluationAction(
    private val viewModel: TeacherViewModel,
    private val profile: TeacherProfile,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // The evaluation runs on the caller's thread, and only the suspending snackbar call is
        // launched in the scope.
        val result: Float = viewModel.conductEvaluation(profile.teacherId)
        scope.launch {
            snackbarHostState.showSnackbar(result.toString())
        }
    }
}
