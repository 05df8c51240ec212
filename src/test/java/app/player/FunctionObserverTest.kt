package app.player

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FunctionObserverTest {
    @Test
    fun wrappersOfOneCallbackAreOneObserverSoTheHomeListsRefreshOncePerChange() {
        val seen = mutableListOf<Any?>()
        val refresh: (Any?) -> Any? = { seen.add(it) }
        val loadDone = MutableLiveData<Any?>()

        // As when the home view is created a second time: a new wrapper around the same callback.
        loadDone.observeForever(FunctionObserver(2, refresh))
        loadDone.observeForever(FunctionObserver(2, refresh))
        loadDone.value = true
        assertEquals(listOf<Any?>(true), seen)

        // A new wrapper of the same callback removes it.
        loadDone.removeObserver(FunctionObserver(2, refresh))
        loadDone.value = false
        assertEquals(listOf<Any?>(true), seen)
    }
}
