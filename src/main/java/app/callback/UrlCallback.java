/*
 * Single-method callback that hands over a URL and a second string named avatarUrl.
 */
package app.callback;

import java.net.URL;

public interface UrlCallback {
    void onUrlResult(URL url, String avatarUrl);
}
