/*
 * Connects the action_button3 layout to typed fields. inflate turns the layout into a view tree
 * and passes its root to bind, which looks up five required children by id and hands them to the
 * constructor with the root cast to LinearLayout. getRoot returns that root. Callers that already
 * hold an inflated tree can call bind directly; either way the binding stops with a
 * NullPointerException as soon as one id is absent.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synorio.norbevex.apputils.views.button.NorbevexActionButton;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NorbevexActionButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView hintText;

  public ActionButtonBinding3(@NonNull LinearLayout rootView,
      @NonNull NorbevexActionButton actionButton, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static ActionButtonBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root is returned detached, with no parent
        // to build its layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the layout's own root (not the
        // parent) comes back and goes to bind; the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null or the addView call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.action_button3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonBinding3 bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id before searching, so a break leaves id holding the first
        // missing one; findChildViewById searches the descendants of rootView, not rootView
        // itself. Example: if actionButton is found but icon is not, id is R.id.icon and the
        // message names that resource.
        missingId: {
            id = R.id.actionButton;
            NorbevexActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActionButtonBinding3((LinearLayout) rootView, actionButton, icon, labelText, valueText, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
