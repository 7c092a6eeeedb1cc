package app.core.serialization

/**
 * The same interface as [app.serialization.Deserializable].
 */
typealias Deserializable<T> = app.serialization.Deserializable<T>
