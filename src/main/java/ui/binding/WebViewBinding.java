package ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the in-app web page: the loading bar and the web view.
 */
public final class WebViewBinding {
    public final LinearLayout root;

    public final LinearProgressIndicator progressIndicator;

    public final WebView webView;

    public WebViewBinding(LinearLayout root, LinearProgressIndicator progressIndicator, WebView webView) {
        this.root = root;
        this.progressIndicator = progressIndicator;
        this.webView = webView;
    }
}
