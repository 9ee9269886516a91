/*
 * Categorizes each TeacherDevEvent through its type field and carries no other data.
 */
package com.dalroza.xiaozhang.domain.teacherdev

enum class TeacherDevEventType {
    TRAINING_COMPLETE,
    PROMOTION,
    DEPARTURE,
    AWARD,
    EVALUATION,
}
