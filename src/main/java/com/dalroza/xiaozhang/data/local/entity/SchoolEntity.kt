package com.dalroza.xiaozhang.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 学校实体
 */
@Entity(tableName = "schools")
data class SchoolEntity(
    @PrimaryKey val id: String,
    val name: String,
    val principalName: String = "张校长",
    val cash: Double,
    val marketCap: Double,
    val reputation: Long,
    val starRating: Float,
    val foundedYear: Int,
    val currentYear: Int,
    val currentMonth: Int,
    val currentDay: Int,
    val campusLevel: Int,
    val levelUpYear: Int = 1988,
    val maxTeachers: Int,
    val branchSchools: Int,
    val hasOwnTextbook: Boolean,
    val hasOwnTech: Boolean,
    val totalCoursesReleased: Int,
    val totalRevenue: Double,
    val wasNearBankrupt: Boolean = false,
    // 完整状态 JSON
    val facilitiesJson: String = "[]",
    val studentLifeJson: String = "",
    val marketingCampaignsJson: String = "[]",
    val stockInvestmentsJson: String = "[]",
    val reputationJson: String = "",
    val achievementJson: String = "",
    val milestoneJson: String = "",
    val teacherDevJson: String = "",
    val clubJson: String = "",
    val scholarshipJson: String = "",
    val expansionJson: String = "",
    val governmentJson: String = "",
    val parentJson: String = "",
    val policyJson: String = "",
    val seasonalJson: String = "",
    val conferenceJson: String = "",
    val clubActivityJson: String = "",
    val timetableJson: String = "",
    val examJson: String = "",
    val teachingConfigJson: String = "",
    val statisticsJson: String = "",
    val financialReportJson: String = "",
    val pressureJson: String = "",
    val competitorJson: String = "",
    val crisisJson: String = "",
    val alumniJson: String = "",
    val employmentJson: String = "",
    val headTeacherMapJson: String = "",
    val lastSaveTime: Long
)
