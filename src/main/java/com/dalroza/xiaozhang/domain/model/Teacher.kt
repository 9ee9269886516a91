package com.dalroza.xiaozhang.domain.model

/**
 * 教师。Skills, fatigue and loyalty run 0-100; salary is 万 per month.
 */
data class Teacher(
    val id: Long = 0L,
    val schoolId: String,
    val name: String,
    val isMale: Boolean,
    val subject: Subject,
    val grade: TeacherGrade,
    val teachingSkill: Float,
    val researchSkill: Float,
    val managementSkill: Float,
    val psychologySkill: Float,
    val fatigue: Float = 0f,
    val loyalty: Float = 70f,
    val salary: Double,
    /** 1-based number of the portrait drawable teacher_<subject>_<male|female>_0N. */
    val portraitIndex: Int = 1,
    val hireYear: Int,
    val hireMonth: Int
)

/** 教师等级，S 最高。 */
enum class TeacherGrade(val displayName: String) {
    S("S级"), A("A级"), B("B级"), C("C级")
}

/** 学科；name.lowercase() is the subject part of the teacher portrait names. */
enum class Subject(val displayName: String) {
    CHINESE("语文"), MATH("数学"), ENGLISH("英语"), PHYSICS("物理"), CHEMISTRY("化学"),
    BIOLOGY("生物"), HISTORY("历史"), GEOGRAPHY("地理"), POLITICS("政治"),
    ART("美术"), MUSIC("音乐"), PE("体育"), PROGRAMMING("编程")
}
