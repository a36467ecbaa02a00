package app.zenriren;

import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView;

/**
 * The component from InjectableFrameLayout.d() is cast to this in its constructor.
 */
public interface RewardViewInjector{
	/**
	 * Injects the dependencies of the given reward view.
	 */
	void inject(ZenriRenRewardView view);}
