/*
 * inflate produces the view tree; bind walks thirty-eight required ids in a fixed order and, only
 * if every one is found below the root, calls the private constructor with the root cast to
 * ConstraintLayout. Because the constructor is private and bind is its only caller, every instance
 * holds views actually found in one tree. getRoot returns the root with its ConstraintLayout type
 * rather than plain View.
 */
package app.ui.binding2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/** View binding of game_lobby, the machine info dialog: machine state counters, play and watch buttons, the prize pager and the last winner. */
public final class GameLobbyBinding implements ViewBinding {
    /**
     * Kept private, unlike the other fields, so callers reach the root only through getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView backgroundView;
    @NonNull
    public final android.widget.ImageView blackBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton closeImage;
    /**
     * The watch side has an image and a title, while the play side has an image, an extra icon and
     * a title, so the two sides are not symmetric and each needs its own ids in the layout.
     */
    @NonNull
    public final android.widget.ImageView watchImage;
    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView watchTitle;
    @NonNull
    public final android.widget.ImageView playImage;
    /**
     * playIcon and playImage are both ImageViews, so only their ids and argument positions keep
     * them apart.
     */
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView playTitle;
    @NonNull
    public final android.widget.ImageView machineInfoCoinImage;
    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView machineInfoCostTitle;
    /**
     * A ConstraintLayout Group is a helper that applies its own visibility to the views it
     * references by id; it is bound like any other view, so it must also exist in the layout for
     * bind to succeed.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group machineInfoKeysMachine;
    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView machineInfoKeysMachineAmount;
    @NonNull
    public final android.widget.ImageView exchangeCoinImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeTitle;
    /**
     * The exchange value uses OutlineTextView while its title uses AppCompatTextView, so styling
     * code has to handle both text view classes.
     */
    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView machineInfoExchangeValue;
    /**
     * The queue and watcher rows each have icon, divider and text as separate required ids; the
     * dividers are typed ImageView, so the layout must use an ImageView class for them.
     */
    @NonNull
    public final android.widget.ImageView queueIcon;
    @NonNull
    public final android.widget.ImageView queueDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView queueText;
    @NonNull
    public final android.widget.ImageView watcherIcon;
    @NonNull
    public final android.widget.ImageView watcherDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView watcherText;
    /**
     * The prize row has icon and text but no divider, so bind requires two views here rather than
     * three.
     */
    @NonNull
    public final android.widget.ImageView prizeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView prizeText;
    @NonNull
    public final com.synorio.norbevex.util.view.AvatarView machineInfoLastWinnerAvatar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView machineInfoLastWinnerName;
    /**
     * timerText is required like the rest, so a layout variant without it cannot be bound here.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timerText;
    @NonNull
    public final android.widget.ImageView machineInfoFavoriteImage;
    @NonNull
    public final com.synorio.norbevex.util.view.game.NewGameOnView gameOnView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView machineInfoPrizeDescription;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 machineInfoPrizesPager;
    /**
     * The pager and the tab strip are bound independently and nothing in this binding links them;
     * any syncing, for example through the Material TabLayoutMediator, has to be set up by the
     * caller.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout machineInfoPrizesTabs;
    /**
     * Second Group in the layout; like machineInfoKeysMachine its visibility carries over to the
     * views it references, so toggling it shows or hides that whole set at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group machineInfoRegularMachine;
    @NonNull
    public final com.synorio.norbevex.util.view.RadialGradientBackground machineInfoPrizeBackground;
    @NonNull
    public final android.widget.ImageView machineInfoTierBadge;
    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView machineInfoPrizeName;
    @NonNull
    public final android.widget.ImageView machineInfoMechanismType;
    /**
     * playersList and watchersList share the PlayersIconView type, so the constructor cannot catch
     * them being passed in swapped order; bind passes them in lookup order.
     */
    @NonNull
    public final com.synorio.norbevex.util.view.toolbar.PlayersIconView playersList;
    @NonNull
    public final com.synorio.norbevex.util.view.toolbar.PlayersIconView watchersList;

