/*
 * Holds the views of a ConstraintLayout dialog with a title text, two pressable buttons and a
 * second text view, and exposes the root through ViewBinding. The caller passes every view to the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;

import androidx.viewbinding.ViewBinding;

public final class TwoButtonDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonPressableView sampleClawButton;

    @NonNull
    public final ButtonPressableView sampleClawButton2;

    @NonNull
    public final AppCompatTextView textView13;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * sampleClawButton and sampleClawButton2 share a type, and so do titleText and textView13.
     * Each pair must be passed in this order to land in the intended field.
     */
    public TwoButtonDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull ButtonPressableView sampleClawButton,
            @NonNull ButtonPressableView sampleClawButton2,
            @NonNull AppCompatTextView textView13
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.sampleClawButton = sampleClawButton;
        this.sampleClawButton2 = sampleClawButton2;
        this.textView13 = textView13;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
