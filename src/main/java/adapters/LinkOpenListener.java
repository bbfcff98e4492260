/*
 * Click handler that opens its captured link in WebViewActivity, passing it under the link_key
 * extra.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;

public final class LinkOpenListener implements View.OnClickListener {

    public final LinkAdapter adapter;
    public final String link;

    public LinkOpenListener(LinkAdapter adapter, String link) {
        this.adapter = adapter;
        this.link = link;
    }

    @Override
    public final void onClick(View v) {
        // Reads the adapter's context, which onCreateViewHolder sets before any row exists to be
        // clicked.
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        intent.putExtra("link_key", link);
        adapter.context.startActivity(intent);
    }
}
