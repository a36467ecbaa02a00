/*
 * Finish callback that calls the onboarding dialog's finishOnBoarding, for use where a no-argument
 * function is expected.
 */
package onboarding

import com.synorio.norbevex.util.dialogs.onboarding.OnBoardingDialog

class OnBoardingFinishAction(
    private val dialog: OnBoardingDialog,
) : () -> Unit {
    override fun invoke() {
        with(dialog) {
            finishOnBoarding()
        }
    }
}
