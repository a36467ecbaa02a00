package app.binding.machine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.apputils.views.OutlineTextView;
import com.synorio.norbevex.feature.machine.ui.MainButton;
import com.synorio.norbevex.util.view.game.ChatView;
import com.synorio.norbevex.feature.machine.ui.controlpanel.bradera.MachineControlSkinView;
import com.synorio.norbevex.ui.control_button.ControlButton;

/**
 * Holds chat panel views. Of twenty-two constructor arguments, thirteen are kept as fields.
 */
public final class ChatPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ChatView chatView;

  @NonNull public final ImageView imageView;

  @NonNull public final View view;

  @NonNull public final View view2;

  @NonNull public final MachineControlSkinView skinView;

  @NonNull public final ImageView imageView3;

  @NonNull public final ImageView imageView4;

  @NonNull public final MainButton mainButton;

  @NonNull public final View view3;

  @NonNull public final View view4;

  @NonNull public final OutlineTextView outlineTextView;

  @NonNull public final ImageView imageView8;

  // Some views are passed in but not kept.
  public ChatPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ControlButton controlButton,
      @NonNull ChatView chatView, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull View view, @NonNull View view2, @NonNull MachineControlSkinView skinView,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull MainButton mainButton,
      @NonNull View view3, @NonNull ControlButton controlButton2, @NonNull View view4,
      @NonNull OutlineTextView outlineTextView, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.imageView = imageView;
    this.view = view;
    this.view2 = view2;
    this.skinView = skinView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.mainButton = mainButton;
    this.view3 = view3;
    this.view4 = view4;
    this.outlineTextView = outlineTextView;
    this.imageView8 = imageView8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
