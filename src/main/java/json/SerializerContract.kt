package json

/** Writes a type as JSON. */
typealias SerializerContract<T> = com.google.gson.JsonSerializer<T>
