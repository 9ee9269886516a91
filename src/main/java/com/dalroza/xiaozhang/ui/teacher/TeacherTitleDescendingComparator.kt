/*
 * Orders teacher profiles by title ordinal, highest first, because the arguments to compareValues
 * are swapped.
 */
package com.dalroza.xiaozhang.ui.teacher

import com.dalroza.xiaozhang.domain.teacherdev.TeacherProfile

internal class TeacherTitleDescendingComparator : Comparator<TeacherProfile> {
    override fun compare(first: TeacherProfile, second: TeacherProfile): Int =
        compareValues(second.title.ordinal, first.title.ordinal)
}
