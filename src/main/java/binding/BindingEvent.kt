package binding

/** Tells the fragment's binding delegates to drop their bindings: fragment's, or all for null. */
data class BindingEvent(val fragment: InflateFragment?)
