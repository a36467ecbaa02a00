/*
 * Checks whether a key is known and finds optional SkinAssets by id.
 */
package lookup

import app.skin2.SkinAssets

interface ResourceLookup {
    fun isKnown(key: String): Boolean
    fun findResource(id: Long, sortBy: String): SkinAssets?
}
