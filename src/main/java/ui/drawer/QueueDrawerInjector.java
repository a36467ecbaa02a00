/*
 * Injection target that QueueDrawerLayoutBase casts its generated Hilt component to.
 */
package ui.drawer;

import com.synorio.norbevex.ui.main.drawers.QueueDrawerLayout;

public interface QueueDrawerInjector {

  void inject(QueueDrawerLayout queueDrawerLayout);
}
