package subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import com.ralretia.antivirus.R$string;

import java.util.ArrayList;

import billing.SubscriptionPresenter;

/**
 * Lets the user pick one month, three months or one year without ads. The prices are filled in
 * from productDetailsList once the store has answered; until then the plain labels stay.
 */
public final class SubscriptionDialog extends Dialog implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    /** Product details from the billing client; empty while the store offers nothing. */
    public final ArrayList productDetailsList = new ArrayList();
    public SubscriptionPresenter presenter;

    public SubscriptionDialog(Activity activity) {
        super(activity);
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R$layout.in_app_charging_detail_dialog);
        ((TextView) findViewById(R$id.billing_content)).setText(R$string.in_app_detail_dialog_desc);
        ((TextView) findViewById(R$id.rb_one_month)).setText(context.getString(R$string.in_app_detail_price_one_month, "-"));
        ((TextView) findViewById(R$id.rb_three_months)).setText(context.getString(R$string.in_app_detail_price_three_months, "-"));
        ((TextView) findViewById(R$id.rb_one_year)).setText(context.getString(R$string.in_app_detail_price_one_year, "-"));
        ((RadioGroup) findViewById(R$id.rb_prices)).check(R$id.rb_one_year);
        findViewById(R$id.bt_sure).setOnClickListener(this);
        findViewById(R$id.iv_close).setOnClickListener(this);
        presenter = new SubscriptionPresenter(this);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R$id.iv_close) {
            dismiss();
            return;
        }
        int checked = ((RadioGroup) findViewById(R$id.rb_prices)).getCheckedRadioButtonId();
        // Offer index: 0 one month, 1 three months, 2 one year.
        int level = checked == R$id.rb_one_month ? 0 : checked == R$id.rb_three_months ? 1 : 2;
        presenter.subscribe(level);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.purchaseManager.disconnect();
        }
    }
}
