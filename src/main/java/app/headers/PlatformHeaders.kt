package app.headers

/** The headers handed to the platform's HTTP client, each name with its values. */
class PlatformHeaders : LinkedHashMap<String, List<String>>()
