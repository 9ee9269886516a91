/*
 * Checks that each SchoolPolicyManager setter updates the policies flow and recomputes the effects
 * flow. resetToDefaults must restore SchoolPolicies() and its calculated effects, and serialize
 * and restore must carry both flows across.
 */
package com.dalroza.xiaozhang.domain.policy

import org.junit.Assert.assertEquals
import org.junit.Test

class SchoolPolicyManagerTest {
    @Test
    fun settersUpdatePoliciesAndEffectsAndResetRestoresDefaults() {
        val m = SchoolPolicyManager()
        // The last admission policy appears as ClassSizePolicy.MEGA in the policies object.
        m.setAdmissionPolicy(AdmissionPolicy.entries.last())
        m.setTuitionLevel(TuitionLevel.HIGH)
        m.setTeacherPayPolicy(TeacherPayPolicy.TOP)
        m.setExamDifficulty(ExamDifficulty.HARD)
        m.setExtracurricularPolicy(ExtracurricularPolicy.RICH)
        assertEquals(SchoolPolicies(ClassSizePolicy.MEGA, TuitionLevel.HIGH, TeacherPayPolicy.TOP, ExamDifficulty.HARD, ExtracurricularPolicy.RICH), m.policies.value)

        val e = m.effects.value
        // Effects multiply factors from several policies. For example, quality is 0.65 × 1.2 =
        // 0.78 and cost is 1.5 × 1.08 = 1.62.
        assertEquals(0.85f, e.enrollmentMultiplier, 1e-4f)
        assertEquals(1.3f, e.incomeMultiplier, 1e-4f)
        assertEquals(0.65f * 1.2f, e.qualityMultiplier, 1e-4f)
        assertEquals(1.5f * 1.08f, e.costMultiplier, 1e-4f)
        assertEquals(1.15f * 1.05f, e.reputationMultiplier, 1e-4f)
        assertEquals(0.02f, e.dropoutRate, 1e-6f)
        assertEquals(6f, e.satisfactionBonus, 1e-6f)
        // MEGA allows 80 students per class and brings a graduation penalty of 0.12.
        assertEquals(80, e.maxStudentsPerClass)
        assertEquals(-0.12f, e.graduationBonus, 1e-6f)

        m.resetToDefaults()
        assertEquals(SchoolPolicies(), m.policies.value)
        assertEquals(m.calculateEffects(SchoolPolicies()), m.effects.value)
    }

    @Test
    fun serializeRestoreRoundTrip() {
        val m = SchoolPolicyManager()
        m.setExamDifficulty(ExamDifficulty.EXTREME)
        m.setAdmissionPolicy(AdmissionPolicy.INTIMATE)
        val copy = SchoolPolicyManager().apply { restore(m.serialize()) }
        assertEquals(m.policies.value, copy.policies.value)
        assertEquals(m.effects.value, copy.effects.value)
    }
}
