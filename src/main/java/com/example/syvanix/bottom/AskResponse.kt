/*
 * Immutable nested data classes that hold a response: scalar fields plus three wrapped one-field
 * objects, with equality and copy coming from the data-class form.
 */
package com.example.syvanix.bottom

data class AskResponse(
    val alcohol: Alcohol,
    val client: Long,
    val drama: String,
    val engineer: Int,
    val grand: Grand,
    val homework: Homework,
    val manner: String,
    val put: String
) {
    data class Alcohol(
        val space: String
    )

    data class Grand(
        val tear: Long
    )

    data class Homework(
        val drive: String
    )
}
