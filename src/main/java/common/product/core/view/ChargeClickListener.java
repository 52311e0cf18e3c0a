/*
 * Forwards a click to the owner's showChargeDetail, letting the owning screen show its charge
 * details.
 */
package common.product.core.view;

import android.view.View;

import common.product.core.channel.AdManager;

/**
 * The fast-charging tip's button: shows the charge details.
 */
public final class ChargeClickListener implements View.OnClickListener {
    public final AdManager.AdListener owner;

    public ChargeClickListener(AdManager.AdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showChargeDetail();
    }
}
