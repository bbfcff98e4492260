package wallet;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.api.WalletBalanceRequest;
import app.bravitia.R;
import app.model4.ProfileData;

import java.util.ArrayList;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallet balances of all the user's accounts, loaded as soon as the model is built and again on
 * pull-to-refresh or retry.
 */
public final class WalletViewModel extends AndroidViewModel implements ResponseListener {

    @SuppressLint("StaticFieldLeak")
    public final Context context;

    /** The accounts with their balances, one card each. */
    public MutableLiveData<ArrayList<ProfileData>> balancesLiveData = new MutableLiveData<>();
    /** True while the balances are being loaded. */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    /** Why the balances could not be loaded. */
    public MutableLiveData<String> walletLiveData = new MutableLiveData<>();
    /** True once balances are shown; an error then no longer replaces them. */
    public boolean hasContent;
    /** Set when the coming load was asked for by pull-to-refresh. */
    public boolean isRefreshing;

    public WalletViewModel(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        loadBalances();
    }

    public final void loadBalances() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            refreshLiveData.postValue(true);
            ApiClient api = new ApiClient(context, this);
            api.currentRequestName = "getAllAccountUserWalletBalance";
            s2.c_2.b_2 builder = new s2.c_2.b_2<>("https://auth.service.example/bapi/v1/transactions/get-all-account-user-wallet-balance");
            builder.a(api.authHeaders);
            builder.f = api.httpClient;
            s2.c_2 request = new s2.c_2<>(builder);
            request.q = api.httpClient;
            request.b(new WalletBalanceRequest(api));
        } else {
            refreshLiveData.postValue(false);
            isRefreshing = false;
            walletLiveData.postValue(context.getString(R.string.internet_not_connected_error));
        }
    }

    @Override
    public final void onResult(JSONObject json) {
        try {
            if (json.getString("request").equals("/v1/transactions/get-all-account-user-wallet-balance")) {
                refreshLiveData.postValue(false);
                isRefreshing = false;
                if (json.getBoolean("isSuccess")) {
                    hasContent = true;
                    balancesLiveData.postValue(NetworkUtils.parseAccounts(json.getJSONObject("result").getJSONObject("data")));
                } else {
                    int code = json.getInt("code");
                    walletLiveData.postValue(code == 0 || code >= 500
                            ? context.getString(R.string.api_response_error) : json.getString("result"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
