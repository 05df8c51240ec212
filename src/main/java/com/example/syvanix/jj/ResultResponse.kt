/*
 * Groups result fields immutably, nesting Alcohol, Grand and Homework; no field is nullable or
 * defaulted.
 */
package com.example.syvanix.jj

data class ResultResponse(
    val alcohol: Alcohol,
    val client: Long,
    val drama: String,
    val engineer: Int,
    val grand: Grand,
    val homework: Homework,
    val manner: String,
    val put: String
)
