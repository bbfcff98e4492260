/*
 * Handles clicks for the education entry of the landing page, chosen by the action code. Action 0
 * opens a portal URL or the login flow, and action 1 selects bottom-navigation tabs. Any other
 * value sends a logout request when a network is available. The logout branch hides the content
 * and shows the progress bar before sending, then passes the response to a LogoutHandler built on
 * the same ApiClient.
 */
package landing;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.LogoutHandler;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.landing_page.SuperAppLandingPageActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.login.LoginActivity;

import network.NetworkUtils;

import app.util.Utils;

public final class EduClickListener implements View.OnClickListener {
    // Selects which of the click actions below runs
    public final int action;
    public final SuperAppLandingPageActivity activity;

    public EduClickListener(SuperAppLandingPageActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SuperAppLandingPageActivity host = activity;
                // Unlike Biz and Job, the isOffline branch opens a URL instead of starting an
                // activity. The other branch goes through login with "edu.bravitia".
                if (Utils.isOffline(host)) {
                    host.openUrl("https://edu.portal.example/");
                    return;
                }
                Intent intent = new Intent(host, LoginActivity.class);
                intent.putExtra("destination_key", "edu.bravitia");
                host.startActivity(intent);
                return;
            }
            case 1: {
                SuperAppLandingPageActivity host = activity;
                // When hasHomeTab is set, home is selected first and the second tab after it. The
                // second tab is therefore the one left selected in both cases.
                if (host.hasHomeTab) {
                    host.selectNavItem(host.binding.homeTab);
                }
                host.selectNavItem(host.binding.secondTab);
                return;
            }
            default: {
                SuperAppLandingPageActivity host = activity;
                // Without a network no request is built and only a short toast is shown, and
                // content visibility is left unchanged.
                if (NetworkUtils.isNetworkAvailable(host)) {
                    host.binding.contentView.setVisibility(View.INVISIBLE);
                    host.binding.progressBar.setVisibility(View.VISIBLE);
                    ApiClient apiClient = new ApiClient(host, host);
                    apiClient.currentRequestName = "logout";
                    // Method 3 is DELETE
                    s2.c_2.d_2 builder = new s2.c_2.d_2<>("https://auth.portal.example/bapi/authentication/v1/logout");
                    // The headers, HTTP client and response handler all come from this one
                    // ApiClient instance, and LogoutHandler receives that same instance.
                    builder.a(apiClient.authHeaders);
                    builder.a = 3;
                    builder.k = "application/json; charset=utf-8";
                    builder.j = apiClient.httpClient;
                    s2.c_2 request = new s2.c_2<>(builder);
                    request.q = apiClient.responseHandler;
                    request.b(new LogoutHandler(apiClient));
                    return;
                }
                Toast.makeText(host, (int) R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
