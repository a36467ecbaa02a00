package itemviews;

import com.synorio.norbevex.util.view.AvatarView;

/**
 * Component interface for the injection of AvatarView views.
 */
public interface ItemViewInjector {
    void injectAvatarView(AvatarView INSTANCE);
}
