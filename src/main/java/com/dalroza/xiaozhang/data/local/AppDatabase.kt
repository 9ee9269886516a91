/*
 * Declares the Room database of eight entity tables and six DAO getters at schema version 1, with
 * no exported schema file.
 */
package com.dalroza.xiaozhang.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dalroza.xiaozhang.data.local.dao.CourseDao
import com.dalroza.xiaozhang.data.local.dao.SchoolDao
import com.dalroza.xiaozhang.data.local.dao.StockDao
import com.dalroza.xiaozhang.data.local.dao.StudentDao
import com.dalroza.xiaozhang.data.local.dao.TeacherDao
import com.dalroza.xiaozhang.data.local.dao.TeachingMethodDao
import com.dalroza.xiaozhang.data.local.entity.CourseEntity
import com.dalroza.xiaozhang.data.local.entity.SchoolEntity
import com.dalroza.xiaozhang.data.local.entity.StockEntity
import com.dalroza.xiaozhang.data.local.entity.StockHoldingEntity
import com.dalroza.xiaozhang.data.local.entity.StockPriceHistoryEntity
import com.dalroza.xiaozhang.data.local.entity.StudentEntity
import com.dalroza.xiaozhang.data.local.entity.TeacherEntity
import com.dalroza.xiaozhang.data.local.entity.TeachingMethodEntity

@Database(
    entities = [
        SchoolEntity::class, CourseEntity::class, StudentEntity::class, StockEntity::class,
        StockHoldingEntity::class, StockPriceHistoryEntity::class, TeacherEntity::class,
        TeachingMethodEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Each abstract getter is implemented in AppDatabase_Impl, which builds one DAO lazily and returns
 * that same instance afterwards.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun schoolDao(): SchoolDao
    abstract fun teacherDao(): TeacherDao
    abstract fun courseDao(): CourseDao
    abstract fun teachingMethodDao(): TeachingMethodDao
    abstract fun stockDao(): StockDao
    abstract fun studentDao(): StudentDao

    /**
     * AppDatabase_Impl reads TABLES to drop, clear and track tables, so a new entity's table name
     * must be added here as well as to entities, or all three steps skip it.
     */
    companion object {
        const val NAME = "school_tycoon.db"

        /** Every table, in the order of the entities above. */
        val TABLES = listOf(
            "schools", "courses", "students", "stocks", "stock_holdings", "stock_price_history",
            "teachers", "teaching_methods"
        )
    }
}
