package app.ads.adapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class AdRewardAdapterTest {
    @Test
    fun aPairEqualsItselfAndAPairOfTheSameValuesOnly() {
        val pair = AdRewardAdapter(11, "first", 2)
        assertEquals(pair, pair)
        assertEquals(pair, AdRewardAdapter(11, "first", 2))
        assertEquals(pair.hashCode(), AdRewardAdapter(11, "first", 2).hashCode())
        assertNotEquals(pair, AdRewardAdapter(11, "first", 3))
    }
}
