/*
 * Suspends while emitting a download error into the repository's skinsChannel.
 */
package app.skins

suspend fun SkinsMakeoverRepositoryImpl.handleDownloadError(error: Throwable) {
    skinsChannel.emit(error)
}
