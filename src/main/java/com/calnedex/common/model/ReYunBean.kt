/*
 * Holds the attribution answer's code and a nested Info carrying its result text.
 */
package com.calnedex.common.model

/** The attribution answer: info.result is "organic" for a user who came without a campaign. */
data class ReYunBean(
    val code: Int,
    val info: Info
) {
    data class Info(val result: String)
}
