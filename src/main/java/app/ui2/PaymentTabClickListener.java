/*
 * On click, switches the checkout screen to the express tab. It passes a PayPalFragment to a
 * fragment transaction for the fraglyout container, restyles the two tab buttons so express looks
 * selected, and hides the confirm button. The fragment is cached in the activity's g field and
 * reused on later clicks, so the bundle is applied only when a new fragment is made.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import app.click.PayPalFragment;

import com.fenvivia.androidapi.FenviviaCheckoutActivity;
import com.fenvivia.androidapi.models.SdkRequest;
import com.synorio.norbevex.R;

import compat.ContextDrawables;

public final class PaymentTabClickListener implements View.OnClickListener {
    public final FenviviaCheckoutActivity activity;
    public final Bundle args;
    public final Button creditCardTab;
    public final Button expressTab;

    /**
     * Mind the argument order: the third argument is the express tab and the fourth is the credit
     * card tab.
     */
    public PaymentTabClickListener(FenviviaCheckoutActivity fenviviaCheckoutActivity, Bundle bundle, Button button, Button button2) {
        this.activity = fenviviaCheckoutActivity;
        this.args = bundle;
        this.expressTab = button;
        this.creditCardTab = button2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A new transaction is built from the activity's e on every click.
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(this.activity.e);
        // Lookup order: the cached g first, then the support fragment manager's D with "i", then a
        // new fragment. Only a new fragment receives args.
        if (this.activity.g == null) {
            SdkRequest sdkRequest = PayPalFragment.sdkRequest;
            FenviviaCheckoutActivity fenviviaCheckoutActivity = this.activity;
            fenviviaCheckoutActivity.g = (PayPalFragment) fenviviaCheckoutActivity.getSupportFragmentManager().D("i");
            if (this.activity.g == null) {
                this.activity.g = new PayPalFragment();
                this.activity.g.setArguments(this.args);
            }
        }
        FenviviaCheckoutActivity fenviviaCheckoutActivity2 = this.activity;
        PayPalFragment payPalFragment = fenviviaCheckoutActivity2.g;
        SdkRequest sdkRequest2 = PayPalFragment.sdkRequest;
        // The same "i" string is used in the lookup above, so the two must change together.
        transaction.e(R.id.fraglyout, payPalFragment, "i");
        transaction.g();
        // Express gets the selected background and white text, and credit card gets the plain
        // background and blue text. The confirm button is then set to visibility 4, which is
        // View.INVISIBLE, so it is hidden but keeps its layout space.
        this.expressTab.setBackgroundResource(R.drawable.bg_tab_expresscheckout_sel);
        this.creditCardTab.setBackgroundResource(R.drawable.bg_tab_creditcard);
        Button button = this.expressTab;
        button.setTextColor(ContextDrawables.getColor(this.activity.getApplicationContext(), R.color.colorPureWhite));
        this.creditCardTab.setTextColor(ContextDrawables.getColor(this.activity.getApplicationContext(), R.color.colorFenviviaBlue));
        ((AppCompatTextView) this.activity.findViewById(R.id.confirm_button)).setVisibility(4);
    }
}
