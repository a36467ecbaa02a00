package app.binding.machine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.feature.machine.ui.MainButton;
import com.synorio.norbevex.feature.machine.ui.controlpanel.ChatView;
import com.synorio.norbevex.feature.machine.ui.controlpanel.KeyButton;
import com.synorio.norbevex.skins_makeover_carousel.button.MakeoverButton;
import com.synorio.norbevex.skins_makeover_carousel.tooltip.MakeoverTooltip;
import com.synorio.norbevex.ui.control_button.ControlButton;

/**
 * Holds the full machine panel. All thirty-nine constructor arguments are kept, unlike the smaller
 * panel bindings that drop some views.
 */
public final class MachinePanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ControlButton controlButton;

  @NonNull public final ChatView chatView;

  @NonNull public final View view;

  @NonNull public final ImageView imageView;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final ImageView imageView2;

  @NonNull public final ImageView imageView3;

  @NonNull public final ImageView imageView4;

  @NonNull public final OutlineTextView outlineTextView;

  @NonNull public final View view2;

  @NonNull public final View view3;

  @NonNull public final AppCompatTextView textView;

  @NonNull public final KeyButton keyButton;

  @NonNull public final LottieAnimationView animationView2;

  @NonNull public final OutlineTextView outlineTextView2;

  @NonNull public final OutlineTextView outlineTextView3;

  @NonNull public final ImageView imageView5;

  @NonNull public final ImageView imageView6;

  @NonNull public final ImageView imageView7;

  @NonNull public final ImageView imageView8;

  @NonNull public final ImageView imageView9;

  @NonNull public final ImageView imageView10;

  @NonNull public final MainButton mainButton;

  @NonNull public final MakeoverButton makeoverButton;

  @NonNull public final MakeoverTooltip makeoverTooltip;

  @NonNull public final ImageView imageView11;

  @NonNull public final ImageView imageView12;

  @NonNull public final AppCompatImageButton imageButton;

  @NonNull public final ImageView imageView13;

  @NonNull public final View view4;

  @NonNull public final ControlButton controlButton2;

  @NonNull public final View view5;

  @NonNull public final OutlineTextView outlineTextView4;

  @NonNull public final ImageView imageView14;

  @NonNull public final ImageView imageView15;

  @NonNull public final ImageView imageView16;

  @NonNull public final ImageView imageView17;

  @NonNull public final View view6;

  /**
   * Parameter order is the only link between arguments and fields. Many share a type: seventeen
   * ImageView, six View, four OutlineTextView, two LottieAnimationView and two ControlButton. A
   * reordered call site still compiles but binds the wrong views, so keep this order and the call
   * sites in step.
   */
  public MachinePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlButton controlButton, @NonNull ChatView chatView, @NonNull View view,
      @NonNull ImageView imageView, @NonNull LottieAnimationView animationView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull OutlineTextView outlineTextView, @NonNull View view2, @NonNull View view3,
      @NonNull AppCompatTextView textView, @NonNull KeyButton keyButton,
      @NonNull LottieAnimationView animationView2, @NonNull OutlineTextView outlineTextView2,
      @NonNull OutlineTextView outlineTextView3, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull MainButton mainButton, @NonNull MakeoverButton makeoverButton,
      @NonNull MakeoverTooltip makeoverTooltip, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull AppCompatImageButton imageButton,
      @NonNull ImageView imageView13, @NonNull View view4, @NonNull ControlButton controlButton2,
      @NonNull View view5, @NonNull OutlineTextView outlineTextView4,
      @NonNull ImageView imageView14, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17, @NonNull View view6) {
    this.rootView = rootView;
    this.controlButton = controlButton;
    this.chatView = chatView;
    this.view = view;
    this.imageView = imageView;
    this.animationView = animationView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.outlineTextView = outlineTextView;
    this.view2 = view2;
    this.view3 = view3;
    this.textView = textView;
    this.keyButton = keyButton;
    this.animationView2 = animationView2;
    this.outlineTextView2 = outlineTextView2;
    this.outlineTextView3 = outlineTextView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.mainButton = mainButton;
    this.makeoverButton = makeoverButton;
    this.makeoverTooltip = makeoverTooltip;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageButton = imageButton;
    this.imageView13 = imageView13;
    this.view4 = view4;
    this.controlButton2 = controlButton2;
    this.view5 = view5;
    this.outlineTextView4 = outlineTextView4;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.view6 = view6;
  }

  /**
   * Returns the constraint layout passed as rootView; the other thirty-eight fields are its
   * descendants.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
