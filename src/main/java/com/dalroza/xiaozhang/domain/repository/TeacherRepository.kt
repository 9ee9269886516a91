package com.dalroza.xiaozhang.domain.repository

import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.model.Teacher
import com.dalroza.xiaozhang.ui.teacher.RecruitmentChannel
import kotlinx.coroutines.flow.Flow

interface TeacherRepository {
    suspend fun getTeachers(schoolId: String): List<Teacher>
    fun getTeachersFlow(schoolId: String): Flow<List<Teacher>>
    suspend fun getTeacherById(id: Long): Teacher?
    suspend fun getTeacherCount(schoolId: String): Int

    /** Stores the teacher and returns its new id. */
    suspend fun insertTeacher(teacher: Teacher): Long
    suspend fun updateTeacher(teacher: Teacher)
    suspend fun deleteTeacher(id: Long)

    /**
     * Hires one teacher through the channel, the grade drawn from the channel's range. Refused
     * (null, nothing stored) when the school cannot pay channel.cost or is at maxTeachers. The
     * caller deducts the cost.
     */
    suspend fun recruitTeacher(school: School, channel: RecruitmentChannel): Teacher?

    /** The founding staff of a new school. */
    suspend fun createInitialTeachers(school: School): List<Teacher>
    suspend fun deleteBySchool(schoolId: String)
}
