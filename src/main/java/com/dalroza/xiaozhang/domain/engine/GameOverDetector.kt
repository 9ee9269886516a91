/*
 * Decides whether the game is lost and publishes the reason in one shared StateFlow. check reads
 * the school, then the teacher and active-student counts, and overwrites the reason each time, so
 * a later passing check clears it. requestBailout tops up a bankrupt school's cash once per game
 * and clears the reason. reset clears the reason without touching any stored data.
 */
package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 判定游戏失败（如破产），引擎与游戏结束、总览、股票界面共用同一个结果。 */
@Singleton
class GameOverDetector @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val teacherRepository: TeacherRepository,
    private val studentRepository: StudentRepository
) {
    private val _gameOverReason = MutableStateFlow<GameOverReason?>(null)
    /** 失败原因；游戏进行中为 null */
    val gameOverReason: StateFlow<GameOverReason?> = _gameOverReason.asStateFlow()

    /** 判定：现金为负即破产，教师或在读学生为零亦失败。结果写入 [gameOverReason]。 */
    suspend fun check(): GameOverReason? {
        // With no school loaded this returns before the assignment below, so the previously
        // published reason stays as it was.
        val school = schoolRepository.getSchool() ?: return null
        // Order sets priority: negative cash wins over zero teachers, which wins over zero
        // students. Exactly 0 cash is not bankrupt.
        val reason = when {
            school.cash < 0 -> GameOverReason.BANKRUPT
            teacherRepository.getTeacherCount(school.id) == 0 -> GameOverReason.NO_TEACHERS
            studentRepository.getActiveStudentCount(school.id) == 0 -> GameOverReason.NO_STUDENTS
            else -> null
        }
        _gameOverReason.value = reason
        return reason
    }

    /**
     * 紧急资金救助：只在破产时可用，整局限 [MAX_BAILOUTS] 次（用过后 wasNearBankrupt 为真，随存档保存）。
     * 补足欠款并留下 [BAILOUT_RESERVE] 万，另加声誉，解除失败状态。
     */
    suspend fun requestBailout(): BailoutResult {
        val school = schoolRepository.getSchool() ?: return BailoutResult.FAILED
        if (school.cash >= 0) return BailoutResult.FAILED
        // wasNearBankrupt is the only count kept, so once it is set every later request is
        // refused; this matches MAX_BAILOUTS = 1.
        if (school.wasNearBankrupt) return BailoutResult.NO_BAILOUTS_LEFT
        // The grant covers the debt plus the reserve, e.g. cash -30 gives a grant of 50 - (-30) =
        // 80 and leaves cash at exactly 50.
        val grant = BAILOUT_RESERVE - school.cash
        schoolRepository.updateSchool(
            school.copy(cash = school.cash + grant, reputation = school.reputation + BAILOUT_REPUTATION, wasNearBankrupt = true)
        )
        _gameOverReason.value = null
        // The remaining count comes from the constant, so it is always 0 after the single allowed
        // bailout.
        return BailoutResult.SUCCESS(grant, BAILOUT_REPUTATION, MAX_BAILOUTS - 1)
    }

    /** 新游戏或读档后清除失败状态 */
    fun reset() {
        _gameOverReason.value = null
    }

    companion object {
        const val MAX_BAILOUTS = 1
        const val BAILOUT_RESERVE = 50.0
        const val BAILOUT_REPUTATION = 20L
    }
}
