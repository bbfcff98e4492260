/*
 * Loads and saves an address over HTTP and publishes the results through LiveData for the
 * fragment. The constructor starts the load; a save is started by the fragment with this object as
 * the client's listener. onResult tells the two replies apart by their request name, clears the
 * matching progress flag and, on success, replaces resume and posts it to resumeLiveData; failures
 * go through handleError to saveError or loadError.
 */
package resume.address;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.LegalOurAddress;
import app.api.ResponseListener;
import app.api.BravitiaApiClient;

import app.bravitia.R;

import http.HttpRequest;

import models.LegalResumeAddress;

import network.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LegalResumeAddressViewModel extends AndroidViewModel implements ResponseListener {

    /**
     * Starts as an empty address so the fragment can read it before any reply; it is replaced with
     * a newly parsed object on each successful load or save.
     */
    public LegalResumeAddress resume = new LegalResumeAddress();
    public androidx.lifecycle.MutableLiveData<LegalResumeAddress> resumeLiveData = new androidx.lifecycle.MutableLiveData<>();

    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public boolean loadOk = true;
    /** Set once an address has been received; load errors after that leave it on screen. */
    public boolean dataLoaded = false;
    public MutableLiveData<String> loadError = new MutableLiveData<>();

    public MutableLiveData<Boolean> savingLiveData = new MutableLiveData<>();
    public boolean saveOk = true;
    public MutableLiveData<String> saveError = new MutableLiveData<>();

    /**
     * The application context outlives activities, so keeping it in a view model does not hold an
     * activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;

    public LegalResumeAddressViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
        // Called here, so the load starts as soon as the view model is created; LiveData keeps the
        // posted values and delivers them to observers that register later.
        fetchLegalResumeAddress();
    }

    @Override
    public final void onResult(JSONObject response) {
        try {
            // Any exception, such as a missing key, ends up in the catch below; values already
            // posted stay posted.
            String requestName = response.getString("request");
            int i = 0;
            boolean updated = false;

            // No case ends with break: a hash match is confirmed with equals and control falls
            // through to the inner switch, where updated skips the second comparison after the
            // first has matched, and i stays 0 for any other name, so nothing is posted.
            switch (requestName.hashCode()) {
                case -1097779368:
                    if (requestName.equals("/resume/v1/legal-saved-our-address")) {
                        i = 1;
                        updated = true;
                    }
                case 196846575:
                    if (!updated && requestName.equals("/resume/v1/legal_ourAddress")) {
                        i = 2;
                    }
                default:
                    switch (i) {
                        case 1:
                            // Cleared before isSuccess is read, so saving progress ends even if
                            // the rest of the reply cannot be read.
                            savingLiveData.postValue(false);
                            if (response.getBoolean("isSuccess")) {
                                // A save reply nests the address one level deeper, under
                                // data.ourAddress, than a load reply does.
                                JSONObject ourAddress = response.getJSONObject("result").getJSONObject("data").getJSONObject("ourAddress");
                                resume = NetworkUtils.parseLegalAddress(ourAddress);
                                dataLoaded = true;
                                resumeLiveData.postValue(resume);
                            } else {
                                handleError(response, true);
                            }
                            break;
                        case 2:
                            loadingLiveData.postValue(false);
                            if (response.getBoolean("isSuccess")) {
                                JSONObject data = response.getJSONObject("result").getJSONObject("data");
                                resume = NetworkUtils.parseLegalAddress(data);
                                dataLoaded = true;
                                resumeLiveData.postValue(resume);
                            } else {
                                handleError(response, false);
                            }
                            break;
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public final void fetchLegalResumeAddress() {
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            loadingLiveData.postValue(true);
            BravitiaApiClient client = new BravitiaApiClient(appContext, this);
            client.currentRequestName = "getLegalResumeAddress";
            HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder<>("https://api.service.example/api/resume/v1/legal_ourAddress");
            builder.addHeaders(client.jobHeaders);
            builder.httpClient = client.httpClient;
            HttpRequest req = new HttpRequest<>(builder);
            req.resultListener = client.responseHandler;
            req.send(new LegalOurAddress(client));
        } else {
            String errorMessage = appContext.getString(R.string.internet_not_connected_error);
            loadOk = false;
            loadError.postValue(errorMessage);
        }
    }

    /**
     * Chooses the user message: a nonzero code below 500, such as 400 or -1, uses the server's
     * result text, while code 0 or any code of 500 and above uses the generic api_response_error
     * string. onSaving sends it to saveError, otherwise to loadError, and sets the matching ok
     * flag to false.
     */
    public final void handleError(JSONObject jsonObject, boolean onSaving) {
        String errorMessage;
        try {
            if (jsonObject.getInt("code") != 0 && jsonObject.getInt("code") < 500) {
                errorMessage = jsonObject.getString("result");
            } else {
                errorMessage = appContext.getString(R.string.api_response_error);
            }
        } catch (JSONException e) {
            // When the code or message cannot be read, the generic message is published.
            errorMessage = appContext.getString(R.string.api_response_error);
            e.printStackTrace();
        }

        if (onSaving) {
            saveOk = false;
            saveError.postValue(errorMessage);
        } else {
            loadOk = false;
            loadError.postValue(errorMessage);
        }
    }
}
