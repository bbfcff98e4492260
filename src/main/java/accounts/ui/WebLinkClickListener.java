/*
 * Opens a post's link in WebViewActivity when its view is clicked, passing the link under the
 * extra key "link_key". It reaches the hosting fragment through the adapter's listener, which must
 * be a SuperAppHomeActionListener or the cast throws ClassCastException; requireActivity and
 * requireContext throw IllegalStateException if that fragment is not attached.
 */
package accounts.ui;

import android.content.Intent;
import android.view.View;

import app.storage.WpPost;

import homeactions.HomeActionListener;

import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;

import wp.posts.SuperAppHomeActionListener;

public final class WebLinkClickListener implements View.OnClickListener {
    public final WpPostAdapter adapter ;
    public final WpPost item;

    public WebLinkClickListener(WpPostAdapter adapter, WpPost item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HomeActionListener listener = adapter.listener;
        String link = item.link;
        SuperAppHomeActionListener homeListener = (SuperAppHomeActionListener) listener;
        Intent intent = new Intent(homeListener.fragment.requireActivity(), WebViewActivity.class);
        intent.putExtra("link_key", link);
        homeListener.fragment.requireContext().startActivity(intent);
    }
}
