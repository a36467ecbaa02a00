/*
 * Holds a LinearLayout root with an ExpandableTextView and a plain TextView label, both set once
 * in the constructor; getRoot returns the LinearLayout so the pair can be added to a parent as one
 * unit.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.synorio.norbevex.util.view.ExpandableTextView;

public final class ExpandableTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final TextView label;

  public ExpandableTextBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandableText, @NonNull TextView label) {
    this.rootView = rootView;
    this.expandableText = expandableText;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
