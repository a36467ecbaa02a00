package json

/** Makes the instances of a type that the JSON mapper fills. */
typealias InstanceFactory<T> = com.google.gson.InstanceCreator<T>
