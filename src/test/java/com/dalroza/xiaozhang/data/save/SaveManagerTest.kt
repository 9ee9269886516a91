/*
 * Tests a full save-and-load cycle on slot 2. The test builds a school with teachers, students, a
 * stock holding and price history, and saves it. It then changes every kind of data and adds a
 * second school. Loading must bring back the saved rows exactly and drop anything created after
 * the save. Deleting the slot leaves every slot empty and makes loading fail.
 */
package com.dalroza.xiaozhang.data.save

import com.dalroza.xiaozhang.data.DbTest
import com.dalroza.xiaozhang.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SaveManagerTest : DbTest() {

    @Test
    fun aSavedGameLoadsBackExactlyAndItsSlotCanBeDeleted() = runBlocking {
        // Uses the same factory as the app, wired to the test database and context.
        val saves = AppModule.provideSaveManager(context, db)
        val school = schools.createSchool("实验中学", "李校长")
        schools.updateSchool(school.copy(clubJson = "{\"n\":1}", starRating = 2.5f))
        val staff = teachers.createInitialTeachers(school)
        val pupils = students.enrollNewStudents(school.id, 3, 2024)
        stocks.initializeDefaultStocks(school.id)
        stocks.buyStock(stocks.getStocks(school.id).first().id, 1, school.id)
        stocks.recordDailyPrice(school.id, 1)
        // Snapshots are taken after all changes, so they include the purchase's effect on cash.
        val saved = schools.getSchool()!!
        val savedHoldings = stocks.getHoldings(school.id)
        val savedStocks = stocks.getStocks(school.id)

        assertTrue(saves.getSaveSlots().all { it.isEmpty })
        assertTrue(saves.saveGame(2, saved.name, saved.currentYear, saved.currentMonth, saved.cash, saved.reputation))
        val slot = saves.getSaveSlots().single { !it.isEmpty }
        assertEquals(listOf(2, "实验中学", saved.currentYear, saved.currentMonth, saved.cash, saved.reputation),
            listOf(slot.id, slot.schoolName, slot.year, slot.month, slot.cash, slot.reputation))

        // Each line changes a different table so that the load is checked on all of them. The
        // second school's teachers must be gone after loading.
        schools.addCash(1000.0)
        teachers.deleteTeacher(staff[0].id)
        students.deleteBySchool(school.id)
        stocks.updateStockPrices(school.id)
        val other = schools.createSchool("二中", "王校长")
        teachers.createInitialTeachers(other)

        assertTrue(saves.loadGame(2))
        assertEquals(saved, schools.getSchool())
        assertEquals(staff, teachers.getTeachers(school.id))
        assertTrue(teachers.getTeachers(other.id).isEmpty())
        assertEquals(pupils.toSet(), students.getCurrentStudents(school.id).toSet())
        assertEquals(savedHoldings, stocks.getHoldings(school.id))
        assertEquals(savedStocks, stocks.getStocks(school.id))
        assertEquals(1, stocks.getPriceHistory(savedStocks[0].id, school.id, 5).size)

        // After deletion, loading the slot returns false instead of restoring anything.
        saves.deleteSave(2)
        assertTrue(saves.getSaveSlots().all { it.isEmpty })
        assertFalse(saves.loadGame(2))
    }
}
