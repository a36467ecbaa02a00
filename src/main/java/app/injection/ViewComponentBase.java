/*
 * Joins the view-component holder's Builder with Hilt's GeneratedComponent marker and declares
 * nothing itself.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import lifecycle.ViewComponentHolder;

public abstract class ViewComponentBase implements ViewComponentHolder.Builder,
		GeneratedComponent {
}
