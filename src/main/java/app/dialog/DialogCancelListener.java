/*
 * Dialog button handler that cancels the dialog it was clicked on, whatever kind was given. The
 * clicked button index is ignored.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    // 0: activity
    // 1: fragment
    // 2: fragment2
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface d, int w) {
        // Every branch, including any unlisted kind, performs the same cancel, so kind has no
        // effect on behaviour.
        switch (kind) {

            case 0: {
                d.cancel();
                break;
            }

            case 1: {
                d.cancel();
                break;
            }
            default: {
                d.cancel();
                break;
            }
        }
    }
}
