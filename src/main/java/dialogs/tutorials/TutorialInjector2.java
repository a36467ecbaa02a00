package dialogs.tutorials;

/**
 * Fragment-component interface: injectTutorialStep() injects the fragment that casts its component to it.
 */
public interface TutorialInjector2 {
    void injectTutorialStep();
}
