/*
 * Renders one teacher profile row in a lazy list and wires its card buttons to three action
 * objects. The list, view model, coroutine scope, dialog state and snackbar host are shared with
 * the enclosing screen. The assign-training action receives the selected-teacher and dialog
 * states. The promotion and evaluation actions receive the view model and the snackbar host.
 */
package com.dalroza.xiaozhang.ui.teacher

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dalroza.xiaozhang.domain.teacherdev.TeacherProfile
import kotlinx.coroutines.CoroutineScope

internal class ProfileItemContent(
    private val items: List<*>,
    private val viewModel: TeacherViewModel,
    private val scope: CoroutineScope,
    private val selectedTeacherId: MutableLongState,
    private val showTrainingDialog: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Each index must hold a TeacherProfile, or the cast throws.
        val profile = items[index] as TeacherProfile
        // Actions are remembered so they stay stable across recompositions of the same profile.
        val onAssignTraining = remember(profile) {
            ProfileSelectAction(profile, selectedTeacherId, showTrainingDialog)
        }
        val onAttemptPromotion = remember(viewModel, profile, scope) {
            PromotionAttemptAction(viewModel, profile, scope, snackbarHostState)
        }
        val onConductEvaluation = remember(viewModel, profile, scope) {
            ConductEvaluationAction(viewModel, profile, scope, snackbarHostState)
        }
        // Promotion requirements are queried from the view model on every recomposition of this
        // item, while the actions are remembered.
        TeacherProfileCard(
            profile = profile,
            onAssignTraining = onAssignTraining,
            onAttemptPromotion = onAttemptPromotion,
            onConductEvaluation = onConductEvaluation,
            promotionRequirements = viewModel.getPromotionRequirements(profile.teacherId),
        )
    }
}
