/*
 * Gives typed access to the shipping subscription banner layout: five texts about the offer, a
 * subtitle, a close image and the image behind the call-to-action. inflate creates the views and
 * routes the root through bind, which checks each of the eight children in turn and builds the
 * holder only when all of them exist. The holder keeps no other state, and getRoot returns the
 * ConstraintLayout that was bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synorio.norbevex.R;

/**
 * Immutable after construction: each field references the view found under the id of the same
 * name, and the private constructor leaves bind as the only way to create one.
 */
public final class ViewShippingSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView subscriptionBannerUnlimitedText;

  @NonNull
  public final AppCompatTextView subscriptionBannerFreeShippingText;

  @NonNull
  public final AppCompatTextView subscriptionBannerWelcomeBonusText;

  @NonNull
  public final AppCompatTextView subscriptionBannerCtaText;

  @NonNull
  public final AppCompatTextView subscriptionBannerCoinsAmountText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final AppCompatTextView subtitleText;

  private ViewShippingSubscriptionBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView subscriptionBannerUnlimitedText, @NonNull AppCompatTextView subscriptionBannerFreeShippingText, @NonNull AppCompatTextView subscriptionBannerWelcomeBonusText, @NonNull AppCompatTextView subscriptionBannerCtaText, @NonNull AppCompatTextView subscriptionBannerCoinsAmountText, @NonNull ImageView closeButton, @NonNull ImageView buttonBackground, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.subscriptionBannerUnlimitedText = subscriptionBannerUnlimitedText;
    this.subscriptionBannerFreeShippingText = subscriptionBannerFreeShippingText;
    this.subscriptionBannerWelcomeBonusText = subscriptionBannerWelcomeBonusText;
    this.subscriptionBannerCtaText = subscriptionBannerCtaText;
    this.subscriptionBannerCoinsAmountText = subscriptionBannerCoinsAmountText;
    this.closeButton = closeButton;
    this.buttonBackground = buttonBackground;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShippingSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the banner root carries no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShippingSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off sizes the root by the parent's layout params yet
    // returns the root; the manual addView then needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_shipping_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShippingSubscriptionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each miss breaks out with id naming that view, so with
    // closeButton and subtitleText both absent the exception reports closeButton, the earlier of
    // the two.
    missingId: {
      id = R.id.subscriptionBannerUnlimitedText;
      AppCompatTextView subscriptionBannerUnlimitedText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerUnlimitedText == null) {
        break missingId;
      }

      id = R.id.subscriptionBannerFreeShippingText;
      AppCompatTextView subscriptionBannerFreeShippingText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerFreeShippingText == null) {
        break missingId;
      }

      id = R.id.subscriptionBannerWelcomeBonusText;
      AppCompatTextView subscriptionBannerWelcomeBonusText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerWelcomeBonusText == null) {
        break missingId;
      }

      id = R.id.subscriptionBannerCtaText;
      AppCompatTextView subscriptionBannerCtaText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerCtaText == null) {
        break missingId;
      }

      id = R.id.subscriptionBannerCoinsAmountText;
      AppCompatTextView subscriptionBannerCoinsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBannerCoinsAmountText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.buttonBackground;
      ImageView buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise a ClassCastException follows after
      // all lookups succeed.
      return new ViewShippingSubscriptionBannerBinding((ConstraintLayout) rootView, subscriptionBannerUnlimitedText, subscriptionBannerFreeShippingText, subscriptionBannerWelcomeBonusText, subscriptionBannerCtaText, subscriptionBannerCoinsAmountText, closeButton, buttonBackground, subtitleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message, and throws Resources.NotFoundException itself if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
