package app.cache2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

// Opens the Bravitia folder in Downloads with a file manager
public final class DownloadFolderClickListener implements View.OnClickListener {
    /**
     * Used both to resolve a handler and to start it.
     */
    public final Context context;

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        File downloadsFolder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Bravitia"); // Get the Bravitia folder in Downloads

        // The folder is created before the intent so that a file manager has something to open.
        if (!downloadsFolder.exists()) {
            downloadsFolder.mkdirs(); // Create the folder if it doesn't exist
        }

        // Parse the folder path as a URI
        String folderPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "Bravitia";
        // Parsing a plain path gives a URI with no scheme.
        Uri folderUri = Uri.parse(folderPath);

        // Create an intent to open the folder
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only apps that declare a filter for "resource/folder" resolve this intent. If none does,
        // the toast below is shown.
        intent.setDataAndType(folderUri, "resource/folder");

        // Check if there's an app to handle this intent and start it
        if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
            context.startActivity(intent);
        } else {
            // Show a toast if no file manager app is found
            Toast.makeText(
                    context,
                    "برای استفاده از این قابلیت نیاز به نصب یک اپلیکیشن مدیریت فایل دارید.",
                    0
            ).show();
        }
    }

    // Constructor to store the Context reference
    public DownloadFolderClickListener(Context context) {
        this.context = context;
    }
}
