/*
 * Holds the 26 required views of the bounded machine layout under a ConstraintLayout root: the
 * stream's player view and background image, tooltip images and texts, counts, the control panel
 * and several of the app's own views. inflate inflates the layout, optionally adds it to a parent
 * and passes the root to bind. bind looks up each id in a fixed order and builds the binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first missing id.
 * All fields are final and set once, so a binding keeps the same non-null views for its whole
 * life.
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
 * Binding for layout_bounded_machine_view: the bounded machine view (BoundedMachineView).
 */
public final class BoundedMachineBinding implements ViewBinding {
    /**
     * Private and typed as the layout's top view; getRoot hands it out. It is the view that
     * inflate may have added to a parent, not the parent itself.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Each public field keeps the name of its layout id, so this is the view under
     * R.id.fragmentMachineStreamBackgroundImage.
     */
    @NonNull
    public final android.widget.ImageView fragmentMachineStreamBackgroundImage;

    /**
     * A StyledPlayerView from ExoPlayer 2's UI library; the binding only hands the view out, and
     * nothing here connects a player to it.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.StyledPlayerView machineExoplayer;

    @NonNull
    public final android.widget.FrameLayout clickableFrame;

    @NonNull
    public final android.widget.ImageView inlineIcon;

    @NonNull
    public final android.widget.ImageView watcherIcon;

    @NonNull
    public final com.synorio.norbevex.apputils.views.MachineIdView fragmentBoundedMachineId;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ipTextView;

    /**
     * Like ipTextView, this accepts an AppCompatTextView or any subclass of it under its id.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView loadingText;

    @NonNull
    public final android.widget.ImageView centralTooltipImage;

    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView centralTooltipText;

    @NonNull
    public final android.widget.ImageView endTooltipImage;

    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView endTooltipText;

    @NonNull
    public final android.widget.ImageView readyGoView;

    @NonNull
    public final com.synorio.norbevex.util.view.game.EmojiAnimatedView emojiView;

    /**
     * Only the panel view itself is bound; any views inside it are not fields of this binding, and
     * bind does not check them.
     */
    @NonNull
    public final com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel machineBoundedControlPanel;

    @NonNull
    public final com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView appearanceView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inlineCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView watcherCount;

    /**
     * Typed as plain View, so whatever widget the layout puts under this id is accepted, and
     * callers get only View's methods on it.
     */
    @NonNull
    public final android.view.View playerInlinePanel;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies that
     * visibility to the views it references, so it can show or hide a set of views at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group playerInlinePanelGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton playerInlineButtonOpen;

    /**
     * The binding checks only that this app view and userInLineView exist under their ids with
     * these classes, not what they contain.
     */
    @NonNull
    public final com.synorio.norbevex.util.view.UserPlayingView playingUserView;

    @NonNull
    public final com.synorio.norbevex.util.view.UserInLineView userInLineView;

    @NonNull
    public final com.synorio.norbevex.apputils.views.InfiniteCircularProgressView loadingSpinner;

    @NonNull
    public final android.widget.ImageView idBadge;

    @NonNull
    public final com.synorio.norbevex.apputils.views.OutlineTextView countText;

