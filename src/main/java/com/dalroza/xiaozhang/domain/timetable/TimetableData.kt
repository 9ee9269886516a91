/*
 * Serializable container mapping string keys to class timetables, which defaults to an empty map.
 */
package com.dalroza.xiaozhang.domain.timetable

import kotlinx.serialization.Serializable

@Serializable
data class TimetableData(
    val timetables: Map<String, SerializableTimetable> = emptyMap()
)
