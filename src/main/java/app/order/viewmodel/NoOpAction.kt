/*
 * A no-argument lambda that does nothing and returns Unit when invoked.
 */
package app.order.viewmodel

private val NoOpAction = {}
