/*
 * Writes two history records with different type strings and one unlock row through the app's
 * shared SaveDatabase. It then opens a second Room instance on the same save_database file and
 * reads, updates and deletes through it, checking that the ShortPlay fields and its category
 * survive storage.
 */
package com.example.syvanix.bean

import android.app.Application
import androidx.room.Room
import com.bytedance.sdk.shortplay.api.ShortPlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveDatabaseTest {

    @Test
    fun historySavedListAndUnlocksPersistInTheDatabaseFile() {
        val context = RuntimeEnvironment.getApplication()
        val db = SaveDatabase.getDataBase(context)
        val drama = ShortPlay(7L, "Drama", 60, 1, "desc", "cover.png", "en")
        drama.categories.add(ShortPlay.ShortPlayCategory(3L, "Romance"))
        val saved = SaveShortPlay(drama, "2", 5)
        db.recordDao.addData(saved)
        // The same drama with type 1 and a later saveTime; the type-2 query below still returns
        // exactly one record.
        db.recordDao.addData(SaveShortPlay(drama, "1", 6).apply { saveTime = saved.saveTime + 1 })
        db.adDao.addData(SaveAdBean(7L, 2, 0, "1,2"))

        // Opened again from the file, as on the next start of the app (the app's own instance stays
        // open: it is shared by every later user of getDataBase).
        val reopened = Room.databaseBuilder(context, SaveDatabase::class.java, "save_database")
            .allowMainThreadQueries().build()
        val savedList = reopened.recordDao.getAllVideoDataByType("2")
        assertEquals(1, savedList.size)
        val play = savedList[0].ysBean
        // id, total and progressState come from the ShortPlay constructor (7, 60, 1), and Romance
        // shows that the categories are stored with the record.
        assertEquals(listOf(7L, 60, 1, "Romance"), listOf(play.id, play.total, play.progressState, play.categories[0].name))
        assertEquals(6, reopened.recordDao.getDataByIdAndType("1", 7L).seeIndex)
        // Drama records are not returned by the novel query for the same type.
        assertEquals(0, reopened.recordDao.getAllNovelDataByType("2").size)
        val unlocks = reopened.adDao.getAdDataById(7L)
        unlocks.lockIdIndex += ",3"
        reopened.adDao.updateData(unlocks)
        // lockIdIndex is a comma list, and the appended 3 is read back after updateData.
        assertEquals("1,2,3", reopened.adDao.getAdDataById(7L).lockIdIndex)
        reopened.recordDao.deleteData(savedList[0])
        assertNull(reopened.recordDao.getDataByIdAndType("2", 7L))
        reopened.close()
    }
}
