package app.injection;

import component.GeneratedComponent;
import lifecycle.ViewComponentHolder;

/**
 * View component base, exposing the builder interface the view holder expects.
 */
public abstract class ViewComponentBase implements ViewComponentHolder.Builder,
		GeneratedComponent {
}
