package app.registry

import java.util.HashMap

/**
 * Holds no state; constructing it only allocates a map that is discarded at once.
 */
class MapHolder {
    init {
        // The map is created but never kept.
        HashMap<Any, Any>()
    }
}
