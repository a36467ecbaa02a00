package app.prize2;

/**
 * Implemented by the component that d() returns; HiltBindingFragment casts to it.
 */
public interface VideoFragmentInjector{
	/**
	 * Injects the dependencies of the video fragment.
	 */
	void inject();}
