/*
 * Handles a click on a WalletCardData row of SearchAdapter. It saves the item's subtitle as a
 * recent search and opens OtherProfileActivity with the item's title as the "userId" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import ir.ralteria.tamukandroidclient.ui.biz.profile.other_profile.OtherProfileActivity;
import app.cache2.SearchState;
import app.bravitia.model.WalletCardData;

public final class ProfileClickListener2 implements View.OnClickListener {

    public final int position;

    public final SearchAdapter adapter;

    public ProfileClickListener2(SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SearchAdapter adapter = this.adapter;
        // The item is read by the saved position at click time, so the cast throws if the list now
        // holds another class at that index.
        SearchState.addRecentSearch(adapter.context, ((WalletCardData) adapter.items.get(this.position)).subtitle);
        Intent intent = new Intent(adapter.context, OtherProfileActivity.class);
        intent.putExtra("userId", ((WalletCardData) adapter.items.get(this.position)).title);
        adapter.context.startActivity(intent);
    }
}
