/*
 * Tests the alumni network and the employment market with seeded randoms. A graduating batch feeds
 * the summary, the stats, and the career filter. Hosting activities depends on network level,
 * cash, and a cooldown counted in monthly updates. The career draw favours elite paths for high
 * scores, and yearly demand drift stays in bounds.
 */
package com.dalroza.xiaozhang.domain.alumni

import com.dalroza.xiaozhang.domain.employment.EmploymentMarket
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AlumniNetworkTest {
    /**
     * A fixed seed makes the random parts of each test repeat exactly.
     */
    private val net = AlumniNetwork().apply { random = Random(1) }

    @Test
    fun graduationBuildsSummaryAndAlumni() {
        val grads = listOf("甲" to 96f, "乙" to 88f, "丙" to 60f, "丁" to 40f)
        // The average is (96 + 88 + 60 + 40) / 4 = 71, and 3 of the 4 count toward the
        // undergraduate rate. The lambda sends scores of 85 or more to TECH, and that split is
        // what the career stats show.
        val s = net.graduateBatch(2005, grads) { if (it >= 85f) CareerPath.TECH else CareerPath.EDUCATION }
        assertEquals(4, s.totalStudents)
        assertEquals(71f, s.averageScore, 1e-4f)
        assertEquals(0.75f, s.bengkeRate, 1e-6f)
        assertEquals(2, s.key985Count)
        assertEquals(1, s.qingbeiCount)
        assertEquals(listOf("甲", "乙", "丙"), s.topStudents.map { it.name })
        assertEquals(mapOf("清华北大" to 1, "985高校" to 1, "普通本科" to 1, "专科院校" to 1), s.universityDistribution)
        assertEquals(mapOf(CareerPath.TECH to 2, CareerPath.EDUCATION to 2), net.stats.value.careerDistribution)

        net.setFilter(CareerPath.TECH)
        assertEquals(listOf("甲", "乙"), net.filteredAlumni.value.map { it.name })
        net.setFilter(CareerPath.ALL)
        assertEquals(4, net.filteredAlumni.value.size)
        val copy = AlumniNetwork().apply { restore(net.serialize()) }
        assertEquals(net.stats.value, copy.stats.value)
        assertEquals(net.filteredAlumni.value, copy.filteredAlumni.value)
    }

    @Test
    fun activitiesNeedLevelCashAndCooldown() {
        assertNull("locked at level 1", net.hostActivity(AlumniActivityType.INDUSTRY_FORUM, 1000.0))
        // A reunion needs 15 cash, so 14 is refused.
        assertNull(net.hostActivity(AlumniActivityType.REUNION, 14.0))
        net.graduateBatch(2005, List(20) { "校友$it" to 70f }) { CareerPath.FINANCE }
        val r = net.hostActivity(AlumniActivityType.REUNION, 15.0)
        assertNotNull(r)
        // With 20 alumni, the donation is at least 20 × 0.05 = 1.0.
        assertTrue(r!!.donationGained >= 20 * 0.05)
        assertEquals(2L, r.reputationGained)
        assertEquals(3, net.cooldowns.value[AlumniActivityType.REUNION])
        assertNull("cooling down", net.hostActivity(AlumniActivityType.REUNION, 100.0))
        // Each monthly update counts the cooldown down from 3. An entry that reaches zero is
        // removed from the map.
        repeat(3) { net.monthlyUpdate() }
        assertTrue(net.cooldowns.value.isEmpty())
        // 20 位校友 + 1 次活动 × 20 = 40 点 → 2 级，解锁行业论坛
        assertEquals(2, net.networkLevel.value)
        assertNotNull(net.hostActivity(AlumniActivityType.INDUSTRY_FORUM, 30.0))
    }

    @Test
    fun employmentDemandWeightsCareersAndDrifts() {
        val market = EmploymentMarket().apply { random = Random(7) }
        // 400 draws at score 90. Requiring more than 240 elite picks (60%) checks that the ×2
        // weighting shows up.
        val picks = List(400) { market.assignCareer(90f) }
        val elite = picks.count { it in setOf(CareerPath.ACADEMIA, CareerPath.TECH, CareerPath.FINANCE, CareerPath.MEDICINE) }
        assertTrue("elite careers weighted ×2 for high scores: $elite", elite > 240)
        assertTrue(CareerPath.ALL !in picks)
        repeat(20) { market.yearlyUpdate() }
        // Twenty years of drift keep every demand value within 0.5 to 1.5.
        assertTrue(market.demand.value.values.all { it in 0.5f..1.5f })
        val copy = EmploymentMarket().apply { restore(market.serialize()) }
        assertEquals(market.demand.value, copy.demand.value)
    }
}
