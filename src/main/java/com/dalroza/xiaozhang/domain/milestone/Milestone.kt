/*
 * Fixed milestones, each a target on one student metric. Progress is saved by entry name, so a
 * renamed entry's saved progress is dropped on restore.
 */
package com.dalroza.xiaozhang.domain.milestone

/** 里程碑；metric 说明进度取自哪项学生数据 */
enum class Milestone(val title: String, val description: String, val metric: Metric, val target: Int) {
    STUDENTS_100("百人学堂", "在校学生达到100人", Metric.STUDENTS, 100),
    STUDENTS_500("五百学子", "在校学生达到500人", Metric.STUDENTS, 500),
    GRADUATES_100("桃李满园", "累计毕业学生达到100人", Metric.GRADUATES, 100),
    GRADUATES_1000("桃李天下", "累计毕业学生达到1000人", Metric.GRADUATES, 1000),
    SATISFACTION_80("快乐校园", "学生平均满意度达到80", Metric.SATISFACTION, 80);

    enum class Metric { STUDENTS, GRADUATES, SATISFACTION }
}
