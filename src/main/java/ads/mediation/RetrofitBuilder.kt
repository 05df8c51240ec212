package ads.mediation

import com.example.syvanix.http.TabApi
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the app's Retrofit services: a base URL (through TabApi's one base-URL setting), an
 * OkHttp client and converter factories. The number given at construction is not used.
 */
class RetrofitBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val builder = Retrofit.Builder()

    @JvmField
    var client: OkHttpClient? = null

    fun baseUrl(url: String): RetrofitBuilder = apply { builder.baseUrl(TabApi.baseUrl(url)) }

    fun client(client: OkHttpClient): RetrofitBuilder = apply { this.client = client }

    fun addConverterFactory(factory: Converter.Factory): RetrofitBuilder = apply { builder.addConverterFactory(factory) }

    fun build(): Retrofit {
        client?.let { builder.client(it) }
        return builder.build()
    }

    /** The handlers of reported events, by event type. */
    @JvmField
    val handlers = java.util.concurrent.ConcurrentHashMap<app.core.EventType2, app.event.EventHandler>()

    fun getHandler(type: app.core.EventType2): app.event.EventHandler? = handlers[type]

    companion object {
        private val shared by lazy { RetrofitBuilder(0) }

        /** The one builder that holds the event handlers. */
        @JvmStatic
        fun instance(): RetrofitBuilder = shared
    }
}
