/*
 * Connects the machine_screen2 layout to code. inflate turns the layout resource into a view tree,
 * and bind looks up eighteen named children beneath the root by their R.id values before passing
 * them, with the root, to the private constructor. Because both the constructor and rootView are
 * private, outside code can get an instance only through bind (directly or through inflate) and
 * can reach the root only through getRoot. The lookups run in a fixed order and stop at the first
 * missing id, whose resource name then appears in a NullPointerException.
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

/** View binding of machine_screen2, the machine screen view: stream background and player, tooltips, counters, control panel and skins gallery. */
public final class MachineScreenBinding2 implements ViewBinding {
    /**
     * Private, unlike the public child fields, so outside code reaches the root only through
     * getRoot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView fragmentMachineStreamBackgroundImage;
    /**
     * A StyledPlayerView from ExoPlayer's UI module; nothing in this class attaches a player to
     * it.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.StyledPlayerView machineExoplayer;
    @NonNull
    public final android.widget.ImageView inlineIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inlineCount;
    @NonNull
    public final android.widget.ImageView watcherIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView watcherCount;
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
     * Like the other custom types, this view is found by id and cast to this class. The layout
     * must therefore declare RegularControlPanel, or a subclass, under machineControlPanel, or the
     * assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel machineControlPanel;
    @NonNull
    public final com.synorio.norbevex.feature.machine.ui.skinsftue.SkinZenriRenView machineSkinZenriRen;
    @NonNull
    public final com.synorio.norbevex.skins_makeover_carousel.SkinsGallery skinsGallery;
    /**
     * A LottieAnimationView; this binding only holds it and sets no animation.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView skinsGalleryIntro;
    /**
     * Holds only the container view, not any fragment placed inside it.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView keyWidgetContainer;

    /**
     * Does no checks of its own. bind supplies every argument only after its lookup returned
     * non-null, and passes them in the same order as the fields.
     */
    private MachineScreenBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView fragmentMachineStreamBackgroundImage, @NonNull com.google.android.exoplayer2.ui.StyledPlayerView machineExoplayer, @NonNull android.widget.ImageView inlineIcon, @NonNull androidx.appcompat.widget.AppCompatTextView inlineCount, @NonNull android.widget.ImageView watcherIcon, @NonNull androidx.appcompat.widget.AppCompatTextView watcherCount, @NonNull androidx.appcompat.widget.AppCompatTextView loadingText, @NonNull android.widget.ImageView centralTooltipImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView centralTooltipText, @NonNull android.widget.ImageView endTooltipImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView endTooltipText, @NonNull android.widget.ImageView readyGoView, @NonNull com.synorio.norbevex.util.view.game.EmojiAnimatedView emojiView, @NonNull com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel machineControlPanel, @NonNull com.synorio.norbevex.feature.machine.ui.skinsftue.SkinZenriRenView machineSkinZenriRen, @NonNull com.synorio.norbevex.skins_makeover_carousel.SkinsGallery skinsGallery, @NonNull com.airbnb.lottie.LottieAnimationView skinsGalleryIntro, @NonNull androidx.fragment.app.FragmentContainerView keyWidgetContainer) {
        this.rootView = rootView;
        this.fragmentMachineStreamBackgroundImage = fragmentMachineStreamBackgroundImage;
        this.machineExoplayer = machineExoplayer;
        this.inlineIcon = inlineIcon;
        this.inlineCount = inlineCount;
        this.watcherIcon = watcherIcon;
        this.watcherCount = watcherCount;
        this.loadingText = loadingText;
        this.centralTooltipImage = centralTooltipImage;
        this.centralTooltipText = centralTooltipText;
        this.endTooltipImage = endTooltipImage;
        this.endTooltipText = endTooltipText;
        this.readyGoView = readyGoView;
        this.emojiView = emojiView;
        this.machineControlPanel = machineControlPanel;
        this.machineSkinZenriRen = machineSkinZenriRen;
        this.skinsGallery = skinsGallery;
        this.skinsGalleryIntro = skinsGalleryIntro;
        this.keyWidgetContainer = keyWidgetContainer;
    }

    /**
     * Narrows the declared return type to ConstraintLayout, so callers can use constraint-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MachineScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is returned unattached, and no parent is available to build its
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MachineScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root and not the
        // parent. A non-null parent is still used to create layout params, and attaching is left
        // to the explicit addView below.
        View root = inflater.inflate(R.layout.machine_screen2, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly; the root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Freshly inflated trees go through the same bind as views obtained elsewhere, so a layout
        // missing an id fails here with the same exception.
        return bind(root);
    }

    @NonNull
    public static MachineScreenBinding2 bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup in progress, so after a break it names the
        // view that was missing.
        int id;
        // Any break out of this labeled block skips the return and falls through to the exception
        // below; a binding is built only when every lookup in the block succeeds.
        missingId: {
            id = R.id.fragmentMachineStreamBackgroundImage;
            // findChildViewById searches the children below rootView, not rootView itself, and
            // yields null when nothing carries the id. The result is cast to the declared local
            // type, so a view of the wrong class throws ClassCastException instead of taking the
            // break.
            android.widget.ImageView fragmentMachineStreamBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentMachineStreamBackgroundImage == null) {
                break missingId;
            }

            id = R.id.machineExoplayer;
            com.google.android.exoplayer2.ui.StyledPlayerView machineExoplayer = ViewBindings.findChildViewById(rootView, id);
            if (machineExoplayer == null) {
                break missingId;
            }

            // For example, if inlineIcon is absent, the first two lookups succeed, id is set to
            // R.id.inlineIcon, the null check breaks, and the exception message ends with that
            // id's resource name.
            id = R.id.inlineIcon;
            android.widget.ImageView inlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (inlineIcon == null) {
                break missingId;
            }

            id = R.id.inlineCount;
            androidx.appcompat.widget.AppCompatTextView inlineCount = ViewBindings.findChildViewById(rootView, id);
            if (inlineCount == null) {
                break missingId;
            }

            id = R.id.watcherIcon;
            android.widget.ImageView watcherIcon = ViewBindings.findChildViewById(rootView, id);
            if (watcherIcon == null) {
                break missingId;
            }

            id = R.id.watcherCount;
            androidx.appcompat.widget.AppCompatTextView watcherCount = ViewBindings.findChildViewById(rootView, id);
            if (watcherCount == null) {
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

            id = R.id.machineControlPanel;
            com.synorio.norbevex.feature.machine.ui.controlpanel.RegularControlPanel machineControlPanel = ViewBindings.findChildViewById(rootView, id);
            if (machineControlPanel == null) {
                break missingId;
            }

            id = R.id.machineSkinZenriRen;
            com.synorio.norbevex.feature.machine.ui.skinsftue.SkinZenriRenView machineSkinZenriRen = ViewBindings.findChildViewById(rootView, id);
            if (machineSkinZenriRen == null) {
                break missingId;
            }

            id = R.id.skinsGallery;
            com.synorio.norbevex.skins_makeover_carousel.SkinsGallery skinsGallery = ViewBindings.findChildViewById(rootView, id);
            if (skinsGallery == null) {
                break missingId;
            }

            id = R.id.skinsGalleryIntro;
            com.airbnb.lottie.LottieAnimationView skinsGalleryIntro = ViewBindings.findChildViewById(rootView, id);
            if (skinsGalleryIntro == null) {
                break missingId;
            }

            id = R.id.keyWidgetContainer;
            androidx.fragment.app.FragmentContainerView keyWidgetContainer = ViewBindings.findChildViewById(rootView, id);
            if (keyWidgetContainer == null) {
                break missingId;
            }

            // The root cast runs only after all eighteen lookups pass, so a layout whose root is
            // not a ConstraintLayout fails here with ClassCastException, not with the missing-view
            // exception.
            return new MachineScreenBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, fragmentMachineStreamBackgroundImage, machineExoplayer, inlineIcon, inlineCount, watcherIcon, watcherCount, loadingText, centralTooltipImage, centralTooltipText, endTooltipImage, endTooltipText, readyGoView, emojiView, machineControlPanel, machineSkinZenriRen, skinsGallery, skinsGalleryIntro, keyWidgetContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // The local String may reuse the label's name because Java keeps labels and variables in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so neither bind nor inflate needs a throws clause;
        // concat appends the resource name to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
