/*
 * Declares three no-argument callbacks: onAdOpen, onAdAgree and onAdClose.
 */
package app.ad

interface AdEventListener {
    fun onAdOpen()
    fun onAdAgree()
    fun onAdClose()
}
