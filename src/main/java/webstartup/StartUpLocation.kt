package webstartup

/** A place where WebView's start-up blocked the UI thread. */
class StartUpLocation
