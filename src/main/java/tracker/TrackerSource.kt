/*
 * Each constant carries the string that gets stored and sent; NULL carries an empty one.
 */
package tracker

/** Where a pay order was started from, stored as tracker_order_entrance and sent with the order. */
enum class TrackerSource(val orderEntrance: String) {
    NULL(""),
    MAIN("main"),
    MINE("mine"),
    NEW_PEOPLE_PROCESS("new_people_process"),
}
