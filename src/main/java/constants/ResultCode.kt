/*
 * Eight scan functions, each code equal to its declaration position counted from one.
 */
package constants

/** The scan functions; code is what ModelStore.funEnterType stores. */
enum class ResultCode(val code: Int) {
    ONE_CODE(1),
    TWO_CODE(2),
    THREE_CODE(3),
    FOUR_CODE(4),
    FIVE_CODE(5),
    SIX_CODE(6),
    SEVEN_CODE(7),
    EIGHT_CODE(8),
}
