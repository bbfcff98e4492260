package blur;

import android.content.Context;

/**
 * Stands in for BlurView's RenderScriptBlur (the library is not served, and RenderScript is not
 * available here): the blur algorithm a controller would use.
 */
public final class BlurAlgorithm {

    public final Context context;

    public BlurAlgorithm(Context context) {
        this.context = context;
    }
}
