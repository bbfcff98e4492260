/*
 * A dialog without a title bar that shows the sheet_close layout and gives its button a shared
 * click listener, which is built with a kind number and this dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import app.adapter.MultiActionClickListener;
import app.bravitia.R;

/**
 * A notice the user closes with its button.
 */
public final class NoticeDialog extends Dialog {

    public NoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before setContentView; asking after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sheet_close);
        findViewById(R.id.btn_sheet_close).setOnClickListener(new MultiActionClickListener(27, this));
    }
}
