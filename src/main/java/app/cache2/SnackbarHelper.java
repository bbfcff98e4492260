package app.cache2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bravitia.R;
import app.ui.common.ActionClickListener;
import app.ui.buttons.ClickRouter;
import app.ui.profile.ClickDispatcher;
import dialogs.ViewClickListener;

import com.google.android.material.snackbar.Snackbar;

/**
 * Each snackbar shows an inflated custom layout inside a transparent, unpadded container. The
 * layout is added at index 0, ahead of the container's existing children.
 */
public final class SnackbarHelper {

    /**
     * The Snackbar members used here are restricted to the library group, so the lint check is
     * suppressed.
     */
    @SuppressLint("RestrictedApi")
    public static void showDownloadSnackbar(Context context, ViewGroup viewGroup, String downloadPath) {
        // Create the Snackbar with an empty message since we'll use custom views
        Snackbar snackbar = Snackbar.make(viewGroup, "", Snackbar.LENGTH_LONG);
        snackbar.setDuration(-2); // Make Snackbar persistent (doesn't auto-dismiss)

        // Inflate the custom layout for the download Snackbar
        View snackbarView = LayoutInflater.from(context).inflate(R.layout.snack_bar_download_directory, null);

        // Style the Snackbar's container
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Clearing the background and padding lets the custom layout draw the whole snackbar.
        layout.setBackgroundColor(Color.TRANSPARENT); // Transparent background for custom layout
        layout.setPadding(0, 0, 0, 0);

        // Attach the close button's click listener
        ImageView closeButton = (ImageView) snackbarView.findViewById(R.id.close);
        // The close listener is given the snackbar itself. Each helper uses its own listener class
        // and number: 11 here, 8, 5 and 16 below.
        ViewClickListener closeClickListener = new ViewClickListener(11, snackbar);
        closeButton.setOnClickListener(closeClickListener);

        // Set the download path message
        TextView txtDownloadPath = snackbarView.findViewById(R.id.txt);
        // The path is only displayed. Tapping the container always opens Downloads/Bravitia, whatever
        // path is passed.
        txtDownloadPath.setText(downloadPath);

        // Set up click listener for the whole Snackbar to open the download folder
        DownloadFolderClickListener downloadFolderClickListener = new DownloadFolderClickListener(context);
        ((Snackbar.SnackbarLayout) snackbar.getView()).setOnClickListener(downloadFolderClickListener);

        // Add the custom layout to the Snackbar
        layout.addView(snackbarView, 0);

        // Show the Snackbar
        snackbar.show();
    }

    /**
     * This is the only helper that returns the snackbar, so the caller keeps a handle to it after
     * it is shown. It has no message text and no tap action on the container.
     */
    @SuppressLint("RestrictedApi")
    public static Snackbar showUploadSnackbar(Context context, ViewGroup viewGroup) {
        // Create a Snackbar with an empty message (since we'll customize the layout)
        Snackbar snackbar = Snackbar.make(viewGroup, "", Snackbar.LENGTH_LONG);
        snackbar.setDuration(-2); // Make the Snackbar persistent (won't auto-dismiss)

        // Inflate the custom layout for the upload Snackbar
        View snackbarView = LayoutInflater.from(context).inflate(R.layout.snack_bar_upload_photo, null);

        // Style the Snackbar's container
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT); // Custom transparent background
        snackbarLayout.setPadding(0, 0, 0, 0); // Remove any default padding

        // Attach the close button's click listener
        ImageView closeButton = (ImageView) snackbarView.findViewById(R.id.close);
        // ClickRouter gets the snackbar and the code 8.
        ClickRouter closeClickListener = new ClickRouter(8, snackbar);
        closeButton.setOnClickListener(closeClickListener);

        // Add the custom layout to the Snackbar
        snackbarLayout.addView(snackbarView, 0);

        // Show the Snackbar
        snackbar.show();
        // The snackbar is already shown when it is returned.
        return snackbar;
    }

    /**
     * Same structure as the download variant, but the message goes into txt_error_message and
     * there is no tap action on the container.
     */
    @SuppressLint("RestrictedApi")
    public static void showErrorSnackbar(Context context, ViewGroup viewGroup, String errorMessage) {
        // Create a Snackbar with an empty message (since we'll customize the layout)
        Snackbar snackbar = Snackbar.make(viewGroup, "", Snackbar.LENGTH_LONG);
        snackbar.setDuration(10000); // Snackbar will be shown for 10 seconds (10000ms)

        // Inflate the custom layout for the error Snackbar
        View snackbarView = LayoutInflater.from(context).inflate(R.layout.snack_bar_error, null);

        // Style the Snackbar's container
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT); // Set a custom transparent background
        snackbarLayout.setPadding(0, 0, 0, 0); // Remove any default padding

        // Attach the close button's click listener
        ImageView closeButton = (ImageView) snackbarView.findViewById(R.id.close);
        // ClickDispatcher gets the snackbar and the code 5.
        ClickDispatcher closeClickListener = new ClickDispatcher(5, snackbar);
        closeButton.setOnClickListener(closeClickListener);

        // Set the error message text
        TextView txtMessage = (TextView) snackbarView.findViewById(R.id.txt_error_message);
        txtMessage.setText(errorMessage); // Set the error message

        // Add the custom layout to the Snackbar
        snackbarLayout.addView(snackbarView, 0);

        // Show the Snackbar
        snackbar.show();
    }

    /**
     * Accepts any View, not only a ViewGroup, as the anchor.
     */
    @SuppressLint("RestrictedApi")
    public static void showSimpleSnackbar(Context context, View view, String message) {
        // Create a Snackbar with an empty message (since we'll customize the layout)
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        snackbar.setDuration(10000); // Duration for Snackbar to be visible (10 seconds)

        // Inflate the custom layout for the simple Snackbar
        View snackbarView = LayoutInflater.from(context).inflate(R.layout.snack_bar_simple, null);

        // Style the Snackbar's container
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT); // Set transparent background
        snackbarLayout.setPadding(0, 0, 0, 0); // Remove default padding

        // Attach the close button's click listener
        ImageView closeButton = (ImageView) snackbarView.findViewById(R.id.close);
        // ActionClickListener gets the snackbar and the code 16.
        ActionClickListener closeClickListener = new ActionClickListener(16, snackbar);
        closeButton.setOnClickListener(closeClickListener);

        // Set the message text for the snackbar
        TextView txtMessage = (TextView) snackbarView.findViewById(R.id.txt_message);
        txtMessage.setText(message); // Set the provided message

        // Add the custom layout to the Snackbar
        snackbarLayout.addView(snackbarView, 0);

        // Show the snackbar
        snackbar.show();
    }
}
