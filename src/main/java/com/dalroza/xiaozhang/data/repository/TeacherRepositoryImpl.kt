/*
 * Reads and writes teachers through TeacherDao, storing subject and grade as their enum names.
 * recruitTeacher checks cash against the channel cost and the teacher count against the school's
 * cap, rolls a grade weighted by channel and passes it with a random subject to hire;
 * createInitialTeachers calls hire for three fixed pairs. hire rolls skills from the grade,
 * inserts the row and returns the teacher with the id the insert gave.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.dao.TeacherDao
import com.dalroza.xiaozhang.data.local.entity.TeacherEntity
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.model.Subject
import com.dalroza.xiaozhang.domain.model.Teacher
import com.dalroza.xiaozhang.domain.model.TeacherGrade
import com.dalroza.xiaozhang.domain.repository.TeacherRepository
import com.dalroza.xiaozhang.ui.teacher.RecruitmentChannel
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TeacherRepositoryImpl(
    private val teacherDao: TeacherDao,
    private val settingsDataStore: SettingsDataStore
) : TeacherRepository {

    override suspend fun getTeachers(schoolId: String) = teacherDao.getTeachers(schoolId).map { it.toDomain() }

    override fun getTeachersFlow(schoolId: String): Flow<List<Teacher>> =
        teacherDao.getTeachersFlow(schoolId).map { list -> list.map { it.toDomain() } }

    override suspend fun getTeacherById(id: Long) = teacherDao.getTeacherById(id)?.toDomain()

    override suspend fun getTeacherCount(schoolId: String) = teacherDao.getTeacherCount(schoolId)

    override suspend fun insertTeacher(teacher: Teacher) = teacherDao.insertTeacher(teacher.toEntity())

    override suspend fun updateTeacher(teacher: Teacher) = teacherDao.updateTeacher(teacher.toEntity())

    override suspend fun deleteTeacher(id: Long) = teacherDao.deleteTeacher(id)

    override suspend fun recruitTeacher(school: School, channel: RecruitmentChannel): Teacher? {
        // Either check returns null before any roll: with maxTeachers 10 and 10 teachers stored,
        // nobody is hired.
        if (school.cash < channel.cost) return null
        if (teacherDao.getTeacherCount(school.id) >= school.maxTeachers) return null
        // The grade ranges the channel descriptions name.
        val roll = Random.nextDouble()
        val grade = when (channel) {
            // AD gives C 50%, B 40%, A 10%; SCHOOL gives B 60%, A 40%; HEADHUNTER gives A 60%, S
            // 40%. A roll of 0.95 on AD yields A.
            RecruitmentChannel.AD -> if (roll < 0.5) TeacherGrade.C else if (roll < 0.9) TeacherGrade.B else TeacherGrade.A
            RecruitmentChannel.SCHOOL -> if (roll < 0.6) TeacherGrade.B else TeacherGrade.A
            RecruitmentChannel.HEADHUNTER -> if (roll < 0.6) TeacherGrade.A else TeacherGrade.S
        }
        return hire(school, grade, Subject.entries.random())
    }

    override suspend fun createInitialTeachers(school: School): List<Teacher> = listOf(
        TeacherGrade.B to Subject.CHINESE,
        TeacherGrade.C to Subject.MATH,
        TeacherGrade.C to Subject.ENGLISH
    ).map { (grade, subject) -> hire(school, grade, subject) }

    override suspend fun deleteBySchool(schoolId: String) = teacherDao.deleteBySchool(schoolId)

    private suspend fun hire(school: School, grade: TeacherGrade, subject: Subject): Teacher {
        // S 85-100, A 70-85, B 55-70, C 40-55; the other skills trail the teaching skill.
        val base = 40f + (3 - grade.ordinal) * 15f
        val teaching = base + Random.nextFloat() * 15f
        // Each call rolls again: teaching 45 and a roll of 0.9 give 27, and no result falls under
        // 10.
        fun other() = (teaching - Random.nextFloat() * 20f).coerceAtLeast(10f)
        // Music teachers draw portraitIndex 1 or 2, all other subjects 1 to 4.
        val teacher = Teacher(
            schoolId = school.id,
            name = RandomNames.next(),
            isMale = Random.nextBoolean(),
            subject = subject,
            grade = grade,
            teachingSkill = teaching,
            researchSkill = other(),
            managementSkill = other(),
            psychologySkill = other(),
            salary = SALARY.getValue(grade),
            portraitIndex = 1 + Random.nextInt(if (subject == Subject.MUSIC) 2 else 4),
            hireYear = school.currentYear,
            hireMonth = school.currentMonth
        )
        // The id from insertTeacher replaces the one the new Teacher was built with, so callers
        // get a teacher getTeacherById can find.
        return teacher.copy(id = teacherDao.insertTeacher(teacher.toEntity()))
    }

    /**
     * valueOf throws IllegalArgumentException if a stored subject or grade name matches no enum
     * entry.
     */
    private fun TeacherEntity.toDomain() = Teacher(
        id, schoolId, name, isMale, Subject.valueOf(subject), TeacherGrade.valueOf(grade),
        teachingSkill, researchSkill, managementSkill, psychologySkill, fatigue, loyalty, salary,
        portraitIndex, hireYear, hireMonth
    )

    private fun Teacher.toEntity() = TeacherEntity(
        id, schoolId, name, isMale, subject.name, grade.name, teachingSkill, researchSkill,
        managementSkill, psychologySkill, fatigue, loyalty, salary, portraitIndex, hireYear, hireMonth
    )

    /**
     * getValue in hire throws if a grade has no entry here, so each TeacherGrade needs one.
     */
    companion object {
        /** Monthly salary in 万 by grade. */
        val SALARY = mapOf(TeacherGrade.S to 3.0, TeacherGrade.A to 2.0, TeacherGrade.B to 1.2, TeacherGrade.C to 0.8)
    }
}
