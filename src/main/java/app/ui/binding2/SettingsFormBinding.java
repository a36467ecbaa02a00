/*
 * Inflates the settings_form layout into a FrameLayout root and binds forty child views to typed
 * public fields. inflate builds the view tree and passes it to bind, which finds every child by id
 * in the same order as the fields and constructs the binding only after all of them are found. An
 * id not found ends binding with a NullPointerException naming that view's resource, and the root
 * cast requires a FrameLayout. The constructor only stores what it receives, so a binding reflects
 * whatever tree was passed to bind.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.synorio.norbevex.apputils.views.FullScreenProgress;
import com.google.android.material.textfield.TextInputEditText;

public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * saveButton, resetButton and cancelButton are plain Button fields with no listeners set in
     * this class; saving or resetting happens only through code a caller attaches.
     */
    @NonNull
    public final Button saveButton;

    /**
     * modeSpinner and languageSpinner share the Spinner type; neither gets an adapter here, so
     * both show no entries until a caller supplies one.
     */
    @NonNull
    public final Spinner modeSpinner;

    /**
     * enableSwitch is the first of thirteen SwitchCompat fields; the class links none of them, so
     * checking one changes another only if a listener does so.
     */
    @NonNull
    public final SwitchCompat enableSwitch;

    /**
     * TextInputEditText is a subclass of EditText; nameInput is typed apart from hostEdit,
     * portEdit, userEdit and passEdit, which are plain EditText.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final SwitchCompat soundSwitch;

    /**
     * hostEdit, portEdit, userEdit and passEdit share the EditText type; their content comes back
     * from getText as text, and this class neither parses portEdit nor checks its range.
     */
    @NonNull
    public final EditText hostEdit;

    @NonNull
    public final EditText portEdit;

    @NonNull
    public final EditText userEdit;

    @NonNull
    public final EditText passEdit;

    /**
     * debugSwitch, vibrateSwitch, notifySwitch and analyticsSwitch form a run of four SwitchCompat
     * fields; their checked state starts from the layout, since nothing here reads or writes it.
     */
    @NonNull
    public final SwitchCompat debugSwitch;

    @NonNull
    public final SwitchCompat vibrateSwitch;

    @NonNull
    public final SwitchCompat notifySwitch;

    @NonNull
    public final SwitchCompat analyticsSwitch;

    @NonNull
    public final Button cancelButton;

    /**
     * labelOne and labelTwo are AppCompatTextView, as are the four info texts further down and
     * statusText, seven fields of this type in all.
     */
    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final SwitchCompat autoSwitch;

    /**
     * upButton through helpButton are eight Button fields in a row, which with saveButton,
     * resetButton and cancelButton make eleven Button fields.
     */
    @NonNull
    public final Button upButton;

    @NonNull
    public final Button downButton;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final Button jumpButton;

    @NonNull
    public final Button fireButton;

    @NonNull
    public final Button menuButton;

    @NonNull
    public final Button helpButton;

    @NonNull
    public final SwitchCompat musicSwitch;

    @NonNull
    public final SwitchCompat effectsSwitch;

    @NonNull
    public final SwitchCompat hapticSwitch;

    @NonNull
    public final SwitchCompat shadowSwitch;

    @NonNull
    public final SwitchCompat gridSwitch;

    /**
     * versionText, buildText, serverText and regionText are stored as text views; this class
     * writes no text to them.
     */
    @NonNull
    public final AppCompatTextView versionText;

    @NonNull
    public final AppCompatTextView buildText;

    @NonNull
    public final AppCompatTextView serverText;

    @NonNull
    public final AppCompatTextView regionText;

    @NonNull
    public final Spinner languageSpinner;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatEditText searchEdit;

    /**
     * loadingView is a FullScreenProgress stored like any other child; this class does not change
     * its visibility.
     */
    @NonNull
    public final FullScreenProgress loadingView;

    @NonNull
    public final SwitchCompat premiumSwitch;

    /**
     * Forty-one parameters with heavy type repetition (thirteen SwitchCompat, eleven Button, seven
     * AppCompatTextView, four EditText) mean a shifted argument usually still compiles; subtypes
     * widen this further, since a TextInputEditText or AppCompatEditText also fits any EditText
     * parameter. Keep call sites in this exact order, as bind does.
     */
    public SettingsFormBinding(@NonNull FrameLayout rootView,
            @NonNull Button saveButton, @NonNull Spinner modeSpinner,
            @NonNull SwitchCompat enableSwitch,
            @NonNull TextInputEditText nameInput, @NonNull Button resetButton,
            @NonNull SwitchCompat soundSwitch, @NonNull EditText hostEdit,
            @NonNull EditText portEdit, @NonNull EditText userEdit,
            @NonNull EditText passEdit, @NonNull SwitchCompat debugSwitch,
            @NonNull SwitchCompat vibrateSwitch,
            @NonNull SwitchCompat notifySwitch,
            @NonNull SwitchCompat analyticsSwitch,
            @NonNull Button cancelButton,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull SwitchCompat autoSwitch, @NonNull Button upButton,
            @NonNull Button downButton, @NonNull Button leftButton,
            @NonNull Button rightButton, @NonNull Button jumpButton,
            @NonNull Button fireButton, @NonNull Button menuButton,
            @NonNull Button helpButton, @NonNull SwitchCompat musicSwitch,
            @NonNull SwitchCompat effectsSwitch,
            @NonNull SwitchCompat hapticSwitch,
            @NonNull SwitchCompat shadowSwitch,
            @NonNull SwitchCompat gridSwitch,
            @NonNull AppCompatTextView versionText,
            @NonNull AppCompatTextView buildText,
            @NonNull AppCompatTextView serverText,
            @NonNull AppCompatTextView regionText,
            @NonNull Spinner languageSpinner,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatEditText searchEdit,
            @NonNull FullScreenProgress loadingView,
            @NonNull SwitchCompat premiumSwitch) {
        // Assignments mirror the parameter list one to one; every field is final, so a binding's
        // references stay fixed for its lifetime.
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.modeSpinner = modeSpinner;
        this.enableSwitch = enableSwitch;
        this.nameInput = nameInput;
        this.resetButton = resetButton;
        this.soundSwitch = soundSwitch;
        this.hostEdit = hostEdit;
        this.portEdit = portEdit;
        this.userEdit = userEdit;
        this.passEdit = passEdit;
        this.debugSwitch = debugSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.notifySwitch = notifySwitch;
        this.analyticsSwitch = analyticsSwitch;
        this.cancelButton = cancelButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.autoSwitch = autoSwitch;
        this.upButton = upButton;
        this.downButton = downButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.jumpButton = jumpButton;
        this.fireButton = fireButton;
        this.menuButton = menuButton;
        this.helpButton = helpButton;
        this.musicSwitch = musicSwitch;
        this.effectsSwitch = effectsSwitch;
        this.hapticSwitch = hapticSwitch;
        this.shadowSwitch = shadowSwitch;
        this.gridSwitch = gridSwitch;
        this.versionText = versionText;
        this.buildText = buildText;
        this.serverText = serverText;
        this.regionText = regionText;
        this.languageSpinner = languageSpinner;
        this.statusText = statusText;
        this.searchEdit = searchEdit;
        this.loadingView = loadingView;
        this.premiumSwitch = premiumSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // When the binding came from bind, this is the passed view after its cast to FrameLayout.
        return rootView;
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root is unattached and gets no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach so it returns the FrameLayout root instead of parent;
        // parent is still passed so the root's layout attributes are resolved against it.
        View root = inflater.inflate(R.layout.settings_form, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so an absent view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        // id holds the most recent lookup's id, and a break leaves it on the one that failed.
        int id;
        // Each break jumps past the return to the exception, so the constructor runs only after
        // all forty lookups succeed; lookups run in field order, so with saveButton and
        // premiumSwitch both absent the message names saveButton.
        missingId: {
            id = R.id.saveButton;
            // The generic lookup takes Button from the assignment; if the view with this id is
            // another type, the cast fails here with ClassCastException rather than the
            // missing-view error.
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.modeSpinner;
            Spinner modeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (modeSpinner == null) {
                break missingId;
            }

            id = R.id.enableSwitch;
            // SwitchCompat does not extend android.widget.Switch, so a plain Switch at one of
            // these ids would fail the cast at assignment.
            SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.nameInput;
            // A view whose class extends TextInputEditText also satisfies this lookup, since the
            // cast at assignment accepts subclasses.
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.resetButton;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.soundSwitch;
            SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
            if (soundSwitch == null) {
                break missingId;
            }

            id = R.id.hostEdit;
            EditText hostEdit = ViewBindings.findChildViewById(rootView, id);
            if (hostEdit == null) {
                break missingId;
            }

            id = R.id.portEdit;
            EditText portEdit = ViewBindings.findChildViewById(rootView, id);
            if (portEdit == null) {
                break missingId;
            }

            id = R.id.userEdit;
            EditText userEdit = ViewBindings.findChildViewById(rootView, id);
            if (userEdit == null) {
                break missingId;
            }

            id = R.id.passEdit;
            EditText passEdit = ViewBindings.findChildViewById(rootView, id);
            if (passEdit == null) {
                break missingId;
            }

            id = R.id.debugSwitch;
            SwitchCompat debugSwitch = ViewBindings.findChildViewById(rootView, id);
            if (debugSwitch == null) {
                break missingId;
            }

            id = R.id.vibrateSwitch;
            SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (vibrateSwitch == null) {
                break missingId;
            }

            id = R.id.notifySwitch;
            SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
            if (notifySwitch == null) {
                break missingId;
            }

            id = R.id.analyticsSwitch;
            SwitchCompat analyticsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (analyticsSwitch == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.autoSwitch;
            SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoSwitch == null) {
                break missingId;
            }

            id = R.id.upButton;
            Button upButton = ViewBindings.findChildViewById(rootView, id);
            if (upButton == null) {
                break missingId;
            }

            id = R.id.downButton;
            Button downButton = ViewBindings.findChildViewById(rootView, id);
            if (downButton == null) {
                break missingId;
            }

            id = R.id.leftButton;
            Button leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            Button rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.jumpButton;
            Button jumpButton = ViewBindings.findChildViewById(rootView, id);
            if (jumpButton == null) {
                break missingId;
            }

            id = R.id.fireButton;
            Button fireButton = ViewBindings.findChildViewById(rootView, id);
            if (fireButton == null) {
                break missingId;
            }

            id = R.id.menuButton;
            Button menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.helpButton;
            Button helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.musicSwitch;
            SwitchCompat musicSwitch = ViewBindings.findChildViewById(rootView, id);
            if (musicSwitch == null) {
                break missingId;
            }

            id = R.id.effectsSwitch;
            SwitchCompat effectsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (effectsSwitch == null) {
                break missingId;
            }

            id = R.id.hapticSwitch;
            SwitchCompat hapticSwitch = ViewBindings.findChildViewById(rootView, id);
            if (hapticSwitch == null) {
                break missingId;
            }

            id = R.id.shadowSwitch;
            SwitchCompat shadowSwitch = ViewBindings.findChildViewById(rootView, id);
            if (shadowSwitch == null) {
                break missingId;
            }

            id = R.id.gridSwitch;
            SwitchCompat gridSwitch = ViewBindings.findChildViewById(rootView, id);
            if (gridSwitch == null) {
                break missingId;
            }

            id = R.id.versionText;
            AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.buildText;
            AppCompatTextView buildText = ViewBindings.findChildViewById(rootView, id);
            if (buildText == null) {
                break missingId;
            }

            id = R.id.serverText;
            AppCompatTextView serverText = ViewBindings.findChildViewById(rootView, id);
            if (serverText == null) {
                break missingId;
            }

            id = R.id.regionText;
            AppCompatTextView regionText = ViewBindings.findChildViewById(rootView, id);
            if (regionText == null) {
                break missingId;
            }

            id = R.id.languageSpinner;
            Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
            if (languageSpinner == null) {
                break missingId;
            }

            id = R.id.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // loadingView is the thirty-ninth lookup, so a layout without it fails only after
            // thirty-eight earlier views were found.
            FullScreenProgress loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.premiumSwitch;
            SwitchCompat premiumSwitch = ViewBindings.findChildViewById(rootView, id);
            if (premiumSwitch == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a FrameLayout; another root type
            // throws ClassCastException here even though every child was found.
            return new SettingsFormBinding((FrameLayout) rootView, saveButton, modeSpinner, enableSwitch, nameInput, resetButton, soundSwitch, hostEdit, portEdit, userEdit, passEdit, debugSwitch, vibrateSwitch, notifySwitch, analyticsSwitch, cancelButton, labelOne, labelTwo, autoSwitch, upButton, downButton, leftButton, rightButton, jumpButton, fireButton, menuButton, helpButton, musicSwitch, effectsSwitch, hapticSwitch, shadowSwitch, gridSwitch, versionText, buildText, serverText, regionText, languageSpinner, statusText, searchEdit, loadingView, premiumSwitch);
        }
        // getResourceName converts the failed id into a package:type/entry name for the message;
        // this line is reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers of bind and
        // inflate never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
