package sharing;

import android.content.Intent;

/**
 * Share intents: drops the clip data and the read grant it carried, so no stream is shared.
 */
public final class ShareIntentCompat {

    public static void removeClipData(Intent intent) {
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
