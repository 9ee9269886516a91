/*
 * Declares the alumni data types: career paths, the serializable alumnus and top-student records,
 * and the unsaved AlumniStats snapshot that the network rebuilds on every publish.
 */
package com.dalroza.xiaozhang.domain.alumni

import java.util.UUID
import kotlinx.serialization.Serializable

/** 职业方向；ALL 只用作筛选 */
@Serializable
enum class CareerPath(val displayName: String) {
    /**
     * When ALL is the selected filter, the network shows every alumnus instead of matching by
     * career.
     */
    ALL("全部"),
    ACADEMIA("学术科研"),
    TECH("科技互联网"),
    FINANCE("金融"),
    MEDICINE("医疗卫生"),
    GOVERNMENT("政府机关"),
    EDUCATION("教育"),
    BUSINESS("创业经商")
}

/** 校友；successLevel 1-5，随毕业年数增长 */
@Serializable
data class Alumnus(
    val name: String,
    val graduationYear: Int,
    val university: String,
    val careerPath: CareerPath,
    val successLevel: Int = 1,
    val traits: List<String> = emptyList(),
    val id: String = UUID.randomUUID().toString()
)

@Serializable
data class GraduationTopStudent(val name: String, val score: Float, val university: String)

data class AlumniStats(
    val totalAlumni: Int = 0,
    val careerDistribution: Map<CareerPath, Int> = emptyMap(),
    val averageSuccess: Float = 0f,
    val totalDonations: Double = 0.0,
    val activitiesHosted: Int = 0
)
