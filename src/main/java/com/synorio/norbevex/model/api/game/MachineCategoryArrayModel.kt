/*
 * Holds a list of machine category models in its single field, items.
 */
package com.synorio.norbevex.model.api.game

data class MachineCategoryArrayModel(
    val items: List<MachineCategoryModel>
)
