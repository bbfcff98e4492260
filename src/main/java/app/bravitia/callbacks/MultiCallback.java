/*
 * Groups three unrelated callbacks in one class with no fields. One turns cursor rows into
 * TransportContext objects, one returns a text form of the installing app's package name, and one
 * prints failures.
 */
package app.bravitia.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import ir.ralteria.tamukandroidclient.ui.super_app.login.activation_code.ActivationCodeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads transport contexts from a cursor, reports the installer package and prints failures.
 */
public final class MultiCallback implements LibraryVersionComponent.VersionExtractor<Context>, m8.f_2.a_2, OnFailureListener {

    @Override
    public Object apply(Object arg) {
        // The cursor is read from its current position to the end. Column 1 gives the backend
        // name, column 2 the priority through PriorityMapping, and column 3 the extras.
        Cursor cursor = (Cursor) arg;
        List backendTransportInfosList = new ArrayList<>();
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder();
            builder.setBackendName(cursor.getString(1));
            builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            String payload = cursor.getString(3);
            // A null payload stays null. Otherwise the text is Base64-decoded with default flags.
            builder.setExtras(payload == null ? null : Base64.decode(payload, 0));
            backendTransportInfosList.add(builder.build());
        }
        return backendTransportInfosList;
    }

    @Override
    public String extract(Context context) {
        // A null installer becomes an empty string. Spaces and slashes become underscores, so "a
        // b/c" turns into "a_b_c".
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override
    public void onFailure(Exception arg) {
        int signatureSize = ActivationCodeFragment.INITIAL_VALUE;
        // The failure is only printed; nothing is retried or passed on.
        arg.printStackTrace();
    }
}
