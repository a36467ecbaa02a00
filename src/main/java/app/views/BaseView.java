package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the injected custom views (machine view, control panels, buttons, toolbar views): a
 * FrameLayout that each view inflates its own layout into.
 */
public abstract class BaseView extends FrameLayout {
    /** The view's subscriptions, released when the view leaves the window. */
    public final CompositeDisposable disposableBag = new CompositeDisposable();

    public BaseView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    @Override
    protected void onDetachedFromWindow() {
        disposableBag.clear();
        super.onDetachedFromWindow();
    }
}
