/*
 * Hands the policy screen the current policies and their derived effects, and forwards each policy
 * change or reset straight to SchoolPolicyManager. The view model keeps no state of its own: both
 * flows are the manager's, exposed as-is. A change made here therefore reaches every collector of
 * that manager.
 */
package com.dalroza.xiaozhang.ui.policy

import androidx.lifecycle.ViewModel
import com.dalroza.xiaozhang.domain.engine.GameEngine
import com.dalroza.xiaozhang.domain.policy.AdmissionPolicy
import com.dalroza.xiaozhang.domain.policy.ExamDifficulty
import com.dalroza.xiaozhang.domain.policy.ExtracurricularPolicy
import com.dalroza.xiaozhang.domain.policy.PolicyEffects
import com.dalroza.xiaozhang.domain.policy.SchoolPolicies
import com.dalroza.xiaozhang.domain.policy.SchoolPolicyManager
import com.dalroza.xiaozhang.domain.policy.TeacherPayPolicy
import com.dalroza.xiaozhang.domain.policy.TuitionLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PolicyViewModel @Inject constructor(
    private val policyManager: SchoolPolicyManager,
    gameEngine: GameEngine
) : ViewModel() {

    val policies: StateFlow<SchoolPolicies> = policyManager.policies
    val effects: StateFlow<PolicyEffects> = policyManager.effects

    /**
     * Each setter is a single-expression delegation that returns whatever the manager's method
     * returns.
     */
    fun setAdmissionPolicy(policy: AdmissionPolicy) = policyManager.setAdmissionPolicy(policy)
    fun setTuitionLevel(level: TuitionLevel) = policyManager.setTuitionLevel(level)
    fun setTeacherPayPolicy(policy: TeacherPayPolicy) = policyManager.setTeacherPayPolicy(policy)
    fun setExamDifficulty(difficulty: ExamDifficulty) = policyManager.setExamDifficulty(difficulty)
    fun setExtracurricularPolicy(policy: ExtracurricularPolicy) = policyManager.setExtracurricularPolicy(policy)
    fun resetToDefaults() = policyManager.resetToDefaults()
}
