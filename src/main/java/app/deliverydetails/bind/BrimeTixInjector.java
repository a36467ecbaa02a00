package app.deliverydetails.bind;

/**
 * Injection hook that BrimeTixBaseFragment expects its generated component to implement.
 */
public interface BrimeTixInjector {
    void inject();
}