    /**
     * Private and reached only from bind, which supplies the arguments in declaration order; many
     * parameters share a type, such as the ImageViews, so the order in bind is the only thing
     * tying each found view to its field.
     */
    private GameLobbyBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView backgroundView, @NonNull android.widget.ImageView blackBackground, @NonNull androidx.appcompat.widget.AppCompatImageButton closeImage, @NonNull android.widget.ImageView watchImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView watchTitle, @NonNull android.widget.ImageView playImage, @NonNull android.widget.ImageView playIcon, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView playTitle, @NonNull android.widget.ImageView machineInfoCoinImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView machineInfoCostTitle, @NonNull androidx.constraintlayout.widget.Group machineInfoKeysMachine, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView machineInfoKeysMachineAmount, @NonNull android.widget.ImageView exchangeCoinImage, @NonNull androidx.appcompat.widget.AppCompatTextView exchangeTitle, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView machineInfoExchangeValue, @NonNull android.widget.ImageView queueIcon, @NonNull android.widget.ImageView queueDivider, @NonNull androidx.appcompat.widget.AppCompatTextView queueText, @NonNull android.widget.ImageView watcherIcon, @NonNull android.widget.ImageView watcherDivider, @NonNull androidx.appcompat.widget.AppCompatTextView watcherText, @NonNull android.widget.ImageView prizeIcon, @NonNull androidx.appcompat.widget.AppCompatTextView prizeText, @NonNull com.synorio.norbevex.util.view.AvatarView machineInfoLastWinnerAvatar, @NonNull androidx.appcompat.widget.AppCompatTextView machineInfoLastWinnerName, @NonNull androidx.appcompat.widget.AppCompatTextView timerText, @NonNull android.widget.ImageView machineInfoFavoriteImage, @NonNull com.synorio.norbevex.util.view.game.NewGameOnView gameOnView, @NonNull androidx.appcompat.widget.AppCompatTextView machineInfoPrizeDescription, @NonNull androidx.viewpager2.widget.ViewPager2 machineInfoPrizesPager, @NonNull com.google.android.material.tabs.TabLayout machineInfoPrizesTabs, @NonNull androidx.constraintlayout.widget.Group machineInfoRegularMachine, @NonNull com.synorio.norbevex.util.view.RadialGradientBackground machineInfoPrizeBackground, @NonNull android.widget.ImageView machineInfoTierBadge, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView machineInfoPrizeName, @NonNull android.widget.ImageView machineInfoMechanismType, @NonNull com.synorio.norbevex.util.view.toolbar.PlayersIconView playersList, @NonNull com.synorio.norbevex.util.view.toolbar.PlayersIconView watchersList) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.blackBackground = blackBackground;
        this.closeImage = closeImage;
        this.watchImage = watchImage;
        this.watchTitle = watchTitle;
        this.playImage = playImage;
        this.playIcon = playIcon;
        this.playTitle = playTitle;
        this.machineInfoCoinImage = machineInfoCoinImage;
        this.machineInfoCostTitle = machineInfoCostTitle;
        this.machineInfoKeysMachine = machineInfoKeysMachine;
        this.machineInfoKeysMachineAmount = machineInfoKeysMachineAmount;
        this.exchangeCoinImage = exchangeCoinImage;
        this.exchangeTitle = exchangeTitle;
        this.machineInfoExchangeValue = machineInfoExchangeValue;
        this.queueIcon = queueIcon;
        this.queueDivider = queueDivider;
        this.queueText = queueText;
        this.watcherIcon = watcherIcon;
        this.watcherDivider = watcherDivider;
        this.watcherText = watcherText;
        this.prizeIcon = prizeIcon;
        this.prizeText = prizeText;
        this.machineInfoLastWinnerAvatar = machineInfoLastWinnerAvatar;
        this.machineInfoLastWinnerName = machineInfoLastWinnerName;
        this.timerText = timerText;
        this.machineInfoFavoriteImage = machineInfoFavoriteImage;
        this.gameOnView = gameOnView;
        this.machineInfoPrizeDescription = machineInfoPrizeDescription;
        this.machineInfoPrizesPager = machineInfoPrizesPager;
        this.machineInfoPrizesTabs = machineInfoPrizesTabs;
        this.machineInfoRegularMachine = machineInfoRegularMachine;
        this.machineInfoPrizeBackground = machineInfoPrizeBackground;
        this.machineInfoTierBadge = machineInfoTierBadge;
        this.machineInfoPrizeName = machineInfoPrizeName;
        this.machineInfoMechanismType = machineInfoMechanismType;
        this.playersList = playersList;
        this.watchersList = watchersList;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameLobbyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment: the root comes back detached and gets
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameLobbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root; the
        // parent, when given, only supplies layout params. Attaching is a separate addView that
        // needs a non-null parent, otherwise it throws NullPointerException. bind runs after
        // attaching, so if an id is missing the exception is thrown with the view already added to
        // the parent.
        View root = inflater.inflate(R.layout.game_lobby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameLobbyBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup assigns id first, then breaks out on null, skipping the
        // return, so the code after the block always sees the id of the first missing view.
        // Example: if backgroundView is found but blackBackground is absent, id is
        // R.id.blackBackground when the break happens and the lookups from closeImage on never
        // run.
        missingId: {
            id = R.id.backgroundView;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup; the result is cast to the declared
            // type at assignment, so a view of another class throws ClassCastException instead of
            // breaking out.
            android.widget.ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.blackBackground;
            android.widget.ImageView blackBackground = ViewBindings.findChildViewById(rootView, id);
            if (blackBackground == null) {
                break missingId;
            }

            // closeImage is typed AppCompatImageButton, not ImageView, so the view with this id
            // must be that class or a subclass.
            id = R.id.closeImage;
            androidx.appcompat.widget.AppCompatImageButton closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.watchImage;
            android.widget.ImageView watchImage = ViewBindings.findChildViewById(rootView, id);
            if (watchImage == null) {
                break missingId;
            }

            id = R.id.watchTitle;
            com.synorio.norbevex.apputils.views.OutlineTextView watchTitle = ViewBindings.findChildViewById(rootView, id);
            if (watchTitle == null) {
                break missingId;
            }

            id = R.id.playImage;
            android.widget.ImageView playImage = ViewBindings.findChildViewById(rootView, id);
            if (playImage == null) {
                break missingId;
            }

            id = R.id.playIcon;
            android.widget.ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.playTitle;
            com.synorio.norbevex.apputils.views.OutlineTextView playTitle = ViewBindings.findChildViewById(rootView, id);
            if (playTitle == null) {
                break missingId;
            }

            id = R.id.machineInfoCoinImage;
            android.widget.ImageView machineInfoCoinImage = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoCoinImage == null) {
                break missingId;
            }

            id = R.id.machineInfoCostTitle;
            com.synorio.norbevex.apputils.views.OutlineTextView machineInfoCostTitle = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoCostTitle == null) {
                break missingId;
            }

            // A Group is found like any other view, so the layout must declare it with this id
            // even though it draws nothing itself.
            id = R.id.machineInfoKeysMachine;
            androidx.constraintlayout.widget.Group machineInfoKeysMachine = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoKeysMachine == null) {
                break missingId;
            }

            id = R.id.machineInfoKeysMachineAmount;
            com.synorio.norbevex.apputils.views.OutlineTextView machineInfoKeysMachineAmount = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoKeysMachineAmount == null) {
                break missingId;
            }

            id = R.id.exchangeCoinImage;
            android.widget.ImageView exchangeCoinImage = ViewBindings.findChildViewById(rootView, id);
            if (exchangeCoinImage == null) {
                break missingId;
            }

            id = R.id.exchangeTitle;
            androidx.appcompat.widget.AppCompatTextView exchangeTitle = ViewBindings.findChildViewById(rootView, id);
            if (exchangeTitle == null) {
                break missingId;
            }

            id = R.id.machineInfoExchangeValue;
            com.synorio.norbevex.apputils.views.OutlineTextView machineInfoExchangeValue = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoExchangeValue == null) {
                break missingId;
            }

            id = R.id.queueIcon;
            android.widget.ImageView queueIcon = ViewBindings.findChildViewById(rootView, id);
            if (queueIcon == null) {
                break missingId;
            }

            id = R.id.queueDivider;
            android.widget.ImageView queueDivider = ViewBindings.findChildViewById(rootView, id);
            if (queueDivider == null) {
                break missingId;
            }

            id = R.id.queueText;
            androidx.appcompat.widget.AppCompatTextView queueText = ViewBindings.findChildViewById(rootView, id);
            if (queueText == null) {
                break missingId;
            }

            id = R.id.watcherIcon;
            android.widget.ImageView watcherIcon = ViewBindings.findChildViewById(rootView, id);
            if (watcherIcon == null) {
                break missingId;
            }

            id = R.id.watcherDivider;
            android.widget.ImageView watcherDivider = ViewBindings.findChildViewById(rootView, id);
            if (watcherDivider == null) {
                break missingId;
            }

            id = R.id.watcherText;
            androidx.appcompat.widget.AppCompatTextView watcherText = ViewBindings.findChildViewById(rootView, id);
            if (watcherText == null) {
                break missingId;
            }

            id = R.id.prizeIcon;
            android.widget.ImageView prizeIcon = ViewBindings.findChildViewById(rootView, id);
            if (prizeIcon == null) {
                break missingId;
            }

            id = R.id.prizeText;
            androidx.appcompat.widget.AppCompatTextView prizeText = ViewBindings.findChildViewById(rootView, id);
            if (prizeText == null) {
                break missingId;
            }

            // The last-winner avatar and name are separate lookups; if the avatar resolves but the
            // name does not, the error names machineInfoLastWinnerName and the avatar found so far
            // is discarded.
            id = R.id.machineInfoLastWinnerAvatar;
            com.synorio.norbevex.util.view.AvatarView machineInfoLastWinnerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoLastWinnerAvatar == null) {
                break missingId;
            }

            id = R.id.machineInfoLastWinnerName;
            androidx.appcompat.widget.AppCompatTextView machineInfoLastWinnerName = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoLastWinnerName == null) {
                break missingId;
            }

            id = R.id.timerText;
            androidx.appcompat.widget.AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.machineInfoFavoriteImage;
            android.widget.ImageView machineInfoFavoriteImage = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoFavoriteImage == null) {
                break missingId;
            }

            id = R.id.gameOnView;
            com.synorio.norbevex.util.view.game.NewGameOnView gameOnView = ViewBindings.findChildViewById(rootView, id);
            if (gameOnView == null) {
                break missingId;
            }

            id = R.id.machineInfoPrizeDescription;
            androidx.appcompat.widget.AppCompatTextView machineInfoPrizeDescription = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoPrizeDescription == null) {
                break missingId;
            }

            id = R.id.machineInfoPrizesPager;
            androidx.viewpager2.widget.ViewPager2 machineInfoPrizesPager = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoPrizesPager == null) {
                break missingId;
            }

            id = R.id.machineInfoPrizesTabs;
            com.google.android.material.tabs.TabLayout machineInfoPrizesTabs = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoPrizesTabs == null) {
                break missingId;
            }

            // As with machineInfoKeysMachine, finding this Group proves only that the helper
            // exists, not that the views it references are present.
            id = R.id.machineInfoRegularMachine;
            androidx.constraintlayout.widget.Group machineInfoRegularMachine = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoRegularMachine == null) {
                break missingId;
            }

            id = R.id.machineInfoPrizeBackground;
            com.synorio.norbevex.util.view.RadialGradientBackground machineInfoPrizeBackground = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoPrizeBackground == null) {
                break missingId;
            }

            id = R.id.machineInfoTierBadge;
            android.widget.ImageView machineInfoTierBadge = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoTierBadge == null) {
                break missingId;
            }

            id = R.id.machineInfoPrizeName;
            com.synorio.norbevex.apputils.views.OutlineTextView machineInfoPrizeName = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoPrizeName == null) {
                break missingId;
            }

            id = R.id.machineInfoMechanismType;
            android.widget.ImageView machineInfoMechanismType = ViewBindings.findChildViewById(rootView, id);
            if (machineInfoMechanismType == null) {
                break missingId;
            }

            // playersList and watchersList are the final lookups, so they are reported missing
            // only when every earlier view was found.
            id = R.id.playersList;
            com.synorio.norbevex.util.view.toolbar.PlayersIconView playersList = ViewBindings.findChildViewById(rootView, id);
            if (playersList == null) {
                break missingId;
            }

            id = R.id.watchersList;
            com.synorio.norbevex.util.view.toolbar.PlayersIconView watchersList = ViewBindings.findChildViewById(rootView, id);
            if (watchersList == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup succeeded; a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view
            // exception. Arguments follow the constructor's parameter order exactly, which for
            // same-typed views is the only link between a found view and its field.
            return new GameLobbyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, backgroundView, blackBackground, closeImage, watchImage, watchTitle, playImage, playIcon, playTitle, machineInfoCoinImage, machineInfoCostTitle, machineInfoKeysMachine, machineInfoKeysMachineAmount, exchangeCoinImage, exchangeTitle, machineInfoExchangeValue, queueIcon, queueDivider, queueText, watcherIcon, watcherDivider, watcherText, prizeIcon, prizeText, machineInfoLastWinnerAvatar, machineInfoLastWinnerName, timerText, machineInfoFavoriteImage, gameOnView, machineInfoPrizeDescription, machineInfoPrizesPager, machineInfoPrizesTabs, machineInfoRegularMachine, machineInfoPrizeBackground, machineInfoTierBadge, machineInfoPrizeName, machineInfoMechanismType, playersList, watchersList);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example one
        // ending in id/blackBackground, so the message names the view by its layout id; an id
        // unknown to the resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
