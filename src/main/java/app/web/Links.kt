/*
 * Supplies fixed URLs for the user agreement, privacy policy and online customer service pages.
 */
package app.web

object Links {
    /** 用户协议链接  */
    val userAgreementUrl: String
        get() = "https://docs.example/用户协议.html"

    /** 隐私政策链接  */
    val privacyUrl: String
        get() = "https://docs.example/隐私政策.html"

    /** 在线客服  */
    val serviceUrl: String
        get() = "https://support.example/service/#/"
}
