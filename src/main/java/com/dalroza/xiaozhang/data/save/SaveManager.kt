/*
 * Writes each save slot as a two-line text file under the app's files directory: a JSON Summary,
 * then one JSON object mapping each table in AppDatabase.TABLES to an array of row objects.
 * saveGame reads the tables with raw SQL through the open helper rather than the DAOs; loadGame
 * parses the second line and, inside one transaction, clears every listed table before inserting
 * the saved rows. getSaveSlots decodes only first lines, so listing slots never parses the table
 * data.
 */
package com.dalroza.xiaozhang.data.save

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.dalroza.xiaozhang.data.local.AppDatabase
import com.dalroza.xiaozhang.domain.model.SaveSlot
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * 存档管理：a slot file holds a summary line, then every row of every table of the database (the
 * managers' state lives in the school row's JSON columns), so loading gives back the saved game.
 */
class SaveManager(
    context: Context,
    private val database: AppDatabase
) {
    private val dir = File(context.filesDir, "saves")

    @Serializable
    private data class Summary(
        val schoolName: String,
        val year: Int,
        val month: Int,
        val cash: Double,
        val reputation: Long,
        val savedAt: Long
    )

    private fun slotFile(slotId: Int) = File(dir, "slot_$slotId.sav")

    /** Reads only each file's summary line. */
    fun getSaveSlots(): List<SaveSlot> = (1..SLOT_COUNT).map { id ->
        val file = slotFile(id)
        // A missing file, an empty one or a first line that is not a Summary all show as an empty
        // slot; runCatching absorbs the decode failure.
        val summary = if (file.exists()) {
            runCatching { Json.decodeFromString<Summary>(file.bufferedReader().use { it.readLine() }) }
                .getOrNull()
        } else null
        if (summary == null) SaveSlot(id, isEmpty = true)
        else SaveSlot(id, false, summary.schoolName, summary.year, summary.month, summary.cash,
            summary.reputation, summary.savedAt)
    }

    suspend fun saveGame(
        slotId: Int,
        schoolName: String,
        year: Int,
        month: Int,
        cash: Double,
        reputation: Long
    ): Boolean = withContext(Dispatchers.IO) {
        // Any failure, from the query to the write, returns false instead of throwing.
        runCatching {
            val db = database.openHelper.readableDatabase
            val tables = JsonObject(AppDatabase.TABLES.associateWith { table ->
                db.query("SELECT * FROM `$table`").use { c -> JsonArray(rows(c)) }
            })
            val summary = Summary(schoolName, year, month, cash, reputation, System.currentTimeMillis())
            dir.mkdirs()
            // JsonObject prints on one line with newlines inside strings escaped, so the file
            // keeps exactly the two lines loadGame reads with readLines()[1].
            slotFile(slotId).writeText(Json.encodeToString(summary) + "\n" + tables)
        }.isSuccess
    }

    /** Replaces every table's rows with the slot's; false when the slot is empty or unreadable. */
    suspend fun loadGame(slotId: Int): Boolean = withContext(Dispatchers.IO) {
        val file = slotFile(slotId)
        if (!file.exists()) return@withContext false
        runCatching {
            // A file with no second line throws here, and the load returns false before the
            // database is touched.
            val tables = Json.parseToJsonElement(file.readLines()[1]).jsonObject
            val db = database.openHelper.writableDatabase
            // runInTransaction rolls back if a delete or insert throws, so a bad file leaves the
            // current game in place.
            database.runInTransaction {
                // Every listed table is cleared, so one absent from the file ends up empty.
                AppDatabase.TABLES.forEach { db.delete(it, null, null) }
                tables.forEach { (table, rows) ->
                    rows.jsonArray.forEach { row -> db.insert(table, 0, values(row.jsonObject)) }
                }
            }
        }.isSuccess
    }

    suspend fun deleteSave(slotId: Int) {
        withContext(Dispatchers.IO) { slotFile(slotId).delete() }
    }

    /**
     * INTEGER columns become Long, FLOAT Double, and any other type its string; values reads these
     * back by their JSON shape.
     */
    private fun rows(c: Cursor): List<JsonObject> {
        val rows = ArrayList<JsonObject>(c.count)
        while (c.moveToNext()) {
            rows += JsonObject(c.columnNames.indices.associate { i ->
                c.getColumnName(i) to when (c.getType(i)) {
                    Cursor.FIELD_TYPE_NULL -> JsonNull
                    Cursor.FIELD_TYPE_INTEGER -> JsonPrimitive(c.getLong(i))
                    Cursor.FIELD_TYPE_FLOAT -> JsonPrimitive(c.getDouble(i))
                    else -> JsonPrimitive(c.getString(i))
                }
            })
        }
        return rows
    }

    private fun values(row: JsonObject) = ContentValues().apply {
        row.forEach { (column, value) ->
            val p = value.jsonPrimitive
            when {
                p is JsonNull -> putNull(column)
                p.isString -> put(column, p.content)
                // Unquoted numbers with '.' or 'E' load as Double, others as Long: 2.5 and 1.0E7
                // become Double, 42 becomes Long.
                p.content.any { it == '.' || it == 'E' } -> put(column, p.content.toDouble())
                else -> put(column, p.content.toLong())
            }
        }
    }

    companion object {
        /**
         * getSaveSlots always lists slots 1 to 3, empty or not.
         */
        const val SLOT_COUNT = 3
    }
}
