/*
 * Uses DiskLruCache over a temporary folder with RequestHolder as its editor, writing through
 * openSnapshot and reading entries back with get.
 */
package app.request

import diskcache.DiskLruCache
import okio.buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** The cache editor: what it writes is published on commit, dropped on abort, and one edit at a time. */
class RequestHolderTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Writes text into value slot index of the edit; the use block closes the sink before the test
     * commits.
     */
    private fun write(editor: RequestHolder, text: String, index: Int = 0) {
        editor.openSnapshot(index).buffer().use { it.writeUtf8(text) }
    }

    @Test
    fun aCommittedEditIsReadBackAndAnAbortedOneLeavesIt() {
        val cache = DiskLruCache(folder.root)
        val editor = cache.edit("key")!!
        // A second edit of a key that is already under edit returns null.
        assertNull(cache.edit("key"))
        write(editor, "first")
        // Slots 0 and 1 are both written before commit; only slot 0 is read back.
        write(editor, "", 1)
        editor.commit()
        assertEquals("first", cache.get("key")!![0].readText())

        val second = cache.edit("key")!!
        write(second, "second")
        second.abort()
        assertEquals("first", cache.get("key")!![0].readText())
    }

    @Test(expected = IllegalStateException::class)
    fun aClosedEditorRefusesAnotherCommit() {
        val editor = DiskLruCache(folder.root).edit("key")!!
        write(editor, "value")
        editor.commit()
        editor.commit()
    }

    @Test
    fun aDetachedEditorWritesNothing() {
        val cache = DiskLruCache(folder.root)
        val editor = cache.edit("key")!!
        // After releaseLater, writes to the editor never reach the cache, so get returns null.
        editor.releaseLater()
        write(editor, "lost")
        assertNull(cache.get("key"))
    }
}
