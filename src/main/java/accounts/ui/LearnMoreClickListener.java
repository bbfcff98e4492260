/*
 * Opens the in-app web view on a fixed page about user accounts when the learn-more link is
 * tapped, starting it from the fragment held by the adapter's callback.
 */
package accounts.ui;

import android.content.Intent;
import android.view.View;

import accounts.all_accounts.support.AccountsFragmentHolder;
import androidx.fragment.app.Fragment;

import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;

public class LearnMoreClickListener implements View.OnClickListener {
    public final CreateAccountAdapter adapter;

    public LearnMoreClickListener(CreateAccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        AccountsFragmentHolder holder = ((AccountsFragmentHolder) adapter.callback);
        Fragment fragment = holder.fragment;

        // requireActivity throws if the fragment is not attached, so this needs the fragment to be
        // on screen.
        Intent intent = new Intent(fragment.requireActivity(), WebViewActivity.class);
        // The page address travels as a string extra under the key link_key.
        intent.putExtra("link_key", "https://app.example/about-user-accounts/");
        fragment.startActivity(intent);

    }
}
