/*
 * Loads the web address from the "link_key" extra into an in-app WebView with JavaScript on, with
 * a loading bar above the page. onCreate finds both views by id and throws if either is missing,
 * and the back key steps through the page history before leaving the screen.
 */
package ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.bravitia.R;
import app.webview.WebProgressClient;

import base.BaseActivity;

import ui.binding.WebViewBinding;

import views.ViewFinder;

/**
 * Shows the page of the "link_key" extra inside the app, with a loading bar.
 */
public class WebViewActivity extends BaseActivity {

    public WebViewBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // Holds the id of the next view to look up, so the exception below names the first one
        // missing. For example, if the progress bar is found but the web view is not, it names
        // web_view.
        int missingId = R.id.progress_indicator;
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewFinder.find(root, R.id.progress_indicator);
        if (progressIndicator != null) {
            missingId = R.id.web_view;
            WebView webView = (WebView) ViewFinder.find(root, R.id.web_view);
            if (webView != null) {
                binding = new WebViewBinding((LinearLayout) root, progressIndicator, webView);
            }
        }
        // The binding is built only when both views were found, so a null binding means a required
        // view is absent.
        if (binding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(binding.root);

        // Links open in this view; the chrome client moves the loading bar.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient with no overrides makes links open inside this view, so canGoBack has a
        // history to walk.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebProgressClient(this));
        binding.webView.loadUrl(getIntent().getStringExtra("link_key"));
    }

    @Override
    public final void onBackPressed() {
        // Back walks the page history first and closes the screen at its start.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
