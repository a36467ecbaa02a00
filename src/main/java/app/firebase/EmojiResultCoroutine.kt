package app.firebase

import coroutines.JobScope
import app.firebase2.FirebaseSettingsRepository

// Loads the chat emoji settings and returns the loaded result
class EmojiResultCoroutine : suspend (JobScope) -> Any? {
    /**
     * Result type is Any?, so callers must cast the returned emoji settings.
     */
    override suspend fun invoke(scope: JobScope): Any? {
        return FirebaseSettingsRepository.getFirebaseChatEmoji()
    }
}
