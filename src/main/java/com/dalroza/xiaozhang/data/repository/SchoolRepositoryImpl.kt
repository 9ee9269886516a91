/*
 * Stores the single school row through SchoolDao and maps it to and from the School domain model.
 * A Mutex serializes every write. createSchool and updateSchool write whole rows, while the cash,
 * reputation, date and campus-level helpers go through change, which reads the stored row, copies
 * it with one field altered and writes it back. Reads take no lock.
 */
package com.dalroza.xiaozhang.data.repository

import com.dalroza.xiaozhang.data.local.dao.SchoolDao
import com.dalroza.xiaozhang.data.local.entity.SchoolEntity
import com.dalroza.xiaozhang.data.pref.SettingsDataStore
import com.dalroza.xiaozhang.domain.model.School
import com.dalroza.xiaozhang.domain.repository.SchoolRepository
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SchoolRepositoryImpl(
    private val schoolDao: SchoolDao,
    private val settingsDataStore: SettingsDataStore
) : SchoolRepository {
    // Cash, reputation and date changes read and write the whole row, so they take turns.
    private val mutex = Mutex()

    /**
     * Returns null when no school row exists.
     */
    override suspend fun getSchool(): School? = schoolDao.getSchool()?.toDomain()

    override fun getSchoolFlow(): Flow<School?> = schoolDao.getSchoolFlow().map { it?.toDomain() }

    /**
     * Builds a school from the companion's start constants, with the start year used as both the
     * founded year and the current year. It then replaces every stored school with it and returns
     * the School it built.
     */
    override suspend fun createSchool(name: String, principalName: String): School = mutex.withLock {
        val school = School(
            id = UUID.randomUUID().toString(),
            name = name,
            principalName = principalName,
            cash = START_CASH,
            reputation = START_REPUTATION,
            foundedYear = START_YEAR,
            currentYear = START_YEAR,
            currentMonth = START_MONTH,
            maxTeachers = START_MAX_TEACHERS
        )
        // Clears any earlier school so that only the new one remains.
        schoolDao.deleteAll()
        schoolDao.insertSchool(school.toEntity())
        school
    }

    /**
     * Takes the same lock as change, so a full-row write cannot land between change's read and its
     * write and then be overwritten by it.
     */
    override suspend fun updateSchool(school: School) = mutex.withLock {
        schoolDao.updateSchool(school.toEntity())
    }

    override suspend fun addCash(amount: Double) = change { it.copy(cash = it.cash + amount) }

    /**
     * Subtracts with no lower bound; for example, cash 5.0 minus 8.0 stores -3.0.
     */
    override suspend fun deductCash(amount: Double) = change { it.copy(cash = it.cash - amount) }

    override suspend fun addReputation(amount: Long) =
        change { it.copy(reputation = it.reputation + amount) }

    /**
     * Sets all three date fields in one row write, so a reader never sees a new month paired with
     * an old year.
     */
    override suspend fun setDate(year: Int, month: Int, day: Int) =
        change { it.copy(currentYear = year, currentMonth = month, currentDay = day) }

    override suspend fun setCampusLevel(level: Int) = change { it.copy(campusLevel = level) }

    override suspend fun deleteAll() = mutex.withLock { schoolDao.deleteAll() }

    /**
     * Reads the current row, applies block and writes the result, all under the lock, so two
     * concurrent calls both take effect. For example, with cash 200.0, addCash(15.5) and
     * deductCash(20.0) run at once end at 195.5 in either order. With no school row, nothing is
     * written. Unit makes the helper return Unit rather than the let result.
     */
    private suspend fun change(block: (SchoolEntity) -> SchoolEntity) = mutex.withLock {
        schoolDao.getSchool()?.let { schoolDao.updateSchool(block(it)) }
        Unit
    }

    /**
     * Copies every column by name. A field added to SchoolEntity and School must also be added
     * here and in toEntity, or it is lost on every round trip.
     */
    private fun SchoolEntity.toDomain() = School(
        id = id,
        name = name,
        principalName = principalName,
        cash = cash,
        marketCap = marketCap,
        reputation = reputation,
        starRating = starRating,
        foundedYear = foundedYear,
        currentYear = currentYear,
        currentMonth = currentMonth,
        currentDay = currentDay,
        campusLevel = campusLevel,
        levelUpYear = levelUpYear,
        maxTeachers = maxTeachers,
        branchSchools = branchSchools,
        hasOwnTextbook = hasOwnTextbook,
        hasOwnTech = hasOwnTech,
        totalCoursesReleased = totalCoursesReleased,
        totalRevenue = totalRevenue,
        wasNearBankrupt = wasNearBankrupt,
        facilitiesJson = facilitiesJson,
        studentLifeJson = studentLifeJson,
        marketingCampaignsJson = marketingCampaignsJson,
        stockInvestmentsJson = stockInvestmentsJson,
        reputationJson = reputationJson,
        achievementJson = achievementJson,
        milestoneJson = milestoneJson,
        teacherDevJson = teacherDevJson,
        clubJson = clubJson,
        scholarshipJson = scholarshipJson,
        expansionJson = expansionJson,
        governmentJson = governmentJson,
        parentJson = parentJson,
        policyJson = policyJson,
        seasonalJson = seasonalJson,
        conferenceJson = conferenceJson,
        clubActivityJson = clubActivityJson,
        timetableJson = timetableJson,
        examJson = examJson,
        teachingConfigJson = teachingConfigJson,
        statisticsJson = statisticsJson,
        financialReportJson = financialReportJson,
        pressureJson = pressureJson,
        competitorJson = competitorJson,
        crisisJson = crisisJson,
        alumniJson = alumniJson,
        employmentJson = employmentJson,
        headTeacherMapJson = headTeacherMapJson,
        lastSaveTime = lastSaveTime
    )

    private fun School.toEntity() = SchoolEntity(
        id = id,
        name = name,
        principalName = principalName,
        cash = cash,
        marketCap = marketCap,
        reputation = reputation,
        starRating = starRating,
        foundedYear = foundedYear,
        currentYear = currentYear,
        currentMonth = currentMonth,
        currentDay = currentDay,
        campusLevel = campusLevel,
        levelUpYear = levelUpYear,
        maxTeachers = maxTeachers,
        branchSchools = branchSchools,
        hasOwnTextbook = hasOwnTextbook,
        hasOwnTech = hasOwnTech,
        totalCoursesReleased = totalCoursesReleased,
        totalRevenue = totalRevenue,
        wasNearBankrupt = wasNearBankrupt,
        facilitiesJson = facilitiesJson,
        studentLifeJson = studentLifeJson,
        marketingCampaignsJson = marketingCampaignsJson,
        stockInvestmentsJson = stockInvestmentsJson,
        reputationJson = reputationJson,
        achievementJson = achievementJson,
        milestoneJson = milestoneJson,
        teacherDevJson = teacherDevJson,
        clubJson = clubJson,
        scholarshipJson = scholarshipJson,
        expansionJson = expansionJson,
        governmentJson = governmentJson,
        parentJson = parentJson,
        policyJson = policyJson,
        seasonalJson = seasonalJson,
        conferenceJson = conferenceJson,
        clubActivityJson = clubActivityJson,
        timetableJson = timetableJson,
        examJson = examJson,
        teachingConfigJson = teachingConfigJson,
        statisticsJson = statisticsJson,
        financialReportJson = financialReportJson,
        pressureJson = pressureJson,
        competitorJson = competitorJson,
        crisisJson = crisisJson,
        alumniJson = alumniJson,
        employmentJson = employmentJson,
        headTeacherMapJson = headTeacherMapJson,
        lastSaveTime = lastSaveTime
    )
    /**
     * Starting values that createSchool gives a new school.
     */
    companion object {
        /** 万 */
        const val START_CASH = 200.0
        const val START_REPUTATION = 100L
        const val START_YEAR = 2024
        const val START_MONTH = 9
        const val START_MAX_TEACHERS = 10
    }
}
