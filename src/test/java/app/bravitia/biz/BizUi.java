package app.bravitia.biz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the Biz screens that the tests repeat: pick from a drop-down, pick a photo. */
final class BizUi {

    private BizUi() {
    }

    /** The permissions a user has granted before: photos and notifications. */
    static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.POST_NOTIFICATIONS");
    }

    /** Lets the main looper's clock run on (debounces and delayed posts). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Chooses the item at the position in the drop-down list shown last. */
    static void choose(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = list(popup.getContentView());
        list.performItemClick(null, position, position);
    }

    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the photo view, chooses the gallery and returns a picked image, as the image picker does. */
    static void pickPhoto(Activity activity, View photoView) throws Exception {
        photoView.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(file)));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the backend holds at the path, read with the signed-in business's token. */
    static JSONObject get(String path) {
        try {
            return BizSeed.send("GET", path, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The row at the position of a list, laid out large enough to hold it. */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 10000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
