/*
 * Collects typed references to the 36 required child views of layout_drawer, whose root is a
 * ScrollView, so callers can set text, images and switch state without their own id lookups. The
 * inflate overloads build the view tree and pass its root to bind. bind looks each child up in the
 * order the fields are declared, stops at the first one absent and throws a NullPointerException
 * naming its id. The private constructor is only called by bind after every lookup has succeeded,
 * so each public field holds a non-null view of its declared type for the binding's lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synorio.norbevex.R;

/**
 * Binding for layout_drawer: the profile drawer (ConstraintSettingsDrawerLayout).
 */
public final class LayoutDrawerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
     * plain View.
     */
    @NonNull
    private final android.widget.ScrollView rootView;

    /**
     * The field order, the constructor parameter order, the lookup order in bind and the arguments
     * of the final constructor call all match, so a new view has to be added to all four at the
     * same position.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIconImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView developerMenuImageView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView userIconImage;

    /**
     * userBalanceTextView and winCountTextView are adjacent views of the same type, so swapping
     * their arguments in the constructor call would still compile and bind each field to the wrong
     * view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userBalanceTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView winCountTextView;

    /**
     * xpView and tierProgressView are only found by id and checked for null here; bind calls none
     * of their methods.
     */
    @NonNull
    public final com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView xpView;

    @NonNull
    public final com.synorio.norbevex.util.view.toolbar.TierProgressView tierProgressView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vipTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView norbevexClubberImage;

    /**
     * norbevexClubberLock directly follows norbevexClubberImage and both are AppCompatImageView,
     * so their positions must not be exchanged.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView norbevexClubberLock;

    /**
     * Starts four repeated groups of a LinearLayout, an AppCompatTextView and a SwitchViewV2, for
     * chat, sounds, music and notif in that order; each group's views are looked up one after
     * another in bind.
     */
    @NonNull
    public final android.widget.LinearLayout llChatSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView chatTextView;

    @NonNull
    public final com.synorio.norbevex.util.view.SwitchViewV2 chatSwitch;

    @NonNull
    public final android.widget.LinearLayout llSoundsSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView soundsSwitchTextView;

    @NonNull
    public final com.synorio.norbevex.util.view.SwitchViewV2 soundsSwitch;

    @NonNull
    public final android.widget.LinearLayout llMusicSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView musicSwitchTextView;

    @NonNull
    public final com.synorio.norbevex.util.view.SwitchViewV2 musicSwitch;

    @NonNull
    public final android.widget.LinearLayout llNotifSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notifSwitchTextView;

    @NonNull
    public final com.synorio.norbevex.util.view.SwitchViewV2 notifSwitch;

    /**
     * Two pairs of a LinearLayout holder and its AppCompatTextView follow, then ccpaRoot and
     * ccpaText in the same LinearLayout-plus-text shape.
     */
    @NonNull
    public final android.widget.LinearLayout googleButtonHolder;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView googleButtonTextView;

    @NonNull
    public final android.widget.LinearLayout facebookButtonHolder;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView facebookButtonTextView;

    @NonNull
    public final android.widget.LinearLayout ccpaRoot;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ccpaText;

    /**
     * From here to versionTextView come eight AppCompatTextViews in a row, the longest run of one
     * type, where argument order matters most.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView deliveryDetailsTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView newsTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView videosTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView supportTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView termsTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView privacyPolicyTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView logOutTextView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView versionTextView;

    /**
     * Takes the root plus 36 views by position and stores each unchanged; it does no checks of its
     * own and relies on bind having rejected nulls first.
     */
    private LayoutDrawerBinding(@NonNull android.widget.ScrollView rootView, @NonNull androidx.appcompat.widget.AppCompatImageView closeIconImage, @NonNull androidx.appcompat.widget.AppCompatImageView developerMenuImageView, @NonNull androidx.appcompat.widget.AppCompatImageView userIconImage, @NonNull androidx.appcompat.widget.AppCompatTextView userBalanceTextView, @NonNull androidx.appcompat.widget.AppCompatTextView winCountTextView, @NonNull com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView xpView, @NonNull com.synorio.norbevex.util.view.toolbar.TierProgressView tierProgressView, @NonNull androidx.appcompat.widget.AppCompatTextView vipTextView, @NonNull androidx.appcompat.widget.AppCompatImageView norbevexClubberImage, @NonNull androidx.appcompat.widget.AppCompatImageView norbevexClubberLock, @NonNull android.widget.LinearLayout llChatSwitch, @NonNull androidx.appcompat.widget.AppCompatTextView chatTextView, @NonNull com.synorio.norbevex.util.view.SwitchViewV2 chatSwitch, @NonNull android.widget.LinearLayout llSoundsSwitch, @NonNull androidx.appcompat.widget.AppCompatTextView soundsSwitchTextView, @NonNull com.synorio.norbevex.util.view.SwitchViewV2 soundsSwitch, @NonNull android.widget.LinearLayout llMusicSwitch, @NonNull androidx.appcompat.widget.AppCompatTextView musicSwitchTextView, @NonNull com.synorio.norbevex.util.view.SwitchViewV2 musicSwitch, @NonNull android.widget.LinearLayout llNotifSwitch, @NonNull androidx.appcompat.widget.AppCompatTextView notifSwitchTextView, @NonNull com.synorio.norbevex.util.view.SwitchViewV2 notifSwitch, @NonNull android.widget.LinearLayout googleButtonHolder, @NonNull androidx.appcompat.widget.AppCompatTextView googleButtonTextView, @NonNull android.widget.LinearLayout facebookButtonHolder, @NonNull androidx.appcompat.widget.AppCompatTextView facebookButtonTextView, @NonNull android.widget.LinearLayout ccpaRoot, @NonNull androidx.appcompat.widget.AppCompatTextView ccpaText, @NonNull androidx.appcompat.widget.AppCompatTextView deliveryDetailsTextView, @NonNull androidx.appcompat.widget.AppCompatTextView newsTextView, @NonNull androidx.appcompat.widget.AppCompatTextView videosTextView, @NonNull androidx.appcompat.widget.AppCompatTextView supportTextView, @NonNull androidx.appcompat.widget.AppCompatTextView termsTextView, @NonNull androidx.appcompat.widget.AppCompatTextView privacyPolicyTextView, @NonNull androidx.appcompat.widget.AppCompatTextView logOutTextView, @NonNull androidx.appcompat.widget.AppCompatTextView versionTextView) {
        // The order of these assignments has no effect; only the pairing of each parameter with
        // its field matters.
        this.rootView = rootView;
        this.closeIconImage = closeIconImage;
        this.developerMenuImageView = developerMenuImageView;
        this.userIconImage = userIconImage;
        this.userBalanceTextView = userBalanceTextView;
        this.winCountTextView = winCountTextView;
        this.xpView = xpView;
        this.tierProgressView = tierProgressView;
        this.vipTextView = vipTextView;
        this.norbevexClubberImage = norbevexClubberImage;
        this.norbevexClubberLock = norbevexClubberLock;
        this.llChatSwitch = llChatSwitch;
        this.chatTextView = chatTextView;
        this.chatSwitch = chatSwitch;
        this.llSoundsSwitch = llSoundsSwitch;
        this.soundsSwitchTextView = soundsSwitchTextView;
        this.soundsSwitch = soundsSwitch;
        this.llMusicSwitch = llMusicSwitch;
        this.musicSwitchTextView = musicSwitchTextView;
        this.musicSwitch = musicSwitch;
        this.llNotifSwitch = llNotifSwitch;
        this.notifSwitchTextView = notifSwitchTextView;
        this.notifSwitch = notifSwitch;
        this.googleButtonHolder = googleButtonHolder;
        this.googleButtonTextView = googleButtonTextView;
        this.facebookButtonHolder = facebookButtonHolder;
        this.facebookButtonTextView = facebookButtonTextView;
        this.ccpaRoot = ccpaRoot;
        this.ccpaText = ccpaText;
        this.deliveryDetailsTextView = deliveryDetailsTextView;
        this.newsTextView = newsTextView;
        this.videosTextView = videosTextView;
        this.supportTextView = supportTextView;
        this.termsTextView = termsTextView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.logOutTextView = logOutTextView;
        this.versionTextView = versionTextView;
    }

    /**
     * Returns the same ScrollView on each call, and the narrower return type lets callers use
     * ScrollView methods without casting.
     */
    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent: the ScrollView root comes back detached, with no
        // layout params derived from a parent, ready for the caller to add elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false because LayoutInflater returns parent instead of the new
        // root when attachToRoot is true, and bind needs the ScrollView itself. parent is still
        // passed so the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.layout_drawer, parent, false);
        // Attaching is done by hand after inflation; with attachToParent true, a null parent would
        // fail here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; since it is assigned before each search, after a
        // break it names exactly the view that was missing.
        int id;
        // The labeled block lets every failed lookup jump to the shared error code after it with a
        // single break, instead of repeating the throw 36 times.
        missingId: {
            id = R.id.closeIconImage;
            // findChildViewById searches rootView's descendants but not rootView itself, and
            // returns null if no view has the id. Its generic result is cast at this assignment,
            // so a view with this id but another class throws ClassCastException rather than
            // breaking out.
            androidx.appcompat.widget.AppCompatImageView closeIconImage = ViewBindings.findChildViewById(rootView, id);
            if (closeIconImage == null) {
                break missingId;
            }

            id = R.id.developerMenuImageView;
            // Example: if closeIconImage is found but developerMenuImageView is not, id is
            // R.id.developerMenuImageView when the break runs, the exception message ends in
            // id/developerMenuImageView, and later views are never searched.
            androidx.appcompat.widget.AppCompatImageView developerMenuImageView = ViewBindings.findChildViewById(rootView, id);
            if (developerMenuImageView == null) {
                break missingId;
            }

            id = R.id.userIconImage;
            androidx.appcompat.widget.AppCompatImageView userIconImage = ViewBindings.findChildViewById(rootView, id);
            if (userIconImage == null) {
                break missingId;
            }

            id = R.id.userBalanceTextView;
            androidx.appcompat.widget.AppCompatTextView userBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (userBalanceTextView == null) {
                break missingId;
            }

            id = R.id.winCountTextView;
            androidx.appcompat.widget.AppCompatTextView winCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (winCountTextView == null) {
                break missingId;
            }

            id = R.id.xpView;
            // The assignment accepts an AdaptiveXpView or any subclass of it; a view of an
            // unrelated class with this id fails the cast.
            com.synorio.norbevex.util.view.toolbar.xp.AdaptiveXpView xpView = ViewBindings.findChildViewById(rootView, id);
            if (xpView == null) {
                break missingId;
            }

            id = R.id.tierProgressView;
            com.synorio.norbevex.util.view.toolbar.TierProgressView tierProgressView = ViewBindings.findChildViewById(rootView, id);
            if (tierProgressView == null) {
                break missingId;
            }

            id = R.id.vipTextView;
            androidx.appcompat.widget.AppCompatTextView vipTextView = ViewBindings.findChildViewById(rootView, id);
            if (vipTextView == null) {
                break missingId;
            }

            id = R.id.norbevexClubberImage;
            androidx.appcompat.widget.AppCompatImageView norbevexClubberImage = ViewBindings.findChildViewById(rootView, id);
            if (norbevexClubberImage == null) {
                break missingId;
            }

            id = R.id.norbevexClubberLock;
            androidx.appcompat.widget.AppCompatImageView norbevexClubberLock = ViewBindings.findChildViewById(rootView, id);
            if (norbevexClubberLock == null) {
                break missingId;
            }

            id = R.id.llChatSwitch;
            // Each switch group is found container first, then text, then switch, matching the
            // field order; a layout missing the whole chat row is reported as llChatSwitch, the
            // first id searched.
            android.widget.LinearLayout llChatSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llChatSwitch == null) {
                break missingId;
            }

            id = R.id.chatTextView;
            androidx.appcompat.widget.AppCompatTextView chatTextView = ViewBindings.findChildViewById(rootView, id);
            if (chatTextView == null) {
                break missingId;
            }

            id = R.id.chatSwitch;
            com.synorio.norbevex.util.view.SwitchViewV2 chatSwitch = ViewBindings.findChildViewById(rootView, id);
            if (chatSwitch == null) {
                break missingId;
            }

            // Every field repeats the same three steps, so removing a view from the layout means
            // deleting its block here together with its field, its constructor parameter and its
            // argument; otherwise bind will throw at that id.
            id = R.id.llSoundsSwitch;
            android.widget.LinearLayout llSoundsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSoundsSwitch == null) {
                break missingId;
            }

            id = R.id.soundsSwitchTextView;
            androidx.appcompat.widget.AppCompatTextView soundsSwitchTextView = ViewBindings.findChildViewById(rootView, id);
            if (soundsSwitchTextView == null) {
                break missingId;
            }

            id = R.id.soundsSwitch;
            com.synorio.norbevex.util.view.SwitchViewV2 soundsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (soundsSwitch == null) {
                break missingId;
            }

            id = R.id.llMusicSwitch;
            android.widget.LinearLayout llMusicSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llMusicSwitch == null) {
                break missingId;
            }

            id = R.id.musicSwitchTextView;
            androidx.appcompat.widget.AppCompatTextView musicSwitchTextView = ViewBindings.findChildViewById(rootView, id);
            if (musicSwitchTextView == null) {
                break missingId;
            }

            id = R.id.musicSwitch;
            com.synorio.norbevex.util.view.SwitchViewV2 musicSwitch = ViewBindings.findChildViewById(rootView, id);
            if (musicSwitch == null) {
                break missingId;
            }

            id = R.id.llNotifSwitch;
            android.widget.LinearLayout llNotifSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llNotifSwitch == null) {
                break missingId;
            }

            id = R.id.notifSwitchTextView;
            androidx.appcompat.widget.AppCompatTextView notifSwitchTextView = ViewBindings.findChildViewById(rootView, id);
            if (notifSwitchTextView == null) {
                break missingId;
            }

            id = R.id.notifSwitch;
            com.synorio.norbevex.util.view.SwitchViewV2 notifSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notifSwitch == null) {
                break missingId;
            }

            id = R.id.googleButtonHolder;
            android.widget.LinearLayout googleButtonHolder = ViewBindings.findChildViewById(rootView, id);
            if (googleButtonHolder == null) {
                break missingId;
            }

            id = R.id.googleButtonTextView;
            androidx.appcompat.widget.AppCompatTextView googleButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (googleButtonTextView == null) {
                break missingId;
            }

            id = R.id.facebookButtonHolder;
            android.widget.LinearLayout facebookButtonHolder = ViewBindings.findChildViewById(rootView, id);
            if (facebookButtonHolder == null) {
                break missingId;
            }

            id = R.id.facebookButtonTextView;
            androidx.appcompat.widget.AppCompatTextView facebookButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (facebookButtonTextView == null) {
                break missingId;
            }

            // ccpaRoot and ccpaText are required like every other field, so a layout variant
            // without them makes bind throw at R.id.ccpaRoot.
            id = R.id.ccpaRoot;
            android.widget.LinearLayout ccpaRoot = ViewBindings.findChildViewById(rootView, id);
            if (ccpaRoot == null) {
                break missingId;
            }

            id = R.id.ccpaText;
            androidx.appcompat.widget.AppCompatTextView ccpaText = ViewBindings.findChildViewById(rootView, id);
            if (ccpaText == null) {
                break missingId;
            }

            // Each remaining text view is searched from the root again, so bind walks the tree
            // once per field, 36 searches for one binding.
            id = R.id.deliveryDetailsTextView;
            androidx.appcompat.widget.AppCompatTextView deliveryDetailsTextView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDetailsTextView == null) {
                break missingId;
            }

            id = R.id.newsTextView;
            androidx.appcompat.widget.AppCompatTextView newsTextView = ViewBindings.findChildViewById(rootView, id);
            if (newsTextView == null) {
                break missingId;
            }

            id = R.id.videosTextView;
            androidx.appcompat.widget.AppCompatTextView videosTextView = ViewBindings.findChildViewById(rootView, id);
            if (videosTextView == null) {
                break missingId;
            }

            id = R.id.supportTextView;
            androidx.appcompat.widget.AppCompatTextView supportTextView = ViewBindings.findChildViewById(rootView, id);
            if (supportTextView == null) {
                break missingId;
            }

            id = R.id.termsTextView;
            androidx.appcompat.widget.AppCompatTextView termsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsTextView == null) {
                break missingId;
            }

            id = R.id.privacyPolicyTextView;
            androidx.appcompat.widget.AppCompatTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }

            id = R.id.logOutTextView;
            androidx.appcompat.widget.AppCompatTextView logOutTextView = ViewBindings.findChildViewById(rootView, id);
            if (logOutTextView == null) {
                break missingId;
            }

            // This is the last lookup; getting past it means all 36 views were found.
            id = R.id.versionTextView;
            androidx.appcompat.widget.AppCompatTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
            if (versionTextView == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's declared order, and many neighbours share a
            // type, so a mistake here compiles and only shows at runtime. The ScrollView cast
            // throws ClassCastException if bind receives a different root.
            return new LayoutDrawerBinding((android.widget.ScrollView) rootView, closeIconImage, developerMenuImageView, userIconImage, userBalanceTextView, winCountTextView, xpView, tierProgressView, vipTextView, norbevexClubberImage, norbevexClubberLock, llChatSwitch, chatTextView, chatSwitch, llSoundsSwitch, soundsSwitchTextView, soundsSwitch, llMusicSwitch, musicSwitchTextView, musicSwitch, llNotifSwitch, notifSwitchTextView, notifSwitch, googleButtonHolder, googleButtonTextView, facebookButtonHolder, facebookButtonTextView, ccpaRoot, ccpaText, deliveryDetailsTextView, newsTextView, videosTextView, supportTextView, termsTextView, privacyPolicyTextView, logOutTextView, versionTextView);
        }
        // Runs only after a break; getResourceName turns the int into a package:type/entry string
        // and throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers of bind and of both inflate methods
        // get either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
