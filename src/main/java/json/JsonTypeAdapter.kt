package json

/** Reads and writes a type as JSON. */
typealias JsonTypeAdapter<T> = com.google.gson.TypeAdapter<T>
