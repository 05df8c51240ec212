package app.ads.dispatch

import ad.sdk.support.AdRequestContext

/**
 * An ad whose resources the auxiliary resource cache fetches: config is the request context it
 * was loaded with, null while it has none (then nothing is fetched).
 */
class EntityInsertionAdapter(@JvmField var config: AdRequestContext?)
