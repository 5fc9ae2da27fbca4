/*
 * A plain holder whose three nullable fields OcrClient copies into its JSON payload.
 */
package app.ocrmodel

/** An ID card recognition request: the picture, the card side and the options as JSON. */
class OcrRequest {
    var image: String? = null
    var imageType: String? = null
    var config: String? = null
}
