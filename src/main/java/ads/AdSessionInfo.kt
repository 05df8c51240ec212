package ads

import java.util.UUID

/** The id of this run of the app, sent with every ad report of the run. */
object AdSessionInfo {
    private val id: String = UUID.randomUUID().toString()

    @JvmStatic
    fun currentId(): String = id
}
