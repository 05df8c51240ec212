// Stand-in for an internal type of the AppLovin SDK (com.applovin.impl.privacy.cmp) under the name that the
// app's merged classes name: its consent form flow; the stand-in shows no form. Called members only.
package com.applovin.impl.privacy.cmp

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** The consent management flow. */
class a {
    /** Told when the flow ends, with the form's error or null. */
    fun interface a {
        fun a(error: FormError?)
    }

    /** Told when the consent form has loaded. */
    fun interface a_2 {
        fun a(form: ConsentForm)
    }

    companion object {
        /** The consent form loaded: the listener gets it. */
        @JvmStatic
        fun onFormLoaded(flow: com.applovin.impl.privacy.cmp.a?, listener: a_2?, previous: FormError?, state: com.applovin.impl.g0?, form: ConsentForm) {
            listener?.a(form)
        }

        /** The consent form failed to load: the flow ends with that error. */
        @JvmStatic
        fun onFormLoadFailed(flow: com.applovin.impl.privacy.cmp.a?, listener: a?, previous: FormError?, error: FormError) {
            listener?.a(error)
        }

        /** The consent information is up to date: no form is required here, so the flow ends without error. */
        @JvmStatic
        fun onConsentInfoUpdated(flow: com.applovin.impl.privacy.cmp.a?, activity: Activity?, listener: a?) {
            listener?.a(null)
        }
    }
}
