/*
 * Open, concrete subclass of BaseTraversable that adds no members of its own.
 */
package app.collect

open class DefaultTraversable : BaseTraversable()
