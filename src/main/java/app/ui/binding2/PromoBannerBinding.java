/*
 * Inflates a promo banner layout and binds six children under a ConstraintLayout root: an icon, a
 * pressable button, three AppCompatTextViews and an outlined title. The two inflate overloads
 * share one path that ends in bind. bind checks the six children in field order and throws with
 * the first missing one's resource name. No state is kept beyond the final view references.
 */
package app.ui.binding2;

import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synorio.norbevex.apputils.views.ButtonPressableView;
import com.synorio.norbevex.apputils.views.OutlineTextView;

public final class PromoBannerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ButtonPressableView pressButton;

  /**
   * firstText, secondText and extraText share the AppCompatTextView type. Swapping their ids in
   * the layout would still bind without error and would only show up as text in the wrong place.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final OutlineTextView titleText;

  @NonNull
  public final AppCompatTextView extraText;

  public PromoBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ButtonPressableView pressButton, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull OutlineTextView titleText,
      @NonNull AppCompatTextView extraText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.pressButton = pressButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.titleText = titleText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static PromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the banner's own root as the inflation result, which bind needs. The
        // parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.promo_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoBannerBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups sets which id is reported. A layout missing both secondText and
        // extraText reports secondText, because the block is left at the first null.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.pressButton;
            ButtonPressableView pressButton = ViewBindings.findChildViewById(rootView, id);
            if (pressButton == null) {
                break missingId;
            }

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

            id = R.id.titleText;
            // titleText differs from the other texts by type. If the layout puts a plain text view
            // under this id, the generic assignment throws ClassCastException instead of reaching
            // the null check.
            OutlineTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.extraText;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            return new PromoBannerBinding((ConstraintLayout) rootView, iconImage, pressButton, firstText, secondText, titleText, extraText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
