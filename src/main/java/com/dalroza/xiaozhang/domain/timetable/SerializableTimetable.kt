/*
 * Serializable record of one class's timetable, holding its id, names, grade level and list of
 * days.
 */
package com.dalroza.xiaozhang.domain.timetable

import kotlinx.serialization.Serializable

@Serializable
data class SerializableTimetable(
    val classId: String,
    val className: String,
    val gradeLevelName: String,
    val days: List<SerializableDay>
)
