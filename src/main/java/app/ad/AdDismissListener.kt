/*
 * Declares three no-argument callbacks: onAdOpen, onAdAgree and onAdClose.
 */
package app.ad

interface AdDismissListener {
    fun onAdOpen()
    fun onAdAgree()
    fun onAdClose()
}
