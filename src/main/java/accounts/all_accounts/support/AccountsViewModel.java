/*
 * Loads the accounts screen's two lists from the server and exposes them, along with loading,
 * error and message state, as LiveData for the UI. Requests go out through a fresh ApiClient that
 * uses this object as its ResponseListener. Replies arrive in onResult, which picks a branch by
 * the response's "request" path. The invitation-status change sent from
 * FragmentCallback.changeInviteStatus also replies here. Every failure path passes through
 * showError, postMessage or handleError, and all three clear loading before they post either to
 * errorMessage or to message.
 */
package accounts.all_accounts.support;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.bravitia.R;

import network.NetworkUtils;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.GetAllAccountsRequest;
import app.api.ListInvitationRequest;
import app.api.ResponseListener;

import http.HttpRequest;

import app.model4.ProfileData;
import app.model4.ResponseWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles fetching and providing data to UI
 * component in the user accounts screen.
 */

public final class AccountsViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * This is the Application's context, read once in the constructor, so it is not tied to a
     * screen; the static-field-leak lint warning is suppressed for it.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context context;
    /**
     * The delayed startup check reads accounts. A successful get-all-accounts reply clears and
     * refills invitations in place and then posts that same instance, so observers keep holding
     * this list.
     */
    public final ArrayList<ResponseWrapper> accounts = new ArrayList<>();
    public final ArrayList<ProfileData> invitations = new ArrayList<>();

    public MutableLiveData<ArrayList<ResponseWrapper>> accountsLiveData;
    public MutableLiveData<ArrayList<ProfileData>> invitationsLiveData;
    // Fetching data
    public MutableLiveData<Boolean> loading;
    /**
     * reloadAll sets this to true, and it goes back to false when an error is posted through
     * showError or through handleError's non-message branch.
     */
    public boolean refreshing;
    // Shows error messages
    public MutableLiveData<String> errorMessage;
    /**
     * Every postMessage call resets this to false.
     */
    public boolean messageShown;

    /** Set once the account list has been received; list errors after that keep the lists. */
    public boolean dataLoaded = false;
    // Shows non-important messages.
    public MutableLiveData<String> message;

    /**
     * All LiveData fields are created here, before the delayed task below can post to them.
     */
    public AccountsViewModel(Application application) {
        super(application);

        accountsLiveData = new MutableLiveData<>();
        invitationsLiveData = new MutableLiveData<>();
        loading = new MutableLiveData<>();
        refreshing = false;
        errorMessage = new MutableLiveData<>();
        messageShown = false;
        message = new MutableLiveData<>();
        context = application.getApplicationContext();


        // After 500 ms, an empty list triggers a fetch and a filled list is re-posted as it is.
        // The accounts check decides whether invitations are fetched, and the invitations check
        // decides whether all accounts are fetched. On a fresh instance both lists are empty, so
        // both requests are sent.
        new Handler().postDelayed(() -> {
            if (accounts.isEmpty())
                fetchInvitations();
            else
                accountsLiveData.postValue(accounts);

            if (invitations.isEmpty())
                fetchAllAccounts();
            else
                invitationsLiveData.postValue(invitations);
        }, 500);
    }

    /**
     * Fetches invitation list from server
     */
    public final void fetchInvitations() {
        // With no connection, no request is built and the not-connected text goes to errorMessage,
        // which also clears loading and refreshing.
        if (NetworkUtils.isConnected(context)) {
            // Each call builds a new ApiClient and copies its auth headers, HTTP client and
            // response handler onto the request; currentRequestName labels the call.
            ApiClient client = new ApiClient(context, this);
            client.currentRequestName = "getInvitationsList";
            HttpRequest.Builder builder = new HttpRequest.Builder<>(
                    "https://auth.service.example/bapi/accounts/v1/list-invitation");
            builder.addHeaders(client.authHeaders);
            builder.priority = 3;
            builder.httpClient = client.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.responseHandler = client.responseHandler;
            request.send(new ListInvitationRequest(client));
        } else {
            showError(context.getString(R.string.internet_not_connected_error), false);
        }
    }

    /**
     * Fetches accounts list from server
     */
    public final void fetchAllAccounts() {
        if (NetworkUtils.isConnected(context)) {
            // Only this request turns loading on. It is turned off again in onResult's
            // get-all-accounts branch or by any error path.
            loading.postValue(true);
            ApiClient client = new ApiClient(context, this);
            client.currentRequestName = "getAllAccounts";
            HttpRequest.Builder builder = new HttpRequest.Builder<>(
                    "https://auth.service.example/bapi/accounts/v1/get-all-accounts");
            builder.addHeaders(client.authHeaders);
            builder.priority = 3;
            builder.httpClient = client.httpClient;
            HttpRequest request = new HttpRequest<>(builder);
            request.responseHandler = client.responseHandler;
            request.send(new GetAllAccountsRequest(client));
        } else {
            showError(context.getString(R.string.internet_not_connected_error), false);
        }
    }

    /**
     * Re-fetch list of accounts and invitations data.
     */
    public final void reloadAll() {
        // refreshing is set before both requests go out. The two replies are handled independently
        // and can arrive in either order.
        refreshing = true;
        fetchInvitations();
        fetchAllAccounts();
    }

    /**
     * Shows erros.
     * @param error Text of error.
     * @param isMessage Show a message or text.
     */
    public final void showError(String error, boolean isMessage) {
        // loading is cleared on both paths. With isMessage true the text goes to the message
        // channel, and with false it goes to errorMessage and refreshing is reset.
        loading.postValue(false);
        if (isMessage) {
            postMessage(error);
        } else {
            loading.postValue(false);
            refreshing = false;
            errorMessage.postValue(error);
        }
    }

    /**
     * Post a message to {@link AccountsViewModel#message} livedata.
     * @param message Desire message.
     */
    public final void postMessage(String message) {
        loading.postValue(false);
        messageShown = false;
        this.message.postValue(message);
    }

    /**
     * Handles API errors.
     * @param response Response object.
     * @param isMessage Show a message or text.
     */
    public final void handleError(JSONObject response, boolean isMessage) {
        // This fixed text is kept if reading the response throws. When "code" is missing, the
        // JSONException path posts it through postMessage even if isMessage is false.
        String message = "خطایی رخ داده!";
        try {
            // For example, code 0 or 503 gives the generic api_response_error string, while code
            // 404 shows the server's own "result" text.
            message = response.getInt("code") == 0 ||
                    response.getInt("code") >= 500 ?
                    context.getString(R.string.api_response_error) :
                    response.getString("result");
            if (isMessage) {
                postMessage(message);
            } else {
                loading.postValue(false);
                refreshing = false;
                errorMessage.postValue(message);
            }
        } catch (JSONException e) {
            postMessage(message);
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(JSONObject response) {
        // Any exception in a branch, such as a missing key, ends in handleError with isMessage
        // false. A path that matches no case is ignored.
        try {
            switch (response.getString("request")) {
                case "/accounts/v1/list-invitation":
                    // Each element is parsed on its own, so a malformed one is skipped. With three
                    // elements where the second fails, two are posted to accountsLiveData as a new
                    // list. This branch does not touch loading.
                    if (response.getBoolean("isSuccess")) {
                        JSONArray array = response.getJSONObject("result").getJSONArray("data");
                        ArrayList<ResponseWrapper> data = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                data.add(NetworkUtils.parseInvitation(array.getJSONObject(i)));
                            } catch (JSONException e) { e.printStackTrace(); }
                        }
                        accountsLiveData.postValue(data);
                    } else {
                        handleError(response, false);
                    }
                    break;
                case "/accounts/v1/get-all-accounts":
                    // loading is cleared before the success check, so it ends on both outcomes.
                    loading.postValue(false);
                    if (response.getBoolean("isSuccess")) {
                        JSONObject object = response.getJSONObject("result").getJSONObject("data");
                        ArrayList<ProfileData> data = NetworkUtils.parseAccounts(object);
                        // Clearing and refilling keeps the same list instance that observers
                        // already hold, and dataLoaded is set before the post.
                        invitations.clear();
                        invitations.addAll(data);
                        dataLoaded = true;
                        invitationsLiveData.postValue(invitations);
                    } else {
                        handleError(response, false);
                    }
                    break;
                // On success a fixed confirmation is posted and reloadAll sends both list requests
                // again. On failure the server's text goes to the message channel rather than
                // errorMessage.
                case "/accounts/v1/change-status-invited-to-cooperat":
                    loading.postValue(false);
                    if (response.getBoolean("isSuccess")) {
                        postMessage("درخواست شما با موفقیت ثبت شد.");
                        reloadAll();
                    } else
                        handleError(response, true);
                    break;
            }
        } catch (Exception e) {
            handleError(response, false);
        }
    }
}
