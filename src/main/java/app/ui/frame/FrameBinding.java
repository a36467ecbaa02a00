/*
 * View binding that pairs a FrameLayout root with its text view; getRoot returns that FrameLayout,
 * and both views arrive ready through the constructor, with nothing looked up here.
 */
package app.ui.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
	@NonNull
	public final FrameLayout root;

	@NonNull
	public final AppCompatTextView textView;

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

	public FrameBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView textView) {
		this.root = root;
		this.textView = textView;
	}
}
