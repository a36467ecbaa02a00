package onboarding

import android.widget.ImageView
import com.synorio.norbevex.util.view.OnboardingView

/** The onboarding "Let's go" button: pressed like "Next"; on the last page advancing closes it. */
class LetsGoTouchListener(button: ImageView, view: OnboardingView) : NextTouchListener(button, view)
