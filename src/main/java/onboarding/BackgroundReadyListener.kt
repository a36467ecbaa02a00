package onboarding

import android.view.View
import com.synorio.norbevex.util.view.OnboardingView

/** The onboarding background has loaded: the pages and buttons are shown over it. */
class BackgroundReadyListener(private val view: OnboardingView) : () -> Unit {
    override fun invoke() {
        view.container.visibility = View.VISIBLE
    }
}
