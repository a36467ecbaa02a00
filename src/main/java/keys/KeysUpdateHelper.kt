package keys

/**
 * The view models that show keys delegate to the key widget's contract under this name.
 */
typealias KeysUpdateHelper = KeyWidgetContract
