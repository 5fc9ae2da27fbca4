package app.collect

/** Base of the app's traversable collections. */
open class BaseTraversable
