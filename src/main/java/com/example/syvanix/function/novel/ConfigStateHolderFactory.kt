package com.example.syvanix.function.novel

import app.config.RemoteConfigReader
import com.example.syvanix.bean.firebaseConfig.ConfigBean

/** The app's config (remote config's short config) as the novel screens read it. */
object ConfigStateHolderFactory {
    fun create(): ConfigBean? = RemoteConfigReader.getShortConfig()
}
