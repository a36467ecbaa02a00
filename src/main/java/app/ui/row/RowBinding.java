/*
 * View binding for a LinearLayout row that holds an icon, a title and a subtitle text view;
 * getRoot returns the LinearLayout. All four views are passed in ready, none are looked up here,
 * and all are kept as final fields.
 */
package app.ui.row;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final ImageView icon;
	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final AppCompatTextView subtitle;

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

	public RowBinding(
			@NonNull LinearLayout root,
			@NonNull ImageView icon,
			@NonNull AppCompatTextView title,
			@NonNull AppCompatTextView subtitle
	) {
		this.root = root;
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}
}
