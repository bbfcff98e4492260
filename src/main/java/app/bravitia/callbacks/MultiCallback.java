package app.bravitia.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import com.google.firebase.FirebaseCommonRegistrar;

import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads transport contexts from a cursor, reports the installer package and prints failures.
 */
public final class MultiCallback implements q.a_2, m8.f_2.a_2, l6.e_2 {

    /**
     * Builds one entry per cursor row, in cursor order. An empty cursor gives an empty list. The
     * cursor is left open for the caller.
     */
    @Override
    public Object apply(Object arg) {
        Cursor cursor = (Cursor) arg;
        List backendTransportInfosList = new ArrayList<>();
        while (cursor.moveToNext()) {
            r4.c_2.a_2 builder = r4.k_2.a();
            builder.b(cursor.getString(1));
            builder.c(z4.a_2.b(cursor.getInt(2)));
            // Column 3 is Base64 text decoded with the default flags. A null column stays null
            // instead of becoming an empty array.
            String payload = cursor.getString(3);
            builder.b = payload == null ? null : Base64.decode(payload, 0);
            backendTransportInfosList.add(builder.a());
        }
        return backendTransportInfosList;
    }

    @Override
    public String b(Context context) {
        // A null installer name, such as for an app installed outside a store, is returned as an
        // empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    /**
     * The failure is only printed and nothing is rethrown, so the caller continues.
     */
    @Override
    public void m(Exception arg) {
        int signatureSize = ActivationCodeFragment.INITIAL_VALUE;
        arg.printStackTrace();
    }
}
