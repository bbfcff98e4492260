/*
 * Mixes static helpers with a Firebase ComponentFactory. Two builders turn a base-address
 * StringBuilder and a file path into an ImageRequest. create collects every LibraryVersion in the
 * container and pairs the set with a shared VersionRegistrar that it creates lazily. Four lookups
 * map small numeric codes to fixed strings and throw for any other code.
 */
package app.adapter;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

import imaging.ImageLoader;
import imageload.ImageRequest;
import versions.LibraryVersion;
import versions.VersionPublisher;
import versions.VersionRegistrar;

public final class ServiceRegistrar implements ComponentFactory {
    /**
     * Appends to the caller's builder, so each call needs a fresh one; callers here pass a new
     * builder from UrlBuilder.start each time.
     */
    public static ImageRequest buildImageRequest(StringBuilder rawBaseAddress, String imagePath, ImageLoader loader) {
        rawBaseAddress.append(imagePath);
        return loader.load(rawBaseAddress.toString());
    }

    /**
     * Same URL building as buildImageRequest, plus the placeholder resource set on the request
     * before it is returned.
     */
    public static ImageRequest buildImageRequestWithPlaceholder(StringBuilder rawBaseAddress, String imagePath, ImageLoader loader, int placeHolderResId) {
        rawBaseAddress.append(imagePath);
        ImageRequest request = loader.load(rawBaseAddress.toString());
        request.placeholder(placeHolderResId);
        return request;
    }

    @Override
    public Object create(ComponentContainer container) {
        Set<LibraryVersion> versions = container.setOf(LibraryVersion.class);
        // Checked once without a lock and again inside a block synchronized on
        // VersionRegistrar.class, so concurrent first calls through this method create at most one
        // registrar.
        VersionRegistrar instance = VersionRegistrar.instance;
        if (instance == null) {
            synchronized (VersionRegistrar.class) {
                instance = VersionRegistrar.instance;
                if (instance == null) {
                    instance = new VersionRegistrar();
                    VersionRegistrar.instance = instance;
                }
            }
        }
        return new VersionPublisher(versions, instance);
    }

    /**
     * Codes 1 to 7 map to image type names; for example, 6 gives "commodity". throw null raises
     * NullPointerException for any other code, including 0.
     */
    public static String imageTypeName(int i) {
        switch (i) {
            case 1:
                return "profile";
            case 2:
                return "stamp";
            case 3:
                return "signature";
            case 4:
                return "logo";
            case 5:
                return "post";
            case 6:
                return "commodity";
            case 7:
                return "work_experience";
            default:
                throw null;
        }
    }

    /**
     * Codes 1, 2 and 3 map to pending, accepted and rejected; any other code throws
     * NullPointerException.
     */
    public static String statusName(int state) {
        switch (state) {
            case 1:
                return "pending";
            case 2:
                return "accepted";
            case 3:
                return "rejected";
            default:
                throw null;
        }
    }

    /**
     * Code 1 gives "additive" and 2 gives "decrease"; anything else throws NullPointerException.
     */
    public static String changeTypeName(int state) {
        switch (state) {
            case 1:
                return "additive";
            case 2:
                return "decrease";
            default:
                throw null;
        }
    }

    /**
     * User-facing text for the same codes 1 to 3 as statusName, in the same order; other codes
     * throw NullPointerException.
     */
    public static String statusTextName(int i) {
        switch (i) {
            case 1:
                return "در حال بررسی";
            case 2:
                return "تایید شده";
            case 3:
                return "رد شده";
            default:
                throw null;
        }
    }

}
