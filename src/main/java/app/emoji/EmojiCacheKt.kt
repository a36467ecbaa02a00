/*
 * Converts nullable Firebase emoji records to EmojiModel, filling missing fields with empty
 * strings or 0, and stores them in a shared map by id.
 */
package app.emoji

import com.synorio.norbevex.feature.machine.api.EmojiModel
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel

val cache = HashMap<String, EmojiModel>()

fun EmojiFirebaseApiModel?.toEmojiModel(): EmojiModel {
    return EmojiModel(
        this?.id ?: "",
        this?.pos ?: 0,
        this?.imageUrlInactive ?: "",
        this?.imageUrlActive ?: "",
    )
}

fun cacheEmojis(list: ArrayList<EmojiFirebaseApiModel?>) {
    // Null records and null ids all land under one key, so the last of them wins.
    list.forEach { emoji ->
        cache[emoji?.id ?: ""] = emoji.toEmojiModel()
    }
}
