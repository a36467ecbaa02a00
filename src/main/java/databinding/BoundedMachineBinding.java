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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView fragmentMachineStreamBackgroundImage;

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

    @NonNull
    public final com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel machineBoundedControlPanel;

    @NonNull
    public final com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView appearanceView;

    private BoundedMachineBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView fragmentMachineStreamBackgroundImage, @NonNull com.google.android.exoplayer2.ui.StyledPlayerView machineExoplayer, @NonNull android.widget.FrameLayout clickableFrame, @NonNull android.widget.ImageView inlineIcon, @NonNull android.widget.ImageView watcherIcon, @NonNull com.synorio.norbevex.apputils.views.MachineIdView fragmentBoundedMachineId, @NonNull androidx.appcompat.widget.AppCompatTextView ipTextView, @NonNull androidx.appcompat.widget.AppCompatTextView loadingText, @NonNull android.widget.ImageView centralTooltipImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView centralTooltipText, @NonNull android.widget.ImageView endTooltipImage, @NonNull com.synorio.norbevex.apputils.views.OutlineTextView endTooltipText, @NonNull android.widget.ImageView readyGoView, @NonNull com.synorio.norbevex.util.view.game.EmojiAnimatedView emojiView, @NonNull com.synorio.norbevex.feature.machine.ui.controlpanel.bounded.BoundedControlPanel machineBoundedControlPanel, @NonNull com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.BradeRaAppearanceView appearanceView) {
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
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoundedMachineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoundedMachineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bounded_machine_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoundedMachineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fragmentMachineStreamBackgroundImage;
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

            return new BoundedMachineBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, fragmentMachineStreamBackgroundImage, machineExoplayer, clickableFrame, inlineIcon, watcherIcon, fragmentBoundedMachineId, ipTextView, loadingText, centralTooltipImage, centralTooltipText, endTooltipImage, endTooltipText, readyGoView, emojiView, machineBoundedControlPanel, appearanceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
