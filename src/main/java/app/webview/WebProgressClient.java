/*
 * Mirrors a WebView's loading progress on the activity's progress indicator.
 */
package app.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;

public final class WebProgressClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebProgressClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // Below 100 the bar is shown and set, so 40 shows 40. At 100 the value is set first and
        // the bar is then hidden, so it reappears only when a new load reports under 100.
        if (newProgress < 100) {
            ((LinearProgressIndicator) this.activity.binding.progressIndicator).setVisibility(View.VISIBLE);
        }
        ((LinearProgressIndicator) this.activity.binding.progressIndicator).setProgress(newProgress);
        if (newProgress == 100) {
            ((LinearProgressIndicator) this.activity.binding.progressIndicator).setVisibility(View.GONE);
        }
    }
}
