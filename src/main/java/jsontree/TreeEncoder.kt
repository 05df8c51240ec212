package jsontree

import kotlinx.serialization.json.JsonElement

/** Encodes values into a tree of JSON elements, each put under the tag on top of [tagStack]. */
class TreeEncoder {
    @JvmField
    val tagStack = ArrayList<String>()

    @JvmField
    val content = LinkedHashMap<String, JsonElement>()

    fun putElement(key: String, element: JsonElement) {
        content[key] = element
    }
}
