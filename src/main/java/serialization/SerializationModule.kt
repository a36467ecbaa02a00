package serialization

/** The module the app component takes for the JSON setup; it provides nothing of its own. */
class SerializationModule
