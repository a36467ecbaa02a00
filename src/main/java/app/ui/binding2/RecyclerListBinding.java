/*
 * Keeps a LinearLayout root with a button, a RecyclerView, an edit text and a switch, all provided
 * by the caller. getRoot returns the root, and the class does no lookups.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Only the reference is held; nothing in this class sets an adapter or layout manager, which
   * RecyclerView needs before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final SwitchCompat switchControl;

  public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText editText,
      @NonNull SwitchCompat switchControl) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.switchControl = switchControl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
