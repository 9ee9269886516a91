package com.dalroza.xiaozhang.domain.timetable

import com.dalroza.xiaozhang.domain.model.Subject
import kotlinx.serialization.Serializable

@Serializable
data class SerializablePeriod(
    val subject: Subject,
    val teacherId: Long? = null
)

/** dayOfWeek 从 0（周一）起 */
@Serializable
data class SerializableDay(
    val dayOfWeek: Int,
    val periods: List<SerializablePeriod>
)
