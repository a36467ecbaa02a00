/*
 * Writes each reported download progress value into SkinManager.progressFlow, retrying
 * compareAndSet until it succeeds; the stored value never depends on the previous one.
 */
package app.skins

class DownloadProgressUpdater(
    private val owner: SkinManager
) : Function1<Float, Unit> {
    override fun invoke(progress: Float) {
        var expect: Float
        var update: Float
        do {
            expect = owner.progressFlow.value
            update = progress
        } while (!owner.progressFlow.compareAndSet(expect, update))
    }
}
