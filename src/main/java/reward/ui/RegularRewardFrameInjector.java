/*
 * Injection target the frame base casts its generated component to, supplying
 * RegularRewardFrameView's members.
 */
package reward.ui;

import com.synorio.norbevex.great_claw.impl.ui.reward.RegularRewardFrameView;

public interface RegularRewardFrameInjector {
    void inject(RegularRewardFrameView view);
}
