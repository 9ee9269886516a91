/*
 * Lists the unlockable achievements, each with its display text, icon and threshold, and tests a
 * snapshot of school figures against those thresholds.
 */
package com.dalroza.xiaozhang.domain.achievement

/** 成就：达成条件为学生数、教师数、现金（万）或声誉达到阈值 */
enum class Achievement(
    val title: String,
    val description: String,
    val icon: String,
    val students: Int = 0,
    val teachers: Int = 0,
    val cash: Double = 0.0,
    val reputation: Long = 0
) {
    STUDENTS_100("桃李初成", "在校学生达到100人", "🎒", students = 100),
    STUDENTS_1000("千人名校", "在校学生达到1000人", "🏫", students = 1000),
    TEACHERS_10("名师云集", "拥有10名教师", "👩‍🏫", teachers = 10),
    CASH_100("小有积蓄", "现金达到100万", "💰", cash = 100.0),
    CASH_1000("财源广进", "现金达到1000万", "💎", cash = 1000.0),
    REPUTATION_500("声名鹊起", "声誉达到500", "⭐", reputation = 500),
    REPUTATION_5000("享誉全国", "声誉达到5000", "🏆", reputation = 5000);

    /**
     * Unset thresholds stay at zero, so they pass for any non-negative figure and only the field
     * an entry sets decides the result. CASH_100 fails at cash 99.9 and passes at 100.0, whatever
     * the head counts are.
     */
    fun isMet(studentCount: Int, teacherCount: Int, cashNow: Double, reputationNow: Long) =
        studentCount >= students && teacherCount >= teachers && cashNow >= cash && reputationNow >= reputation
}
