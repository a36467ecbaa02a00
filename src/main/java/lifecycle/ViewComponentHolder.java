package lifecycle;

import app.injection.ViewCImpl;

/** The view components' side of the hand-written components. */
public final class ViewComponentHolder {

    private ViewComponentHolder() {
    }

    /** Marks a view component base. */
    public interface Builder {
    }

    /** An activity component: builds the view components of its views. */
    public interface Source {
        ViewCImpl e();
    }
}
