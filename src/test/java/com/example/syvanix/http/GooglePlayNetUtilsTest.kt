/*
 * Checks GooglePlayNetUtils.getUserInfo against the server that startAppServer starts before each
 * test. awaitResult turns each callback into a return value.
 */
package com.example.syvanix.http

import android.app.Application
import com.example.syvanix.bean.subscribe.GoogleUserRes
import com.example.syvanix.http.subscribeTo.GooglePlayNetUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GooglePlayNetUtilsTest {
    @Before
    fun setUp() = startAppServer()

    @Test
    fun aUserWithoutAVerifiedPurchaseIsNoVip() {
        // The answer for a user with no verified purchase goes through setUserType, which must
        // turn it into "no_vip".
        val res = awaitResult<GoogleUserRes?> { GooglePlayNetUtils.getUserInfo(false, it) }
        GooglePlayNetUtils.setUserType(res!!.ele)
        assertEquals("no_vip", GooglePlayNetUtils.userType)
    }

    @Test
    fun withoutAPurchaseTokenThereIsNoLogin() {
        // Passing true with no purchase token stored is expected to hand null to the callback.
        assertNull(awaitResult<GoogleUserRes?> { GooglePlayNetUtils.getUserInfo(true, it) })
    }
}
