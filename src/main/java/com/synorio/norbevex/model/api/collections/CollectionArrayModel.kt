/*
 * Wraps a read-only list of CollectionModel entries in a single items field.
 */
package com.synorio.norbevex.model.api.collections

data class CollectionArrayModel(
    val items: List<CollectionModel>
)
