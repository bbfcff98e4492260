package y2;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the networking library's shared client slot (Fast Android Networking, R8-renamed;
 * not served from any registry). A request that was given no client of its own is sent with this
 * one.
 */
public final class c_2 {

    public static OkHttpClient a;

    private c_2() {
    }
}
