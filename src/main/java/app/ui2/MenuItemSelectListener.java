/*
 * Routes popup menu choices on the checkout screen. The currency item opens CurrencyActivity with
 * the activity's h value. The privacy, refund and terms items each open WebViewActivity with a
 * title and a URL taken from string resources. Handled items return true, and any other id returns
 * false.
 */
package app.ui2;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenvivia.androidapi.FenviviaCheckoutActivity;
import com.fenvivia.androidapi.views.CurrencyActivity;
import com.fenvivia.androidapi.views.WebViewActivity;
import com.synorio.norbevex.R;

public final class MenuItemSelectListener implements PopupMenu.OnMenuItemClickListener {
    public final FenviviaCheckoutActivity.b_2 host;

    public MenuItemSelectListener(FenviviaCheckoutActivity.b_2 host) {
        this.host = host;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        int code = FenviviaCheckoutActivity.k;
        // The enclosing checkout activity is reached through the host's this$0; it supplies the
        // context, the string keys and startActivity.
        FenviviaCheckoutActivity activity = this.host.this$0;
        if (itemId == R.id.id_currency) {
            Intent intent = new Intent(activity.getApplicationContext(), CurrencyActivity.class);
            // The extra's key is itself a string resource, so the receiving activity must read it
            // with the same resource.
            intent.putExtra(activity.getString(R.string.CURRENCY_STRING), activity.h);
            activity.startActivity(intent);
            return true;
        } else if (itemId == R.id.id_privacy_policy) {
            Intent intent2 = new Intent(activity.getApplicationContext(), WebViewActivity.class);
            // Both the keys and the values of these extras come from resources: the title goes
            // under WEBVIEW_STRING and the address under WEBVIEW_URL.
            intent2.putExtra(activity.getString(R.string.WEBVIEW_STRING), activity.getResources().getString(R.string.privacy_policy));
            intent2.putExtra(activity.getString(R.string.WEBVIEW_URL), activity.getResources().getString(R.string.privacy_policy_url));
            activity.startActivity(intent2);
            return true;
        } else if (itemId == R.id.id_refund_policy) {
            Intent intent3 = new Intent(activity.getApplicationContext(), WebViewActivity.class);
            intent3.putExtra(activity.getString(R.string.WEBVIEW_STRING), activity.getResources().getString(R.string.refund_policy));
            intent3.putExtra(activity.getString(R.string.WEBVIEW_URL), activity.getResources().getString(R.string.refund_policy_url));
            activity.startActivity(intent3);
            return true;
        } else if (itemId != R.id.id_terms_conditions) {
            return false;
        } else {
            Intent intent4 = new Intent(activity.getApplicationContext(), WebViewActivity.class);
            intent4.putExtra(activity.getString(R.string.WEBVIEW_STRING), activity.getResources().getString(R.string.terms_conditions));
            intent4.putExtra(activity.getString(R.string.WEBVIEW_URL), activity.getResources().getString(R.string.terms_conditions_url));
            activity.startActivity(intent4);
            return true;
        }
    }
}
