package app.login.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import app.adapter.ActionClickListener;
import app.adapter.ActionClickListener2;
import app.bravitia.R;
import app.bravitia.model2.ServiceType;
import app.util.Utils;

/**
 * Tells the user that the page needs a signed-in account; its login button opens LoginActivity
 * for the sub-app, carrying the asking page's extras.
 */
public final class LoginRequiredDialog extends Dialog {

    public final Context context;
    /**
     * The sub-app the login leads to.
     */
    public final ServiceType accountType;
    /**
     * The asking page's extras (page name and data), or null.
     */
    public final Bundle extras;

    public LoginRequiredDialog(Context context, ServiceType accountType) {
        super(context);
        this.context = context;
        this.accountType = accountType;
        this.extras = null;
    }

    /**
     * Asked by a business page (Utils.requireLogin), which hands on its extras.
     */
    public LoginRequiredDialog(Context context, Bundle extras) {
        super(context);
        this.context = context;
        this.accountType = ServiceType.BIZ;
        this.extras = extras;
    }

    /**
     * True when a business account is signed in; otherwise this dialog is shown and false is
     * returned.
     */
    public static boolean checkLogin(Context context) {
        return Utils.requireBizAccount(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_required);
        ((TextView) findViewById(R.id.txt_dialog_desc)).setText(
                context.getString(R.string.login_required_message, accountType.title));
        findViewById(R.id.btn_dialog_ok).setOnClickListener(new ActionClickListener2(24, this));
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new ActionClickListener(24, this));
    }
}
