package app.cache2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All methods use the "userPrefs" file with mode 0, which is Context.MODE_PRIVATE.
 */
public final class TokenPreferences {

    // Function to get the BIZ access token from the user preferences
    public static String getBizAccessToken(Context context) {
        // Fetch the token with a default empty string
        return context.getSharedPreferences("userPrefs", 0).getString("accessTokenBIZ", "");
    }

    // Function to get the main access token from the user preferences
    public static String getAccessToken(Context context) {
        // Fetch the token with a default empty string
        return context.getSharedPreferences("userPrefs", 0).getString("accessToken", "");
    }

    // Function to check if the user is authenticated (access token exists)
    public static boolean hasAccessToken(Context context) {
        // Return true if the access token exists and is not empty
        String token = context.getSharedPreferences("userPrefs", 0).getString("accessToken", "");
        // A stored empty string counts as unauthenticated, the same as a missing key.
        return token != null && !token.isEmpty();
    }

    // Function to clear the BIZ tokens (access and refresh) from the user preferences
    public static void clearTokens(Context context) {
        // Open the preferences in edit mode
        SharedPreferences.Editor editor = context.getSharedPreferences("userPrefs", 0).edit();

        // Remove the BIZ-specific tokens
        editor.remove("accessTokenBIZ");
        // Only the BIZ keys are removed. "accessToken" stays, so hasAccessToken still reports the
        // main token afterwards.
        editor.remove("refreshTokenBIZ");

        // Persist the changes
        editor.apply();
    }
}
