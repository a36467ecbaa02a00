/*
 * Base for paging recycler views that pick their injection target from an int variant passed in by
 * the subclass constructor. The constructor stores the variant and then injects at once. Every
 * variant gets the same lazily created ViewComponentManager. Only injectView differs, choosing the
 * injector interface and the concrete type the object is cast to.
 */
package app.lobby.list;

import android.content.Context;
import android.util.AttributeSet;

import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler;
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieShopProgressivePaginatedRecyclerView;
import com.synorio.norbevex.util.recycler.SoundingRecycler;

import dagger.hilt.internal.GeneratedComponentManager;
import app.recycler.scroll.SoundingRecyclerInjector;
import app.ui.freebie.RecyclerViewInjector;
import app.view.PageListenerRecyclerView;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class PrizeListPagingBase extends PageListenerRecyclerView implements GeneratedComponentManager {
  public ViewComponentManager componentManager;

  public boolean injected = false;

  /**
   * This value is fixed for the object's life. The concrete class must match what injectView casts
   * to for this value, or construction fails with ClassCastException.
   */
  public final int variant;

  public PrizeListPagingBase(Context context, AttributeSet attrs, int defStyle, int variant) {
    super(context, attrs, defStyle);
    // This must come before injectView, because the switch there reads it; an unassigned final int
    // would read as 0 and pick the prize-list case.
    this.variant = variant;
    injectView();
  }

  @Override
public final Object generatedComponent() {
  switch (variant) {
    case 0:
      return getComponentManager().generatedComponent();
    case 1:
      return getComponentManager().generatedComponent();
    default:
      return getComponentManager().generatedComponent();
  }
}

  /**
   * Creates the manager on the first call and returns the cached one afterwards. Each case does
   * the same thing.
   */
  public final ViewComponentManager getComponentManager() {
    switch (variant) {
      case 0:
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
        return componentManager;
      case 1:
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
          return componentManager;
      default:
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
        return componentManager;
    }
  }

  public final ViewComponentManager createComponentManager() {
    switch (variant) {
      case 0:
        return new ViewComponentManager(this, false);
      case 1:
        return new ViewComponentManager(this, false);
      default:
        return new ViewComponentManager(this, false);
    }
  }

  // Variant 0 injects a prize list, 1 a freebie shop list, anything else a sounding recycler.
  public final void injectView() {
    switch (variant) {
      case 0:
        if (!injected) {
          injected = true;
          PrizeListInjector injector = (PrizeListInjector) generatedComponent();
          PrizeListPagingRecycler recycler = (PrizeListPagingRecycler) this;
          injector.injectPrizeList(recycler);
        }
        break;
      case 1:
        if (!injected) {
          injected = true;
          RecyclerViewInjector injector = (RecyclerViewInjector) generatedComponent();
          FreebieShopProgressivePaginatedRecyclerView view = (FreebieShopProgressivePaginatedRecyclerView) this;
          injector.injectRecyclerView(view);
        }
        break;
      default:
        if (!injected) {
          injected = true;
          SoundingRecyclerInjector injector = (SoundingRecyclerInjector) generatedComponent();
          // Casting through View makes the compiler accept the conversion. At run time the object
          // must still be a SoundingRecycler.
          SoundingRecycler recycler = (SoundingRecycler) (android.view.View) this;
          injector.inject(recycler);
        }
        break;
    }
  }
}
