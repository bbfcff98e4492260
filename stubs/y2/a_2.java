package y2;

/**
 * Stand-in for the networking library's image-loader initialiser (Fast Android Networking,
 * R8-renamed; not served from any registry). The app loads its images with other libraries and
 * never asks this one for an image, so there is nothing to set up.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a() {
    }
}
