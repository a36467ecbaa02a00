/*
 * Binder-side base for the review service; subclasses implement requestReviewFlow.
 */
package playcore.protocol;

public abstract class InAppReviewServiceStub extends InterfaceStub implements InAppReviewServiceInterface {
    protected InAppReviewServiceStub() {
        super((String) null);
    }

    public static final int NO_FLAGS = 0;
}
