package model

/** One language of the translation spinners; Name is what the spinner shows. */
data class LanguageItem(val Name: String)
