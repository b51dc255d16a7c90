package app.task

/** A [RequestCallback] with no screen behind it, as the use cases name it. */
typealias DataRequestCallback<T> = RequestCallback<T>
