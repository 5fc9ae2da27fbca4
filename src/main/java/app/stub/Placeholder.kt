/*
 * Declares an empty class with no state, members or behavior.
 */
package app.stub

class Placeholder
