package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;
import com.synorio.norbevex.feature.machine.ui.controlpanel.KeyButton;

/**
 * Binds a key button cell. The constructor order is keyButton, imageButton, icon, text, overlay,
 * which does not follow the field order.
 */
public final class KeyButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final KeyButton keyButton;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView text;

  public KeyButtonBinding(@NonNull ConstraintLayout rootView, @NonNull KeyButton keyButton,
      @NonNull AppCompatImageButton imageButton, @NonNull ImageView icon, @NonNull TextView text,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageButton = imageButton;
    this.keyButton = keyButton;
    this.overlay = overlay;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