    /**
     * Private, so bind, called directly or through inflate, is the only way to build one, and bind
     * calls it only once all lookups have succeeded; the arguments come in the same order as the
     * fields and the lookups.
     */
    private BoundedMachineBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView fragmentMachineStreamBackgroundImage, @NonNull com.google.android.exoplayer2.ui.StyledPlayerView machineExoplayer, @NonNull android.widget.FrameLayout clickableFrame, @NonNull android.widget.ImageView inlineIcon, @NonNull android.widget.ImageView watcherIcon, @NonNull com.synorio.norbevex.apputils.views.MachineIdView fragmentBoundedMachineId, @NonNull androidx.appcompat.widget.AppCompatTextView ipTextView, @NonNull androidx.appcompat.widget.AppCompatTextView loadingText, @NonNull android.widget.ImageView centralTooltipImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView centralTooltipText, @NonNull android.widget.ImageView endTooltipImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView endTooltipText, @NonNull android.widget.ImageView readyGoView, @NonNull com.synorio.norbevex.util.view.game.EmojiAnimatedView emojiView, @NonNull com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel machineBoundedControlPanel, @NonNull com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView appearanceView, @NonNull androidx.appcompat.widget.AppCompatTextView inlineCount, @NonNull androidx.appcompat.widget.AppCompatTextView watcherCount, @NonNull android.view.View playerInlinePanel, @NonNull androidx.constraintlayout.widget.Group playerInlinePanelGroup, @NonNull androidx.appcompat.widget.AppCompatImageButton playerInlineButtonOpen, @NonNull com.synorio.norbevex.util.view.UserPlayingView playingUserView, @NonNull com.synorio.norbevex.util.view.UserInLineView userInLineView, @NonNull com.synorio.norbevex.apputils.views.InfiniteCircularProgressView loadingSpinner, @NonNull android.widget.ImageView idBadge, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView countText) {
        this.rootView = rootView;
        this.fragmentMachineStreamBackgroundImage = fragmentMachineStreamBackgroundImage;
        this.machineExoplayer = machineExoplayer;
        this.clickableFrame = clickableFrame;
        this.inlineIcon = inlineIcon;
        this.watcherIcon = watcherIcon;
        this.fragmentBoundedMachineId = fragmentBoundedMachineId;
        this.ipTextView = ipTextView;
        this.loadingText = loadingText;
        this.centralTooltipImage = centralTooltipImage;
        this.centralTooltipText = centralTooltipText;
        this.endTooltipImage = endTooltipImage;
        this.endTooltipText = endTooltipText;
        this.readyGoView = readyGoView;
        this.emojiView = emojiView;
        this.machineBoundedControlPanel = machineBoundedControlPanel;
        this.appearanceView = appearanceView;
        this.inlineCount = inlineCount;
        this.watcherCount = watcherCount;
        this.playerInlinePanel = playerInlinePanel;
        this.playerInlinePanelGroup = playerInlinePanelGroup;
        this.playerInlineButtonOpen = playerInlineButtonOpen;
        this.playingUserView = playingUserView;
        this.userInLineView = userInLineView;
        this.loadingSpinner = loadingSpinner;
        this.idBadge = idBadge;
        this.countText = countText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the root with its ConstraintLayout type, narrower than the View that ViewBinding
        // declares.
        return rootView;
    }

    @NonNull
    public static BoundedMachineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has nothing to build layout params from; the
        // root's own layout_width and layout_height are dropped until it is added to a parent with
        // new params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoundedMachineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build the root's layout params from
        // the parent's type while still returning the layout's own root, which bind casts. The
        // root is then added by hand when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_bounded_machine_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also binds a root inflated elsewhere from this layout, as long as it is a ConstraintLayout
     * whose descendants carry all 26 ids.
     */
    @NonNull
    public static BoundedMachineBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below breaks out of this labelled block on a miss, leaving id at the id
        // that failed, and the shared code after the block turns it into the error. The lookup
        // order therefore decides which id is named when several are missing: a root lacking both
        // machineExoplayer and countText reports machineExoplayer, since its lookup comes second
        // and countText's comes last.
        missingId: {
            id = R.id.fragmentMachineStreamBackgroundImage;
            // Java casts the lookup's generic result to the local's type at this assignment, so a
            // view of another class under this id throws ClassCastException here instead of the
            // missing-id error; the same holds for each lookup below.
            android.widget.ImageView fragmentMachineStreamBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMachineStreamBackgroundImage == null) {
                break missingId;
            }

            id = R.id.machineExoplayer;
            com.google.android.exoplayer2.ui.StyledPlayerView machineExoplayer = ViewBindings.findChildViewById(rootView, id);
            if (machineExoplayer == null) {
                break missingId;
            }

            id = R.id.clickableFrame;
            android.widget.FrameLayout clickableFrame = ViewBindings.findChildViewById(rootView, id);
            if (clickableFrame == null) {
                break missingId;
            }

            id = R.id.inlineIcon;
            android.widget.ImageView inlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (inlineIcon == null) {
                break missingId;
            }

            id = R.id.watcherIcon;
            android.widget.ImageView watcherIcon = ViewBindings.findChildViewById(rootView, id);
            if (watcherIcon == null) {
                break missingId;
            }

            id = R.id.fragmentBoundedMachineId;
            com.synorio.norbevex.apputils.views.MachineIdView fragmentBoundedMachineId = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBoundedMachineId == null) {
                break missingId;
            }

            id = R.id.ipTextView;
            androidx.appcompat.widget.AppCompatTextView ipTextView = ViewBindings.findChildViewById(rootView, id);
            if (ipTextView == null) {
                break missingId;
            }

            id = R.id.loadingText;
            androidx.appcompat.widget.AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.centralTooltipImage;
            android.widget.ImageView centralTooltipImage = ViewBindings.findChildViewById(rootView, id);
            if (centralTooltipImage == null) {
                break missingId;
            }

            id = R.id.centralTooltipText;
            com.synorio.norbevex.apputils.views.OutlineTextView centralTooltipText = ViewBindings.findChildViewById(rootView, id);
            if (centralTooltipText == null) {
                break missingId;
            }

            id = R.id.endTooltipImage;
            android.widget.ImageView endTooltipImage = ViewBindings.findChildViewById(rootView, id);
            if (endTooltipImage == null) {
                break missingId;
            }

            id = R.id.endTooltipText;
            com.synorio.norbevex.apputils.views.OutlineTextView endTooltipText = ViewBindings.findChildViewById(rootView, id);
            if (endTooltipText == null) {
                break missingId;
            }

            id = R.id.readyGoView;
            android.widget.ImageView readyGoView = ViewBindings.findChildViewById(rootView, id);
            if (readyGoView == null) {
                break missingId;
            }

            id = R.id.emojiView;
            com.synorio.norbevex.util.view.game.EmojiAnimatedView emojiView = ViewBindings.findChildViewById(rootView, id);
            if (emojiView == null) {
                break missingId;
            }

            id = R.id.machineBoundedControlPanel;
            com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel machineBoundedControlPanel = ViewBindings.findChildViewById(rootView, id);
            if (machineBoundedControlPanel == null) {
                break missingId;
            }

            id = R.id.appearanceView;
            com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView appearanceView = ViewBindings.findChildViewById(rootView, id);
            if (appearanceView == null) {
                break missingId;
            }

            id = R.id.inlineCount;
            androidx.appcompat.widget.AppCompatTextView inlineCount = ViewBindings.findChildViewById(rootView, id);
            if (inlineCount == null) {
                break missingId;
            }

            id = R.id.watcherCount;
            androidx.appcompat.widget.AppCompatTextView watcherCount = ViewBindings.findChildViewById(rootView, id);
            if (watcherCount == null) {
                break missingId;
            }

            id = R.id.playerInlinePanel;
            // The local is typed View, so there is no narrower cast here, and any view under this
            // id passes.
            android.view.View playerInlinePanel = ViewBindings.findChildViewById(rootView, id);
            if (playerInlinePanel == null) {
                break missingId;
            }

            id = R.id.playerInlinePanelGroup;
            // A Group is a child view of the ConstraintLayout with its own id, so it is found the
            // same way as the drawn views.
            androidx.constraintlayout.widget.Group playerInlinePanelGroup = ViewBindings.findChildViewById(rootView, id);
            if (playerInlinePanelGroup == null) {
                break missingId;
            }

            id = R.id.playerInlineButtonOpen;
            androidx.appcompat.widget.AppCompatImageButton playerInlineButtonOpen = ViewBindings.findChildViewById(rootView, id);
            if (playerInlineButtonOpen == null) {
                break missingId;
            }

            id = R.id.playingUserView;
            com.synorio.norbevex.util.view.UserPlayingView playingUserView = ViewBindings.findChildViewById(rootView, id);
            if (playingUserView == null) {
                break missingId;
            }

            id = R.id.userInLineView;
            com.synorio.norbevex.util.view.UserInLineView userInLineView = ViewBindings.findChildViewById(rootView, id);
            if (userInLineView == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            com.synorio.norbevex.apputils.views.InfiniteCircularProgressView loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.idBadge;
            android.widget.ImageView idBadge = ViewBindings.findChildViewById(rootView, id);
            if (idBadge == null) {
                break missingId;
            }

            id = R.id.countText;
            // countText is looked up last, so a layout missing only this id still runs the 25
            // lookups before it and then fails.
            com.synorio.norbevex.apputils.views.OutlineTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Reached only when all 26 lookups have succeeded; the root is cast without a check,
            // so a root that is not a ConstraintLayout throws ClassCastException here even with
            // every child present.
            return new BoundedMachineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, fragmentMachineStreamBackgroundImage, machineExoplayer, clickableFrame, inlineIcon, watcherIcon, fragmentBoundedMachineId, ipTextView, loadingText, centralTooltipImage, centralTooltipText, endTooltipImage, endTooltipText, readyGoView, emojiView, machineBoundedControlPanel, appearanceView, inlineCount, watcherCount, playerInlinePanel, playerInlinePanelGroup, playerInlineButtonOpen, playingUserView, userInLineView, loadingSpinner, idBadge, countText);
        }
        // getResourceName turns the int id into its full name, with package, type and entry, so
        // the message shows the id's name rather than a number; this runs only on the failure
        // path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
