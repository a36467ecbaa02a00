package app.bradera

import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView

/** Shows the golden round's appearance: the root and its texts, then the appear animation. */
suspend fun BradeRaAppearanceView.playAppearAnimation() = StartAnimationCoroutine(this).run()

/** Shows the hidden appearance again with its new max win: the root back and the fade-in. */
suspend fun BradeRaAppearanceView.playMaxWinAnimation() = ReappearAnimationCoroutine(this).run()
