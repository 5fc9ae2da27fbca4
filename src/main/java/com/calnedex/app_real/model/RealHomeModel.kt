/*
 * Immutable entry that acts as a section header when sectionTitle is set; every field has a
 * default, so either kind is built with named arguments.
 */
package com.calnedex.app_real.model

data class RealHomeModel(
    val title: String = "",
    val background: Int = 0,
    val backgroundTipBlur: Int = 0,
    val backgroundTipStr: String = "",
    val activity: Class<*>? = null,
    val sectionTitle: String = ""
) {
    /**
     * Whitespace-only titles and the default empty string both give false.
     */
    val isSection: Boolean get() = sectionTitle.isNotBlank()
}
