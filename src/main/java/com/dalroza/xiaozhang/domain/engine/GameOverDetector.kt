package com.dalroza.xiaozhang.domain.engine

import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import com.dalroza.xiaozhang.domain.repository.StudentRepository
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import javax.inject.Inject
import javax.inject.Singleton

/** 判定游戏失败（如破产），引擎与游戏结束、总览、股票界面共用同一个结果。 */
@Singleton
class GameOverDetector @Inject constructor(
    private val schoolRepository: SchoolRepository,
    private val teacherRepository: TeacherRepository,
    private val studentRepository: StudentRepository
)
