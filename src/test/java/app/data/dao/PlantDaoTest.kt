/*
 * PlantDao is run against an in-memory Room AppDatabase that is built for each test and closed
 * after it. getAll returns a flow, and each check reads its first emission inside runBlocking.
 */
package app.data.dao

import android.app.Application
import androidx.room.Room
import app.data.PlantModel
import com.ellanex.dev.plantidentify.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The history table through AppDatabase_Impl and PlantDaoImpl, as the scan and history screens use it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlantDaoTest {
    /**
     * Kept in memory, so no rows carry over between tests; main-thread queries are allowed because
     * runBlocking runs them on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.getPlantDao()

    @After
    fun close() = db.close()

    @Test
    fun checkAndInsertInsertsThenUpdates() = runBlocking {
        // Id 0 makes a new row, which gets a generated id.
        dao.checkAndInsert(PlantModel("Rosa", "photo.jpg", "https://wiki/Rosa", 100L, 0))
        val saved = dao.getAll().first().single()
        // Passing the saved id replaces that row instead of adding one, so one row remains with
        // the new name and date.
        dao.checkAndInsert(PlantModel("Rosa canina", "photo.jpg", "https://wiki/Rosa", 200L, saved.id))
        val rows = dao.getAll().first()
        assertEquals(listOf(saved.id), rows.map { it.id })
        assertEquals("Rosa canina", rows[0].name)
        assertEquals(200L, rows[0].date)
    }

    @Test
    fun listsNewestFirstAndDeletesExactlyTheGivenRows() = runBlocking {
        // Dates are inserted out of order; getAll sorts newest first: Fern 300, Ivy 200, Oak 100.
        for ((name, date) in listOf("Fern" to 300L, "Oak" to 100L, "Ivy" to 200L)) {
            dao.checkAndInsert(PlantModel(name, "", "https://wiki/$name", date, 0))
        }
        val all = dao.getAll().first()
        assertEquals(listOf("Fern", "Ivy", "Oak"), all.map { it.name })
        // Removes Fern and Oak, the first and last in that order, leaving only Ivy.
        dao.deleteByIds(listOf(all[0].id, all[2].id))
        assertEquals(listOf("Ivy"), dao.getAll().first().map { it.name })
    }
}
