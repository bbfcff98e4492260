/*
 * Records at class load whether the device runs API 21 or newer: 2 if so, otherwise 1.
 */
package reveal;

import android.os.Build;

public final class RevealMode {
    public static int revealMode;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            revealMode = 2;
        } else {
            revealMode = 1;
        }
    }
}
