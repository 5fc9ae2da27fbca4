/*
 * Lets any implementer be looped over with for through its iterator operator.
 */
package app.collect

interface Traversable<T> {
    operator fun iterator(): Iterator<T>
}
