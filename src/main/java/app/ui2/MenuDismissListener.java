/*
 * Handles the popup menu closing: it sets the white menu icon through setImageResource on the
 * host's c, then calls dismiss on the popup it was given.
 */
package app.ui2;

import android.widget.PopupMenu;

import com.fenvivia.androidapi.FenviviaCheckoutActivity;
import com.synorio.norbevex.R;

public final class MenuDismissListener implements PopupMenu.OnDismissListener {
    public final FenviviaCheckoutActivity.b_2 host;

    public MenuDismissListener(FenviviaCheckoutActivity.b_2 host) {
        this.host = host;
    }

    @Override // android.widget.PopupMenu.OnDismissListener
    public final void onDismiss(PopupMenu popupMenu) {
        this.host.c.setImageResource(R.drawable.ic_menu_white_36dp);
        popupMenu.dismiss();
    }
}
