package app.zenriren;

import com.synorio.norbevex.util.dialogs.zenriren.ZenriRenRewardView;

/**
 * Component interface for the injection of ZenriRenRewardView views.
 */
public interface ZenriRenInjector2 {
    void injectZenriRenRewardView(ZenriRenRewardView INSTANCE);
}
