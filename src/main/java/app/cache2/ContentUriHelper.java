package app.cache2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class ContentUriHelper {
    // Utility to read data column value from a content URI
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String columnName = "_data";  // The column name to fetch the file path
        String[] projection = {columnName};

        try {
            // Query the content resolver to fetch the file path from the URI
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // A null cursor and an empty result both fall through to the null return.
            if (cursor != null && cursor.moveToFirst()) {
                // Retrieve the column index and get the string value (file path)
                int columnIndex = cursor.getColumnIndexOrThrow(columnName);
                // Only the first row is read. If the provider has no _data column,
                // getColumnIndexOrThrow throws, and the finally block still closes the cursor.
                return cursor.getString(columnIndex);
            }
        } finally {
            // Ensure cursor is closed to avoid memory leaks
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;  // Return null if no path is found
    }
}
