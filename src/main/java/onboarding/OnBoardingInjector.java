package onboarding;

/**
 * Fragment-component interface: injectOnBoarding() injects the fragment that casts its component to it.
 */
public interface OnBoardingInjector {
    void injectOnBoarding();
}
