package crashdata

import org.json.JSONObject

/** One crash as the reporter builds it: its JSON body. */
class CrashData(val json: JSONObject?)
