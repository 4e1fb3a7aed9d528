package app.event

/** The order screens' Kotlin name for ValueBox; `data` reads the boxed value. */
typealias Secure<T> = ValueBox<T>

/**
 * Returns the same value as ValueBox.value and adds no behaviour.
 */
val <T> ValueBox<T>.data: T get() = value
