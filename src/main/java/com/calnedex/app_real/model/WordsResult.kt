/*
 * Wraps a single words string; as a data class, two instances with the same string are equal.
 */
package com.calnedex.app_real.model

data class WordsResult(
    val words: String
)
