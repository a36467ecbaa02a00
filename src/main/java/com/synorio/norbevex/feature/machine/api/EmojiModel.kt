/*
 * Holds one emoji entry built from the settings model and tells a list differ how to match entries
 * and compare their contents.
 */
package com.synorio.norbevex.feature.machine.api

import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import diff.DiffItem as DiffableItem

data class EmojiModel(
    val id: String,
    val pos: Int,
    val imageUrlInactive: String,
    val imageUrlActive: String,
) : DiffableItem<EmojiModel> {

    // Missing values of the settings model read as empty text and position 0.
    constructor(model: EmojiFirebaseApiModel?) : this(
        model?.id ?: "", model?.pos ?: 0, model?.imageUrlInactive ?: "", model?.imageUrlActive ?: ""
    )

    /**
     * Rows match by id alone, so an entry whose images or pos change is still treated as the same
     * row.
     */
    override fun areItemsTheSame(other: EmojiModel): Boolean =
        id == other.id

    /**
     * pos is not compared, so a change in position alone does not count as changed content.
     */
    override fun areContentsTheSame(other: EmojiModel): Boolean =
        imageUrlInactive == other.imageUrlInactive &&
        imageUrlActive == other.imageUrlActive

    /**
     * A null payload means a changed row carries no partial update data.
     */
    override fun getChangePayload(other: EmojiModel): Any? =
        null
}
