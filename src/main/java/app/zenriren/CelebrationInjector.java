package app.zenriren;

/**
 * Implemented by the component that HiltBindingDialogFragment.d() returns, and cast there on
 * attach.
 */
public interface CelebrationInjector{

	/**
	 * Injects the dependencies of the purchase celebration dialog.
	 */
	void inject();}
