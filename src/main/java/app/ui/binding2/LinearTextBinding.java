/*
 * Binds a LinearLayout root that holds two text views. bind looks up firstText, then secondText,
 * among the root's children and returns the binding, or throws naming the first one missing. There
 * is no inflate, so the layout must already be inflated before bind is called.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final LinearLayout rootView;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id;
        // If firstText and secondText are both absent, the break at the first check means only
        // firstText appears in the message.
        missingId: {
            id = R.id.firstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LinearTextBinding((LinearLayout) rootView, firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
