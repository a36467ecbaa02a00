/*
 * Holds a FrameLayout root with an inner content frame, a RecyclerView and the text view
 * emptyText. No bind or inflate is present, so the caller supplies all four views. contentFrame
 * and rootView share a type, so their order in the call matters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout rootView;

  public RecyclerFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.listView = listView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
