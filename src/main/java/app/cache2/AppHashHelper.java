/*
 * Derives short app hashes from this app's package name and each of its signing certificates, and
 * logs each one. collectKeyHashes reads the certificates through the wrapped context. It hands
 * each one, with the package name, to computeHash, which digests the pair with SHA-256 and trims
 * the Base64 form to 11 characters.
 */
package app.cache2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public final class AppHashHelper extends ContextWrapper {
    public static final String logTag = AppHashHelper.class.getSimpleName();

    public AppHashHelper(Context context) {
        super(context);
        collectKeyHashes();
    }

    // Builds the 11-character app hash from the package name and a signing certificate.
    public static String computeHash(String str, String str2) {
        // One space joins the name and the certificate string before hashing, so changing this
        // separator changes every hash.
        String str3 = str + " " + str2;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str3.getBytes(StandardCharsets.UTF_8));
            // Nine digest bytes are 72 bits, which Base64 writes as 12 characters. Flags 3 drop
            // padding and line breaks, and substring keeps the first 11.
            String substring = Base64.encodeToString(Arrays.copyOfRange(messageDigest.digest(), 0, 9), 3).substring(0, 11);
            Log.d(logTag, String.format("pkg: %s -- hash: %s", str, substring));
            return substring;
        } catch (NoSuchAlgorithmException e) {
            Log.e(logTag, "hash:NoSuchAlgorithm", e);
            return null;
        }
    }

    public final ArrayList<String> collectKeyHashes() {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            String packageName = getPackageName();
            // Flag 64 asks the package manager to fill in the signatures array.
            Signature[] signatureArr = getPackageManager().getPackageInfo(packageName, 64).signatures;
            for (Signature signature : signatureArr) {
                String computeHash = computeHash(packageName, signature.toCharsString());
                // A null hash, returned when SHA-256 is unavailable, is left out of the list. An
                // unknown package leaves the list empty.
                if (computeHash != null) {
                    arrayList.add(String.format("%s", computeHash));
                }
                String str = logTag;
                Log.v(str, "Hash " + computeHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, "Unable to find package to obtain hash.", e);
        }
        return arrayList;
    }
}
