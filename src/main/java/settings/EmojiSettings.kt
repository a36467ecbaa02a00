package settings

import app.firebase2.FirebaseSettingsRepository
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel

/** The chat emoji loaded from the remote settings. */
object EmojiSettings {
    val emojis: List<EmojiFirebaseApiModel> get() = FirebaseSettingsRepository.emojiList

    @JvmName("loadEmojis")
    fun getEmojis(): List<EmojiFirebaseApiModel> = emojis
}
