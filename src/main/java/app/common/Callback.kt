package app.common

/**
 * Action a popup runs on its confirm button.
 */
typealias Callback<T> = () -> T
