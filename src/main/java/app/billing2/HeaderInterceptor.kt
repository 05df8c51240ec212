/*
 * OkHttp interceptor whose mode chooses between forwarding each request unchanged and stamping it
 * with a fixed set of common headers before it continues down the chain. Mode 0 forwards the
 * request as is, and any other mode value adds the headers.
 */
package app.billing2

import okhttp3.Interceptor as HttpCallBuilder
import okhttp3.Interceptor.Chain
import okhttp3.Response as Response2
import com.blankj.utilcode.util.DeviceUtils
import app.factory.AppUtils

class HeaderInterceptor(val mode: Int) : HttpCallBuilder {
    public override fun intercept(chain: Chain): Response2 {
        when (mode) {
            0 -> {
                // 原样转发请求，不添加公共请求头
                return chain.proceed(chain.request().newBuilder().build())
            }
            else -> {
                val mm = chain.request()
                val newBuilder = mm.newBuilder()

                // addHeader appends rather than replaces, so a header the request already carries,
                // such as Content-Type, is sent a second time.
                newBuilder.addHeader("Content-Type", "application/json")
                newBuilder.addHeader("X-Aretur-Vprinc", "3.8.0")
                // The package name and the Android ID are read on every request, not cached.
                newBuilder.addHeader("X-Ppro", AppUtils.getApp().packageName)
                newBuilder.addHeader("X-Dcash-Iclo", DeviceUtils.getAndroidID())
                // Each timestamp header calls currentTimeMillis on its own, so the three values
                // can differ by a millisecond or more.
                newBuilder.addHeader("X-Rbee-Iclo", System.currentTimeMillis().toString())
                newBuilder.addHeader("X-Dbake-Iclo", System.currentTimeMillis().toString())
                newBuilder.addHeader("X-Phigh", "PANGLE")
                newBuilder.addHeader("X-Dcash-Tdia", "ANDROID")
                newBuilder.addHeader("X-Cmount-Vprinc", "V2")
                newBuilder.addHeader("X-Twel", System.currentTimeMillis().toString())

                val request = newBuilder.build()
                return chain.proceed(request)
            }
        }
    }
}
