/*
 * Shows a dialog with no title bar that asks whether to enter the sub-app named by serviceType
 * with the account accountId, inserting the sub-app's title into the message. The yes button hands
 * the sub-app's key and the account id to LoginActivity and then closes the dialog. The cancel and
 * close buttons go to shared listeners, each built with its own kind number and this dialog.
 */
package app.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.adapter.ClickDispatcher;
import app.adapter.ViewClickListener;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

/**
 * Asks whether to enter a sub-app with one of the user's accounts; yes opens the login's account
 * step, which enters with that account.
 */
public final class LoginToSubSystemDialog extends Dialog {

    public final Context context;
    public final ServiceType serviceType;
    public final String accountId;

    public LoginToSubSystemDialog(Context context, ServiceType serviceType, String accountId) {
        super(context);
        this.context = context;
        this.serviceType = serviceType;
        this.accountId = accountId;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature can no longer be
        // requested once the window has content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_to_sub_system);
        ((TextView) findViewById(R.id.txt_dialog_desc)).setText(
                context.getString(R.string.login_to_sub_system_message, serviceType.title));
        // The intent is built only on the tap, so it carries the serviceType and accountId fixed
        // when the dialog was constructed.
        findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("destination_key", serviceType.key);
            intent.putExtra("accountId", accountId);
            context.startActivity(intent);
            // The dialog closes only after startActivity has been called, and the start goes
            // through the stored context rather than through the dialog.
            dismiss();
        });
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new ClickDispatcher(26, this));
        findViewById(R.id.btn_close).setOnClickListener(new ViewClickListener(19, this));
    }
}
