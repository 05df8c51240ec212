package okhttp

/** The name under which the converters take OkHttp's ResponseBody. */
typealias ResponseBody = okhttp3.ResponseBody
