package files

import java.util.Random
import java.util.regex.Pattern

/** Names downloaded files: a random id and the URL's file extension. */
class FileNamer(@JvmField val random: Random = Random()) {
    companion object {
        /** The extension at the end of a URL's path (group 1, with its dot), before any query. */
        @JvmField
        val EXTENSION_PATTERN: Pattern = Pattern.compile("(\\.[A-Za-z0-9]{1,8})(?:[?#].*)?$")
    }
}
