/*
 * Binds a FrameLayout with two text labels: bind looks up firstLabel, then secondLabel, under the
 * given root. It either returns a binding or throws naming the first ID it could not find.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LabelPairBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  public LabelPairBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static LabelPairBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return while id still holds the ID being
        // looked up, which the error path turns into a resource name.
        missingId: {
            id = R.id.firstLabel;
            AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both lookups succeed, so a wrong root
            // type surfaces as ClassCastException rather than as the missing-view error.
            return new LabelPairBinding((FrameLayout) rootView, firstLabel, secondLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
