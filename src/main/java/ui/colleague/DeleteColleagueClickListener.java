/*
 * Sends a request to remove a colleague from an account when clicked. It takes the view model from
 * the host, which must be a FragmentHolder, posts a loading flag, and builds an HTTP request that
 * carries both ids as query parameters along with the client's auth headers. The response goes to
 * a DeleteColleagueSpecialAccount callback. With no network connection, it shows an error message
 * instead and sends nothing.
 */
package ui.colleague;

import android.view.View;

import app.api.DeleteColleagueSpecialAccount;
import app.api.BravitiaApiClient;
import app.callback2.BusinessActions;
import app.model4.CommodityData;
import app.model4.CommodityDetail;
import app.superapp.account.FragmentHolder;
import app.superapp.account.TeammatesViewModel;
import app.bravitia.R;

import http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import network.NetworkUtils;

public final class DeleteColleagueClickListener implements View.OnClickListener {
    public final BusinessActions host;
    public final CommodityData account;
    public final CommodityDetail colleague;

    public DeleteColleagueClickListener(BusinessActions host,
                                        CommodityData account,
                                        CommodityDetail colleague) {
        this.host = host;
        this.account = account;
        this.colleague = colleague;
    }

    @Override
    public final void onClick(View view) {
        String accountId = account.id;
        String colleagueId = colleague.id;
        // The cast throws ClassCastException if host is not a FragmentHolder.
        TeammatesViewModel viewModel = ((FragmentHolder) host).fragment.viewModel;
        if (NetworkUtils.isConnected(viewModel.application)) {
            // postValue may be called from any thread, and the loading state is raised before the
            // request starts.
            viewModel.deleteLoadingLiveData.postValue(Boolean.TRUE);
            BravitiaApiClient apiClient = new BravitiaApiClient(viewModel.application, viewModel);
            apiClient.currentRequestName = "deleteColleagueSpecialAccount";
            HashMap map = new HashMap<>();
            map.put("accountId", accountId);
            map.put("colleagueId", colleagueId);
            HttpRequest.Builder builder = new HttpRequest.DefaultBuilder("https://auth.app.example/bapi/accounts/v1/delete-colleague-special-account?");
            builder.addHeaders(apiClient.authHeaders);
            // 把参数作为查询参数加入，同名参数不重复添加相同的值
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                List list = (List) builder.queryParameters.get(key);
                // Each key gets a list of values on first use; because the map holds two distinct
                // keys, each list here ends up with one value, for example accountId mapped to a
                // single account id.
                if (list == null) {
                    list = new ArrayList<>();
                    builder.queryParameters.put(key, list);
                }
                if (!list.contains(value)) {
                    list.add(value);
                }
            }
            builder.method = 3;
            builder.contentType = "application/json; charset=utf-8";
            builder.httpClient = apiClient.httpClient;
            // The request is built only after the method, content type and client are set on the
            // builder.
            HttpRequest request = new HttpRequest<>(builder);
            request.responseHandler = apiClient.responseHandler;
            request.execute(new DeleteColleagueSpecialAccount(apiClient));
        } else {
            viewModel.showError(viewModel.application.getString(R.string.internet_not_connected_error), true);
        }
    }
}
